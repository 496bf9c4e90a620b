/*
 * Binds a dialog layout (a close icon, two text views, a button row and three buttons) to an
 * OnlineApplicationPaymentHandler model. The model's only effect on the views is the click
 * listeners of the three buttons. The constructor finds every view once through mapBindings and
 * then calls invalidateAll, so the first executeBindings pass attaches the listeners. Setting the
 * model marks bit 0x1 and schedules a rebind. executeBindings then reuses three cached listener
 * objects and points each at the current model. mDirtyFlags is read and written only inside
 * synchronized (this) blocks.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.pricing.OnlineApplicationPaymentHandler;

import com.evvato.amxremit.R;
import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomTextView;

public class AlertDialogBinding extends  ButtonBarBinding4 {

    /**
     * Null because this layout includes no nested layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps view ids to slots of the bindings array passed to the private constructor. Slots 0 to 3
     * are absent because the root and the three buttons are found by their layout tags instead.
     */
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Bit 0x1 marks a new dialog model and bit 0x2 a full invalidation. The starting value of all
     * ones is replaced by 0x2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.img_close, 4);
        VIEWS_WITH_IDS.put(R.id.text_alert, 5);
        VIEWS_WITH_IDS.put(R.id.text_msg, 6);
        VIEWS_WITH_IDS.put(R.id.layout_top_button, 7);
    }

    public AlertDialogBinding(
            DataBindingComponent bindingComponent,
            View root) {
        // 8 is the size of the bindings array: one slot for the root plus seven views, matching
        // the largest index 7 in VIEWS_WITH_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, VIEWS_WITH_IDS));
    }

    private AlertDialogBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (CustomButton) bindings[1]
                , (CustomButton) bindings[2]
                , (CustomButton) bindings[3]
                , (AppCompatImageView) bindings[4]
                , (LinearLayout) bindings[7]
                , (CustomTextView) bindings[5]
                , (CustomTextView) bindings[6]
        );
        // The three buttons were located through their tags, and the tags are cleared once the
        // lookup is done.
        this.positiveButton.setTag(null);
        this.negativeButton.setTag(null);
        this.neutralButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so every field above is set before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment rather than an OR, so a pending 0x1 is replaced.
            // executeBindings tests 0x3, so either bit leads to the same work.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 28 is the only variable id this binding accepts, and any other id returns false. A value
        // of the wrong type fails the cast with ClassCastException.
        if (28 == variableId) {
            setDialogModel((OnlineApplicationPaymentHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDialogModel(@Nullable OnlineApplicationPaymentHandler DialogModel) {
        this.mDialogModel = DialogModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 28 changed, before the rebind is
        // requested.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The 0 passed to the superclass constructor means no observable local fields exist, so
        // there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock. A setter that runs during this pass
            // therefore sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnlineApplicationPaymentHandler dialogModel = mDialogModel;
        ThirdActionListener dialogModelOnPaymentOptionNBAndroidViewViewOnClickListener = null;
        SecondActionListener dialogModelOnPaymentOptionPBAndroidViewViewOnClickListener = null;
        FirstActionListener dialogModelOnPaymentOptionKAndroidViewViewOnClickListener = null;

        // Example: after setDialogModel alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so the
        // listeners are rebuilt. After invalidateAll the flags are 0x2, with the same result.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model the three local listeners stay null, and the cached objects keep
            // whatever model they held before.
            if (dialogModel != null) {
                // read dialogModel::onPaymentOptionPK
                dialogModelOnPaymentOptionNBAndroidViewViewOnClickListener = (((mDialogModelOnPaymentOptionNBAndroidViewViewOnClickListener == null) ? (mDialogModelOnPaymentOptionNBAndroidViewViewOnClickListener = new ThirdActionListener()) : mDialogModelOnPaymentOptionNBAndroidViewViewOnClickListener).setValue(dialogModel));
                // read dialogModel::onPaymentOptionPB
                dialogModelOnPaymentOptionPBAndroidViewViewOnClickListener = (((mDialogModelOnPaymentOptionPBAndroidViewViewOnClickListener == null) ? (mDialogModelOnPaymentOptionPBAndroidViewViewOnClickListener = new SecondActionListener()) : mDialogModelOnPaymentOptionPBAndroidViewViewOnClickListener).setValue(dialogModel));
                // read dialogModel::onPaymentOptionK
                dialogModelOnPaymentOptionKAndroidViewViewOnClickListener = (((mDialogModelOnPaymentOptionKAndroidViewViewOnClickListener == null) ? (mDialogModelOnPaymentOptionKAndroidViewViewOnClickListener = new FirstActionListener()) : mDialogModelOnPaymentOptionKAndroidViewViewOnClickListener).setValue(dialogModel));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // positive maps to onPaymentOptionK, negative to onPaymentOptionPB and neutral to
            // onPaymentOptionPK. With a null model, all three get null.
            this.positiveButton.setOnClickListener(dialogModelOnPaymentOptionKAndroidViewViewOnClickListener);
            this.negativeButton.setOnClickListener(dialogModelOnPaymentOptionPBAndroidViewViewOnClickListener);
            this.neutralButton.setOnClickListener(dialogModelOnPaymentOptionNBAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations

    @Nullable
    private ThirdActionListener mDialogModelOnPaymentOptionNBAndroidViewViewOnClickListener;
    /**
     * The cached listener fields are created on first use and reused on every rebind. Each button
     * keeps the same listener object, and only its model reference changes.
     */
    @Nullable
    private SecondActionListener mDialogModelOnPaymentOptionPBAndroidViewViewOnClickListener;
    @Nullable
    private FirstActionListener mDialogModelOnPaymentOptionKAndroidViewViewOnClickListener;

    /**
     * Forwards a click to onPaymentOptionK of the model last given to setValue.
     */
    public static class FirstActionListener implements View.OnClickListener {
        private OnlineApplicationPaymentHandler value;

        /**
         * Returns null for a null model so the result can go straight to setOnClickListener and
         * detach the listener. The field still stores the null.
         */
        public FirstActionListener setValue(OnlineApplicationPaymentHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onPaymentOptionK(arg0);
        }
    }

    /**
     * Forwards a click to onPaymentOptionPB and follows the same null rule in setValue as
     * FirstActionListener.
     */
    public static class SecondActionListener implements View.OnClickListener {
        private OnlineApplicationPaymentHandler value;

        public SecondActionListener setValue(OnlineApplicationPaymentHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onPaymentOptionPB(arg0);
        }
    }

    /**
     * Forwards a click to onPaymentOptionPK and follows the same null rule in setValue as the
     * other two listeners.
     */
    public static class ThirdActionListener implements View.OnClickListener {
        private OnlineApplicationPaymentHandler value;

        public ThirdActionListener setValue(OnlineApplicationPaymentHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onPaymentOptionPK(arg0);
        }
    }
}
