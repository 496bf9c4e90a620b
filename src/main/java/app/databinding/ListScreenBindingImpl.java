/*
 * Binds an address list screen to an AddressListViewModel. Two observable fields on the model
 * drive the footer and empty-text visibility and the recycler adapter, and the model's add-address
 * handler becomes a floating button's click listener. Setters and field-change callbacks only set
 * bits in dirtyFlags and request a rebind. executeBindings later snapshots and clears those bits
 * and updates only the views whose mask matches. The contained binding is invalidated, checked and
 * executed together with this one.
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
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.RecyclerBindings;
import app.binding2.ViewBindings;
import app.adapter2.ShippingAddressAdapter;
import app.viewmodel.AddressListViewModel;

import com.evvato.amxremit.BR;
import com.evvato.amxremit.R;
import com.evvato.amxremit.widgets.CustomTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ListScreenBindingImpl extends ListScreenBinding {
  /**
   * There are seven binding slots; the toolbar layout included inside the view at slot 1 is bound
   * into slot 6.
   */
  private static final ViewDataBinding.IncludedLayouts includeBinding =
      new ViewDataBinding.IncludedLayouts(7);

  private static final SparseIntArray viewIdMap;

  static {
    includeBinding.setIncludes(1, new String[] {"layout_toolbar"}, new int[] {6}, new int[] {R.layout.layout_toolbar});
    // With no id map, views are found only through their binding tags.
    viewIdMap = null;
  }

  /**
   * The bits are 0x1 for a hasAddresses change, 0x2 for a toolbar change, 0x4 for a hasAddressRows
   * change, 0x8 for a replaced model and 0x10 for a full invalidation. The field starts at all
   * ones until invalidateAll in the constructor sets it to 0x10.
   */
  private long dirtyFlags = -1;

  // views
  @NonNull
  private final RelativeLayout contentLayout;

  @NonNull
  private final RelativeLayout footerLayout;

  @NonNull
  private final CustomTextView emptyText;

  @NonNull
  private final FloatingActionButton backButton;

  /**
   * Created lazily on the first bind with a model and then reused, so each rebind only swaps the
   * model it forwards to.
   */
  private ListScreenClickHandler clickHandler;

  public ListScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includeBinding, viewIdMap));
  }

  private ListScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 3
        , (AppBarLayout) bindings[1]
        , (RecyclerView) bindings[3]
        , (ToolbarBinding4) bindings[6]
        );
    this.appBar.setTag(null);
    this.contentLayout = (RelativeLayout) bindings[0];
    this.contentLayout.setTag(null);
    this.footerLayout = (RelativeLayout) bindings[2];
    this.footerLayout.setTag(null);
    this.emptyText = (CustomTextView) bindings[4];
    this.emptyText.setTag(null);
    this.backButton = (FloatingActionButton) bindings[5];
    this.backButton.setTag(null);
    this.recyclerView.setTag(null);
    setContainedBinding(contentBinding);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
          if (dirtyFlags != 0) {
              return true;
          }
      }
      // Pending work in the contained binding counts as pending here too, so the screen is not
      // reported as bound while that binding still waits.
      if (contentBinding.hasPendingBindings()) {
        return true;
      }
      return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          dirtyFlags = 0x10L;
      }
      contentBinding.invalidateAll();
      requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Ids 0 and 2 are the registrations made in executeBindings for hasAddresses and
    // hasAddressRows. Each handler marks dirty only on a whole-object notification (BR._all),
    // which ObservableField.set sends.
    switch (localFieldId) {
        case 0 :
            return onChangeViewModelFlag((ObservableField) object, fieldId);
        case 1 :
            return onChangeToolbar((ToolbarBinding4) object, fieldId);
        case 2 :
            return onChangeItemFlag((ObservableField) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelFlag(ObservableField ViewModelFlag, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
              dirtyFlags |= 0x1L;
          }
      return true;
    }
    return false;
  }
  private boolean onChangeToolbar(ToolbarBinding4 Toolbar, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
              dirtyFlags |= 0x2L;
          }
      return true;
    }
    return false;
  }
  private boolean onChangeItemFlag(ObservableField ItemFlag, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
              dirtyFlags |= 0x4L;
          }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (28 == variableId) {
      setViewModel((AddressListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable AddressListViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(28);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    AddressListViewModel viewModel = mViewModel;
    boolean viewModelHasAddresses = false;
    boolean viewModelHasAddressesNot = false;
    ShippingAddressAdapter viewModelAddressRowsGet = null;
    ListScreenClickHandler viewModelOnAddAddressClick = null;

    // 0x1d is the union of the three masks below. A new model sets 0x8, which hits all three. A
    // hasAddresses change alone sets 0x1, so only the visibility step runs and the adapter and
    // listener stay as they were.
    if ((dirtyFlags & 0x1dL) != 0) {
        if ((dirtyFlags & 0x19L) != 0) {
            ObservableField viewModelHasAddressesField = viewModel != null ? viewModel.hasAddresses : null;
            // Re-points listener id 0 at the current model's field; passing null drops it, so a
            // replaced model's field no longer triggers rebinds.
            updateRegistration(0, viewModelHasAddressesField);
            // A null model or a null value unboxes to false, so the footer receives false and the
            // empty text receives true.
            viewModelHasAddresses = ViewDataBinding.safeUnbox(
                viewModelHasAddressesField != null ? (Boolean) viewModelHasAddressesField.get() : null);
            viewModelHasAddressesNot = ViewDataBinding.safeUnbox(!viewModelHasAddresses);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            ObservableField viewModelHasAddressRows = viewModel != null ? viewModel.hasAddressRows : null;
            updateRegistration(2, viewModelHasAddressRows);
            if (viewModelHasAddressRows != null) {
                viewModelAddressRowsGet = (ShippingAddressAdapter) viewModelHasAddressRows.get();
            }
        }
        if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
            // This branch runs only with a non-null model. Without a model the listener variable
            // stays null, which clears the button's listener below.
            viewModelOnAddAddressClick = (((clickHandler == null) ? (clickHandler = new ListScreenClickHandler()) : clickHandler).setItem(viewModel));
        }
    }
    if ((dirtyFlags & 0x19L) != 0) {
        ViewBindings.setVisibleOrGone(this.footerLayout, viewModelHasAddresses);
        ViewBindings.setVisibleOrGone(this.emptyText, viewModelHasAddressesNot);
    }
    if ((dirtyFlags & 0x18L) != 0) {
        this.backButton.setOnClickListener(viewModelOnAddAddressClick);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
        RecyclerBindings.setAdapterKeepingState(this.recyclerView, viewModelAddressRowsGet);
    }
    // Runs the contained binding after this binding's own views are set.
    executeBindingsOn(contentBinding);
  }

    /**
     * Forwards clicks to the model last passed to setItem. setItem returns null for a null model,
     * so no listener is installed without one.
     */
    public static class ListScreenClickHandler implements android.view.View.OnClickListener{
        private AddressListViewModel value;
        public ListScreenClickHandler setItem(AddressListViewModel value) {
            this.value = value;
            return (value == null)?null:this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onAddAddressClick(arg0); 
        }
    }
}
