/*
 * Binds the views of a coupon-apply row to a BeneficiaryItem, two strings, a Boolean and several
 * ObservableFields that switch the coupon area between applied, expanded, loading and discount
 * states. Each setter stores its value, marks its bit and requests a rebind; setters for
 * observable fields also register the field in a numbered slot, so a later change inside the field
 * marks the same bit through onFieldChange. executeBindings derives texts, drawables and
 * visibilities only for groups whose masks are hit, writes them, and finishes by rebinding the
 * included badge. Text typed into the coupon code box flows back into amountText through an
 * inverse listener.
 */
package app.databinding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.beneficiary.BeneficiaryItem;
import app.binding2.ViewBindings;
import com.evvato.amxremit.R;
import com.evvato.amxremit.couponCode.CouponCodeListModel;
import com.evvato.amxremit.model.BeneficiaryModel;
import com.evvato.amxremit.widgets.CustomEdittext;
import com.evvato.amxremit.widgets.CustomImageView;
import com.evvato.amxremit.widgets.CustomTextView;

/**
 * Data binding for the coupon-apply row. Each bound property owns one bit in dirtyFlags, and executeBindings()
 * redraws only the views whose bits are set.
 */
public class CouponApplyBinding extends AlreVikChildBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  
  private static final SparseIntArray sViewsWithIds;
  
  private final RelativeLayout rootLayout;
  
  private final View dividerView;
  
  private final RelativeLayout discountLayout;
  
  private final View appliedDivider;
  
  // Two-way binding: copies the edited coupon code text back into closeVisible.
  private InverseBindingListener couponCodeInputListener = new InverseBindingListener() {
      @Override
      public void onChange() {
        String couponCodeText = TextViewBindingAdapter.getTextString(CouponApplyBinding.this.couponCodeEdit);
        ObservableField observableField = CouponApplyBinding.this.amountText;
        // When no amountText field has been set, the typed text is not stored anywhere.
        if (observableField != null)
          observableField.set(couponCodeText); 
      }
    };
  
  /**
   * Starts as all ones so that every view is redrawn before any setter runs. invalidateAll() later resets it
   * to just the 0x2000 bit.
   */
  private long dirtyFlags = -1L;
  
  static {
    // Declares 33 binding slots: the layout in slot 12 includes view_or, whose binding fills slot
    // 21, and the id map places ten views found by id into slots from 22 to 32.
    ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(33);
    sIncludes = includedLayouts;
    includedLayouts.setIncludes(12, new String[] { "view_or" }, new int[] { 21 }, new int[] { R.layout.view_or });
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    sparseIntArray.put(R.id.image_check, 22);
    sViewsWithIds.put(R.id.view_top, 23);
    sViewsWithIds.put(R.id.view_expand_click, 24);
    sViewsWithIds.put(R.id.image_manual_icon, 25);
    sViewsWithIds.put(R.id.button_manual_apply, 26);
    sViewsWithIds.put(R.id.image_remove_icon, 27);
    sViewsWithIds.put(R.id.text_on, 28);
    sViewsWithIds.put(R.id.text_commisson, 29);
    sViewsWithIds.put(R.id.button_remove, 30);
    sViewsWithIds.put(R.id.layout_discount_container, 32);
  }
  
  public CouponApplyBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
  }
  
  private CouponApplyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 9 is the number of observable slots, 0 to 8, that onFieldChange dispatches; the other
    // array entries are handed to the parent's view fields.
    super(bindingComponent, root, 9, (CustomTextView)bindings[26], (CustomTextView)bindings[2], (CustomEdittext)bindings[4], (CustomEdittext)bindings[14], (CustomImageView)bindings[31], (CustomImageView)bindings[1], (CustomImageView)bindings[8], (CustomImageView)bindings[25], (CustomImageView)bindings[27], (RecyclerView)bindings[15], (CustomTextView)bindings[29], (CustomTextView)bindings[6], (CustomTextView)bindings[10], (CustomTextView)bindings[28], (CustomTextView)bindings[19], (CustomTextView)bindings[17], (CustomTextView)bindings[7], (CustomTextView)bindings[3], (CustomTextView)bindings[5], (CustomTextView)bindings[9], (CustomTextView)bindings[30], (View)bindings[24], (ConstraintLayout)bindings[12], (BadgeBinding)bindings[21], (ConstraintLayout)bindings[13], (ConstraintLayout)bindings[16], (ConstraintLayout)bindings[23], (CustomImageView)bindings[22], (LinearLayout)bindings[32]);
    this.applyButton.setTag(null);
    this.couponCodeEdit.setTag(null);
    this.topLayout.setTag(null);
    this.imageOne.setTag(null);
    this.rootLayout = (RelativeLayout)bindings[0];
    this.rootLayout.setTag(null);
    this.dividerView = (View)bindings[11];
    this.dividerView.setTag(null);
    this.discountLayout = (RelativeLayout)bindings[18];
    this.discountLayout.setTag(null);
    this.appliedDivider = (View)bindings[20];
    this.appliedDivider.setTag(null);
    this.imageTwo.setTag(null);
    this.subtitleText.setTag(null);
    this.labelOne.setTag(null);
    this.labelTwo.setTag(null);
    this.labelThree.setTag(null);
    this.labelFour.setTag(null);
    this.labelFive.setTag(null);
    this.labelSix.setTag(null);
    this.bottomLayout.setTag(null);
    this.labelSeven.setTag(null);
    this.sideLayout.setTag(null);
    // Makes this binding the container of the included badge binding.
    setContainedBinding(this.badge);
    this.imageThree.setTag(null);
    this.imageFour.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  private boolean onChangeDiscountFlag(ObservableField field, int fieldId) {
    if (fieldId != 0)
      return false; 
    synchronized (this) {
      this.dirtyFlags |= 0x80L;
      return true;
    } 
  }
  
  /**
   * Bit 0x4 is in none of the view masks in executeBindings, so a badge change only leads to a
   * pass whose last step rebinds the badge.
   */
  private boolean onChangeViewOrBinding(BadgeBinding binding, int fieldId) {
    if (fieldId != 0)
      return false; 
    synchronized (this) {
      this.dirtyFlags |= 0x4L;
      return true;
    } 
  }
  
  private boolean onChangeBeneficiary(ObservableField field, int fieldId) {
    if (fieldId != 0)
      return false; 
    synchronized (this) {
      this.dirtyFlags |= 0x1L;
      return true;
    } 
  }
  
  private boolean onChangeCouponApplied(ObservableField field, int fieldId) {
    if (fieldId != 0)
      return false; 
    synchronized (this) {
      this.dirtyFlags |= 0x8L;
      return true;
    } 
  }
  
  private boolean onChangeCurrencyFlag(ObservableField field, int fieldId) {
    if (fieldId != 0)
      return false; 
    synchronized (this) {
      this.dirtyFlags |= 0x10L;
      return true;
    } 
  }
  
  private boolean onChangeQuoteName(ObservableField field, int fieldId) {
    if (fieldId != 0)
      return false; 
    synchronized (this) {
      this.dirtyFlags |= 0x2L;
      return true;
    } 
  }
  
  private boolean onChangeCouponInfo(ObservableField field, int fieldId) {
    if (fieldId != 0)
      return false; 
    synchronized (this) {
      this.dirtyFlags |= 0x40L;
      return true;
    } 
  }
  
  private boolean onChangeViewModelObservable(ObservableField field, int fieldId) {
    if (fieldId != 0)
      return false; 
    synchronized (this) {
      this.dirtyFlags |= 0x100L;
      return true;
    } 
  }
  
  private boolean onChangeCloseVisible(ObservableField field, int fieldId) {
    if (fieldId != 0)
      return false; 
    synchronized (this) {
      this.dirtyFlags |= 0x20L;
      return true;
    } 
  }
  
  public void setViewModelObservable(ObservableField viewModelObservable) {
    this.viewModelObservable = viewModelObservable;
  }
  
  /**
   * Also reports pending work when only the included badge has pending bindings.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0L)
        return true; 
    } 
    if (this.badge.hasPendingBindings())
      return true; 
    return false;
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2000 is the full-refresh bit. Every view group in executeBindings() tests a mask that includes it, so
      // all views redraw.
      this.dirtyFlags = 8192L;
    } 
    // The badge keeps its own flags, so it is invalidated separately for the executeBindingsOn
    // call at the end of the next pass.
    this.badge.invalidateAll();
    requestRebind();
  }
  
  /**
   * Slots map to setters: 0 hasCoupon (bit 0x1), 1 discountVisible (0x2), 2 badge (0x4), 3
   * couponEnabled (0x8), 4 couponExpanded (0x10), 5 amountText (0x20), 6 loading (0x40), 7
   * selectedCoupon (0x80), 8 viewModelObservable (0x100); a field change sets the same bit its
   * setter sets.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
      case 8:
        return onChangeViewModelObservable((ObservableField)object, fieldId);
      case 7:
        return onChangeDiscountFlag((ObservableField)object, fieldId);
      case 6:
        return onChangeCouponInfo((ObservableField)object, fieldId);
      case 5:
        return onChangeCloseVisible((ObservableField)object, fieldId);
      case 4:
        return onChangeCurrencyFlag((ObservableField)object, fieldId);
      case 3:
        return onChangeCouponApplied((ObservableField)object, fieldId);
      case 2:
        return onChangeViewOrBinding((BadgeBinding)object, fieldId);
      case 1:
        return onChangeQuoteName((ObservableField)object, fieldId);
      case 0:
        break;
    } 
    return onChangeBeneficiary((ObservableField)object, fieldId);
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Each recognised id is routed to its setter and true is returned; an unrecognised id returns
    // false and stores nothing.
    if (7 == variableId) {
      setHasCoupon((ObservableField)variable);
    } else if (2 == variableId) {
      setItemName((String)variable);
    } else if (28 == variableId) {
      setViewModel((BeneficiaryItem)variable);
    } else if (14 == variableId) {
      setDiscountVisible((ObservableField)variable);
    } else if (9 == variableId) {
      setNotFirstItem((Boolean)variable);
    } else if (8 == variableId) {
      setCouponEnabled((ObservableField)variable);
    } else if (11 == variableId) {
      setCouponExpanded((ObservableField)variable);
    } else if (18 == variableId) {
      setAmountText((ObservableField)variable);
    } else if (5 == variableId) {
      setItemCode((String)variable);
    } else if (15 == variableId) {
      setLoading((ObservableField)variable);
    } else if (24 == variableId) {
      setSelectedCoupon((ObservableField)variable);
    } else {
      if (16 != variableId)
        return false; 
      setViewModelObservable((ObservableField)variable);
    } 
    return true;
  }
  
  @Override
  public void setItemName(String itemName) {
    this.itemName = itemName;
    synchronized (this) {
      this.dirtyFlags |= 0x200L;
    } 
    notifyPropertyChanged(2);
    super.requestRebind();
  }
  
  @Override
  public void setItemCode(String itemCode) {
    this.itemCode = itemCode;
    synchronized (this) {
      this.dirtyFlags |= 0x1000L;
    } 
    notifyPropertyChanged(5);
    super.requestRebind();
  }
  
  @Override
  public void setHasCoupon(ObservableField hasCoupon) {
    // Registering before storing moves the change listener from any previous field to the new one;
    // the same pattern repeats in each ObservableField setter below with that setter's slot.
    updateRegistration(0, hasCoupon);
    this.hasCoupon = hasCoupon;
    synchronized (this) {
      this.dirtyFlags |= 0x1L;
    } 
    notifyPropertyChanged(7);
    super.requestRebind();
  }
  
  @Override
  public void setCouponEnabled(ObservableField couponEnabled) {
    updateRegistration(3, couponEnabled);
    this.couponEnabled = couponEnabled;
    synchronized (this) {
      this.dirtyFlags |= 0x8L;
    } 
    notifyPropertyChanged(8);
    super.requestRebind();
  }
  
  @Override
  public void setNotFirstItem(Boolean notFirstItem) {
    this.notFirstItem = notFirstItem;
    synchronized (this) {
      this.dirtyFlags |= 0x800L;
    } 
    notifyPropertyChanged(9);
    super.requestRebind();
  }
  
  @Override
  public void setCouponExpanded(ObservableField couponExpanded) {
    updateRegistration(4, couponExpanded);
    this.couponExpanded = couponExpanded;
    synchronized (this) {
      this.dirtyFlags |= 0x10L;
    } 
    notifyPropertyChanged(11);
    super.requestRebind();
  }
  
  @Override
  public void setDiscountVisible(ObservableField discountVisible) {
    updateRegistration(1, discountVisible);
    this.discountVisible = discountVisible;
    synchronized (this) {
      this.dirtyFlags |= 0x2L;
    } 
    notifyPropertyChanged(14);
    super.requestRebind();
  }
  
  @Override
  public void setLoading(ObservableField loading) {
    updateRegistration(6, loading);
    this.loading = loading;
    synchronized (this) {
      this.dirtyFlags |= 0x40L;
    } 
    notifyPropertyChanged(15);
    super.requestRebind();
  }
  
  @Override
  public void setAmountText(ObservableField amountText) {
    updateRegistration(5, amountText);
    this.amountText = amountText;
    synchronized (this) {
      this.dirtyFlags |= 0x20L;
    } 
    notifyPropertyChanged(18);
    super.requestRebind();
  }
  
  @Override
  public void setSelectedCoupon(ObservableField selectedCoupon) {
    updateRegistration(7, selectedCoupon);
    this.selectedCoupon = selectedCoupon;
    synchronized (this) {
      this.dirtyFlags |= 0x80L;
    } 
    notifyPropertyChanged(24);
    super.requestRebind();
  }
  
  @Override
  public void setViewModel(BeneficiaryItem viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      this.dirtyFlags |= 0x400L;
    } 
    notifyPropertyChanged(28);
    super.requestRebind();
  }
  
  @Override
  protected void executeBindings() {
    long dirty;
    // Copying and clearing under the lock lets changes made during this pass mark bits for the
    // next pass.
    synchronized (this) {
      dirty = this.dirtyFlags;
      this.dirtyFlags = 0L;
    } 
    // Every input is read into a local once, so the whole pass works from one snapshot of the
    // fields.
    ObservableField beneficiary = this.hasCoupon;
    String itemName = this.itemName;
    BeneficiaryItem viewModel = this.viewModel;
    ObservableField quoteName = this.discountVisible;
    Boolean manualEnabled = this.notFirstItem;
    ObservableField couponApplied = this.couponEnabled;
    ObservableField currencyFlag = this.couponExpanded;
    ObservableField closeVisible = this.amountText;
    String itemCode = this.itemCode;
    ObservableField couponInfo = this.loading;
    ObservableField discountFlag = this.selectedCoupon;
    String benificaryName;
    String amountString;
    String currencyQuoteName;
    // 0x2400 is hit by setViewModel or a full refresh; a null view model or model leaves all three
    // texts null, which is what the three text views are then given.
    if ((dirty & 0x2400L) != 0L) {
      BeneficiaryModel model;
      if (viewModel != null) {
        model = viewModel.getModel();
      } else {
        model = null;
      } 
      Double localTrnxAmount;
      if (model != null) {
        localTrnxAmount = model.getLocalTrnxAmount();
        currencyQuoteName = model.getCurrencyQuoteName();
        benificaryName = model.getBenificaryName();
      } else {
        benificaryName = null;
        localTrnxAmount = null;
        currencyQuoteName = null;
      } 
      // Example: a local amount of 250.5 becomes the text "250.5" through Double.toString.
      if (localTrnxAmount != null) {
        amountString = localTrnxAmount.toString();
      } else {
        amountString = null;
      } 
    } else {
      currencyQuoteName = null;
      benificaryName = null;
      amountString = null;
    } 
    long manualDirty = dirty & 0x2800L;
    int hiddenVisibility = View.GONE;
    boolean orVisibleDefault = false;
    int manualContainerVisibility;
    if (manualDirty != 0L) {
      // A null notFirstItem unboxes to false, so topLayout is GONE unless the value is
      // Boolean.TRUE.
      boolean manual = ViewDataBinding.safeUnbox(manualEnabled);
      if (manualDirty != 0L)
        dirty |= manual ? 32768L : 16384L; 
      if (!manual) {
        manualContainerVisibility = View.GONE;
      } else {
        manualContainerVisibility = View.VISIBLE;
      } 
    } else {
      manualContainerVisibility = 0;
    } 
    int appliedVisibility;
    boolean notApplied;
    boolean unappliedIconVisible;
    String applyTextString;
    int actionVisibility;
    // 0x200B is hit by hasCoupon, discountVisible, couponEnabled or a full refresh, since all
    // three fields feed the badge and imageThree visibility.
    if ((dirty & 0x200BL) != 0L) {
      boolean applied = ViewDataBinding.safeUnbox((couponApplied != null) ? (Boolean)couponApplied.get() : null);
      if ((dirty & 0x2008L) != 0L) {
        long branchFlags;
        long extraFlag;
        // Example: couponEnabled holding true gives applied, so imageOne and labelOne become GONE,
        // appliedDivider and imageFour VISIBLE, imageTwo gets false and labelFour shows
        // coupon_code_applied; false or null gives the reverse and apply_coupon_code.
        if (applied) {
          branchFlags = dirty | 0x2000000L | 0x80000000L;
          extraFlag = 34359738368L;
        } else {
          branchFlags = dirty | 0x1000000L | 0x40000000L;
          extraFlag = 17179869184L;
        } 
        dirty = branchFlags | extraFlag;
      } 
      if ((dirty & 0x2008L) != 0L) {
        actionVisibility = applied ? View.GONE : View.VISIBLE;
        Resources resources;
        int stringId;
        if (applied) {
          resources = this.labelFour.getResources();
          stringId = R.string.coupon_code_applied;
        } else {
          resources = this.labelFour.getResources();
          stringId = R.string.apply_coupon_code;
        } 
        applyTextString = resources.getString(stringId);
        if (applied) {
          appliedVisibility = View.VISIBLE;
        } else {
          appliedVisibility = View.GONE;
        } 
      } else {
        appliedVisibility = 0;
        actionVisibility = 0;
        applyTextString = null;
      } 
      notApplied = !applied;
      // Bit 0x80000 is set only while the coupon is not applied, and it gates reading
      // discountVisible further down.
      if ((dirty & 0x200AL) != 0L)
        if (notApplied) {
          dirty |= 0x80000L;
        } else {
          dirty |= 0x40000L;
        }  
      // Bit 0x800000 likewise gates reading hasCoupon, so hasCoupon is only read while the coupon
      // is not applied.
      if ((dirty & 0x200BL) != 0L)
        if (notApplied) {
          dirty |= 0x800000L;
        } else {
          dirty |= 0x400000L;
        }  
      // When 0x2008 is not hit this stays false, but imageTwo is then not written either.
      unappliedIconVisible = ((dirty & 0x2008L) != 0L) ? ViewDataBinding.safeUnbox(Boolean.valueOf(notApplied)) : false;
    } else {
      actionVisibility = 0;
      notApplied = false;
      appliedVisibility = 0;
      unappliedIconVisible = false;
      applyTextString = null;
    } 
    long currencyDirty = dirty & 0x2010L;
    int closeContainerVisibility;
    boolean dividerVisible;
    String toggleString;
    Drawable actionDrawable;
    // Expanded switches labelOne to the close text, imageOne to close_red, sideLayout to VISIBLE
    // and dividerView off; collapsed, including a null field, gives the view text, ic_add_view,
    // GONE and a visible divider.
    if (currencyDirty != 0L) {
      boolean expanded = ViewDataBinding.safeUnbox((currencyFlag != null) ? (Boolean)currencyFlag.get() : null);
      if (currencyDirty != 0L) {
        long branchFlags;
        long extraFlag;
        if (expanded) {
          branchFlags = dirty | 0x8000000L | 0x20000000L;
          extraFlag = 137438953472L;
        } else {
          branchFlags = dirty | 0x4000000L | 0x10000000L;
          extraFlag = 68719476736L;
        } 
        dirty = branchFlags | extraFlag;
      } 
      boolean collapsed = !expanded;
      toggleString = this.labelOne.getResources().getString(expanded ? R.string.close : R.string.view);
      closeContainerVisibility = expanded ? View.VISIBLE : View.GONE;
      if (expanded) {
        actionDrawable = AppCompatResources.getDrawable(this.imageOne.getContext(), R.drawable.close_red);
      } else {
        actionDrawable = AppCompatResources.getDrawable(this.imageOne.getContext(), R.drawable.ic_add_view);
      } 
      dividerVisible = ViewDataBinding.safeUnbox(collapsed);
    } else {
      closeContainerVisibility = 0;
      dividerVisible = false;
      actionDrawable = null;
      toggleString = null;
    } 
    // amountText is read only when its bit or the full-refresh bit is set; the inverse listener
    // writes typed text into the same field, so user edits come back through here.
    String couponInputText = ((dirty & 0x2020L) != 0L && closeVisible != null) ? (String)closeVisible.get() : null;
    long couponInfoDirty = dirty & 0x2040L;
    int discountContainerVisibility;
    if (couponInfoDirty != 0L) {
      // A false or null loading value counts as hidden, so bottomLayout is VISIBLE only for
      // Boolean.TRUE.
      boolean hidden = !ViewDataBinding.safeUnbox((couponInfo != null) ? (Boolean)couponInfo.get() : null);
      if (couponInfoDirty != 0L)
        dirty |= hidden ? 8589934592L : 4294967296L; 
      if (hidden) {
        discountContainerVisibility = View.GONE;
      } else {
        discountContainerVisibility = View.VISIBLE;
      } 
    } else {
      discountContainerVisibility = 0;
    } 
    long discountDirty = dirty & 0x2080L;
    String discountPercentText;
    int discountLayoutVisibility;
    String couponCode;
    // selectedCoupon supplies the coupon code and percent shown in the discount layout.
    if (discountDirty != 0L) {
      CouponCodeListModel couponCodeListModel;
      if (discountFlag != null) {
        couponCodeListModel = (CouponCodeListModel)discountFlag.get();
      } else {
        couponCodeListModel = null;
      } 
      String couponDiscountPercentStr;
      if (couponCodeListModel != null) {
        couponCode = couponCodeListModel.getCouponCode();
        couponDiscountPercentStr = couponCodeListModel.getCouponDiscountPercentStr();
      } else {
        couponDiscountPercentStr = null;
        couponCode = null;
      } 
      String percentValue = String.valueOf(couponDiscountPercentStr);
      boolean equals = percentValue.equals("-");
      if (discountDirty != 0L)
        dirty |= equals ? 131072L : 65536L; 
      // Example: a percent string of "10" gives "10%" and a VISIBLE discountLayout, while the
      // string "-" gives GONE.
      discountPercentText = percentValue + "%";
      discountLayoutVisibility = !equals ? View.VISIBLE : hiddenVisibility;
    } else {
      discountLayoutVisibility = 0;
      discountPercentText = null;
      couponCode = null;
    } 
    boolean beneficiarySet;
    if ((dirty & 0x800000L) != 0L) {
      beneficiarySet = ViewDataBinding.safeUnbox((beneficiary != null) ? (Boolean)beneficiary.get() : null);
    } else {
      beneficiarySet = false;
    } 
    Boolean quoteValue;
    boolean quoteSet;
    if ((dirty & 0x80000L) != 0L) {
      if (quoteName != null) {
        quoteValue = (Boolean)quoteName.get();
      } else {
        quoteValue = null;
      } 
      quoteSet = ViewDataBinding.safeUnbox(quoteValue);
    } else {
      quoteSet = false;
      quoteValue = null;
    } 
    boolean manualApplyVisible;
    // imageThree gets true only when the coupon is not applied and discountVisible holds true.
    if ((dirty & 0x200AL) != 0L) {
      manualApplyVisible = notApplied ? quoteSet : false;
    } else {
      manualApplyVisible = false;
    } 
    long orDirty = dirty & 0x200BL;
    // Example: couponEnabled false, hasCoupon true and discountVisible true give notApplied and
    // beneficiarySet true, bit 0x200000, quoteChecked true and a visible badge; with couponEnabled
    // true, beneficiarySet is forced to false and the badge gets false.
    if (orDirty != 0L) {
      if (!notApplied)
        beneficiarySet = false; 
      if (orDirty != 0L)
        if (beneficiarySet) {
          dirty |= 0x200000L;
        } else {
          dirty |= 0x100000L;
        }  
    } else {
      beneficiarySet = false;
    } 
    // With 0x200000 set, discountVisible is read again directly, which covers a pass where only
    // hasCoupon changed, 0x200A was missed and quoteSet stayed false.
    boolean quoteChecked = ((dirty & 0x200000L) != 0L) ? ViewDataBinding.safeUnbox((quoteName != null) ? (Boolean)quoteName.get() : quoteValue) : quoteSet;
    long orBindingDirty = dirty & 0x200BL;
    boolean orVisible = (orBindingDirty != 0L && beneficiarySet) ? quoteChecked : orVisibleDefault;
    if ((dirty & 0x2400L) != 0L) {
      TextViewBindingAdapter.setText(this.amountEdit, amountString);
      TextViewBindingAdapter.setText(this.labelSix, currencyQuoteName);
      TextViewBindingAdapter.setText(this.labelSeven, benificaryName);
    } 
    if ((dirty & 0x2020L) != 0L)
      TextViewBindingAdapter.setText(this.couponCodeEdit, couponInputText); 
    // The text watcher is attached only on a full refresh, because the listener object never
    // changes.
    if ((0x2000L & dirty) != 0L)
      TextViewBindingAdapter.setTextWatcher(this.couponCodeEdit, null, null, null, this.couponCodeInputListener); 
    if ((dirty & 0x2800L) != 0L)
      this.topLayout.setVisibility(manualContainerVisibility); 
    if ((dirty & 0x2008L) != 0L) {
      this.imageOne.setVisibility(actionVisibility);
      this.appliedDivider.setVisibility(appliedVisibility);
      ViewBindings.setVisibleOrGone(this.imageTwo, unappliedIconVisible);
      this.labelOne.setVisibility(actionVisibility);
      TextViewBindingAdapter.setText(this.labelFour, applyTextString);
      this.imageFour.setVisibility(appliedVisibility);
    } 
    if ((dirty & 0x2010L) != 0L) {
      ImageViewBindingAdapter.setImageDrawable(this.imageOne, actionDrawable);
      ViewBindings.setVisibleOrGone(this.dividerView, dividerVisible);
      TextViewBindingAdapter.setText(this.labelOne, toggleString);
      this.sideLayout.setVisibility(closeContainerVisibility);
    } 
    if ((dirty & 0x2080L) != 0L) {
      this.discountLayout.setVisibility(discountLayoutVisibility);
      TextViewBindingAdapter.setText(this.labelTwo, discountPercentText);
      TextViewBindingAdapter.setText(this.labelThree, couponCode);
    } 
    // 0x3000 is the itemCode bit plus the full-refresh bit.
    if ((0x3000L & dirty) != 0L)
      TextViewBindingAdapter.setText(this.subtitleText, itemCode); 
    if ((0x2200L & dirty) != 0L)
      TextViewBindingAdapter.setText(this.labelFive, itemName); 
    if ((dirty & 0x2040L) != 0L)
      this.bottomLayout.setVisibility(discountContainerVisibility); 
    if (orBindingDirty != 0L)
      ViewBindings.setVisibleOrGone(this.badge.getRoot(), orVisible); 
    if ((dirty & 0x200AL) != 0L)
      ViewBindings.setVisibleOrGone(this.imageThree, manualApplyVisible); 
    // Runs last on every pass, whatever bits were set, so the badge rebinds after its root
    // visibility has been written.
    ViewDataBinding.executeBindingsOn(this.badge);
  }
}
