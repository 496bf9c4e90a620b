/*
 * Binds a ProgressViewModel to a layout that holds Lottie animation views. The view model's
 * observable message is the only bound value, and it goes into mTextTickView. The two animation
 * views and the textTick view are located by resource id and passed to the base class without any
 * binding. Setting the view model or changing its message marks mDirtyFlags and requests a rebind,
 * after which executeBindings re-reads and re-registers the message.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding.TextViewBindings;
import app.common.ProgressViewModel;

import com.airbnb.lottie.LottieAnimationView;
import com.evvato.amxremit.R;
import com.evvato.amxremit.widgets.CustomTextView;

public class LottieTickBinding extends SplashBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // mapBindings puts the views with these ids at indices 2, 3 and 4; indices 0 and 1 hold
        // the tagged root and the message view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.animation_top, 2);
        sViewsWithIds.put(R.id.animation, 3);
        sViewsWithIds.put(R.id.textTick, 4);
    }
    // views
    @NonNull
    private final RelativeLayout mRootLayout;
    @NonNull
    private final CustomTextView mTextTickView;

    // runtime
    private long mDirtyFlags = -1L;

    public LottieTickBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LottieTickBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observable slot, used for viewModel.message.
        super(bindingComponent, root, 1
            , (LottieAnimationView) bindings[3]
            , (ConstraintLayout) bindings[2]
            , (CustomTextView) bindings[4]
            );
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mTextTickView = (CustomTextView) bindings[1];
        this.mTextTickView.setTag(null);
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
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Only fieldId 0, the whole-observable change that ObservableField.set reports, sets bit 0x1;
     * other ids return false.
     */
    private boolean onChangeViewModelMessage(ObservableField<String> ViewModelMessage, int fieldId) {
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
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMessage((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ProgressViewModel ViewModel) {
        // Bit 0x2 makes the next pass read the message from the new view model and move the
        // registration to it.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 28 is accepted; the value must be a ProgressViewModel or null, or the cast
        // throws.
        if (28 == variableId) {
            setViewModel((ProgressViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelMessageJavaLangStringNull = null;
        ObservableField<String> viewModelMessage = null;
        ProgressViewModel viewModel = this.viewModel;


        // Every dirty bit leads to the same work, so any change re-reads the message and rewrites
        // the text. With a null view model or field, the text is set from null.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.message
                    viewModelMessage = viewModel.message;
                }
                // Registering null when there is no view model drops the listener on the previous
                // message field.
                updateRegistration(0, viewModelMessage);


                if (viewModelMessage != null) {
                    // read viewModel.message.get()
                    viewModelMessageJavaLangStringNull = viewModelMessage.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindings.setTextIfChanged(this.mTextTickView, viewModelMessageJavaLangStringNull);
        }
    }
}
