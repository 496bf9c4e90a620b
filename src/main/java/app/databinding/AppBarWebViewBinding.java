/*
 * Holds the views of a layout with an app bar, an included toolbar binding and a WebView, paired
 * with a TransactionTrackingViewModel. The constructor only stores the views. A subclass
 * implements setViewModel, and getViewModel returns the protected field, which may be null.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import app.remittance.transaction.TransactionTrackingViewModel;

public abstract class AppBarWebViewBinding extends ViewDataBinding {
  protected TransactionTrackingViewModel viewModel;

  public final AppBarLayout appBar;

  public final ToolbarBinding4 includedToolbar;

  /**
   * A plain WebView reference. This class does no loading or configuration of it.
   */
  public final WebView webView;

  protected AppBarWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ToolbarBinding4 includedToolbar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.includedToolbar = includedToolbar;
    this.webView = webView;
  }

  public abstract void setViewModel(TransactionTrackingViewModel viewModel);

  @Nullable
  public TransactionTrackingViewModel getViewModel() {
      return viewModel;
  }
}
