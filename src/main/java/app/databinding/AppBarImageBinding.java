/*
 * Holds the views of a layout with an app bar, an image and an included toolbar binding, together
 * with a CivilIdViewModel slot. The constructor only stores the views it is passed. A subclass
 * must implement setViewModel, and getViewModel returns whatever the protected field holds, which
 * may be null.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvato.amxremit.widgets.CustomImageView;
import com.google.android.material.appbar.AppBarLayout;

import app.civilid2.CivilIdViewModel;

public abstract class AppBarImageBinding extends ViewDataBinding {
  /**
   * Nothing in this class writes this field, so it is null until a subclass assigns it.
   */
  protected CivilIdViewModel viewModel;

  public final AppBarLayout appBar;

  public final CustomImageView image;

  public final ToolbarBinding4 includedToolbar;

  protected AppBarImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, CustomImageView image, ToolbarBinding4 includedToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.image = image;
    this.includedToolbar = includedToolbar;
  }

  public abstract void setViewModel(CivilIdViewModel viewModel);

  @Nullable
  public CivilIdViewModel getViewModel() {
      return viewModel;
  }
}
