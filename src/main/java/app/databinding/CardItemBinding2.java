/*
 * Binds a BeneficiaryItemViewModel presenter to a card layout. Eight observable fields on the
 * presenter drive text, background color, icon, alpha and touch handling on the card's views, and
 * two reusable click stubs route taps back to the presenter. Setting the presenter or changing one
 * of its fields only raises bits in mDirtyFlags and requests a rebind. executeBindings later takes
 * those bits, re-reads just the affected fields, re-registers them for change callbacks and pushes
 * the values to the views. The slot number passed to updateRegistration, the matching case in
 * onFieldChange and the bit that case's onChange method sets must stay in step, so all three
 * change together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding.TextViewBindings;
import app.binding2.ImageBindings;
import app.binding2.ViewBindings;
import app.pricing.BeneficiaryItemViewModel;

import com.evvato.amxremit.widgets.CustomImageView;
import com.evvato.amxremit.widgets.CustomTextView;

public class CardItemBinding2 extends SummaryBinding2  {

    /**
     * Null, so mapBindings gets no included-layout data; sViewsWithIds is likewise null, so no
     * view is looked up by its resource id.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final CardView mCardView;
    @NonNull
    private final CustomTextView mTitleView;
    @NonNull
    private final CustomImageView mIconView;
    // listeners
    @Nullable
    private PrimaryClickListener mPrimaryClickListener;
    @Nullable
    private SecondaryClickListener mSecondaryClickListener;

    // runtime
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root and collects the 7 bound views into an array indexed by binding
     * position, which the private constructor unpacks.
     */
    public CardItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CardItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable slots, matching the ids 0 to 7 used with
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 8
            , (LinearLayout) bindings[1]
            , (CustomTextView) bindings[4]
            , (RelativeLayout) bindings[5]
            , (CustomTextView) bindings[2]
            );
        // Each mapped view's tag is cleared; setRootTag then attaches this binding to the root
        // view.
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.mCardView = (CardView) bindings[0];
        this.mCardView.setTag(null);
        this.mTitleView = (CustomTextView) bindings[3];
        this.mTitleView.setTag(null);
        this.mIconView = (CustomImageView) bindings[6];
        this.mIconView.setTag(null);
        this.headerLayout.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        // Schedules the first pass with everything dirty, so the views are filled even before a
        // presenter is set, using the null-derived defaults.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own flags are checked, since it holds no child bindings.
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: 0x200 is part of every mask in executeBindings, so every
            // value is recomputed whichever field bits were set before.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * fieldId 0 is the id the data binding library uses for a change to the whole observable,
     * which is what ObservableField.set reports. Any other id returns false, so no rebind is
     * requested. The seven methods below follow the same pattern, each with its own bit.
     */
    private boolean onChangePresenterIconRes(ObservableField<Integer> PresenterIconRes, int fieldId) {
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
    private boolean onChangePresenterAvatarLetter(ObservableField<String> PresenterAvatarLetter, int fieldId) {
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
    private boolean onChangePresenterLoaded(ObservableField<Boolean> PresenterLoaded, int fieldId) {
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
    private boolean onChangePresenterDisplayName(ObservableField<String> PresenterDisplayName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangePresenterTextColor(ObservableField<Integer> PresenterTextColor, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x20 gates both the read of presenter.alpha and the later container.setAlpha call.
     */
    private boolean onChangePresenterAlpha(ObservableField<Float> PresenterAlpha, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangePresenterBankInfo(ObservableField<String> PresenterBankInfo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangePresenterInitial(ObservableField<String> PresenterInitial, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings. Returning true
        // tells the base class that a rebind is needed; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangePresenterIconRes((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangePresenterAvatarLetter((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangePresenterLoaded((ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onChangePresenterDisplayName((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangePresenterTextColor((ObservableField<Integer>) object, fieldId);
            case 5 :
                return onChangePresenterAlpha((ObservableField<Float>) object, fieldId);
            case 6 :
                return onChangePresenterBankInfo((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangePresenterInitial((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Stores the new presenter without touching the old registrations. Bit 0x100 makes
     * executeBindings re-read every presenter field, and because it then calls updateRegistration
     * for every slot, the change listeners move from the old presenter's fields to the new ones.
     */
    public void setPresenter(@Nullable BeneficiaryItemViewModel Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Reports the change under 28, the same id that setVariable accepts for this variable.
        notifyPropertyChanged(28);
        // The rebind is only requested here, so several setter calls in a row can be handled by a
        // single executeBindings pass.
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (28 == variableId) {
            setPresenter((BeneficiaryItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a field change that arrives while
        // the views are being updated sets fresh bits and leads to another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float androidxDatabindingViewDataBindingSafeUnboxPresenterAlphaFloat = 0.0f;
        ObservableField<String> presenterInitial = null;
        Integer presenterTextColorInt = null;
        ObservableField<Integer> presenterIconRes = null;
        int androidxDatabindingViewDataBindingSafeUnboxPresenterTextColorInt = 0;
        String presenterBankInfoJavaLangStringNull = null;
        Integer presenterIconResInt = null;
        Float presenterAlphaFloat = null;
        ObservableField<String> presenterBankInfo = null;
        ObservableField<String> presenterAvatarLetter = null;
        SecondaryClickListener presenterOnSelectClickAndroidViewViewOnClickListener = null;
        String presenterAvatarLetterJavaLangStringNull = null;
        PrimaryClickListener presenterOnToggleClickAndroidViewViewOnClickListener = null;
        String presenterInitialJavaLangStringNull = null;
        ObservableField<Boolean> presenterLoaded = null;
        ObservableField<Float> presenterAlpha = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxPresenterLoadedBoolean = false;
        String presenterDisplayNameJavaLangStringNull = null;
        ObservableField<Integer> presenterTextColor = null;
        Boolean presenterLoadedBoolean = null;
        // The presenter is read once into a local, so the whole pass works with one instance even
        // if setPresenter runs in the meantime.
        BeneficiaryItemViewModel presenter = this.presenter;
        ObservableField<String> presenterDisplayName = null;

        // 0x3ff is the union of all ten flag bits, and each inner block reads only the values
        // whose mask meets dirtyFlags. Example: if only displayName changed, dirtyFlags is 0x8, so
        // only the 0x308 block runs and only valueText is updated afterwards.
        if ((dirtyFlags & 0x3ffL) != 0) {


                // The click handlers depend only on which presenter is set, so they are rebuilt
                // just for 0x100 or 0x200. With a null presenter both stay null.
                if ((dirtyFlags & 0x300L) != 0) {


                        if (presenter != null) {
                            // read presenter::onSelectClick
                            presenterOnSelectClickAndroidViewViewOnClickListener = (mSecondaryClickListener == null) ? (mSecondaryClickListener = new SecondaryClickListener()) : mSecondaryClickListener;
                            // withHandler points the shared stub at the current presenter and
                            // returns the stub itself, because the presenter is non-null here.
                            presenterOnSelectClickAndroidViewViewOnClickListener = presenterOnSelectClickAndroidViewViewOnClickListener.withHandler(presenter);
                        }
                        if (presenter != null) {
                            // read presenter::onToggleClick
                            presenterOnToggleClickAndroidViewViewOnClickListener = (mPrimaryClickListener == null) ? (mPrimaryClickListener = new PrimaryClickListener()) : mPrimaryClickListener;
                            presenterOnToggleClickAndroidViewViewOnClickListener = presenterOnToggleClickAndroidViewViewOnClickListener.withHandler(presenter);
                        }
                }
                if ((dirtyFlags & 0x301L) != 0) {
                        if (presenter != null) {
                            // read presenter.iconRes
                            presenterIconRes = presenter.iconRes;
                        }
                    // Runs even when the presenter is null: registering null in slot 0 drops any
                    // listener left on the previous presenter's field.
                    updateRegistration(0, presenterIconRes);


                        // read presenter.iconRes.get()
                        presenterIconResInt = presenterIconRes != null ? presenterIconRes.get() : null;
                }
                if ((dirtyFlags & 0x302L) != 0) {
                        if (presenter != null) {
                            // read presenter.avatarLetter
                            presenterAvatarLetter = presenter.avatarLetter;
                        }
                    updateRegistration(1, presenterAvatarLetter);


                        // read presenter.avatarLetter.get()
                        presenterAvatarLetterJavaLangStringNull = presenterAvatarLetter != null ? presenterAvatarLetter.get() : null;
                }
                if ((dirtyFlags & 0x304L) != 0) {
                        if (presenter != null) {
                            // read presenter.loaded
                            presenterLoaded = presenter.loaded;
                        }
                    updateRegistration(2, presenterLoaded);


                        // read presenter.loaded.get()
                        presenterLoadedBoolean = presenterLoaded != null ? presenterLoaded.get() : null;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(presenter.loaded.get())
                    androidxDatabindingViewDataBindingSafeUnboxPresenterLoadedBoolean = ViewDataBinding.safeUnbox(presenterLoadedBoolean);
                }
                if ((dirtyFlags & 0x308L) != 0) {
                        if (presenter != null) {
                            // read presenter.displayName
                            presenterDisplayName = presenter.displayName;
                        }
                    updateRegistration(3, presenterDisplayName);


                        // read presenter.displayName.get()
                        presenterDisplayNameJavaLangStringNull = presenterDisplayName != null ? presenterDisplayName.get() : null;
                }
                if ((dirtyFlags & 0x310L) != 0) {
                        if (presenter != null) {
                            // read presenter.textColor
                            presenterTextColor = presenter.textColor;
                        }
                    updateRegistration(4, presenterTextColor);


                        // read presenter.textColor.get()
                        presenterTextColorInt = presenterTextColor != null ? presenterTextColor.get() : null;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(presenter.textColor.get())
                    androidxDatabindingViewDataBindingSafeUnboxPresenterTextColorInt = ViewDataBinding.safeUnbox(presenterTextColorInt);
                }
                if ((dirtyFlags & 0x320L) != 0) {
                        if (presenter != null) {
                            // read presenter.alpha
                            presenterAlpha = presenter.alpha;
                        }
                    updateRegistration(5, presenterAlpha);


                        // read presenter.alpha.get()
                        presenterAlphaFloat = presenterAlpha != null ? presenterAlpha.get() : null;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(presenter.alpha.get())
                    androidxDatabindingViewDataBindingSafeUnboxPresenterAlphaFloat = ViewDataBinding.safeUnbox(presenterAlphaFloat);
                }
                if ((dirtyFlags & 0x340L) != 0) {
                        if (presenter != null) {
                            // read presenter.bankInfo
                            presenterBankInfo = presenter.bankInfo;
                        }
                    updateRegistration(6, presenterBankInfo);


                        // read presenter.bankInfo.get()
                        presenterBankInfoJavaLangStringNull = presenterBankInfo != null ? presenterBankInfo.get() : null;
                }
                if ((dirtyFlags & 0x380L) != 0) {
                        if (presenter != null) {
                            // read presenter.initial
                            presenterInitial = presenter.initial;
                        }
                    updateRegistration(7, presenterInitial);


                        // read presenter.initial.get()
                        presenterInitialJavaLangStringNull = presenterInitial != null ? presenterInitial.get() : null;
                }
        }
        // The view updates come after all the reads, and each one uses the same mask as its read
        // block, so a view is touched only when its value was just recomputed.
        if ((dirtyFlags & 0x304L) != 0) {

            ViewBindings.simulateTouches(this.container, androidxDatabindingViewDataBindingSafeUnboxPresenterLoadedBoolean);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            // View.setAlpha exists from API 11
            if (ViewDataBinding.getBuildSdkInt() >= 11) {

                this.container.setAlpha(androidxDatabindingViewDataBindingSafeUnboxPresenterAlphaFloat);
            }
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // A null listener here clears a handler left from a previous presenter, for both the
            // container and the header.
            this.container.setOnClickListener(presenterOnSelectClickAndroidViewViewOnClickListener);
            this.headerLayout.setOnClickListener(presenterOnToggleClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            TextViewBindings.setTextIfChanged(this.titleText, presenterInitialJavaLangStringNull);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // titleText is bound twice: its text comes from initial and its background from
            // avatarLetter, each gated by its own bit.
            ViewBindings.setBackgroundColorHex(this.titleText, presenterAvatarLetterJavaLangStringNull);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            TextViewBindings.setTextIfChanged(this.mTitleView, presenterBankInfoJavaLangStringNull);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // iconRes is passed still boxed, so a null field or presenter reaches the helper as
            // null rather than 0.
            ImageBindings.setImageResourceOrClear(this.mIconView, presenterIconResInt);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            ViewBindings.setBackgroundColorRes(this.headerLayout, androidxDatabindingViewDataBindingSafeUnboxPresenterTextColorInt);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            TextViewBindings.setTextIfChanged(this.valueText, presenterDisplayNameJavaLangStringNull);
        }
    }
    // Listener Stub Implementations
    public static class SecondaryClickListener implements View.OnClickListener {
        /**
         * The presenter that taps are forwarded to; it is set by withHandler and kept until the
         * next call.
         */
        private BeneficiaryItemViewModel value;
        public SecondaryClickListener withHandler(BeneficiaryItemViewModel value) {

            this.value = value;
            // Returning null for a null presenter means the caller's setOnClickListener receives
            // null and click handling is removed.
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {

            // Expects value to be non-null; the binding only installs this stub right after
            // withHandler received a non-null presenter.
            this.value.onSelectClick(arg0);
        }
    }
    /**
     * Same shape as SecondaryClickListener, but installed on headerLayout and forwarding taps to
     * onToggleClick.
     */
    public static class PrimaryClickListener implements View.OnClickListener {
        private BeneficiaryItemViewModel value;
        public PrimaryClickListener withHandler(BeneficiaryItemViewModel value) {

            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {

            this.value.onToggleClick(arg0);
        }
    }
}
