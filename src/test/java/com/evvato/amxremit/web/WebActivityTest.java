/*
 * Tests how the payment web page reacts to URLs through its WebViewClient. open() starts the
 * activity with only a redirectUrl extra, which the web view must load as given. Later URLs are
 * fed straight to shouldOverrideUrlLoading. A return URL on the app host with docNo and a year
 * opens the transaction receipt and finishes the page. Any other URL on that host only finishes
 * the page.
 */
package com.evvato.amxremit.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evvato.amxremit.AppController;
import com.evvato.amxremit.R;
import com.evvato.amxremit.transaction.TransactionActivity;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J11/J34: the payment page opens at the redirect URL; the return URL carrying the
 * document number and year hands on to the transaction receipt, and a return to the app's own host
 * closes the page.
 */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    private MockWebServer server;
    /**
     * The server root without its trailing slash serves both as the app's configured host and as
     * the prefix of every test URL.
     */
    private String host;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        host = server.url("/").toString().replaceAll("/$", "");
        AppController.configureServer(host);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private WebActivity open(String redirectUrl) {
        Intent intent = new Intent().putExtra("redirectUrl", redirectUrl);
        return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    }

    @Test
    public void paymentReturnOpensTheReceiptWithTheDocument() {
        String pay = host + "/gateway/pay?order=FXORDER";
        WebActivity activity = open(pay);
        WebView webView = activity.findViewById(R.id.webView);
        // Robolectric's web view shadow records the URL that was loaded; it must equal the
        // redirect URL unchanged.
        assertEquals(pay, shadowOf(webView).getLastLoadedUrl());

        WebViewClient client = shadowOf(webView).getWebViewClient();
        // Returning true means the app handles the URL itself instead of letting the web view load
        // it.
        assertTrue(client.shouldOverrideUrlLoading(webView, host + "/gateway/done/fxorder?docNo=1234&docFy=2026"));

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TransactionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1234", next.getStringExtra("documentNumber"));
        assertEquals("2026", next.getStringExtra("financeYear"));
        // The fxorder path sets isFxOrder to true.
        assertTrue(next.getBooleanExtra("isFxOrder", false));
        // With a default of true, this passes only if isCart was put as false.
        assertFalse(next.getBooleanExtra("isCart", true));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void returnToTheAppHostClosesThePage() {
        WebActivity activity = open(host + "/gateway/pay");
        WebView webView = activity.findViewById(R.id.webView);
        WebViewClient client = shadowOf(webView).getWebViewClient();

        // A URL on the app host with no document number just finishes the page.
        assertTrue(client.shouldOverrideUrlLoading(webView, host + "/payment/cancelled"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void returnWithTheYearNamedInOtherLettersOpensTheReceiptForThatYear() {
        WebActivity activity = open(host + "/gateway/pay");
        WebView webView = activity.findViewById(R.id.webView);
        WebViewClient client = shadowOf(webView).getWebViewClient();

        // The year arrives as DocFy with a capital D and still becomes the financeYear extra.
        assertTrue(client.shouldOverrideUrlLoading(webView, host + "/remit/cart/return?docNo=900003&DocFy=2026&result=CAPTURED"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TransactionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2026", next.getStringExtra("financeYear"));
    }
}
