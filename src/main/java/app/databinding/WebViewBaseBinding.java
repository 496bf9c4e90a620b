/*
 * Holds typed references to a WebView and a FrameLayout, both assigned once in the constructor
 * after localFieldCount is passed to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class WebViewBaseBinding extends ViewDataBinding
{

    public final FrameLayout webContainer;
    public final WebView webView;

    protected WebViewBaseBinding(Object bindingComponent, View view, int localFieldCount, WebView webView, FrameLayout webContainer)
    {
        super(bindingComponent, view, localFieldCount);
        this.webView = webView;
        this.webContainer = webContainer;
    }
}
