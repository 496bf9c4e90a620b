/*
 * Binds a payment-options panel of eight tappable rows to a BeneficiaryActionHandler. setViewModel
 * and invalidateAll set dirty bits (0x2 new handler, 0x4 full refresh) and request a rebind.
 * executeBindings then binds one reusable listener object per row to the handler and attaches it.
 * It also observes the handler's loading field in slot 0 and shows or hides upiOption from that
 * Boolean. A change in the loading field sets only 0x1, which refreshes visibility without
 * touching listeners; each listener class forwards onClick to one handler method.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.beneficiary2.BeneficiaryActionHandler;
import app.binding2.ViewBindings;

import com.evvato.amxremit.BR;
import com.evvato.amxremit.R;
import com.evvato.amxremit.widgets.CustomImageView;
import com.evvato.amxremit.widgets.CustomTextView;

public class PaymentOptionsBinding extends DetailCardBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twenty views without binding expressions are found by resource id and placed in slots 9
        // to 28; slots 0 to 8 hold the tagged views that receive listeners or visibility.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_title_1, 9);
        sViewsWithIds.put(R.id.image_1, 10);
        sViewsWithIds.put(R.id.text_title_2, 11);
        sViewsWithIds.put(R.id.image_2, 12);
        sViewsWithIds.put(R.id.text_title_6, 13);
        sViewsWithIds.put(R.id.image_vodafone, 14);
        sViewsWithIds.put(R.id.view_line, 15);
        sViewsWithIds.put(R.id.image_6, 16);
        sViewsWithIds.put(R.id.text_title_3, 17);
        sViewsWithIds.put(R.id.image_3, 18);
        sViewsWithIds.put(R.id.text_title_4, 19);
        sViewsWithIds.put(R.id.image_upi, 20);
        sViewsWithIds.put(R.id.text_title_dash, 21);
        sViewsWithIds.put(R.id.image_gpay, 22);
        sViewsWithIds.put(R.id.view_line1, 23);
        sViewsWithIds.put(R.id.image_phonepay, 24);
        sViewsWithIds.put(R.id.view_line2, 25);
        sViewsWithIds.put(R.id.image_paytm, 26);
        sViewsWithIds.put(R.id.image_4, 27);
        sViewsWithIds.put(R.id.view_close, 28);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final LinearLayout upiOption;
    @NonNull
    private final LinearLayout gpayOption;
    @NonNull
    private final LinearLayout phonePeOption;
    // listeners
    @Nullable
    private PaymentOptionsBinding.VodafoneClickListener vodafoneListener;
    @Nullable
    private PaymentOptionsBinding.CardClickListener cardListener;
    @Nullable
    private PaymentOptionsBinding.UpiClickListener upiListener;
    @Nullable
    private PaymentOptionsBinding.GpayClickListener gpayListener;
    @Nullable
    private PaymentOptionsBinding.PhonePeClickListener phonePeListener;
    @Nullable
    private PaymentOptionsBinding.PaytmClickListener paytmListener;
    @Nullable
    private PaymentOptionsBinding.ImageClickListener imageListener;
    @Nullable
    private PaymentOptionsBinding.CloseClickListener closeListener;
    // bit flags of pending rebinds; -1 marks everything dirty
    private long mDirtyFlags = -1L;

    public PaymentOptionsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the size of the bindings array, one more than slot 28, the highest slot used.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private PaymentOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, for the loading field; the views are handed to the base class in
        // its own parameter order, not in slot order.
        super(bindingComponent, root, 1
                , (CustomImageView) bindings[10]
                , (CustomImageView) bindings[12]
                , (CustomImageView) bindings[18]
                , (CustomImageView) bindings[27]
                , (CustomImageView) bindings[16]
                , (CustomImageView) bindings[22]
                , (CustomImageView) bindings[26]
                , (CustomImageView) bindings[24]
                , (CustomImageView) bindings[20]
                , (CustomImageView) bindings[14]
                , (CustomTextView) bindings[9]
                , (CustomTextView) bindings[11]
                , (CustomTextView) bindings[17]
                , (CustomTextView) bindings[19]
                , (CustomTextView) bindings[13]
                , (CustomTextView) bindings[21]
                , (RelativeLayout) bindings[5]
                , (RelativeLayout) bindings[1]
                , (CardView) bindings[28]
                , (RelativeLayout) bindings[4]
                , (View) bindings[15]
                , (View) bindings[23]
                , (View) bindings[25]
                , (RelativeLayout) bindings[2]
                , (RelativeLayout) bindings[3]
        );
        // Slots 6, 7 and 8 are kept in this class's own fields because only this class sets their
        // listeners or visibility; each layout tag is cleared once its view is captured.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.upiOption = (LinearLayout) bindings[6];
        this.upiOption.setTag(null);
        this.gpayOption = (LinearLayout) bindings[7];
        this.gpayOption.setTag(null);
        this.phonePeOption = (LinearLayout) bindings[8];
        this.phonePeOption.setTag(null);
        this.layoutOne.setTag(null);
        this.layoutTwo.setTag(null);
        this.layoutThree.setTag(null);
        this.layoutFour.setTag(null);
        this.layoutFive.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending whenever any dirty bit is set; there is no child binding to consult.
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
            // 0x4 alone falls inside both masks 0x6 and 0x7, so a full refresh rebuilds the
            // listeners and the visibility.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the loading field registered in executeBindings; other slots are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVisible((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVisible(ObservableField<Boolean> ViewModelVisible, int fieldId) {
        // Only a whole-object change (BR._all) sets 0x1, which falls in mask 0x7 but not in 0x6,
        // so only upiOption's visibility is recomputed.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only variable id 28; other ids return false, and an object that is not a
        // BeneficiaryActionHandler under id 28 throws ClassCastException.
        if (28 == variableId) {
            setViewModel((BeneficiaryActionHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BeneficiaryActionHandler ViewModel) {
        // A null handler is allowed: on the next pass every listener local stays null, so click
        // handling is cleared on all eight rows, and the visibility flag falls back to false.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step, so changes made during this pass set
        // fresh bits and schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelVisibleAndroidViewViewVISIBLEViewModelVisible = false;
        ObservableField<Boolean> ViewModelVisibleJavaLangBooleanGet = null;
        Boolean ViewModelVisibleJavaLangBooleanGet1 = null;
        BeneficiaryActionHandler viewModel = this.viewModel;
        PaymentOptionsBinding.VodafoneClickListener AndroidViewViewOnClickViewModelHandleVodafone = null;
        PaymentOptionsBinding.CardClickListener AndroidViewViewOnClickViewModelCard = null;
        PaymentOptionsBinding.UpiClickListener AndroidViewViewOnClickViewModelUpi = null;
        PaymentOptionsBinding.GpayClickListener AndroidViewViewOnClickViewModelGpay = null;
        PaymentOptionsBinding.PhonePeClickListener AndroidViewViewOnClickViewModelPhonePe = null;
        PaymentOptionsBinding.PaytmClickListener AndroidViewViewOnClickViewModelPaytm = null;
        PaymentOptionsBinding.ImageClickListener AndroidViewViewOnClickViewModelImage = null;
        PaymentOptionsBinding.CloseClickListener AndroidViewViewOnClickViewModelClose = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // Listener objects are created on first use and rebound to the current handler on
            // later passes; because the handler is non-null here, each bind returns its own
            // listener.
            if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    AndroidViewViewOnClickViewModelHandleVodafone = (((vodafoneListener == null) ? (vodafoneListener = new PaymentOptionsBinding.VodafoneClickListener()) : vodafoneListener).bind(viewModel));
                }


                if (viewModel != null) {
                    AndroidViewViewOnClickViewModelCard = (((cardListener == null) ? (cardListener = new PaymentOptionsBinding.CardClickListener()) : cardListener).bind(viewModel));
                }


                if (viewModel != null) {
                    AndroidViewViewOnClickViewModelUpi = (((upiListener == null) ? (upiListener = new PaymentOptionsBinding.UpiClickListener()) : upiListener).bind(viewModel));
                }


                if (viewModel != null) {
                    AndroidViewViewOnClickViewModelGpay = (((gpayListener == null) ? (gpayListener = new PaymentOptionsBinding.GpayClickListener()) : gpayListener).bind(viewModel));
                }


                if (viewModel != null) {
                    AndroidViewViewOnClickViewModelPhonePe = (((phonePeListener == null) ? (phonePeListener = new PaymentOptionsBinding.PhonePeClickListener()) : phonePeListener).bind(viewModel));
                }


                if (viewModel != null) {
                    AndroidViewViewOnClickViewModelPaytm = (((paytmListener == null) ? (paytmListener = new PaymentOptionsBinding.PaytmClickListener()) : paytmListener).bind(viewModel));
                }


                if (viewModel != null) {
                    AndroidViewViewOnClickViewModelImage = (((imageListener == null) ? (imageListener = new PaymentOptionsBinding.ImageClickListener()) : imageListener).bind(viewModel));
                }


                if (viewModel != null) {
                    AndroidViewViewOnClickViewModelClose = (((closeListener == null) ? (closeListener = new PaymentOptionsBinding.CloseClickListener()) : closeListener).bind(viewModel));
                }
            }


            // The loading field is read and re-registered for any of the three bits, so a new
            // handler moves the observer from the old field to the new one; registering null
            // removes it.
            if (viewModel != null) {
                // read viewModel.loading
                ViewModelVisibleJavaLangBooleanGet = viewModel.loading;
            }
            updateRegistration(0, ViewModelVisibleJavaLangBooleanGet);


            if (ViewModelVisibleJavaLangBooleanGet != null) {
                // read viewModel.loading.get()
                ViewModelVisibleJavaLangBooleanGet1 = ViewModelVisibleJavaLangBooleanGet.get();
            }


            // unbox viewModel.loading.get(), null becomes false
            viewModelVisibleAndroidViewViewVISIBLEViewModelVisible =ViewDataBinding.safeUnbox(ViewModelVisibleJavaLangBooleanGet1);
        }
        // Listeners are attached only for a new handler or a full refresh (0x6); the handler
        // method each row reaches is noted on its listener class below.
        if ((dirtyFlags & 0x6L) != 0) {

            this.upiOption.setOnClickListener(AndroidViewViewOnClickViewModelHandleVodafone);
            this.gpayOption.setOnClickListener(AndroidViewViewOnClickViewModelPaytm);
            this.phonePeOption.setOnClickListener(AndroidViewViewOnClickViewModelPhonePe);
            this.layoutOne.setOnClickListener(AndroidViewViewOnClickViewModelClose);
            this.layoutTwo.setOnClickListener(AndroidViewViewOnClickViewModelUpi);
            this.layoutThree.setOnClickListener(AndroidViewViewOnClickViewModelImage);
            this.layoutFour.setOnClickListener(AndroidViewViewOnClickViewModelGpay);
            this.layoutFive.setOnClickListener(AndroidViewViewOnClickViewModelCard);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: loading.get() returning null or false passes false, while true passes true;
            // the row's final visibility is then decided by ViewBindings.setVisibleOrGone.
            ViewBindings.setVisibleOrGone(this.upiOption, viewModelVisibleAndroidViewViewVISIBLEViewModelVisible);
        }
    }
    /**
     * Calls onUpiClicked on the bound handler and is attached to layoutOne; bind stores the
     * handler and returns null for a null handler, so its result can go straight to
     * setOnClickListener.
     */
    public static class CloseClickListener implements View.OnClickListener{
        private BeneficiaryActionHandler handler;
        public PaymentOptionsBinding.CloseClickListener bind(BeneficiaryActionHandler handler)  {
            this.handler = handler;
            return handler == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            handler.onUpiClicked(arg0);
        }
    }
    /**
     * Calls onCardClicked and is attached to layoutThree, with the same bind rule.
     */
    public static class ImageClickListener implements View.OnClickListener{
        private BeneficiaryActionHandler handler;
        public PaymentOptionsBinding.ImageClickListener bind(BeneficiaryActionHandler handler)  {
            this.handler = handler;
            return handler == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            handler.onCardClicked(arg0);
        }
    }
    /**
     * Calls onUpdateClicked and is attached to gpayOption.
     */
    public static class PaytmClickListener implements View.OnClickListener{
        private BeneficiaryActionHandler handler;
        public PaymentOptionsBinding.PaytmClickListener bind(BeneficiaryActionHandler handler)  {
            this.handler = handler;
            return handler == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            handler.onUpdateClicked(arg0);
        }
    }
    /**
     * Calls onLoadingDismissed and is attached to upiOption.
     */
    public static class VodafoneClickListener implements View.OnClickListener{
        private BeneficiaryActionHandler handler;
        public PaymentOptionsBinding.VodafoneClickListener bind(BeneficiaryActionHandler handler)  {
            this.handler = handler;
            return handler == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            handler.onLoadingDismissed(arg0);
        }
    }
    /**
     * Calls onUpdateWithChangesClicked and is attached to phonePeOption.
     */
    public static class PhonePeClickListener implements View.OnClickListener{
        private BeneficiaryActionHandler handler;
        public PaymentOptionsBinding.PhonePeClickListener bind(BeneficiaryActionHandler handler)  {
            this.handler = handler;
            return handler == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            handler.onUpdateWithChangesClicked(arg0);
        }
    }
    /**
     * Calls onVodafoneWalletClicked and is attached to layoutFive.
     */
    public static class CardClickListener implements View.OnClickListener{
        private BeneficiaryActionHandler handler;
        public PaymentOptionsBinding.CardClickListener bind(BeneficiaryActionHandler handler)  {
            this.handler = handler;
            return handler == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            handler.onVodafoneWalletClicked(arg0);
        }
    }
    /**
     * Calls onCashClicked and is attached to layoutFour.
     */
    public static class GpayClickListener implements View.OnClickListener{
        private BeneficiaryActionHandler handler;
        public PaymentOptionsBinding.GpayClickListener bind(BeneficiaryActionHandler handler)  {
            this.handler = handler;
            return handler == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            handler.onCashClicked(arg0);
        }
    }
    /**
     * Calls onFirstActionClicked and is attached to layoutTwo.
     */
    public static class UpiClickListener implements View.OnClickListener{
        private BeneficiaryActionHandler handler;
        public PaymentOptionsBinding.UpiClickListener bind(BeneficiaryActionHandler handler)  {
            this.handler = handler;
            return handler == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            handler.onFirstActionClicked(arg0);
        }
    }
}
