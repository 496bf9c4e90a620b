/*
 * Binds a ReviewImageDialog as the view model of a review layout. Three observable strings on it
 * fill the message view and the two buttons' labels, and two reusable click stubs send button
 * presses to its onOkClicked and onRetakeClicked. The image view and the button row are found by
 * resource id through sViewsWithIds and passed to the base class with no bindings of their own.
 * Setters and field changes only raise bits in mDirtyFlags and request a rebind. executeBindings
 * later recomputes the flagged values, re-registers the fields in slots 0 to 2 and updates the
 * matching views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding.TextViewBindings;
import app.kyc.dialogs.ReviewImageDialog;

import com.evvato.amxremit.R;
import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomTextView;

public class ImageButtonsBinding extends ImageItemBinding2  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views without binding tags are found by resource id: mapBindings places the imageBitmap
        // view at index 4 and btnLL at index 5, and the constructor passes both to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageBitmap, 4);
        sViewsWithIds.put(R.id.btnLL, 5);
    }
    // views
    @NonNull
    private final RelativeLayout mRootLayout;
    @NonNull
    private final CustomTextView mTitleView;
    @NonNull
    private final CustomButton mPrimaryButton;
    @NonNull
    private final CustomButton mSecondaryButton;
    // listeners
    @Nullable
    private PrimaryClickListener mPrimaryClickListener;
    @Nullable
    private SecondaryClickListener mSecondaryClickListener;

    // runtime
    private long mDirtyFlags = -1L;

    public ImageButtonsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ImageButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable slots: 0 for retakeText, 1 for okText and 2 for messageText.
        super(bindingComponent, root, 3
            , (LinearLayout) bindings[5]
            , (ImageView) bindings[4]
            );
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mTitleView = (CustomTextView) bindings[1];
        this.mTitleView.setTag(null);
        this.mPrimaryButton = (CustomButton) bindings[2];
        this.mPrimaryButton.setTag(null);
        this.mSecondaryButton = (CustomButton) bindings[3];
        this.mSecondaryButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Every mask in executeBindings includes 0x10, so this forces all three texts and both
            // listeners to be rebound.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * fieldId 0 is the whole-observable change that ObservableField.set reports, and it marks bit
     * 0x1; other ids return false. The next two methods use bits 0x2 and 0x4.
     */
    private boolean onChangeViewModelRetakeText(ObservableField<String> ViewModelRetakeText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelOkText(ObservableField<String> ViewModelOkText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelMessageText(ObservableField<String> ViewModelMessageText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot ids match the updateRegistration calls; an unknown slot returns false and
        // requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRetakeText((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelOkText((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelMessageText((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ReviewImageDialog ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 28 is accepted; the value must be a ReviewImageDialog or null, or the cast
        // throws.
        boolean variableSet = true;
        if (28 == variableId) {
            setViewModel((ReviewImageDialog) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock, so a field change during the pass
        // is kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelRetakeTextJavaLangStringNull = null;
        String viewModelOkTextJavaLangStringNull = null;
        String viewModelMessageTextJavaLangStringNull = null;
        PrimaryClickListener viewModelOnOkClickedAndroidViewViewOnClickListener = null;
        ObservableField<String> viewModelRetakeText = null;
        ObservableField<String> viewModelOkText = null;
        ObservableField<String> viewModelMessageText = null;
        ReviewImageDialog viewModel = this.viewModel;
        SecondaryClickListener viewModelOnRetakeClickedAndroidViewViewOnClickListener = null;

        // Example: if okText changes, dirtyFlags is 0x2. Of the masks, only 0x1a (0x10, 0x8 and
        // 0x2 combined) meets it, so only the OK label is re-read and set on mPrimaryButton.
        if ((dirtyFlags & 0x1fL) != 0) {

                    if ((dirtyFlags & 0x19L) != 0) {
                            if (viewModel != null) {
                                // read viewModel.retakeText
                                viewModelRetakeText = viewModel.retakeText;
                            }
                        // Registering null when the dialog is missing drops the listener on the
                        // previous dialog's field.
                        updateRegistration(0, viewModelRetakeText);


                        // When the field is missing, the label stays null, and setTextIfChanged
                        // then receives null.
                        if (viewModelRetakeText != null) {
                            // read viewModel.retakeText.get()
                            viewModelRetakeTextJavaLangStringNull = viewModelRetakeText.get();
                        }
                    }
                    if ((dirtyFlags & 0x1aL) != 0) {
                            if (viewModel != null) {
                                // read viewModel.okText
                                viewModelOkText = viewModel.okText;
                            }
                        updateRegistration(1, viewModelOkText);


                        if (viewModelOkText != null) {
                            // read viewModel.okText.get()
                            viewModelOkTextJavaLangStringNull = viewModelOkText.get();
                        }
                    }
                    if ((dirtyFlags & 0x1cL) != 0) {
                            if (viewModel != null) {
                                // read viewModel.messageText
                                viewModelMessageText = viewModel.messageText;
                            }
                        updateRegistration(2, viewModelMessageText);


                        if (viewModelMessageText != null) {
                            // read viewModel.messageText.get()
                            viewModelMessageTextJavaLangStringNull = viewModelMessageText.get();
                        }
                    }




                // Both click stubs are rebuilt only for a new view model (0x8) or an invalidate
                // (0x10); a null view model leaves both listeners null.
                if ((dirtyFlags & 0x18L) != 0) {

                        if (viewModel != null) {
                            // read viewModel::onRetakeClicked
                            viewModelOnRetakeClickedAndroidViewViewOnClickListener = (mSecondaryClickListener == null) ? (mSecondaryClickListener = new SecondaryClickListener()) : mSecondaryClickListener;
                            viewModelOnRetakeClickedAndroidViewViewOnClickListener = viewModelOnRetakeClickedAndroidViewViewOnClickListener.withHandler(viewModel);
                        }
                        if (viewModel != null) {
                            // read viewModel::onOkClicked
                            viewModelOnOkClickedAndroidViewViewOnClickListener = (mPrimaryClickListener == null) ? (mPrimaryClickListener = new PrimaryClickListener()) : mPrimaryClickListener;
                            viewModelOnOkClickedAndroidViewViewOnClickListener = viewModelOnOkClickedAndroidViewViewOnClickListener.withHandler(viewModel);
                        }
                }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The message text goes to mTitleView. Each update below uses the same mask as its
            // read block.
            TextViewBindings.setTextIfChanged(this.mTitleView, viewModelMessageTextJavaLangStringNull);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindings.setTextIfChanged(this.mPrimaryButton, viewModelOkTextJavaLangStringNull);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Null listeners here clear the handlers from a previous view model.
            this.mPrimaryButton.setOnClickListener(viewModelOnOkClickedAndroidViewViewOnClickListener);
            this.mSecondaryButton.setOnClickListener(viewModelOnRetakeClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindings.setTextIfChanged(this.mSecondaryButton, viewModelRetakeTextJavaLangStringNull);
        }
    }
    // Listener Stub Implementations
    public static class PrimaryClickListener implements View.OnClickListener {
        /**
         * The dialog that receives OK taps. withHandler sets it and returns null instead of the
         * stub when it is null, so a null dialog yields no listener.
         */
        private ReviewImageDialog value;
        public PrimaryClickListener withHandler(ReviewImageDialog value) {

            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {

            // Expects value to be non-null; the stub is only installed right after withHandler
            // received a non-null dialog.
            this.value.onOkClicked(arg0);
        }
    }
    /**
     * Same as PrimaryClickListener, but installed on mSecondaryButton and forwarding taps to
     * onRetakeClicked.
     */
    public static class SecondaryClickListener implements View.OnClickListener {
        private ReviewImageDialog value;
        public SecondaryClickListener withHandler(ReviewImageDialog value) {

            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {

            this.value.onRetakeClicked(arg0);
        }
    }
}
