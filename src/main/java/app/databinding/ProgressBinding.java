/*
 * Abstract binding that holds one RelativeLayout container and a PaciVerifier model slot, which
 * subclasses fill through setModel.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.kyc.dialogs.PaciVerifier;

public abstract class ProgressBinding extends ViewDataBinding {

    public final RelativeLayout container;
    protected PaciVerifier model;
    protected ProgressBinding(final Object bindingComponent, final View view, int localFieldCount, RelativeLayout container) {
        super(bindingComponent, view, localFieldCount);
        this.container = container;
    }


    public abstract void setModel(PaciVerifier model);

    /**
     * Returns null until a subclass's setModel stores a verifier.
     */
    @Nullable
    public PaciVerifier getModel() {
        return model;
    }
}
