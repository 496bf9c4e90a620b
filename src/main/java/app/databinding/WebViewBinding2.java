/*
 * Holds final references to a root relative layout and a WebView from one layout, with no model;
 * both are supplied once through the constructor.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding2 extends ViewDataBinding {

	public final RelativeLayout rootLayout;

	public final WebView webView;

	protected WebViewBinding2(Object _bindingComponent, View _root,
			int _localFieldCount, RelativeLayout rootLayout, WebView webView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.rootLayout = rootLayout;
		this.webView = webView;
	}
}
