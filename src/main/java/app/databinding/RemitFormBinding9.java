/*
 * Binds a remittance order form to a PlaceOrderPresenter, pushing observable presenter fields into
 * five edit fields, six text views, a logo, a submit button and a footer, and rebinding an
 * included toolbar alongside. Each observable change, setViewModel or invalidateAll ORs a bit into
 * mDirtyFlags under the instance lock and requests a rebind. executeBindings then takes and clears
 * those bits and re-reads only the fields they mark. Bit 1<<n belongs to the observable in
 * registration slot n, while 0x80000 (new presenter) and 0x100000 (full invalidate) appear in
 * every read mask, so either one refreshes everything. Clicks go through four cached listener
 * classes that are re-pointed at the current presenter on each rebind.
 */
package app.databinding;

import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding2.ViewBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.form.model.PlaceOrderPresenter;

import com.evvato.amxremit.R;
import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomEdittext;
import com.evvato.amxremit.widgets.CustomImageView;
import com.evvato.amxremit.widgets.CustomTextView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * The base binding declares the views passed to its constructor (appBar, logoImage, submitButton,
 * the five inputs, toolbarLayout) and the viewModel field assigned in setViewModel.
 */
public class RemitFormBinding9 extends EditTextFormBinding {

  /**
   * A delegating onClick listener for {@link PlaceOrderPresenter#onPurposeClick(View)}.
   */
  public static class BackClickListener implements android.view.View.OnClickListener {

    /**
     * The presenter the next click is forwarded to; it is replaced on every rebind that calls
     * setValue.
     */
    private PlaceOrderPresenter presenter;

    /**
     * Re-points this cached listener and returns it, or returns null when the presenter is null,
     * so the caller installs no listener rather than one with nothing to call.
     */
    public BackClickListener setValue(PlaceOrderPresenter presenter) {
      this.presenter = presenter;
      return presenter == null ? null : this;
    }

    /**
     * Only reachable while a non-null presenter is held, because setValue() hands out this instance only
     * in that case.
     */
    @Override
    public void onClick(final android.view.View arg0) {
      // Installed on mSubtitleText, the view that shows purposeText.
      this.presenter.onPurposeClick(arg0);
    }

  }
  /**
   * A delegating onClick listener for {@link PlaceOrderPresenter#onPlaceOrderClick(View)}.
   */
  public static class CancelClickListener implements android.view.View.OnClickListener {
    private PlaceOrderPresenter presenter;

    /**
     * Mirrors BackClickListener.setValue: it returns this instance for a non-null presenter and
     * null otherwise.
     */
    public RemitFormBinding9.CancelClickListener setValue(PlaceOrderPresenter presenter) {
      this.presenter = presenter;
      return presenter == null ? null : this;
    }

    @Override
    public void onClick(final android.view.View arg0) {
      // Installed on submitButton, so a tap on the submit button reaches onPlaceOrderClick.
      this.presenter.onPlaceOrderClick(arg0);
    }

  }
  /**
   *  A delegating onClick listener for {@link PlaceOrderPresenter#onSourceClick(View)}.
   */
  public static class SubmitClickListener implements android.view.View.OnClickListener {

    private PlaceOrderPresenter presenter;

    public RemitFormBinding9.SubmitClickListener setValue(PlaceOrderPresenter presenter) {
      this.presenter = presenter;
      return presenter == null ? null : this;
    }

    @Override
    public void onClick(final android.view.View arg0) {
      // Installed on mTitleText, the view that shows sourceOfFund.
      this.presenter.onSourceClick(arg0);
    }

  }
  /**
   * A delegating onClick listener for {@link PlaceOrderPresenter#onSelectBeneficiary(View)}.
   */
  public static class ConfirmClickListener implements android.view.View.OnClickListener {

    private PlaceOrderPresenter presenter;

    public RemitFormBinding9.ConfirmClickListener setValue(PlaceOrderPresenter presenter) {
      this.presenter = presenter;
      return presenter == null ? null : this;
    }

