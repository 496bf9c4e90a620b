/*
 * Binds a ButtonViewModel to a layout with a submit button and an included toolbar whose binding
 * is toolbarInclude. setViewModel, onFieldChange and invalidateAll record changes as bits in
 * mDirtyFlags (0x1 toolbar, 0x2 view model, 0x4 everything) and request a rebind. executeBindings
 * then consumes the bits, attaches the click listener when 0x2 or 0x4 is set, and always ends by
 * running the toolbar's bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvato.amxremit.R;
import com.evvato.amxremit.widgets.CustomButton;
import com.google.android.material.appbar.AppBarLayout;

import app.button.ButtonViewModel;

public class ButtonBarBinding2 extends ToolbarContentBinding {
  /**
   * The view in slot 1 contains the toolbar layout, whose binding goes into slot 3 of the
   * five-slot array.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  // views
  private final RelativeLayout rootLayout;

  private final CustomButton submitButton;

  // variables
  private ButtonClickListener clickHandler;

  private long mDirtyFlags = -1L;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(1, new String[] {"layout_toolbar"},
        new int[] {3},
        new int[] {R.layout.layout_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.mainContent, 4);
  }

  public ButtonBarBinding2(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills a five-element array by those slots, and the private constructor casts
    // each slot to its view type.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ButtonBarBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (AppBarLayout) bindings[1]
        , (RelativeLayout) bindings[4]
        , (ToolbarBinding4) bindings[3]
        );
    this.appBar.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.submitButton = (CustomButton) bindings[2];
    this.submitButton.setTag(null);
    setContainedBinding(this.toolbarInclude);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigned rather than ORed, because 0x4 alone satisfies every mask tested in
        // executeBindings.
        mDirtyFlags = 0x4L;
    }
    toolbarInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (toolbarInclude.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only id 28 is accepted; any other id changes nothing and returns false.
    if (28 == variableId) {
        setViewModel((ButtonViewModel) variable);
    }
    else {
        variableSet = false;
    }
        return variableSet;
  }

  @Override
  public void setViewModel(ButtonViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(28);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onToolbarChanged((ToolbarBinding4) object, fieldId);
    }
    return false;
  }
  private boolean onToolbarChanged(ToolbarBinding4 Toolbar, int fieldId) {
    switch (fieldId) {
      // Only field id 0 marks the toolbar dirty; bit 0x1 lies outside the 0x6 mask, so it triggers
      // just the include pass.
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so a change arriving during the pass sets fresh bits
      // for the next one instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ButtonViewModel viewModel = mViewModel;
    ButtonClickListener viewModelOnButtonClickedAndroidComponentsViewView = null;

    // With a null view model the local stays null and the button's click listener is cleared.
    if ((dirtyFlags & 0x6L) != 0) {
            if (viewModel != null) {
                // read viewModel::onButtonClicked
                viewModelOnButtonClickedAndroidComponentsViewView = (((clickHandler == null) ? (clickHandler = new ButtonClickListener()) : clickHandler).bind(viewModel));
            }
    }
    if ((dirtyFlags & 0x6L) != 0) {
        this.submitButton.setOnClickListener(viewModelOnButtonClickedAndroidComponentsViewView);
    }
    executeBindingsOn(toolbarInclude);
  }
  public static class ButtonClickListener implements View.OnClickListener{
    private ButtonViewModel value;
    public ButtonClickListener bind(ButtonViewModel value) {
        this.value = value;
        // Null for a null model, so the caller clears the button's listener rather than attaching
        // one with nothing to call.
        return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
        this.value.onButtonClicked(arg0);
    }
  }
}
// flag mapping
//   flag 0 (0x1L): Toolbar
//   flag 1 (0x2L): viewModel
//   flag 2 (0x4L): invalidate all
