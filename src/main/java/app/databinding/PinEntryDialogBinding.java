/*
 * Exposes a PIN entry layout's views and carries a PinVerifier value. The views are two
 * PinEntryBoxView fields, title, subtitle and error texts, an icon, a submit button, a content
 * layout and an included ToolbarBinding4. Each view is a final field set once in the constructor.
 * The PinVerifier is stored only by the subclass's setViewModel, and getViewModel returns null
 * until then.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pin.PinVerifier;

import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomTextView;
import com.evvato.amxremit.widgets.PinEntryBoxView;
import com.google.android.material.appbar.AppBarLayout;

public abstract class PinEntryDialogBinding extends ViewDataBinding {

    // views
    public final AppBarLayout appBar;
    public final CustomButton submitButton;
    public final AppCompatImageView iconImage;
    public final PinEntryBoxView pinEntryBox;
    /**
     * A second PinEntryBoxView that this class keeps separate from pinEntryBox; it does nothing to
     * link the two boxes' contents.
     */
    public final PinEntryBoxView confirmPinEntryBox;
    public final CustomTextView titleText;
    public final CustomTextView subtitleText;
    /**
     * Nothing in this class writes to errorText, so its content comes from callers or the
     * subclass.
     */
    public final CustomTextView errorText;
    public final ToolbarBinding4 toolbarLayout;
    public final RelativeLayout contentLayout;
    // variables
    protected PinVerifier viewModel;

    protected PinEntryDialogBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar,
                                    CustomButton submitButton, AppCompatImageView iconImage, PinEntryBoxView pinEntryBox,
                                    PinEntryBoxView confirmPinEntryBox, CustomTextView titleText, CustomTextView subtitleText,
                                    CustomTextView errorText, ToolbarBinding4 toolbarLayout, RelativeLayout contentLayout) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.submitButton = submitButton;
        this.iconImage = iconImage;
        this.pinEntryBox = pinEntryBox;
        this.confirmPinEntryBox = confirmPinEntryBox;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.errorText = errorText;
        this.toolbarLayout = toolbarLayout;
        this.contentLayout = contentLayout;
    }

    public abstract void setViewModel(PinVerifier pinVerifier);

    @Nullable
    public PinVerifier getViewModel() {
        return viewModel;
    }
}
