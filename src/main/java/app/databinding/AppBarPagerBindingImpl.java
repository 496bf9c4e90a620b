/*
 * Maps a four-slot view tree, records which inputs changed in a bitmask, and on rebind gives the
 * view pager the adapter held in the controller's pages field. Setting the view model, or a change
 * in that observable field, sets dirty bits and requests a rebind. executeBindings copies and
 * clears the mask under the lock, moves the observer onto the current pages field and calls
 * ViewBindings.setPagerAdapter. The nested subtitle toolbar binding is invalidated and executed
 * alongside this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;

import com.evvato.amxremit.BR;
import com.evvato.amxremit.R;

import app.binding2.ViewBindings;
import app.form.model.PlaceOrderPagerController;

public class AppBarPagerBindingImpl extends AppBarPagerBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final RelativeLayout mboundView0;

  private long mDirtyFlags = -1L;

  static {
    // Four slots. The include inside slot 1, the app bar, is mapped into slot 3.
    sIncludes = new IncludedLayouts(4);
    sIncludes.setIncludes(1, new String[]{"subtitle_toolbar"},new int[]{3},new int[]{R.layout.subtitle_toolbar});
    sViewsWithIds = null;;
  }

  public AppBarPagerBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings returns an array indexed the way the private constructor casts it: 0 root
    // layout, 1 app bar, 2 pager, 3 toolbar binding.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private AppBarPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 2 gives slot 0 to the toolbar and slot 1 to the pages field, matching
    // onFieldChange.
    super(bindingComponent, root, 2
        , (com.google.android.material.appbar.AppBarLayout) bindings[1]
        , (app.databinding.ToolbarBinding) bindings[3]
        , (com.evvato.amxremit.widgets.CustomViewPagerNoScroll) bindings[2]
        );
    this.appBar.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Links the included toolbar to this binding so that its rebinds are handled together with
    // this one.
    setContainedBinding(subtitleToolbar);
    this.viewPager.setTag(null);
    setRootTag(root);
    // All bits are set, so the first pass pushes an adapter even with no view model. That adapter
    // is null in this case.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 8 is flag 3. It lies inside the 0xe mask, so the next pass re-reads pages.
      mDirtyFlags = 8L;
    }
    subtitleToolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (subtitleToolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 28 is the id that setViewModel also notifies. Any other id returns false, meaning it was not
    // consumed.
    if (28 == variableId) {
      setViewModel((PlaceOrderPagerController) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(PlaceOrderPagerController ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Flag 2 is inside 0xe, so the next pass refreshes the pager adapter.
      mDirtyFlags |= 4L;
    }
    notifyPropertyChanged(28);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration. Unknown slots report no change.
    switch (localFieldId) {
      case 0 :
        return onChangeSubtitleToolbar((app.databinding.ToolbarBinding) object, fieldId);
      case 1 :
        return onChangeViewModelState((ObservableField) object, fieldId);
    }
    return false;
  }
  private boolean onChangeSubtitleToolbar(app.databinding.ToolbarBinding SubtitleToolbar, int fieldId) {
    // Only a notification with id BR._all sets the bit. Any other fieldId returns false.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelState(ObservableField ViewModelState, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing the mask under the lock means bits set during this pass are kept for
      // the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ObservableField viewModelState = null;
    app.form.model.PlaceOrderPagerController viewModel = mViewModel;
    app.question.QuestionPagerAdapter viewModelViewModelStateGetValue = null;

    // 0xe covers flags 1 to 3. A toolbar-only change skips the adapter, e.g. 0x1 & 0xe = 0.
    if ((dirtyFlags & 0xeL) != 0) {



      if (viewModel != null) {
        // read viewModel.pages
        viewModelState = viewModel.pages;
      }
      // This runs even when viewModelState is null, which drops the slot 1 observer when there is
      // no controller.
      updateRegistration(1, viewModelState);


      if (viewModelState != null) {
        // read the value held by viewModel.pages
        viewModelViewModelStateGetValue = (app.question.QuestionPagerAdapter) viewModelState.get();
      }
    }
    if ((dirtyFlags & 0xeL) != 0) {

      // If the controller or its pages value is null, null is passed as the adapter.
      ViewBindings.setPagerAdapter(this.viewPager, viewModelViewModelStateGetValue);
    }
    // The toolbar's pending bindings run on every pass, whatever bits were set here.
    ViewDataBinding.executeBindingsOn(subtitleToolbar);
  }
  /* flag mapping
      flag 0 (0x1L): subtitleToolbar
      flag 1 (0x2L): viewModelState
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
    flag mapping end*/
}
