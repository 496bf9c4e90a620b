/*
 * Binds a SummaryModel to a transaction card layout, using a bitmask of dirty flags so that only
 * views whose source observable fields changed are redrawn. The constructor unpacks a 15-slot
 * array of mapped views, hands most of them to the SummaryBinding4 superclass, keeps the rest in
 * private fields and schedules a full bind. Change callbacks from the 13 watched ObservableFields
 * arrive through onFieldChange, which routes each one to a handler that raises that field's bit,
 * while setViewModel raises a separate bit for a new model. executeBindings then snapshots and
 * clears the mask, re-reads the flagged fields, re-registers their listeners, and pushes the
 * values into text, visibility, colour, drawable and click-listener setters.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding.ImageViewBindings;
import app.binding.TextViewBindings;
import app.binding2.ViewBindings;
import app.pricing.SummaryModel;

import com.evvato.amxremit.BR;
import com.evvato.amxremit.R;
import com.evvato.amxremit.widgets.CustomImageView;
import com.evvato.amxremit.widgets.CustomTextView;

public class TransactionCardBinding extends SummaryBinding4 {

    /**
     * The layout has no included sub-layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Views located only by their id, each with the slot of the bindings array it lands in (12, 13
     * and 14); mapBindings fills the lower slots itself.
     */
    private static final SparseIntArray sViewsWithIds =
          new SparseIntArray();

    /**
     * Listener objects are created on the first bind that has a non-null model and reused
     * afterwards; later binds only swap their target model through setValue.
     */
    private PrimaryClickListener mViewModelPrimaryClickListener;

    private SecondaryClickListener mViewModelSecondaryClickListener;

    /**
     * These views are not exposed by the superclass, so they are bound only here, and the
     * constructor clears the tag of each one.
     */
    private final androidx.cardview.widget.CardView cardView;

    private final RelativeLayout rowLayout;

    private final CustomImageView iconImage;

    private final CustomTextView nameText;

    private final CustomTextView dateText;

    private final CustomTextView bankText;

    /**
     * Bits 0x1 through 0x1000 stand for local fields 0 through 12 (bit = 1 << field id), 0x2000
     * marks a new view model and 0x4000 a full invalidation. The starting value -1 makes every bit
     * read as dirty until the constructor's invalidateAll replaces it with 0x4000.
     */
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.txtName, 12);
        sViewsWithIds.put(R.id.txtDate, 13);
        sViewsWithIds.put(R.id.bank, 14);
    }

    public TransactionCardBinding(final DataBindingComponent bindingComponent, final View root) {
        // mapBindings walks the root view and returns a 15-element array, and the private
        // constructor casts each element into place.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private TransactionCardBinding(final DataBindingComponent bindingComponent, final View root,
                          final Object[] bindings) {
        // The 13 passed as the local field count matches the registration ids 0 to 12 used in
        // executeBindings. The casts follow the order the superclass constructor expects, so
        // reordering them either fails a cast or hands a view to the wrong field.
        super(bindingComponent, root
            , 13
            , (RelativeLayout) bindings[14]
            , (CustomTextView) bindings[5]
            , (CustomTextView) bindings[10]
            , (CustomTextView) bindings[3]
            , (CustomTextView) bindings[9]
            , (RelativeLayout) bindings[13]
            , (RelativeLayout) bindings[12]
            , (CustomTextView) bindings[2]
            , (LinearLayout) bindings[11]
            );
        // mapBindings located these views through their tags, and clearing the tags afterwards
        // leaves the views untagged once they have been found.
        this.amountText.setTag(null);
        this.rateText.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.rowLayout = (RelativeLayout) bindings[1];
        this.rowLayout.setTag(null);
        this.iconImage = (CustomImageView) bindings[4];
        this.iconImage.setTag(null);
        this.nameText = (CustomTextView) bindings[6];
        this.nameText.setTag(null);
        this.dateText = (CustomTextView) bindings[7];
        this.dateText.setTag(null);
        this.bankText = (CustomTextView) bindings[8];
        this.bankText.setTag(null);
        this.feeText.setTag(null);
        this.totalText.setTag(null);
        this.noteText.setTag(null);
        this.container.setTag(null);
        // Attaches this binding to the root view, then invalidateAll schedules the first full bind
        // so no view is left at its layout defaults.
        setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Every onChange handler reacts only to whole-object notifications (BR._all), which an
     * ObservableField sends when its value is set. The handler ORs in its field's bit under the
     * lock and returns true so the base class schedules a rebind. Any other field id returns false
     * and changes nothing.
     */
    private boolean onChangeViewModelBank(ObservableField viewModelBank, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bank is local field 10, so 1 << 10 = 0x400.
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitle(ObservableField viewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Title is local field 4, giving 1 << 4 = 0x10, which executeBindings tests
                    // together with 0x6000 as 0x6010.
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelName(ObservableField viewModelName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Name is field 1, bit 0x2; a change here alone makes the snapshot 0x2, so
                    // only the 0x6002 blocks run.
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDate(ObservableField viewModelDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Date is field 12, the highest field bit at 0x1000, so its combined mask in
                    // executeBindings is 0x7000 and not 0x6xxx.
                    dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSubtitle(ObservableField viewModelSubtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIconVisible(ObservableField viewModelIconVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Icon visibility is field 3 and sets bit 0x8.
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLabelVisible(ObservableField viewModelLabelVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPrimaryVisible(ObservableField viewModelPrimaryVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Field 0 uses bit 0x1, which governs the container's visibility.
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIconDrawable(ObservableField viewModelIconDrawable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLabel(ObservableField viewModelLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // The label is field 6 (0x40) and its visibility is field 5 (0x20), so text
                    // and visibility update independently.
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPillColor(ObservableField viewModelPillColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDetail(ObservableField viewModelDetail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPillText(ObservableField viewModelPillText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Field 11 sets 0x800 and drives rateText's text, separately from the pill
                    // colour bit 0x80.
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is replaced, not ORed, because every test in executeBindings includes
                // 0x4000, so this single bit forces all views to rebind.
                dirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index that executeBindings passed to updateRegistration. Ids 0 to 12
        // each map to one handler, and any other id falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPrimaryVisible((ObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelName((ObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelSubtitle((ObservableField) object, fieldId);
            case 3 :
                return onChangeViewModelIconVisible((ObservableField) object, fieldId);
            case 4 :
                return onChangeViewModelTitle((ObservableField) object, fieldId);
            case 5 :
                return onChangeViewModelLabelVisible((ObservableField) object, fieldId);
            case 6 :
                return onChangeViewModelLabel((ObservableField) object, fieldId);
            case 7 :
                return onChangeViewModelPillColor((ObservableField) object, fieldId);
            case 8 :
                return onChangeViewModelIconDrawable((ObservableField) object, fieldId);
            case 9 :
                return onChangeViewModelDetail((ObservableField) object, fieldId);
            case 10 :
                return onChangeViewModelBank((ObservableField) object, fieldId);
            case 11 :
                return onChangeViewModelPillText((ObservableField) object, fieldId);
            case 12 :
                return onChangeViewModelDate((ObservableField) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only variable id 28 is accepted, the same id setViewModel announces. A value of another
        // type fails the SummaryModel cast, and any other id returns false without touching state.
        boolean variableSet = true;
        if (28 == variableId) {
            setViewModel((SummaryModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model in the superclass field and raises bit 0x2000, which every field block
     * tests, so all 13 fields are re-read from the new model. It then notifies observers of
     * property 28 and schedules a rebind.
     */
    public void setViewModel(final SummaryModel ViewModel) {
        super.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal = 0;
        // The mask is copied and cleared under the lock, so notifications arriving during the bind
        // raise fresh bits and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        // These defaults remain when the model or a field is null, so texts become null and
        // visibility flags false.
        String viewModelPillColor = null;
        String viewModelSubtitle = null;
        boolean viewModelPrimaryVisible = false;
        boolean viewModelLabelVisible = false;
        Drawable viewModelIconDrawable = null;
        String viewModelName = null;
        String viewModelDetail = null;
        String viewModelBank = null;
        String viewModelPillText = null;
        String viewModelDate = null;
        boolean viewModelIconVisible = false;
        String viewModelLabel = null;
        String viewModelTitle = null;
        ObservableField viewModelPrimaryVisibleField = null;
        Boolean viewModelPrimaryVisibleBoxed = null;
        ObservableField viewModelNameField = null;
        ObservableField viewModelSubtitleField = null;
        ObservableField viewModelIconVisibleField = null;
        Boolean viewModelIconVisibleBoxed = null;
        ObservableField viewModelTitleField = null;
        ObservableField viewModelLabelVisibleField = null;
        Boolean viewModelLabelVisibleBoxed = null;
        ObservableField viewModelLabelField = null;
        ObservableField viewModelPillColorField = null;
        ObservableField viewModelIconDrawableField = null;
        ObservableField viewModelDetailField = null;
        ObservableField viewModelBankField = null;
        ObservableField viewModelPillTextField = null;
        ObservableField viewModelDateField = null;
        SummaryModel viewModel = this.viewModel;
        SecondaryClickListener viewModelSecondaryClickListener = null;
        PrimaryClickListener viewModelPrimaryClickListener = null;

        // For example, after setViewModel the snapshot is 0x2000, and (0x2000 & 0x6001) is
        // nonzero, so this block and every other block runs. After only field 0 changes, the
        // snapshot is 0x1, and just the 0x6001 checks pass.
        if ((dirtyFlagsLocal & 0x6001L) != 0) {
                        if (viewModel != null) {
                            viewModelPrimaryVisibleField = viewModel.getHasRemitTrnxId();
                        }
                        // Moves the listener for local field 0 onto the field the model now
                        // returns, or drops it when that is null, so changes to an old model's
                        // field no longer reach this binding.
                        updateRegistration(0, viewModelPrimaryVisibleField);


                        if (viewModelPrimaryVisibleField != null) {
                            viewModelPrimaryVisibleBoxed = (Boolean) viewModelPrimaryVisibleField.get();
                        }

                    // safeUnbox turns a null Boolean into false, so a missing model or value hides
                    // the container.
                    viewModelPrimaryVisible = ViewDataBinding.safeUnbox(viewModelPrimaryVisibleBoxed);
        }
        if ((dirtyFlagsLocal & 0x6002L) != 0) {
                        if (viewModel != null) {
                            viewModelNameField = viewModel.getBeneficiaryName();
                        }
                        updateRegistration(1, viewModelNameField);


                        if (viewModelNameField != null) {
                            viewModelName = (String) viewModelNameField.get();
                        }
        }
        if ((dirtyFlagsLocal & 0x6004L) != 0) {
                        if (viewModel != null) {
                            viewModelSubtitleField = viewModel.getForeignAmount();
                        }
                        updateRegistration(2, viewModelSubtitleField);


                        if (viewModelSubtitleField != null) {
                            viewModelSubtitle = (String) viewModelSubtitleField.get();
                        }
        }
        // Click listeners are refreshed only for a new model or a full invalidation. With a null
        // model both listener locals stay null, which later clears the views' listeners.
        if ((dirtyFlagsLocal & 0x6000L) != 0) {
                    if (viewModel != null) {
                            if (mViewModelPrimaryClickListener == null) {
                                    mViewModelPrimaryClickListener = new TransactionCardBinding.PrimaryClickListener();
                            }
                        // setValue points the shared listener at the current model and returns it;
                        // it returns null for a null model.
                        viewModelPrimaryClickListener = mViewModelPrimaryClickListener.setValue(viewModel);
                    }
                            if (viewModel != null) {
                                    if (mViewModelSecondaryClickListener == null) {
                                            mViewModelSecondaryClickListener = new TransactionCardBinding.SecondaryClickListener();
                                    }
                                viewModelSecondaryClickListener = mViewModelSecondaryClickListener.setValue(viewModel);
                            }
        }
        if ((dirtyFlagsLocal & 0x6008L) != 0) {
                        if (viewModel != null) {
                            viewModelIconVisibleField = viewModel.getFinalStatus();
                        }
                        // Registration happens even when the field is null, so an earlier
                        // subscription under id 3 is removed.
                        updateRegistration(3, viewModelIconVisibleField);


                        if (viewModelIconVisibleField != null) {
                            viewModelIconVisibleBoxed = (Boolean) viewModelIconVisibleField.get();
                        }

                    viewModelIconVisible = ViewDataBinding.safeUnbox(viewModelIconVisibleBoxed);
        }
        if ((dirtyFlagsLocal & 0x6010L) != 0) {
                        if (viewModel != null) {
                            viewModelTitleField = viewModel.getCurrencyPair();
                        }
                        updateRegistration(4, viewModelTitleField);


                        if (viewModelTitleField != null) {
                            viewModelTitle = (String) viewModelTitleField.get();
                        }
        }
        if ((dirtyFlagsLocal & 0x6020L) != 0) {
                        if (viewModel != null) {
                            viewModelLabelVisibleField = viewModel.getPendingStatus();
                        }
                        updateRegistration(5, viewModelLabelVisibleField);


                        if (viewModelLabelVisibleField != null) {
                            viewModelLabelVisibleBoxed = (Boolean) viewModelLabelVisibleField.get();
                        }

                    viewModelLabelVisible = ViewDataBinding.safeUnbox(viewModelLabelVisibleBoxed);
        }
        if ((dirtyFlagsLocal & 0x6040L) != 0) {
                        if (viewModel != null) {
                            viewModelLabelField = viewModel.getTransactionStatusDesc();
                        }
                        updateRegistration(6, viewModelLabelField);


                        if (viewModelLabelField != null) {
                            viewModelLabel = (String) viewModelLabelField.get();
                        }
        }
        if ((dirtyFlagsLocal & 0x6080L) != 0) {
                        if (viewModel != null) {
                            viewModelPillColorField = viewModel.getAvatarColor();
                        }
                        updateRegistration(7, viewModelPillColorField);


                        if (viewModelPillColorField != null) {
                            viewModelPillColor = (String) viewModelPillColorField.get();
                        }
        }
        if ((dirtyFlagsLocal & 0x6100L) != 0) {
                        if (viewModel != null) {
                            viewModelIconDrawableField = viewModel.getStatusIcon();
                        }
                        updateRegistration(8, viewModelIconDrawableField);


                        if (viewModelIconDrawableField != null) {
                            viewModelIconDrawable = (Drawable) viewModelIconDrawableField.get();
                        }
        }
        if ((dirtyFlagsLocal & 0x6200L) != 0) {
                        if (viewModel != null) {
                            viewModelDetailField = viewModel.getExchangeRateReversed();
                        }
                        updateRegistration(9, viewModelDetailField);


                        if (viewModelDetailField != null) {
                            viewModelDetail = (String) viewModelDetailField.get();
                        }
        }
        if ((dirtyFlagsLocal & 0x6400L) != 0) {
                        if (viewModel != null) {
                            viewModelBankField = viewModel.getBankName();
                        }
                        updateRegistration(10, viewModelBankField);


                        if (viewModelBankField != null) {
                            viewModelBank = (String) viewModelBankField.get();
                        }
        }
        if ((dirtyFlagsLocal & 0x6800L) != 0) {
                        if (viewModel != null) {
                            viewModelPillTextField = viewModel.getBeneficiaryInitial();
                        }
                        updateRegistration(11, viewModelPillTextField);


                        if (viewModelPillTextField != null) {
                            viewModelPillText = (String) viewModelPillTextField.get();
                        }
        }
        // The date uses 0x7000 because its own bit 0x1000 plus the model and invalidation bits
        // 0x6000 sum to that value.
        if ((dirtyFlagsLocal & 0x7000L) != 0) {
                        if (viewModel != null) {
                            viewModelDateField = viewModel.getDocumentDate2();
                        }
                        updateRegistration(12, viewModelDateField);


                        if (viewModelDateField != null) {
                            viewModelDate = (String) viewModelDateField.get();
                        }
        }
        // Every setter runs after all reads and is guarded by the same mask as the value it uses.
        // A view is therefore touched only when its source may have changed, and setTextIfChanged
        // can still skip an equal text.
        if ((dirtyFlagsLocal & 0x6010L) != 0) {
            TextViewBindings.setTextIfChanged(this.amountText, viewModelTitle);
        }
        if ((dirtyFlagsLocal & 0x6800L) != 0) {
            TextViewBindings.setTextIfChanged(this.rateText, viewModelPillText);
        }
        if ((dirtyFlagsLocal & 0x6080L) != 0) {
            // rateText receives both text (bit 0x800) and a background colour parsed from the pill
            // colour string (bit 0x80), and each updates on its own bit.
            ViewBindings.setBackgroundColorHex(this.rateText, viewModelPillColor);
        }
        if ((dirtyFlagsLocal & 0x6000L) != 0) {
            // rowLayout forwards clicks to the model's onViewClicked and container to
            // onTrackYourTrnxClick; passing null removes any previous listener.
            this.rowLayout.setOnClickListener(viewModelSecondaryClickListener);
            this.container.setOnClickListener(viewModelPrimaryClickListener);
        }
        if ((dirtyFlagsLocal & 0x6008L) != 0) {
            // The icon's visibility follows field 3 and its drawable follows field 8, so either
            // can change without redoing the other.
            ViewBindings.setVisibleOrGone(this.iconImage, viewModelIconVisible);
        }
        if ((dirtyFlagsLocal & 0x6100L) != 0) {
            ImageViewBindings.setImageDrawable(this.iconImage, viewModelIconDrawable);
        }
        if ((dirtyFlagsLocal & 0x6002L) != 0) {
            TextViewBindings.setTextIfChanged(this.nameText, viewModelName);
        }
        if ((dirtyFlagsLocal & 0x7000L) != 0) {
            TextViewBindings.setTextIfChanged(this.dateText, viewModelDate);
        }
        if ((dirtyFlagsLocal & 0x6400L) != 0) {
            TextViewBindings.setTextIfChanged(this.bankText, viewModelBank);
        }
        if ((dirtyFlagsLocal & 0x6040L) != 0) {
            TextViewBindings.setTextIfChanged(this.feeText, viewModelLabel);
        }
        if ((dirtyFlagsLocal & 0x6020L) != 0) {
            // feeText takes its text from field 6 and its visibility from field 5.
            ViewBindings.setVisibleOrGone(this.feeText, viewModelLabelVisible);
        }
        if ((dirtyFlagsLocal & 0x6004L) != 0) {
            TextViewBindings.setTextIfChanged(this.totalText, viewModelSubtitle);
        }
        if ((dirtyFlagsLocal & 0x6200L) != 0) {
            TextViewBindings.setTextIfChanged(this.noteText, viewModelDetail);
        }
        if ((dirtyFlagsLocal & 0x6001L) != 0) {
            // The container's visibility comes from field 0, the same container that receives the
            // primary click listener.
            ViewBindings.setVisibleOrGone(this.container, viewModelPrimaryVisible);
        }
    }
    // Listener Stub Implementations
    public static class SecondaryClickListener implements android.view.View.OnClickListener{
        private SummaryModel value;
        /**
         * Returns null for a null model so that executeBindings installs this listener only while
         * it holds a model.
         */
        public SecondaryClickListener setValue(SummaryModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the model's onViewClicked; it relies on value having been
            // set before the click.
            this.value.onViewClicked(arg0); 
        }
    }
    public static class PrimaryClickListener implements android.view.View.OnClickListener{
        private SummaryModel value;
        /**
         * Works like the secondary listener's setValue, returning this only for a non-null model.
         */
        public PrimaryClickListener setValue(SummaryModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the model's onTrackYourTrnxClick.
            this.value.onTrackYourTrnxClick(arg0); 
        }
    }
}
