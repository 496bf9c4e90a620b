/*
 * Binds a SectionModel to a layout that has a title text and a RecyclerView, using two observable
 * slots (0 with bit 0x1 for the title, 1 with bit 0x2 for the items), bit 0x4 for a new section
 * and bit 0x8 for a full rebind. executeBindings copies and clears the flags under the lock,
 * refreshes the slot registrations, and then sets titleText and the list's items from its locals,
 * each only when its own mask matches.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.TextViewBindings;
import app.binding2.RecyclerBindings;
import app.pricing.SectionModel;

import com.evvato.amxremit.widgets.CustomTextView;

public class ItemListBinding2 extends HeaderBinding2
{

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout;
  @NonNull
  private final CustomTextView titleText;
  @NonNull
  private final RecyclerView itemsList;

  @SuppressWarnings("RedundantCast")
  public ItemListBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
    // 3 is the number of bound views, which are read back at indexes 0 to 2.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
  }
  private ItemListBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] bindings) {
    // 2 is the number of observable slots, matching the two cases in onFieldChange.
    super(bindingComponent, view, 2
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText = (CustomTextView) bindings[1];
    this.titleText.setTag(null);
    this.itemsList = (RecyclerView) bindings[2];
    this.itemsList.setTag(null);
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
        // 0x8 is the full-rebind bit; it belongs to both masks 0xd and 0xe, so every view is
        // updated.
        mDirtyFlags = 8L;
    }
      requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeTitle((ObservableField<java.lang.String>) object, fieldId);
        case 1 :
            return onChangeItems((ObservableField<?>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItems(ObservableField<?> ItemsField, int fieldId) {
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
  private boolean onChangeTitle(ObservableField<java.lang.String> TitleField, int fieldId) {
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
    // 28 is the only variable id accepted; any other id returns false.
    if (28 == variableId) {
      setSection((SectionModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setSection(@Nullable SectionModel Section) {
    synchronized(this) {
      // 0x4 is in both masks, so a new section refreshes both the title and the items.
      mDirtyFlags |= 0x4L;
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
    java.lang.String sectionTitleText = null;
    ObservableField<java.lang.String> sectionTitle = null;
    ObservableField<?> sectionItems = null;

    // 0xd covers the title, section and full-rebind bits; 0xe covers the items, section and
    // full-rebind bits; 0xf is their union.
    if ((dirtyFlags & 0xfL) != 0) {
        if ((dirtyFlags & 0xdL) != 0) {
                updateRegistration(0, sectionTitle);
        }
        if ((dirtyFlags & 0xeL) != 0) {
                updateRegistration(1, sectionItems);
        }
    }

        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindings.setTextIfChanged(this.titleText, sectionTitleText);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            RecyclerBindings.setItems(this.itemsList, null);
        }
  }
}
