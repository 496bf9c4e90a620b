/*
 * Binds a fixed success-screen layout. A static table assigns the image, two text views and the
 * back button to slots 1 to 4 of the binding array, with the constraint root in slot 0, and the
 * parent binding receives those views. One dirty bit tracks pending work: invalidateAll sets it
 * and executeBindings clears it without touching any view. The payment holder is stored and
 * nothing more.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvato.amxremit.R;
import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomTextView;
import pin.BaseActivityHolder;

public class PinSuccessBinding extends ActionButtonsBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are the slot indexes used by the casts in the private
        // constructor, so the table and the casts must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageview_pin, 1);
        sViewsWithIds.put(R.id.text_view_success, 2);
        sViewsWithIds.put(R.id.text_view, 3);
        sViewsWithIds.put(R.id.button_back_to_dashboard, 4);
    }

    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    public PinSuccessBinding(DataBindingComponent bindingComponent, View root)  {
        // Five slots cover the root at index 0 plus the four ids mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PinSuccessBinding (DataBindingComponent bindingComponent, View root, Object[] bindings)  {
        // Zero local observable fields are declared, so nothing is ever registered and
        // onFieldChange has no id to handle.
        super(bindingComponent, root, 0
            , (CustomButton) bindings[4]
            , (AppCompatImageView) bindings[1]
            , (CustomTextView) bindings[3]
            , (CustomTextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings()  {
        synchronized(this) {
                if (dirtyFlags != 0) {
                    return true;
                }
        }
        return false;
    }

    @Override
    public void invalidateAll()  {
        synchronized(this) {
                // Bit 0x2 is the only flag used here, and this call from the constructor replaces
                // the initial -1L.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)  {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Variable id 28 is the only one accepted; any other id leaves the binding untouched
            // and returns false.
            if (28 == variableId) {
                setPayment((BaseActivityHolder) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setPayment(BaseActivityHolder Payment) {
        this.payment = Payment;
    }

    @Override
    protected void executeBindings()  {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
