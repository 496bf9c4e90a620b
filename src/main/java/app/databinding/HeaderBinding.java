/*
 * Abstract binding that holds a close button, an icon and five text views, together with an
 * OmanContactDialog model slot. Subclasses fill that slot through setModel, and getModel returns
 * it.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.kyc.dialogs.OmanContactDialog;

import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomTextView;

public abstract class HeaderBinding extends ViewDataBinding {

    public final CustomButton closeButton;
    public final AppCompatImageView imageIcon;
    public final CustomTextView titleText;
    public final CustomTextView subtitleText;
    public final CustomTextView valueText;
    public final CustomTextView labelText;
    public final CustomTextView footerText;
    protected OmanContactDialog model;
    /**
     * The views are assigned by position: button, image, then title, subtitle, value, label and
     * footer text.
     */
    protected HeaderBinding(final Object bindingComponent, final View view,int localFieldCount,
                            CustomButton button, AppCompatImageView imageView,
                            CustomTextView title, CustomTextView subtitle,
                            CustomTextView value, CustomTextView label, CustomTextView footer) {
        super(bindingComponent, view, localFieldCount);
        this.closeButton = button;
        this.imageIcon = imageView;
        this.titleText = title;
        this.subtitleText = subtitle;
        this.valueText = value;
        this.labelText = label;
        this.footerText = footer;

    }

    public abstract void setModel(OmanContactDialog model);

    /**
     * Returns null until a subclass's setModel has stored a dialog.
     */
    @Nullable
    public OmanContactDialog getModel() {
        return model;
    }

}
