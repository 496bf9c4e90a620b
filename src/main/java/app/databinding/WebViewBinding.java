/*
 * Abstract data binding for a layout holding one WebView, bound to a WebViewModel. A subclass
 * implements setViewModel and stores the model in the protected field that getViewModel returns,
 * which stays null until it is set.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import insurance.nominee.WebViewModel;

public abstract class WebViewBinding extends ViewDataBinding {

    public final WebView webView;
    protected WebViewModel viewModel;

    protected WebViewBinding(Object bindingComponent, View root, int localFieldCount, WebView webView) {
        super(bindingComponent, root, localFieldCount);

        this.webView = webView;
    }

    public abstract void setViewModel(@Nullable WebViewModel model);

    @Nullable
    public WebViewModel getViewModel() {
        return viewModel;
    }
}