    @Override
    public void onClick(final android.view.View arg0) {
      // Installed on logoImage.
      this.presenter.onSelectBeneficiary(arg0);
    }

  }
  /**
   * Describes the include inside this layout and is passed to mapBindings, so the included toolbar
   * gets its own binding object.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;



  static {

    // Sized to the 17 binding slots that mapBindings fills. setIncludes records that the view in
    // slot 1 (the AppBarLayout) holds the subtitle_toolbar include, whose binding lands in slot 16
    // and is later cast to ToolbarBinding.
    sIncludes = new ViewDataBinding.IncludedLayouts(17);
    sIncludes.setIncludes(1,
        new String[] {"subtitle_toolbar"},
        new int[] {16},
        new int[] {R.layout.subtitle_toolbar});
    // Null because every view this binding needs is found by its binding tag, not by a view id.
    sViewsWithIds = null;
  }

  // views

  private final CustomTextView mErrorText;
  /**
   * Shows beneficiaryDetails. mErrorText, declared just above, shows foreignCurrencyName.
   */
  private final CustomTextView mHintText;
  /**
   * Shows errorMessage, and its visibility follows rateMismatch.
   */
  private final CustomTextView mLabelText;
  /**
   * Shows purposeText and forwards clicks to onPurposeClick.
   */
  private final CustomTextView mSubtitleText;
  /**
   * Shows sourceOfFund and forwards clicks to onSourceClick.
   */
  private final CustomTextView mTitleText;
  /**
   * Shows domesticLimitMessage and is visible only while domesticEnabled is true.
   */
  private final CustomTextView mValueText;
  // variables
  private ConfirmClickListener mConfirmListener;
  /**
   * Each listener is created the first time a presenter is bound and kept for the life of the
   * binding; later rebinds only call setValue on it.
   */
  private CancelClickListener mCancelListener;
  private SubmitClickListener mSubmitListener;
  private BackClickListener mBackListener;
  // Text watchers currently attached to the inputs, kept so they can be detached on rebind.
  private TextWatcher mFirstInputWatcher;
  private TextWatcher mSecondInputWatcher;
  private TextWatcher mThirdInputWatcher;

  /**
   * Slot 0, the layout root; the binding only clears its tag.
   */
  private final RelativeLayout mRootLayout;
  /**
   * Slot 15; visible while submitting is true and gone otherwise.
   */
  private final RelativeLayout mFooterLayout;
  // dirty flags
  private long mDirtyFlags = -1;
  /**
   * @param bindingComponent The associated Binding Component.
   * @param root The View to which the layout is attached.
   */
  public RemitFormBinding9(final DataBindingComponent bindingComponent,
      final View root) {
    // mapBindings walks the root's tagged views into a 17-entry array indexed by binding slot, and
    // the private constructor then casts each slot to its view type.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  private RemitFormBinding9(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // 19 is the number of observable slots this binding can use, matching cases 0 to 18 in
    // onFieldChange. The slot indexes cast here must match the view types in the layout, or the
    // casts throw ClassCastException.
    super(bindingComponent, root, 19
        , (AppBarLayout) bindings[1]
        , (CustomImageView) bindings[3]
        , (CustomButton) bindings[14]
        , (CustomEdittext) bindings[4]
        , (CustomEdittext) bindings[8]
        , (CustomEdittext) bindings[6]
        , (CustomEdittext) bindings[12]
        , (CustomEdittext) bindings[13]
        , (ToolbarBinding) bindings[16]
        );
    // Once the views are mapped, their binding tags are cleared, which leaves each view's tag free
    // for other uses.
    appBar.setTag(null);
    logoImage.setTag(null);
    submitButton.setTag(null);
    firstInput.setTag(null);
    secondInput.setTag(null);
    thirdInput.setTag(null);
    fourthInput.setTag(null);
    fifthInput.setTag(null);
    this.mRootLayout = (RelativeLayout) bindings[0];
    this.mRootLayout.setTag(null);
    this.mTitleText = (CustomTextView) bindings[10];
    this.mTitleText.setTag(null);
    this.mSubtitleText = (CustomTextView) bindings[11];
    this.mSubtitleText.setTag(null);
    this.mFooterLayout = (RelativeLayout) bindings[15];
    this.mFooterLayout.setTag(null);
    mHintText = (CustomTextView)bindings[2];
    this.mHintText.setTag(null);
    mValueText = (CustomTextView)bindings[5];
    this.mValueText.setTag(null);
    mLabelText = (CustomTextView)bindings[7];
    this.mLabelText.setTag(null);
    mErrorText = (CustomTextView)bindings[9];
    this.mErrorText.setTag(null);
    // Registers the included toolbar binding as a child of this one.
    setContainedBinding(toolbarLayout);
    // Stores this binding on the root view so it can be looked up from that view later.
    setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }

