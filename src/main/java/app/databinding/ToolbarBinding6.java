/*
 * Abstract binding base that exposes a Toolbar, a header layout, a title text and back and close
 * icons, and holds a DashboardPresenter field. Subclasses supply the views through the protected
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.evvato.amxremit.widgets.CustomImageView;
import com.evvato.amxremit.widgets.CustomTextView;

import app.pricing.DashboardPresenter;

public abstract class ToolbarBinding6 extends ViewDataBinding {
  public final CustomImageView backIcon;

  public final CustomImageView closeIcon;

  public final RelativeLayout headerLayout;

  public final Toolbar toolbar;

  public final CustomTextView titleText;

  /**
   * This class has no setter or getter for the field, so subclasses or classes in this package
   * assign and read the presenter directly.
   */
  protected DashboardPresenter viewModel;

  protected ToolbarBinding6(Object _bindingComponent, View _root, int _localFieldCount,
      CustomImageView backIcon, CustomImageView closeIcon, RelativeLayout headerLayout,
      Toolbar toolbar, CustomTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.closeIcon = closeIcon;
    this.headerLayout = headerLayout;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }
}
