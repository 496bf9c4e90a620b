/*
 * Concrete binding for a header layout with no variables and no observed fields. The public
 * constructor maps nine view slots and hands them to ThreeImageBinding, then marks the binding
 * dirty. Because nothing is bound, executeBindings only clears that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvato.amxremit.R;
import com.evvato.amxremit.widgets.CustomImageView;
import com.evvato.amxremit.widgets.CustomTextView;

public class HeaderLayoutBinding extends ThreeImageBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots in the array that mapBindings returns. Slot 0 is not listed here, yet
   * it still reaches the superclass, cast to RelativeLayout.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.backbutton, 1);
    sViewsWithIds.put(R.id.sofa, 2);
    sViewsWithIds.put(R.id.lin1, 3);
    sViewsWithIds.put(R.id.back, 4);
    sViewsWithIds.put(R.id.header, 5);
    sViewsWithIds.put(R.id.visitcount, 6);
    sViewsWithIds.put(R.id.lin2, 7);
    sViewsWithIds.put(R.id.alshaya, 8);
  }

  /**
   * Starts with every bit set, so the binding reports pending work even before invalidateAll
   * narrows the flags to a single bit.
   */
  private long dirtyFlags = -1L;

  public HeaderLayoutBinding(DataBindingComponent bindingComponent, View root) {
    // The count 9 is the array length: slots 1 through 8 come from the id table, plus slot 0.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private HeaderLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (CustomImageView) bindings[8]
        , (CustomImageView) bindings[4]
        , (CustomImageView) bindings[1]
        , (CustomTextView) bindings[5]
        , (RelativeLayout) bindings[3]
        , (RelativeLayout) bindings[7]
        , (RelativeLayout) bindings[0]
        , (LinearLayout) bindings[2]
        , (CustomTextView) bindings[6]
        );
    // Clears the binding tag that mapBindings used to locate this view.
    this.layoutBottom.setTag(null);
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
    // The local field count is 0, so no observable is ever registered, and this never marks the
    // binding dirty.
    return false;
  }
  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for any variable id and stores nothing.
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
