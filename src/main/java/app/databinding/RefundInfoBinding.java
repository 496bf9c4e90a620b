/*
 * Binds a ConstraintLayout of texts, images, a nested list and a close button. It hands thirteen
 * views to its superclass and keeps only the root itself. No value is observed and no view is
 * updated: the handler is ignored, onFieldChange reports no change and executeBindings only clears
 * the dirty flags.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.pricing.RefundHandler;

import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomTextView;

public class RefundInfoBinding extends ListItemBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each layout resource id to its slot in the bindings array; slot 0 is the root, so
        // the 13 ids fill slots 1 to 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evvato.amxremit.R.id.text_info, 1);
        sViewsWithIds.put(com.evvato.amxremit.R.id.img, 2);
        sViewsWithIds.put(com.evvato.amxremit.R.id.infolayout, 3);
        sViewsWithIds.put(com.evvato.amxremit.R.id.text_msg, 4);
        sViewsWithIds.put(com.evvato.amxremit.R.id.text_trans, 5);
        sViewsWithIds.put(com.evvato.amxremit.R.id.view_list, 6);
        sViewsWithIds.put(com.evvato.amxremit.R.id.recycler_view_refund_list, 7);
        sViewsWithIds.put(com.evvato.amxremit.R.id.text_msg1, 8);
        sViewsWithIds.put(com.evvato.amxremit.R.id.text_msg2, 9);
        sViewsWithIds.put(com.evvato.amxremit.R.id.text_msg3, 10);
        sViewsWithIds.put(com.evvato.amxremit.R.id.contact, 11);
        sViewsWithIds.put(com.evvato.amxremit.R.id.text_msg4, 12);
        sViewsWithIds.put(com.evvato.amxremit.R.id.button_close, 13);
    }
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1;

    public RefundInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the bindings array: the root plus the thirteen ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private RefundInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match the superclass constructor's parameters, not the slot numbers.
        // button_close at slot 13 comes first, then contact at 11, img at 2 and so on. The 0
        // before them reserves no observable slots.
        super(bindingComponent, root, 0
            , (CustomButton) bindings[13]
            , (AppCompatImageView) bindings[11]
            , (AppCompatImageView) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (RecyclerView) bindings[7]
            , (CustomTextView) bindings[1]
            , (CustomTextView) bindings[4]
            , (CustomTextView) bindings[8]
            , (CustomTextView) bindings[9]
            , (CustomTextView) bindings[10]
            , (CustomTextView) bindings[12]
            , (CustomTextView) bindings[5]
            , (ConstraintLayout) bindings[6]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With nothing to bind, 0x2 only makes hasPendingBindings report true until
            // executeBindings runs.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 28 is accepted and reported as set even though the handler is discarded.
        if (28 == variableId) {
            setHandler((RefundHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // This layout does not use the handler.
    public void setHandler(@Nullable RefundHandler Handler) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable slots exist, so no field change can ask for a
        // rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass, after which hasPendingBindings returns false.
            this.dirtyFlags = 0;
        }
    }

}
