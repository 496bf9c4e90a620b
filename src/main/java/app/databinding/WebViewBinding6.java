/*
 * Holds typed references to the views of a screen built around a WebView (an app bar, a close
 * button, an icon, title and subtitle texts, and the ToolbarBinding4 of a nested layout), plus a
 * nullable WebViewModel. A concrete subclass supplies the views and implements setViewModel.
 * getViewModel returns what that subclass stored.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.fingerprint.WebViewModel;

public abstract class WebViewBinding6 extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    @NonNull
    public final com.evvato.amxremit.widgets.CustomButton closeButton;
    @NonNull
    public final com.evvato.amxremit.widgets.CustomImageView icon;
    @NonNull
    public final com.evvato.amxremit.widgets.CustomTextView titleText;
    @NonNull
    public final com.evvato.amxremit.widgets.CustomTextView subtitleText;
    @NonNull
    public final ToolbarBinding4 toolbarContent;

    @NonNull
    public final android.webkit.WebView webView;
    @Nullable
    protected WebViewModel viewModel;

    /**
     * Views are matched by position; titleText and subtitleText share a type, so swapping their
     * arguments still compiles but puts each field on the other view.
     */
    protected WebViewBinding6(Object bindingComponent, View root, int localFieldCount
            , com.google.android.material.appbar.AppBarLayout appBar
            , com.evvato.amxremit.widgets.CustomButton closeButton
            , com.evvato.amxremit.widgets.CustomImageView icon
            , com.evvato.amxremit.widgets.CustomTextView titleText
            , com.evvato.amxremit.widgets.CustomTextView subtitleText
            , ToolbarBinding4 toolbarContent
            , android.webkit.WebView webView
    ) {
        // localFieldCount sizes the base class's table of observable slots.
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.closeButton = closeButton;
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.toolbarContent = toolbarContent;
        this.webView = webView;
    }

    public abstract void setViewModel(@Nullable app.fingerprint.WebViewModel viewModel);

    @Nullable
    public WebViewModel getViewModel() {
        return viewModel;
    }
}
