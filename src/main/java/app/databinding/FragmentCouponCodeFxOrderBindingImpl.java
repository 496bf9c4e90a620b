/*
 * Keeps the views of a checkout layout in step with a CheckoutViewModel. It copies dozens of the
 * model's ObservableField values into texts, checked states, visibility and RecyclerView adapters,
 * attaches click listeners that call model methods, and writes edits of the coupon code box back
 * into the model. Each observed field has a local id from 0 to 52 and a matching bit in
 * mDirtyFlags. A field change, a new model or invalidateAll sets bits and asks for a rebind;
 * executeBindings then takes and clears the bits under the lock, reads only the marked fields,
 * re-registers them and touches only the views those bits guard. The constructor maps the views
 * first and then calls invalidateAll, so the first pass fills every view.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.CartItemAdapter;
import app.adapter2.RemittanceItemAdapter;
import app.binding2.RecyclerBindings;
import app.binding2.ViewBindings;
import app.viewmodel.CheckoutViewModel;

import com.evvato.amxremit.BR;
import com.evvato.amxremit.R;
import com.evvato.amxremit.couponCode.CouponCodeFxOrderListAdapter;
import com.evvato.amxremit.couponCode.CouponCodeFxOrderListModel;
import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomEdittext;
import com.evvato.amxremit.widgets.CustomImageView;
import com.evvato.amxremit.widgets.CustomTextView;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.appbar.AppBarLayout;

import info.hoang8f.android.segmented.SegmentedGroup;

/**
 * Extends MainFormBinding, from which the named view fields such as appBar, fabSend and
 * inputAmount and the viewModel field used below are inherited. This class adds the unnamed views,
 * the cached listener objects and the two dirty-flag words.
 */
public class FragmentCouponCodeFxOrderBindingImpl extends MainFormBinding {

