package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.evvato.amxremit.widgets.CustomTextView;

import app.beneficiary2.SuccessDialogClickHandler;

/**
 * Abstract data binding for a summary item with an icon, title and value texts, and a container
 * layout. Its single variable is a SuccessDialogClickHandler.
 */
public abstract class ItemSummaryBinding extends ViewDataBinding {

    public final AppCompatImageView iconImage;
    protected SuccessDialogClickHandler viewModel;
    public final LinearLayout container;
    public final CustomTextView valueText;
    public final CustomTextView titleText;

    /**
     * The constructor takes titleText before valueText while the field declarations list them the
     * other way round. Only this parameter order matters to subclasses, and since both are
     * CustomTextView, swapping them compiles but shows each text in the other view.
     */
    protected ItemSummaryBinding(Object bindingComponent,
                                 View root,
                                 int localFieldCount,
                                 AppCompatImageView iconImage,
                                 LinearLayout container,
                                 CustomTextView titleText,
                                 CustomTextView valueText) {
        super(bindingComponent, root, localFieldCount);

        this.iconImage = iconImage;
        this.container = container;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    /**
     * A subclass implements this and stores the handler in the field that getViewModel returns;
     * that field is null until it is set.
     */
    public abstract void setViewModel(@Nullable SuccessDialogClickHandler model);

    @Nullable
    public SuccessDialogClickHandler getViewModel() {
        return viewModel;
    }
}
