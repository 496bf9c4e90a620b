/*
 * Binds an input form to a CivilIdViewModel through Android data binding. Seven observable fields
 * of the view model drive the views' enabled state, visibility, text and an image. Seven click
 * listeners forward taps to view-model methods, and a text watcher writes edited civil ID text
 * back into the model. Each change is recorded as a bit in mDirtyFlags, and executeBindings later
 * consumes those bits and updates only the views whose inputs changed. Each flag update after
 * construction happens under the instance lock.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding.TextViewBindings;
import app.binding2.ViewBindings;
import app.question.CivilIdViewModel;

import com.evvato.amxremit.R;
import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomEdittext;
import com.evvato.amxremit.widgets.CustomImageView;
import com.evvato.amxremit.widgets.CustomTextInputLayout;
import com.evvato.amxremit.widgets.CustomTextView;

public class RemitFormBinding11 extends InputFormBinding
{
  /**
   * No included layouts, so mapBindings receives null here.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps view ids to slots in the bindings array for views that are located by id; the static
   * block at the end fills it.
   */
  private static final SparseIntArray sViewsWithIds;
  // Writes the edited civil ID text back into the view model
  private InverseBindingListener textChangeCallback = new InverseBindingListener(){
	  @Override
	  public void onChange() {
		  // Reads the current text of civilIdInput; this runs from the text watcher that
		  // executeBindings installs only on a full invalidation.
		  String civilIdInputString = TextViewBindings.getTextString(civilIdInput);
		  CivilIdViewModel civilIdViewModel = viewModel;
		  // If there is no view model, or it has no civilId field, the edit is dropped and nothing
		  // is written back.
		  if (civilIdViewModel != null) {
			  ObservableField civilId = civilIdViewModel.getCivilId();
			  if (civilId != null) {
				  // Writing the field fires the observer registered in slot 6, which sets bit 0x40
				  // and schedules a rebind that passes the same text to setTextIfChanged.
				  civilId.set(civilIdInputString);
			  }
		  }
	  }
  };
  /**
   * Listener instances are created lazily in executeBindings, kept here and reused across rebinds;
   * setValue points each one at the current view model.
   */
  private OptionVClickListener optionVListener;
  private NextClickListener nextListener;
  private OptionXClickListener optionXListener;
  private OptionUClickListener optionUListener;
  private OptionWClickListener optionWListener;
  private CloseClickListener closeListener;
  private BackClickListener backListener;
  /**
   * Bits 0x1 through 0x40 stand for the observable fields registered in slots 0 to 6, 0x80 for a
   * replaced view model and 0x100 for a full invalidation. The starting value -1 sets every bit
   * until the constructor's invalidateAll overwrites it with 0x100.
   */
  private long mDirtyFlags = -1L;
  private final RelativeLayout mboundView0;
  private final CustomButton nextButton;
  private final LinearLayout mboundView3;
  private final LinearLayout mboundView4;
  private final LinearLayout mboundView5;
  private final LinearLayout mboundView6;
  private final CustomEdittext civilIdInput;
  private final CustomImageView mboundView8;
  private final CustomTextView mboundView9;
  
  public RemitFormBinding11(DataBindingComponent bindingComponent, View root)
  {
    // mapBindings walks the root view and fills an array of 14 views, placing each by its layout
    // tag or by its sViewsWithIds entry.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  
  private RemitFormBinding11(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // The 7 is the number of observable-field slots, matching the cases in onFieldChange and the
    // updateRegistration calls for slots 0 to 6. Slots 11 to 13 come from sViewsWithIds.
    super(bindingComponent, root, 7, (LinearLayout) bindings[1], (LinearLayout) bindings[12], (CustomTextInputLayout) bindings[13], (RelativeLayout) bindings[11], (CustomImageView) bindings[2]);
    // Each bound view's tag is cleared once mapBindings has used it to locate the view.
    this.topLayout.setTag(null);
    this.logoImage.setTag(null);
    this.mboundView0 = ((RelativeLayout) bindings[0]);
    this.mboundView0.setTag(null);
    this.nextButton = ((CustomButton) bindings[10]);
    this.nextButton.setTag(null);
    this.mboundView3 = ((LinearLayout) bindings[3]);
    this.mboundView3.setTag(null);
    this.mboundView4 = ((LinearLayout) bindings[4]);
    this.mboundView4.setTag(null);
    this.mboundView5 = ((LinearLayout) bindings[5]);
    this.mboundView5.setTag(null);
    this.mboundView6 = ((LinearLayout) bindings[6]);
    this.mboundView6.setTag(null);
    this.civilIdInput = ((CustomEdittext) bindings[7]);
    this.civilIdInput.setTag(null);
    this.mboundView8 = ((CustomImageView) bindings[8]);
    this.mboundView8.setTag(null);
    this.mboundView9 = ((CustomTextView) bindings[9]);
    this.mboundView9.setTag(null);
    setRootTag(root);
    // Every mask tested in executeBindings includes 0x100, so the first pass sets every view and
    // installs the text watcher.
    invalidateAll();
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      // Any set bit means executeBindings still has work to do.
      if (this.mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // A plain assignment replaces the pending bits; because 0x100 is part of every mask, the
      // next pass still refreshes everything.
      this.mDirtyFlags = 256L;
    }
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // localFieldId is the slot that was passed to updateRegistration, and slot n marks dirty bit 1
    // shifted left by n.
    switch (localFieldId)
    {
    case 0: 
      return onChangeField0((ObservableField)object, fieldId);
    case 1: 
      return onChangeField1((ObservableField)object, fieldId);
    case 2: 
      return onChangeField2((ObservableField)object, fieldId);
    case 3: 
      return onChangeField3((ObservableField)object, fieldId);
    case 4: 
      return onChangeField4((ObservableField)object, fieldId);
    case 5: 
      return onChangeField5((ObservableField)object, fieldId);
    case 6: 
      return onChangeField6((ObservableField)object, fieldId);
    }
    // Unknown slots return false, so no rebind follows.
    return false;
  }
  
  private boolean onChangeField0(ObservableField field, int fieldId)
  {
    // Only fieldId 0 marks the binding dirty; a change reported with any other property id leaves
    // the flags untouched.
    if (fieldId != 0) {
      return false;
    }
    synchronized (this)
    {
      // Bit 0x1 falls under mask 0x181, which sets the enabled state of civilIdInput.
      this.mDirtyFlags |= 1;
      return true;
    }
  }
  
  private boolean onChangeField1(ObservableField field, int fieldId)
  {
    if (fieldId != 0) {
      return false;
    }
    synchronized (this)
    {
      // Bit 0x2 falls under mask 0x182, which controls the visibility of mboundView9.
      this.mDirtyFlags |= 2;
      return true;
    }
  }
  
  private boolean onChangeField2(ObservableField field, int fieldId)
  {
    if (fieldId != 0) {
      return false;
    }
    synchronized (this)
    {
      // Bit 0x4 falls under mask 0x184, which controls the visibility of mboundView8.
      this.mDirtyFlags |= 4;
      return true;
    }
  }
  
  private boolean onChangeField3(ObservableField field, int fieldId)
  {
    if (fieldId != 0) {
      return false;
    }
    synchronized (this)
    {
      // Bit 0x8 falls under mask 0x188, which sets the text of mboundView9.
      this.mDirtyFlags |= 8;
      return true;
    }
  }
  
  private boolean onChangeField4(ObservableField field, int fieldId)
  {
    if (fieldId != 0) {
      return false;
    }
    synchronized (this)
    {
      // Bit 0x10 falls under mask 0x190, which sets the drawable of logoImage.
      this.mDirtyFlags |= 0x10;
      return true;
    }
  }
  
  private boolean onChangeField5(ObservableField field, int fieldId)
  {
    if (fieldId != 0) {
      return false;
    }
    synchronized (this)
    {
      // Bit 0x20 falls under mask 0x1A0, which sets the enabled state of nextButton.
      this.mDirtyFlags |= 0x20;
      return true;
    }
  }
  
  private boolean onChangeField6(ObservableField field, int fieldId)
  {
    if (fieldId != 0) {
      return false;
    }
    synchronized (this)
    {
      // Bit 0x40 falls under mask 0x1C0, which pushes the civil ID text into civilIdInput.
      this.mDirtyFlags |= 0x40;
      return true;
    }
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable)
  {
    CivilIdViewModel civilIdViewModel = null;
    // Variable id 28 is the only one accepted; any other id returns false, telling the caller that
    // this binding has no such variable.
    switch (variableId)
    {
    default: 
      return false;
    case 28: 
      civilIdViewModel = (CivilIdViewModel)variable;
      setViewModel(civilIdViewModel);
      return true;
    }
  }
  
  /**
   * Forwards clicks to onHelpClicked. executeBindings attaches it to topLayout.
   */
  public static class BackClickListener
    implements View.OnClickListener
  {
    private CivilIdViewModel value;
    
    @Override
    public void onClick(View view)
    {
      value.onHelpClicked(view);
    }
    
    public BackClickListener setValue(CivilIdViewModel viewModel)
    {
      value = viewModel;
      // Returns null for a null view model, so the view gets no listener rather than one whose
      // onClick would call through null. The other six listener classes follow the same rule.
      return viewModel == null ? null : this;
    }
  }
  
  /**
   * Forwards clicks to onResetClicked. executeBindings attaches it to mboundView8.
   */
  public static class CloseClickListener
    implements View.OnClickListener
  {
    private CivilIdViewModel value;
    
    @Override
    public void onClick(View view)
    {
      value.onResetClicked(view);
    }
    
    public CloseClickListener setValue(CivilIdViewModel viewModel)
    {
      value = viewModel;
      return viewModel == null ? null : this;
    }
  }
  
  /**
   * Forwards clicks to onNextClicked. executeBindings attaches it to nextButton.
   */
  public static class NextClickListener
    implements View.OnClickListener
  {
    private CivilIdViewModel value;
    
    @Override
    public void onClick(View view)
    {
      value.onNextClicked(view);
    }
    
    public NextClickListener setValue(CivilIdViewModel viewModel)
    {
      value = viewModel;
      return viewModel == null ? null : this;
    }
  }
  
  /**
   * Forwards clicks to onSignupClicked. executeBindings attaches it to mboundView3.
   */
  public static class OptionUClickListener
    implements View.OnClickListener
  {
    private CivilIdViewModel value;
    
    @Override
    public void onClick(View view)
    {
      value.onSignupClicked(view);
    }
    
    public OptionUClickListener setValue(CivilIdViewModel viewModel)
    {
      value = viewModel;
      return viewModel == null ? null : this;
    }
  }
  
  /**
   * Forwards clicks to onBranchesClicked. executeBindings attaches it to mboundView4.
   */
  public static class OptionVClickListener
    implements View.OnClickListener
  {
    private CivilIdViewModel value;
    
    @Override
    public void onClick(View view)
    {
      value.onBranchesClicked(view);
    }
    
    public OptionVClickListener setValue(CivilIdViewModel viewModel)
    {
      value = viewModel;
      return viewModel == null ? null : this;
    }
  }
  
  /**
   * Forwards clicks to onLoginClicked. executeBindings attaches it to mboundView5.
   */
  public static class OptionWClickListener
    implements View.OnClickListener
  {
    private CivilIdViewModel value;
    
    @Override
    public void onClick(View view)
    {
      value.onLoginClicked(view);
    }
    
    public OptionWClickListener setValue(CivilIdViewModel viewModel)
    {
      value = viewModel;
      return viewModel == null ? null : this;
    }
  }
  
  /**
   * Forwards clicks to onWhatsAppClicked. executeBindings attaches it to mboundView6.
   */
  public static class OptionXClickListener
    implements View.OnClickListener
  {
    private CivilIdViewModel value;
    
    @Override
    public void onClick(View view)
    {
      value.onWhatsAppClicked(view);
    }
    
    public OptionXClickListener setValue(CivilIdViewModel viewModel)
    {
      value = viewModel;
      return viewModel == null ? null : this;
    }
  }
  
  @Override
  public void setViewModel(CivilIdViewModel viewModel)
  {
    // The field is assigned before the bit is set, so the rebind reads the new model.
    this.viewModel = viewModel;
    synchronized (this)
    {
      // Bit 0x80 appears in every field mask, so a new model causes every field to be re-read and
      // re-registered and every listener to be rebuilt.
      this.mDirtyFlags |= 0x80;
    }
    // Tells observers of this binding that variable 28 has changed.
    notifyPropertyChanged(28);
    super.requestRebind();
  }
  
  @Override
  protected void executeBindings()
  {
    long dirty;
    synchronized (this)
    {
      dirty = this.mDirtyFlags;
      // The flags are taken and cleared under the lock; changes that arrive during the pass set
      // fresh bits and lead to another pass.
      this.mDirtyFlags = 0L;
    }
    // Read once, so the whole pass works with a single model even if setViewModel runs
    // concurrently.
    CivilIdViewModel civilIdViewModel = this.viewModel;
    OptionVClickListener localOptionVClickListener;
    NextClickListener localNextListener;
    OptionXClickListener localOptionXClickListener;
    OptionUClickListener localOptionUClickListener;
    OptionWClickListener localOptionWClickListener;
    CloseClickListener localCloseClickListener;
    BackClickListener localBackClickListener;
    boolean civilIdEnabled;
    boolean errorVisible;
    boolean resetVisible;
    String errorText;
    Drawable countryFlagDrawable;
    boolean nextEnabled;
    String civilId;
    
    // 0x1FF covers every bit. When none is set, the else branch gives every local a default and
    // each later mask test fails, so no view is touched.
    if (((dirty & 0x1FF) != 0L))
    {
      // Listeners are rebuilt only when bit 0x80 or 0x100 is set. With a null model they all
      // become null, which clears the click handlers below.
      if (((dirty & 0x180) != 0L) && civilIdViewModel != null)
      {
        localOptionVClickListener = this.optionVListener;
        if (localOptionVClickListener == null)
        {
          localOptionVClickListener = new OptionVClickListener();
          this.optionVListener = localOptionVClickListener;
        }
        localOptionVClickListener = localOptionVClickListener.setValue(civilIdViewModel);
        
        localNextListener = this.nextListener;
        if (localNextListener == null)
        {
          localNextListener = new NextClickListener();
          this.nextListener = localNextListener;
        }
        localNextListener = localNextListener.setValue(civilIdViewModel);
        
        localOptionXClickListener = this.optionXListener;
        if (localOptionXClickListener == null)
        {
          localOptionXClickListener = new OptionXClickListener();
          this.optionXListener = localOptionXClickListener;
        }
        localOptionXClickListener = localOptionXClickListener.setValue(civilIdViewModel);
        
        localOptionUClickListener = this.optionUListener;
        if (localOptionUClickListener == null)
        {
          localOptionUClickListener = new OptionUClickListener();
          this.optionUListener = localOptionUClickListener;
        }
        localOptionUClickListener = localOptionUClickListener.setValue(civilIdViewModel);
        
        localOptionWClickListener = this.optionWListener;
        if (localOptionWClickListener == null)
        {
          localOptionWClickListener = new OptionWClickListener();
          this.optionWListener = localOptionWClickListener;
        }
        localOptionWClickListener = localOptionWClickListener.setValue(civilIdViewModel);
        
        localCloseClickListener = this.closeListener;
        if (localCloseClickListener == null)
        {
          localCloseClickListener = new CloseClickListener();
          this.closeListener = localCloseClickListener;
        }
        localCloseClickListener = localCloseClickListener.setValue(civilIdViewModel);
        
        localBackClickListener = this.backListener;
        if (localBackClickListener == null)
        {
          localBackClickListener = new BackClickListener();
          this.backListener = localBackClickListener;
        }
        localBackClickListener = localBackClickListener.setValue(civilIdViewModel);
      }
      else
      {
        localOptionVClickListener = null;
        localOptionUClickListener = null;
        localOptionWClickListener = null;
        localNextListener = null;
        localOptionXClickListener = null;
        localBackClickListener = null;
        localCloseClickListener = null;
      }
      if ((dirty & 0x181) != 0L)
      {
        // For example, after setViewModel the dirty value is 0x80, and 0x80 & 0x181 is nonzero, so
        // resendEnabled is read and registered in slot 0. Registering null removes the earlier
        // observer on that slot.
        ObservableField resendEnabledField = civilIdViewModel != null ? civilIdViewModel.getResendEnabled() : null;
        updateRegistration(0, resendEnabledField);
        // safeUnbox turns null into false, so a missing field or value leaves civilIdInput
        // enabled; only true disables it.
        civilIdEnabled = !ViewDataBinding.safeUnbox(resendEnabledField != null ? (Boolean) resendEnabledField.get() : null);
      }
      else
      {
        civilIdEnabled = false;
      }
      if ((0x182 & dirty) != 0L)
      {
        ObservableField errorVisibleField = civilIdViewModel != null ? civilIdViewModel.getErrorVisible() : null;
        updateRegistration(1, errorVisibleField);
        errorVisible = ViewDataBinding.safeUnbox(errorVisibleField != null ? (Boolean) errorVisibleField.get() : null);
      }
      else
      {
        errorVisible = false;
      }
      if ((dirty & 0x184) != 0L)
      {
        ObservableField otpVisibleField = civilIdViewModel != null ? civilIdViewModel.getOtpVisible() : null;
        updateRegistration(2, otpVisibleField);
        // resetVisible is the negation of otpVisible, so a missing value shows mboundView8; the
        // outer safeUnbox only boxes and unboxes the same boolean.
        resetVisible = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(otpVisibleField != null ? (Boolean) otpVisibleField.get() : null));
      }
      else
      {
        resetVisible = false;
      }
      if ((dirty & 0x188) != 0L)
      {
        ObservableField errorTextField = civilIdViewModel != null ? civilIdViewModel.getErrorText() : null;
        updateRegistration(3, errorTextField);
        // Falls back to null when there is no model or no field.
        errorText = errorTextField != null ? (String) errorTextField.get() : null;
      }
      else
      {
        errorText = null;
      }
      if ((dirty & 0x190) != 0L)
      {
        ObservableField countryFlagField = civilIdViewModel != null ? civilIdViewModel.getCountryFlag() : null;
        updateRegistration(4, countryFlagField);
        countryFlagDrawable = countryFlagField != null ? (Drawable) countryFlagField.get() : null;
      }
      else
      {
        countryFlagDrawable = null;
      }
      if ((dirty & 0x1A0) != 0L)
      {
        ObservableField idInvalidField = civilIdViewModel != null ? civilIdViewModel.getIdInvalid() : null;
        updateRegistration(5, idInvalidField);
        // The next button stays enabled unless idInvalid holds true.
        nextEnabled = !ViewDataBinding.safeUnbox(idInvalidField != null ? (Boolean) idInvalidField.get() : null);
      }
      else
      {
        nextEnabled = false;
      }
      if ((dirty & 0x1C0) != 0L)
      {
        ObservableField civilIdField = civilIdViewModel != null ? civilIdViewModel.getCivilId() : null;
        updateRegistration(6, civilIdField);
        civilId = civilIdField != null ? (String) civilIdField.get() : null;
      }
      else
      {
        civilId = null;
      }
    }
    else
    {
      // Reached only when no dirty bit is set.
      civilId = null;
      countryFlagDrawable = null;
      errorText = null;
      localOptionVClickListener = null;
      localOptionUClickListener = null;
      localOptionWClickListener = null;
      nextEnabled = false;
      errorVisible = false;
      localNextListener = null;
      localCloseClickListener = null;
      resetVisible = false;
      localBackClickListener = null;
      localOptionXClickListener = null;
      civilIdEnabled = false;
    }
    // Listeners are applied under the same mask that built them, so the locals set here are always
    // the ones computed in this pass.
    if ((0x180 & dirty) != 0L)
    {
      this.topLayout.setOnClickListener(localBackClickListener);
      this.nextButton.setOnClickListener(localNextListener);
      this.mboundView3.setOnClickListener(localOptionUClickListener);
      this.mboundView4.setOnClickListener(localOptionVClickListener);
      this.mboundView5.setOnClickListener(localOptionWClickListener);
      this.mboundView6.setOnClickListener(localOptionXClickListener);
      this.mboundView8.setOnClickListener(localCloseClickListener);
    }
    if ((0x190 & dirty) != 0L) {
      // Shows the country flag drawable in logoImage; a null drawable is passed through as is.
      ViewBindings.setImageDrawable(this.logoImage, countryFlagDrawable);
    }
    if ((0x1A0 & dirty) != 0L) {
      ViewBindings.setViewEnabled(this.nextButton, nextEnabled);
    }
    if ((dirty & 0x181) != 0L) {
      ViewBindings.setViewEnabled(this.civilIdInput, civilIdEnabled);
    }
    if ((0x1C0 & dirty) != 0L) {
      // Pushes the model's civil ID into the edit field; the input side goes back through
      // textChangeCallback.
      TextViewBindings.setTextIfChanged(this.civilIdInput, civilId);
    }
    if ((0x100 & dirty) != 0L) {
      // The watcher is installed only when bit 0x100 is set, which happens on the first pass and
      // after each invalidateAll call.
      TextViewBindings.setTextWatcher(this.civilIdInput, null, null, null, this.textChangeCallback);
    }
    if ((0x184 & dirty) != 0L) {
      // mboundView8 is shown or removed from layout according to resetVisible.
      ViewBindings.setVisibleOrGone(this.mboundView8, resetVisible);
    }
    if ((0x188 & dirty) != 0L) {
      // The error text and the error visibility of mboundView9 are updated separately, each under
      // its own bit.
      TextViewBindings.setTextIfChanged(this.mboundView9, errorText);
    }
    if ((dirty & 0x182) != 0L) {
      ViewBindings.setVisibleOrGone(this.mboundView9, errorVisible);
    }
  }
  
  static
  {
    // Three views located by id take slots 11, 12 and 13; those slots, together with 1 and 2, are
    // the ones handed to the superclass constructor.
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    sparseIntArray.put(R.id.headerRL, 11);
    sViewsWithIds.put(R.id.backBtnHide, 12);
    sViewsWithIds.put(R.id.civilIdLayout, 13);
  }
}