    /**
     * Describes the two included layouts, so that mapBindings binds them as child bindings rather
     * than as plain views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 93, the same slot count that the public constructor passes to mapBindings. Slots
        // 77 and 78 are the include slots set below, and slots 79 to 92 are the views found only
        // by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(93);
        // Slot 1 is the parent view that holds layout_toolbar_icon, and that layout's binding
        // lands in slot 77; the constructor passes bindings[1] up as the AppBarLayout and
        // bindings[77] as the ToolbarBinding6.
        sIncludes.setIncludes(1,
            new String[] {"layout_toolbar_icon"},
            new int[] {77},
            new int[] {R.layout.layout_toolbar_icon});
        // Slot 41 holds the view_or include, whose binding lands in slot 78, which the constructor
        // passes up as the BadgeBinding.
        sIncludes.setIncludes(41,
            new String[] {"view_or"},
            new int[] {78},
            new int[] {R.layout.view_or});
        // Maps view ids to slots 79 to 92 so that mapBindings can find these views by id and the
        // constructor can pass them up to the base class; for example R.id.button_manual_apply
        // lands in slot 86 and R.id.menu_overlay in slot 92.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.segmentId, 79);
        sViewsWithIds.put(R.id.text_total_promotion_discount, 80);
        sViewsWithIds.put(R.id.img_discount_icon, 81);
        sViewsWithIds.put(R.id.view_oman_extra, 82);
        sViewsWithIds.put(R.id.rrRemittance, 83);
        sViewsWithIds.put(R.id.layout_top_button, 84);
        sViewsWithIds.put(R.id.image_manual_icon, 85);
        sViewsWithIds.put(R.id.button_manual_apply, 86);
        sViewsWithIds.put(R.id.image_remove_icon, 87);
        sViewsWithIds.put(R.id.text_on, 88);
        sViewsWithIds.put(R.id.text_commisson, 89);
        sViewsWithIds.put(R.id.image_discount, 90);
        sViewsWithIds.put(R.id.rrFxOrder, 91);
        sViewsWithIds.put(R.id.menu_overlay, 92);
    }
    // views
    private final RelativeLayout mboundView0;
    /**
     * Views held only by this class. The number in each name is the view's slot in the bindings
     * array, as the constructor assigns them, and executeBindings sets their text, visibility or
     * click listeners.
     */
    private final RelativeLayout mboundView10;
    private final CustomTextView mboundView11;
    private final View mboundView12;
    private final LinearLayout mboundView13;
    private final CustomTextView mboundView14;
    private final View mboundView15;
    private final LinearLayout mboundView16;
    private final CustomTextView mboundView17;
    private final CustomTextView mboundView18;
    private final View mboundView19;
    private final LinearLayout mboundView20;
    private final CustomTextView mboundView21;
    private final CustomTextView mboundView22;
    private final CustomTextView mboundView23;
    private final RelativeLayout mboundView29;
    private final CustomButton mboundView30;
    private final CustomButton mboundView31;
    private final LinearLayout mboundView32;
    private final View mboundView40;
    private final RecyclerView mboundView44;
    private final View mboundView49;
    private final LinearLayout mboundView5;
    private final LinearLayout mboundView50;
    private final CustomImageView mboundView51;
    private final CustomTextView mboundView52;
    private final CustomTextView mboundView53;
    private final CustomTextView mboundView54;
    private final CustomButton mboundView55;
    private final CardView mboundView56;
    private final CustomTextView mboundView57;
    private final CustomTextView mboundView58;
    private final CustomTextView mboundView59;
    private final RelativeLayout mboundView6;
    private final CustomTextView mboundView61;
    private final CheckBox mboundView62;
    private final CustomTextView mboundView63;
    private final RelativeLayout mboundView66;
    private final CustomButton mboundView67;
    private final CustomButton mboundView68;
    private final CustomTextView mboundView8;
    private final CustomTextView mboundView9;
    // listeners
    private DateTimeClickListener mDateTimeClickListener;
    /**
     * Cached click-listener objects, one per model action. executeBindings creates each one on
     * first use and afterwards only calls setValue on it, so a rebind with a new model reuses the
     * same object instead of allocating another.
     */
    private AddressEditClickListener mAddressEditClickListener;
    private BackClickListener mBackClickListener;
    private WireTransferClickListener mWireTransferClickListener;
    private AddressAddClickListener mAddressAddClickListener;
    private PayClickListener mPayClickListener;
    private TermsClickListener mTermsClickListener;
    private CartClickListener mCartClickListener;
    private RemittancePayClickListener mRemittancePayClickListener;
    private ExchangePayClickListener mExchangePayClickListener;
    private FxCartProceedClickListener mFxCartProceedClickListener;
    private CouponRemoveClickListener mCouponRemoveClickListener;
    private CouponApplyClickListener mCouponApplyClickListener;
    private FxHelpClickListener mFxHelpClickListener;
    private DbClickListener mDbClickListener;
    /**
     * Two-way binding for editCode. Each text edit is pushed back into model.couponTextObservable. When
     * there is no model or no field, the edit is dropped and nothing is stored.
     */
    private InverseBindingListener mTextCallback = new InverseBindingListener() {
        // Runs on each text change of inputAmount, through the TextWatcher that executeBindings
        // attaches when bit 54 is set.
        @Override
        public void onChange() {
            // Inverse of model.couponTextObservable
            String callbackArg_0 = TextViewBindingAdapter.getTextString(inputAmount);
            // Reads viewModel at the time of the edit, not when the callback was built, so edits
            // go to whatever model is bound now; with no model bound the typed text stays only in
            // the view.
            CheckoutViewModel model = viewModel;
            boolean modelNotNull = model != null;
            if (modelNotNull) {
                ObservableField modelCouponCodeText = model.couponTextObservable;
                if (modelCouponCodeText != null) {
                    // Setting the field notifies local id 31, which marks bit 31 and schedules a
                    // pass that writes the same text back into inputAmount;
                    // TextViewBindingAdapter.setText leaves the view alone when the contents are
                    // unchanged, so this echo does not reset the text or the cursor.
                    modelCouponCodeText.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * First dirty word. Bits 0 to 52 mirror the local field ids, bit 53 means a new model and bit
     * 54 means invalidateAll; each read block in executeBindings includes bits 53 and 54 in its
     * mask, so either one refreshes everything. Bits 55 to 63 are only set on the local copy
     * during a pass, for derived coupon state. The -1 start value is replaced by invalidateAll
     * before the constructor returns.
     */
    private long mDirtyFlags = -1L;
    /**
     * Second dirty word for derived coupon state, such as 0x40 (no coupon applied, so read
     * freeTextCouponFlag) and 1 (a coupon list is available, so read that flag again). The field
     * itself is only ever cleared, by invalidateAll and executeBindings; the bits are set on the
     * local copy within a pass.
     */
    private long mDirtyFlags_1 = -1L;

    /**
     * Public entry point: maps the inflated root into 93 slots using sIncludes and sViewsWithIds
     * and hands the resulting array to the private constructor.
     */
    public FragmentCouponCodeFxOrderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 93, sIncludes, sViewsWithIds));
    }
    private FragmentCouponCodeFxOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 53 passed up is the local field count and matches the ids 0 to 52 that onFieldChange
        // switches on and updateRegistration uses. Each further argument casts one slot to the
        // type the base class field expects, so a slot whose view has another type fails here with
        // a ClassCastException at construction.
        super(bindingComponent, root, 53
            , (AppBarLayout) bindings[1]
            , (FloatingActionButton) bindings[71]
            , (FloatingActionButton) bindings[76]
            , (CustomButton) bindings[64]
            , (CustomButton) bindings[25]
            , (CustomButton) bindings[28]
            , (CustomButton) bindings[65]
            , (CustomButton) bindings[26]
            , (CustomButton) bindings[27]
            , (CustomTextView) bindings[86]
            , (CustomTextView) bindings[48]
            , (CheckBox) bindings[24]
            , (CustomEdittext) bindings[43]
            , (RelativeLayout) bindings[33]
            , (RadioButton) bindings[4]
            , (CustomImageView) bindings[90]
            , (CustomImageView) bindings[36]
            , (CustomImageView) bindings[85]
            , (CustomImageView) bindings[87]
            , (ImageView) bindings[81]
            , (LinearLayout) bindings[84]
            , (RelativeLayout) bindings[92]
            , (FloatingActionMenu) bindings[69]
            , (FloatingActionButton) bindings[73]
            , (FloatingActionButton) bindings[74]
            , (FloatingActionButton) bindings[70]
            , (FloatingActionButton) bindings[72]
            , (RecyclerView) bindings[34]
            , (RadioButton) bindings[3]
            , (LinearLayout) bindings[91]
            , (RelativeLayout) bindings[83]
            , (RecyclerView) bindings[7]
            , (RelativeLayout) bindings[79]
            , (SegmentedGroup) bindings[2]
            , (CustomTextView) bindings[89]
            , (CustomTextView) bindings[38]
            , (CustomTextView) bindings[88]
            , (CustomTextView) bindings[47]
            , (CustomTextView) bindings[46]
            , (CustomTextView) bindings[35]
            , (CustomTextView) bindings[80]
            , (CustomTextView) bindings[37]
            , (CustomTextView) bindings[60]
            , (ToolbarBinding6) bindings[77]
            , (View) bindings[39]
            , (ConstraintLayout) bindings[41]
            , (BadgeBinding) bindings[78]
            , (ConstraintLayout) bindings[42]
            , (View) bindings[82]
            , (ConstraintLayout) bindings[45]
            , (FloatingActionButton) bindings[75]
            );
        // Clears the tag each bound view carries from inflation, which mapBindings used to locate
        // the view; the tag is no longer needed once the view is held in a field.
        this.appBar.setTag(null);
        this.fabSend.setTag(null);
        this.fabRequest.setTag(null);
        this.buttonConfirm.setTag(null);
        this.buttonCancel.setTag(null);
        this.buttonNext.setTag(null);
        this.buttonBack.setTag(null);
        this.buttonSubmit.setTag(null);
        this.buttonReset.setTag(null);
        this.labelTitle.setTag(null);
        this.checkTerms.setTag(null);
        this.inputAmount.setTag(null);
        this.layoutHeader.setTag(null);
        this.radioFirst.setTag(null);
        this.imageOne.setTag(null);
        // The unnamed views are taken from their slots into the private fields and get the same
        // tag clearing as the named ones.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (RelativeLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (CustomTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (View) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (CustomTextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (View) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (CustomTextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (CustomTextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (View) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (LinearLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (CustomTextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (CustomTextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (CustomTextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView29 = (RelativeLayout) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView30 = (CustomButton) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (CustomButton) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (LinearLayout) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView40 = (View) bindings[40];
        this.mboundView40.setTag(null);
        this.mboundView44 = (RecyclerView) bindings[44];
        this.mboundView44.setTag(null);
        this.mboundView49 = (View) bindings[49];
        this.mboundView49.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView50 = (LinearLayout) bindings[50];
        this.mboundView50.setTag(null);
        this.mboundView51 = (CustomImageView) bindings[51];
        this.mboundView51.setTag(null);
        this.mboundView52 = (CustomTextView) bindings[52];
        this.mboundView52.setTag(null);
        this.mboundView53 = (CustomTextView) bindings[53];
        this.mboundView53.setTag(null);
        this.mboundView54 = (CustomTextView) bindings[54];
        this.mboundView54.setTag(null);
        this.mboundView55 = (CustomButton) bindings[55];
        this.mboundView55.setTag(null);
        this.mboundView56 = (CardView) bindings[56];
        this.mboundView56.setTag(null);
        this.mboundView57 = (CustomTextView) bindings[57];
        this.mboundView57.setTag(null);
        this.mboundView58 = (CustomTextView) bindings[58];
        this.mboundView58.setTag(null);
        this.mboundView59 = (CustomTextView) bindings[59];
        this.mboundView59.setTag(null);
        this.mboundView6 = (RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView61 = (CustomTextView) bindings[61];
        this.mboundView61.setTag(null);
        this.mboundView62 = (CheckBox) bindings[62];
        this.mboundView62.setTag(null);
        this.mboundView63 = (CustomTextView) bindings[63];
        this.mboundView63.setTag(null);
        this.mboundView66 = (RelativeLayout) bindings[66];
        this.mboundView66.setTag(null);
        this.mboundView67 = (CustomButton) bindings[67];
        this.mboundView67.setTag(null);
        this.mboundView68 = (CustomButton) bindings[68];
        this.mboundView68.setTag(null);
        this.mboundView8 = (CustomTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (CustomTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.menuActions.setTag(null);
        this.fabOne.setTag(null);
        this.fabTwo.setTag(null);
        this.fabThree.setTag(null);
        this.fabFour.setTag(null);
        this.listFirst.setTag(null);
        this.radioSecond.setTag(null);
        this.listSecond.setTag(null);
        this.segmentedTabs.setTag(null);
        this.labelOne.setTag(null);
        this.labelFour.setTag(null);
        this.labelFive.setTag(null);
        this.labelSix.setTag(null);
        this.labelSeven.setTag(null);
        this.labelThree.setTag(null);
        // Makes the toolbar include a child of this binding, so the include routes its rebind
        // requests through this binding instead of scheduling its own.
        setContainedBinding(this.toolbarInclude);
        this.divider.setTag(null);
        this.layoutConstraint.setTag(null);
        setContainedBinding(this.progressInclude);
        this.layoutSecondary.setTag(null);
        this.layoutTertiary.setTag(null);
        this.fabExtra.setTag(null);
        // Marks the root view as belonging to this binding, so a later lookup from the root finds
        // it.
        setRootTag(root);
        // Sets bit 54 and invalidates both includes, so the first executeBindings fills every view
        // and also attaches the coupon text watcher, which only bit 54 triggers.
        invalidateAll();
    }

    /**
     * Replaces the first word with bit 54 alone and clears the second word. Bit 54 is in every
     * model-read mask and alone gates the text watcher, so this single bit reruns the whole pass.
     * The includes are invalidated as well, and requestRebind schedules the pass rather than
     * running it at once.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40000000000000L;
                mDirtyFlags_1 = 0L;
        }
        toolbarInclude.invalidateAll();
        progressInclude.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when either dirty word is non-zero or either include has pending
     * bindings of its own; the lock covers only this binding's two words, not the includes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L || mDirtyFlags_1 != 0L) {
                return true;
            }
        }
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        if (progressInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 28 is accepted and routed to setViewModel; any other id returns false so
     * the caller knows it was not handled. A value of another type for id 28 fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet;
        if (28 == variableId) {
            setViewModel((CheckoutViewModel) variable);
            variableSet = true;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before marking bit 53, so the pass that bit schedules reads the new model.
     * A null model is accepted: that pass unregisters every field by calling updateRegistration
     * with null, writes null texts and false flags, and clears the click listeners.
     */
    @Override
    public void setViewModel(CheckoutViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20000000000000L;
        }
        // Id 28 is the same variable id that setVariable accepts; this notifies observers of the
        // binding, which is itself observable, that the variable changed.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    /**
     * Dispatches a change from a registered observable by its local id, the same id given to
     * updateRegistration in executeBindings. Each handler returns true when it marked a bit, which
     * lets the base class schedule a rebind; ids outside 0 to 52 return false. Cases 5 and 44 come
     * from the two includes rather than from the model.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFourthRowLabel((ObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelCouponListAdapter((ObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelCouponApplied((ObservableField) object, fieldId);
            case 3 :
                return onChangeViewModelManualCouponEnabled((ObservableField) object, fieldId);
            case 4 :
                return onChangeViewModelAddressLine((ObservableField) object, fieldId);
            case 5 :
                return onChangeView5s((BadgeBinding) object, fieldId);
            case 6 :
                return onChangeViewModelThirdRowLabel((ObservableField) object, fieldId);
            case 7 :
                return onChangeViewModelListMode((ObservableField) object, fieldId);
            case 8 :
                return onChangeViewModelAddressEditVisible((ObservableField) object, fieldId);
            case 9 :
                return onChangeViewModelThirdRowValue((ObservableField) object, fieldId);
            case 10 :
                return onChangeViewModelSecondTabSelected((ObservableField) object, fieldId);
            case 11 :
                return onChangeViewModelCouponListExpanded((ObservableField) object, fieldId);
            case 12 :
                return onChangeViewModelMenuVisible((ObservableField) object, fieldId);
            case 13 :
                return onChangeViewModelMenuLabel((ObservableField) object, fieldId);
            case 14 :
                return onChangeViewModelFourthRowValue((ObservableField) object, fieldId);
            case 15 :
                return onChangeViewModelThirdRowVisible((ObservableField) object, fieldId);
            case 16 :
                return onChangeViewModelFxOptionsVisible((ObservableField) object, fieldId);
            case 17 :
                return onChangeViewModelAddressDetail((ObservableField) object, fieldId);
            case 18 :
                return onChangeViewModelExchangePayVisible((ObservableField) object, fieldId);
            case 19 :
                return onChangeViewModelOptionCheckListener((ObservableField) object, fieldId);
            case 20 :
                return onChangeViewModelHasAddress((ObservableField) object, fieldId);
            case 21 :
                return onChangeViewModelItemsSectionVisible((ObservableField) object, fieldId);
            case 22 :
                return onChangeViewModelFirstRowText((ObservableField) object, fieldId);
            case 23 :
                return onChangeViewModelTermsCheckListener((ObservableField) object, fieldId);
            case 24 :
                return onChangeViewModelOptionChecked((ObservableField) object, fieldId);
            case 25 :
                return onChangeViewModelCartItemAdapter((ObservableField) object, fieldId);
            case 26 :
                return onChangeViewModelSecondRowText((ObservableField) object, fieldId);
            case 27 :
                return onChangeViewModelInfoText((ObservableField) object, fieldId);
            case 28 :
                return onChangeViewModelScheduleTitle((ObservableField) object, fieldId);
            case 29 :
                return onChangeViewModelSecondRowVisible((ObservableField) object, fieldId);
            case 30 :
                return onChangeViewModelScheduleTime((ObservableField) object, fieldId);
            case 31 :
                return onChangeViewModelCouponCodeText((ObservableField) object, fieldId);
            case 32 :
                return onChangeViewModelPayVisible((ObservableField) object, fieldId);
            case 33 :
                return onChangeViewModelSecondTabTitle((ObservableField) object, fieldId);
            case 34 :
                return onChangeViewModelCouponListAvailable((ObservableField) object, fieldId);
            case 35 :
                return onChangeViewModelScheduleDate((ObservableField) object, fieldId);
            case 36 :
                return onChangeViewModelHeaderSubtitle((ObservableField) object, fieldId);
            case 37 :
                return onChangeViewModelTabChangeListener((ObservableField) object, fieldId);
            case 38 :
                return onChangeViewModelDbVisible((ObservableField) object, fieldId);
            case 39 :
                return onChangeViewModelSelectedCoupon((ObservableField) object, fieldId);
            case 40 :
                return onChangeViewModelNoteText((ObservableField) object, fieldId);
            case 41 :
                return onChangeViewModelFirstTabTitle((ObservableField) object, fieldId);
            case 42 :
                return onChangeViewModelFourthRowVisible((ObservableField) object, fieldId);
            case 43 :
                return onChangeViewModelTopLayoutVisible((ObservableField) object, fieldId);
            case 44 :
                return onChangeToolbarInclude((ToolbarBinding6) object, fieldId);
            case 45 :
                return onChangeViewModelFirstRowVisible((ObservableField) object, fieldId);
            case 46 :
                return onChangeViewModelCouponNoteVisible((ObservableField) object, fieldId);
            case 47 :
                return onChangeViewModelCartActionsVisible((ObservableField) object, fieldId);
            case 48 :
                return onChangeViewModelWireTransferVisible((ObservableField) object, fieldId);
            case 49 :
                return onChangeViewModelHeaderTitle((ObservableField) object, fieldId);
            case 50 :
                return onChangeViewModelSummaryText((ObservableField) object, fieldId);
            case 51 :
                return onChangeViewModelAddressName((ObservableField) object, fieldId);
            case 52 :
                return onChangeViewModelRemittanceItemAdapter((ObservableField) object, fieldId);
            default :
                return false;
        }
    }
    /**
     * Bit 46, couponVisibleFlag. Only BR._all, which a plain ObservableField sends on set, marks
     * the bit; any other property id returns false and schedules nothing. The next pass recomputes
     * labelSeven's visibility.
     */
    private boolean onChangeViewModelCouponNoteVisible(ObservableField field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000000L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 8, fxOrderVisible: the next pass shows or hides fabRequest and buttonCancel together.
     */
    private boolean onChangeViewModelAddressEditVisible(ObservableField field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 29, rebateVisible: the next pass refreshes the visibility of mboundView13 and
     * mboundView15.
     */
    private boolean onChangeViewModelSecondRowVisible(ObservableField field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 32, remittanceEnabled: refreshes buttonSubmit and fabOne, which also share the
     * onPayAtBranchClick listener.
     */
    private boolean onChangeViewModelPayVisible(ObservableField field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 38, debitCardEnabled: refreshes buttonReset and fabTwo, both wired to onPayAtKioskClick.
     */
    private boolean onChangeViewModelDbVisible(ObservableField field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000000L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 12, remittanceSubmitVisible as registered under id 12, drives menuActions' visibility.
     * The same field is also registered as id 18 for buttonNext and fabFour, so one change of it
     * marks both bits.
     */
    private boolean onChangeViewModelMenuVisible(ObservableField field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 45, otherChargesVisible: refreshes mboundView10 and mboundView12 together.
     */
    private boolean onChangeViewModelFirstRowVisible(ObservableField field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000000L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 10, remittanceFlowFlag: the next pass checks radioSecond when it is true and radioFirst
     * when it is false or null.
     */
    private boolean onChangeViewModelSecondTabSelected(ObservableField field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 43, remittanceListVisible: shows mboundView6 when true and its counterpart mboundView29
     * when false.
     */
    private boolean onChangeViewModelTopLayoutVisible(ObservableField field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000000L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 7, fxListFlag: shows mboundView5 when true and its counterpart mboundView32 when false.
     */
    private boolean onChangeViewModelListMode(ObservableField field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 18, remittanceSubmitVisible under its second id, for buttonNext and fabFour.
     */
    private boolean onChangeViewModelExchangePayVisible(ObservableField field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 20, hasAddressFlag: the four address views 51 to 54 follow the flag, and mboundView55
     * shows when it is false.
     */
    private boolean onChangeViewModelHasAddress(ObservableField field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 24, termsCheckedFlag: the next pass sets the checked state of mboundView62 through
     * ViewBindings.setChecked2.
     */
    private boolean onChangeViewModelOptionChecked(ObservableField field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 15, netFeesVisible: refreshes mboundView16 only; the third row's texts have their own
     * bits, 6 and 9.
     */
    private boolean onChangeViewModelThirdRowVisible(ObservableField field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 42, remittanceListFlag under its second id: refreshes mboundView19 and mboundView20,
     * while id 21 watches the same field for the items section.
     */
    private boolean onChangeViewModelFourthRowVisible(ObservableField field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000000L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 48, wireTransferEnabled: refreshes fabExtra's visibility.
     */
    private boolean onChangeViewModelWireTransferVisible(ObservableField field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000000000L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 31, couponTextObservable: the next pass writes the field's text into inputAmount. Edits
     * typed into the box come back here through mTextCallback.
     */
    private boolean onChangeViewModelCouponCodeText(ObservableField field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 37, radioGroupObservable: the field holds a RadioGroup listener rather than data, and
     * the next pass installs it on segmentedTabs.
     */
    private boolean onChangeViewModelTabChangeListener(ObservableField field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000000L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 23, termsAcceptedObservable: this field also holds a listener, which the next pass
     * installs on checkTerms.
     */
    private boolean onChangeViewModelTermsCheckListener(ObservableField field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 40, totalNetAmountLabel: the text of mboundView61.
     */
    private boolean onChangeViewModelNoteText(ObservableField field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000000L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 13, payNowLabel: the next pass hands it to ViewBindings.setMenuLabel for menuActions.
     */
    private boolean onChangeViewModelMenuLabel(ObservableField field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 52, fxOrderListObservable: the next pass swaps listSecond's adapter through
     * RecyclerBindings.setAdapterKeepingState.
     */
    private boolean onChangeViewModelRemittanceItemAdapter(ObservableField field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000000000L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 33, remittanceTitle: the text of radioSecond.
     */
    private boolean onChangeViewModelSecondTabTitle(ObservableField field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 39, selectedCoupon: the next pass rebuilds the percent text for labelFour and the code
     * type for labelFive from the selected coupon.
     */
    private boolean onChangeViewModelSelectedCoupon(ObservableField field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000000L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 50, cartPriceObservable: a SpannableString that the next pass sets on mboundView23
     * through ViewBindings.setSpannedText.
     */
    private boolean onChangeViewModelSummaryText(ObservableField field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000000000L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 19, termsCheckedChangeFlag: the next pass casts its value to a
     * CompoundButton.OnCheckedChangeListener and installs it on mboundView62.
     */
    private boolean onChangeViewModelOptionCheckListener(ObservableField field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 14, totalAmountText: the text of mboundView22.
     */
    private boolean onChangeViewModelFourthRowValue(ObservableField field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 49, totalPayableText: the text of mboundView8.
     */
    private boolean onChangeViewModelHeaderTitle(ObservableField field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000000000L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 9, netFeesText: the text of mboundView18.
     */
    private boolean onChangeViewModelThirdRowValue(ObservableField field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 26, rebateText: the text of mboundView14.
     */
    private boolean onChangeViewModelSecondRowText(ObservableField field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 44 comes from the toolbar include. The include's own views are rebound by
     * executeBindingsOn at the end of every pass, whatever this bit says.
     */
    private boolean onChangeToolbarInclude(ToolbarBinding6 binding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000000L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 22, otherChargesText: the text of mboundView11.
     */
    private boolean onChangeViewModelFirstRowText(ObservableField field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 5 comes from the BadgeBinding include; as with the toolbar, that include's views are
     * refreshed by executeBindingsOn at the end of every pass.
     */
    private boolean onChangeView5s(BadgeBinding binding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 0, promotionText: the text of mboundView21.
     */
    private boolean onChangeViewModelFourthRowLabel(ObservableField field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 1L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 17, addressTypeText: the text of mboundView54.
     */
    private boolean onChangeViewModelAddressDetail(ObservableField field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 36, totalFeesText: the text of mboundView9.
     */
    private boolean onChangeViewModelHeaderSubtitle(ObservableField field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000000L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 35, deliveryTotalText: the text of mboundView58.
     */
    private boolean onChangeViewModelScheduleDate(ObservableField field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000000L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 6, totalFeesLabel: the text of mboundView17.
     */
    private boolean onChangeViewModelThirdRowLabel(ObservableField field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 25, cartItemsObservable: the adapter for listFirst.
     */
    private boolean onChangeViewModelCartItemAdapter(ObservableField field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 1, couponAdapterObservable: the adapter for the coupon list mboundView44.
     */
    private boolean onChangeViewModelCouponListAdapter(ObservableField field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 2L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 4, deliveryAddressText: the text of mboundView53.
     */
    private boolean onChangeViewModelAddressLine(ObservableField field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 51, addressNameText: the text of mboundView52.
     */
    private boolean onChangeViewModelAddressName(ObservableField field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000000000L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 28, deliveryChargesText: the text of mboundView57.
     */
    private boolean onChangeViewModelScheduleTitle(ObservableField field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 30, timeSlotText: the text of mboundView59.
     */
    private boolean onChangeViewModelScheduleTime(ObservableField field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 27, discountText: the text of labelThree.
     */
    private boolean onChangeViewModelInfoText(ObservableField field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 41, fxOrderTitle: the text of radioFirst.
     */
    private boolean onChangeViewModelFirstTabTitle(ObservableField field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000000L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 34, hasCouponsFlag. It is part of the coupon mask, but the flag itself is read only when
     * the pass finds no coupon applied (bit 62), and it feeds only the visibility of the include
     * root used as a separator.
     */
    private boolean onChangeViewModelCouponListAvailable(ObservableField field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 2, couponSelectedFlag, the widest coupon bit. It drives the apply-button text, the
     * coupon list and the applied views, and through the derived bits it also decides the
     * separator and the manual entry layout.
     */
    private boolean onChangeViewModelCouponApplied(ObservableField field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 4L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 11, couponToggleFlag: the next pass swaps imageOne's icon and labelOne's text and
     * toggles the expanded and collapsed views.
     */
    private boolean onChangeViewModelCouponListExpanded(ObservableField field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 16, fxAllowedFlag: refreshes radioFirst, mboundView31 and mboundView68 together.
     */
    private boolean onChangeViewModelFxOptionsVisible(ObservableField field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 21, remittanceListFlag: shows layoutHeader when true and mboundView66 when false.
     */
    private boolean onChangeViewModelItemsSectionVisible(ObservableField field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 47, addRemittanceVisible: shows or hides four views at once, two buttons and two
     * floating buttons.
     */
    private boolean onChangeViewModelCartActionsVisible(ObservableField field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000000000L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 3, freeTextCouponFlag. It is in the coupon mask, so the next pass re-reads the applied
     * flag first and reads this flag only if no coupon is applied, before setting layoutSecondary
     * and the separator.
     */
    private boolean onChangeViewModelManualCouponEnabled(ObservableField field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 8L;
                    return true;
            }
        }
        return false;
    }

    /**
     * Copies and clears both dirty words under the lock and then works only on the local copies,
     * so a change arriving mid-pass sets fresh bits and causes another pass instead of being lost.
     * Each block reads one model field when its bit or bit 53 or 54 is set, re-registers it and
     * falls back to null or false for a missing model or field. The setters further down then
     * touch only the views whose bits are set, and the two includes are executed last.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags_1;
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0L;
        }
        // Read once into a local, so every block in this pass sees the same model even if
        // setViewModel runs meanwhile.
        CheckoutViewModel model = viewModel;
        String addressNameText;
        boolean wireTransferVisibleValue;
        boolean noAddress;
        String fourthRowLabelText;
        String couponButtonText;
        CouponCodeFxOrderListAdapter couponAdapter;
        boolean couponNotAppliedUnboxed;
        String addressLineText;
        boolean listModeDisabled;
        boolean cartActionsVisibleValue;
        PayClickListener payListener;
        CartClickListener cartListener;
        RemittancePayClickListener remittancePayListener;
        ExchangePayClickListener exchangePayListener;
        CouponRemoveClickListener couponRemoveListener;
        CouponApplyClickListener couponApplyListener;
        FxCartProceedClickListener fxCartProceedListener;
        DbClickListener dbListener;
        String thirdRowLabelText;
        boolean listModeValue;
        int couponNoteVisibility;
        String thirdRowValueText;
        String expandButtonText;
        boolean secondTabSelectedValue;
        boolean firstTabSelected;
        Drawable expandIcon;
        boolean menuVisibleValue;
        String menuLabelText;
        String fourthRowValueText;
        boolean thirdRowVisibleValue;
        String addressDetailText;
        CompoundButton.OnCheckedChangeListener optionCheckListenerValue;
        boolean couponListCollapsed;
        boolean itemsSectionVisibleValue;
        String firstRowTextValue;
        CompoundButton.OnCheckedChangeListener termsCheckListenerValue;
        CartItemAdapter cartItemAdapterValue;
        String secondRowTextValue;
        String infoTextValue;
        String scheduleTitleText;
        String scheduleTimeText;
        String couponCodeTextValue;
        String secondTabTitleText;
        String scheduleDateText;
        String headerSubtitleText;
        RadioGroup.OnCheckedChangeListener tabChangeListenerValue;
        String couponCodeType;
        String discountPercentText;
        String noteTextValue;
        String firstTabTitleText;
        boolean topLayoutVisibleValue;
        boolean hideTopLayout;
        boolean couponListExpandedValue;
        String headerTitleText;
        SpannableString summaryTextValue;
        RemittanceItemAdapter remittanceItemAdapterValue;
        boolean couponNotApplied;
        DateTimeClickListener dateTimeListener;
        WireTransferClickListener wireTransferListener;
        AddressEditClickListener addressEditListener;
        FxHelpClickListener fxHelpListener;
        boolean hideItemsSection;
        TermsClickListener termsListener;
        boolean optionCheckedValue;
        BackClickListener backListener;
        AddressAddClickListener addressAddListener;
        boolean addressEditVisibleValue;
        boolean exchangePayVisibleValue;
        boolean payVisibleValue;
        boolean dbVisibleValue;
        boolean fxOptionsVisibleValue;
        int applyCouponVisibility;
        boolean couponAppliedValue;
        boolean firstRowVisibleValue;
        boolean secondRowVisibleValue;
        boolean fourthRowVisibleValue;
        boolean hasAddressValue;
        // This mask covers bits 0 to 54 except bit 5 (progressInclude) and bit 44 (toolbar). Changes to
        // those includes alone skip all model reads and fall into the else branch. That branch
        // only defaults the locals, and no view setter guarded by their bits runs.
        if ((0x7fefffffffffdfL & dirtyFlags) != 0L) {
            // Every block follows this shape: take the field from the model or null, call
            // updateRegistration so later changes of that field arrive under this id (a null field
            // drops the old registration), then read the value. With no model or no field the text
            // becomes null, so the view is cleared.
            if ((dirtyFlags & 0x60000000000001L) != 0L) {
                ObservableField fourthRowLabelField;
                if (model != null) {
                    fourthRowLabelField = model.promotionText;
                } else {
                    fourthRowLabelField = null;
                }
                updateRegistration(0, fourthRowLabelField);
                if (fourthRowLabelField != null) {
                    fourthRowLabelText = (String) fourthRowLabelField.get();
                } else {
                    fourthRowLabelText = null;
                }
            } else {
                fourthRowLabelText = null;
            }
            if ((dirtyFlags & 0x60000000000002L) != 0L) {
                ObservableField couponListAdapterField;
                if (model != null) {
                    couponListAdapterField = model.couponAdapterObservable;
                } else {
                    couponListAdapterField = null;
                }
                updateRegistration(1, couponListAdapterField);
                if (couponListAdapterField != null) {
                    couponAdapter = (CouponCodeFxOrderListAdapter) couponListAdapterField.get();
                } else {
                    couponAdapter = null;
                }
            } else {
                couponAdapter = null;
            }
            if ((dirtyFlags & 0x6000040000000cL) != 0L) {
                ObservableField couponAppliedField;
                if (model != null) {
                    couponAppliedField = model.couponSelectedFlag;
                } else {
                    couponAppliedField = null;
                }
                updateRegistration(2, couponAppliedField);
                // safeUnbox turns a null Boolean into false, so an unset flag counts as no coupon
                // applied.
                couponAppliedValue = ViewDataBinding.safeUnbox(couponAppliedField != null ? (Boolean) couponAppliedField.get() : null);
                // Narrows the coupon mask to bit 2 and the model bits, and records the branch on
                // the local copies: bit 60 with second-word value 4 when a coupon is applied, bit
                // 59 with value 2 otherwise.
                if ((dirtyFlags & 0x60000000000004L) != 0L) {
                    long appliedFlag;
                    if (couponAppliedValue) {
                        dirtyFlags |= 0x1000000000000000L;
                        appliedFlag = 4L;
                    } else {
                        dirtyFlags |= 0x800000000000000L;
                        appliedFlag = 2L;
                    }
                    dirtyFlags_1 |= appliedFlag;
                }
                if ((dirtyFlags & 0x60000000000004L) != 0L) {
                    if (couponAppliedValue) {
                        // While a coupon is applied, the toggle and "view" text are hidden.
                        applyCouponVisibility = View.GONE;
                    } else {
                        applyCouponVisibility = View.VISIBLE;
                    }
                    // Looks the string up through labelSix's resources: applied true gives
                    // R.string.coupon_code_applied, false or null gives
                    // R.string.apply_coupon_code.
                    couponButtonText = this.labelSix.getResources()
                            .getString(couponAppliedValue ? R.string.coupon_code_applied : R.string.apply_coupon_code);
                } else {
                    couponButtonText = null;
                    applyCouponVisibility = 0;
                }
                // Computed for every coupon-mask pass, not only for bit 2, because the separator
                // and the manual layout below need it even when only bit 3 or 34 changed.
                couponNotApplied = !couponAppliedValue;
                // Bit 62 means no coupon is applied and alone gates the hasCouponsFlag read after
                // this block; bit 61 marks the opposite case.
                if ((dirtyFlags & 0x6000040000000cL) != 0L) {
                    if (couponNotApplied) {
                        dirtyFlags |= 0x4000000000000000L;
                    } else {
                        dirtyFlags |= 0x2000000000000000L;
                    }
                }
                // Second-word 0x40 gates the first freeTextCouponFlag read after this block. This
                // mask leaves out bit 34, so a pass caused by hasCouponsFlag alone skips that read
                // and relies on the second read further down.
                if ((dirtyFlags & 0x6000000000000cL) != 0L) {
                    if (couponNotApplied) {
                        dirtyFlags_1 |= 0x40L;
                    } else {
                        dirtyFlags_1 |= 0x20L;
                    }
                }
                if ((dirtyFlags & 0x60000000000004L) != 0L) {
                    // Feeds the coupon list mboundView44, which is visible only while no coupon is
                    // applied.
                    couponNotAppliedUnboxed = ViewDataBinding.safeUnbox(couponNotApplied);
                } else {
                    couponNotAppliedUnboxed = false;
                }
            } else {
                // Defaults for passes without any coupon bit; the setters that use these values
                // are guarded by the same bits, so none of them run with the defaults.
                couponButtonText = null;
                couponAppliedValue = false;
                applyCouponVisibility = 0;
                couponNotApplied = false;
                couponNotAppliedUnboxed = false;
            }
            if ((dirtyFlags & 0x60000000000010L) != 0L) {
                ObservableField addressLineField;
                if (model != null) {
                    addressLineField = model.deliveryAddressText;
                } else {
                    addressLineField = null;
                }
                updateRegistration(4, addressLineField);
                if (addressLineField != null) {
                    addressLineText = (String) addressLineField.get();
                } else {
                    addressLineText = null;
                }
            } else {
                addressLineText = null;
            }
            // Listeners depend only on the model object, not on any of its fields, so they are
            // rebuilt only on bits 53 or 54. A null model skips this block, every listener becomes
            // null and the setters below detach the clicks.
            if ((dirtyFlags & 0x60000000000000L) != 0L && model != null) {
                // Creates the cached instance once, then rebinds it to the current model; setValue
                // returns the instance itself because the model is non-null here.
                DateTimeClickListener dateTimeInstance = mDateTimeClickListener;
                if (dateTimeInstance == null) {
                    dateTimeInstance = new DateTimeClickListener();
                    mDateTimeClickListener = dateTimeInstance;
                }
                dateTimeListener = dateTimeInstance.setValue(model);
                AddressEditClickListener addressEditInstance = mAddressEditClickListener;
                if (addressEditInstance == null) {
                    addressEditInstance = new AddressEditClickListener();
                    mAddressEditClickListener = addressEditInstance;
                }
                addressEditListener = addressEditInstance.setValue(model);
                BackClickListener backInstance = mBackClickListener;
                if (backInstance == null) {
                    backInstance = new BackClickListener();
                    mBackClickListener = backInstance;
                }
                backListener = backInstance.setValue(model);
                WireTransferClickListener wireTransferInstance = mWireTransferClickListener;
                if (wireTransferInstance == null) {
                    wireTransferInstance = new WireTransferClickListener();
                    mWireTransferClickListener = wireTransferInstance;
                }
                wireTransferListener = wireTransferInstance.setValue(model);
                AddressAddClickListener addressAddInstance = mAddressAddClickListener;
                if (addressAddInstance == null) {
                    addressAddInstance = new AddressAddClickListener();
                    mAddressAddClickListener = addressAddInstance;
                }
                addressAddListener = addressAddInstance.setValue(model);
                PayClickListener payInstance = mPayClickListener;
                if (payInstance == null) {
                    payInstance = new PayClickListener();
                    mPayClickListener = payInstance;
                }
                payListener = payInstance.setValue(model);
                TermsClickListener termsInstance = mTermsClickListener;
                if (termsInstance == null) {
                    termsInstance = new TermsClickListener();
                    mTermsClickListener = termsInstance;
                }
                termsListener = termsInstance.setValue(model);
                CartClickListener cartInstance = mCartClickListener;
                if (cartInstance == null) {
                    cartInstance = new CartClickListener();
                    mCartClickListener = cartInstance;
                }
                cartListener = cartInstance.setValue(model);
                RemittancePayClickListener remittancePayInstance = mRemittancePayClickListener;
                if (remittancePayInstance == null) {
                    remittancePayInstance = new RemittancePayClickListener();
                    mRemittancePayClickListener = remittancePayInstance;
                }
                remittancePayListener = remittancePayInstance.setValue(model);
                ExchangePayClickListener exchangePayInstance = mExchangePayClickListener;
                if (exchangePayInstance == null) {
                    exchangePayInstance = new ExchangePayClickListener();
                    mExchangePayClickListener = exchangePayInstance;
                }
                exchangePayListener = exchangePayInstance.setValue(model);
                FxCartProceedClickListener fxCartProceedInstance = mFxCartProceedClickListener;
                if (fxCartProceedInstance == null) {
                    fxCartProceedInstance = new FxCartProceedClickListener();
                    mFxCartProceedClickListener = fxCartProceedInstance;
                }
                fxCartProceedListener = fxCartProceedInstance.setValue(model);
                CouponRemoveClickListener couponRemoveInstance = mCouponRemoveClickListener;
                if (couponRemoveInstance == null) {
                    couponRemoveInstance = new CouponRemoveClickListener();
                    mCouponRemoveClickListener = couponRemoveInstance;
                }
                couponRemoveListener = couponRemoveInstance.setValue(model);
                CouponApplyClickListener couponApplyInstance = mCouponApplyClickListener;
                if (couponApplyInstance == null) {
                    couponApplyInstance = new CouponApplyClickListener();
                    mCouponApplyClickListener = couponApplyInstance;
                }
                couponApplyListener = couponApplyInstance.setValue(model);
                FxHelpClickListener fxHelpInstance = mFxHelpClickListener;
                if (fxHelpInstance == null) {
                    fxHelpInstance = new FxHelpClickListener();
                    mFxHelpClickListener = fxHelpInstance;
                }
                fxHelpListener = fxHelpInstance.setValue(model);
                DbClickListener dbInstance = mDbClickListener;
                if (dbInstance == null) {
                    dbInstance = new DbClickListener();
                    mDbClickListener = dbInstance;
                }
                dbListener = dbInstance.setValue(model);
            } else {
                fxCartProceedListener = null;
                dbListener = null;
                dateTimeListener = null;
                backListener = null;
                wireTransferListener = null;
                addressAddListener = null;
                payListener = null;
                termsListener = null;
                cartListener = null;
                remittancePayListener = null;
                exchangePayListener = null;
                addressEditListener = null;
                couponRemoveListener = null;
                couponApplyListener = null;
                fxHelpListener = null;
            }
            if ((dirtyFlags & 0x60000000000040L) != 0L) {
                ObservableField thirdRowLabelField;
                if (model != null) {
                    thirdRowLabelField = model.totalFeesLabel;
                } else {
                    thirdRowLabelField = null;
                }
                updateRegistration(6, thirdRowLabelField);
                if (thirdRowLabelField != null) {
                    thirdRowLabelText = (String) thirdRowLabelField.get();
                } else {
                    thirdRowLabelText = null;
                }
            } else {
                thirdRowLabelText = null;
            }
            if ((dirtyFlags & 0x60000000000080L) != 0L) {
                ObservableField listModeField;
                if (model != null) {
                    listModeField = model.fxListFlag;
                } else {
                    listModeField = null;
                }
                updateRegistration(7, listModeField);
                // A null fxListFlag counts as false, which hides mboundView5 and shows
                // mboundView32, since listModeDisabled is the negation.
                listModeValue = ViewDataBinding.safeUnbox(listModeField != null ? (Boolean) listModeField.get() : null);
                listModeDisabled = ViewDataBinding.safeUnbox(!listModeValue);
            } else {
                listModeValue = false;
                listModeDisabled = false;
            }
            if ((dirtyFlags & 0x60000000000100L) != 0L) {
                ObservableField addressEditVisibleField;
                if (model != null) {
                    addressEditVisibleField = model.fxOrderVisible;
                } else {
                    addressEditVisibleField = null;
                }
                updateRegistration(8, addressEditVisibleField);
                addressEditVisibleValue = ViewDataBinding.safeUnbox(addressEditVisibleField != null ? (Boolean) addressEditVisibleField.get() : null);
            } else {
                addressEditVisibleValue = false;
            }
            if ((dirtyFlags & 0x60000000000200L) != 0L) {
                ObservableField thirdRowValueField;
                if (model != null) {
                    thirdRowValueField = model.netFeesText;
                } else {
                    thirdRowValueField = null;
                }
                updateRegistration(9, thirdRowValueField);
                if (thirdRowValueField != null) {
                    thirdRowValueText = (String) thirdRowValueField.get();
                } else {
                    thirdRowValueText = null;
                }
            } else {
                thirdRowValueText = null;
            }
            if ((dirtyFlags & 0x60000000000400L) != 0L) {
                ObservableField secondTabSelectedField;
                if (model != null) {
                    secondTabSelectedField = model.remittanceFlowFlag;
                } else {
                    secondTabSelectedField = null;
                }
                updateRegistration(10, secondTabSelectedField);
                // A null flag reads as false, so radioFirst ends up checked and radioSecond
                // unchecked.
                secondTabSelectedValue = ViewDataBinding.safeUnbox(secondTabSelectedField != null ? (Boolean) secondTabSelectedField.get() : null);
                firstTabSelected = ViewDataBinding.safeUnbox(!secondTabSelectedValue);
            } else {
                secondTabSelectedValue = false;
                firstTabSelected = false;
            }
            // Kept in a local so the same test can guard both the branch bits and the resource
            // lookups below.
            long expandedFlag = dirtyFlags & 0x60000000000800L;
            if (expandedFlag != 0L) {
                ObservableField couponListExpandedField;
                if (model != null) {
                    couponListExpandedField = model.couponToggleFlag;
                } else {
                    couponListExpandedField = null;
                }
                updateRegistration(11, couponListExpandedField);
                couponListExpandedValue = ViewDataBinding.safeUnbox(couponListExpandedField != null ? (Boolean) couponListExpandedField.get() : null);
                if (expandedFlag != 0L) {
                    long expandedStateFlag;
                    // Records the expanded state on the local copies: bit 58 with second-word
                    // value 16 when expanded, bit 57 with value 8 otherwise.
                    if (couponListExpandedValue) {
                        dirtyFlags |= 0x400000000000000L;
                        expandedStateFlag = 16L;
                    } else {
                        dirtyFlags |= 0x200000000000000L;
                        expandedStateFlag = 8L;
                    }
                    dirtyFlags_1 |= expandedStateFlag;
                }
                // Text and icon come from resources through labelOne and imageOne: true gives
                // R.string.close and close_red, false or null gives R.string.view and ic_add_view.
                if (couponListExpandedValue) {
                    expandButtonText = labelOne.getResources().getString(R.string.close);
                } else {
                    expandButtonText = labelOne.getResources().getString(R.string.view);
                }
                // The collapsed value drives mboundView40 while layoutConstraint uses the expanded
                // value, so exactly one of the two shows after this bit is applied.
                boolean collapsed = !couponListExpandedValue;
                if (couponListExpandedValue) {
                    expandIcon = AppCompatResources.getDrawable(imageOne.getContext(), R.drawable.close_red);
                } else {
                    expandIcon = AppCompatResources.getDrawable(imageOne.getContext(), R.drawable.ic_add_view);
                }
                couponListCollapsed = ViewDataBinding.safeUnbox(collapsed);
            } else {
                expandIcon = null;
                couponListCollapsed = false;
                couponListExpandedValue = false;
                expandButtonText = null;
            }
            if ((dirtyFlags & 0x60000000001000L) != 0L) {
                ObservableField menuVisibleField;
                if (model != null) {
                    // Same field as the exchange-pay block below; it is registered under id 12
                    // here and id 18 there, so each registration has its own bit.
                    menuVisibleField = model.remittanceSubmitVisible;
                } else {
                    menuVisibleField = null;
                }
                updateRegistration(12, menuVisibleField);
                menuVisibleValue = ViewDataBinding.safeUnbox(menuVisibleField != null ? (Boolean) menuVisibleField.get() : null);
            } else {
                menuVisibleValue = false;
            }
            if ((dirtyFlags & 0x60000000002000L) != 0L) {
                ObservableField menuLabelField;
                if (model != null) {
                    menuLabelField = model.payNowLabel;
                } else {
                    menuLabelField = null;
                }
                updateRegistration(13, menuLabelField);
                if (menuLabelField != null) {
                    menuLabelText = (String) menuLabelField.get();
                } else {
                    menuLabelText = null;
                }
            } else {
                menuLabelText = null;
            }
            if ((dirtyFlags & 0x60000000004000L) != 0L) {
                ObservableField fourthRowValueField;
                if (model != null) {
                    fourthRowValueField = model.totalAmountText;
                } else {
                    fourthRowValueField = null;
                }
                updateRegistration(14, fourthRowValueField);
                if (fourthRowValueField != null) {
                    fourthRowValueText = (String) fourthRowValueField.get();
                } else {
                    fourthRowValueText = null;
                }
            } else {
                fourthRowValueText = null;
            }
            if ((dirtyFlags & 0x60000000008000L) != 0L) {
                ObservableField thirdRowVisibleField;
                if (model != null) {
                    thirdRowVisibleField = model.netFeesVisible;
                } else {
                    thirdRowVisibleField = null;
                }
                updateRegistration(15, thirdRowVisibleField);
                thirdRowVisibleValue = ViewDataBinding.safeUnbox(thirdRowVisibleField != null ? (Boolean) thirdRowVisibleField.get() : null);
            } else {
                thirdRowVisibleValue = false;
            }
            if ((dirtyFlags & 0x60000000010000L) != 0L) {
                ObservableField fxOptionsVisibleField;
                if (model != null) {
                    fxOptionsVisibleField = model.fxAllowedFlag;
                } else {
                    fxOptionsVisibleField = null;
                }
                updateRegistration(16, fxOptionsVisibleField);
                fxOptionsVisibleValue = ViewDataBinding.safeUnbox(fxOptionsVisibleField != null ? (Boolean) fxOptionsVisibleField.get() : null);
            } else {
                fxOptionsVisibleValue = false;
            }
            if ((dirtyFlags & 0x60000000020000L) != 0L) {
                ObservableField addressDetailField;
                if (model != null) {
                    addressDetailField = model.addressTypeText;
                } else {
                    addressDetailField = null;
                }
                updateRegistration(17, addressDetailField);
                if (addressDetailField != null) {
                    addressDetailText = (String) addressDetailField.get();
                } else {
                    addressDetailText = null;
                }
            } else {
                addressDetailText = null;
            }
            if ((dirtyFlags & 0x60000000040000L) != 0L) {
                ObservableField exchangePayVisibleField;
                if (model != null) {
                    exchangePayVisibleField = model.remittanceSubmitVisible;
                } else {
                    exchangePayVisibleField = null;
                }
                updateRegistration(18, exchangePayVisibleField);
                exchangePayVisibleValue = ViewDataBinding.safeUnbox(exchangePayVisibleField != null ? (Boolean) exchangePayVisibleField.get() : null);
            } else {
                exchangePayVisibleValue = false;
            }
            // This field holds a listener object; it is cast, not unboxed, and null detaches the
            // listener from mboundView62.
            if ((dirtyFlags & 0x60000000080000L) != 0L) {
                ObservableField optionCheckListenerField;
                if (model != null) {
                    optionCheckListenerField = model.termsCheckedChangeFlag;
                } else {
                    optionCheckListenerField = null;
                }
                updateRegistration(19, optionCheckListenerField);
                if (optionCheckListenerField != null) {
                    optionCheckListenerValue = (CompoundButton.OnCheckedChangeListener) optionCheckListenerField.get();
                } else {
                    optionCheckListenerValue = null;
                }
            } else {
                optionCheckListenerValue = null;
            }
            if ((dirtyFlags & 0x60000000100000L) != 0L) {
                ObservableField hasAddressField;
                if (model != null) {
                    hasAddressField = model.hasAddressFlag;
                } else {
                    hasAddressField = null;
                }
                updateRegistration(20, hasAddressField);
                // hasAddressValue shows the four address views; noAddress, its negation, shows
                // mboundView55, whose click calls onAddAddressClick.
                hasAddressValue = ViewDataBinding.safeUnbox(hasAddressField != null ? (Boolean) hasAddressField.get() : null);
                noAddress = ViewDataBinding.safeUnbox(!hasAddressValue);
            } else {
                hasAddressValue = false;
                noAddress = false;
            }
            if ((dirtyFlags & 0x60000000200000L) != 0L) {
                ObservableField itemsSectionVisibleField;
                if (model != null) {
                    itemsSectionVisibleField = model.remittanceListFlag;
                } else {
                    itemsSectionVisibleField = null;
                }
                updateRegistration(21, itemsSectionVisibleField);
                // Shares remittanceListFlag with the fourth-row block; layoutHeader and
                // mboundView66 get opposite visibility from it.
                itemsSectionVisibleValue = ViewDataBinding.safeUnbox(itemsSectionVisibleField != null ? (Boolean) itemsSectionVisibleField.get() : null);
                hideItemsSection = ViewDataBinding.safeUnbox(!itemsSectionVisibleValue);
            } else {
                itemsSectionVisibleValue = false;
                hideItemsSection = false;
            }
            if ((dirtyFlags & 0x60000000400000L) != 0L) {
                ObservableField firstRowTextField;
                if (model != null) {
                    firstRowTextField = model.otherChargesText;
                } else {
                    firstRowTextField = null;
                }
                updateRegistration(22, firstRowTextField);
                if (firstRowTextField != null) {
                    firstRowTextValue = (String) firstRowTextField.get();
                } else {
                    firstRowTextValue = null;
                }
            } else {
                firstRowTextValue = null;
            }
            // Another listener-valued field, installed on checkTerms further down; null removes
            // the listener.
            if ((dirtyFlags & 0x60000000800000L) != 0L) {
                ObservableField termsCheckListenerField;
                if (model != null) {
                    termsCheckListenerField = model.termsAcceptedObservable;
                } else {
                    termsCheckListenerField = null;
                }
                updateRegistration(23, termsCheckListenerField);
                if (termsCheckListenerField != null) {
                    termsCheckListenerValue = (CompoundButton.OnCheckedChangeListener) termsCheckListenerField.get();
                } else {
                    termsCheckListenerValue = null;
                }
            } else {
                termsCheckListenerValue = null;
            }
            if ((dirtyFlags & 0x60000001000000L) != 0L) {
                ObservableField optionCheckedField;
                if (model != null) {
                    optionCheckedField = model.termsCheckedFlag;
                } else {
                    optionCheckedField = null;
                }
                updateRegistration(24, optionCheckedField);
                optionCheckedValue = ViewDataBinding.safeUnbox(optionCheckedField != null ? (Boolean) optionCheckedField.get() : null);
            } else {
                optionCheckedValue = false;
            }
            if ((dirtyFlags & 0x60000002000000L) != 0L) {
                ObservableField cartItemAdapterField;
                if (model != null) {
                    cartItemAdapterField = model.cartItemsObservable;
                } else {
                    cartItemAdapterField = null;
                }
                updateRegistration(25, cartItemAdapterField);
                if (cartItemAdapterField != null) {
                    cartItemAdapterValue = (CartItemAdapter) cartItemAdapterField.get();
                } else {
                    cartItemAdapterValue = null;
                }
            } else {
                cartItemAdapterValue = null;
            }
            if ((dirtyFlags & 0x60000004000000L) != 0L) {
                ObservableField secondRowTextField;
                if (model != null) {
                    secondRowTextField = model.rebateText;
                } else {
                    secondRowTextField = null;
                }
                updateRegistration(26, secondRowTextField);
                if (secondRowTextField != null) {
                    secondRowTextValue = (String) secondRowTextField.get();
                } else {
                    secondRowTextValue = null;
                }
            } else {
                secondRowTextValue = null;
            }
            if ((dirtyFlags & 0x60000008000000L) != 0L) {
                ObservableField infoTextField;
                if (model != null) {
                    infoTextField = model.discountText;
                } else {
                    infoTextField = null;
                }
                updateRegistration(27, infoTextField);
                if (infoTextField != null) {
                    infoTextValue = (String) infoTextField.get();
                } else {
                    infoTextValue = null;
                }
            } else {
                infoTextValue = null;
            }
            if ((dirtyFlags & 0x60000010000000L) != 0L) {
                ObservableField scheduleTitleField;
                if (model != null) {
                    scheduleTitleField = model.deliveryChargesText;
                } else {
                    scheduleTitleField = null;
                }
                updateRegistration(28, scheduleTitleField);
                if (scheduleTitleField != null) {
                    scheduleTitleText = (String) scheduleTitleField.get();
                } else {
                    scheduleTitleText = null;
                }
            } else {
                scheduleTitleText = null;
            }
            if ((dirtyFlags & 0x60000020000000L) != 0L) {
                ObservableField secondRowVisibleField;
                if (model != null) {
                    secondRowVisibleField = model.rebateVisible;
                } else {
                    secondRowVisibleField = null;
                }
                updateRegistration(29, secondRowVisibleField);
                secondRowVisibleValue = ViewDataBinding.safeUnbox(secondRowVisibleField != null ? (Boolean) secondRowVisibleField.get() : null);
            } else {
                secondRowVisibleValue = false;
            }
            if ((dirtyFlags & 0x60000040000000L) != 0L) {
                ObservableField scheduleTimeField;
                if (model != null) {
                    scheduleTimeField = model.timeSlotText;
                } else {
                    scheduleTimeField = null;
                }
                updateRegistration(30, scheduleTimeField);
                if (scheduleTimeField != null) {
                    scheduleTimeText = (String) scheduleTimeField.get();
                } else {
                    scheduleTimeText = null;
                }
            } else {
                scheduleTimeText = null;
            }
            // Read here for the model-to-view direction; the view-to-model direction is
            // mTextCallback.
            if ((dirtyFlags & 0x60000080000000L) != 0L) {
                ObservableField couponCodeTextField;
                if (model != null) {
                    couponCodeTextField = model.couponTextObservable;
                } else {
                    couponCodeTextField = null;
                }
                updateRegistration(31, couponCodeTextField);
                if (couponCodeTextField != null) {
                    couponCodeTextValue = (String) couponCodeTextField.get();
                } else {
                    couponCodeTextValue = null;
                }
            } else {
                couponCodeTextValue = null;
            }
            if ((dirtyFlags & 0x60000100000000L) != 0L) {
                ObservableField payVisibleField;
                if (model != null) {
                    payVisibleField = model.remittanceEnabled;
                } else {
                    payVisibleField = null;
                }
                updateRegistration(32, payVisibleField);
                payVisibleValue = ViewDataBinding.safeUnbox(payVisibleField != null ? (Boolean) payVisibleField.get() : null);
            } else {
                payVisibleValue = false;
            }
            if ((dirtyFlags & 0x60000200000000L) != 0L) {
                ObservableField secondTabTitleField;
                if (model != null) {
                    secondTabTitleField = model.remittanceTitle;
                } else {
                    secondTabTitleField = null;
                }
                updateRegistration(33, secondTabTitleField);
                if (secondTabTitleField != null) {
                    secondTabTitleText = (String) secondTabTitleField.get();
                } else {
                    secondTabTitleText = null;
                }
            } else {
                secondTabTitleText = null;
            }
            if ((dirtyFlags & 0x60000800000000L) != 0L) {
                ObservableField scheduleDateField;
                if (model != null) {
                    scheduleDateField = model.deliveryTotalText;
                } else {
                    scheduleDateField = null;
                }
                updateRegistration(35, scheduleDateField);
                if (scheduleDateField != null) {
                    scheduleDateText = (String) scheduleDateField.get();
                } else {
                    scheduleDateText = null;
                }
            } else {
                scheduleDateText = null;
            }
            if ((dirtyFlags & 0x60001000000000L) != 0L) {
                ObservableField headerSubtitleField;
                if (model != null) {
                    headerSubtitleField = model.totalFeesText;
                } else {
                    headerSubtitleField = null;
                }
                updateRegistration(36, headerSubtitleField);
                if (headerSubtitleField != null) {
                    headerSubtitleText = (String) headerSubtitleField.get();
                } else {
                    headerSubtitleText = null;
                }
            } else {
                headerSubtitleText = null;
            }
            if ((dirtyFlags & 0x60002000000000L) != 0L) {
                ObservableField tabChangeListenerField;
                if (model != null) {
                    tabChangeListenerField = model.radioGroupObservable;
                } else {
                    tabChangeListenerField = null;
                }
                updateRegistration(37, tabChangeListenerField);
                if (tabChangeListenerField != null) {
                    tabChangeListenerValue = (RadioGroup.OnCheckedChangeListener) tabChangeListenerField.get();
                } else {
                    tabChangeListenerValue = null;
                }
            } else {
                tabChangeListenerValue = null;
            }
            if ((dirtyFlags & 0x60004000000000L) != 0L) {
                ObservableField dbVisibleField;
                if (model != null) {
                    dbVisibleField = model.debitCardEnabled;
                } else {
                    dbVisibleField = null;
                }
                updateRegistration(38, dbVisibleField);
                dbVisibleValue = ViewDataBinding.safeUnbox(dbVisibleField != null ? (Boolean) dbVisibleField.get() : null);
            } else {
                dbVisibleValue = false;
            }
            if ((dirtyFlags & 0x60008000000000L) != 0L) {
                ObservableField selectedCouponField;
                if (model != null) {
                    selectedCouponField = model.selectedCoupon;
                } else {
                    selectedCouponField = null;
                }
                updateRegistration(39, selectedCouponField);
                CouponCodeFxOrderListModel selectedCouponValue;
                if (selectedCouponField != null) {
                    selectedCouponValue = (CouponCodeFxOrderListModel) selectedCouponField.get();
                } else {
                    selectedCouponValue = null;
                }
                double discPercentOnDelivery;
                // With no selected coupon, the percent falls back to 0.0 and the type to null.
                if (selectedCouponValue != null) {
                    discPercentOnDelivery = selectedCouponValue.getDiscPercentOnDelivery();
                    couponCodeType = selectedCouponValue.getCouponCodeType();
                } else {
                    discPercentOnDelivery = 0.0;
                    couponCodeType = null;
                }
                // String.valueOf on a double keeps the decimal part, so a coupon of 5 gives 5.0%
                // and 12.5 gives 12.5%, and no coupon gives 0.0%.
                discountPercentText = String.valueOf(discPercentOnDelivery) + "%";
            } else {
                discountPercentText = null;
                couponCodeType = null;
            }
            if ((dirtyFlags & 0x60010000000000L) != 0L) {
                ObservableField noteTextField;
                if (model != null) {
                    noteTextField = model.totalNetAmountLabel;
                } else {
                    noteTextField = null;
                }
                updateRegistration(40, noteTextField);
                if (noteTextField != null) {
                    noteTextValue = (String) noteTextField.get();
                } else {
                    noteTextValue = null;
                }
            } else {
                noteTextValue = null;
            }
            if ((dirtyFlags & 0x60020000000000L) != 0L) {
                ObservableField firstTabTitleField;
                if (model != null) {
                    firstTabTitleField = model.fxOrderTitle;
                } else {
                    firstTabTitleField = null;
                }
                updateRegistration(41, firstTabTitleField);
                if (firstTabTitleField != null) {
                    firstTabTitleText = (String) firstTabTitleField.get();
                } else {
                    firstTabTitleText = null;
                }
            } else {
                firstTabTitleText = null;
            }
            // Same remittanceListFlag as the items-section block, here under id 42 for the
            // fourth-row views 19 and 20.
            if ((dirtyFlags & 0x60040000000000L) != 0L) {
                ObservableField fourthRowVisibleField;
                if (model != null) {
                    fourthRowVisibleField = model.remittanceListFlag;
                } else {
                    fourthRowVisibleField = null;
                }
                updateRegistration(42, fourthRowVisibleField);
                fourthRowVisibleValue = ViewDataBinding.safeUnbox(fourthRowVisibleField != null ? (Boolean) fourthRowVisibleField.get() : null);
            } else {
                fourthRowVisibleValue = false;
            }
            if ((dirtyFlags & 0x60080000000000L) != 0L) {
                ObservableField topLayoutVisibleField;
                if (model != null) {
                    topLayoutVisibleField = model.remittanceListVisible;
                } else {
                    topLayoutVisibleField = null;
                }
                updateRegistration(43, topLayoutVisibleField);
                topLayoutVisibleValue = ViewDataBinding.safeUnbox(topLayoutVisibleField != null ? (Boolean) topLayoutVisibleField.get() : null);
                // hideTopLayout, the negation, shows mboundView29 in place of mboundView6.
                hideTopLayout = ViewDataBinding.safeUnbox(!topLayoutVisibleValue);
            } else {
                topLayoutVisibleValue = false;
                hideTopLayout = false;
            }
            if ((dirtyFlags & 0x60200000000000L) != 0L) {
                ObservableField firstRowVisibleField;
                if (model != null) {
                    firstRowVisibleField = model.otherChargesVisible;
                } else {
                    firstRowVisibleField = null;
                }
                updateRegistration(45, firstRowVisibleField);
                firstRowVisibleValue = ViewDataBinding.safeUnbox(firstRowVisibleField != null ? (Boolean) firstRowVisibleField.get() : null);
            } else {
                firstRowVisibleValue = false;
            }
            // Kept in a local for the two tests below, as with the expanded flag.
            long couponNoteFlag = dirtyFlags & 0x60400000000000L;
            if (couponNoteFlag != 0L) {
                ObservableField couponNoteVisibleField;
                if (model != null) {
                    couponNoteVisibleField = model.couponVisibleFlag;
                } else {
                    couponNoteVisibleField = null;
                }
                updateRegistration(46, couponNoteVisibleField);
                boolean couponNoteHidden = !ViewDataBinding.safeUnbox(couponNoteVisibleField != null ? (Boolean) couponNoteVisibleField.get() : null);
                if (couponNoteFlag != 0L) {
                    // The decimal literals are bit 56 (hidden) and bit 55 (shown), recorded only
                    // on the local copy.
                    dirtyFlags |= couponNoteHidden ? 72057594037927936L : 36028797018963968L;
                }
                if (couponNoteHidden) {
                    // A null or false couponNoteVisible hides textseven; true shows it.
                    couponNoteVisibility = View.GONE;
                } else {
                    couponNoteVisibility = View.VISIBLE;
                }
            } else {
                // Zero equals View.VISIBLE, but labelSeven's setter is guarded by the same mask,
                // so this default never reaches the view.
                couponNoteVisibility = 0;
            }
            if ((dirtyFlags & 0x60800000000000L) != 0L) {
                ObservableField cartActionsVisibleField;
                if (model != null) {
                    cartActionsVisibleField = model.addRemittanceVisible;
                } else {
                    cartActionsVisibleField = null;
                }
                updateRegistration(47, cartActionsVisibleField);
                cartActionsVisibleValue = ViewDataBinding.safeUnbox(cartActionsVisibleField != null ? (Boolean) cartActionsVisibleField.get() : null);
            } else {
                cartActionsVisibleValue = false;
            }
            // Mask covers bit 48 and the model bits; the fabExtra setter below uses the same mask.
            if ((0x61000000000000L & dirtyFlags) != 0L) {
                ObservableField wireTransferVisibleField;
                if (model != null) {
                    wireTransferVisibleField = model.wireTransferEnabled;
                } else {
                    wireTransferVisibleField = null;
                }
                updateRegistration(48, wireTransferVisibleField);
                wireTransferVisibleValue = ViewDataBinding.safeUnbox(wireTransferVisibleField != null ? (Boolean) wireTransferVisibleField.get() : null);
            } else {
                wireTransferVisibleValue = false;
            }
            if ((dirtyFlags & 0x62000000000000L) != 0L) {
                ObservableField headerTitleField;
                if (model != null) {
                    headerTitleField = model.totalPayableText;
                } else {
                    headerTitleField = null;
                }
                updateRegistration(49, headerTitleField);
                if (headerTitleField != null) {
                    headerTitleText = (String) headerTitleField.get();
                } else {
                    headerTitleText = null;
                }
            } else {
                headerTitleText = null;
            }
            if ((dirtyFlags & 0x64000000000000L) != 0L) {
                ObservableField summaryTextField;
                if (model != null) {
                    summaryTextField = model.cartPriceObservable;
                } else {
                    summaryTextField = null;
                }
                updateRegistration(50, summaryTextField);
                if (summaryTextField != null) {
                    summaryTextValue = (SpannableString) summaryTextField.get();
                } else {
                    summaryTextValue = null;
                }
            } else {
                summaryTextValue = null;
            }
            if ((dirtyFlags & 0x68000000000000L) != 0L) {
                ObservableField addressNameField;
                if (model != null) {
                    addressNameField = model.addressNameText;
                } else {
                    addressNameField = null;
                }
                updateRegistration(51, addressNameField);
                if (addressNameField != null) {
                    addressNameText = (String) addressNameField.get();
                } else {
                    addressNameText = null;
                }
            } else {
                addressNameText = null;
            }
            if ((dirtyFlags & 0x70000000000000L) != 0L) {
                ObservableField remittanceItemAdapterField;
                if (model != null) {
                    remittanceItemAdapterField = model.fxOrderListObservable;
                } else {
                    remittanceItemAdapterField = null;
                }
                updateRegistration(52, remittanceItemAdapterField);
                if (remittanceItemAdapterField != null) {
                    remittanceItemAdapterValue = (RemittanceItemAdapter) remittanceItemAdapterField.get();
                } else {
                    remittanceItemAdapterValue = null;
                }
            } else {
                remittanceItemAdapterValue = null;
            }
        } else {
            // With these defaults couponNotApplied is false and no derived bit is set, so the
            // coupon reads that follow this if-else are skipped as well.
            dbListener = null;
            cartActionsVisibleValue = false;
            fxCartProceedListener = null;
            exchangePayListener = null;
            remittancePayListener = null;
            cartListener = null;
            couponRemoveListener = null;
            payListener = null;
            addressAddListener = null;
            addressEditListener = null;
            backListener = null;
            fxHelpListener = null;
            remittanceItemAdapterValue = null;
            secondTabSelectedValue = false;
            fxOptionsVisibleValue = false;
            couponNotApplied = false;
            hideItemsSection = false;
            itemsSectionVisibleValue = false;
            couponCodeTextValue = null;
            optionCheckedValue = false;
            optionCheckListenerValue = null;
            dbVisibleValue = false;
            payVisibleValue = false;
            exchangePayVisibleValue = false;
            addressEditVisibleValue = false;
            wireTransferListener = null;
            termsListener = null;
            dateTimeListener = null;
            firstTabTitleText = null;
            expandIcon = null;
            firstRowVisibleValue = false;
            firstRowTextValue = null;
            secondRowVisibleValue = false;
            secondRowTextValue = null;
            thirdRowVisibleValue = false;
            thirdRowLabelText = null;
            thirdRowValueText = null;
            fourthRowVisibleValue = false;
            fourthRowValueText = null;
            summaryTextValue = null;
            topLayoutVisibleValue = false;
            listModeValue = false;
            hasAddressValue = false;
            addressNameText = null;
            addressLineText = null;
            addressDetailText = null;
            scheduleTitleText = null;
            scheduleDateText = null;
            scheduleTimeText = null;
            noteTextValue = null;
            termsCheckListenerValue = null;
            headerTitleText = null;
            headerSubtitleText = null;
            menuVisibleValue = false;
            menuLabelText = null;
            cartItemAdapterValue = null;
            secondTabTitleText = null;
            tabChangeListenerValue = null;
            discountPercentText = null;
            infoTextValue = null;
            firstTabSelected = false;
            couponListCollapsed = false;
            hideTopLayout = false;
            listModeDisabled = false;
            wireTransferVisibleValue = false;
            couponListExpandedValue = false;
            noAddress = false;
            fourthRowLabelText = null;
            couponButtonText = null;
            couponAdapter = null;
            couponAppliedValue = false;
            applyCouponVisibility = 0;
            couponNotAppliedUnboxed = false;
            couponApplyListener = null;
            couponNoteVisibility = 0;
            expandButtonText = null;
            couponCodeType = null;
        }
        // Declared outside both reads because the first read below and the second read further
        // down share them; manualCouponEnabledBoxed carries the first read's value into the second
        // as its fallback.
        boolean manualCouponEnabledValue;
        Boolean manualCouponEnabledBoxed;
        ObservableField manualCouponEnabledField;
        // First read of freeTextCouponFlag, done only when the coupon mask fired on bit 2, 3, 53
        // or 54 and no coupon is applied. Example: couponSelectedFlag false and freeTextCouponFlag
        // true give manualCouponEnabledValue true.
        if ((dirtyFlags_1 & 0x40L) != 0L) {
            if (model != null) {
                manualCouponEnabledField = model.freeTextCouponFlag;
            } else {
                manualCouponEnabledField = null;
            }
            updateRegistration(3, manualCouponEnabledField);
            if (manualCouponEnabledField != null) {
                manualCouponEnabledBoxed = (Boolean) manualCouponEnabledField.get();
            } else {
                manualCouponEnabledBoxed = null;
            }
            manualCouponEnabledValue = ViewDataBinding.safeUnbox(manualCouponEnabledBoxed);
        } else {
            manualCouponEnabledBoxed = null;
            manualCouponEnabledField = null;
            manualCouponEnabledValue = false;
        }
        boolean couponListAvailableValue;
        // hasCouponsFlag is read only under bit 62, that is when the coupon mask fired and no
        // coupon is applied; otherwise the value stays false.
        if ((dirtyFlags & 0x4000000000000000L) != 0L) {
            ObservableField couponListAvailableField;
            if (model != null) {
                couponListAvailableField = model.hasCouponsFlag;
            } else {
                couponListAvailableField = null;
            }
            updateRegistration(34, couponListAvailableField);
            couponListAvailableValue = ViewDataBinding.safeUnbox(couponListAvailableField != null ? (Boolean) couponListAvailableField.get() : null);
        } else {
            couponListAvailableValue = false;
        }
        // The separator needs no coupon applied, a coupon list and manual entry enabled; forcing
        // the list flag to false when a coupon is applied makes the later separator test false
        // without reading anything else.
        long separatorFlag = dirtyFlags & 0x6000040000000cL;
        if (separatorFlag != 0L) {
            if (!couponNotApplied) {
                couponListAvailableValue = false;
            }
            if (separatorFlag != 0L) {
                // Second-word bit 0 asks for a second read of freeTextCouponFlag below; bit 63
                // marks the opposite case.
                if (couponListAvailableValue) {
                    dirtyFlags_1 |= 1L;
                } else {
                    dirtyFlags |= 0x8000000000000000L;
                }
            }
        } else {
            couponListAvailableValue = false;
        }
        long manualLayoutFlag = dirtyFlags & 0x6000000000000cL;
        // The mask holds no bit 63, so the value is never negative and this yields 0 or 1; 1 means
        // bit 2, 3, 53 or 54 is set.
        int manualLayoutChanged = manualLayoutFlag < 0L ? -1 : manualLayoutFlag == 0L ? 0 : 1;
        // The manual entry layout shows only when no coupon is applied and freeTextCouponFlag is
        // true. Example: applied false and flag true give visible; applied true gives hidden
        // whatever the flag.
        boolean manualCouponLayoutVisible = manualLayoutChanged != 0 ? couponNotApplied ? manualCouponEnabledValue : false : false;
        // Second read, for a list that is available when the first read was skipped, such as a
        // pass caused by bit 34 alone. With a null model the field from the first read, possibly
        // null, is kept, and a null field falls back to the first read's boxed value.
        if ((dirtyFlags_1 & 1L) != 0L) {
            if (model != null) {
                manualCouponEnabledField = model.freeTextCouponFlag;
            }
            updateRegistration(3, manualCouponEnabledField);
            manualCouponEnabledValue = ViewDataBinding.safeUnbox(manualCouponEnabledField != null ? (Boolean) manualCouponEnabledField.get() : manualCouponEnabledBoxed);
        }
        long separatorVisibleFlag = dirtyFlags & 0x6000040000000cL;
        // True only if the list flag survived, meaning no coupon applied and hasCouponsFlag true,
        // and manual entry is enabled. Example: not applied, coupons true and manual true give
        // true; manual false gives false.
        boolean couponSeparatorVisible = separatorVisibleFlag != 0L ? !couponListAvailableValue ? false : manualCouponEnabledValue : false;
        if ((dirtyFlags & 0x60800000000000L) != 0L) {
            // One flag controls the cart actions in both the bottom bar and the floating menu
            // (fabSend and fabThree).
            ViewBindings.setVisibleOrGone(fabSend, cartActionsVisibleValue);
            ViewBindings.setVisibleOrGone(buttonConfirm, cartActionsVisibleValue);
            ViewBindings.setVisibleOrGone(buttonBack, cartActionsVisibleValue);
            ViewBindings.setVisibleOrGone(fabThree, cartActionsVisibleValue);
        }
        if ((dirtyFlags & 0x60000000000000L) != 0L) {
            // Several views share one listener, such as fabSend and buttonConfirm, or quickTwo and
            // buttonPay. The floating menu and the bottom bar then trigger the same model action.
            fabSend.setOnClickListener(cartListener);
            fabRequest.setOnClickListener(addressEditListener);
            buttonConfirm.setOnClickListener(cartListener);
            buttonCancel.setOnClickListener(addressEditListener);
            buttonNext.setOnClickListener(exchangePayListener);
            buttonBack.setOnClickListener(remittancePayListener);
            buttonSubmit.setOnClickListener(payListener);
            buttonReset.setOnClickListener(dbListener);
            // imageFour's click calls onCouponRemove through the cached listener, and each
            // listener here is null when no model is bound.
            imageFour.setOnClickListener(couponRemoveListener);
            this.mboundView30.setOnClickListener(fxCartProceedListener);
            this.mboundView31.setOnClickListener(fxHelpListener);
            this.mboundView50.setOnClickListener(addressAddListener);
            this.mboundView55.setOnClickListener(backListener);
            // mboundView56 calls onSelectTimeSlotClick and mboundView63 calls onFxTermsClick.
            mboundView56.setOnClickListener(dateTimeListener);
            mboundView63.setOnClickListener(termsListener);
            // mboundView30 and mboundView67 share the FX checkout listener, and mboundView31 and
            // mboundView68 share onOpenFxOrderClick; the fxAllowedFlag setter below hides 31 and
            // 68 together.
            mboundView67.setOnClickListener(fxCartProceedListener);
            this.mboundView68.setOnClickListener(fxHelpListener);
            fabOne.setOnClickListener(payListener);
            fabTwo.setOnClickListener(dbListener);
            fabThree.setOnClickListener(remittancePayListener);
            fabFour.setOnClickListener(exchangePayListener);
            // divider's click calls onCouponToggleClick, which is the path back into
            // couponToggleFlag's view changes.
            divider.setOnClickListener(couponApplyListener);
            fabExtra.setOnClickListener(wireTransferListener);
        }
        // fabRequest and buttonCancel share both this flag and the onEditFxOrderClick listener, so
        // the menu entry and the bar button stay paired.
        if ((0x60000000000100L & dirtyFlags) != 0L) {
            ViewBindings.setVisibleOrGone(fabRequest, addressEditVisibleValue);
            ViewBindings.setVisibleOrGone(buttonCancel, addressEditVisibleValue);
        }
        // buttonNext and fabFour share this flag and the onOnlinePaymentClick listener.
        if ((0x60000000040000L & dirtyFlags) != 0L) {
            ViewBindings.setVisibleOrGone(buttonNext, exchangePayVisibleValue);
            ViewBindings.setVisibleOrGone(fabFour, exchangePayVisibleValue);
        }
        // buttonSubmit and fabOne share this flag and the onPayAtBranchClick listener.
        if ((0x60000100000000L & dirtyFlags) != 0L) {
            ViewBindings.setVisibleOrGone(buttonSubmit, payVisibleValue);
            ViewBindings.setVisibleOrGone(fabOne, payVisibleValue);
        }
        // buttonReset and fabTwo share this flag and the onPayAtKioskClick listener.
        if ((0x60004000000000L & dirtyFlags) != 0L) {
            ViewBindings.setVisibleOrGone(buttonReset, dbVisibleValue);
            ViewBindings.setVisibleOrGone(fabTwo, dbVisibleValue);
        }
        if ((0x60000000080000L & dirtyFlags) != 0L) {
            // the FX terms box (next to the FX terms link) sets the FX flag, the remittance box termsAccepted
            ViewBindings.setCompoundCheckedListener(mboundView62, optionCheckListenerValue);
        }
        // The checked state and the listener of mboundView62 come from two fields with separate
        // bits, so either can change without resetting the other.
        if ((0x60000001000000L & dirtyFlags) != 0L) {
            ViewBindings.setChecked2(mboundView62, optionCheckedValue);
        }
        // Model-to-view half of the coupon code box; bit 31 fires for model changes and also,
        // through mTextCallback, for the user's own edits.
        if ((0x60000080000000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(inputAmount, couponCodeTextValue);
        }
        // The watcher is attached only under bit 54, so invalidateAll installs it and setViewModel
        // does not; it stays valid across model changes because mTextCallback reads viewModel on
        // each edit.
        if ((0x40000000000000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setTextWatcher(inputAmount, null, null, null, mTextCallback);
        }
        // layoutHeader and mboundView66 are opposite views of the same flag.
        if ((0x60000000200000L & dirtyFlags) != 0L) {
            ViewBindings.setVisibleOrGone(layoutHeader, itemsSectionVisibleValue);
            ViewBindings.setVisibleOrGone(mboundView66, hideItemsSection);
        }
        if ((0x60000000010000L & dirtyFlags) != 0L) {
            ViewBindings.setVisibleOrGone(radioFirst, fxOptionsVisibleValue);
            ViewBindings.setVisibleOrGone(this.mboundView31, fxOptionsVisibleValue);
            ViewBindings.setVisibleOrGone(this.mboundView68, fxOptionsVisibleValue);
        }
        // Exactly one radio button is checked after this bit, since the two values are negations;
        // a null flag checks radioFirst.
        if ((0x60000000000400L & dirtyFlags) != 0L) {
            CompoundButtonBindingAdapter.setChecked(radioFirst, firstTabSelected);
            CompoundButtonBindingAdapter.setChecked(radioSecond, secondTabSelectedValue);
        }
        if ((0x60020000000000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(radioFirst, firstTabTitleText);
        }
        // The coupon list (44) shows while no coupon is applied; mboundView49 and layoutTertiary
        // show once one is applied.
        if ((dirtyFlags & 0x60000000000004L) != 0L) {
            imageOne.setVisibility(applyCouponVisibility);
            ViewBindings.setVisibleOrGone(this.mboundView44, couponNotAppliedUnboxed);
            ViewBindings.setVisibleOrGone(this.mboundView49, couponAppliedValue);
            labelOne.setVisibility(applyCouponVisibility);
            TextViewBindingAdapter.setText(this.labelSix, couponButtonText);
            ViewBindings.setVisibleOrGone(layoutTertiary, couponAppliedValue);
        }
        // Expanded shows layoutConstraint and the close icon; collapsed shows mboundView40 and the
        // add icon.
        if ((0x60000000000800L & dirtyFlags) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(imageOne, expandIcon);
            ViewBindings.setVisibleOrGone(this.mboundView40, couponListCollapsed);
            TextViewBindingAdapter.setText(labelOne, expandButtonText);
            ViewBindings.setVisibleOrGone(layoutConstraint, couponListExpandedValue);
        }
        if ((0x60200000000000L & dirtyFlags) != 0L) {
            ViewBindings.setVisibleOrGone(mboundView10, firstRowVisibleValue);
            ViewBindings.setVisibleOrGone(mboundView12, firstRowVisibleValue);
        }
        if ((0x60000000400000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(mboundView11, firstRowTextValue);
        }
        if ((0x60000020000000L & dirtyFlags) != 0L) {
            ViewBindings.setVisibleOrGone(mboundView13, secondRowVisibleValue);
            ViewBindings.setVisibleOrGone(mboundView15, secondRowVisibleValue);
        }
        if ((0x60000004000000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(mboundView14, secondRowTextValue);
        }
        if ((0x60000000008000L & dirtyFlags) != 0L) {
            ViewBindings.setVisibleOrGone(mboundView16, thirdRowVisibleValue);
        }
        if ((dirtyFlags & 0x60000000000040L) != 0L) {
            TextViewBindingAdapter.setText(mboundView17, thirdRowLabelText);
        }
        if ((0x60000000000200L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(mboundView18, thirdRowValueText);
        }
        if ((0x60040000000000L & dirtyFlags) != 0L) {
            ViewBindings.setVisibleOrGone(mboundView19, fourthRowVisibleValue);
            ViewBindings.setVisibleOrGone(mboundView20, fourthRowVisibleValue);
        }
        if ((dirtyFlags & 0x60000000000001L) != 0L) {
            TextViewBindingAdapter.setText(mboundView21, fourthRowLabelText);
        }
        if ((0x60000000004000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(mboundView22, fourthRowValueText);
        }
        if ((0x64000000000000L & dirtyFlags) != 0L) {
            ViewBindings.setSpannedText(mboundView23, summaryTextValue);
        }
        // mboundView29 and mboundView6 always get opposite visibility when this bit is applied.
        if ((0x60080000000000L & dirtyFlags) != 0L) {
            ViewBindings.setVisibleOrGone(this.mboundView29, hideTopLayout);
            ViewBindings.setVisibleOrGone(mboundView6, topLayoutVisibleValue);
        }
        // mboundView32 and mboundView5 always get opposite visibility when this bit is applied.
        if ((0x60000000000080L & dirtyFlags) != 0L) {
            ViewBindings.setVisibleOrGone(this.mboundView32, listModeDisabled);
            ViewBindings.setVisibleOrGone(this.mboundView5, listModeValue);
        }
        if ((dirtyFlags & 0x60000000000002L) != 0L) {
            RecyclerBindings.setAdapterKeepingState(this.mboundView44, couponAdapter);
        }
        // The address views and mboundView55 use opposite flags, so either the address details or
        // the add-address entry shows.
        if ((0x60000000100000L & dirtyFlags) != 0L) {
            ViewBindings.setVisibleOrGone(this.mboundView51, hasAddressValue);
            ViewBindings.setVisibleOrGone(this.mboundView52, hasAddressValue);
            ViewBindings.setVisibleOrGone(this.mboundView53, hasAddressValue);
            ViewBindings.setVisibleOrGone(this.mboundView54, hasAddressValue);
            ViewBindings.setVisibleOrGone(this.mboundView55, noAddress);
        }
        if ((0x68000000000000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView52, addressNameText);
        }
        if ((dirtyFlags & 0x60000000000010L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView53, addressLineText);
        }
        if ((0x60000000020000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView54, addressDetailText);
        }
        if ((0x60000010000000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(mboundView57, scheduleTitleText);
        }
        if ((0x60000800000000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(mboundView58, scheduleDateText);
        }
        if ((0x60000040000000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView59, scheduleTimeText);
        }
        if ((0x60010000000000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(mboundView61, noteTextValue);
        }
        if ((0x60000000800000L & dirtyFlags) != 0L) {
            ViewBindings.setCompoundCheckedListener(checkTerms, termsCheckListenerValue);
        }
        if ((0x62000000000000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(mboundView8, headerTitleText);
        }
        if ((0x60001000000000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(mboundView9, headerSubtitleText);
        }
        // The visibility and the label of menuActions come from separate fields with separate
        // bits.
        if ((0x60000000001000L & dirtyFlags) != 0L) {
            ViewBindings.setVisibleOrGone(this.menuActions, menuVisibleValue);
        }
        if ((0x60000000002000L & dirtyFlags) != 0L) {
            ViewBindings.setMenuLabel(this.menuActions, menuLabelText);
        }
        if ((0x60000002000000L & dirtyFlags) != 0L) {
            RecyclerBindings.setAdapterKeepingState(listFirst, cartItemAdapterValue);
        }
        if ((0x60000200000000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(radioSecond, secondTabTitleText);
        }
        if ((0x70000000000000L & dirtyFlags) != 0L) {
            RecyclerBindings.setAdapterKeepingState(listSecond, remittanceItemAdapterValue);
        }
        if ((0x60002000000000L & dirtyFlags) != 0L) {
            ViewBindings.setCheckedChangeListener(this.segmentedTabs, tabChangeListenerValue);
        }
        // Both labels refresh together from selectedCoupon; a coupon with 10 percent gives 10.0%
        // in labelFour and its type string in labelFive.
        if ((0x60008000000000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(labelFour, discountPercentText);
            TextViewBindingAdapter.setText(labelFive, couponCodeType);
        }
        if ((0x60400000000000L & dirtyFlags) != 0L) {
            labelSeven.setVisibility(couponNoteVisibility);
        }
        if ((0x60000008000000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(labelThree, infoTextValue);
        }
        // Uses the local flag from above, so the include root is only touched when the coupon mask
        // fired in this pass.
        if (separatorVisibleFlag != 0L) {
            ViewBindings.setVisibleOrGone(progressInclude.getRoot(), couponSeparatorVisible);
        }
        // layoutSecondary follows manualCouponLayoutVisible, and only when bit 2, 3, 53 or 54 was
        // set.
        if (manualLayoutChanged != 0) {
            ViewBindings.setVisibleOrGone(layoutSecondary, manualCouponLayoutVisible);
        }
        if ((dirtyFlags & 0x61000000000000L) != 0L) {
            ViewBindings.setVisibleOrGone(fabExtra, wireTransferVisibleValue);
        }
        // Runs the includes' own pending bindings after this binding's views; this happens on
        // every pass, whatever bits were set.
        ViewDataBinding.executeBindingsOn(toolbarInclude);
        ViewDataBinding.executeBindingsOn(progressInclude);
    }
    // Listener Stub Implementations
    public static class DateTimeClickListener implements View.OnClickListener {
        /**
         * Holds the model for onClick. setValue stores it and returns this only for a non-null
         * model, so executeBindings attaches the listener only when a model is present; this one
         * forwards to onSelectTimeSlotClick from mboundView56.
         */
        private CheckoutViewModel value;
        public DateTimeClickListener setValue(CheckoutViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller pass the result straight to
            // setOnClickListener and clear the click.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // value is non-null here whenever the listener was attached by executeBindings,
            // because it attaches the result of setValue with a non-null model.
            this.value.onSelectTimeSlotClick(arg0);
        }
    }
    /**
     * Forwards clicks to onEditFxOrderClick; executeBindings attaches it to fabRequest and
     * buttonCancel.
     */
    public static class AddressEditClickListener implements View.OnClickListener {
        private CheckoutViewModel value;
        public AddressEditClickListener setValue(CheckoutViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onEditFxOrderClick(arg0);
        }
    }
    /**
     * Forwards clicks to onAddAddressClick from mboundView55, which shows when hasAddressFlag is
     * false.
     */
    public static class BackClickListener implements View.OnClickListener {
        private CheckoutViewModel value;
        public BackClickListener setValue(CheckoutViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onAddAddressClick(arg0);
        }
    }
    /**
     * Forwards clicks to onWireTransferClick from fabExtra.
     */
    public static class WireTransferClickListener implements View.OnClickListener {
        private CheckoutViewModel value;
        public WireTransferClickListener setValue(CheckoutViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onWireTransferClick(arg0);
        }
    }
    /**
     * Forwards clicks to onChangeAddressClick from mboundView50.
     */
    public static class AddressAddClickListener implements View.OnClickListener {
        private CheckoutViewModel value;
        public AddressAddClickListener setValue(CheckoutViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onChangeAddressClick(arg0);
        }
    }
    /**
     * Forwards clicks to onPayAtBranchClick from buttonSubmit and fabOne.
     */
    public static class PayClickListener implements View.OnClickListener {
        private CheckoutViewModel value;
        public PayClickListener setValue(CheckoutViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onPayAtBranchClick(arg0);
        }
    }
    /**
     * Forwards clicks to onFxTermsClick from mboundView63.
     */
    public static class TermsClickListener implements View.OnClickListener {
        private CheckoutViewModel value;
        public TermsClickListener setValue(CheckoutViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onFxTermsClick(arg0);
        }
    }
    /**
     * Forwards clicks to onAddRemittanceClick from fabSend and buttonConfirm.
     */
    public static class CartClickListener implements View.OnClickListener {
        private CheckoutViewModel value;
        public CartClickListener setValue(CheckoutViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onAddRemittanceClick(arg0);
        }
    }
    /**
     * Forwards clicks to onMainScreenClick from buttonBack and fabThree.
     */
    public static class RemittancePayClickListener implements View.OnClickListener {
        private CheckoutViewModel value;
        public RemittancePayClickListener setValue(CheckoutViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onMainScreenClick(arg0);
        }
    }
    /**
     * Forwards clicks to onOnlinePaymentClick from buttonNext and fabFour.
     */
    public static class ExchangePayClickListener implements View.OnClickListener {
        private CheckoutViewModel value;
        public ExchangePayClickListener setValue(CheckoutViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onOnlinePaymentClick(arg0);
        }
    }
    /**
     * Forwards clicks to onFxOrderCheckoutClick from mboundView30 and mboundView67.
     */
    public static class FxCartProceedClickListener implements View.OnClickListener {
        private CheckoutViewModel value;
        public FxCartProceedClickListener setValue(CheckoutViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onFxOrderCheckoutClick(arg0);
        }
    }
    /**
     * Forwards clicks to onCouponRemove. It is attached to the remove icon (image_remove_icon); the
     * apply text button_manual_apply keeps the listener MyCartActivity gives it.
     */
    public static class CouponRemoveClickListener implements View.OnClickListener {
        private CheckoutViewModel value;
        /**
         * Same contract as the other listeners: a null model gives a null listener, otherwise the
         * instance itself.
         */
        public CouponRemoveClickListener setValue(CheckoutViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // executeBindings attaches this listener to imageFour.
            this.value.onCouponRemove(arg0);
        }
    }
    /**
     * Forwards clicks to onCouponToggleClick from divider.
     */
    public static class CouponApplyClickListener implements View.OnClickListener {
        private CheckoutViewModel value;
        public CouponApplyClickListener setValue(CheckoutViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onCouponToggleClick(arg0);
        }
    }
    /**
     * Forwards clicks to onOpenFxOrderClick from mboundView31 and mboundView68.
     */
    public static class FxHelpClickListener implements View.OnClickListener {
        private CheckoutViewModel value;
        public FxHelpClickListener setValue(CheckoutViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onOpenFxOrderClick(arg0);
        }
    }
    /**
     * Forwards clicks to onPayAtKioskClick from buttonReset and fabTwo.
     */
    public static class DbClickListener implements View.OnClickListener {
        private CheckoutViewModel value;
        public DbClickListener setValue(CheckoutViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onPayAtKioskClick(arg0);
        }
    }
}
