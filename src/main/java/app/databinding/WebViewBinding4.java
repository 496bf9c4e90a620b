/*
 * Wraps a layout whose only referenced view is a WebView, and carries a LoadingDialogController.
 * The subclass stores that controller in setViewModel, and getViewModel returns it, or null until
 * it is set.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.employment.LoadingDialogController;

public abstract class WebViewBinding4 extends ViewDataBinding {

    // views
    public final WebView webView;
    // variables
    protected LoadingDialogController viewModel;

    protected WebViewBinding4(Object bindingComponent, View root, int localFieldCount, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.webView = webView;
    }

    public abstract void setViewModel(LoadingDialogController loadingController);

    @Nullable
    public LoadingDialogController getViewModel() {
        return viewModel;
    }
}
