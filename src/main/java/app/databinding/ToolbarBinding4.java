/*
 * Holds the views of a toolbar layout for data binding: a back icon, a container, the Toolbar
 * widget and a title text, all set once by the constructor, plus a DashboardPresenter that layout
 * expressions can read.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.pricing.DashboardPresenter;

import com.evvato.amxremit.widgets.CustomImageView;
import com.evvato.amxremit.widgets.CustomTextView;

/**
 * Toolbar binding, included in screen bindings that watch it for changes.
 */
public abstract class ToolbarBinding4 extends ViewDataBinding {
  /**
   * The four view fields are final and never reassigned after construction, so callers read them
   * directly to change the toolbar, for example its title text or back icon.
   */
  @NonNull
  public final CustomImageView backIcon;

  @NonNull
  public final RelativeLayout toolbarContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomTextView titleText;

  /**
   * Bindable model; this class declares no setter for it.
   */
  @Bindable
  protected DashboardPresenter viewModel;

  /**
   * Stores the four toolbar views exactly as the caller passes them.
   */
  protected ToolbarBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      CustomImageView backIcon, RelativeLayout toolbarContainer, Toolbar toolbar,
      CustomTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.toolbarContainer = toolbarContainer;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }
}
