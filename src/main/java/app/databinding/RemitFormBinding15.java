/*
 * Runs two-way data binding between a PasswordChangeViewModel and a form of two edit texts, two
 * message texts and a submit button. Two InverseBindingListeners copy text typed into nameInput
 * and amountInput into the view model's password and confirmPassword fields. In the other
 * direction, executeBindings pushes those fields, two error strings, two visibility flags and a
 * click listener back into the views. The six observable fields are registered as local fields
 * 0–5, each with its own dirty bit; bit 0x40 marks a new view model and bit 0x80 marks a full
 * invalidation. Every dirty-bit change happens under synchronized(this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.evvato.amxremit.BR;
import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomEdittext;
import com.evvato.amxremit.widgets.CustomTextView;

import app.binding.TextViewBindings;
import app.binding2.ViewBindings;
import app.civilid2.PasswordChangeViewModel;

public class RemitFormBinding15 extends ScreenBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Both sIncludes and sViewsWithIds are null, so mapBindings finds all six views by their binding
   * tags, with no id lookup and no included layouts.
   */
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Slot 0 of the mapped array; slots 1 to 5 fill the fields below in declaration order.
   */
  private final RelativeLayout rootLayout;

  private final CustomEdittext nameInput;

  private final CustomTextView titleText;

  private final CustomEdittext amountInput;

  private final CustomTextView hintText;

  private final CustomButton submitButton;

  /**
   * Runs when nameInput's text changes. It reads the current text and writes it into
   * viewModel.getPassword(), and drops the text if either the view model or that field is null.
   */
  private InverseBindingListener nameTextWatcher = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.password
      // is viewModel.password = string value
      String viewModelPasswordJavaLangString = TextViewBindings.getTextString(getNameInput(RemitFormBinding15.this));
      // is viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.password != null
      boolean viewModelPasswordJavaLangObjectNull = false;
      // viewModel
      PasswordChangeViewModel viewModel = RemitFormBinding15.this.mViewModel;
      // viewModel.password
      ObservableField<String> viewModelPassword = null;

      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {

        viewModelPassword = viewModel.getPassword();

        viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
        if (viewModelPasswordJavaLangObjectNull) {




          // The field's set notifies its observers, so local field 5 gets bit 0x20. The next pass
          // then writes the same text back through setTextIfChanged.
          viewModelPassword.set(viewModelPasswordJavaLangString);
        }
      }
    }
  };

  // Inverse Binding Event Handlers
  private InverseBindingListener amountTextWatcher = new InverseBindingListener() {
    // Mirrors nameTextWatcher for amountInput: the text goes into viewModel.getConfirmPassword(),
    // which is local field 3, and its change sets bit 0x8.
    @Override
    public void onChange() {
      // Inverse of viewModel.confirmPassword
      // is viewModel.confirmPassword = string value
      String viewModelConfirmPasswordJavaLangString = TextViewBindings.getTextString(getAmountInput(RemitFormBinding15.this));
      // is viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel
      PasswordChangeViewModel viewModel = RemitFormBinding15.this.mViewModel;
      // viewModel.confirmPassword != null
      boolean viewModelConfirmPasswordJavaLangObjectNull = false;
      // viewModel.confirmPassword
      ObservableField<String> viewModelConfirmPassword = null;

      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {




        viewModelConfirmPassword = viewModel.getConfirmPassword();

        viewModelConfirmPasswordJavaLangObjectNull = (viewModelConfirmPassword) != (null);
        if (viewModelConfirmPasswordJavaLangObjectNull) {




          viewModelConfirmPassword.set(viewModelConfirmPasswordJavaLangString);
        }
      }
    }
  };
  /**
   * Bit map: 0x1 passwordErrorVisible, 0x2 passwordError, 0x4 confirmPasswordError, 0x8
   * confirmPassword, 0x10 confirmPasswordErrorVisible, 0x20 password (local fields 0–5), 0x40 view
   * model replaced, 0x80 full rebind. The starting value of -1 sets every bit.
   */
  private long dirtyFlags = -1L;
  /**
   * Created lazily on the first pass that has a non-null view model, then reused, so each later
   * pass only rewraps the current view model.
   */
  private ClickListener clickHandler;

  public RemitFormBinding15(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private RemitFormBinding15(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 6 is the number of observable local fields, matching the registrations 0 through 5 in
    // executeBindings.
    super(bindingComponent, root, 6
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    // Each setTag(null) clears the binding tag that mapBindings used to locate that view.
    this.rootLayout.setTag(null);
    this.nameInput = (CustomEdittext) bindings[1];
    this.nameInput.setTag(null);
    this.titleText = (CustomTextView) bindings[2];
    this.titleText.setTag(null);
    this.amountInput = (CustomEdittext) bindings[3];
    this.amountInput.setTag(null);
    this.hintText = (CustomTextView) bindings[4];
    this.hintText.setTag(null);
    this.submitButton = (CustomButton) bindings[5];
    this.submitButton.setTag(null);
    setRootTag(root);
    // Schedules the first pass, which installs the text watchers because invalidateAll sets bit
    // 0x80.
    invalidateAll();
  }

  static CustomEdittext getNameInput(RemitFormBinding15 binding) {
    return binding.nameInput;
  }

  static CustomEdittext getAmountInput(RemitFormBinding15 binding) {
    return binding.amountInput;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This assigns rather than ORs, which loses nothing: 0x80 is inside every read mask from
      // 0xc0 to 0xe0, so the next pass rereads every field and reinstalls the watchers.
      dirtyFlags = 0x80L;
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
    // localFieldId is the index passed to updateRegistration: 0 passwordErrorVisible, 1
    // passwordError, 2 confirmPasswordError, 3 confirmPassword, 4 confirmPasswordErrorVisible, 5
    // password. Each helper below sets that slot's bit.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelEnabled((ObservableField<Boolean>) object, fieldId);
      case 1 :
        return onChangeViewModelName((ObservableField<String>) object, fieldId);
      case 2 :
        return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
      case 3 :
        return onChangeViewModelStatus((ObservableField<String>) object, fieldId);
      case 4 :
        return onChangeViewModelHint((ObservableField<Boolean>) object, fieldId);
      case 5 :
        return onChangeViewModelAmount((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelEnabled(ObservableField<Boolean> ViewModelEnabled, int fieldId) {
    // ObservableField.set reports BR._all, so a value change sets bit 0x1, and returning true asks
    // the base class to schedule a rebind. Any other field id is ignored.
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelName(ObservableField<String> ViewModelName, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelStatus(ObservableField<String> ViewModelStatus, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelHint(ObservableField<Boolean> ViewModelHint, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelAmount(ObservableField<String> ViewModelAmount, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only variable id 28 is accepted, which is the same id setViewModel passes to
    // notifyPropertyChanged. Any other id returns false and leaves the binding untouched.
    if (28 == variableId) {
      setViewModel((PasswordChangeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(PasswordChangeViewModel ViewModel) {
    // A null view model is allowed. The next pass then unregisters all six fields, passes null
    // text to all four text views, passes false for both visibility flags and removes the click
    // listener.
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x40 is in every read mask, so swapping the view model rereads all six fields and
      // rebuilds the click listener, but it does not reattach the watchers.
      dirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(28);
    // requestRebind only schedules a pass, so executeBindings does not run inside this call.
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The snapshot and the clear happen under one lock, so a field change that lands during this
      // pass sets a fresh bit and triggers another pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    boolean viewModelPasswordErrorVisibleGetValue = false;
    String viewModelPasswordErrorJavaLangStringGetValue = null;
    String viewModelConfirmPasswordErrorJavaLangStringGetValue = null;
    ObservableField<Boolean> ViewModelPasswordErrorVisible = null;
    String viewModelPasswordJavaLangStringGetValue = null;
    ObservableField<String> ViewModelPasswordError = null;
    String viewModelConfirmPasswordJavaLangStringGetValue = null;
    ObservableField<String> ViewModelConfirmPasswordError = null;
    ObservableField<String> ViewModelConfirmPassword = null;
    ObservableField<String> ViewModelPassword = null;
    boolean viewModelConfirmPasswordErrorVisibleGetValue = false;
    ObservableField<Boolean> ViewModelConfirmPasswordErrorVisible = null;
    PasswordChangeViewModel viewModel = this.mViewModel;
    RemitFormBinding15.ClickListener viewModelJavaLangObjectNullViewModelSubmitClickedAndroidViewView = null;

    if ((dirtyFlags & 0xffL) != 0) {



        // Each group runs when its own field bit, bit 0x40 or bit 0x80 is set. For example, a
        // passwordError change alone gives 0x2, which matches only the 0xc2 group, so only
        // titleText's text is rewritten.
        if ((dirtyFlags & 0xc1L) != 0) {

            if ((viewModel) != (null)) {
              // read viewModel.passwordErrorVisible
              ViewModelPasswordErrorVisible = viewModel.getPasswordErrorVisible();
            }
            // updateRegistration moves this slot's listener onto the current field, or removes it
            // when the field is null, so an old view model stops triggering rebinds. A null field
            // unboxes to false through safeUnbox.
            updateRegistration(0, ViewModelPasswordErrorVisible);


            // read viewModel.passwordErrorVisible.get()
            viewModelPasswordErrorVisibleGetValue = ViewDataBinding.safeUnbox(ViewModelPasswordErrorVisible != null ? ViewModelPasswordErrorVisible.get() : null);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            if ((viewModel) != (null)) {
              // read viewModel.passwordError
              ViewModelPasswordError = viewModel.getPasswordError();
            }
            updateRegistration(1, ViewModelPasswordError);


            if (ViewModelPasswordError != null) {
              // read viewModel.passwordError.get()
              viewModelPasswordErrorJavaLangStringGetValue = ViewModelPasswordError.get();
            }
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            if ((viewModel) != (null)) {
              // read viewModel.confirmPasswordError
              ViewModelConfirmPasswordError = viewModel.getConfirmPasswordError();
            }
            updateRegistration(2, ViewModelConfirmPasswordError);


            if (ViewModelConfirmPasswordError != null) {
              // read viewModel.confirmPasswordError.get()
              viewModelConfirmPasswordErrorJavaLangStringGetValue = ViewModelConfirmPasswordError.get();
            }
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            if ((viewModel) != (null)) {
              // read viewModel.confirmPassword
              ViewModelConfirmPassword = viewModel.getConfirmPassword();
            }
            updateRegistration(3, ViewModelConfirmPassword);


            if (ViewModelConfirmPassword != null) {
              // read viewModel.confirmPassword.get()
              viewModelConfirmPasswordJavaLangStringGetValue = ViewModelConfirmPassword.get();
            }
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            if ((viewModel) != (null)) {
              // read viewModel.confirmPasswordErrorVisible
              ViewModelConfirmPasswordErrorVisible = viewModel.getConfirmPasswordErrorVisible();
            }
            updateRegistration(4, ViewModelConfirmPasswordErrorVisible);


            // read viewModel.confirmPasswordErrorVisible.get()
            viewModelConfirmPasswordErrorVisibleGetValue = ViewDataBinding.safeUnbox(ViewModelConfirmPasswordErrorVisible != null ? ViewModelConfirmPasswordErrorVisible.get() : null);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            if ((viewModel) != (null)) {
              // read viewModel.password
              ViewModelPassword = viewModel.getPassword();
            }
            updateRegistration(5, ViewModelPassword);


            if (ViewModelPassword != null) {
              // read viewModel.password.get()
              viewModelPasswordJavaLangStringGetValue = ViewModelPassword.get();
            }
        }
        // Depends only on the view model (0xc0): wrapValue stores the view model in the shared
        // ClickListener and returns null when it is null, which clears the button's listener.
        if ((dirtyFlags & 0xc0L) != 0) {

            if ((viewModel) != (null)) {
              // read viewModel::onSubmitClicked
              viewModelJavaLangObjectNullViewModelSubmitClickedAndroidViewView = (((clickHandler == null) ? (clickHandler = new ClickListener()) : clickHandler).wrapValue(viewModel));
            }
        }
    }
    // password goes to nameInput and confirmPassword to amountInput; passwordError and its
    // visibility drive titleText, and confirmPasswordError and its visibility drive hintText.
    if ((dirtyFlags & 0xe0L) != 0) {

        TextViewBindings.setTextIfChanged(this.nameInput, viewModelPasswordJavaLangStringGetValue);
    }
    // The watchers are attached only on a full invalidation (0x80), not on every field change.
    if ((dirtyFlags & 0x80L) != 0) {

        TextViewBindings.setTextWatcher(this.nameInput, null, null, null, nameTextWatcher);
        TextViewBindings.setTextWatcher(this.amountInput, null, null, null, amountTextWatcher);
    }
    if ((dirtyFlags & 0xc2L) != 0) {

        TextViewBindings.setTextIfChanged(this.titleText, viewModelPasswordErrorJavaLangStringGetValue);
    }
    if ((dirtyFlags & 0xc1L) != 0) {

        ViewBindings.setVisibleOrGone(this.titleText, viewModelPasswordErrorVisibleGetValue);
    }
    if ((dirtyFlags & 0xc8L) != 0) {

        TextViewBindings.setTextIfChanged(this.amountInput, viewModelConfirmPasswordJavaLangStringGetValue);
    }
    if ((dirtyFlags & 0xc4L) != 0) {

        TextViewBindings.setTextIfChanged(this.hintText, viewModelConfirmPasswordErrorJavaLangStringGetValue);
    }
    if ((dirtyFlags & 0xd0L) != 0) {

        ViewBindings.setVisibleOrGone(this.hintText, viewModelConfirmPasswordErrorVisibleGetValue);
    }
    if ((dirtyFlags & 0xc0L) != 0) {

        this.submitButton.setOnClickListener(viewModelJavaLangObjectNullViewModelSubmitClickedAndroidViewView);
    }
  }
  // Listener Stub Implementations
  public static class ClickListener implements android.view.View.OnClickListener{
    /**
     * onClick calls this value without a null check. wrapValue is only called with a non-null view
     * model and returns null otherwise, so a listener attached to the button always holds a value.
     */
    private PasswordChangeViewModel value;
    public ClickListener wrapValue(PasswordChangeViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.onSubmitClicked(arg0);
    }
  }
}
