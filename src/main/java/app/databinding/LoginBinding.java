/*
 * Binds a branch-locator header to a BranchLocatorMap model. The model's selectedGovernorate,
 * nearbyFlag and filterChoice are observed fields that drive the title text, the back button's
 * visibility and the segmented group's checked-change listener. Two click listeners send taps on
 * the back button and title to the model. Setting the model or changing any observed field sets a
 * bit in mDirtyFlags and requests a rebind. executeBindings then takes the bits and refreshes only
 * the views whose mask matches. The title is two-way: its text changes are written back into
 * selectedGovernorate through mCallback.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding.TextViewBindings;
import app.binding2.ViewBindings;

import com.evvato.amxremit.BR;
import com.evvato.amxremit.R;
import com.evvato.amxremit.login.BranchLocatorMap;
import com.evvato.amxremit.widgets.CustomImageView;
import com.evvato.amxremit.widgets.CustomTextView;
import com.google.android.material.appbar.AppBarLayout;

import info.hoang8f.android.segmented.SegmentedGroup;

public class LoginBinding extends LoginHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Twelve slots with no included layouts. Slot 0 is the root, 1 the segmented group, 2 the
        // title and 3 the back button, all found by binding tags; slots 4 to 11 are found by id.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actionBar, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.action_bar_logo, 6);
        sViewsWithIds.put(R.id.txt_title, 7);
        sViewsWithIds.put(R.id.segmentId, 8);
        sViewsWithIds.put(R.id.branchRB, 9);
        sViewsWithIds.put(R.id.kioskRB, 10);
        sViewsWithIds.put(R.id.searhLayout, 11);
    }

    private final RelativeLayout mRoot;
    /**
     * Both click listeners are created on the first bind with a non-null model and reused
     * afterwards; only their model reference changes.
     */
    private CancelClickListener mCancelListener;
    private SubmitClickListener mSubmitListener;
    /**
     * Built once in the constructor and attached to the title only during a full rebind.
     */
    @Nullable
    private InverseBindingListener mCallback;
    // one bit per observed field and variable; 0x10 requests a full rebind
    private long mDirtyFlags = -1L;

    public LoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed local fields: 0 selectedGovernorate, 1 nearbyFlag, 2
        // filterChoice.
        super(bindingComponent, root, 3
                , (AppBarLayout) bindings[4]
                , (CustomImageView) bindings[6]
                , (RadioButton) bindings[9]
                , (AppCompatImageButton) bindings[3]
                , (CustomTextView) bindings[2]
                , (RadioButton) bindings[10]
                , (RelativeLayout) bindings[11]
                , (RelativeLayout) bindings[8]
                , (SegmentedGroup) bindings[1]
                , (Toolbar) bindings[5]
                , (CustomTextView) bindings[7]
        );
        this.backButton.setTag(null);
        this.titleText.setTag(null);
        mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        this.segmentedGroup.setTag(null);
        setRootTag(root);
        // Runs when the title text changes and pushes the new string into the model. Setting that
        // observed field sets bit 0x1 and schedules a rebind that passes the same string back
        // through setTextIfChanged.
        mCallback = new InverseBindingListener() {
            @Override
            public void onChange() {
                // writes the title text back into loginModel.selectedGovernorate
                String callbackArg_0 = TextViewBindings.getTextString(titleText);
                BranchLocatorMap loginModel = LoginBinding.this.loginModel;
                // loginModel.selectedGovernorate != null
                boolean loginModelSelectedGovernorateJavaLangObjectNull = false;
                // loginModel.selectedGovernorate
                ObservableField<String> loginModelSelectedGovernorate = null;


                // Checks the model first and then its field, so a missing model or field drops the
                // text instead of throwing.
                loginModelSelectedGovernorateJavaLangObjectNull = (loginModel) != (null);
                if (loginModelSelectedGovernorateJavaLangObjectNull) {


                    loginModelSelectedGovernorate = loginModel.selectedGovernorate;

                    loginModelSelectedGovernorateJavaLangObjectNull = (loginModelSelectedGovernorate) != (null);
                    if (loginModelSelectedGovernorateJavaLangObjectNull) {

                        loginModelSelectedGovernorate.set(callbackArg_0);
                    }
                }
            }
        };
        // Runs after mCallback is built, so the first full pass can attach the text watcher.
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
            // Bit 0x10 alone enters every branch of executeBindings, because each mask there
            // includes it.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration calls in executeBindings. The unchecked casts
        // rely on each id only ever being registered with that field type.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelText((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelVisible((ObservableField<Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelListener((ObservableField<android.widget.RadioGroup.OnCheckedChangeListener>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelText(ObservableField<String> ViewModelText, int fieldId) {
        // Only a whole-value change (BR._all) counts, which is how ObservableField reports set().
        // Bit 0x1 refreshes the title.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelVisible(ObservableField<Boolean> ViewModelVisible, int fieldId) {
        // Bit 0x2 refreshes only the back button's visibility.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelListener(ObservableField<android.widget.RadioGroup.OnCheckedChangeListener> ViewModelListener, int fieldId) {
        // Bit 0x4 refreshes only the segmented group's checked-change listener.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 28 is accepted, and its value must be a BranchLocatorMap or null.
        if (28 == variableId) {
            setViewModel((BranchLocatorMap) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable BranchLocatorMap viewModel) {
        this.loginModel = viewModel;
        synchronized (this) {
            // Bit 0x8 means the model reference changed, so every field must be re-read and
            // re-registered from the new model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copied and cleared under the lock, so changes made during this pass set new bits and
            // cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean ViewModelVisibleGet = false;
        BranchLocatorMap loginModel = this.loginModel;
        CancelClickListener unusedGuard = null;
        CancelClickListener loginModelOnBranchListClickAndroidComAmxAmxremitLoginBranchLocatorMapCancelClickListener = null;
        SubmitClickListener loginModelOnDirectionsClickAndroidComAmxAmxremitLoginBranchLocatorMapSubmitClickListener = null;

        // loginModel != null
        boolean loginModelJavaLangObjectNull = false;
        // loginModel.selectedGovernorate
        ObservableField<String> loginModelSelectedGovernorate = null;
        // loginModel.selectedGovernorate.get()
        String loginModelSelectedGovernorateGet = null;
        // loginModel.nearbyFlag
        ObservableField<Boolean> loginModelNearbyFlag = null;
        // loginModel.nearbyFlag.get()
        Boolean loginModelNearbyFlagGet = null;
        // loginModel.filterChoice
        ObservableField<android.widget.RadioGroup.OnCheckedChangeListener> loginModelFilterChoice = null;
        // loginModel.filterChoice.get()
        android.widget.RadioGroup.OnCheckedChangeListener loginModelFilterChoiceGet = null;


        // Mask 0x1f is every bit, so this block runs on any change. Each inner mask combines one
        // field bit with 0x8 (model) and 0x10 (full).
        if ((dirtyFlags & 0x1fL) != 0) {
            // The listeners depend only on the model reference, so 0x18 (model or full) is enough
            // to rebuild them.
            if ((dirtyFlags & 0x18L) != 0) {

                loginModelJavaLangObjectNull = ((loginModel) != (null));

                if (loginModelJavaLangObjectNull) {
                    loginModelOnBranchListClickAndroidComAmxAmxremitLoginBranchLocatorMapCancelClickListener = (((mCancelListener == null) ? (mCancelListener = new CancelClickListener()) : mCancelListener).bind(loginModel));
                    loginModelOnDirectionsClickAndroidComAmxAmxremitLoginBranchLocatorMapSubmitClickListener = (((mSubmitListener == null) ? (mSubmitListener = new SubmitClickListener()) : mSubmitListener).bind(loginModel));
                }
            }

            // 0x19 is the governorate field, a model change or a full rebind. For example, a model
            // swap gives 0x8 & 0x19 == 0x8, so the field is read again from the new model.
            if ((dirtyFlags & 0x19L) != 0) {

                if (loginModel != null) {
                    // read loginModel.selectedGovernorate
                    loginModelSelectedGovernorate = loginModel.selectedGovernorate;
                }
                // Re-registering local id 0 moves the observer onto the current field, or drops it
                // when the model or field is null. Later set() calls on that field then mark bit
                // 0x1.
                updateRegistration(0, loginModelSelectedGovernorate);


                if (loginModelSelectedGovernorate != null) {
                    // read loginModel.selectedGovernorate.get()
                    loginModelSelectedGovernorateGet = loginModelSelectedGovernorate.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                if (loginModel != null) {
                    // read loginModel.nearbyFlag
                    loginModelNearbyFlag = loginModel.nearbyFlag;
                }
                // Same for local id 1, so nearbyFlag changes mark bit 0x2.
                updateRegistration(1, loginModelNearbyFlag);


                // A null model, field or value reaches safeUnbox as null and becomes false, which
                // makes the back button gone.
                if (loginModelNearbyFlag != null) {
                    // read loginModel.nearbyFlag.get()
                    loginModelNearbyFlagGet = loginModelNearbyFlag.get();
                }


                // read safeUnbox(loginModel.nearbyFlag.get())
                ViewModelVisibleGet = safeUnbox(loginModelNearbyFlagGet);
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                if (loginModel != null) {
                    // read loginModel.filterChoice
                    loginModelFilterChoice = loginModel.filterChoice;
                }
                // Local id 2 tracks filterChoice, so replacing its listener marks bit 0x4.
                updateRegistration(2, loginModelFilterChoice);


                if (loginModelFilterChoice != null) {
                    // read loginModel.filterChoice.get()
                    loginModelFilterChoiceGet = loginModelFilterChoice.get();
                }
            }
        }
        // The back button gets the listener that calls onDirectionsClick, and the title the one
        // that calls onBranchListClick. With a null model both get null, which clears the old
        // listeners.
        if ((dirtyFlags & 0x18L) != 0) {

            this.backButton.setOnClickListener(loginModelOnDirectionsClickAndroidComAmxAmxremitLoginBranchLocatorMapSubmitClickListener);
            this.titleText.setOnClickListener(loginModelOnBranchListClickAndroidComAmxAmxremitLoginBranchLocatorMapCancelClickListener);
        }
        // Example: a nearbyFlag change alone gives dirtyFlags 0x2. 0x2 & 0x1a is nonzero, so
        // visibility updates, while 0x2 & 0x19 and 0x2 & 0x1c are zero, so the title and group are
        // left alone.
        if ((dirtyFlags & 0x1aL) != 0) {

            ViewBindings.setVisibleOrGone(this.backButton, ViewModelVisibleGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindings.setTextIfChanged(this.titleText, loginModelSelectedGovernorateGet);
        }
        // Attached only on a full rebind, because mCallback never changes after construction.
        if ((dirtyFlags & 0x10L) != 0) {

            TextViewBindings.setTextWatcher(this.titleText, null, null, null, mCallback);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // A null model, field or value passes null on, which leaves the group with no
            // checked-change listener from this binding.
            ViewBindings.setCheckedChangeListener(this.segmentedGroup, loginModelFilterChoiceGet);
        }
    }

    public static class CancelClickListener implements android.view.View.OnClickListener {
        private BranchLocatorMap mModel;

        public CancelClickListener bind(BranchLocatorMap value) {
            this.mModel = value;
            // Returns null for a null model, so a listener whose onClick would use a null mModel
            // is never attached.
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the click, with the tapped view, to the model's onBranchListClick.
            mModel.onBranchListClick(arg0);
        }
    }

    public static class SubmitClickListener implements android.view.View.OnClickListener {
        private BranchLocatorMap mModel;

        public SubmitClickListener bind(BranchLocatorMap value) {
            this.mModel = value;
            // Same null rule: a null model yields no listener.
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the click, with the tapped view, to the model's onDirectionsClick.
            mModel.onDirectionsClick(arg0);
        }
    }
}
