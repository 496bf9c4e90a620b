/*
 * Locates the views of a dialog layout (a close icon, a message, a phone area with its number, and
 * unlock and cancel buttons) and hands them to ActionButtonsBinding3. It accepts an
 * AccountLockViewModel as variable 28 and stores it in presenter. executeBindings writes to no
 * view and only clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.common.AccountLockViewModel;

import com.evvato.amxremit.R;

public class DialogBinding2 extends ActionButtonsBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.ic_close, 1);
        viewIdMap.put(R.id.message, 2);
        viewIdMap.put(R.id.phone_click, 3);
        viewIdMap.put(R.id.phone_number, 4);
        viewIdMap.put(R.id.unlock, 5);
        viewIdMap.put(R.id.cancel, 6);
    }

    // views
    @NonNull
    private final LinearLayout root;

    private long mDirtyFlags = -1L;

    public DialogBinding2(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root at 0 is found by tag, and slots 1 to 6 through viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts,
                viewIdMap));
    }

    private DialogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the order ActionButtonsBinding3 expects, not the slot order: slot 6
        // (cancel) goes first and slot 5 (unlock) last.
        super(bindingComponent, root, 0
                , (com.evvato.amxremit.widgets.CustomButton) bindings[6]
                , (com.evvato.amxremit.widgets.CustomImageView) bindings[1]
                , (com.evvato.amxremit.widgets.CustomTextView) bindings[2]
                , (android.widget.LinearLayout) bindings[3]
                , (com.evvato.amxremit.widgets.CustomTextView) bindings[4]
                , (com.evvato.amxremit.widgets.CustomButton) bindings[5]
        );

            // bind view
            this.root = (LinearLayout) bindings[0];
            this.root.setTag(null);
            // Records this binding on the root view so it can be looked up from that view.
            setRootTag(root);
            invalidateAll();
        }

        @Override
        public boolean hasPendingBindings() {
            synchronized (this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public void invalidateAll() {
            synchronized (this) {
                // Bit 0x2 keeps hasPendingBindings true until executeBindings runs.
                mDirtyFlags = 0x2L;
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
                // Any other variable id is rejected with false.
                if (28 == variableId) {
                    setPresenter((AccountLockViewModel) variable);
            } else {
                variableSet = false;
            }
            return variableSet;
        }

        public void setPresenter(@Nullable AccountLockViewModel presenter) {
            // Only stores the presenter; it neither sets a dirty bit nor requests a rebind.
            this.presenter = presenter;
        }

        @Override
        protected void executeBindings() {
            synchronized (this) {
                // Clearing under the lock the other methods use makes hasPendingBindings report
                // false.
                mDirtyFlags = 0;
            }
        }

    }
