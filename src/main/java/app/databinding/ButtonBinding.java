/*
 * Holds one image view, one button and one text view that a concrete subclass passes in once, plus
 * a protected PreFlexViewModel slot.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.flex.PreFlexViewModel;

import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomImageView;
import com.evvato.amxremit.widgets.CustomTextView;

/**
 * Base exposing an icon, a button and a title; the presenter field has no setter here.
 */
public abstract class ButtonBinding extends ViewDataBinding {

    /**
     * All three view references are final and set only by the constructor, in the order image,
     * button, text.
     */
    public final CustomImageView imageIcon;
    public final CustomButton actionButton;
    public final CustomTextView titleText;
    protected PreFlexViewModel presenter;
    /**
     * Parameter names differ from field names, so callers must follow the position order image,
     * button, text.
     */
    protected ButtonBinding(final Object bindingComponent, final View view,int localFieldCount,
                            CustomImageView imageView,
                            CustomButton button, CustomTextView textView) {
        super(bindingComponent, view, localFieldCount);
        this.imageIcon = imageView;
        this.actionButton = button;
        this.titleText = textView;
    }
}
