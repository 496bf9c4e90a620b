/*
 * Gives final references to a WebView and a close button, set once in the constructor. With no
 * bound variables, loading content and handling the button are left to the caller.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import com.evvato.amxremit.widgets.CustomButton;

public abstract class WebButtonBinding extends ViewDataBinding {

    // views
    public final CustomButton closeButton;
    public final WebView webView;

    protected WebButtonBinding(Object bindingComponent, View root, int localFieldCount, CustomButton closeButton, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.webView = webView;
    }
}
