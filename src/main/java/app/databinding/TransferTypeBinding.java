/*
 * Binds a transfer-type layout with 37 view slots to an AddBeneficiaryViewModel held in checkout:
 * ten observable fields flow into views, and three text inputs flow back into the model. Each
 * observed object is registered under a local id from 0 to 10 (id 6 is the included toolbar) and
 * owns dirty bit 1 << id. setCheckout adds 0x800 and invalidateAll sets 0x1000. A change arrives
 * in onFieldChange, sets its bit and leads to requestRebind; executeBindings then takes and clears
 * the bits, recomputes only the groups whose mask matches, writes the views and finally runs the
 * toolbar binding.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.beneficiary.AddBeneficiaryViewModel;
import app.binding.ImageViewBindings;
import app.binding.TextViewBindings;
import app.binding2.ViewBindings;

import com.evvato.amxremit.BR;
import com.evvato.amxremit.R;
import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomEdittext;
import com.evvato.amxremit.widgets.CustomTextView;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

public class TransferTypeBinding
  extends CheckoutBinding
{
  /**
   * Describes the toolbar layout included inside this one; mapBindings uses it to build the child
   * binding in its slot.
   */
  private static final ViewDataBinding.IncludedLayouts INCLUDES;
  /**
   * Maps view ids to their slot in the bindings array for views that are found by id only, with no
   * binding tag.
   */
  private static final SparseIntArray sViewsWithIds;
  // Writes the text edited in cardInput back into the view model.
  private InverseBindingListener mAccountNumberCallback = new InverseBindingListener()
  {
    // Runs on every text change in cardInput. If checkout or its accountNumber field is null, the
    // edit is dropped rather than stored, so text typed before a model is set never reaches it.
    @Override
    public void onChange()
    {
      String accountNumber = TextViewBindings.getTextString(TransferTypeBinding.this.cardInput);
      AddBeneficiaryViewModel viewModel = TransferTypeBinding.this.checkout;
      boolean hasModel;
      if (viewModel != null) {
        hasModel = true;
      } else {
        hasModel = false;
      }
      if (hasModel)
      {
        ObservableField field = viewModel.getAccountNumber();
        boolean hasField;
        if (field != null) {
          hasField = true;
        } else {
          hasField = false;
        }
        if (hasField) {
          field.set(accountNumber);
        }
      }
    }
  };
  // Writes the text edited in amountInput back into the view model.
  private InverseBindingListener mIfscCallback = new InverseBindingListener()
  {
    // Reads amountInput and stores it into reEnteredAccountNumber, with the same drop-on-null
    // behaviour as the callback above.
    @Override
    public void onChange()
    {
      String reEnteredAccountNumber = TextViewBindings.getTextString(TransferTypeBinding.this.amountInput);
      AddBeneficiaryViewModel viewModel = TransferTypeBinding.this.checkout;
      boolean hasModel;
      if (viewModel != null) {
        hasModel = true;
      } else {
        hasModel = false;
      }
      if (hasModel)
      {
        ObservableField field = viewModel.getReEnteredAccountNumber();
        boolean hasField;
        if (field != null) {
          hasField = true;
        } else {
          hasField = false;
        }
        if (hasField) {
          field.set(reEnteredAccountNumber);
        }
      }
    }
  };
  /**
   * The four click adapters are created lazily in executeBindings and then reused; later passes
   * only swap the model they hold.
   */
  private NextClickListener mNextListener;
  // Writes the text edited in nameInput back into the view model.
  private InverseBindingListener mReAccountNumberCallback = new InverseBindingListener()
  {
    // Reads nameInput and stores it into the model's ifscCode field; a null model or field drops
    // the edit.
    @Override
    public void onChange()
    {
      String ifscCode = TextViewBindings.getTextString(TransferTypeBinding.this.nameInput);
      AddBeneficiaryViewModel viewModel = TransferTypeBinding.this.checkout;
      boolean hasModel;
      if (viewModel != null) {
        hasModel = true;
      } else {
        hasModel = false;
      }
      if (hasModel)
      {
        ObservableField field = viewModel.getIfscCode();
        boolean hasField;
        if (field != null) {
          hasField = true;
        } else {
          hasField = false;
        }
        if (hasField) {
          field.set(ifscCode);
        }
      }
    }
  };
  private ReviewClickListener mReviewListener;
  private SubmitClickListener mSubmitListener;
  private ToolbarClickListener mToolbarListener;
  /**
   * Bound views kept here for executeBindings: mboundView11 takes the help icon, mboundView5 the
   * full name, mboundView6 the confirm label and a click, mboundView9 a visibility flag and a
   * click.
   */
  private final FloatingActionButton mboundView11;
  private final CustomTextView mboundView5;
  private final CustomTextView mboundView6;
  private final com.github.clans.fab.FloatingActionButton mboundView9;
  /**
   * Bit 1 << n marks local id n dirty (n from 0 to 10), 0x800 marks a new checkout and 0x1000 a
   * full invalidation. The constructor's invalidateAll replaces the -1 start value with 0x1000.
   */
  private long mDirtyFlags = -1L;
  private final RelativeLayout mboundView0;
  
  static
  {
    // Slot 13 receives the included toolbar binding, which lives inside the view in slot 1; slots
    // 14 to 36 below hold views located only by id.
    ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(37);
    INCLUDES = includedLayouts;
    includedLayouts.setIncludes(1, new String[] { "layout_toolbar" }, new int[] { 13 }, new int[] { R.layout.layout_toolbar });
    SparseIntArray viewsWithIds = new SparseIntArray();
    sViewsWithIds = viewsWithIds;
    viewsWithIds.put(R.id.view_choose_transfer_type, 14);
    sViewsWithIds.put(R.id.text_view_label_choose_transfer_mode, 15);
    sViewsWithIds.put(R.id.radio_group_transfer_type, 16);
    sViewsWithIds.put(R.id.radio_button_bank, 17);
    sViewsWithIds.put(R.id.radio_button_cash, 18);
    sViewsWithIds.put(R.id.text_view_enter_account_number, 19);
    sViewsWithIds.put(R.id.view_account_number, 20);
    sViewsWithIds.put(R.id.text_view_enter_re_account_number, 21);
    sViewsWithIds.put(R.id.view_re_account_number, 22);
    sViewsWithIds.put(R.id.textview_note, 23);
    sViewsWithIds.put(R.id.text_view_enter_isfc, 24);
    sViewsWithIds.put(R.id.view_ifsc, 25);
    sViewsWithIds.put(R.id.textInputLayoutIFSC, 26);
    sViewsWithIds.put(R.id.text_view_search_ifsc, 27);
    sViewsWithIds.put(R.id.view_note_layout, 28);
    sViewsWithIds.put(R.id.view_note, 29);
    sViewsWithIds.put(R.id.text_view_note_add_bene, 30);
    sViewsWithIds.put(R.id.view_note_ifsc, 31);
    sViewsWithIds.put(R.id.text_view_note_ifsc, 32);
    sViewsWithIds.put(R.id.button_submit, 33);
    sViewsWithIds.put(R.id.view_button_stat, 34);
    sViewsWithIds.put(R.id.menu_overlay, 35);
    sViewsWithIds.put(R.id.menu_yellow, 36);
  }
  
  public TransferTypeBinding(DataBindingComponent bindingComponent, View root)
  {
    // mapBindings walks the view tree once and fills a 37-entry array from binding tags, INCLUDES
    // and sViewsWithIds. The private constructor casts entries by position, so every slot number
    // must match the layout.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 37, INCLUDES, sViewsWithIds));
  }
  
  private TransferTypeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // The value 11 is the number of local observable ids (0 to 10) this binding may register. Each
    // cast relies on the slot order produced by mapBindings.
    super(bindingComponent, root, 11, (AppBarLayout)bindings[1], (com.github.clans.fab.FloatingActionButton)bindings[11], (CustomButton)bindings[33], (CustomEdittext)bindings[2], (CustomEdittext)bindings[7], (CustomEdittext)bindings[3], (ProgressBar)bindings[8], (RelativeLayout)bindings[35], (FloatingActionMenu)bindings[36], (com.github.clans.fab.FloatingActionButton)bindings[10], (RadioButton)bindings[17], (RadioButton)bindings[18], (RadioGroup)bindings[16], (TextInputLayout)bindings[26], (CustomTextView)bindings[19], (CustomTextView)bindings[24], (CustomTextView)bindings[21], (CustomTextView)bindings[15], (CustomTextView)bindings[30], (CustomTextView)bindings[32], (CustomTextView)bindings[27], (CustomTextView)bindings[23], (ToolbarBinding4)bindings[13], (RelativeLayout)bindings[20], (View)bindings[34], (RelativeLayout)bindings[14], (RelativeLayout)bindings[25], (RelativeLayout)bindings[29], (RelativeLayout)bindings[31], (ConstraintLayout)bindings[28], (RelativeLayout)bindings[22], (ConstraintLayout)bindings[4]);
    // Clears the binding tags on the captured views now that they are held in fields.
    appBar.setTag(null);
    fab.setTag(null);
    cardInput.setTag(null);
    nameInput.setTag(null);
    amountInput.setTag(null);
    spinner.setTag(null);
    this.mboundView0 = (RelativeLayout)bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView11 = (FloatingActionButton)bindings[12];
    this.mboundView11.setTag(null);
    this.mboundView5 = (CustomTextView)bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (CustomTextView)bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView9 = (com.github.clans.fab.FloatingActionButton)bindings[9];
    this.mboundView9.setTag(null);
    fabSecondary.setTag(null);
    // Registers the toolbar as a child binding; executeBindings runs it at the end of every pass.
    setContainedBinding(toolbar);
    footer.setTag(null);
    setRootTag(root);
    // Leaves only 0x1000 set, so the first pass fills every view and attaches the three text
    // watchers.
    invalidateAll();
  }
  
  /**
   * Each handler reacts only to BR._all, a change of the whole observable. Any other property id
   * returns false and sets no bit. Id 6 is the included toolbar binding.
   */
  private boolean onChangeIncludeToolbar(ToolbarBinding4 toolbarBinding, int fieldId)
  {
    if (fieldId == BR._all)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x40;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Id 2 is the accountNumber field registered in executeBindings; it sets bit 0x4.
   */
  private boolean onChangeViewModelAccountNumber(ObservableField field, int fieldId)
  {
    if (fieldId == BR._all)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x4;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Id 5 is the confirmLabel field; it sets bit 0x20.
   */
  private boolean onChangeViewModelAmount(ObservableField field, int fieldId)
  {
    if (fieldId == BR._all)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x20;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Id 10 is the loading field that drives the spinner; it sets bit 0x400.
   */
  private boolean onChangeViewModelBank(ObservableField field, int fieldId)
  {
    if (fieldId == BR._all)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x400;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Id 8 is the last-name field; it sets bit 0x100, which is part of the full-name mask 0x1910.
   */
  private boolean onChangeViewModelEnabled(ObservableField field, int fieldId)
  {
    if (fieldId == BR._all)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x100;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Id 7 is the help-icon field; it sets bit 0x80.
   */
  private boolean onChangeViewModelIfsc(ObservableField field, int fieldId)
  {
    if (fieldId == BR._all)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x80;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Id 4 is the first-name field; it sets bit 0x10, which is also in mask 0x1910.
   */
  private boolean onChangeViewModelName(ObservableField field, int fieldId)
  {
    if (fieldId == BR._all)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x10;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Id 9 is the ifscCode field; it sets bit 0x200.
   */
  private boolean onChangeViewModelNote(ObservableField field, int fieldId)
  {
    if (fieldId == BR._all)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x200;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Id 1 is the supportVisible field; it sets bit 0x2.
   */
  private boolean onChangeViewModelReAccount(ObservableField field, int fieldId)
  {
    if (fieldId == BR._all)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x2;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Id 0 is the reEnteredAccountNumber field; it sets bit 0x1.
   */
  private boolean onChangeViewModelTitle(ObservableField field, int fieldId)
  {
    if (fieldId == BR._all)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x1;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Id 3 is the accountVerified field that shows the footer; it sets bit 0x8.
   */
  private boolean onChangeViewModelType(ObservableField field, int fieldId)
  {
    if (fieldId == BR._all)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x8;
        return true;
      }
    }
    return false;
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    // Checks this binding's own bits first, then the toolbar's, so a pending toolbar change on its
    // own still returns true.
    synchronized (this)
    {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
    }
    if (this.toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Assigns rather than ORs. Every group mask includes 0x1000, so the next pass recomputes
      // every value, re-registers every field and reattaches the watchers.
      this.mDirtyFlags = 4096L;
    }
    this.toolbar.invalidateAll();
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // Dispatches on the local id given to updateRegistration in executeBindings; an unknown id
    // returns false and triggers nothing.
    switch (localFieldId)
    {
    default: 
      return false;
    case 10: 
      return onChangeViewModelBank((ObservableField)object, fieldId);
    case 9: 
      return onChangeViewModelNote((ObservableField)object, fieldId);
    case 8: 
      return onChangeViewModelEnabled((ObservableField)object, fieldId);
    case 7: 
      return onChangeViewModelIfsc((ObservableField)object, fieldId);
    case 6: 
      return onChangeIncludeToolbar((ToolbarBinding4)object, fieldId);
    case 5: 
      return onChangeViewModelAmount((ObservableField)object, fieldId);
    case 4: 
      return onChangeViewModelName((ObservableField)object, fieldId);
    case 3: 
      return onChangeViewModelType((ObservableField)object, fieldId);
    case 2: 
      return onChangeViewModelAccountNumber((ObservableField)object, fieldId);
    case 1: 
      return onChangeViewModelReAccount((ObservableField)object, fieldId);
    case 0: 
      return onChangeViewModelTitle((ObservableField)object, fieldId);
    }
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable)
  {
    boolean variableSet;
    // The id 28 routes to setCheckout, the same id that setCheckout passes to
    // notifyPropertyChanged. Any other id returns false.
    if (28 == variableId)
    {
      setCheckout((AddBeneficiaryViewModel)variable);
      variableSet = true;
    }
    else
    {
      variableSet = false;
    }
    return variableSet;
  }
  
  @Override
  public void setCheckout(AddBeneficiaryViewModel checkout)
  {
    // The field is stored before the bit is set, so the scheduled pass reads the new model. Bit
    // 0x800 is in every group mask, so every field is re-read and re-registered against the new
    // model.
    this.checkout = checkout;
    synchronized (this)
    {
      this.mDirtyFlags |= 0x800;
    }
    notifyPropertyChanged(28);
    super.requestRebind();
  }
  
  @Override
  protected void executeBindings()
  {
    long dirtyFlags;
    // Taking and clearing the bits under the lock means a change that arrives while views are
    // being written sets a fresh bit and schedules another pass; it is not lost.
    synchronized (this)
    {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    AddBeneficiaryViewModel viewModel = this.checkout;
    String reEnteredAccountNumber;
    String accountNumber;
    ToolbarClickListener toolbarListener;
    NextClickListener nextListener;
    SubmitClickListener submitListener;
    String fullName;
    String confirmLabel;
    Drawable fabIcon;
    String ifscCode;
    ReviewClickListener reviewListener;
    boolean progressVisible;
    boolean supportVisible;
    boolean accountVerified;
    // 0x1FBF covers every bit except 0x40, so a toolbar-only change skips all reads here and
    // reaches only executeBindingsOn at the end.
    if ((dirtyFlags & 0x1FBFL) != 0L)
    {
      if ((dirtyFlags & 0x1801L) != 0L)
      {
        ObservableField field;
        if (viewModel != null) {
          field = viewModel.getReEnteredAccountNumber();
        } else {
          field = null;
        }
        // Points local id 0's observer at this field, or removes it when the field is null; a
        // later change to the field then sets bit 0x1.
        updateRegistration(0, field);
        if (field != null) {
          reEnteredAccountNumber = (String)field.get();
        } else {
          reEnteredAccountNumber = null;
        }
      }
      else
      {
        reEnteredAccountNumber = null;
      }
      if ((dirtyFlags & 0x1802L) != 0L)
      {
        ObservableField field;
        if (viewModel != null) {
          field = viewModel.getSupportVisible();
        } else {
          field = null;
        }
        updateRegistration(1, field);
        // safeUnbox turns a null Boolean into false, so a null model or field hides mboundView9.
        supportVisible = ViewDataBinding.safeUnbox(field != null ? (Boolean)field.get() : null);
      }
      else
      {
        supportVisible = false;
      }
      if ((dirtyFlags & 0x1804L) != 0L)
      {
        ObservableField field;
        if (viewModel != null) {
          field = viewModel.getAccountNumber();
        } else {
          field = null;
        }
        updateRegistration(2, field);
        if (field != null) {
          accountNumber = (String)field.get();
        } else {
          accountNumber = null;
        }
      }
      else
      {
        accountNumber = null;
      }
      // With a null checkout the four listeners stay null. Because 0x800 or 0x1000 is set in that
      // case, the block further down then removes the views' click handlers.
      if ((dirtyFlags & 0x1800L) != 0L && viewModel != null)
      {
        ToolbarClickListener toolbarClickListener = this.mToolbarListener;
        if (toolbarClickListener == null)
        {
          toolbarClickListener = new ToolbarClickListener();
          this.mToolbarListener = toolbarClickListener;
        }
        // setModel returns the adapter itself here because viewModel is non-null; it returns null
        // only for a null model.
        toolbarListener = toolbarClickListener.setModel(viewModel);
        ReviewClickListener reviewClickListener = this.mReviewListener;
        if (reviewClickListener == null)
        {
          reviewClickListener = new ReviewClickListener();
          this.mReviewListener = reviewClickListener;
        }
        reviewListener = reviewClickListener.setModel(viewModel);
        NextClickListener nextClickListener = this.mNextListener;
        if (nextClickListener == null)
        {
          nextClickListener = new NextClickListener();
          this.mNextListener = nextClickListener;
        }
        nextListener = nextClickListener.setModel(viewModel);
        SubmitClickListener submitClickListener = this.mSubmitListener;
        if (submitClickListener == null)
        {
          submitClickListener = new SubmitClickListener();
          this.mSubmitListener = submitClickListener;
        }
        submitListener = submitClickListener.setModel(viewModel);
      }
      else
      {
        nextListener = null;
        submitListener = null;
        toolbarListener = null;
        reviewListener = null;
      }
      if ((dirtyFlags & 0x1808L) != 0L)
      {
        ObservableField field;
        if (viewModel != null) {
          field = viewModel.getAccountVerified();
        } else {
          field = null;
        }
        updateRegistration(3, field);
        accountVerified = ViewDataBinding.safeUnbox(field != null ? (Boolean)field.get() : null);
      }
      else
      {
        accountVerified = false;
      }
      if ((dirtyFlags & 0x1910L) != 0L)
      {
        ObservableField firstNameField;
        ObservableField lastNameField;
        if (viewModel != null)
        {
          firstNameField = viewModel.getFirstNameData();
          lastNameField = viewModel.getLastNameData();
        }
        else
        {
          firstNameField = null;
          lastNameField = null;
        }
        // First and last name are separate observables under ids 4 and 8, and mask 0x1910 contains
        // both bits, so a change to either rebuilds the text.
        updateRegistration(4, firstNameField);
        updateRegistration(8, lastNameField);
        String firstName = firstNameField != null ? (String)firstNameField.get() : null;
        String lastName = lastNameField != null ? (String)lastNameField.get() : null;
        // Plain string concatenation: "A" and "B" give "A B". A null part becomes the text "null",
        // so two missing parts give "null null".
        String firstNamePart = firstName + " ";
        fullName = firstNamePart + lastName;
      }
      else
      {
        fullName = null;
      }
      if ((dirtyFlags & 0x1820L) != 0L)
      {
        ObservableField field;
        if (viewModel != null) {
          field = viewModel.getConfirmLabel();
        } else {
          field = null;
        }
        updateRegistration(5, field);
        if (field != null) {
          confirmLabel = (String)field.get();
        } else {
          confirmLabel = null;
        }
      }
      else
      {
        confirmLabel = null;
      }
      if ((dirtyFlags & 0x1880L) != 0L)
      {
        ObservableField field;
        if (viewModel != null) {
          field = viewModel.getHelpIcon();
        } else {
          field = null;
        }
        updateRegistration(7, field);
        if (field != null) {
          fabIcon = (Drawable)field.get();
        } else {
          fabIcon = null;
        }
      }
      else
      {
        fabIcon = null;
      }
      if ((dirtyFlags & 0x1A00L) != 0L)
      {
        ObservableField field;
        if (viewModel != null) {
          field = viewModel.getIfscCode();
        } else {
          field = null;
        }
        updateRegistration(9, field);
        if (field != null) {
          ifscCode = (String)field.get();
        } else {
          ifscCode = null;
        }
      }
      else
      {
        ifscCode = null;
      }
      if ((dirtyFlags & 0x1C00L) != 0L)
      {
        ObservableField field;
        if (viewModel != null) {
          field = viewModel.getLoading();
        } else {
          field = null;
        }
        updateRegistration(10, field);
        progressVisible = ViewDataBinding.safeUnbox(field != null ? (Boolean)field.get() : null);
      }
      else
      {
        progressVisible = false;
      }
    }
    else
    {
      supportVisible = false;
      ifscCode = null;
      fullName = null;
      reEnteredAccountNumber = null;
      nextListener = null;
      submitListener = null;
      accountNumber = null;
      toolbarListener = null;
      confirmLabel = null;
      fabIcon = null;
      progressVisible = false;
      accountVerified = false;
      reviewListener = null;
    }
    // Listeners are reapplied only for a new checkout or a full invalidation, never for a field
    // change.
    if ((dirtyFlags & 0x1800L) != 0L)
    {
      fab.setOnClickListener(reviewListener);
      this.mboundView6.setOnClickListener(nextListener);
      this.mboundView9.setOnClickListener(submitListener);
      fabSecondary.setOnClickListener(toolbarListener);
    }
    // Each write is guarded by the same mask used to compute its value, so the null defaults from
    // skipped groups are never written to views.
    if ((dirtyFlags & 0x1804L) != 0L) {
      TextViewBindings.setTextIfChanged(cardInput, accountNumber);
    }
    if ((dirtyFlags & 0x1000L) != 0L)
    {
      // Watchers are attached only on a 0x1000 pass; setCheckout alone does not reattach them. The
      // callbacks read checkout when they fire, so they still reach a newly set model.
      TextViewBindings.setTextWatcher(cardInput, null, null, null, this.mAccountNumberCallback);
      TextViewBindings.setTextWatcher(nameInput, null, null, null, this.mReAccountNumberCallback);
      TextViewBindings.setTextWatcher(amountInput, null, null, null, this.mIfscCallback);
    }
    if ((dirtyFlags & 0x1A00L) != 0L) {
      TextViewBindings.setTextIfChanged(nameInput, ifscCode);
    }
    if ((dirtyFlags & 0x1801L) != 0L) {
      TextViewBindings.setTextIfChanged(amountInput, reEnteredAccountNumber);
    }
    if ((dirtyFlags & 0x1C00L) != 0L) {
      // Shows the spinner while the loading field holds true and hides it otherwise, including
      // when the field is null.
      ViewBindings.setVisibleOrGone(spinner, progressVisible);
    }
    if ((dirtyFlags & 0x1880L) != 0L) {
      ImageViewBindings.setImageDrawable(this.mboundView11, fabIcon);
    }
    if ((dirtyFlags & 0x1910L) != 0L) {
      TextViewBindings.setTextIfChanged(this.mboundView5, fullName);
    }
    if ((dirtyFlags & 0x1820L) != 0L) {
      TextViewBindings.setTextIfChanged(this.mboundView6, confirmLabel);
    }
    if ((dirtyFlags & 0x1802L) != 0L) {
      ViewBindings.setVisibleOrGone(this.mboundView9, supportVisible);
    }
    if ((dirtyFlags & 0x1808L) != 0L) {
      ViewBindings.setVisibleOrGone(footer, accountVerified);
    }
    // Runs on every pass, including a toolbar-only pass that skipped all the work above.
    ViewDataBinding.executeBindingsOn(toolbar);
  }
  
  /**
   * Forwards clicks on mboundView6 to the held model's onConfirmClicked.
   */
  public static class NextClickListener
    implements View.OnClickListener
  {
    private AddBeneficiaryViewModel model;
    
    public NextClickListener setModel(AddBeneficiaryViewModel model)
    {
      this.model = model;
      // Returning null for a null model lets executeBindings remove the view's listener instead of
      // installing one with no model.
      return model == null ? null : this;
    }
    
    @Override
    public void onClick(View view)
    {
      this.model.onConfirmClicked(view);
    }
  }
  
  /**
   * Forwards clicks on fab to the held model's onCallClicked; setModel follows the same null rule.
   */
  public static class ReviewClickListener
    implements View.OnClickListener
  {
    private AddBeneficiaryViewModel model;
    
    public ReviewClickListener setModel(AddBeneficiaryViewModel model)
    {
      this.model = model;
      return model == null ? null : this;
    }
    
    @Override
    public void onClick(View view)
    {
      this.model.onCallClicked(view);
    }
  }
  
  /**
   * Forwards clicks on mboundView9 to the held model's onHelpClicked.
   */
  public static class SubmitClickListener
    implements View.OnClickListener
  {
    private AddBeneficiaryViewModel model;
    
    public SubmitClickListener setModel(AddBeneficiaryViewModel model)
    {
      this.model = model;
      return model == null ? null : this;
    }
    
    @Override
    public void onClick(View view)
    {
      this.model.onHelpClicked(view);
    }
  }
  
  /**
   * Forwards clicks on fabSecondary to the matching click handler on the held model.
   */
  public static class ToolbarClickListener
    implements View.OnClickListener
  {
    private AddBeneficiaryViewModel model;
    
    public ToolbarClickListener setModel(AddBeneficiaryViewModel model)
    {
      this.model = model;
      return model == null ? null : this;
    }
    
    @Override
    public void onClick(View view)
    {
      this.model.onWhatsappClicked(view);
    }
  }
}