  /**
   * Slot 10, the included toolbar. Bit 0x400 is left out of the read mask in executeBindings, so a
   * toolbar-only change skips every presenter read and only reaches
   * executeBindingsOn(toolbarLayout).
   */
  private boolean onChangeToolbar(ToolbarBinding ToolbarLayout, final int fieldId) {
    switch (fieldId) {
      case 0:
        synchronized (this) {
          mDirtyFlags |= 0x400L;
        }
        return true;
    }
    return false;
  }
  /**
   * Slot 1, registered for beneficiaryDetails; bit 0x2 re-runs that read and updates mHintText. In
   * every handler here, only fieldId 0 (the whole observable changed) sets the bit and returns
   * true to request a rebind; any other id returns false.
   */
  private boolean onChangeAmount(final ObservableField Amount, final int fieldId) {
    switch (fieldId) {
      case 0:
        synchronized (this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
    }
    return false;
  }
  /**
   * Slot 15, domesticLimitMessage; bit 0x8000 refreshes mValueText's text.
   */
  private boolean onChangeRecipient(final ObservableField Recipient, final int fieldId) {
    switch (fieldId) {
      case 0:
        synchronized (this) {
          mDirtyFlags |= 0x8000L;
        }
        return true;
    }
    return false;
  }
  /**
   * Slot 16, domesticAmount; bit 0x10000 rewrites firstInput's text.
   */
  private boolean onChangeSender(final ObservableField Sender, final int fieldId) {
    switch (fieldId) {
      case 0:
        synchronized (this) {
          mDirtyFlags |= 0x10000L;
        }
        return true;
    }
    return false;
  }
  /**
   * Slot 5, domesticAmountChanges; bit 0x20 swaps the watcher on firstInput.
   */
  private boolean onChangeCurrency(final ObservableField Currency, final int fieldId) {
    switch (fieldId) {
      case 0:
        synchronized (this) {
          mDirtyFlags |= 0x20L;
        }
        return true;
    }
    return false;
  }
  /**
   * Slot 11, foreignCurrencyName; bit 0x800 refreshes mErrorText.
   */
  private boolean onChangeFee(final ObservableField Fee, final int fieldId) {
    switch (fieldId) {
      case 0:
        synchronized (this) {
          mDirtyFlags |= 0x800L;
        }
        return true;
    }
    return false;
  }
  /**
   * Slot 2, foreignAmount; bit 0x4 rewrites secondInput's text.
   */
  private boolean onChangeRate(final ObservableField Rate, final int fieldId) {
    switch (fieldId) {
      case 0:
        synchronized (this) {
          mDirtyFlags |= 0x4L;
        }
        return true;
    }
    return false;
  }
  /**
   * Slot 12, targetRateChanges; bit 0x1000 swaps the watcher on thirdInput.
   */
  private boolean onChangeTotal(final ObservableField Total, final int fieldId) {
    switch (fieldId) {
      case 0:
        synchronized (this) {
          mDirtyFlags |= 0x1000L;
        }
        return true;
    }
    return false;
  }
  /**
   * Slot 3, submitting; bit 0x8 updates submitButton's enabled state and the footer's visibility
   * together.
   */
  private boolean onChangeDate(final ObservableField Date, final int fieldId) {
    switch (fieldId) {
      case 0:
        synchronized (this) {
          mDirtyFlags |= 0x8L;
        }
        return true;
    }
    return false;
  }
  /**
   * Slot 13, domesticEnabled; bit 0x2000 toggles mValueText's visibility.
   */
  private boolean onChangeReference(final ObservableField Reference, final int fieldId) {
    switch (fieldId) {
      case 0:
        synchronized (this) {
          mDirtyFlags |= 0x2000L;
        }
        return true;
    }
    return false;
  }
  /**
   * Slot 7, rateFetched; bit 0x80 sets whether thirdInput is enabled.
   */
  private boolean onChangeNote(final ObservableField Note, final int fieldId) {
    switch (fieldId) {
      case 0:
        synchronized (this) {
          mDirtyFlags |= 0x80L;
        }
        return true;
    }
    return false;
  }
  /**
   * Slot 8, rateMismatch; bit 0x100 toggles mLabelText's visibility.
   */
  private boolean onChangeBranch(final ObservableField Branch, final int fieldId) {
    switch (fieldId) {
      case 0:
        synchronized (this) {
          mDirtyFlags |= 0x100L;
        }
        return true;
    }
    return false;
  }
  /**
   * Slot 9, purposeText; bit 0x200 refreshes mSubtitleText.
   */
  private boolean onChangeCountry(final ObservableField Country, final int fieldId) {
    switch (fieldId) {
      case 0:
        synchronized (this) {
          mDirtyFlags |= 0x200L;
        }
        return true;
    }
    return false;
  }
  /**
   * Slot 6, sourceOfFund; bit 0x40 refreshes mTitleText.
   */
  private boolean onChangeCode(final ObservableField Code, final int fieldId) {
    switch (fieldId) {
      case 0:
        synchronized (this) {
          mDirtyFlags |= 0x40L;
        }
        return true;
    }
    return false;
  }
  /**
   * Slot 18, targetRate; bit 0x40000 rewrites thirdInput's text.
   */
  private boolean onChangeStatus(final ObservableField Status, final int fieldId) {
    switch (fieldId) {
      case 0:
        synchronized (this) {
          mDirtyFlags |= 0x40000L;
        }
        return true;
    }
    return false;
  }
  /**
   * Slot 4, errorMessage; bit 0x10 refreshes mLabelText's text.
   */
  private boolean onChangeMobile(final ObservableField Mobile, final int fieldId) {
    switch (fieldId) {
      case 0:
        synchronized (this) {
          mDirtyFlags |= 0x10L;
        }
        return true;
    }
    return false;
  }
  /**
   * Slot 0, foreignAmountChanges; bit 0x1 swaps the watcher on secondInput.
   */
  private boolean onChangeName(final ObservableField Name, final int fieldId) {
    switch (fieldId) {
      case 0:
        synchronized (this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }
  /**
   * Slot 17, validFromDate; bit 0x20000 rewrites fourthInput.
   */
  private boolean onChangeEmail(final ObservableField Email, final int fieldId) {
    switch (fieldId) {
      case 0:
        synchronized (this) {
          mDirtyFlags |= 0x20000L;
        }
        return true;
    }
    return false;
  }
  /**
   * Slot 14, validToDate; bit 0x4000 rewrites fifthInput.
   */
  private boolean onChangeLimit(final ObservableField Limit, final int fieldId) {
    switch (fieldId) {
      case 0:
        synchronized (this) {
          mDirtyFlags |= 0x4000L;
        }
        return true;
    }
    return false;
  }

  /**
   * Reports pending work when any local bit is set, including the toolbar-only bit 0x400, or when
   * the included toolbar has pending work of its own.
   */
  @Override
  public boolean hasPendingBindings() {

    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (toolbarLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  /**
   * Assigns rather than ORs. 0x100000 lies in every read mask, so this single bit already forces a
   * full re-read. The toolbar is invalidated as well, and its own bindings run from the end of
   * executeBindings.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x100000L;
    }
    toolbarLayout.invalidateAll();
    requestRebind();
  }


  /**
   * Routes an observable change to the handler for its registration slot; an unknown slot returns
   * false and requests no rebind. For example, when domesticAmount changes it arrives as slot 16
   * and onChangeSender sets 0x10000. The next pass then matches only the 0x190000 branch and
   * rewrites firstInput.
   */
  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeName((ObservableField) object
            , fieldId);
      case 1 :
        return onChangeAmount((ObservableField) object
            , fieldId);
      case 2 :
        return onChangeRate((ObservableField) object
            , fieldId);
      case 3 :
        return onChangeDate((ObservableField) object
            , fieldId);
      case 4 :
        return onChangeMobile((ObservableField) object
            , fieldId);
      case 5 :
        return onChangeCurrency((ObservableField) object
            , fieldId);
      case 6 :
        return onChangeCode((ObservableField) object
            , fieldId);
      case 7 :
        return onChangeNote((ObservableField) object
            , fieldId);
      case 8 :
        return onChangeBranch((ObservableField) object
            , fieldId);
      case 9 :
        return onChangeCountry((ObservableField) object
            , fieldId);
      case 10 :
        return onChangeToolbar((ToolbarBinding) object
            , fieldId);
      case 11 :
        return onChangeFee((ObservableField) object
            , fieldId);
      case 12 :
        return onChangeTotal((ObservableField) object
            , fieldId);
      case 13 :
        return onChangeReference((ObservableField) object
            , fieldId);
      case 14 :
        return onChangeLimit((ObservableField) object
            , fieldId);
      case 15 :
        return onChangeRecipient((ObservableField) object
            , fieldId);
      case 16 :
        return onChangeSender((ObservableField) object
            , fieldId);
      case 17 :
        return onChangeEmail((ObservableField) object
            , fieldId);
      case 18 :
        return onChangeStatus((ObservableField) object
            , fieldId);
    }
    return false;
  }

  /**
   * Accepts only variable id 28, the presenter. Any other id returns false, telling the caller the
   * variable does not belong to this layout.
   */
  @Override
  public boolean setVariable(final int variableId, final Object variable)  {
    boolean variableSet = true;
    if (28 == variableId) {
      setViewModel((PlaceOrderPresenter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * sets the common model of actions and data that will be accessed by the view and this binding
   */
  @Override
  public void setViewModel( final PlaceOrderPresenter viewModel) {
    // Stored before the flag is set, so the pass requested below reads the new presenter.
    this.viewModel = viewModel;
    synchronized (this) {
      // 0x80000 appears in every read mask, so every field is re-read and re-registered against
      // the new presenter.
      mDirtyFlags |= 0x80000L;
    }
    // Lets observers of this binding learn that property 28 changed.
    notifyPropertyChanged(28);
    super.requestRebind();
  }

  /**
   * Returns newWatcher so the caller can keep it as the one to remove next time. Removing the old
   * watcher first stops repeated rebinds from stacking watchers on the same input; a null new
   * watcher leaves the input with none.
   */
  private static TextWatcher swapTextWatcher(final CustomEdittext input,
      final TextWatcher oldWatcher, final TextWatcher newWatcher) {
    if (oldWatcher != null) {
      input.removeTextChangedListener(oldWatcher);
    }
    if (newWatcher != null) {
      input.addTextChangedListener(newWatcher);
    }
    return newWatcher;
  }

  /**
   * Runs on the rebind requested by the methods above. The locals default to null or false, so
   * with no presenter every view receives null text, a false or null flag and a null listener.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the flags under the lock, so changes arriving during this pass set fresh
    // bits and cause another pass instead of being lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // field element variables
    String viewModelForeignAmountNull = null;
    ConfirmClickListener _viewModelSelectBeneficiaryNull2 = null;
    String viewModelBeneficiaryDetailsGet = null;
    BackClickListener _viewModelOnPurposeClickNull9 = null;
    CancelClickListener _viewModelOnPlaceOrderClickNull4 = null;
    SubmitClickListener _viewModelOnSourceClickNull19 = null;
    TextWatcher viewModelForeignAmountChangesNull0 = null;
    String viewModelSourceOfFundNull8 = null;
    boolean viewModelDomesticEnabledGet12 = false;
    // Read once, so the whole pass works against a single presenter even if setViewModel runs
    // meanwhile.
    PlaceOrderPresenter viewModel = this.viewModel;
    boolean viewModelRateMismatchGet15_viewModelSubmitt15 = false;
    String viewModelValidToDateNull16 = null;
    String viewModelDomesticAmountNull14 = null;
    String viewModelPurposeTextNull7 = null;
    boolean viewModelSubmittingNull11 = false;
    String viewModelForeignCurrencyNameNull3_viewModelDo3 = null;
    TextWatcher viewModelDomesticAmountChangesNull10 = null;
    String viewModelDomesticLimitMessageNull13 = null;
    String viewModelValidFromDateNull17 = null;
    String viewModelErrorMessageNull1 = null;
    Boolean firstInputEnabled1_viewModelR = null;
    String viewModelTargetRateNull18 = null;
    TextWatcher viewModelTargetRateChangesNull5 = null;
    boolean submitButtonEnabled = false;

    // 0x1ffbff covers bits 0 to 20 except the toolbar bit 0x400, so a toolbar-only change skips
    // every read below.
    if ((dirtyFlags & 0x1ffbffL) != 0) {

      // read viewModel.foreignAmountChanges
      if ((dirtyFlags & 0x180001L) != 0) {
          // Every read below follows this pattern. A null presenter gives a null observable, and
          // updateRegistration with null drops the listener in that slot, so the old presenter's
          // fields stop triggering rebinds.
          final ObservableField viewModel_foreignAmountChanges = viewModel != null ? viewModel.getForeignAmountChanges() : null;
          // Registers the observable in slot 0, so its later changes come back through
          // onFieldChange as localFieldId 0.
          updateRegistration(0, viewModel_foreignAmountChanges);

          // read viewModel.foreignAmountChanges.get()?
          viewModelForeignAmountChangesNull0 = viewModel_foreignAmountChanges != null ? (TextWatcher) viewModel_foreignAmountChanges.get() : null;
      }
      // read viewModel.beneficiaryDetails
      if ((dirtyFlags & 0x180002L) != 0) {
          final ObservableField viewModel_beneficiaryDetails = viewModel != null ? viewModel.getBeneficiaryDetails() : null;
          updateRegistration(1, viewModel_beneficiaryDetails);

          // read viewModel.beneficiaryDetails.get()?
          viewModelBeneficiaryDetailsGet = viewModel_beneficiaryDetails != null ? (String) viewModel_beneficiaryDetails.get() : null;
      }
      // read viewModel.foreignAmount
      if ((dirtyFlags & 0x180004L) != 0) {
          final ObservableField viewModel_foreignAmount = viewModel != null ? viewModel.getForeignAmount() : null;
          updateRegistration(2, viewModel_foreignAmount);

          // read viewModel.foreignAmount.get()?
          viewModelForeignAmountNull = viewModel_foreignAmount != null ? (String) viewModel_foreignAmount.get() : null;
      }
      // read viewModel.submitting
      if ((dirtyFlags & 0x180008L) != 0) {
          final ObservableField viewModel_submitting = viewModel != null ? viewModel.getSubmitting() : null;
          updateRegistration(3, viewModel_submitting);

          // read viewModel.submitting.get()?
          viewModelSubmittingNull11 = ViewDataBinding.safeUnbox(viewModel_submitting != null ? (Boolean) viewModel_submitting.get() : null);
          // safeUnbox turns a null Boolean into false, so a missing submitting value leaves the
          // button enabled and the footer gone.
          submitButtonEnabled = !viewModelSubmittingNull11;
      }
      // read viewModel.errorMessage
      if ((dirtyFlags & 0x180010L) != 0) {
          final ObservableField viewModel_errorMessage = viewModel != null ? viewModel.getErrorMessage() : null;
          updateRegistration(4, viewModel_errorMessage);

          // read viewModel.errorMessage.get()?
          viewModelErrorMessageNull1 = viewModel_errorMessage != null ? (String) viewModel_errorMessage.get() : null;
      }
      // read viewModel.domesticAmountChanges
      if ((dirtyFlags & 0x180020L) != 0) {
          final ObservableField viewModel_domesticAmountChanges = viewModel != null ? viewModel.getDomesticAmountChanges() : null;
          updateRegistration(5, viewModel_domesticAmountChanges);

          // read viewModel.domesticAmountChanges.get()?
          viewModelDomesticAmountChangesNull10 = viewModel_domesticAmountChanges != null ? (TextWatcher) viewModel_domesticAmountChanges.get() : null;
      }
      // read viewModel.sourceOfFund
      if ((dirtyFlags & 0x180040L) != 0) {
          final ObservableField viewModel_sourceOfFund = viewModel != null ? viewModel.getSourceOfFund() : null;
          updateRegistration(6, viewModel_sourceOfFund);

          // read viewModel.sourceOfFund.get()?
          viewModelSourceOfFundNull8 = viewModel_sourceOfFund != null ? (String) viewModel_sourceOfFund.get() : null;
      }
      // read viewModel.rateFetched
      if ((dirtyFlags & 0x180080L) != 0) {
          // rateFetched stays a boxed Boolean here and is handed to setViewEnabled as is, without
          // safeUnbox.
          final ObservableField viewModel_rateFetched = viewModel != null ? viewModel.getRateFetched() : null;
          updateRegistration(7, viewModel_rateFetched);

          // read viewModel.rateFetched.get()?
          firstInputEnabled1_viewModelR = viewModel_rateFetched != null ? (Boolean) viewModel_rateFetched.get() : null;
      }
      // read viewModel.rateMismatch
      if ((dirtyFlags & 0x180100L) != 0) {
          // rateMismatch is unboxed, so a null value becomes false and hides mLabelText.
          final ObservableField viewModel_rateMismatch = viewModel != null ? viewModel.getRateMismatch() : null;
          updateRegistration(8, viewModel_rateMismatch);

          // read viewModel.rateMismatch.get()?
          viewModelRateMismatchGet15_viewModelSubmitt15 = ViewDataBinding.safeUnbox(viewModel_rateMismatch != null ? (Boolean) viewModel_rateMismatch.get() : null);
      }
      // read viewModel.purposeText
      if ((dirtyFlags & 0x180200L) != 0) {
          final ObservableField viewModel_purposeText = viewModel != null ? viewModel.getPurposeText() : null;
          updateRegistration(9, viewModel_purposeText);

          // read viewModel.purposeText.get()?
          viewModelPurposeTextNull7 = viewModel_purposeText != null ? (String) viewModel_purposeText.get() : null;
      }
      // read viewModel.foreignCurrencyName
      if ((dirtyFlags & 0x180800L) != 0) {
          final ObservableField viewModel_foreignCurrencyName = viewModel != null ? viewModel.getForeignCurrencyName() : null;
          updateRegistration(11, viewModel_foreignCurrencyName);

          // read viewModel.foreignCurrencyName.get()?
          viewModelForeignCurrencyNameNull3_viewModelDo3 = viewModel_foreignCurrencyName != null ? (String) viewModel_foreignCurrencyName.get() : null;
      }
      // read viewModel.targetRateChanges
      if ((dirtyFlags & 0x181000L) != 0) {
          final ObservableField viewModel_targetRateChanges = viewModel != null ? viewModel.getTargetRateChanges() : null;
          updateRegistration(12, viewModel_targetRateChanges);

          // read viewModel.targetRateChanges.get()?
          viewModelTargetRateChangesNull5 = viewModel_targetRateChanges != null ? (TextWatcher) viewModel_targetRateChanges.get() : null;
      }
      // Runs only when the presenter was replaced or everything was invalidated, and only for a
      // non-null presenter. Otherwise the four locals stay null and the click handlers are cleared
      // below. Each listener object is made once and afterwards only re-pointed.
      if ((dirtyFlags & 0x180000L) != 0 && viewModel != null) {
        // read viewModel.onPlaceOrderClick(View)
        _viewModelOnPlaceOrderClickNull4 = this.mCancelListener;
        if (this.mCancelListener == null)  {
          _viewModelOnPlaceOrderClickNull4 = new CancelClickListener();
          this.mCancelListener = _viewModelOnPlaceOrderClickNull4;
        }
        // setValue() rebinds the cached instance. Its null return for a null presenter can't happen here
        // because of the guard above.
        _viewModelOnPlaceOrderClickNull4 = _viewModelOnPlaceOrderClickNull4.setValue(viewModel);
        // read viewModel.onSourceClick(View)
        _viewModelOnSourceClickNull19 = this.mSubmitListener;
        if (this.mSubmitListener == null)  {
          _viewModelOnSourceClickNull19 = new SubmitClickListener();
          this.mSubmitListener = _viewModelOnSourceClickNull19;
        }
        _viewModelOnSourceClickNull19 = _viewModelOnSourceClickNull19.setValue(viewModel);
        // read viewModel.onPurposeClick(View)
        _viewModelOnPurposeClickNull9 = this.mBackListener;
        if (this.mBackListener == null)  {
          _viewModelOnPurposeClickNull9 = new BackClickListener();
          this.mBackListener = _viewModelOnPurposeClickNull9;
        }
        _viewModelOnPurposeClickNull9 = _viewModelOnPurposeClickNull9.setValue(viewModel);
        // read viewModel.onSelectBeneficiary(View)
        _viewModelSelectBeneficiaryNull2 = this.mConfirmListener;
        if (this.mConfirmListener == null)  {
          _viewModelSelectBeneficiaryNull2 = new ConfirmClickListener();
          this.mConfirmListener = _viewModelSelectBeneficiaryNull2;
        }
        _viewModelSelectBeneficiaryNull2 = _viewModelSelectBeneficiaryNull2.setValue(viewModel);
      }
      // read viewModel.domesticEnabled
      if ((dirtyFlags & 0x182000L) != 0) {
          // A null domesticEnabled unboxes to false, which hides mValueText.
          final ObservableField viewModel_domesticEnabled = viewModel != null ? viewModel.getDomesticEnabled() : null;
          updateRegistration(13, viewModel_domesticEnabled);

          // read viewModel.domesticEnabled.get()?
          viewModelDomesticEnabledGet12 = ViewDataBinding.safeUnbox(viewModel_domesticEnabled != null ? (Boolean) viewModel_domesticEnabled.get() : null);
      }
      // read viewModel.validToDate
      if ((dirtyFlags & 0x184000L) != 0) {
          final ObservableField viewModel_validToDate = viewModel != null ? viewModel.getValidToDate() : null;
          updateRegistration(14, viewModel_validToDate);

          // read viewModel.validToDate.get()?
          viewModelValidToDateNull16 = viewModel_validToDate != null ? (String) viewModel_validToDate.get() : null;
      }
      // read viewModel.domesticLimitMessage
      if ((dirtyFlags & 0x188000L) != 0) {
          final ObservableField viewModel_domesticLimitMessage = viewModel != null ? viewModel.getDomesticLimitMessage() : null;
          updateRegistration(15, viewModel_domesticLimitMessage);

          // read viewModel.domesticLimitMessage.get()?
          viewModelDomesticLimitMessageNull13 = viewModel_domesticLimitMessage != null ? (String) viewModel_domesticLimitMessage.get() : null;
      }
      // read viewModel.domesticAmount
      if ((dirtyFlags & 0x190000L) != 0) {
          final ObservableField viewModel_domesticAmount = viewModel != null ? viewModel.getDomesticAmount() : null;
          updateRegistration(16, viewModel_domesticAmount);

          // read viewModel.domesticAmount.get()?
          viewModelDomesticAmountNull14 = viewModel_domesticAmount != null ? (String) viewModel_domesticAmount.get() : null;
      }
      // read viewModel.validFromDate
      if ((dirtyFlags & 0x1a0000L) != 0) {
          final ObservableField viewModel_validFromDate = viewModel != null ? viewModel.getValidFromDate() : null;
          updateRegistration(17, viewModel_validFromDate);

          // read viewModel.validFromDate.get()?
          viewModelValidFromDateNull17 = viewModel_validFromDate != null ? (String) viewModel_validFromDate.get() : null;
      }
      // read viewModel.targetRate
      if ((dirtyFlags & 0x1c0000L) != 0) {
          final ObservableField viewModel_targetRate = viewModel != null ? viewModel.getTargetRate() : null;
          updateRegistration(18, viewModel_targetRate);

          // read viewModel.targetRate.get()?
          viewModelTargetRateNull18 = viewModel_targetRate != null ? (String) viewModel_targetRate.get() : null;
      }
    }
    // Uses the same bits as the listener block. When the presenter is null, these calls pass null
    // and clear all four click handlers.
    if ((dirtyFlags & 0x180000L) != 0) {
      this.logoImage.setOnClickListener(_viewModelSelectBeneficiaryNull2);
      this.submitButton.setOnClickListener(_viewModelOnPlaceOrderClickNull4);
      this.mTitleText.setOnClickListener(_viewModelOnSourceClickNull19);
      this.mSubtitleText.setOnClickListener(_viewModelOnPurposeClickNull9);
    }
    if ((dirtyFlags & 0x180008L) != 0) {
      // Both the button's enabled state and the footer's visibility come from the one submitting
      // value. The button is disabled and the footer shown while it is true.
      ViewBindings.setViewEnabled(this.submitButton, submitButtonEnabled);
      ViewBindings.setVisibleOrGone(this.mFooterLayout, viewModelSubmittingNull11);
    }
    if ((dirtyFlags & 0x180020L) != 0) {
      // Replaces the watcher on every pass that sees this bit. The previously added watcher is
      // removed first.
      mFirstInputWatcher = swapTextWatcher(this.firstInput, mFirstInputWatcher, viewModelDomesticAmountChangesNull10);
    }
    if ((dirtyFlags & 0x190000L) != 0) {
      // firstInput's text follows domesticAmount; its watcher is handled separately above, under
      // bit 0x20.
      ViewBindings.setEditText(this.firstInput, viewModelDomesticAmountNull14);
    }
    if ((dirtyFlags & 0x180001L) != 0) {
      // The slot 0 watcher, foreignAmountChanges, goes on secondInput.
      mSecondInputWatcher = swapTextWatcher(this.secondInput, mSecondInputWatcher, viewModelForeignAmountChangesNull0);
    }
    if ((dirtyFlags & 0x180004L) != 0) {
      ViewBindings.setEditText(this.secondInput, viewModelForeignAmountNull);
    }
    if ((dirtyFlags & 0x180080L) != 0) {
      // Whether thirdInput is enabled follows rateFetched, passed still boxed.
      ViewBindings.setViewEnabled(this.thirdInput, firstInputEnabled1_viewModelR);
    }
    if ((dirtyFlags & 0x181000L) != 0) {
      // The targetRateChanges watcher goes on thirdInput; its text comes from targetRate just
      // below.
      mThirdInputWatcher = swapTextWatcher(this.thirdInput, mThirdInputWatcher, viewModelTargetRateChangesNull5);
    }
    if ((dirtyFlags & 0x1c0000L) != 0) {
      ViewBindings.setEditText(this.thirdInput, viewModelTargetRateNull18);
    }
    if ((dirtyFlags & 0x1a0000L) != 0) {
      // fourthInput shows validFromDate and fifthInput shows validToDate, each under its own bit.
      ViewBindings.setEditText(this.fourthInput, viewModelValidFromDateNull17);
    }
    if ((dirtyFlags & 0x184000L) != 0) {
      ViewBindings.setEditText(this.fifthInput, viewModelValidToDateNull16);
    }
    if ((dirtyFlags & 0x180040L) != 0) {
      TextViewBindingAdapter.setText(this.mTitleText, viewModelSourceOfFundNull8);
    }
    if ((dirtyFlags & 0x180200L) != 0) {
      TextViewBindingAdapter.setText(this.mSubtitleText, viewModelPurposeTextNull7);
    }
    if ((dirtyFlags & 0x180002L) != 0) {
      TextViewBindingAdapter.setText(this.mHintText, viewModelBeneficiaryDetailsGet);
    }
    if ((dirtyFlags & 0x188000L) != 0) {
      TextViewBindingAdapter.setText(this.mValueText, viewModelDomesticLimitMessageNull13);
    }
    if ((dirtyFlags & 0x182000L) != 0) {
      // mValueText's visibility and text come from separate slots (13 and 15), so either can
      // change without touching the other.
      ViewBindings.setVisibleOrGone(this.mValueText, viewModelDomesticEnabledGet12);
    }
    if ((dirtyFlags & 0x180010L) != 0) {
      TextViewBindingAdapter.setText(this.mLabelText, viewModelErrorMessageNull1);
    }
    if ((dirtyFlags & 0x180100L) != 0) {
      // mLabelText's text comes from errorMessage and its visibility from rateMismatch.
      ViewBindings.setVisibleOrGone(this.mLabelText, viewModelRateMismatchGet15_viewModelSubmitt15);
    }
    if ((dirtyFlags & 0x180800L) != 0) {
      // mErrorText shows foreignCurrencyName.
      TextViewBindingAdapter.setText(this.mErrorText, viewModelForeignCurrencyNameNull3_viewModelDo3);
    }
    // Runs on every pass, whatever bits were set, so the included toolbar applies its own pending
    // bindings here.
    ViewDataBinding.executeBindingsOn(toolbarLayout);
  }
}
