/*
 * Abstract data binding for a detail layout with top, middle and bottom linear layouts, an action
 * button, icons, four labels, three dividers, and value, caption and sub-caption views, all
 * exposed as final public fields. It declares no bound variable, so callers fill the views
 * directly through these fields. A concrete subclass supplies every view instance through the
 * protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomImageView;
import com.evvato.amxremit.widgets.CustomTextView;

public abstract class DetailRowsBinding extends ViewDataBinding {

    public final CustomTextView captionText;
    public final LinearLayout bottomLayout;
    public final CustomImageView captionIcon;
    public final CustomButton actionButton;
    public final CustomImageView iconImage;
    public final LinearLayout topLayout;
    public final LinearLayout middleLayout;
    public final CustomTextView labelFour;
    public final CustomTextView labelOne;
    public final CustomTextView labelThree;
    public final CustomTextView labelTwo;
    public final View dividerOne;
    public final View dividerThree;
    public final View dividerTwo;
    public final CustomTextView valueText;
    public final CustomImageView valueIcon;
    public final CustomTextView subCaptionText;

    /**
     * Each view is assigned once to a final field, so a subclass must pass every view in this
     * exact parameter order. Swapping two parameters of the same type, such as the four labels,
     * the three dividers or the three image views, still compiles but binds the wrong view.
     */
    protected DetailRowsBinding(Object bindingComponent,
                                View root,
                                int localFieldCount,
                                CustomButton actionButton,
                                CustomImageView iconImage,
                                LinearLayout topLayout,
                                CustomTextView labelOne,
                                CustomTextView labelTwo,
                                CustomTextView labelThree,
                                CustomTextView labelFour,
                                LinearLayout middleLayout,
                                View dividerOne,
                                View dividerTwo,
                                View dividerThree,
                                CustomTextView valueText,
                                CustomImageView valueIcon,
                                LinearLayout bottomLayout,
                                CustomTextView captionText,
                                CustomTextView subCaptionText,
                                CustomImageView captionIcon) {
        // The base constructor has to run before any field is assigned. localFieldCount tells the
        // binding base how many observable fields it tracks for change notifications.
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.topLayout = topLayout;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.middleLayout = middleLayout;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
        this.valueText = valueText;
        this.valueIcon = valueIcon;
        this.bottomLayout = bottomLayout;
        this.captionText = captionText;
        this.subCaptionText = subCaptionText;
        this.captionIcon = captionIcon;
    }
}
