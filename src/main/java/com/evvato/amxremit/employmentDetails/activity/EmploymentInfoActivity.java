/*
 * Shows an income terms page from the server's static KWT content in a WebView, picking the Arabic
 * or the English HTML from the app-wide language flag. onCreate binds the layout and loading
 * controller, reads the tenant from session prefs, shows a loading dialog and starts the page
 * load. The inner client keeps navigation inside the WebView and dismisses the dialog when a page
 * finishes.
 */
package com.evvato.amxremit.employmentDetails.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import app.common.DialogManager;
import app.databinding.WebViewBinding4;
import app.employment.LoadingDialogController;

import com.evvato.amxremit.AppController;
import com.evvato.amxremit.AppSessionPrefs;
import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.R;
import com.evvato.amxremit.apiclient.ApiRequestBase;

public class EmploymentInfoActivity extends BaseActivity {
    private WebViewBinding4 binding;
    private String url = null;
    private AppSessionPrefs session = null;
    /**
     * Keeps this empty default unless both a session and a profile tenant are available.
     */
    private String tenant = "";
    private LoadingDialogController presenter;
    private DialogManager loadingDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_employment_info);
        presenter = new LoadingDialogController(this);
        binding.setViewModel(presenter);
        session = AppSessionPrefs.Companion.getInstance(this);
        if (session != null && session.getProfile().getTenant() != null) {
            // Get tenant from Session Prefs
            tenant = session.getProfile().getTenant();
        }
        WebView webView = findViewById(R.id.webViewEI);

        // Both URLs are SERVER_HOST_NAME plus a fixed path; only the file suffix differs, _ar when
        // Arabic is selected and _en otherwise.
        if (AppController.arabicSelected)
            url = ApiRequestBase.SERVER_HOST_NAME + "/static/owa-content/KWT/income_term_ar.html";
        else
            url = ApiRequestBase.SERVER_HOST_NAME + "/static/owa-content/KWT/income_term_en.html";
        // The dialog is created only when the WebView exists, because onPageFinished is what
        // dismisses it; with no WebView, no page loads and this dialog is not shown.
        if (webView != null) {
            loadingDialog = new DialogManager(this);
            loadingDialog.showLoaderDialog(getString(R.string.label_loading));
            webView.setWebViewClient(new InfoWebViewClient());
            webView.getSettings().setLoadsImagesAutomatically(true);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            webView.loadUrl(url);
        }

        // Separately asks the bound LoadingDialogController to show its own loading state, whether
        // or not the WebView was found.
        presenter.showLoadingDialog();


    }

    /**
     * Keeps link navigation inside this WebView and closes the loading dialog once a page finishes
     * loading.
     */
    private class InfoWebViewClient extends WebViewClient {
        @SuppressWarnings("deprecation")
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // On older platforms every link is loaded into this same WebView, and returning true
            // tells the WebView the app has handled the navigation.
            webView.loadUrl(url);
            return true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // On newer platforms the default decision from WebViewClient is kept.
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Runs for every finished page, including later navigations, so the dismissal call is
            // made each time.
            loadingDialog.dismissDialogSafely();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }
    }
}
