/*
 * Holds final references to an app bar, an action button, a WebView and a nested ToolbarBinding4,
 * with a BackButtonViewModel slot read by getModel and filled by a subclass's setModel.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.pricing.BackButtonViewModel;

import com.evvato.amxremit.widgets.CustomButton;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ToolbarWebViewBinding extends ViewDataBinding {

    protected BackButtonViewModel mModel;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final CustomButton actionButton;
    @NonNull
    public final ToolbarBinding4 toolbar;
    @NonNull
    public final WebView webView;

    protected ToolbarWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar, CustomButton actionButton, ToolbarBinding4 toolbar, WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.actionButton = actionButton;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    /**
     * ToolbarWebViewBindingImpl implements this by storing the model and scheduling a rebind that
     * routes actionButton clicks to it.
     */
    public abstract void setModel(@Nullable BackButtonViewModel model);

    @Nullable
    public BackButtonViewModel getModel() {
        return mModel;
    }

}
