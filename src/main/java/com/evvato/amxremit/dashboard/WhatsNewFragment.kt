/*
 * Runs a dashboard page with two WebViews around a DashboardController created in onCreateView.
 * helpWebView loads a what's-new page from SERVER_HOST_NAME in the selected language, and a
 * message from it opens quick remit. webView loads whatever lounge URL the controller's LiveData
 * publishes, and a message from it either refreshes the lounge banner or opens a lounge or
 * restaurant screen. The tutorial icons, both bridges and the onStart and onResume fetches all go
 * through the nullable presenter, so they do nothing if creating it failed. A card click moves a
 * MotionLayout back and forth between its start and end constraint sets.
 */
package com.evvato.amxremit.dashboard

import android.os.Bundle
import android.transition.TransitionManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.analytics.AnalyticsTracker
import com.evvato.amxremit.ActivityNavigator
import com.evvato.amxremit.AppController
import com.evvato.amxremit.AppSessionPrefs
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import com.evvato.amxremit.TitledFragment
import com.evvato.amxremit.interfaces.DashboardCallback
import app.databinding.DashboardFragmentBinding3
import events.RemitEvent
import org.json.JSONException
import org.json.JSONObject
import app.common.AppUtils
import com.evvato.amxremit.apiclient.ApiRequestBase

class WhatsNewFragment : TitledFragment() {
    var presenter: DashboardController? = null
        private set
    lateinit var binding: DashboardFragmentBinding3
    lateinit var dashboardCallback: DashboardCallback
    lateinit var drawerToggleListener: BaseActivity.DrawerToggleListener

    private var expanded = false
    private lateinit var startConstraintSet: androidx.constraintlayout.widget.ConstraintSet
    private lateinit var endConstraintSet: androidx.constraintlayout.widget.ConstraintSet
    override fun getScreenName(): String {
        return ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_favourite_beneficiary_new, container, false
        )


        // The saved video-tutorials preference decides whether extraLayout is shown.
        if (AppSessionPrefs.initialize(requireActivity()).isVideoTutorials) {
            binding.extraLayout.visibility = View.VISIBLE
        } else {
            binding.extraLayout.visibility = View.GONE
        }

        if (activity is BaseActivity) {
            try {
                // A fragment the system recreates skips newInstance and updateDrawerToggle, so the
                // host activity stands in as the callback and the drawer listener.
                if (!::dashboardCallback.isInitialized && activity is DashboardCallback)
                    dashboardCallback = activity as DashboardCallback
                if (!::drawerToggleListener.isInitialized && activity is BaseActivity.DrawerToggleListener)
                    drawerToggleListener = activity as BaseActivity.DrawerToggleListener
                // presenter is assigned before setDrawerToggleListener runs. If the listener was
                // never set, the exception comes after construction: presenter stays non-null, but
                // the help web view and tutorial icons below it are left unset.
                presenter = DashboardController(
                    activity as BaseActivity, dashboardCallback, binding
                )
                presenter!!.setDrawerToggleListener(drawerToggleListener)
                binding.helpWebView.settings.javaScriptEnabled = true
                // The listener is injected again after every finished load, so each page shown in
                // helpWebView gets it.
                binding.helpWebView.webViewClient = object : WebViewClient() {
                    override fun onPageFinished(view: WebView?, url: String?) {
                        injectMessageListener()
                    }
                }
                // The handler numbers do not follow the icon order. For example, the exchange-rate
                // icon calls onSecondButtonClick, which searches with exchangeRateLabel.
                binding.repeatRemitTutorialIcon.setOnClickListener { this.onSixthButtonClick(it) }
                binding.sendMoneyTutorialIcon.setOnClickListener { this.onFirstButtonClick(it) }
                binding.payBillsTutorialIcon.setOnClickListener { this.onFourthButtonClick(it) }
                binding.fxOrderTutorialIcon.setOnClickListener { this.onThirdButtonClick(it) }
                binding.exchangeRateTutorialIcon.setOnClickListener { this.onSecondButtonClick(it) }
                binding.myTransactionsTutorialIcon.setOnClickListener { this.onFifthButtonClick(it) }
                binding.helpWebView.webChromeClient = WebChromeClient()
                // The name "Android" must match the object called by the script in
                // injectMessageListener.
                binding.helpWebView.addJavascriptInterface(RemitNowBridge(), "Android")
                val websiteUrl =
                    if (AppController.arabicSelected) "whatsnew/kwt_ar.html" else "whatsnew/kwt_en.html"
                // For example, with Arabic selected this loads SERVER_HOST_NAME +
                // "/static/owa-content/whatsnew/kwt_ar.html".
                binding.helpWebView.loadUrl(ApiRequestBase.SERVER_HOST_NAME + "/static/owa-content/$websiteUrl")
            } catch (ignored: Exception) {
            }
        }
        // This is bound even when presenter is null.
        binding.dashboard = presenter
        activity?.let { AppUtils.hideKeyboard(it) }

