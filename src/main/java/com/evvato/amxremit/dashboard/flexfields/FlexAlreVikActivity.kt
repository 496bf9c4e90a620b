/*
 * Shows a form of additional details built from the saved items held in AlreVikState, and sends
 * the completed cart for validation. onCreate reads the shared cart JSON and saved items, builds
 * the form through FormFieldBuilder, and wires up the bottom bar, the help menu and the submit
 * button. On submit the form is validated, and its additionalFields and flexFields objects are
 * copied into the cart JSON. The cart is then wrapped in a one-element array and passed to
 * AlreVikValidateRequest. CartApiCallback either writes the first returned item back into
 * AlreVikState, enables it and closes the screen, or shows an error snackbar.
 */
package com.evvato.amxremit.dashboard.flexfields

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.apiclient.request.AlreVikValidateRequest
import app.common.AppUtils
import app.common.DialogManager
import app.datepicker.FormFieldBuilder
import app.alrevik.AlreVikState
import com.evvato.amxremit.ActivityNavigator
import com.evvato.amxremit.AppController
import com.evvato.amxremit.AppSessionPrefs
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import com.evvato.amxremit.apiclient.ApiClient
import com.evvato.amxremit.apiclient.ApiError
import com.evvato.amxremit.apiclient.ResponseData
import com.evvato.amxremit.widgets.CustomButton
import com.github.clans.fab.FloatingActionButton
import com.github.clans.fab.FloatingActionMenu
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class FlexAlreVikActivity : BaseActivity() {
    /**
     * The layout returned by the form builder. The same instance is added to the screen and later
     * handed back to the builder to validate and read values, so it must not be replaced.
     */
    private var formContainer: LinearLayout? = null

    /**
     * The cart object taken from AlreVikState when the screen opens. On submit it receives the
     * exception, additionalFields and flexFields keys. If it is null, those puts are skipped.
     */
    private var cartJson: JSONObject? = null

    private var cartAdapter: FormFieldBuilder? = null

    private lateinit var callUsFab: FloatingActionButton
    private lateinit var whatsAppFab: FloatingActionButton
    private lateinit var helpFab: com.google.android.material.floatingactionbutton.FloatingActionButton

    private lateinit var dashboardLayout: LinearLayout
    private lateinit var exchangeRateLayout: LinearLayout
    private lateinit var transactionLayout: LinearLayout

    private lateinit var submitButton: CustomButton

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_flex_repeat_cart)
        exchangeRateLayout = findViewById(R.id.exchangeRateLL)
        dashboardLayout = findViewById(R.id.dashboadLL)
        transactionLayout = findViewById(R.id.transactionLL)

        callUsFab = findViewById(R.id.callUsFab)
        whatsAppFab = findViewById(R.id.whatAppFab)
        helpFab = findViewById(R.id.helpFloating)

        submitButton = findViewById(R.id.submitButton)

        // The help icon has a separate drawable for the Arabic layout.
        if (AppController.arabicSelected) {
            helpFab.setImageResource(R.drawable.ic_help_png_selected_ar)
        } else {
            helpFab.setImageResource(R.drawable.ic_help_png_selected)
        }

        // Each bottom-bar tab opens another screen through ActivityNavigator. The exchange-rate
        // tab also passes a bundle with one string entry.
        exchangeRateLayout.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("PB", "EX")
            ActivityNavigator.openExchangeRate(this@FlexAlreVikActivity, bundle)
        }

        dashboardLayout.setOnClickListener {
            ActivityNavigator.openDashboard(this@FlexAlreVikActivity)
        }

        transactionLayout.setOnClickListener {
            ActivityNavigator.openTransactions(this@FlexAlreVikActivity)
        }

        submitButton.text = resources.getString(R.string.btn_submit)

        // The call starts only when CALL_PHONE is already granted and a helpline number is stored.
        // If the permission is missing, hasCallPermission asks for it and this tap does nothing,
        // so the user must tap again after granting.
        callUsFab.setOnClickListener {
            if (hasCallPermission()) {
                if (AppSessionPrefs.initialize(this).helplineNumber != null) {
                    callNumber(AppSessionPrefs.initialize(this).helplineNumber)
                }
            }
        }

        whatsAppFab.setOnClickListener {
            openWhatsApp()  // Call the function to open WhatsApp
        }


        // The saved items decide which fields are built. The resulting root layout is kept so that
        // submit can validate it and read it back.
        cartJson = AlreVikState.getInstance().getCouponJson()
        val savedItems = AlreVikState.getInstance().getSavedItems()
        cartAdapter = FormFieldBuilder(this, savedItems, false,null, false)
        formContainer = cartAdapter!!.buildLayout()

        val rootLayout = findViewById<ViewGroup>(R.id.rootLayout)
        rootLayout.addView(
            formContainer,
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )

        showActionBar(findViewById<Toolbar>(R.id.toolbar)!!,
            getString(R.string.bene_additional_details), true, false)
        // Nothing happens if the builder or the layout was never created. validateForm returns an
        // error message or null, and only null lets the submit continue.
        submitButton.setOnClickListener(View.OnClickListener {
            val adapter = cartAdapter
            val container = formContainer
            if (adapter == null || container == null) {
                return@OnClickListener
            }
            val errorMessage = adapter.validateForm(container)
            if (errorMessage != null) {
                AppUtils.showAlertSnackbar(this@FlexAlreVikActivity, errorMessage)
                return@OnClickListener
            }
            val userTypedValues = JSONObject()
            try {
                // Any earlier exception on the cart is cleared by storing JSON null, not by
                // removing the key.
                cartJson?.put("exception", JSONObject.NULL)
                // populateJson fills userTypedValues from the form and returns an object. Only the
                // sections that object contains are copied, so a form without flex fields leaves
                // the cart's existing flexFields unchanged.
                if (adapter.populateJson(container, userTypedValues).has("additionalFields")) {
                    cartJson?.put(
                        "additionalFields",
                        adapter.populateJson(container, userTypedValues)
                            .getJSONObject("additionalFields")
                    )
                }
                if (adapter.populateJson(container, userTypedValues).has("flexFields")) {
                    cartJson?.put(
                        "flexFields",
                        adapter.populateJson(container, userTypedValues)
                            .getJSONObject("flexFields")
                    )
                }
                // The validate request takes an array, so the single cart is sent as a one-element
                // array, [cart].
                val Array = JSONArray()
                Array.put(cartJson)
                submitCart(Array)
            } catch (_: JSONException) {
            }
            Log.d("kkkkkkk", "dynamicFieldGenerator")
        })
        // The floating menu and the overlay are toggled together. Opening the menu shows the
        // overlay, and closing it by the button or by tapping the overlay hides it again.
        val menuYellow = findViewById<FloatingActionMenu>(R.id.menu_yellow)
        menuYellow.setOnMenuButtonClickListener(View.OnClickListener {
            if (findViewById<FloatingActionMenu>(R.id.menu_yellow).isOpened) {
                findViewById<FloatingActionMenu>(R.id.menu_yellow).close(true)
                findViewById<RelativeLayout>(R.id.menu_overlay).visibility = View.GONE
                return@OnClickListener
            }

            findViewById<FloatingActionMenu>(R.id.menu_yellow).open(true)
            findViewById<RelativeLayout>(R.id.menu_overlay).visibility = View.VISIBLE
        })


        findViewById<RelativeLayout>(R.id.menu_overlay).setOnClickListener {
            findViewById<FloatingActionMenu>(R.id.menu_yellow).close(true)
            findViewById<RelativeLayout>(R.id.menu_overlay).visibility = View.GONE
        }

    }

    /**
     * Builds a wa.me link from the support-number resource with a fixed greeting as the text
     * parameter. It then hands the link to whichever app handles ACTION_VIEW.
     */
    private fun openWhatsApp() {
        val whatsappNumber = resources.getString(R.string.whatsapp_support_number)
        val whatsappMessage = "Hi Remittance"

        val url = "https://wa.me/$whatsappNumber?text=$whatsappMessage"
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(url)
        }
        startActivity(intent)
    }

    /**
     * The loader shown here is passed to the callback, which dismisses it on both error and
     * response.
     */
    private fun submitCart(cartPayload: JSONArray) {
        val loader = DialogManager(this)
        loader.showLoaderDialog(resources.getString(R.string.label_loading))
        AlreVikValidateRequest(cartPayload).validate(CartApiCallback(loader, this@FlexAlreVikActivity))
    }

    /**
     * Returns whether CALL_PHONE is granted. When it is not, this starts the system permission
     * request and returns false at once, without waiting for the user's answer.
     */
    fun hasCallPermission(): Boolean {
        return if (checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CALL_PHONE), 1)
            false
        } else {
            true
        }
    }

    /**
     * When the stored value holds several numbers separated by a slash, only the part before the
     * first slash is dialled, so "111/222" dials 111. The argument must not be null.
     */
    fun callNumber(phoneNumber: String?) {
        var phoneNumber = phoneNumber
        phoneNumber = if (phoneNumber!!.contains("/")) {
            phoneNumber.split("/")[0]
        } else {
            phoneNumber
        }

        val callIntent = Intent(Intent.ACTION_CALL)
        callIntent.data = Uri.parse("tel:$phoneNumber")

        // The permission is checked again because this public method can be reached without
        // hasCallPermission. Without CALL_PHONE it returns silently and nothing is dialled.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CALL_PHONE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        startActivity(callIntent)
    }

    /**
     * Receives the validation result. It keeps the activity so it can store the result and finish
     * the screen.
     */
    class CartApiCallback internal constructor(
        private val dialogManager: DialogManager,
        private val activity: FlexAlreVikActivity
    ) : ApiClient.ResponseListener<JSONObject, ApiError> {
        /**
         * On an API error the loader closes and nothing else is shown, leaving the user on the
         * form.
         */
        override fun onError(apiError: ApiError?) {
            dialogManager.dismissDialogSafely()
        }

        override fun onResponse(response: JSONObject?, apiStatus: ResponseData) {
            dialogManager.dismissDialogSafely()
            // Success is decided by the status name, compared without regard to case. The first
            // entry of responseLst becomes the new cart in AlreVikState, and the state is enabled
            // before the screen closes.
            if (apiStatus.name != null && apiStatus.name.equals("SUCCESS", ignoreCase = true)) {
                val responseLst = response?.getJSONArray("responseLst")
                AlreVikState.getInstance().setCouponJson(responseLst?.getJSONObject(0))
                AlreVikState.getInstance().setEnabled(true)
                activity.finish()
            } else if (apiStatus.getmMessage() != null) {
                AppUtils.showAlertSnackbar(activity, apiStatus.getmMessage())
            } else {
                AppUtils.showAlertSnackbar(
                    activity,
                    activity.resources.getString(R.string.error_general)
                )
            }
        }
    }
}
