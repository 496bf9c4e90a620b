/*
 * Abstract base for a data binding over a PIN entry screen. It holds final references to its
 * views, including two PinEntryBoxView inputs and a nested ToolbarBinding4 for an included footer.
 * The view model slot is typed PinSubmitter: subclasses fill it through the abstract setViewModel,
 * and callers read it back with getViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pin.PinSubmitter;

import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomTextView;
import com.evvato.amxremit.widgets.PinEntryBoxView;
import com.google.android.material.appbar.AppBarLayout;

public abstract class PinEntryBinding5 extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final CustomButton buttonSubmit;
    public final AppCompatImageView imageBack;
    public final PinEntryBoxView pinEntryFirst;
    public final PinEntryBoxView pinEntrySecond;
    public final CustomTextView textTitle;
    public final CustomTextView textSubtitle;
    public final CustomTextView textError;
    public final ToolbarBinding4 includedFooter;
    public final RelativeLayout layoutPin;

    /**
     * Hands bindingComponent, root and localFieldCount to ViewDataBinding, then keeps each view
     * reference as passed. The view parameters are positional, so a subclass must pass them in
     * this exact order.
     */
    protected PinEntryBinding5(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, CustomButton buttonSubmit, AppCompatImageView imageBack, PinEntryBoxView pinEntryFirst, PinEntryBoxView pinEntrySecond, CustomTextView textTitle, CustomTextView textSubtitle, CustomTextView textError, ToolbarBinding4 includedFooter, RelativeLayout layoutPin) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.buttonSubmit = buttonSubmit;
        this.imageBack = imageBack;
        this.pinEntryFirst = pinEntryFirst;
        this.pinEntrySecond = pinEntrySecond;
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
        this.textError = textError;
        this.includedFooter = includedFooter;
        this.layoutPin = layoutPin;
    }

    protected PinSubmitter viewModel;
    public abstract void setViewModel(PinSubmitter PinSubmitter);

    @Nullable
    public PinSubmitter getViewModel() {
        // Null until a subclass stores a model in setViewModel.
        return viewModel;
    }
}
