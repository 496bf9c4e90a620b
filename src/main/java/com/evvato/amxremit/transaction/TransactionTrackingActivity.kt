/*
 * onCreate reads the JSON text from the intent, buildPage turns it into one HTML string, and the
 * page is loaded into the layout's web view. A missing extra or unparseable JSON shows a single
 * escaped error paragraph instead. buildPage adds its lines through row, which skips empty values,
 * and every server string passes through escape before it enters the markup.
 */
package com.evvato.amxremit.transaction

import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import androidx.databinding.DataBindingUtil
import app.databinding.AppBarWebViewBinding
import app.remittance.transaction.TransactionTrackingViewModel
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import org.json.JSONArray
import org.json.JSONObject

/**
 * Shows where a remittance stands: the transaction tracking entry passed as the "data" extra (one
 * result of the tracking status request, with the beneficiary bank added) is rendered as a page
 * with the beneficiary, the amounts, the current status and each progress step with its date.
 */
class TransactionTrackingActivity : BaseActivity() {

    private lateinit var binding: AppBarWebViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_transaction_tracking)
        binding.setViewModel(TransactionTrackingViewModel(this))
        showActionBar(binding.includedToolbar.toolbar, getString(R.string.transaction_status), true, false)
        val data = intent?.extras?.getString("data")
        // Any exception while parsing or building, not only a JSON error, leads to the error page.
        // The stack trace is only printed.
        val html = try {
            if (data != null) buildPage(JSONObject(data)) else null
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        // The base URL is null, which is enough here because the built page contains no relative
        // links.
        binding.webView.loadDataWithBaseURL(null, html ?: "<p>${escape(getString(R.string.error_general))}</p>",
            "text/html", "UTF-8", null)
    }

    /** The tracking page of one transaction. */
    fun buildPage(entry: JSONObject): String {
        // The status and its steps sit either at the top level or inside trackingStatusDto.
        val tracking = entry.optJSONObject("trackingStatusDto") ?: entry
        val page = StringBuilder("<html><body style=\"font-family:sans-serif\">")
        row(page, entry.optString("beneName"), true)
        row(page, entry.optString("beneficiaryBank"), false)
        row(page, entry.optString("trnxRefNo"), false)
        // Empty amounts are dropped first. With only lcAmtStr present the row shows that amount
        // alone; with both it reads "A → B".
        val amounts = listOf(entry.optString("lcAmtStr"), entry.optString("fcAmtStr")).filter { present(it) }
        if (amounts.isNotEmpty()) row(page, amounts.joinToString(" \u2192 "), false)
        val status = tracking.optJSONObject("trnxStatus")
        if (status != null) {
            row(page, getString(R.string.status) + ": " + status.optString("label"), true)
        }
        val steps = tracking.optJSONArray("trnxProgress") ?: JSONArray()
        // optInt gives 0 for a missing or non-numeric seq, so those steps sort first. sortedBy is
        // stable, so steps with equal seq keep the server's order. mapNotNull skips entries that
        // are not objects.
        val ordered = (0 until steps.length()).mapNotNull { steps.optJSONObject(it) }.sortedBy { it.optInt("seq") }
        if (ordered.isNotEmpty()) {
            page.append("<ol>")
            for (step in ordered) {
                val date = step.optJSONObject("dateMap")?.optString("dtStr")
                page.append("<li>").append(escape(step.optString("label")))
                if (present(date)) page.append("<br/><small>").append(escape(date!!)).append("</small>")
                page.append("</li>")
            }
            page.append("</ol>")
        }
        return page.append("</body></html>").toString()
    }

    private fun row(page: StringBuilder, text: String?, bold: Boolean) {
        if (!present(text)) return
        page.append("<p>")
        if (bold) page.append("<b>").append(escape(text!!)).append("</b>") else page.append(escape(text!!))
        page.append("</p>")
    }

    /**
     * optString gives "" for a missing key and "null" for a JSON null, so both count as absent.
     */
    private fun present(text: String?): Boolean = !TextUtils.isEmpty(text) && text != "null"

    /**
     * escapeHtml turns <, >, & and quotes into entities, so text from the server cannot add tags
     * to the page.
     */
    private fun escape(text: String): String = Html.escapeHtml(text)
}
