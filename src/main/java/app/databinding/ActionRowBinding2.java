/*
 * Binds a ButtonsModel to a row layout holding two CustomButtons, three text views, an icon image
 * and three LinearLayouts. Each observable field of the model is registered under a local id from
 * 0 to 6, and a change to it sets one dirty bit. setViewModel sets bit 0x80 and invalidateAll sets
 * bit 0x100, and every mask includes both bits, so either one forces a full pass. executeBindings
 * takes and clears the dirty bits under the lock, reads only the model fields whose masks match,
 * then pushes text, visibility, the image URL and click listeners to the views. Three nested
 * listener classes forward clicks to the model and are reused across rebinds.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding.TextViewBindings;
import app.binding2.ViewBindings;
import app.login.ButtonsModel;

import com.evvato.amxremit.BR;
import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomImageView;
import com.evvato.amxremit.widgets.CustomTextView;

import java.util.List;

/**
 * Extends TwoButtonBinding, which owns positiveButton, negativeButton and the viewModel field used
 * here; this class maps the remaining views and the model's fields onto them.
 */
public class ActionRowBinding2 extends TwoButtonBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    
    private final LinearLayout mContainerTop;
    private final LinearLayout mContainerBottom;
    private final CustomTextView mTitleText;
    private final CustomTextView mSubtitleText;
    private final CustomTextView mValueText;
    private final CustomImageView mIconImage;
    private final LinearLayout  mContainerFooter;
    /**
     * Bit set of pending work. Bits 0x1 to 0x40 mean one observed field changed, 0x80 means the
     * model was replaced and 0x100 means everything is stale; zero means nothing to do.
     */
    private long mDirtyFlags = -1L;

    /**
     * Created lazily on the first bind that has a non-null model, then rebound to each later model
     * instead of being allocated again.
     */
    private  app.databinding.ActionRowBinding2.PrimaryClickListener mPrimaryListener;
    private  app.databinding.ActionRowBinding2.SecondaryClickListener mSecondaryListener;
    private  app.databinding.ActionRowBinding2.TertiaryClickListener mTertiaryListener;
    
    public ActionRowBinding2(DataBindingComponent bindingComponent, View root) {
        // The layout is scanned for 9 tagged views; their array slots match the casts in the
        // private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActionRowBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 passed up is the number of observable-field slots, matching local ids 0 to 6 in
        // onFieldChange; slots 7 and 8 of the scanned array are the two buttons.
        super(bindingComponent, root, 7
            , (CustomButton) bindings[7]
            , (CustomButton) bindings[8]
            );
        // Tags that mark views for binding are cleared once each view is captured, so the tags no
        // longer hold the scan markers.
        this.positiveButton.setTag(null);
        this.negativeButton.setTag(null);
        this.mContainerTop = (LinearLayout) bindings[0];
        this.mContainerTop.setTag(null);
        this.mContainerBottom = (LinearLayout) bindings[1];
        this.mContainerBottom.setTag(null);
        this.mTitleText = (CustomTextView) bindings[2];
        this.mTitleText.setTag(null);
        this.mSubtitleText = (CustomTextView) bindings[3];
        this.mSubtitleText.setTag(null);
        this.mValueText = (CustomTextView) bindings[4];
        this.mValueText.setTag(null);
        this.mIconImage = (CustomImageView) bindings[5];
        this.mIconImage.setTag(null);
        this.mContainerFooter = (LinearLayout) bindings[6];
        this.mContainerFooter.setTag(null);
        // invalidateAll runs last, after every view field is assigned, because the rebind it
        // requests reads all of them.
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public boolean hasPendingBindings() {
        // The flags are read under the same lock that every writer uses, so a bit set on another
        // thread is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough, since 0x100 is inside every mask
                // executeBindings tests; for example 0x188 & 0x100 is nonzero, so the title is
                // refreshed too.
                mDirtyFlags = 256L;
        }
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local id is the slot given to updateRegistration in executeBindings: 0 iconUrl, 1
        // items, 2 secondaryLabel, 3 title, 4 value, 5 primaryLabel, 6 subtitle. An unknown id
        // returns false so no rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeIconUrl((ObservableField) object, fieldId);
            case 1 :
                return onChangeSubtitle((ObservableField) object, fieldId);
            case 2 :
                return onChangeValue((ObservableField) object, fieldId);
            case 3 :
                return onChangeTitle((ObservableField) object, fieldId);
            case 4 :
                return onChangeEnabled((ObservableField) object, fieldId);
            case 5 :
                return onChangeVisible((ObservableField) object, fieldId);
            case 6 :
                return onChangeLabel((ObservableField) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below reacts only when the whole field changed (BR._all), sets the one bit for
     * its local id and returns true so a rebind is requested; any other property id is ignored.
     */
    private boolean onChangeSubtitle(ObservableField ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisible(ObservableField ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeValue(ObservableField ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(ObservableField ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLabel(ObservableField ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIconUrl(ObservableField ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEnabled(ObservableField ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 28 is accepted; anything else returns false so the caller can tell the
        // variable does not belong to this layout.
        if (28 == variableId) {
            setViewModel((ButtonsModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replacing the model dirties bit 0x80, which every mask includes, so all fields are re-read
     * and re-registered against the new model.
     */
    public void setViewModel(ButtonsModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Notifies observers of this binding under the same id 28 that setVariable matches, then
        // schedules a rebind.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        ButtonsModel viewModel = null;
        // Snapshot and clear in one locked step: a field change arriving during the rest of this
        // method sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean IconUrlJavaLangObjectNull = false;
        java.lang.String IconUrlGetValue = null;
        java.lang.String SubtitleGetValue = null;
        java.lang.String ValueGetValue = null;
        java.lang.String TitleGetValue = null;
        boolean EnabledGetValueEquals0E = false;
        java.lang.String EnabledGetValue = null;
        boolean VisibleJavaLangObjectNull = false;
        boolean LabelGetValueEquals0E = false;
        java.lang.String LabelGetValue = null;
        app.databinding.ActionRowBinding2.PrimaryClickListener viewModelPrimaryAndroidViewViewOnClickListener = null;
        app.databinding.ActionRowBinding2.SecondaryClickListener viewModelSecondaryAndroidViewViewOnClickListener = null;
        app.databinding.ActionRowBinding2.TertiaryClickListener viewModelTertiaryAndroidViewViewOnClickListener = null;

        viewModel = this.viewModel;

        // 0x1ff covers all nine bits that can mark work, so an empty snapshot skips all reading of
        // the model.
        if ((dirtyFlags & 0x1ffL) != 0) {

            if ((dirtyFlags & 0x180L) != 0) {

                    // With a null model the three listener locals stay null, and the setters
                    // further down then clear the click listeners on the buttons and container.
                    if (viewModel != null) {
                        viewModelPrimaryAndroidViewViewOnClickListener = (mPrimaryListener == null) ? (mPrimaryListener = new app.databinding.ActionRowBinding2.PrimaryClickListener()) : mPrimaryListener;
                        viewModelPrimaryAndroidViewViewOnClickListener = viewModelPrimaryAndroidViewViewOnClickListener.bind(viewModel);
                        viewModelSecondaryAndroidViewViewOnClickListener = (mSecondaryListener == null) ? (mSecondaryListener = new app.databinding.ActionRowBinding2.SecondaryClickListener()) : mSecondaryListener;
                        viewModelSecondaryAndroidViewViewOnClickListener = viewModelSecondaryAndroidViewViewOnClickListener.bind(viewModel);
                        viewModelTertiaryAndroidViewViewOnClickListener = (mTertiaryListener == null) ? (mTertiaryListener = new app.databinding.ActionRowBinding2.TertiaryClickListener()) : mTertiaryListener;
                        viewModelTertiaryAndroidViewViewOnClickListener = viewModelTertiaryAndroidViewViewOnClickListener.bind(viewModel);
                    }
            }
            if ((dirtyFlags & 0x181L) != 0) {

                    ObservableField viewModelIconUrl = null;
                    if (viewModel != null) {
                        viewModelIconUrl = viewModel.iconUrl;
                    }
                    // Called even when the model or field is null, so the slot always tracks the
                    // current field; later changes to it come back through onFieldChange with
                    // local id 0.
                    updateRegistration(0, viewModelIconUrl);
                    if (viewModelIconUrl != null) {
                        IconUrlGetValue = (java.lang.String) viewModelIconUrl.get();
                    }
                    // A null URL, whether from a null model, field or value, later hides the icon;
                    // a non-null URL shows it and is passed to the image loader.
                    IconUrlJavaLangObjectNull = IconUrlGetValue == null;
                        if (IconUrlJavaLangObjectNull) {
                            dirtyFlags |= 0x4000L;
                        }
                        else {
                            dirtyFlags |= 0x2000L;
                        }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    ObservableField viewModelItems = null;
                    if (viewModel != null) {
                        viewModelItems = viewModel.items;
                    }
                    // Local id 1 watches the items list; only its null-ness is used, to show or
                    // hide the footer container.
                    updateRegistration(1, viewModelItems);
                    List VisibleGetValue = null;
                    if (viewModelItems != null) {
                        VisibleGetValue = (List) viewModelItems.get();
                    }
                    VisibleJavaLangObjectNull = VisibleGetValue == null;
                        if (VisibleJavaLangObjectNull) {
                            dirtyFlags |= 0x100000L;
                        }
                        else {
                            dirtyFlags |= 0x80000L;
                        }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    ObservableField viewModelSecondaryLabel = null;
                    if (viewModel != null) {
                        viewModelSecondaryLabel = viewModel.secondaryLabel;
                    }
                    updateRegistration(2, viewModelSecondaryLabel);
                    if (viewModelSecondaryLabel != null) {
                        EnabledGetValue = (java.lang.String) viewModelSecondaryLabel.get();
                    }
                    // Stays false for a null label, so a missing label shows the button with null
                    // text rather than hiding it.
                    if (EnabledGetValue != null) {
                        // a label of "0E" hides its button
                        EnabledGetValueEquals0E = EnabledGetValue.equals("0E");
                    }
                            // Only the boolean computed above is used further down to choose
                            // visibility and text.
                            if (EnabledGetValueEquals0E) {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x1000L;
                            }
                            else {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x800L;
                            }
            }
            // Title, value and subtitle are plain reads: a null model or field leaves the local
            // null, which is then written to the view as its text.
            if ((dirtyFlags & 0x188L) != 0) {

                    ObservableField viewModelTitle = null;
                    if (viewModel != null) {
                        viewModelTitle = viewModel.title;
                    }
                    updateRegistration(3, viewModelTitle);
                    if (viewModelTitle != null) {
                        TitleGetValue = (java.lang.String) viewModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    ObservableField viewModelValue = null;
                    if (viewModel != null) {
                        viewModelValue = viewModel.value;
                    }
                    updateRegistration(4, viewModelValue);
                    if (viewModelValue != null) {
                        ValueGetValue = (java.lang.String) viewModelValue.get();
                    }
            }
            // The primary label follows the same rule as the secondary one, but drives
            // positiveButton instead of negativeButton.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    ObservableField viewModelPrimaryLabel = null;
                    if (viewModel != null) {
                        viewModelPrimaryLabel = viewModel.primaryLabel;
                    }
                    updateRegistration(5, viewModelPrimaryLabel);
                    if (viewModelPrimaryLabel != null) {
                        LabelGetValue = (java.lang.String) viewModelPrimaryLabel.get();
                    }
                    if (LabelGetValue != null) {
                        LabelGetValueEquals0E = LabelGetValue.equals("0E");
                    }
                            if (LabelGetValueEquals0E) {
                                dirtyFlags |= 0x10000L;
                                dirtyFlags |= 0x40000L;
                            }
                            else {
                                dirtyFlags |= 0x8000L;
                                dirtyFlags |= 0x20000L;
                            }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    ObservableField viewModelSubtitle = null;
                    if (viewModel != null) {
                        viewModelSubtitle = viewModel.subtitle;
                    }
                    updateRegistration(6, viewModelSubtitle);
                    if (viewModelSubtitle != null) {
                        SubtitleGetValue = (java.lang.String) viewModelSubtitle.get();
                    }
            }
        }

        // Listeners are swapped only when the model changed or all bits were invalidated, since a
        // field change does not alter which model they call.
        if ((dirtyFlags & 0x180L) != 0) {

                this.positiveButton.setOnClickListener(viewModelPrimaryAndroidViewViewOnClickListener);
                this.negativeButton.setOnClickListener(viewModelSecondaryAndroidViewViewOnClickListener);
                this.mContainerBottom.setOnClickListener(viewModelTertiaryAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

                // A hidden button also gets empty text, so its label is cleared as well as hidden.
                // Example: primaryLabel "0E" gives GONE and "", while "OK" gives VISIBLE and "OK".
                this.positiveButton.setVisibility(LabelGetValueEquals0E?android.view.View.GONE:android.view.View.VISIBLE);
                TextViewBindings.setTextIfChanged(this.positiveButton, LabelGetValueEquals0E ? "" : LabelGetValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {

                this.negativeButton.setVisibility(EnabledGetValueEquals0E?android.view.View.GONE:android.view.View.VISIBLE);
                TextViewBindings.setTextIfChanged(this.negativeButton, EnabledGetValueEquals0E ? "" : EnabledGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {

                TextViewBindings.setTextIfChanged(this.mTitleText, TitleGetValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

                TextViewBindings.setTextIfChanged(this.mSubtitleText, SubtitleGetValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {

                TextViewBindings.setTextIfChanged(this.mValueText, ValueGetValue);
        }
        // Visibility and the image URL are updated together under bit 0x1, so a null URL both
        // hides the icon and hands null to the loader.
        if ((dirtyFlags & 0x181L) != 0) {

                this.mIconImage.setVisibility(IconUrlJavaLangObjectNull?android.view.View.GONE:android.view.View.VISIBLE);
            ViewBindings.loadImageUrl(this.mIconImage, IconUrlGetValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {

                // The footer is visible whenever the items list is non-null, even if that list is
                // empty.
                this.mContainerFooter.setVisibility(VisibleJavaLangObjectNull?android.view.View.GONE:android.view.View.VISIBLE);
        }
    }
    // Listener Stub Implementations

    public static class PrimaryClickListener implements android.view.View.OnClickListener{
        private ButtonsModel value;
        /**
         * Returning null for a null model lets the caller pass the result straight to
         * setOnClickListener and clear the listener.
         */
        public PrimaryClickListener bind(ButtonsModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // value is the model from the last bind; the listener is only attached when that model
            // was non-null.
            this.value.onPrimaryClick(arg0);
        }
    }
    public static class SecondaryClickListener implements android.view.View.OnClickListener{
        private ButtonsModel value;
        public ActionRowBinding2.SecondaryClickListener bind(ButtonsModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSecondaryClick(arg0);
        }
    }
    public static class TertiaryClickListener implements android.view.View.OnClickListener{
        private ButtonsModel value;
        public ActionRowBinding2.TertiaryClickListener bind(ButtonsModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // The tertiary listener is set on mContainerBottom rather than on a button, so a tap
            // on that container calls onContainerClick.
            this.value.onContainerClick(arg0);
        }
    }
}
