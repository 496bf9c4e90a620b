package androidx.databinding;

/**
 * The binding component that the data-binding build writes for an application. The app's binding
 * adapters are all static, so the bindings ask the component for no adapter instances and the
 * interface has no getters.
 */
public interface DataBindingComponent {
}
