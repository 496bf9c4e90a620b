/*
 * Binds a ContactChannelViewModel to a group of three radio options. Seven ObservableFields on the
 * view model drive each option's link text and visibility and the group's checked-change listener.
 * Each observable is registered under a local id 0–6 when it is read, and a change reported to
 * onFieldChange sets that field's dirty bit. setViewModel and invalidateAll set bits 0x80 and
 * 0x100. executeBindings copies and clears the bits under the lock, then re-reads, re-registers
 * and pushes to its view through ViewBindings each field whose mask intersects them; email feeds
 * firstRadio, mobile secondRadio and WhatsApp thirdRadio.
 */
package app.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding2.ViewBindings;
import app.common.ContactChannelViewModel;
import com.evvato.amxremit.BR;

public class RadioOptionsBinding extends RadioGroupBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null means no views are looked up by id; mapBindings fills the array from binding tags
        // alone.
        sViewsWithIds = null;
    }
    // views
    private final RadioGroup mboundView1;

    /**
     * Bits 0x1–0x40 each track one observable field (local ids 0–6), 0x80 the view model reference
     * and 0x100 a full rebind; -1 starts with every bit set.
     */
    private long mDirtyFlags = -1L;

    public RadioOptionsBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 is the root container, 1 the RadioGroup kept in this class, and 2–4 the
        // three RadioButtons passed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RadioOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 equals the count of local field ids, 0 through 6, that onFieldChange dispatches.
        super(bindingComponent, root, 7
                , (RadioButton) bindings[4]
                , (RadioButton) bindings[3]
                , (LinearLayout) bindings[0]
                , (RadioButton) bindings[2]
        );
        this.firstRadio.setTag(null);
        this.mboundView1 = (RadioGroup) bindings[1];
        this.mboundView1.setTag(null);
        this.secondRadio.setTag(null);
        this.container.setTag(null);
        this.thirdRadio.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x100, which every per-field mask in executeBindings
                // includes, so all seven fields are re-read on the next pass.
                mDirtyFlags = 0x100L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration when the observable was read in
        // executeBindings; an unknown id marks nothing and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMobileText((ObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelEmailText((ObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelMobileVisible((ObservableField) object, fieldId);
            case 3 :
                return onChangeViewModelWhatsAppVisible((ObservableField) object, fieldId);
            case 4 :
                return onChangeViewModelWhatsAppText((ObservableField) object, fieldId);
            case 5 :
                return onChangeViewModelEmailVisible((ObservableField) object, fieldId);
            case 6 :
                return onChangeViewModelCheckedChangeListener((ObservableField) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all, a whole-value change of the ObservableField, marks the field dirty; any other
     * property id is ignored and returns false. The six handlers below keep the same rule, each
     * setting its own bit.
     */
    private boolean onChangeViewModelMobileText(ObservableField object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmailText(ObservableField object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMobileVisible(ObservableField object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWhatsAppVisible(ObservableField object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWhatsAppText(ObservableField object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmailVisible(ObservableField object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 drives only the RadioGroup's checked-change listener, not any RadioButton.
     */
    private boolean onChangeViewModelCheckedChangeListener(ObservableField object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 28 is the same id notified in setViewModel; other ids return false so the caller
        // knows the variable is not handled here.
        if (28 == variableId) {
            setViewModel((ContactChannelViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ContactChannelViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is part of every per-field mask, so a new view model re-reads all seven
            // observables and moves each registration onto the new model's fields.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy then clear under the lock; a field change arriving during this pass sets a new
            // bit and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        SpannableString viewModelMobileText = null;
        boolean viewModelWhatsAppVisibleBoolean = false;
        boolean viewModelEmailVisibleBoolean = false;
        RadioGroup.OnCheckedChangeListener viewModelCheckedChangeListener = null;
        boolean viewModelMobileVisibleBoolean = false;
        SpannableString viewModelEmailText = null;
        SpannableString viewModelWhatsAppText = null;
        Boolean viewModelWhatsAppVisible = null;
        ObservableField<SpannableString> viewModelMobileText1 = null;
        Boolean viewModelEmailVisible = null;
        ContactChannelViewModel viewModel = this.viewModel;
        ObservableField<Boolean> viewModelMobileVisible = null;
        ObservableField<Boolean> viewModelWhatsAppVisible1 = null;
        ObservableField<SpannableString> viewModelEmailText1 = null;
        Boolean viewModelMobileVisible1 = null;
        ObservableField<SpannableString> viewModelWhatsAppText1 = null;
        ObservableField<Boolean> viewModelEmailVisible1 = null;
        ObservableField<RadioGroup.OnCheckedChangeListener> viewModelCheckedChangeListener1 = null;

        // 0x1ff is the union of all nine bits, so every read is skipped when nothing is dirty.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Mask 0x181 is mobileText's own bit 0x1 plus the view model bit 0x80 and the
            // full-rebind bit 0x100. For example, dirty bits 0x1 from a mobileText change pass
            // here but fail 0x182 and every other per-field mask, so only secondRadio's text is
            // updated.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mobileText
                        viewModelMobileText1 = viewModel.mobileText;
                    }
                    // Registering under id 0 routes this observable's changes to
                    // onChangeViewModelMobileText; passing null when the view model is null drops
                    // the earlier registration.
                    updateRegistration(0, viewModelMobileText1);


                    if (viewModelMobileText1 != null) {
                        // read viewModel.mobileText.get()
                        viewModelMobileText = viewModelMobileText1.get();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emailText
                        viewModelEmailText1 = viewModel.emailText;
                    }
                    updateRegistration(1, viewModelEmailText1);


                    if (viewModelEmailText1 != null) {
                        // read viewModel.emailText.get()
                        viewModelEmailText = viewModelEmailText1.get();
                    }
            }
            // safeUnbox turns a null Boolean into false, so a missing view model, field or value
            // yields false for secondRadio's visibility; the two other visibility blocks behave
            // the same way.
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mobileVisible
                        viewModelMobileVisible = viewModel.mobileVisible;
                    }
                    updateRegistration(2, viewModelMobileVisible);


                    if (viewModelMobileVisible != null) {
                        // read viewModel.mobileVisible.get()
                        viewModelMobileVisible1 = viewModelMobileVisible.get();
                    }


                    // read safeUnbox(viewModel.mobileVisible.get())
                    viewModelMobileVisibleBoolean = ViewDataBinding.safeUnbox(viewModelMobileVisible1);
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.whatsAppVisible
                        viewModelWhatsAppVisible1 = viewModel.whatsAppVisible;
                    }
                    updateRegistration(3, viewModelWhatsAppVisible1);


                    if (viewModelWhatsAppVisible1 != null) {
                        // read viewModel.whatsAppVisible.get()
                        viewModelWhatsAppVisible = viewModelWhatsAppVisible1.get();
                    }


                    // read safeUnbox(viewModel.whatsAppVisible.get())
                    viewModelWhatsAppVisibleBoolean = ViewDataBinding.safeUnbox(viewModelWhatsAppVisible);
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.whatsAppText
                        viewModelWhatsAppText1 = viewModel.whatsAppText;
                    }
                    updateRegistration(4, viewModelWhatsAppText1);


                    if (viewModelWhatsAppText1 != null) {
                        // read viewModel.whatsAppText.get()
                        viewModelWhatsAppText = viewModelWhatsAppText1.get();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emailVisible
                        viewModelEmailVisible1 = viewModel.emailVisible;
                    }
                    updateRegistration(5, viewModelEmailVisible1);


                    if (viewModelEmailVisible1 != null) {
                        // read viewModel.emailVisible.get()
                        viewModelEmailVisible = viewModelEmailVisible1.get();
                    }


                    // read safeUnbox(viewModel.emailVisible.get())
                    viewModelEmailVisibleBoolean = ViewDataBinding.safeUnbox(viewModelEmailVisible);
            }
            // When the view model, the field or its value is null, null is passed on to
            // setCheckedChangeListener for the group.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.checkedChangeListener
                        viewModelCheckedChangeListener1 = viewModel.checkedChangeListener;
                    }
                    updateRegistration(6, viewModelCheckedChangeListener1);


                    if (viewModelCheckedChangeListener1 != null) {
                        // read viewModel.checkedChangeListener.get()
                        viewModelCheckedChangeListener = viewModelCheckedChangeListener1.get();
                    }
            }
        }
        // View updates run after all reads and reuse the same masks, so each setter fires only
        // when its own field, the view model or a full rebind is dirty; this one follows
        // emailVisible (0x20).
        if ((dirtyFlags & 0x1a0L) != 0) {
            ViewBindings.setVisibleOrGone(this.firstRadio, viewModelEmailVisibleBoolean);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            ViewBindings.setLinkText(this.firstRadio, viewModelEmailText);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            // The listener is applied to the RadioGroup from slot 1 rather than to any of the
            // buttons.
            ViewBindings.setCheckedChangeListener(this.mboundView1, viewModelCheckedChangeListener);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            ViewBindings.setVisibleOrGone(this.secondRadio, viewModelMobileVisibleBoolean);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            ViewBindings.setLinkText(this.secondRadio, viewModelMobileText);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            ViewBindings.setVisibleOrGone(this.thirdRadio, viewModelWhatsAppVisibleBoolean);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            ViewBindings.setLinkText(this.thirdRadio, viewModelWhatsAppText);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.mobileText
        flag 1 (0x2L): viewModel.emailText
        flag 2 (0x4L): viewModel.mobileVisible
        flag 3 (0x8L): viewModel.whatsAppVisible
        flag 4 (0x10L): viewModel.whatsAppText
        flag 5 (0x20L): viewModel.emailVisible
        flag 6 (0x40L): viewModel.checkedChangeListener
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