        if (presenter != null) {
            presenter?.setupPromoPager(binding.pagerNew, binding.pagerDots)

        }
        binding.webView.settings.javaScriptEnabled = true
        // Each WebView keeps its own interface names, so this "Android" reaches MessageBridge
        // while the one in helpWebView reaches RemitNowBridge.
        binding.webView.addJavascriptInterface(MessageBridge(), "Android")
        binding.webView.webViewClient = WebViewClient()
        // Unlike helpWebView, this script listens on its own window and forwards event.data
        // unchanged. MessageBridge never reads the payload, so any message acts as a trigger.
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)

                // JavaScript to wait for messages from the parent window
                val jsCode = """
                window.addEventListener("message", function(event) {
                    if (event.data) {
                        Android.receiveMessage(event.data);
                    }
                }, false);
            """.trimIndent()
                // Inject the JavaScript into the webpage
                binding.webView.evaluateJavascript(jsCode, null)

            }

        }
        // Page console output is logged under WebViewConsole, and a null message is logged as an
        // empty string.
        binding.webView.webChromeClient = ConsoleLogChromeClient()

        // The LiveData is tied to the activity's lifecycle, not the fragment view's. Every URL it
        // emits is loaded into webView and also resizes the header.
        presenter?.getLoungePageUrl()?.observe(requireActivity()) { given ->

            loadWebPage(given)
        }

        startConstraintSet =
            binding.motionLayout.getConstraintSet(R.id.start)
        endConstraintSet =
            binding.motionLayout.getConstraintSet(R.id.end)

        binding.cardLayout.setOnClickListener { this.onExpandToggleClick(it) }
        return binding.root
    }

    /**
     * Each tutorial handler passes one controller label to searchTutorial. The label must be
     * non-null, because !! throws on null.
     */
    private fun onFirstButtonClick(v: View?) {
        if (presenter != null) {
            val label = presenter?.sendMoneyLabel
            presenter?.searchTutorial(label!!)
        }
    }

    private fun onSecondButtonClick(v: View?) {
        if (presenter != null) {
            val label = presenter?.exchangeRateLabel
            presenter?.searchTutorial(label!!)
        }
    }

    private fun onThirdButtonClick(v: View?) {
        if (presenter != null) {
            val label = presenter?.orderFxLabel
            presenter?.searchTutorial(label!!)
        }
    }

    private fun onFourthButtonClick(v: View?) {
        if (presenter != null) {
            val label = presenter?.payBillsLabel
            presenter?.searchTutorial(label!!)
        }
    }

    private fun onFifthButtonClick(v: View?) {
        if (presenter != null) {
            val label = presenter?.myTransactionsLabel
            presenter?.searchTutorial(label!!)
        }
    }

    private fun onSixthButtonClick(v: View?) {
        if (presenter != null) {
            val label = presenter?.repeatRemitLabel
            presenter?.searchTutorial(label!!)
        }
    }

    /**
     * A URL containing "transaction" gets a 170dp header, and any other URL gets 80dp. At density
     * 2.0 that is 340 px or 160 px.
     */
    private fun loadWebPage(url: String) {
        binding.webView.loadUrl(url)

        if (url.contains("transaction")) {
            val params = binding.headerLayout.layoutParams
            params.height = dpToPx(170) // Set to desired height in dp
            binding.headerLayout.layoutParams = params
        } else {
            val params = binding.headerLayout.layoutParams
            params.height = dpToPx(80) // Set to desired height in dp
            binding.headerLayout.layoutParams = params
        }
    }

    private fun onExpandToggleClick(v: View?) {
        expanded = !expanded
        toggleExpandAnimation()
    }

    /**
     * Starting the delayed transition before changing the icon lets the swap animate. Setting the
     * transition direction first makes transitionToEnd expand and transitionToStart collapse.
     */
    private fun toggleExpandAnimation() {
        TransitionManager.beginDelayedTransition(binding.motionLayout)
        if (expanded) {
            // Arrow change from drop down to drop up
            binding.menuIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(), R.drawable.ic_drop_up_right
                )
            )
            binding.motionLayout.setTransition(
                R.id.start,
                R.id.end
            )
            binding.motionLayout.transitionToEnd()

        } else {
            // Arrow change from drop up to drop down
            binding.menuIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(), R.drawable.ic_drop_down_right
                )
            )
            binding.motionLayout.setTransition(
                R.id.end,
                R.id.start
            )
            binding.motionLayout.transitionToStart()
        }
    }

    /**
     * This handles messages from the helpWebView script, which JSON-stringifies event.data before
     * passing it on.
     */
    inner class RemitNowBridge {
        @JavascriptInterface
        fun receiveMessage(data: String): Boolean {
            try {
                // Parse the data string into a JSON object
                val dataString = data.substring(1, data.length - 1)
                val jsonData = JSONObject(dataString.replace("\\\"", "\""))
                // Track the remit-now event and open quick remit
                if (
                    jsonData.has("event") && jsonData.getString("event") == RemitEvent.REMIT_NOW.toString()
                ) {
                    AnalyticsTracker
                        .trackWhatsNew(requireContext(), jsonData.getString("event"))

                    ActivityNavigator.openQuickRemit(requireActivity())

                }
                // Log the data received
                Log.d("Data from JS", data)
            } catch (e: JSONException) {
                // Log an error message if the data is not valid JSON
                Log.e("Data from JS", "Received invalid JSON data: $data")
            }
            // This returns true for every message, including invalid JSON, which is only logged.
            return true
        }
    }

    inner class MessageBridge {
        @JavascriptInterface
        fun receiveMessage(data: String) {

            // A null URL turns into the text "null", which does not contain "transaction", so the
            // code moves on to the other branches.
            if ((if (presenter != null) presenter?.getLoungePageUrl()?.value else null).toString()
                    .contains("transaction")
            ) {
                presenter?.fetchLoungeBanner()
            } else {
                // A non-null restaurantLink takes priority over loungeDetails. When the restaurant
                // preference is off, nothing opens, and the lounge branch is not tried.
                if ((if (presenter != null) presenter?.restaurantLink else null) != null) {
                    presenter?.restaurantLink?.let { restaurantLink ->
                        if (AppSessionPrefs.initialize(requireActivity()).isPrivilegeRestaurant) {
                            ActivityNavigator
                                .openLougeAlshayaMain(requireActivity(), restaurantLink)
                        }
                    }
                } else {
                    // With lounge details present, the preference picks the screen: the lounge
                    // dashboard when it is set, and the plain lounge screen when it is not.
                    presenter?.loungeDetails?.let { loungeDetails ->
                        if (AppSessionPrefs.initialize(requireActivity()).isPrivilegeRestaurant) {
                            ActivityNavigator.openLougeMainDashboard(
                                requireActivity(), loungeDetails
                            )
                        } else {

                            ActivityNavigator.openLougeMain(
                                requireActivity(), loungeDetails
                            )
                        }
                    }
                }
            }


        }
    }

    private class ConsoleLogChromeClient : WebChromeClient() {
        override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
            Log.d("WebViewConsole", consoleMessage?.message() ?: "")
            return super.onConsoleMessage(consoleMessage)
        }
    }

    /**
     * A javascript: URL runs the script in the current page. It listens on window.parent and
     * stringifies each message for RemitNowBridge.
     */
    private fun injectMessageListener() {
        // Inject JavaScript to listen for messages from the parent window
        val script =
            "javascript:(function() {window.parent.addEventListener('message', function(event) { Android.receiveMessage(JSON.stringify(event.data));});})()"
        binding.helpWebView.loadUrl(script)

    }

    /**
     * The yearly summary is fetched again each time the fragment resumes, not only on first
     * display.
     */
    override fun onResume() {
        super.onResume()
        presenter?.fetchLastYearSummary()
    }

    /**
     * The listener is only read while onCreateView builds the presenter, so calling this
     * afterwards changes the field and nothing else.
     */
    fun updateDrawerToggle(drawerToggleListener: BaseActivity.DrawerToggleListener) {
        this.drawerToggleListener = drawerToggleListener
    }

    /**
     * Converting to Int drops the fraction. For example, 170dp at density 2.75 gives 467.5, which
     * becomes 467.
     */
    fun dpToPx(dp: Int): Int {
        val density = requireContext().resources.displayMetrics.density
        return (dp * density).toInt()
    }

    override fun onStart() {
        super.onStart()
        Log.d("STARTCALL:", "START")
        // Lounge details are fetched again on every start, so returning to the screen refreshes
        // them.
        presenter?.fetchLoungeDetails()
    }

    companion object WhatsNewFragmentFactory {
        /**
         * The callback is stored on the instance and not in the arguments, so a recreated fragment
         * falls back to the activity in onCreateView.
         */
        fun newInstance(dashboardCallback: DashboardCallback): WhatsNewFragment {
            val loungeWebViewFragment = WhatsNewFragment()
            try {
                loungeWebViewFragment.dashboardCallback = dashboardCallback
            } catch (ignore: Exception) {
            }
            return loungeWebViewFragment
        }
    }
}
