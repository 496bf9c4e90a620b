/*
 * Concrete binding for a layout with a submit button, a horizontal progress bar and two
 * RecyclerViews under a root ConstraintLayout, and it has no variables or observed fields. The
 * constructor maps five slots, passes four views to ProgressListBinding, keeps the root privately
 * and calls invalidateAll. After that, executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvato.amxremit.R;
import com.evvato.amxremit.widgets.CustomButton;

public class ProgressListBinding2 extends ProgressListBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Assigns slots 1 to 4 by view id. Slot 0 is absent here; it holds the view that the private
   * constructor casts to ConstraintLayout and stores as rootLayout.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.recycler_view_widget, 1);
    sViewsWithIds.put(R.id.horizontal_progress_bar, 2);
    sViewsWithIds.put(R.id.recycler_view_listItem, 3);
    sViewsWithIds.put(R.id.button_submit_request, 4);
  }

  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1L;

  public ProgressListBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ProgressListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order matters: the superclass receives slot 4, then slots 2, 3 and 1. The two
    // RecyclerView slots have the same type, so swapping them would compile but mix up the lists.
    super(bindingComponent, root, 0
        , (CustomButton) bindings[4]
        , (ProgressBar) bindings[2]
        , (RecyclerView) bindings[3]
        , (RecyclerView) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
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
    return false;
  }
  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Reports success for any variable id while storing nothing.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
