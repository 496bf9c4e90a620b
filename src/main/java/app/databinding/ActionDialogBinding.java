/*
 * Binds an ErrorViewModel's observable fields to the nine views of a dialog layout, covering
 * texts, visibilities, a header drawable and three click handlers. Each observable the model
 * exposes is registered under a local slot from 0 to 13, and a change to it sets its own bit in
 * mDirtyFlags. setViewModel and invalidateAll set the model-wide bits 0x4000 and 0x8000.
 * executeBindings takes and clears the bits under the lock, rereads only the fields whose bit or a
 * model-wide bit is set, and pushes the values to the views through the ViewBindings,
 * ImageViewBindings and TextViewBindings helpers. confirmButton's visibility is an or-chain of
 * three fields, evaluated lazily with extra local-only bits.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding.ImageViewBindings;
import app.binding.TextViewBindings;
import app.binding2.ViewBindings;
import app.model.ErrorViewModel;

import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomImageView;
import com.evvato.amxremit.widgets.CustomTextView;

public class ActionDialogBinding extends ListBinding4
{

  /**
   * Forwards clicks to the bound model's onActionClick. It is reused across rebinds, so only one
   * instance exists per binding.
   */
  public static class ConfirmClickListener implements android.view.View.OnClickListener{
    private ErrorViewModel value;
    /**
     * Returning null for a null model lets executeBindings hand the result straight to
     * setOnClickListener, which then removes the click handler instead of installing one with no
     * model behind it.
     */
    public ConfirmClickListener setViewModel(ErrorViewModel value) {
      this.value = value;
      return this.value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // This depends on setViewModel having stored a non-null model, which holds when the listener
      // was obtained from that method's return value.
      this.value.onActionClick(arg0);
    }
  }
  /**
   * Forwards clicks to the bound model's onGpsClick. It follows the same reuse and null rules
   * as ConfirmClickListener.
   */
  public static class CancelClickListener implements android.view.View.OnClickListener{
    private ErrorViewModel value;
    public CancelClickListener setViewModel(ErrorViewModel value) {
      this.value = value;
      return this.value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.onGpsClick(arg0);
    }
  }
  /**
   * Forwards clicks to the bound model's onRetryClick. It follows the same reuse and null rules
   * as ConfirmClickListener.
   */
  public static class DetailsClickListener implements android.view.View.OnClickListener{
    private ErrorViewModel value;
    public DetailsClickListener setViewModel(ErrorViewModel value) {
      this.value = value;
      return this.value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.onRetryClick(arg0);
    }
  }

  /**
   * Both are null, so mapBindings is told there are no included layouts and no views found by id
   * alone; all nine views come from their binding tags.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  /**
   * These are created on the first rebind that has a model and a model-wide bit set, and reused
   * afterwards; each later rebind only swaps the model they forward to.
   */
  private ConfirmClickListener mConfirmListener;
  private CancelClickListener mCancelListener;
  private DetailsClickListener mDetailsListener;
  // views
  @NonNull
  private final android.widget.RelativeLayout rootLayout;
  @NonNull
  private final android.widget.ProgressBar progressBar;
  @NonNull
  private final CustomImageView iconView;
  @NonNull
  private final CustomTextView titleText;
  @NonNull
  private final CustomTextView subtitleText;
  @NonNull
  private final CustomTextView actionText;
  @NonNull
  private final CustomButton cancelButton;
  @NonNull
  private final CustomTextView statusText;
  @NonNull
  private final CustomButton confirmButton;

  @SuppressWarnings("RedundantCast")
  public ActionDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
    // 9 is the number of bound views, and the resulting array is read at indexes 0 to 8 by the
    // private constructor.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
  }
  private ActionDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] bindings) {
    // 14 is the count of observable slots, matching the local field ids 0 to 13 used by
    // onFieldChange and updateRegistration.
    super(bindingComponent, view, 14
        );
    // Each view's binding tag is cleared once the view is cached; the root view then gets the
    // binding's own tag through setRootTag.
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.progressBar = (android.widget.ProgressBar) bindings[1];
    this.progressBar.setTag(null);
    this.iconView = (CustomImageView) bindings[2];
    this.iconView.setTag(null);
    this.titleText = (CustomTextView) bindings[3];
    this.titleText.setTag(null);
    this.subtitleText = (CustomTextView) bindings[4];
    this.subtitleText.setTag(null);
    this.actionText = (CustomTextView) bindings[5];
    this.actionText.setTag(null);
    this.cancelButton = (CustomButton) bindings[6];
    this.cancelButton.setTag(null);
    this.statusText = (CustomTextView) bindings[7];
    this.statusText.setTag(null);
    this.confirmButton = (CustomButton) bindings[8];
    this.confirmButton.setTag(null);
      setRootTag(view);
    // invalidateAll replaces the all-ones initial flags with the single full-rebind bit 0x8000 and
    // schedules the first executeBindings.
    invalidateAll();
  }

  /**
   * Bits 0x1 to 0x2000 mark a change of the observable in slot 0 to 13 (bit = 1 << slot), 0x4000
   * marks a new model and 0x8000 a full rebind; the -1 start keeps every bit set until
   * invalidateAll narrows it.
   */
  private long mDirtyFlags = -1L;
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        // This is read under the same lock the onChange handlers and executeBindings use, so a
        // change racing with a rebind is seen either here or by the next pass.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // This is an assignment, not an OR. Earlier field bits can be dropped because 0x8000 is
        // part of every mask executeBindings tests, so every field is reread anyway.
        mDirtyFlags = 32768L;
    }
      requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateRegistration, and each cast must match the type
    // registered there; for example, slot 5 holds the Drawable field headerDrawable and slot 12
    // the Boolean field buttonEnabled.
    switch (localFieldId) {
        case 0 :
            return onChangeIsVisible((ObservableBoolean) object, fieldId);
        case 1 :
            return onChangeTitle((ObservableField<java.lang.String>) object, fieldId);
        case 2 :
            return onChangeIsSelected((ObservableBoolean) object, fieldId);
        case 3 :
            return onChangeIsReady((ObservableBoolean) object, fieldId);
        case 4 :
            return onChangeLabel((ObservableField<java.lang.String>) object, fieldId);
        case 5 :
            return onChangeMessage((ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
        case 6 :
            return onChangeIsEnabled((ObservableBoolean) object, fieldId);
        case 7 :
            return onChangeLoading((ObservableBoolean) object, fieldId);
        case 8 :
            return onChangeIsPending((ObservableBoolean) object, fieldId);
        case 9 :
            return onChangeIsError((ObservableBoolean) object, fieldId);
        case 10 :
            return onChangeDetail((ObservableField<java.lang.String>) object, fieldId);
        case 11 :
            return onChangeStatus((ObservableField<java.lang.String>) object, fieldId);
        case 12 :
            return onChangeAmount((ObservableField<java.lang.Boolean>) object, fieldId);
        case 13 :
            return onChangeIsLoaded((ObservableBoolean) object, fieldId);
    }
    // An id without a case reports no change, so no rebind is requested for it.
    return false;
  }
  private boolean onChangeTitle(ObservableField<java.lang.String> TitleField, int fieldId) {
    // fieldId 0 means the whole observable changed; any other property id is ignored and returns
    // false.
    switch (fieldId) {
      case 0 :
        {
          synchronized(this) {
              mDirtyFlags |= 0x2L;
          }
          return true;
        }
    }
    return false;
  }
  private boolean onChangeStatus(ObservableField<java.lang.String> StatusField, int fieldId) {
    switch (fieldId) {
      case 0 :
        {
          synchronized(this) {
              mDirtyFlags |= 0x800L;
          }
          return true;
        }
    }
    return false;
  }
  private boolean onChangeDetail(ObservableField<java.lang.String> DetailField, int fieldId) {
    switch (fieldId) {
      case 0 :
        {
          synchronized(this) {
              mDirtyFlags |= 0x400L;
          }
          return true;
        }
    }
    return false;
  }
  private boolean onChangeMessage(ObservableField<android.graphics.drawable.Drawable> MessageField, int fieldId) {
    switch (fieldId) {
      case 0 :
        {
          synchronized(this) {
              mDirtyFlags |= 0x20L;
          }
          return true;
        }
    }
    return false;
  }
  private boolean onChangeLoading(ObservableBoolean LoadingField, int fieldId) {
    switch (fieldId) {
      case 0 :
        {
          synchronized(this) {
              // 0x80 lies in both 0xd0c0 and 0xc080, so a gpsNoAddressVisible change updates
              // cancelButton, statusText and confirmButton.
              mDirtyFlags |= 0x80L;
          }
          return true;
        }
    }
    return false;
  }
  private boolean onChangeAmount(ObservableField<java.lang.Boolean> AmountField, int fieldId) {
    switch (fieldId) {
      case 0 :
        {
          synchronized(this) {
              // 0x1000 falls only inside 0xd0c0, so a buttonEnabled change recomputes the
              // confirmButton chain and touches no other view.
              mDirtyFlags |= 0x1000L;
          }
          return true;
        }
    }
    return false;
  }
  private boolean onChangeIsVisible(ObservableBoolean IsVisibleField, int fieldId) {
    switch (fieldId) {
      case 0 :
        {
          synchronized(this) {
              mDirtyFlags |= 0x1L;
          }
          return true;
        }
    }
    return false;
  }
  private boolean onChangeIsEnabled(ObservableBoolean IsEnabledField, int fieldId) {
    switch (fieldId) {
      case 0 :
        {
          synchronized(this) {
              // 0x40 is only in 0xd0c0, so a gpsVisible change rereads gpsNoAddressVisible to
              // rebuild the or-chain and leaves cancelButton and statusText alone.
              mDirtyFlags |= 0x40L;
          }
          return true;
        }
    }
    return false;
  }
  private boolean onChangeIsLoaded(ObservableBoolean IsLoadedField, int fieldId) {
    switch (fieldId) {
      case 0 :
        {
          synchronized(this) {
              mDirtyFlags |= 0x2000L;
          }
          return true;
        }
    }
    return false;
  }
  private boolean onChangeIsPending(ObservableBoolean IsPendingField, int fieldId) {
    switch (fieldId) {
      case 0 :
        {
          synchronized(this) {
              mDirtyFlags |= 0x100L;
          }
          return true;
        }
    }
    return false;
  }
  private boolean onChangeIsError(ObservableBoolean IsErrorField, int fieldId) {
    switch (fieldId) {
      case 0 :
        {
          synchronized(this) {
              mDirtyFlags |= 0x200L;
          }
          return true;
        }
    }
    return false;
  }
  private boolean onChangeIsReady(ObservableBoolean IsReadyField, int fieldId) {
    switch (fieldId) {
      case 0 :
        {
          synchronized(this) {
              mDirtyFlags |= 0x8L;
          }
          return true;
        }
    }
    return false;
  }
  private boolean onChangeIsSelected(ObservableBoolean IsSelectedField, int fieldId) {
    switch (fieldId) {
      case 0 :
        {
          synchronized(this) {
              mDirtyFlags |= 0x4L;
          }
          return true;
        }
    }
    return false;
  }
  private boolean onChangeLabel(ObservableField<java.lang.String> LabelField, int fieldId) {
    switch (fieldId) {
      case 0 :
        {
          synchronized(this) {
              mDirtyFlags |= 0x10L;
          }
          return true;
        }
    }
    return false;
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 28 is the only variable id accepted; any other id returns false so the caller can tell that
    // the variable does not belong to this binding.
    if (28 == variableId) {
      setViewModel((ErrorViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ErrorViewModel ViewModel) {
    // The model is stored before the dirty bit is set and is read back once at the start of
    // executeBindings.
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4000L;
    }
    // Listeners of property 28 on this binding are told that the model changed before the rebind
    // is scheduled.
    notifyPropertyChanged(28);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing the flags in one locked step means a change arriving during this pass
      // sets fresh bits for a later pass instead of being cleared by this one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The model is read once into a local, so every field below comes from the same model even if
    // setViewModel runs meanwhile.
    ErrorViewModel viewModel = this.viewModel;
    boolean viewModelIsVisible = false;
    java.lang.String viewModelTitle = null;
    boolean viewModelIsSelected = false;
    boolean viewModelIsReady = false;
    java.lang.String viewModelLabel = null;
    android.graphics.drawable.Drawable viewModelIcon = null;
    ConfirmClickListener viewModelOnConfirmClick = null;
    CancelClickListener viewModelOnCancelClick = null;
    DetailsClickListener viewModelOnDetailsClick = null;
    boolean viewModelLoading = false;
    boolean viewModelIsPending = false;
    boolean viewModelIsError = false;
    java.lang.String viewModelDetail = null;
    java.lang.String viewModelStatus = null;
    boolean viewModelIsLoaded = false;

    // For example, if only loading changed, dirtyFlags is 0x4: only the 0xc004 test below passes,
    // loading is reread, and only rootLayout's visibility is set. With 0x4000 or 0x8000 set, every
    // test passes.
    if ((dirtyFlags & 0xffffL) != 0) {
        // read viewModel.firstMessageVisible
        if ((dirtyFlags & 0xc001L) != 0) {
            ObservableBoolean IsVisibleField = null;
            if (viewModel != null) {
                IsVisibleField = viewModel.firstMessageVisible;
            }
            // updateRegistration moves slot 0's listener to the current field, or drops it when
            // the model or field is null; in that case the value stays false and titleText is
            // hidden.
            updateRegistration(0, IsVisibleField);
            if (IsVisibleField != null) {
                viewModelIsVisible = IsVisibleField.get();
            }
        }
        // read viewModel.buttonLabel
        if ((dirtyFlags & 0xc002L) != 0) {
            ObservableField<java.lang.String> TitleField = null;
            if (viewModel != null) {
                TitleField = viewModel.buttonLabel;
            }
            updateRegistration(1, TitleField);
            if (TitleField != null) {
                viewModelTitle = TitleField.get();
            }
        }
        // read viewModel.loading
        if ((dirtyFlags & 0xc004L) != 0) {
            ObservableBoolean IsSelectedField = null;
            if (viewModel != null) {
                IsSelectedField = viewModel.loading;
            }
            updateRegistration(2, IsSelectedField);
            if (IsSelectedField != null) {
                viewModelIsSelected = IsSelectedField.get();
            }
        }
        // read viewModel.secondMessageVisible
        if ((dirtyFlags & 0xc008L) != 0) {
            ObservableBoolean IsReadyField = null;
            if (viewModel != null) {
                IsReadyField = viewModel.secondMessageVisible;
            }
            updateRegistration(3, IsReadyField);
            if (IsReadyField != null) {
                viewModelIsReady = IsReadyField.get();
            }
        }
        // read viewModel.secondMessage
        if ((dirtyFlags & 0xc010L) != 0) {
            ObservableField<java.lang.String> LabelField = null;
            if (viewModel != null) {
                LabelField = viewModel.secondMessage;
            }
            updateRegistration(4, LabelField);
            if (LabelField != null) {
                viewModelLabel = LabelField.get();
            }
        }
        // read viewModel.headerDrawable
        if ((dirtyFlags & 0xc020L) != 0) {
            ObservableField<android.graphics.drawable.Drawable> MessageField = null;
            if (viewModel != null) {
                MessageField = viewModel.headerDrawable;
            }
            updateRegistration(5, MessageField);
            if (MessageField != null) {
                viewModelIcon = MessageField.get();
            }
        }
        // The listeners are built only when a model exists. With a null model the three locals
        // stay null, and the views get null listeners below.
        if ((dirtyFlags & 0xc000L) != 0 && viewModel != null) {
            // read (viewModel)::onActionClick
            viewModelOnConfirmClick = (((mConfirmListener == null) ? (mConfirmListener = new ConfirmClickListener()) : mConfirmListener).setViewModel(viewModel));
            // read (viewModel)::onGpsClick
            viewModelOnCancelClick = (((mCancelListener == null) ? (mCancelListener = new CancelClickListener()) : mCancelListener).setViewModel(viewModel));
            // read (viewModel)::onRetryClick
            viewModelOnDetailsClick = (((mDetailsListener == null) ? (mDetailsListener = new DetailsClickListener()) : mDetailsListener).setViewModel(viewModel));
        }
        // read viewModel.gpsNoAddressVisible
        if ((dirtyFlags & 0xd0c0L) != 0) {
            ObservableBoolean LoadingField = null;
            if (viewModel != null) {
                LoadingField = viewModel.gpsNoAddressVisible;
            }
            updateRegistration(7, LoadingField);
            if (LoadingField != null) {
                viewModelLoading = LoadingField.get();
            }
            // gpsVisible is only needed while not gpsNoAddressVisible
            if (viewModelLoading) {
                    // 0x80000 and 0x40000 are local-only bits. They never reach mDirtyFlags and
                    // exist only to decide below whether gpsVisible has to be read.
                    dirtyFlags |= 0x80000L;
            }
            else {
                    dirtyFlags |= 0x40000L;
            }
        }
        // read viewModel.progressVisible
        if ((dirtyFlags & 0xc100L) != 0) {
            ObservableBoolean IsPendingField = null;
            if (viewModel != null) {
                IsPendingField = viewModel.progressVisible;
            }
            updateRegistration(8, IsPendingField);
            if (IsPendingField != null) {
                viewModelIsPending = IsPendingField.get();
            }
        }
        // read viewModel.retryVisible
        if ((dirtyFlags & 0xc200L) != 0) {
            ObservableBoolean IsErrorField = null;
            if (viewModel != null) {
                IsErrorField = viewModel.retryVisible;
            }
            updateRegistration(9, IsErrorField);
            if (IsErrorField != null) {
                viewModelIsError = IsErrorField.get();
            }
        }
        // read viewModel.firstMessage
        if ((dirtyFlags & 0xc400L) != 0) {
            ObservableField<java.lang.String> DetailField = null;
            if (viewModel != null) {
                DetailField = viewModel.firstMessage;
            }
            updateRegistration(10, DetailField);
            if (DetailField != null) {
                viewModelDetail = DetailField.get();
            }
        }
        // read viewModel.gpsButtonLabel
        if ((dirtyFlags & 0xc800L) != 0) {
            ObservableField<java.lang.String> StatusField = null;
            if (viewModel != null) {
                StatusField = viewModel.gpsButtonLabel;
            }
            updateRegistration(11, StatusField);
            if (StatusField != null) {
                viewModelStatus = StatusField.get();
            }
        }
        // read viewModel.headerVisible
        if ((dirtyFlags & 0xe000L) != 0) {
            ObservableBoolean IsLoadedField = null;
            if (viewModel != null) {
                IsLoadedField = viewModel.headerVisible;
            }
            updateRegistration(13, IsLoadedField);
            if (IsLoadedField != null) {
                viewModelIsLoaded = IsLoadedField.get();
            }
        }
    }
    // read viewModel.gpsVisible
    boolean viewModelLoadingOrIsEnabled = false;
    // gpsVisible is read and re-registered only when gpsNoAddressVisible was false. While gpsNoAddressVisible, its
    // registration keeps whatever the previous pass left.
    if ((dirtyFlags & 0x40000L) != 0) {
        // A null model or field leaves the value false, so the chain then rests on
        // gpsNoAddressVisible and buttonEnabled alone.
        ObservableBoolean IsEnabledField = null;
        if (viewModel != null) {
            IsEnabledField = viewModel.gpsVisible;
        }
        updateRegistration(6, IsEnabledField);
        if (IsEnabledField != null) {
            viewModelLoadingOrIsEnabled = IsEnabledField.get();
        }
    }
    // read viewModel.gpsNoAddressVisible || viewModel.gpsVisible
    if ((dirtyFlags & 0xd0c0L) != 0) {
        // This builds gpsNoAddressVisible || gpsVisible. For example, gpsNoAddressVisible=false with gpsVisible=true gives
        // true without reading buttonEnabled.
        if (viewModelLoading) {
            viewModelLoadingOrIsEnabled = true;
        }
        // buttonEnabled is only needed while neither gpsNoAddressVisible nor enabled
        if (viewModelLoadingOrIsEnabled) {
                dirtyFlags |= 0x20000L;
        }
        else {
                dirtyFlags |= 0x10000L;
        }
    }
    else {
        // If none of gpsNoAddressVisible, gpsVisible, buttonEnabled or the model bits changed, the value is
        // unused, because the confirmButton update below is skipped as well.
        viewModelLoadingOrIsEnabled = false;
    }
    // read viewModel.buttonEnabled
    boolean viewModelConfirmVisible = false;
    // This is reached only when gpsNoAddressVisible and gpsVisible were both false in this pass.
    if ((dirtyFlags & 0x10000L) != 0) {
        ObservableField<java.lang.Boolean> AmountField = null;
        if (viewModel != null) {
            AmountField = viewModel.buttonEnabled;
        }
        updateRegistration(12, AmountField);
        // safeUnbox turns a null Boolean into false. For example, gpsNoAddressVisible=false,
        // gpsVisible=false and buttonEnabled=null give false, which hides confirmButton.
        viewModelConfirmVisible = ViewDataBinding.safeUnbox(AmountField != null ? AmountField.get() : null);
    }
    // read viewModel.gpsNoAddressVisible || viewModel.gpsVisible || viewModel.buttonEnabled
    if ((dirtyFlags & 0xd0c0L) != 0) {
        if (viewModelLoadingOrIsEnabled) {
            // The final visibility is gpsNoAddressVisible || gpsVisible || buttonEnabled. buttonEnabled counts only
            // when the first two are false.
            viewModelConfirmVisible = true;
        }
    }
    else {
        viewModelConfirmVisible = false;
    }

        // Each view update uses the same mask as the read of its value, so a view is set only when
        // its source field, the model or a full rebind is dirty.
        if ((dirtyFlags & 0xc004L) != 0) {
            ViewBindings.setVisibleOrGone(this.rootLayout, viewModelIsSelected);
        }
        if ((dirtyFlags & 0xc100L) != 0) {
            ViewBindings.setVisibleOrGone(this.progressBar, viewModelIsPending);
        }
        if ((dirtyFlags & 0xc020L) != 0) {
            ImageViewBindings.setImageDrawable(this.iconView, viewModelIcon);
        }
        if ((dirtyFlags & 0xe000L) != 0) {
            ViewBindings.setVisibleOrGone(this.iconView, viewModelIsLoaded);
        }
        if ((dirtyFlags & 0xc400L) != 0) {
            TextViewBindings.setTextIfChanged(this.titleText, viewModelDetail);
        }
        if ((dirtyFlags & 0xc001L) != 0) {
            ViewBindings.setVisibleOrGone(this.titleText, viewModelIsVisible);
        }
        if ((dirtyFlags & 0xc010L) != 0) {
            TextViewBindings.setTextIfChanged(this.subtitleText, viewModelLabel);
        }
        if ((dirtyFlags & 0xc008L) != 0) {
            ViewBindings.setVisibleOrGone(this.subtitleText, viewModelIsReady);
        }
        if ((dirtyFlags & 0xc000L) != 0) {
            // The listener names do not follow the views: actionText calls onActionClick,
            // cancelButton calls onRetryClick and confirmButton calls onGpsClick.
            this.actionText.setOnClickListener(viewModelOnConfirmClick);
            this.cancelButton.setOnClickListener(viewModelOnDetailsClick);
            this.confirmButton.setOnClickListener(viewModelOnCancelClick);
        }
        if ((dirtyFlags & 0xc002L) != 0) {
            TextViewBindings.setTextIfChanged(this.actionText, viewModelTitle);
        }
        if ((dirtyFlags & 0xc200L) != 0) {
            ViewBindings.setVisibleOrGone(this.actionText, viewModelIsError);
        }
        // 0xc080 is the gpsNoAddressVisible bit plus the model bits. cancelButton and statusText share the
        // same visibility.
        if ((dirtyFlags & 0xc080L) != 0) {
            ViewBindings.setVisibleOrGone(this.cancelButton, viewModelLoading);
            ViewBindings.setVisibleOrGone(this.statusText, viewModelLoading);
        }
        if ((dirtyFlags & 0xc800L) != 0) {
            TextViewBindings.setTextIfChanged(this.confirmButton, viewModelStatus);
        }
        // This uses the whole chain mask 0xd0c0, so a change to gpsNoAddressVisible, gpsVisible or
        // buttonEnabled re-sets confirmButton's visibility.
        if ((dirtyFlags & 0xd0c0L) != 0) {
            ViewBindings.setVisibleOrGone(this.confirmButton, viewModelConfirmVisible);
        }
  }
}
