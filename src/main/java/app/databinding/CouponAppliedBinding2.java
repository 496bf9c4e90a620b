/*
 * Binds a small coupon layout to a CouponCodeAppliedViewModel. A text view shows the model's
 * selectedCouponCode, and the close image forwards taps to the model. setViewModel and
 * invalidateAll record what changed in dirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock, then pushes the values to the views. A null model
 * leaves the text null and removes the close listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvato.amxremit.R;
import com.evvato.amxremit.dashboard.model.CouponCodeAppliedViewModel;
import com.evvato.amxremit.widgets.CustomTextView;

import app.binding.TextViewBindings;

public class CouponAppliedBinding2 extends CouponAppliedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Maps views that have an id but no binding expression to their slots in the array from
     * mapBindings: the title goes to index 2 and the close button to index 3.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.text_view_title, 2);
        viewsWithIds.put(R.id.button_close, 3);
    }

    private final RelativeLayout rootLayout;
    private final CustomTextView couponCodeText;
    /**
     * Bit 0x1 means the view model was replaced and bit 0x2 means a full invalidate. Starting at
     * -1L keeps every bit set until the constructor's invalidateAll narrows it to 0x2.
     */
    private long dirtyFlags = -1L;

    public CouponAppliedBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private CouponAppliedBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
                , (com.evvato.amxremit.widgets.CustomTextView) bindings[2]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // mapBindings located these views by their binding tags; once the views are held in
        // fields, the tags are cleared.
        this.rootLayout.setTag(null);
        this.couponCodeText = (com.evvato.amxremit.widgets.CustomTextView) bindings[1];
        this.couponCodeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 28 is accepted; any other id returns false so the caller knows this
        // layout has no such variable.
        if (28 == variableId) {
            setViewModel((CouponCodeAppliedViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CouponCodeAppliedViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // executeBindings reads and resets dirtyFlags, so every write takes the same lock.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing the flags in one locked step means a change made during this
            // pass sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CouponCodeAppliedViewModel viewModel = this.viewModel;
        String viewModelSelectedCouponCode = null;
        java.lang.String textViewCouponJavaLangObjectNull = null;

        // Mask 0x3 covers both bits, so a new model (0x1) or invalidateAll (0x2) refreshes the
        // text and the listener; with flags 0 nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.selectedCouponCode
                viewModelSelectedCouponCode = viewModel.selectedCouponCode;
            }


            textViewCouponJavaLangObjectNull = viewModelSelectedCouponCode;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindings.setTextIfChanged(this.couponCodeText, textViewCouponJavaLangObjectNull);
            // The close image reaches the model's onCloseClicked, which passes the tap to the caller.
            this.iconImage.setOnClickListener(viewModel == null ? null : viewModel::onCloseClicked);
        }
    }

}
