/*
 * Abstract data binding for a layout holding one WebView, bound to an ActionModel. A subclass
 * implements setViewModel and stores the model in the field that getViewModel returns, which stays
 * null until it is set.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.web.ActionModel;

public abstract class WebPageBinding extends ViewDataBinding {

    public final WebView webView;
    protected ActionModel viewModel;

    protected WebPageBinding(Object bindingComponent, View root, int localFieldCount, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.webView = webView;
    }

    public abstract void setViewModel(@Nullable ActionModel model);

    @Nullable
    public ActionModel getViewModel() {
        return viewModel;
    }
}
