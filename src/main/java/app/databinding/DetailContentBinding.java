/*
 * Binds a bank branch view model to an expandable detail card. Ten observables on the model feed
 * text views, an icon, and the visibility of two dividers and the footer, while two click
 * listeners forward taps to the model's branch and expand handlers. Each observable owns one local
 * field id and one dirty bit, 0x1 through 0x200; the model itself owns 0x400, and a full
 * invalidation owns 0x800. Setters and observable callbacks only raise bits and request a rebind.
 * executeBindings then reads and clears the bits, re-registers and reads only the observables
 * whose own bit, 0x400 or 0x800 is set, and updates only the matching views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.evvato.amxremit.widgets.CustomTextView;

public class DetailContentBinding extends ButtonImageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout topLayout;
    @NonNull
    private final CustomTextView titleView;
    @NonNull
    private final CustomTextView priceView;
    @NonNull
    private final CustomTextView originView;
    @NonNull
    private final CustomTextView subtitleView;
    @NonNull
    private final View dividerOne;
    @NonNull
    private final CustomTextView nameView;
    @NonNull
    private final RelativeLayout cardView;
    @NonNull
    private final CustomTextView valueView;
    @NonNull
    private final View dividerTwo;
    @NonNull
    private final LinearLayout footerLayout;
    @NonNull
    private final CustomTextView footerTitle;
    @NonNull
    private final CustomTextView footerValue;
    // variables
    @Nullable
    private FirstClickListener mFirstListener;
    @Nullable
    private SecondClickListener mSecondListener;

    public DetailContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen views are collected from the tagged layout: root, action button, name, card,
        // value, close icon, second divider, footer, footer title and footer value at indexes 0 to
        // 9, then title, price, origin, subtitle and first divider at 10 to 14.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DetailContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent keeps the action button (index 1) and the close icon (index 5) as its own
        // fields. The 10 reserves one observable slot for each model field read in
        // executeBindings, local ids 0 through 9.
        super(bindingComponent, root, 10
            , (com.evvato.amxremit.widgets.CustomButton) bindings[1]
            , (com.evvato.amxremit.widgets.CustomImageView) bindings[5]
        );
        // These two parent fields are assigned by the super call, so their tags can be cleared
        // here before this class's own views are cast.
        this.actionButton.setTag(null);
        this.closeIcon.setTag(null);
        this.topLayout = (LinearLayout) bindings[0];
        this.topLayout.setTag(null);
        this.titleView = (CustomTextView) bindings[10];
        this.titleView.setTag(null);
        this.priceView = (CustomTextView) bindings[11];
        this.priceView.setTag(null);
        this.originView = (CustomTextView) bindings[12];
        this.originView.setTag(null);
        this.subtitleView = (CustomTextView) bindings[13];
        this.subtitleView.setTag(null);
        this.dividerOne = (View) bindings[14];
        this.dividerOne.setTag(null);
        this.nameView = (CustomTextView) bindings[2];
        this.nameView.setTag(null);
        this.cardView = (RelativeLayout) bindings[3];
        this.cardView.setTag(null);
        this.valueView = (CustomTextView) bindings[4];
        this.valueView.setTag(null);
        this.dividerTwo = (View) bindings[6];
        this.dividerTwo.setTag(null);
        this.footerLayout = (LinearLayout) bindings[7];
        this.footerLayout.setTag(null);
        this.footerTitle = (CustomTextView) bindings[8];
        this.footerTitle.setTag(null);
        this.footerValue = (CustomTextView) bindings[9];
        this.footerValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Each mask in executeBindings is 0xc00 plus at most one field bit, so 0x800 alone
                // satisfies every one and this single assignment refreshes all views.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 28 is the only id this binding accepts; anything else returns false without touching the
        // model.
        if (28 == variableId) {
            setDetail((app.bank.branch.BranchItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDetail(@Nullable app.bank.branch.BranchItemViewModel Detail) {
        // The detail field belongs to the parent binding and is set before bit 0x400 is raised, so
        // the pass that sees the bit reads the new model.
        this.detail = Detail;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch index is the slot given to updateRegistration: 0 expanded, 1 ifscCode, 2
        // cityName, 3 stateName, 4 branchFullName, 5 swift, 6 districtName, 7 bankBranchId, 8
        // routingNumber, 9 dropDownIcon; each slot goes to the handler whose bit matches that
        // field in the flag table.
        switch (localFieldId) {
            case 0 :
                return onChangeStatus((ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeAmount((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeHeader((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeBadge((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeCaption((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeSubtitle((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeDetail((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeFooter((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeNote((ObservableField<String>) object, fieldId);
            case 9 :
                return onChangeIcon((ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStatus(ObservableField<java.lang.Boolean> Status, int fieldId) {
        switch (fieldId) {
            // Only field id 0, the whole-value change an ObservableField reports on set, raises
            // bit 0x1 for expanded; other ids return false and schedule nothing.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same pattern with bit 0x2 for ifscCode; each following handler raises the next power of two,
     * up to 0x200 for dropDownIcon.
     */
    private boolean onChangeAmount(ObservableField<String> Amount, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeHeader(ObservableField<String> Header, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeBadge(ObservableField<String> Badge, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCaption(ObservableField<String> Caption, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSubtitle(ObservableField<String> Subtitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeDetail(ObservableField<String> Detail, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeFooter(ObservableField<String> Footer, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeNote(ObservableField<String> Note, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIcon(ObservableField<java.lang.Integer> Icon, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Bit 0x200 is tested only inside mask 0xe00, so an icon change redraws just
                    // the close icon.
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock lets any change raised during this pass set
            // fresh bits and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.bank.branch.BranchItemViewModel detail = this.detail;

        boolean detailStatusGet = false;
        boolean detailStatusNotGet = false;
        android.view.View.OnClickListener detailBranchCallback = null;
        android.view.View.OnClickListener detailExpandCallback = null;
        java.lang.Integer detailIconGet = null;
        java.lang.String detailAmountGet = null;
        java.lang.String detailHeaderGet = null;
        java.lang.String detailBadgeGet = null;
        java.lang.String detailCaptionGet = null;
        java.lang.String detailSubtitleGet = null;
        java.lang.String detailDetailGet = null;
        java.lang.String detailFooterGet = null;
        java.lang.String detailNoteGet = null;
        ObservableField<java.lang.Boolean> detailStatus = null;
        ObservableField<String> detailAmount = null;
        ObservableField<String> detailHeader = null;
        ObservableField<String> detailBadge = null;
        ObservableField<String> detailCaption = null;
        ObservableField<String> detailSubtitle = null;
        ObservableField<String> detailDetail = null;
        ObservableField<String> detailFooter = null;
        ObservableField<String> detailNote = null;
        ObservableField<java.lang.Integer> detailIcon = null;

        // 0xfff covers every defined bit, so this block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0xfffL) != 0) {

                // Listeners are rebound only when the model itself or a full refresh is pending; a
                // change to a single field never swaps them.
                if (((dirtyFlags & 0xc00L) != 0) && (detail != null)) {
                    // detail::onBranchClicked
                    if (mFirstListener == null) {
                        mFirstListener = new FirstClickListener();
                    }
                    // Both listener instances are created once and reused; bind points each at the
                    // current model, and the results are applied to the views after the batch.
                    detailBranchCallback = mFirstListener.bind(detail);
                    // detail::onExpandClicked
                    if (mSecondListener == null) {
                        mSecondListener = new SecondClickListener();
                    }
                    detailExpandCallback = mSecondListener.bind(detail);
                }
                // Mask 0xc01 is the expanded bit plus the model and full-refresh bits. Each block
                // below follows the same shape with its own field bit, for example 0xc04 for
                // cityName.
                if ((dirtyFlags & 0xc01L) != 0) {

                        if (detail != null) {
                            // read detail.expanded
                            detailStatus = detail.expanded;
                        }
                        // Registering slot 0 even when detailStatus is null removes the listener
                        // from a previous model's expanded field.
                        updateRegistration(0, detailStatus);


                        // read androidx.databinding.ViewDataBinding.safeUnbox(detail.expanded.get())
                        detailStatusGet = androidx.databinding.ViewDataBinding.safeUnbox(detailStatus != null ? detailStatus.get() : null);
                        // read androidx.databinding.ViewDataBinding.safeUnbox(!detail.expanded.get())
                        detailStatusNotGet = androidx.databinding.ViewDataBinding.safeUnbox(!detailStatusGet);
                }
                if ((dirtyFlags & 0xc02L) != 0) {

                        if (detail != null) {
                            // read detail.ifscCode
                            detailAmount = detail.ifscCode;
                        }
                        updateRegistration(1, detailAmount);


                        if (detailAmount != null) {
                            // read detail.ifscCode.get()
                            detailAmountGet = detailAmount.get();
                        }
                }
                if ((dirtyFlags & 0xc04L) != 0) {

                        if (detail != null) {
                            // read detail.cityName
                            detailHeader = detail.cityName;
                        }
                        updateRegistration(2, detailHeader);


                        if (detailHeader != null) {
                            // read detail.cityName.get()
                            detailHeaderGet = detailHeader.get();
                        }
                }
                if ((dirtyFlags & 0xc08L) != 0) {

                        if (detail != null) {
                            // read detail.stateName
                            detailBadge = detail.stateName;
                        }
                        updateRegistration(3, detailBadge);


                        if (detailBadge != null) {
                            // read detail.stateName.get()
                            detailBadgeGet = detailBadge.get();
                        }
                }
                if ((dirtyFlags & 0xc10L) != 0) {

                        if (detail != null) {
                            // read detail.branchFullName
                            detailCaption = detail.branchFullName;
                        }
                        updateRegistration(4, detailCaption);


                        if (detailCaption != null) {
                            // read detail.branchFullName.get()
                            detailCaptionGet = detailCaption.get();
                        }
                }
                if ((dirtyFlags & 0xc20L) != 0) {

                        if (detail != null) {
                            // read detail.swift
                            detailSubtitle = detail.swift;
                        }
                        updateRegistration(5, detailSubtitle);


                        if (detailSubtitle != null) {
                            // read detail.swift.get()
                            detailSubtitleGet = detailSubtitle.get();
                        }
                }
                if ((dirtyFlags & 0xc40L) != 0) {

                        if (detail != null) {
                            // read detail.districtName
                            detailDetail = detail.districtName;
                        }
                        updateRegistration(6, detailDetail);


                        if (detailDetail != null) {
                            // read detail.districtName.get()
                            detailDetailGet = detailDetail.get();
                        }
                }
                if ((dirtyFlags & 0xc80L) != 0) {

                        if (detail != null) {
                            // read detail.bankBranchId
                            detailFooter = detail.bankBranchId;
                        }
                        updateRegistration(7, detailFooter);


                        if (detailFooter != null) {
                            // read detail.bankBranchId.get()
                            detailFooterGet = detailFooter.get();
                        }
                }
                // 0xd00 is 0xc00 plus bit 0x100 for routingNumber, and 0xe00 below adds 0x200 for
                // dropDownIcon; they look different only because those bits share a hex digit with
                // 0xc00.
                if ((dirtyFlags & 0xd00L) != 0) {

                        if (detail != null) {
                            // read detail.routingNumber
                            detailNote = detail.routingNumber;
                        }
                        updateRegistration(8, detailNote);


                        if (detailNote != null) {
                            // read detail.routingNumber.get()
                            detailNoteGet = detailNote.get();
                        }
                }
                if ((dirtyFlags & 0xe00L) != 0) {

                        if (detail != null) {
                            // read detail.dropDownIcon
                            detailIcon = detail.dropDownIcon;
                        }
                        updateRegistration(9, detailIcon);


                        if (detailIcon != null) {
                            // read detail.dropDownIcon.get()
                            detailIconGet = detailIcon.get();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0xc00L) != 0) {

            // Runs only when the model or a full refresh is pending; with a null model the
            // callbacks stay null, so all three views lose their click listeners.
            this.actionButton.setOnClickListener(detailBranchCallback);
            // The name text and the whole card share one expand listener, so tapping either calls
            // onExpandClicked.
            this.nameView.setOnClickListener(detailExpandCallback);
            this.cardView.setOnClickListener(detailExpandCallback);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            // The close icon receives the model's dropDownIcon value, which may be null.
            app.binding2.ImageBindings.setImageResourceOrClear(this.closeIcon, detailIconGet);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            // Text views are fed as follows: titleView ifscCode, priceView swift, originView
            // routingNumber, subtitleView cityName.
            app.binding.TextViewBindings.setTextIfChanged(this.titleView, detailAmountGet);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            app.binding.TextViewBindings.setTextIfChanged(this.priceView, detailSubtitleGet);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            app.binding.TextViewBindings.setTextIfChanged(this.originView, detailNoteGet);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            app.binding.TextViewBindings.setTextIfChanged(this.subtitleView, detailHeaderGet);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            // dividerOne and footerLayout take expanded, while dividerTwo takes its negation, so
            // the two dividers always receive opposite values.
            app.binding2.ViewBindings.setVisibleOrGone(this.dividerOne, detailStatusGet);
            app.binding2.ViewBindings.setVisibleOrGone(this.dividerTwo, detailStatusNotGet);
            app.binding2.ViewBindings.setVisibleOrGone(this.footerLayout, detailStatusGet);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            // nameView shows branchFullName and valueView shows stateName; footerTitle and
            // footerValue below show districtName and bankBranchId.
            app.binding.TextViewBindings.setTextIfChanged(this.nameView, detailCaptionGet);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            app.binding.TextViewBindings.setTextIfChanged(this.valueView, detailBadgeGet);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            app.binding.TextViewBindings.setTextIfChanged(this.footerTitle, detailDetailGet);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            app.binding.TextViewBindings.setTextIfChanged(this.footerValue, detailFooterGet);
        }
    }
    // Listener Stub Implementations
    public static class FirstClickListener implements android.view.View.OnClickListener{
        @Nullable
        private app.bank.branch.BranchItemViewModel value;

        public FirstClickListener bind(@Nullable app.bank.branch.BranchItemViewModel value) {
            this.value = value;
            // A null model yields a null listener, which clears the click handler on whatever view
            // it is set on.
            return this.value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the tapped view to the model's branch handler; the action button is the only
            // view given this listener.
            value.onBranchClicked(arg0);
        }
    }
    public static class SecondClickListener implements android.view.View.OnClickListener{
        @Nullable
        private app.bank.branch.BranchItemViewModel value;

        public SecondClickListener bind(@Nullable app.bank.branch.BranchItemViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the tapped view to the model's expand handler; the same instance serves both
            // nameView and cardView.
            value.onExpandClicked(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detail.expanded
        flag 1 (0x2L): detail.ifscCode
        flag 2 (0x4L): detail.cityName
        flag 3 (0x8L): detail.stateName
        flag 4 (0x10L): detail.branchFullName
        flag 5 (0x20L): detail.swift
        flag 6 (0x40L): detail.districtName
        flag 7 (0x80L): detail.bankBranchId
        flag 8 (0x100L): detail.routingNumber
        flag 9 (0x200L): detail.dropDownIcon
        flag 10 (0x400L): detail
        flag 11 (0x800L): null
    flag mapping end*/
}
