/*
 * Exposes a single-box PIN screen's views and carries an ActivityRefHolder value. The views are
 * one PinEntryBoxView, title and subtitle texts, an icon, primary and secondary buttons, a content
 * layout and an included ToolbarBinding4. The fields are final and assigned once in the
 * constructor, in parameter order. Compared with PinEntryDialogBinding it has no confirmation box
 * and no error text, and it holds an ActivityRefHolder instead of a PinVerifier, so the two
 * bindings can't be swapped.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pin.ActivityRefHolder;

import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomTextView;
import com.evvato.amxremit.widgets.PinEntryBoxView;
import com.google.android.material.appbar.AppBarLayout;

public abstract class PinEntryScreenBinding extends ViewDataBinding {

    // views
    public final AppBarLayout appBar;
    public final CustomButton primaryButton;
    public final CustomButton secondaryButton;
    public final AppCompatImageView iconImage;
    public final PinEntryBoxView pinEntryBox;
    public final CustomTextView titleText;
    public final CustomTextView subtitleText;
    public final ToolbarBinding4 toolbarLayout;
    public final RelativeLayout contentLayout;
    // variables
    protected ActivityRefHolder viewModel;

    protected PinEntryScreenBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar,
                                    CustomButton primaryButton, CustomButton secondaryButton, AppCompatImageView iconImage,
                                    PinEntryBoxView pinEntryBox, CustomTextView titleText, CustomTextView subtitleText,
                                    ToolbarBinding4 toolbarLayout, RelativeLayout contentLayout) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.iconImage = iconImage;
        this.pinEntryBox = pinEntryBox;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.toolbarLayout = toolbarLayout;
        this.contentLayout = contentLayout;
    }

    /**
     * The subclass implements this by storing the holder in viewModel, which getViewModel then
     * returns.
     */
    public abstract void setViewModel(ActivityRefHolder activityRefHolder);

    @Nullable
    public ActivityRefHolder getViewModel() {
        return viewModel;
    }
}
