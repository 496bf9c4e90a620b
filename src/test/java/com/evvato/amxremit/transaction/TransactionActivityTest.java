/*
 * Tests the transfer-status screen and the transaction list. open() queues a status reply for the
 * given payment category plus an empty SUCCESS reply. It then starts the transaction activity with
 * a document number and year, checks they are posted to the status endpoint, and polls the bound
 * view model until a receipt number appears. Some tests read that model's fields. Others call
 * view-model or presenter methods directly and check the started intent, the request path or the
 * adapter's count. Queued replies are served strictly in order, and the kiosk test swaps in a
 * dispatcher instead.
 */
package com.evvato.amxremit.transaction;

import static com.evvato.amxremit.ScreenWait.envelope;
import static com.evvato.amxremit.ScreenWait.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import app.beneficiary2.TransactionHistoryPresenter;
import app.databinding.TabbedListBinding;
import app.databinding.TransferScreenBinding;
import app.remittance.transaction.TransactionViewModel;
import com.evvato.amxremit.AppController;
import com.evvato.amxremit.R;
import com.evvato.amxremit.beneficiaryManagement.activity.TransactionListNewActivity;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * J13 track a transfer: the transaction screen asks the status of its document number and year and
 * shows the outcome the payment category gives (paid, or still in process) with the reference.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppController.class)
public class TransactionActivityTest {

    /**
     * A new server is made in setUp, so each test starts with an empty reply queue.
     */
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        AppController.configureServer(server.url("/").toString().replaceAll("/$", ""));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * The name the tests assert later comes from transactionHistroyDTO.beneficaryName, so these
     * keys must keep exactly this spelling.
     */
    private TransactionViewModel open(String category) throws Exception {
        server.enqueue(new MockResponse().setBody(envelope("SUCCESS", "ok", "", "{"
                + "\"responseCodeDetail\":{\"category\":\"" + category + "\",\"almullaErrorCode\":\"E7\",\"pgReferenceId\":\"R1\",\"pgTransId\":\"T1\"},"
                + "\"netAmount\":\"25.000\",\"transactionReference\":\"TR-9\",\"highValueTrnxMessage\":null,"
                + "\"transactionHistroyDTO\":{\"beneficaryName\":\"Ali Hassan\"}}")));
        // A second empty SUCCESS reply is queued for the next request the screen sends after the
        // status call.
        server.enqueue(new MockResponse().setBody(envelope("SUCCESS", "ok", "", "{}")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransactionActivity.class)
                .putExtra("documentNumber", "1234").putExtra("financeYear", "2026")
                .putExtra("isFxOrder", false).putExtra("isCart", false);
        TransactionActivity activity = Robolectric.buildActivity(TransactionActivity.class, intent).setup().get();

        // The status call must be the first request; null means nothing arrived within five
        // seconds.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertNotNull(request);
        assertEquals("POST", request.getMethod());
        assertEquals("/api/remitt/tranx/status", request.getPath());
        // The document number and year go in the JSON body as the strings
        // applicationDocumentNumber and documentFinancialYear.
        JSONObject body = new JSONObject(request.getBody().readUtf8());
        assertEquals("1234", body.getString("applicationDocumentNumber"));
        assertEquals("2026", body.getString("documentFinancialYear"));

        TransferScreenBinding binding = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        TransactionViewModel vm = binding.getViewModel();
        // Polls up to 100 times at 20 ms each, about two seconds; the model is returned even if
        // still empty, so the caller's assertions report the failure.
        for (int i = 0; i < 100 && vm.getReceiptNumber().get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return vm;
    }

    @Test
    public void paidTransferShowsSuccessAndReference() throws Exception {
        TransactionViewModel vm = open("SUCCESS");
        // A SUCCESS category shows the transactionReference TR-9 as the receipt number and the
        // success string as the status.
        assertEquals("TR-9", vm.getReceiptNumber().get());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.transaction_success_msg), vm.getStatusText().get());
        assertEquals("Ali Hassan", vm.getMessageField().get());
    }

    @Test
    public void doneOpensTheTransactionListInItsPbMode() throws Exception {
        TransactionViewModel vm = open("SUCCESS");
        // The click handler is given a bare view built on the application context.
        vm.onDoneClick(new android.view.View(RuntimeEnvironment.getApplication()));
        // The started intent is looked for on the application, because the view passed in was
        // built on it.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.evvato.amxremit.beneficiaryManagement.activity.TransactionListNewActivity.class.getName(), next.getComponent().getClassName());
        // The list is opened with the PB extra set to the string PB.
        assertEquals("PB", next.getStringExtra("PB"));
    }

