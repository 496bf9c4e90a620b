/*
 * Binds a layout holding a ViewPager2 and a CircleIndicator3 that has no variables and no
 * observables, so its binding work is only setting and clearing one dirty bit. mapBindings fills
 * three slots (the root plus the two ids below), and the constructor hands the pager and indicator
 * to the base class.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.evvato.amxremit.R;

import me.relex.circleindicator.CircleIndicator3;

public class ViewPagerBinding2
  extends IndicatorPagerBinding
{
  private static final ViewDataBinding.IncludedLayouts INCLUDES;
  private static final SparseIntArray sViewsWithIds;
  private long mDirtyFlags = -1L;
  private final RelativeLayout mboundView0;
  
  static
  {
    INCLUDES = null;
    SparseIntArray viewsWithIds = new SparseIntArray();
    sViewsWithIds = viewsWithIds;
    viewsWithIds.put(R.id.viewPager, 1);
    sViewsWithIds.put(R.id.indicator, 2);
  }
  
  public ViewPagerBinding2(DataBindingComponent bindingComponent, View root)
  {
    // The value 3 is the slot count: the root in slot 0, the pager in slot 1 and the indicator in
    // slot 2.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, sViewsWithIds));
  }
  
  private ViewPagerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    super(bindingComponent, root, 0, (CircleIndicator3)bindings[2], (ViewPager2)bindings[1]);
    this.mboundView0 = (RelativeLayout)bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Only bit 1 is used; hasPendingBindings reports it until executeBindings clears it.
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable)
  {
    // Returns true for any id without storing anything.
    return true;
  }
  
  @Override
  protected void executeBindings()
  {
    synchronized (this)
    {
      this.mDirtyFlags = 0L;
    }
  }
}
