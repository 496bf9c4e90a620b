/*
 * Binds a PreFlexViewModel, held in container, to a panel with a title view, two buttons and an
 * inherited rootLayout. Setting the model, or a change in one of five observed ObservableField
 * slots, ORs a bit into dirtyFlags and requests a rebind. executeBindings then takes the bits and
 * clears them. It re-reads and re-registers only the model fields whose bits are set, and pushes
 * the results to the views. Two nested listeners forward button clicks to the model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomTextView;

import app.binding.TextViewBindings;
import app.binding2.ViewBindings;
import app.datepicker.FormFieldBuilder;
import app.flex.PreFlexViewModel;

public class ActionPanelBinding extends LinearContainerBinding {

    /**
     * Created in executeBindings the first time a non-null model is present, and null until then.
     */
    private FirstClickListener firstClickListener;
    private SecondClickListener secondClickListener;
    private final RelativeLayout root;
    private final CustomTextView title;
    private final CustomButton firstButton;
    private final CustomButton secondButton;

    public ActionPanelBinding(DataBindingComponent component,View view) {
        // mapBindings walks the inflated tree once and returns five views. Both includes and
        // viewsWithIds are null, so no included layouts or id-only views are resolved.
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, includes, viewsWithIds));
    }
    private ActionPanelBinding(DataBindingComponent component,View view, Object[] bindings) {
        // 5 is the number of observable slots the base class tracks, matching cases 0 to 4 in
        // onFieldChange. bindings[2] is handed to the superclass constructor.
        super(component, view, 5 ,
            (LinearLayout) bindings[2]);
        root = (RelativeLayout)bindings[0];
        // Clears the tag mapBindings used to find this view; each mapped view below gets the same
        // treatment.
        root.setTag(null);
        title = (CustomTextView)bindings[1];
        title.setTag(null);
        firstButton = (CustomButton)bindings[3];
        firstButton.setTag(null);
        secondButton = (CustomButton)bindings[4];
        secondButton.setTag(null);
        rootLayout.setTag(null);
        // Tags the root view with this binding so it can be looked up from the view.
        setRootTag(view);
        // Replaces the initial -1 with the full-refresh bit and schedules the first
        // executeBindings, so every view gets a value even before a model is set.
        invalidateAll();
    }
    /**
     * Each helper marks one bit for one slot: slot 0 -> 0x1, 1 -> 0x2, 2 -> 0x4, 3 -> 0x8, 4 ->
     * 0x10. Only property id 0, a change of the whole value, counts; any other id returns false so
     * no rebind is requested.
     */
    private boolean onChangeTitleText(ObservableField ref, int id) {
        if (id == 0) {
            // executeBindings reads and clears dirtyFlags under the same lock, so a bit set here
            // is either seen by the running pass or kept for the next one.
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitleText(ObservableField ref, int id) {
        if (id == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFirstEnabled(ObservableField ref, int id) {
        if (id == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondEnabled(ObservableField ref, int id) {
        if (id == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIconRes(ObservableField ref, int id) {
        if (id == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The initial -1 also counts as pending.
            return (dirtyFlags != 0);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed: 0x40 is in every mask executeBindings tests (0x60, 0x67,
            // 0x68, 0x70), so this one bit refreshes every view and older bits add nothing.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int id) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings.
        // Returning false for an unknown slot tells the framework no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleText((ObservableField) obj, id);
            case 1 :
                return onChangeSubtitleText((ObservableField) obj, id);
            case 2 :
                return onChangeFirstEnabled((ObservableField) obj, id);
            case 3 :
                return onChangeSecondEnabled((ObservableField) obj, id);
            case 4 :
                return onChangeIconRes((ObservableField) obj, id);
            default:
                return false;
        }
    }
    @Override
    public boolean setVariable(int id, Object var) {
        boolean ret = true;
        // 28 is the only variable id this layout accepts. A var of another type for 28 fails the
        // cast, and any other id returns false so the caller knows it was not consumed.
        switch(id) {
            case 28:
                setContainer(((PreFlexViewModel) var));
                break;
            default:
                ret = false;
        }
        return ret;
    }

    @Override
    public void setContainer(PreFlexViewModel container) {
        // Stored before the bit is set so the following rebind reads the new model. A null model
        // makes executeBindings clear every registration and both click listeners.
        this.container = container;
        synchronized(this) {
            // 0x20 is in the 0x60, 0x67, 0x68 and 0x70 masks, so a new model re-reads every field
            // and resets both listeners.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags = 0;
        synchronized(this) {
            // Snapshot and clear in one locked step, so bits set by observers after this point
            // trigger another pass and are not lost.
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        ObservableField vmTitleText = null;
        String vmHintTextTitle = null;
        BaseActivity vmActivityHolderErrorMessageActivity = null;
        ObservableField vmHintText = null;
        FormFieldBuilder vmFlexModelHolderErrorMessageFormFieldBuilder = null;
        SecondClickListener vmAndroidDatabindingViewViewOnClickListenerNullableDefaultImpl2 = null;
        FirstClickListener vmAndroidDatabindingViewViewOnClickListenerNullableDefaultImpl = null;
        String vmTitleTextTitle = null;
        Boolean vmProceedEnabledEnabled = null;
        ObservableField vmActivityHolder = null;
        ObservableField vmProceedEnabled = null;
        ObservableField vmFlexModelHolder = null;

        PreFlexViewModel vm = container;
        // 0x7f is the union of all seven bits (five slots, the model and full refresh); when it
        // matches nothing, nothing is recomputed.
        if ((flags & 0x7fL) != 0) {
            // Listeners depend only on the model, so they are rebuilt only for bits 0x20 or 0x40.
            // With a null model both stay null, and the buttons lose their handlers below.
            if ((flags & 0x60L) != 0 && vm != null) {
                // the listener objects are created once and then reused
                FirstClickListener firstListener = firstClickListener;
                if (firstListener == null) {
                    firstListener = new FirstClickListener();
                    firstClickListener = firstListener;
                }
                // withPresenter stores the model and returns the listener itself, or null when
                // given null.
                vmAndroidDatabindingViewViewOnClickListenerNullableDefaultImpl = firstListener.withPresenter(vm);
                SecondClickListener secondListener = secondClickListener;
                if (secondListener == null) {
                    secondListener = new SecondClickListener();
                    secondClickListener = secondListener;
                }
                vmAndroidDatabindingViewViewOnClickListenerNullableDefaultImpl2 = secondListener.withPresenter(vm);
            }
            // 0x67 is slots 0, 1 and 2 plus the model and full-refresh bits; the three fields are
            // read together because showLayoutView takes all three. Example: a slot-1 change sets
            // 0x2; 0x2 & 0x67 = 0x2, so all three are re-read, while 0x2 & 0x68 and 0x2 & 0x70 are
            // 0, so the title and button state are left alone.
            if ((flags & 0x67L) != 0) {
                if (vm != null) {
                    // read vm.activityHolder
                    vmActivityHolder = vm.activityHolder;
                    // read vm.title
                    vmTitleText = vm.title;
                    // read vm.flexModelHolder
                    vmFlexModelHolder = vm.flexModelHolder;
                }
                // updateRegistration moves a slot's observer to the current field, and passing
                // null just unregisters the slot. These slot numbers decide which helper and bit a
                // later change maps to.
                updateRegistration(0, vmActivityHolder);
                updateRegistration(1, vmTitleText);
                updateRegistration(2, vmFlexModelHolder);

                // read vm.activityHolder.get()
                vmActivityHolderErrorMessageActivity = vmActivityHolder != null ? (BaseActivity) vmActivityHolder.get() : null;

                // read vm.title.get()
                vmTitleTextTitle = (vmTitleText != null) ? (String)vmTitleText.get() : null;

                // read vm.flexModelHolder.get()
                vmFlexModelHolderErrorMessageFormFieldBuilder = (vmFlexModelHolder != null) ? (FormFieldBuilder)vmFlexModelHolder.get() : null;
            }
            // 0x68 is slot 3 plus the model and full-refresh bits; vm.hintText is the value later
            // written into the title view.
            if ((flags & 0x68L) != 0) {
                if (vm != null) {
                    // read vm.hintText
                    vmHintText = vm.hintText;
                }
                updateRegistration(3, vmHintText);
                if (vmHintText != null) {
                    // read vm.hintText.get()
                    vmHintTextTitle = (String) vmHintText.get();
                }
            }
            // 0x70 is slot 4 plus the model and full-refresh bits. The Boolean stays null when the
            // model or field is missing.
            if ((flags & 0x70L) != 0) {
                if (vm != null) {
                    // read vm.proceedEnabled
                    vmProceedEnabled = vm.proceedEnabled;
                }
                updateRegistration(4, vmProceedEnabled);
                if (vmProceedEnabled != null) {
                    // read vm.proceedEnabled.get()
                    vmProceedEnabledEnabled = (Boolean) vmProceedEnabled.get();
                }
            }
        }
        // batch finished
        if ((flags & 0x68L) != 0) {
            // The title view receives the hint text, or null when there is no model or field.
            TextViewBindings.setTextIfChanged(this.title, vmHintTextTitle);
        }
        if ((flags & 0x70L) != 0) {
            // Only firstButton's enabled state follows vm.proceedEnabled, and the value passed may
            // be null.
            ViewBindings.setViewEnabled(this.firstButton, vmProceedEnabledEnabled);
        }
        if ((flags & 0x60L) != 0) {
            // Passing null when there is no model removes any listener left from an earlier model.
            this.firstButton.setOnClickListener(vmAndroidDatabindingViewViewOnClickListenerNullableDefaultImpl);
            this.secondButton.setOnClickListener(vmAndroidDatabindingViewViewOnClickListenerNullableDefaultImpl2);
        }
        if ((flags & 0x67L) != 0) {
            // Receives the three values read under mask 0x67, any of which may be null.
            ViewBindings.showLayoutView(this.rootLayout, vmFlexModelHolderErrorMessageFormFieldBuilder, vmActivityHolderErrorMessageActivity, vmTitleTextTitle);
        }
    }
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;

    /**
     * Bits 0x1 to 0x10 are for slots 0 to 4, 0x20 for a new model and 0x40 for a full refresh. The
     * initial -1 keeps hasPendingBindings true until the constructor's invalidateAll.
     */
    private long dirtyFlags = -1;


    /**
     * Forwards a click to the stored model's onFetchAmountClicked. executeBindings attaches it to
     * a button only after withPresenter has been given a non-null model.
     */
    public static class FirstClickListener implements android.view.View.OnClickListener{
        private PreFlexViewModel value;
        @Override
        public void onClick(View arg0) {
            this.value.onFetchAmountClicked(arg0);
        }
        public FirstClickListener withPresenter(PreFlexViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller pass the result straight to
            // setOnClickListener to clear the handler.
            return value == null ? null : this;
        }
    }

    /**
     * Follows the same pattern as FirstClickListener but forwards to onSubmitClicked;
     * executeBindings attaches it to secondButton.
     */
    public static class SecondClickListener implements android.view.View.OnClickListener{
        private  PreFlexViewModel value;
        @Override
        public void onClick(View arg0) {
            this.value.onSubmitClicked(arg0);
        }
        public SecondClickListener withPresenter(PreFlexViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
}