    /** My transactions: the range picked from the Filter row narrows the list to the transfers in it. */
    @Test
    public void theFilterRangeNarrowsTheTransactionList() throws Exception {
        // One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
        long day = 24L * 60 * 60 * 1000;
        // Each row holds its id and its documentDate as epoch milliseconds, both as strings.
        String row = "{\"idno\":\"%d\",\"documentDate\":\"%d\",\"beneficaryName\":\"Ali Hassan\",\"transactionStatusDesc\":\"PAID\"}";
        // Two rows: id 1 dated one day ago and id 2 dated 400 days ago.
        server.enqueue(new MockResponse().setBody(envelope("SUCCESS", "ok", "", "[" + String.format(row, 1, System.currentTimeMillis() - day)
                + "," + String.format(row, 2, System.currentTimeMillis() - 400 * day) + "]")));
        TransactionListNewActivity activity = Robolectric.buildActivity(TransactionListNewActivity.class).setup().get();
        TransactionHistoryPresenter presenter = ((TabbedListBinding) DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0))).getViewModel();
        idleUntil(() -> presenter.getTransactionsAdapter().get() != null);
        // Before any filter, both rows are listed.
        assertEquals(2, presenter.getTransactionsAdapter().get().getItemCount());

        // onFilterClicked starts a picker for a result; that picker intent is taken back and
        // answered with a Calendar range.
        presenter.onFilterClicked(new android.view.View(activity));
        // The range runs from one month ago to now, so the one-day-old row stays, the 400-day-old
        // row drops, and one row is left.
        Calendar from = Calendar.getInstance();
        from.add(Calendar.MONTH, -1);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("startDate", from).putExtra("endDate", Calendar.getInstance()));
        // The count is checked with no idling after the result, so the filter must be applied at
        // once.
        assertEquals(1, presenter.getTransactionsAdapter().get().getItemCount());
    }

    /** A receipt download that the server refuses closes its loader, so the screen stays usable. */
    @Test
    public void failedReceiptDownloadClosesTheLoader() throws Exception {
        TransactionViewModel vm = open("SUCCESS");
        // Drains every request the status screen has made, so the next takeRequest reads only the
        // download.
        while (server.takeRequest(1, TimeUnit.SECONDS) != null) { }
        server.enqueue(new MockResponse().setResponseCode(500));
        vm.onDownloadClick(new android.view.View(RuntimeEnvironment.getApplication()));
        // getLatestDialog returns the dialog shown most recently, here the loader opened by the
        // click.
        android.app.Dialog loader = ShadowDialog.getLatestDialog();
        idleUntil(() -> !loader.isShowing());
        // The query string is cut off, so only the report path is compared.
        assertEquals("/api/user/tranx/report.pdf", server.takeRequest(1, TimeUnit.SECONDS).getPath().replaceAll("\\?.*", ""));
        assertFalse(loader.isShowing());
    }

    @Test
    public void pendingTransferShowsInProcessWithTheErrorCode() throws Exception {
        TransactionViewModel vm = open("PENDING");
        assertEquals("TR-9", vm.getReceiptNumber().get());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.transaction_process_msg), vm.getStatusText().get());
        // The detail joins the reply's error code E7 and a fixed text with " : ".
        assertEquals("E7 : The payment is being processed", vm.getStatusDetail().get());
    }

    /** Pay at kiosk (PK): once the pending applications are confirmed, their payment goes out. */
    @Test
    public void payAtKioskSendsThePayment() throws Exception {
        // The dispatcher answers pending/detail paths with an empty object and every other path
        // with an empty array, so the list and confirmation calls succeed in any order.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody(envelope("SUCCESS", "ok", "", request.getPath().contains("/pending/detail") ? "{}" : "[]"));
            }
        });
        TransactionListNewActivity activity = Robolectric.buildActivity(TransactionListNewActivity.class).setup().get();
        TransactionHistoryPresenter presenter = ((TabbedListBinding) DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0))).getViewModel();
        presenter.onSelectAllPk(new android.view.View(activity));
        boolean paid = false;
        // Up to 150 rounds, each idling the looper and waiting up to 20 ms for a request; other
        // requests are skipped until one starts with /api/remitt/cart/pay.
        for (int i = 0; i < 150 && !paid; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            RecordedRequest request = server.takeRequest(20, TimeUnit.MILLISECONDS);
            paid = request != null && request.getPath().startsWith("/api/remitt/cart/pay");
        }
        assertTrue(paid);
    }
}
