/*
 * Holds the views of a layout with an app bar that contains a subtitle toolbar binding and a view
 * pager, driven by a PlaceOrderPagerController. AppBarPagerBindingImpl in this package stores the
 * controller in mViewModel from setViewModel, and its executeBindings reads the controller's pages
 * field to give the pager an adapter.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvato.amxremit.widgets.CustomViewPagerNoScroll;
import com.google.android.material.appbar.AppBarLayout;

import app.form.model.PlaceOrderPagerController;

public abstract class AppBarPagerBinding extends ViewDataBinding {
  /**
   * Only AppBarPagerBindingImpl.setViewModel assigns this field, so getViewModel returns null
   * before that call.
   */
  protected PlaceOrderPagerController mViewModel;

  public final AppBarLayout appBar;

  public final ToolbarBinding subtitleToolbar;

  public final CustomViewPagerNoScroll viewPager;

  protected AppBarPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ToolbarBinding subtitleToolbar, CustomViewPagerNoScroll viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.subtitleToolbar = subtitleToolbar;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(PlaceOrderPagerController viewModel);

  @Nullable
  public PlaceOrderPagerController getViewModel() {
      return mViewModel;
  }
}
