/*
 * Binds a BaseViewModel click handler to a row with one label text. It uses one observable slot
 * (0, bit 0x1), bit 0x2 for a new handler and bit 0x4 for a full rebind. executeBindings copies
 * and clears the flags under the lock and updates the slot 0 registration. It then sets the root's
 * click listener when the handler or a full rebind is dirty, and sets the label text on any dirty
 * bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding.TextViewBindings;
import dynamicpricing.BaseViewModel;

import com.evvato.amxremit.widgets.CustomTextView;

public class LabelRowBinding extends FooterBinding
{

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final android.widget.RelativeLayout rootLayout;
  @NonNull
  private final CustomTextView labelText;

  @SuppressWarnings("RedundantCast")
  public LabelRowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
    // 2 is the number of bound views: the root layout and the label, at indexes 0 and 1.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
  }
  private LabelRowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] bindings) {
    super(bindingComponent, view, 1
        );
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.labelText = (CustomTextView) bindings[1];
    this.labelText.setTag(null);
      setRootTag(view);
    invalidateAll();
  }

  private long mDirtyFlags = -1L;
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // 0x4 lies in both masks 0x6 and 0x7, so a full rebind sets both the click listener and
        // the label.
        mDirtyFlags = 4L;
    }
      requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeLabel((ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLabel(ObservableField<java.lang.String> LabelField, int fieldId) {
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
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (28 == variableId) {
      setClickHandler((BaseViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setClickHandler(@Nullable BaseViewModel ClickHandler) {
    synchronized(this) {
      // 0x2 is in both masks, so a new handler re-sets the root's listener and the label text.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(28);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelLabel = null;
    ObservableField<java.lang.String> clickHandlerLabel = null;

    // 0x7 covers all three bits, so the slot 0 registration is refreshed on any rebind.
    if ((dirtyFlags & 0x7L) != 0) {
            updateRegistration(0, clickHandlerLabel);
    }

        if ((dirtyFlags & 0x6L) != 0) {
            this.rootLayout.setOnClickListener(null);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindings.setTextIfChanged(this.labelText, viewModelLabel);
        }
  }
}
