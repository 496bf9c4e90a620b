/*
 * Shows the extra fields a transfer still needs, next to the chosen rate and its fee breakdown,
 * and submits them. onCreate reads the transfer details from the launching Intent and draws the
 * summary through showExchangeRate, which also starts the offer countdown. It then builds the form
 * from a passed field list, or fetches one with requestFlexFields. The submit button validates the
 * form, builds a JSON body from the stored transfer fields and the matching pricing offer, and
 * passes it to submitDynamicFields. That method sends the user on to payment, back to the amount
 * screen, to login, or into a new copy of this screen when the server asks for still more fields.
 */
package com.evvato.amxremit.dashboard.flexfields

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar
import com.evvato.amxremit.ActivityNavigator
import com.evvato.amxremit.AppController
import com.evvato.amxremit.AppSessionPrefs
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import com.evvato.amxremit.apiclient.ApiClient
import com.evvato.amxremit.apiclient.ApiError
import com.evvato.amxremit.apiclient.AuthStatus
import com.evvato.amxremit.apiclient.ErrorType
import com.evvato.amxremit.apiclient.ResponseData
import com.evvato.amxremit.interfaces.FlashbarButtonClickListener
import com.evvato.amxremit.model.DynamicPricingModel
import com.evvato.amxremit.model.MetaModel
import com.evvato.amxremit.model.bpi.BPIPackageModel
import com.evvato.amxremit.widgets.CustomButton
import com.evvato.amxremit.widgets.CustomImageView
import com.evvato.amxremit.widgets.CustomTextView
import com.github.clans.fab.FloatingActionButton
import com.github.clans.fab.FloatingActionMenu
import com.google.gson.Gson
import app.datepicker.FormFieldBuilder as DynamicFieldGenerator
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.Locale
import app.remittance.request.FlexFieldRequest as FlexFieldsRequest
import org.json.JSONArray
import org.json.JSONObject
import app.common.AppUtils
import app.common.DialogManager as DialogHelper
import ui.dialogs.VpnBottomSheet as VPNBottomSheetDialog
import com.evvato.amxremit.apiclient.ApiRequestBase

/**
 * All transfer state sits in nullable m-prefixed fields that onCreate fills once from the extras.
 * The getters at the end return those same fields, and the relaunch code reads them to forward the
 * state. Several fields are later unwrapped with !!, so the launching screen must supply them: the
 * bank-rule id, beneId, sourceofIncomeId, srlId, isDom, isLoyaltyChecked and both bene-deduct
 * flags.
 */
class FlexActivity : BaseActivity() {
    
    /**
     * Held as text but sent through toInt() in the submit body, so it must be numeric. It also
     * goes unchanged into the relaunch extras.
     */
    private var mAdditionalBankRuleFiledId: String? = null
    private var mCouponCode: String? = null
    /**
     * Number of rate buckets on offer. It starts at 0 so it is non-null when the extra is missing.
     * Only a value above 1 changes anything, in showExchangeRate's badge logic.
     */
    private var totalRateBucket: Int? = 0
    /**
     * Sent as availLoyalityPoints, and forwarded to the amount screen when the rate changes;
     * requestFlexFields and that path unwrap it with !!.
     */
    private var mLoyaltyChecked: Boolean? = null
    /**
     * Parsed from the flexFields extra. It stays null when the extra is missing or holds the text
     * null, and it goes out as the flexFields key of both requests.
     */
    private var flexFields: JSONObject? = null
    /**
     * Pricing offers grouped by bucket. Each element is an object keyed by a bucket name,
     * BENE_DEDUCT or NO_BENE_DEDUCT, that holds an array of offers, each with a uuid. The submit
     * handler searches it for the offer behind the chosen rate.
     */
    private var mDynamicPricingModelJsonArray: JSONArray? = null
    /**
     * Whether the chosen rate is a beneficiary-deduct one. It picks the label wording in
     * showExchangeRate and the info text shown when the bene row is tapped.
     */
    private var mBeneDeductSelected: Boolean? = null
    /**
     * Decides whether the bene/no-bene row is shown at all; showExchangeRate unwraps it with !!.
     */
    private var mBeneDeductBucketAvailable: Boolean? = null
    /**
     * True when the amount was entered in domestic currency. The body then carries localAmount
     * instead of foreignAmount.
     */
    private var mDom: Boolean? = null
    private var mBeneId: String? = null
    /**
     * Amount texts entered earlier. Exactly one of the two goes into the body, chosen by mDom, and
     * domesticCurrency is also sent back as domAmount when the rate changes.
     */
    private var mForeignCurrency: String? = null
    private var mDomesticCurrency: String? = null
    /**
     * Must be numeric text; sent as sourceOfFund through toInt().
     */
    private var mSourceOfIncomeId: String? = null
    /**
     * Must be numeric text; sent as srlId through toInt().
     */
    private var mSrlId: String? = null
    /**
     * Currency labels put before the amounts in the summary. When a label is null, its rows keep
     * whatever text the layout gives them.
     */
    private var mDomesticCurrencyName: String? = null
    private var mForeignCurrencyName: String? = null
    /**
     * The rate the user picked on the previous screen. Its exRateBreakup, uuid, uuidBucketType and
     * isFcBonusApplied feed both the summary and the submit body.
     */
    private var mExchangeRateResponse: DynamicPricingModel? = null
    /**
     * Only its packageCode is sent. The whole object is forwarded as a Parcelable when the screen
     * relaunches itself.
     */
    private var servicePackage: BPIPackageModel? = null
    /**
     * JSON text of an earlier round's request body, present only after a relaunch. Its
     * additionalFields object is copied into the next body.
     */
    private var additionalResponse: String? = null
    /**
     * Text of the flexFields object taken from the flexFieldResponse extra, handed to the request
     * built in submitDynamicFields.
     */
    private var flexFieldsJson: String? = null
    private var beneNoBeneLabel: CustomTextView? = null
    private var durationTextView: CustomTextView? = null
    private var mTimerLayout: LinearLayout? = null
    private var exchangeRateLayout: LinearLayout? = null
    private var dashboardLayout: LinearLayout? = null
    private var transactionLayout: LinearLayout? = null
    private var callUsFab: FloatingActionButton? = null
    private var whatsAppFab: FloatingActionButton? = null
    private var helpFab: com.google.android.material.floatingactionbutton.FloatingActionButton? = null
    private var beneNoBeneLayout: LinearLayout? = null
    private var mTimerTextView: CustomTextView? = null
    private var mProgressBar: RoundCornerProgressBar? = null
    private var mRateExpMsgTextView: CustomTextView? = null
    private var submitButton: CustomButton? = null
    private var fastRateImageView: CustomImageView? = null
    private var bestRateImageView: CustomImageView? = null
    /**
     * The form builder and the layout it produced, always set as a pair. The submit handler does
     * nothing until both exist.
     */
    private var mDynamicFieldGenerator: DynamicFieldGenerator? = null
    private var mGeneratedLayout: LinearLayout? = null
    /**
     * 0 means no order. Only a non-zero id is added to the body.
     */
    private var placeOrderId = 0
    /**
     * The field list that requestFlexFields fetched. The meta-extra path in onCreate builds its
     * form without storing the list here.
     */
    private var mMetaList = ArrayList<MetaModel>()
    /**
     * Summary rows filled by showExchangeRate: pay amount, fee, net pay, rate and received amount.
     */
    private var payAmountTextView: CustomTextView? = null
    private var feesTextView: CustomTextView? = null
    private var netPayAmountTextView: CustomTextView? = null
    private var rateTextView: CustomTextView? = null
    private var netReceiveAmountTextView: CustomTextView? = null
    /**
     * Bottom sheet shown in place of a submit while a VPN connection is detected.
     */
    private var vpnDialog: VPNBottomSheetDialog? = null
    
    /**
     * Binds the views, wires navigation and help, reads the extras in an order that
     * showExchangeRate depends on, builds or fetches the form, and sets up the submit handler.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_flex)
        vpnDialog = VPNBottomSheetDialog(this)
        
        fastRateImageView = findViewById(R.id.fastRateIV)
        bestRateImageView = findViewById(R.id.bestRateIV)
        payAmountTextView = findViewById(R.id.text_view_pay_amount)
        feesTextView = findViewById(R.id.text_view_fees)
        netPayAmountTextView = findViewById(R.id.text_view_net_pay_amount)
        rateTextView = findViewById(R.id.text_view_rate)
        netReceiveAmountTextView = findViewById(R.id.text_view_net_receive_amount)
        beneNoBeneLabel = findViewById(R.id.beneNoBeneLabel)
        durationTextView = findViewById(R.id.durationTV)
        mTimerLayout = findViewById(R.id.timerLayout)
        exchangeRateLayout = findViewById(R.id.exchangeRateLL)
        dashboardLayout = findViewById(R.id.dashboadLL)
        transactionLayout = findViewById(R.id.transactionLL)
        callUsFab = findViewById(R.id.callUsFab)
        whatsAppFab = findViewById(R.id.whatAppFab)
        helpFab = findViewById(R.id.helpFloating)
        beneNoBeneLayout = findViewById(R.id.beneNoBeneLayout)
        mTimerTextView = findViewById(R.id.timerTV)
        mProgressBar = findViewById(R.id.progressBar)
        mRateExpMsgTextView = findViewById(R.id.rateExpMsgTV)
        submitButton = findViewById(R.id.submitButton)

        // The countdown row stays hidden unless startOfferTimer runs. That happens only for rates
        // that carry a serviceProviderDto.
        mTimerLayout!!.visibility = View.GONE
        // Picks the mirrored help icon when the app runs in Arabic.
        if (AppController.arabicSelected) {
            helpFab!!.setImageResource(R.drawable.ic_help_png_selected_ar)
        } else {
            helpFab!!.setImageResource(R.drawable.ic_help_png_selected)
        }

        // Opens the exchange-rate screen, marking the request with PB set to EX in its bundle.
        exchangeRateLayout!!.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("PB", "EX")
            ActivityNavigator.openExchangeRate(this, bundle)
        }
        // The dashboard and transactions tabs navigate away without closing this screen.
        dashboardLayout!!.setOnClickListener { ActivityNavigator.openDashboard(this) }
        transactionLayout!!.setOnClickListener { ActivityNavigator.openTransactions(this) }
        // checkCallPermission asks for CALL_PHONE when it is missing and returns false. So the
        // first tap only raises the prompt, and the call needs another tap after the permission is
        // granted. A null helpline number makes the tap do nothing.
        callUsFab!!.setOnClickListener {
            if (checkCallPermission()) if (AppSessionPrefs.initialize(this).helplineNumber != null) callNumber(
                AppSessionPrefs.initialize(this).helplineNumber
            )
        }
        // Opens the support chat through openWhatsApp.
        whatsAppFab!!.setOnClickListener { openWhatsApp() }
        // A tap explains the chosen bucket: bene_msg for a beneficiary-deduct rate, no_bene_msg
        // otherwise. The flag is unwrapped with !!, so a tap requires the isBeneDeductSelected
        // extra.
        beneNoBeneLayout!!.setOnClickListener {
            if (isBeneDeductSelected!!) {
                // One OK button and no second button. Both callbacks are empty, so the sheet
                // simply closes.
                AppUtils.showFlashBottomSheet(
                    this,
                    resources.getString(R.string.label_info),
                    resources.getString(R.string.bene_msg),
                    resources.getString(R.string.btn_ok),
                    null,
                    object : FlashbarButtonClickListener {
                        override fun onPositiveBtnClicked() {

                        }

                        override fun onNegativeBtnClicked() {
                        }
                    })
            }else{
                AppUtils.showFlashBottomSheet(
                    this,
                    resources.getString(R.string.label_info),
                    resources.getString(R.string.no_bene_msg),
                    resources.getString(R.string.btn_ok),
                    null,
                    object : FlashbarButtonClickListener {
                        override fun onPositiveBtnClicked() {

                        }

                        override fun onNegativeBtnClicked() {
                        }
                    })
            }

        }
        // The keys below are read in a set order. showExchangeRate, called as soon as
        // exchangeRateResponse is read, uses the currency names, totalRateBucket and both
        // bene-deduct flags, so those keys must be read first. Moving the exchange-rate read
        // earlier would draw the summary with null labels or fail on the flags.
        if (intent.extras != null) {
            intent.extras!!.containsKey("")
            if (intent.extras!!.containsKey("additionalBankRuleFiledId")) mAdditionalBankRuleFiledId =
                intent.extras!!.getString("additionalBankRuleFiledId")
            if (intent.extras!!.containsKey("couponCode")) mCouponCode =
                intent.extras!!.getString("couponCode")
            if (intent.extras!!.containsKey("totalRateBucket")) totalRateBucket =
                intent.extras!!.getInt("totalRateBucket")
            if (intent.extras!!.containsKey("isLoyaltyChecked")) mLoyaltyChecked =
                intent.extras!!.getBoolean("isLoyaltyChecked")
            // The literal text null counts as absent and leaves flexFields null. Any other text
            // must be a valid JSON object, or the JSONObject constructor throws.
            if (intent.extras!!.containsKey("flexFields")) if (!intent.extras!!.getString("flexFields")
                    .equals("null")
            ) flexFields = JSONObject(intent.extras!!.getString("flexFields"))
            // The relaunch code sends this key as toString() of a nullable array. In Kotlin that
            // gives the text null when no array is held, and this check turns it back into an
            // absent array.
            if (intent.extras!!.containsKey("dynamicPricingModelJsonArray")) if (!intent.extras!!.getString("dynamicPricingModelJsonArray")
                    .equals("null")
            ) mDynamicPricingModelJsonArray = JSONArray(intent.extras!!.getString("dynamicPricingModelJsonArray"))
            if (intent.extras!!.containsKey("isBeneDeductSelected")) mBeneDeductSelected =
                intent.extras!!.getBoolean("isBeneDeductSelected")
            if (intent.extras!!.containsKey("isBeneDeductBucketAvailable")) mBeneDeductBucketAvailable =
                intent.extras!!.getBoolean("isBeneDeductBucketAvailable")
            if (intent.extras!!.containsKey("isDom")) mDom = intent.extras!!.getBoolean("isDom")
            if (intent.extras!!.containsKey("beneId")) mBeneId = intent.extras!!.getString("beneId")
            if (intent.extras!!.containsKey("foreignCurrency")) mForeignCurrency =
                intent.extras!!.getString("foreignCurrency")
            if (intent.extras!!.containsKey("domesticCurrency")) mDomesticCurrency =
                intent.extras!!.getString("domesticCurrency")
            if (intent.extras!!.containsKey("sourceofIncomeId")) mSourceOfIncomeId =
                intent.extras!!.getString("sourceofIncomeId")
            if (intent.extras!!.containsKey("srlId")) mSrlId = intent.extras!!.getString("srlId")
            if (intent.extras!!.containsKey("domesticCurrencyName")) mDomesticCurrencyName =
                intent.extras!!.getString("domesticCurrencyName")
            if (intent.extras!!.containsKey("foreignCurrencyName")) mForeignCurrencyName =
                intent.extras!!.getString("foreignCurrencyName")
            // Forwarded on relaunch; it is needed only for its packageCode in the body.
            if (intent.extras!!.containsKey("servicePackage")) servicePackage =
                intent.extras!!.getParcelable("servicePackage") as BPIPackageModel?
            if (intent.extras!!.containsKey("exchangeRateResponse")) {
                // The cast is non-null, so a present key must hold a DynamicPricingModel. The
                // summary is drawn immediately.
                mExchangeRateResponse = intent.extras!!.getParcelable("exchangeRateResponse") as DynamicPricingModel
                showExchangeRate(mExchangeRateResponse!!)
            }
            // Present only when this screen launched itself; it holds the previous request body as
            // text.
            if (intent.extras!!.containsKey("additionalResponse")) additionalResponse =
                intent.extras!!.getString("additionalResponse")
            // Only the flexFields object inside this body is kept, as text. On a relaunch this
            // body is the previous request. org.json's put removes a key whose value is null, so
            // if flexFields was null then the key is missing, isNull is true, and flexFieldsJson
            // stays null.
            if (intent.extras!!.containsKey("flexFieldResponse")) {
                val flexFieldResponse = intent.extras!!.getString("flexFieldResponse")
                val flexJsonObject = JSONObject(flexFieldResponse)
                if (!flexJsonObject.isNull("flexFields")) {
                    if (flexJsonObject.getJSONObject("flexFields") != null) {
                        flexFieldsJson = flexJsonObject.getJSONObject("flexFields").toString()
                    }
                }
            }
            // Read as an Int; 0, also the default, means none.
            if (intent.extras!!.containsKey("placeOrderId")) placeOrderId =
                intent.extras!!.getInt("placeOrderId")

            // A meta key whose list reads back as null means no fields came with the Intent, so
            // they are fetched from the server. Otherwise the passed list builds the form at once,
            // filling rootLayout in both directions.
            if (intent.extras!!.containsKey("meta")) {

                if (intent.extras!!.getParcelableArrayList<MetaModel>("meta") == null) {
                    requestFlexFields()
                } else {
                    val metaList =
                        intent.extras!!.getParcelableArrayList<MetaModel>("meta")
                    // Same builder options as in requestFlexFields: false, null, false. Only the
                    // source of the list differs.
                    dynamicFieldGenerator = DynamicFieldGenerator(this, metaList, false, null, false)
                    generatedLayout = dynamicFieldGenerator!!.buildLayout()
                    val bottomLayout = findViewById<LinearLayout>(R.id.rootLayout)
                    val params = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                    )
                    bottomLayout.addView(generatedLayout, params)
                }
            }
        }

        val topToolbar = findViewById<Toolbar>(R.id.toolbar)!!
        // Toolbar titled with the bene additional-details string, with a back arrow.
        showActionBar(topToolbar, getString(R.string.bene_additional_details), true, false)

        // Submit runs in this order: VPN check, form validation, body assembly, then
        // submitDynamicFields. The form's own values are merged in later by populateJson, not
        // here.
        submitButton!!.setOnClickListener {
            // While AppUtils reports a VPN connection, only the VPN sheet opens and no request is
            // sent.
            if (AppUtils.isVpnConnected(this) && !"kuwait".contains("oman") && !"kuwait".contains("oman_qemos")
            ) {
                vpnDialog?.show(supportFragmentManager, "VPNBottomSheetDialog")
            } else {
                // Nothing happens until the form exists. It needs either the meta extra or a
                // finished requestFlexFields reply.
                if (dynamicFieldGenerator != null) {
                    if (generatedLayout != null) {
                        val mPostParams: JSONObject
                        // validateForm returns the message to show, or null when the form passes.
                        // Only a null result lets the body be built.
                        val text =
                            dynamicFieldGenerator!!.validateForm(generatedLayout)
                        if (text != null) {
                            AppUtils.showAlertSnackbar(this, text)
                        } else {
                            mPostParams = JSONObject()
                            val gson = Gson()
                            val feeCalculateResponse: String
                            val feeCalculateJsonObject: JSONObject

                            // The bank-rule id and beneId must be present and numeric text, since
                            // both go through toInt().
                            mPostParams.put("additionalBankRuleFiledId", mAdditionalBankRuleFiledId!!.toInt())
                            mPostParams.put("availLoyalityPoints", mLoyaltyChecked)
                            mPostParams.put("beneId", mBeneId!!.toInt())
                            // Exactly one amount is sent. For example, mDom true with
                            // domesticCurrency 100.000 gives localAmount 100.000 and no
                            // foreignAmount key.
                            if (mDom!!) mPostParams.put("localAmount", mDomesticCurrency)
                            else mPostParams.put("foreignAmount", mForeignCurrency)

                            // sourceOfFund and srlId follow the same rule: present and numeric
                            // text.
                            mPostParams.put("sourceOfFund", mSourceOfIncomeId!!.toInt())
                            mPostParams.put("srlId", mSrlId!!.toInt())
                            // Always sent as an empty string from this screen.
                            mPostParams.put("purposeOfTrnxId", "")
                            // A null flexFields removes the key instead of storing a JSON null, so
                            // the body then has no flexFields entry.
                            mPostParams.put("flexFields", flexFields)
                            // Only the package code is sent; a package without a code adds
                            // nothing.
                            if (servicePackage != null) {
                                if (servicePackage!!.packageCode != null) {
                                    mPostParams.put("servicePackage", servicePackage!!.packageCode)
                                }
                            }
                            if (placeOrderId != 0) mPostParams.put("placeOrderId", placeOrderId)
                            // Only set after a relaunch. The earlier body's additionalFields
                            // object is carried into this body; a body without that key adds
                            // nothing.
                            if (additionalResponse != null) {
                                val additionalsJsonObject = JSONObject(additionalResponse)
                                if (additionalsJsonObject.has("additionalFields")) mPostParams.put(
                                    "additionalFields",
                                    additionalsJsonObject.getJSONObject("additionalFields")
                                )
                            }
                            // Gson turns the model into JSON text and org.json parses it back. Its
                            // exRateBreakup can then be put into the body as a JSONObject with
                            // Gson's field names. The serialized model must contain exRateBreakup,
                            // or getJSONObject throws.
                            if (mExchangeRateResponse != null) {
                                feeCalculateResponse = gson.toJson(mExchangeRateResponse)
                                if (!TextUtils.isEmpty(feeCalculateResponse)) {
                                    feeCalculateJsonObject = JSONObject(feeCalculateResponse)
                                    mPostParams.put(
                                        "exRateBreakup",
                                        feeCalculateJsonObject.getJSONObject("exRateBreakup")
                                    )
                                }
                            }
                            // Attaches the offer behind the chosen rate. The bucket type picks
                            // which key to look for, and only with a pricing array present. Among
                            // the array's elements that hold that key, the last one's array is
                            // used. A bucket type that is neither NO_BENE_DEDUCT nor BENE_DEDUCT
                            // adds no breakdown.
                            if (mDynamicPricingModelJsonArray != null) if (mExchangeRateResponse!!.uuidBucketType.equals(
                                    "NO_BENE_DEDUCT",
                                    ignoreCase = true
                                )
                            ) {
                                var offerJsonArray: JSONArray? = null
                                // Every element is scanned, not just up to the first hit, so a
                                // later element with the same key replaces an earlier one. The
                                // array must contain the key, since the next loop unwraps the
                                // result with !!.
                                for (j in 0 until mDynamicPricingModelJsonArray!!.length()) {
                                    if (mDynamicPricingModelJsonArray!!.getJSONObject(j) != null) {
                                        if (mDynamicPricingModelJsonArray!!.getJSONObject(j)
                                                .has("NO_BENE_DEDUCT")
                                        ) {
                                            offerJsonArray = mDynamicPricingModelJsonArray!!.getJSONObject(j)
                                                .getJSONArray("NO_BENE_DEDUCT")
                                        }
                                    }
                                }
                                // Each offer whose uuid equals the rate's uuid, ignoring case, is
                                // tagged and set as dynamicRroutingPricingBreakup, so the last
                                // match wins. Example: uuid ab12 with a bucket [{uuid: AB12}]
                                // sends that offer plus isFcBonusApplied.
                                for (k in 0 until offerJsonArray!!.length()) {
                                    if (mExchangeRateResponse!!.uuid.equals(
                                            offerJsonArray.getJSONObject(k)
                                                .getString("uuid"),
                                            ignoreCase = true
                                        )
                                    ) {
                                        // getJSONObject returns the object stored in the array.
                                        // The put below therefore also changes
                                        // mDynamicPricingModelJsonArray, and a later relaunch
                                        // forwards the offer with isFcBonusApplied already set.
                                        val feeAcuralObject = offerJsonArray.getJSONObject(k)
                                        feeAcuralObject.put(
                                            "isFcBonusApplied",
                                            mExchangeRateResponse!!.isFcBonusApplied
                                        )
                                        mPostParams.put(
                                            "dynamicRroutingPricingBreakup",
                                            feeAcuralObject
                                        )
                                    }
                                }
                            } else if (mExchangeRateResponse!!.uuidBucketType.equals(
                                    "BENE_DEDUCT",
                                    ignoreCase = true
                                )
                            ) {
                                // Last element holding BENE_DEDUCT wins, as in the other bucket;
                                // the key must exist for the !! below.
                                var feeAcuralJsonArray: JSONArray? = null
                                for (j in 0 until mDynamicPricingModelJsonArray!!.length()) {
                                    if (mDynamicPricingModelJsonArray!!.getJSONObject(j) != null) {
                                        if (mDynamicPricingModelJsonArray!!.getJSONObject(j)
                                                .has("BENE_DEDUCT")
                                        ) {
                                            feeAcuralJsonArray = mDynamicPricingModelJsonArray!!.getJSONObject(j)
                                                .getJSONArray("BENE_DEDUCT")
                                        }
                                    }
                                }
                                for (k in 0 until feeAcuralJsonArray!!.length()) {
                                    if (mExchangeRateResponse!!.uuid.equals(
                                            feeAcuralJsonArray.getJSONObject(k)
                                                .getString("uuid"),
                                            ignoreCase = true
                                        )
                                    ) {
                                        // Tagged in place inside the held array, just like the
                                        // no-bene offer.
                                        val feeAcuralObject = feeAcuralJsonArray.getJSONObject(k)
                                        feeAcuralObject.put(
                                            "isFcBonusApplied",
                                            mExchangeRateResponse!!.isFcBonusApplied
                                        )
                                        mPostParams.put(
                                            "dynamicRroutingPricingBreakup",
                                            feeAcuralObject
                                        )
                                    }
                                }
                            }
                            // Hands over the validated form and the assembled body; the reply
                            // handling lives in submitDynamicFields.
                            submitDynamicFields(
                                dynamicFieldGenerator!!,
                                generatedLayout!!,
                                mPostParams
                            )
                        }
                    }
                }
            }
        }
        // The menu button opens or closes the menu and shows or hides the dimming overlay with it.
        // Both start closed and hidden.
        val menuYellow = findViewById<FloatingActionMenu>(R.id.menu_yellow)
        menuYellow.setOnMenuButtonClickListener {
            if (findViewById<FloatingActionMenu>(R.id.menu_yellow).isOpened) {
                findViewById<FloatingActionMenu>(R.id.menu_yellow).close(true)
                findViewById<RelativeLayout>(R.id.menu_overlay).visibility = View.GONE
            } else {
                findViewById<FloatingActionMenu>(R.id.menu_yellow).open(true)
                findViewById<RelativeLayout>(R.id.menu_overlay).visibility = View.VISIBLE
            }
        }
        findViewById<FloatingActionMenu>(R.id.menu_yellow).close(true)
        findViewById<RelativeLayout>(R.id.menu_overlay).visibility = View.GONE
    }

    /**
     * Fetches the field list when the meta extra came without one. The request carries the stored
     * transfer details, flexFields, the pricing array and the coupon. isLoyaltyChecked, isDom and
     * the bank-rule id are unwrapped with !!. A reply marked ADDTIONAL_FLEX_FIELD_REQUIRED with
     * items becomes the form, as in onCreate; any other reply closes the loader and shows its
     * message.
     */
    private fun requestFlexFields() {
        val dialogHelper = DialogHelper(this)
        // The loader stays up until a reply branch dismisses it.
        dialogHelper.showLoading(getString(R.string.label_loading))
        FlexFieldsRequest(
            mAdditionalBankRuleFiledId!!,
            mLoyaltyChecked!!,
            mBeneId,
            mForeignCurrency,
            mDomesticCurrency,
            mSourceOfIncomeId,
            mSrlId,
            mExchangeRateResponse,
            0,
            mDom!!,
            servicePackage,
            flexFields,
            this@FlexActivity,
            mDynamicPricingModelJsonArray,
            mCouponCode,
            ""
        ).submit(dialogHelper, this, object : ApiClient.ResponseListener<JSONObject, ApiError> {
            override fun onError(error: ApiError?) {}
            override fun onResponse(response: JSONObject?, responseData: ResponseData?) {
                if (responseData != null) {
                    // The required-fields code may come in either detail or message, so both are
                    // compared.
                    if (responseData.detail.equals(ErrorType.ADDTIONAL_FLEX_FIELD_REQUIRED.name) || responseData.message.equals(ErrorType.ADDTIONAL_FLEX_FIELD_REQUIRED.name)) {
                        if (responseData.items != null) {
                            dialogHelper.dismiss()
                            val gson = Gson()
                            val metaJsonArray = responseData.items
                            val metaList = ArrayList<MetaModel>()

                            // An empty items array builds no form and leaves the loader as it is.
                            if (metaJsonArray != null && metaJsonArray.length() > 0) {
                                for (i in 0 until metaJsonArray.length()) {
                                    // Gson fills a MetaModel from each item's text. The item's
                                    // field.name and field.type go to the debug log.
                                    val model: MetaModel =
                                        gson.fromJson(metaJsonArray.getJSONObject(i).toString(),
                                            MetaModel::class.java)
                                    AppUtils.logDebug("TAG", model.field.name + "/" + model.field.type)

                                    val additionalValidations: JSONObject?
                                    if (metaJsonArray.getJSONObject(i) != null) {
                                        // An item without field.additionalValidations is kept
                                        // without extra validations (optJSONObject gives null).
                                        if (metaJsonArray.getJSONObject(i)
                                                .getJSONObject("field") != null
                                        ) {

                                            if (metaJsonArray.getJSONObject(i)
                                                    .getJSONObject("field")
                                                    .optJSONObject("additionalValidations") != null
                                            ) {
                                                additionalValidations = metaJsonArray.getJSONObject(
                                                    i
                                                ).getJSONObject("field")
                                                    .getJSONObject("additionalValidations")
                                                if (metaJsonArray.getJSONObject(i)
                                                        .getJSONObject("field")
                                                        .getString("label") != null) {
                                                    metaJsonArray.getJSONObject(i)
                                                        .getJSONObject("field")
                                                        .getString("name")
                                                }
                                                if (metaJsonArray.getJSONObject(i)
                                                        .getJSONObject("field") != null
                                                ) {
                                                    metaJsonArray.getJSONObject(i)
                                                        .getJSONObject("field")
                                                        .isNull("possibleValues")
                                                }
                                                // Every key of additionalValidations is copied into
                                                // a String map, with getString coercing values to
                                                // text. For example, {minLength: 3} becomes
                                                // minLength mapped to 3, and this map replaces the
                                                // model's own additionalValidations.
                                                if (additionalValidations != null) {
                                                    val jsonKeys =
                                                        additionalValidations.keys()
                                                    val map =
                                                        HashMap<String, String>()
                                                    while (jsonKeys.hasNext()) {
                                                        val key = jsonKeys.next()
                                                        val value =
                                                            additionalValidations.getString(key)
                                                        map[key] = value
                                                    }
                                                    model.field.additionalValidations =
                                                        map
                                                }
                                            }
                                        }
                                    }
                                    metaList!!.add(model)
                                }
                                // Stored in metaList before the form is built; this is the only
                                // place that sets it.
                                this@FlexActivity.metaList =
                                    metaList as ArrayList<MetaModel>
                                // The form is built and added to rootLayout only after the whole
                                // list is parsed, so one bad item stops the form from appearing.
                                dynamicFieldGenerator = DynamicFieldGenerator(
                                    this@FlexActivity,
                                    metaList,
                                    false,
                                    null,
                                    false
                                )
                                generatedLayout = dynamicFieldGenerator!!.buildLayout()
                                val bottomLayout =
                                    findViewById<LinearLayout>(R.id.rootLayout)
                                val params = LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.MATCH_PARENT
                                )
                                bottomLayout.addView(generatedLayout, params)
                            }
                        }
                    } else {
                        // Any reply without the required-fields code closes the loader and shows
                        // the reply's message, or the general error when there is none.
                        dialogHelper.dismiss()
                        if (responseData.message != null) {
                            AppUtils.showAlertSnackbar(this@FlexActivity, responseData.message)
                        } else {
                            AppUtils.showAlertSnackbar(
                                this@FlexActivity,
                                resources.getString(R.string.error_general)
                            )
                        }
                    }
                }
            }
        })
    }

    /**
     * Opens a WhatsApp chat with the support number from resources and a short greeting filled in,
     * through whatever app handles ACTION_VIEW.
     */
    private fun openWhatsApp() {
        val url =
            "https://wa.me/" + resources.getString(R.string.whatsapp_support_number) + "?text=Hi Remittance"
        val i = Intent(Intent.ACTION_VIEW)
        i.data = Uri.parse(url)
        startActivity(i)
    }

    /**
     * Returns true only if CALL_PHONE is already granted. Otherwise it starts the permission
     * request with code 1 and returns false straight away, without waiting for the answer.
     */
    fun checkCallPermission(): Boolean {
        if (checkSelfPermission(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            return true
        }
        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CALL_PHONE), 1)
        return false
    }

    /**
     * Dials only the part before the first slash: 111/222 dials 111. The argument must be
     * non-null. Without CALL_PHONE the method returns without doing anything, so it is safe to
     * call after a denied prompt.
     */
    fun callNumber(callNumber: String?) {
        var number = callNumber!!
        if (number.contains("/")) number = number.split("/")[0]
        val intent = Intent(Intent.ACTION_CALL)
        intent.data = Uri.parse("tel:$number")
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CALL_PHONE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        startActivity(intent)
    }

    /**
     * Merges the form into the body through populateJson, sends it with flexFieldsJson and the
     * coupon, and acts on the reply. Outer checks run in this order: blacklist codes, name
     * SUCCESS, required extra fields, rate changed, too many login attempts, OTP wait, any code
     * other than the OTP locks, then the OTP locks. An error callback only closes the loader.
     */
    fun submitDynamicFields(
        dynamicFieldGenerator: DynamicFieldGenerator,
        generatedLayout: LinearLayout,
        mPostParams: JSONObject
    ) {
        // The returned body, not mPostParams itself, is what gets sent and what a relaunch
        // forwards.
        val postParams = dynamicFieldGenerator.populateJson(generatedLayout, mPostParams)
        val request = FlexFieldsRequest(postParams, flexFieldsJson, this, mCouponCode, "")
        val dialogHelper = DialogHelper(this)
        dialogHelper.showLoading(getString(R.string.label_loading))
        request.submit(dialogHelper, this, object : ApiClient.ResponseListener<JSONObject, ApiError> {
            override fun onError(error: ApiError?) {
                dialogHelper.dismiss()
            }

            override fun onResponse(response: JSONObject?, responseData: ResponseData?) {
                // The loader is closed before any branch runs, so each branch only adds its own
                // dialog, message or navigation.
                dialogHelper.dismiss()
                if (responseData != null) {
                    // Either blacklist code, in message or detail, shows a one-button notice. The
                    // screen stays open and nothing else happens.
                    if (responseData.message.equals("BLACK_LISTED_CUSTOMER") || responseData.detail.equals("BLACK_LISTED_CUSTOMER") ||
                        responseData.message.equals("BLACK_LISTED_EXISTING_CIVIL_ID") || responseData.detail.equals("BLACK_LISTED_EXISTING_CIVIL_ID")
                    ) {
                        val blacklistDialog = DialogHelper(this@FlexActivity)
                        val blacklistMessage = getString(R.string.label_blacklisted)
                        blacklistDialog.showMessageDialog(
                            getString(R.string.success),
                            blacklistMessage,
                            getString(R.string.btn_ok),
                            object : View.OnClickListener {
                                override fun onClick(view: View) {
                                    blacklistDialog.dismiss()
                                }
                            })
                    } else if (responseData.name.equals("SUCCESS")) {
                        if (!TextUtils.isEmpty(responseData.url)) {
                            // A present, non-empty termsConditionsFlags array decides the route by
                            // its first entry, which must be a JSON string. MONEYFRAUD shows a
                            // page in the app language, WUFRAUD shows an English page, and any
                            // other value goes straight to payment.
                            if (response != null &&
                                response.has("termsConditionsFlags") &&
                                response.optJSONArray("termsConditionsFlags") != null &&
                                response.optJSONArray("termsConditionsFlags").length() > 0
                            ) {
                                var category: String? = ""
                                val termsConditionsFlags =
                                    response.getJSONArray("termsConditionsFlags")
                                if (termsConditionsFlags != null && termsConditionsFlags.length() > 0) {
                                    category = termsConditionsFlags[0] as String
                                }
                                if (category == "MONEYFRAUD") {
                                    // The page language follows the app setting: AR when Arabic is
                                    // selected, otherwise EN.
                                    val lang = if (AppController.arabicSelected) "AR" else "EN"
                                    val fraudDialog = DialogHelper(this@FlexActivity)
                                    val url =
                                        ApiRequestBase.SERVER_HOST_NAME + "/static/owa-content/md_reader.html?file=mgfraud&tnt=KWT&lang=$lang"
                                    // The payment gateway opens only from the dialog's close
                                    // callback, after the page has been dismissed.
                                    fraudDialog.showWebContentDialog(url) {
                                        fraudDialog.dismiss()
                                        val bundle = Bundle()
                                        bundle.putString("fromActivity", "REMITTANCE")
                                        ActivityNavigator.openPaymentGateway(this@FlexActivity, bundle)
                                    }
                                } else if (category == "WUFRAUD") {
                                    // Same flow as MONEYFRAUD, but the page is always in English.
                                    val fraudDialog = DialogHelper(this@FlexActivity)
                                    val url =
                                        ApiRequestBase.SERVER_HOST_NAME + "/static/owa-content/md_reader.html?file=wufraud&tnt=KWT&lang=EN"
                                    fraudDialog.showWebContentDialog(url) {
                                        fraudDialog.dismiss()
                                        val bundle = Bundle()
                                        bundle.putString("fromActivity", "REMITTANCE")
                                        ActivityNavigator.openPaymentGateway(this@FlexActivity, bundle)
                                    }
                                } else {
                                    // Unknown flag values skip any page.
                                    val bundle = Bundle()
                                    bundle.putString("fromActivity", "REMITTANCE")
                                    ActivityNavigator.openPaymentGateway(this@FlexActivity, bundle)
                                }
                            } else {
                                // Without flags, the first result's descriptionKey is checked.
                                // USER_AGREEMENT_REQUIRED shows the same English page as WUFRAUD
                                // before payment. Any other key, or a null results array, opens
                                // payment at once. When results is present, its first entry must
                                // have descriptionKey.
                                if (responseData.results != null) {
                                    if (responseData.results.getJSONObject(0).getString("descriptionKey") != null && responseData.results.getJSONObject(
                                            0
                                        ).getString("descriptionKey") == "USER_AGREEMENT_REQUIRED"
                                    ) {
                                        val agreementDialog = DialogHelper(this@FlexActivity)
                                        val url =
                                            ApiRequestBase.SERVER_HOST_NAME + "/static/owa-content/md_reader.html?file=wufraud&tnt=KWT&lang=EN"
                                        agreementDialog.showWebContentDialog(
                                            url
                                        ) {
                                            agreementDialog.dismiss()
                                            val bundle = Bundle()
                                            bundle.putString("fromActivity", "REMITTANCE")
                                            ActivityNavigator.openPaymentGateway(
                                                this@FlexActivity,
                                                bundle
                                            )
                                        }
                                    } else {
                                        val bundle = Bundle()
                                        bundle.putString("fromActivity", "REMITTANCE")
                                        ActivityNavigator.openPaymentGateway(
                                            this@FlexActivity,
                                            bundle
                                        )
                                    }
                                } else {
                                    val bundle = Bundle()
                                    bundle.putString("fromActivity", "REMITTANCE")
                                    ActivityNavigator.openPaymentGateway(
                                        this@FlexActivity,
                                        bundle
                                    )
                                }
                            }
                        } else if (responseData.name.equals("SEND_OTP_LIMIT_EXCEEDED") || responseData.name.equals("OTP_ATTEMPT_EXCEEDED")) {
                            val lockDialog = DialogHelper(this@FlexActivity)
                            val title = resources.getString(R.string.label_alert)
                            val lockMessage = String.format(
                                getString(R.string.account_lock_dialog_message),
                                AppSessionPrefs.initialize(this@FlexActivity).helplineNumber,
                                AppSessionPrefs.initialize(this@FlexActivity).alternateHelplineNumber
                            )
                            lockDialog.showContactDialog(
                                title,
                                lockMessage,
                                AppSessionPrefs.initialize(this@FlexActivity).helplineNumber,
                                View.OnClickListener {
                                    lockDialog.dismiss()
                                    ActivityNavigator.openLogin(this@FlexActivity)
                                },
                                true
                            )
                        } else if (responseData.name.equals("SEND_OTP_LIMIT_WAIT")) {
                            val waitSeconds = responseData.detail.split(":")[1]
                            AppUtils.showAlertSnackbar(this@FlexActivity, "Please try after $waitSeconds seconds")
                        } else if (responseData.name.equals("SUCCESS")) {
                            if (!TextUtils.isEmpty(responseData.url)) {
                                val bundle = Bundle()
                                bundle.putString("fromActivity", "REMITTANCE")
                                ActivityNavigator.openPaymentGateway(this@FlexActivity, bundle)
                            }
                        } else if (responseData.message.equals(ErrorType.EXCHANGE_RATE_CHANGED.name) || responseData.detail.equals(ErrorType.EXCHANGE_RATE_CHANGED.name)) {
                            val bundle = Bundle()
                            bundle.putInt("beneId", beneId!!.toInt())
                            bundle.putString("domAmount", domesticCurrency)
                            bundle.putBoolean("availLoyalityPoints", isLoyaltyChecked!!)
                            ActivityNavigator.openRemittanceAmount(this@FlexActivity, bundle)
                        } else if (responseData.detail.equals(ErrorType.ADDTIONAL_FLEX_FIELD_REQUIRED.name) || responseData.message.equals(ErrorType.ADDTIONAL_FLEX_FIELD_REQUIRED.name)) {
                            if (responseData.items != null) {
                                val gson = Gson()
                                val metaJsonArray = responseData.items
                                val metaList = ArrayList<MetaModel>()
                                if (metaJsonArray != null && metaJsonArray.length() > 0) {
                                    for (i in 0 until metaJsonArray.length()) {
                                        val model: MetaModel =
                                            gson.fromJson(metaJsonArray.getJSONObject(i).toString(),
                                                MetaModel::class.java)
                                        AppUtils.logDebug("TAG", model.field.name + "/" + model.field.type)
                                        if (metaJsonArray.getJSONObject(i) != null &&
                                            metaJsonArray.getJSONObject(i).getJSONObject("field") != null &&
                                            metaJsonArray.getJSONObject(i).getJSONObject("field")
                                                .optJSONObject("additionalValidations") != null
                                        ) {
                                            val additionalValidations: JSONObject? =
                                                metaJsonArray.getJSONObject(i).getJSONObject("field")
                                                    .getJSONObject("additionalValidations")
                                            if (additionalValidations != null) {
                                                val jsonKeys = additionalValidations.keys()
                                                val map = HashMap<String, String>()
                                                while (jsonKeys.hasNext()) {
                                                    val key = jsonKeys.next()
                                                    map[key] = additionalValidations.getString(key)
                                                }
                                                model.field.additionalValidations = map
                                            }
                                        }
                                        metaList.add(model)
                                    }
                                    AppUtils.logDebug("TAG", metaList.size.toString())
                                    // The screen reopens itself with the new field list and
                                    // finishes, so only one copy remains in the back stack. The
                                    // current request body is passed as both additionalResponse
                                    // and flexFieldResponse so the next round resubmits it.
                                    // flexFields is not passed on.
                                    val flexIntent = Intent(this@FlexActivity, FlexActivity::class.java)
                                    flexIntent.putExtra("servicePackage", servicePackage)
                                    flexIntent.putExtra("placeOrderId", placeOrderId)
                                    flexIntent.putExtra("totalRateBucket", totalRateBucket ?: 0)
                                    flexIntent.putExtra("meta", metaList)
                                    flexIntent.putExtra("additionalBankRuleFiledId", additionalBankRuleFiledId)
                                    flexIntent.putExtra("couponCode", couponCode)
                                    flexIntent.putExtra("isLoyaltyChecked", isLoyaltyChecked)
                                    flexIntent.putExtra("beneId", beneId)
                                    flexIntent.putExtra("foreignCurrency", foreignCurrency)
                                    flexIntent.putExtra("domesticCurrency", domesticCurrency)
                                    flexIntent.putExtra("sourceofIncomeId", sourceOfIncomeId)
                                    flexIntent.putExtra("srlId", srlId)
                                    flexIntent.putExtra("exchangeRateResponse", exchangeRateResponse)
                                    flexIntent.putExtra("additionalResponse", postParams.toString())
                                    flexIntent.putExtra("flexFieldResponse", postParams.toString())
                                    flexIntent.putExtra("domesticCurrencyName", domesticCurrencyName)
                                    flexIntent.putExtra("foreignCurrencyName", foreignCurrencyName)
                                    flexIntent.putExtra("isBeneDeductBucketAvailable", isBeneDeductBucketAvailable)
                                    flexIntent.putExtra("isBeneDeductSelected", isBeneDeductSelected)
                                    flexIntent.putExtra("dynamicPricingModelJsonArray", dynamicPricingModelJsonArray.toString())
                                    flexIntent.putExtra("isDom", isDom!!)
                                    startActivity(flexIntent)
                                    finish()
                                }
                            }
                        } else if (responseData.detail.equals(ErrorType.EXCHANGE_RATE_CHANGED.name) || responseData.message.equals(ErrorType.EXCHANGE_RATE_CHANGED.name)) {
                            AppUtils.showAlertSnackbar(this@FlexActivity, responseData.message)
                        } else if (responseData.detail.contains(AuthStatus.USER_LOGIN_ATTEMPT_EXCEEDED.name)) {
                            AppUtils.showOneButtonDialog(
                                this@FlexActivity,
                                getString(R.string.account_lock_dialog_message),
                                getString(R.string.btn_ok)
                            ) { ActivityNavigator.openLogin(this@FlexActivity) }
                        } else if (!TextUtils.isEmpty(responseData.message) && !responseData.message.equals("null")) {
                            AppUtils.showAlertSnackbar(this@FlexActivity, responseData.message)
                        } else {
                            AppUtils.showAlertSnackbar(this@FlexActivity, getString(R.string.error_general))
                        }
                    } else if (responseData.detail.equals(ErrorType.ADDTIONAL_FLEX_FIELD_REQUIRED.name) || responseData.message.equals(ErrorType.ADDTIONAL_FLEX_FIELD_REQUIRED.name)) {
                        if (responseData.items != null) {
                            val gson = Gson()
                            val metaJsonArray = responseData.items
                            val metaList = ArrayList<MetaModel>()
                            // An empty or null item list leaves the current screen as it is, with
                            // the loader already closed.
                            if (metaJsonArray != null && metaJsonArray.length() > 0) {
                                for (i in 0 until metaJsonArray.length()) {
                                    val model: MetaModel =
                                        gson.fromJson(metaJsonArray.getJSONObject(i).toString(),
                                            MetaModel::class.java)
                                    AppUtils.logDebug("TAG", model.field.name + "/" + model.field.type)
                                    if (metaJsonArray.getJSONObject(i) != null &&
                                        metaJsonArray.getJSONObject(i).getJSONObject("field") != null &&
                                        metaJsonArray.getJSONObject(i).getJSONObject("field")
                                            .optJSONObject("additionalValidations") != null
                                    ) {
                                        val additionalValidations: JSONObject? =
                                            metaJsonArray.getJSONObject(i).getJSONObject("field")
                                                .getJSONObject("additionalValidations")
                                        if (additionalValidations != null) {
                                            val jsonKeys = additionalValidations.keys()
                                            val map = HashMap<String, String>()
                                            while (jsonKeys.hasNext()) {
                                                val key = jsonKeys.next()
                                                map[key] = additionalValidations.getString(key)
                                            }
                                            model.field.additionalValidations = map
                                        }
                                    }
                                    metaList.add(model)
                                }
                                AppUtils.logDebug("TAG", metaList.size.toString())
                                // The extras use the same keys onCreate reads. totalRateBucket
                                // falls back to 0, meta carries the parsed list, and
                                // exchangeRateResponse travels as a Parcelable. The isDom getter
                                // must be non-null because of !!.
                                val flexIntent = Intent(this@FlexActivity, FlexActivity::class.java)
                                flexIntent.putExtra("servicePackage", servicePackage)
                                flexIntent.putExtra("placeOrderId", placeOrderId)
                                flexIntent.putExtra("totalRateBucket", totalRateBucket ?: 0)
                                flexIntent.putExtra("meta", metaList)
                                flexIntent.putExtra("additionalBankRuleFiledId", additionalBankRuleFiledId)
                                flexIntent.putExtra("couponCode", couponCode)
                                flexIntent.putExtra("isLoyaltyChecked", isLoyaltyChecked)
                                flexIntent.putExtra("beneId", beneId)
                                flexIntent.putExtra("foreignCurrency", foreignCurrency)
                                flexIntent.putExtra("domesticCurrency", domesticCurrency)
                                flexIntent.putExtra("sourceofIncomeId", sourceOfIncomeId)
                                flexIntent.putExtra("srlId", srlId)
                                flexIntent.putExtra("exchangeRateResponse", exchangeRateResponse)
                                flexIntent.putExtra("additionalResponse", postParams.toString())
                                flexIntent.putExtra("flexFieldResponse", postParams.toString())
                                flexIntent.putExtra("domesticCurrencyName", domesticCurrencyName)
                                flexIntent.putExtra("foreignCurrencyName", foreignCurrencyName)
                                flexIntent.putExtra("isBeneDeductBucketAvailable", isBeneDeductBucketAvailable)
                                flexIntent.putExtra("isBeneDeductSelected", isBeneDeductSelected)
                                // For a missing array this is the text null, which onCreate skips.
                                flexIntent.putExtra("dynamicPricingModelJsonArray", dynamicPricingModelJsonArray.toString())
                                flexIntent.putExtra("isDom", isDom!!)
                                startActivity(flexIntent)
                                finish()
                            }
                        }
                    } else if (responseData.message.equals(ErrorType.EXCHANGE_RATE_CHANGED.name) || responseData.detail.equals(ErrorType.EXCHANGE_RATE_CHANGED.name)) {
                        val bundle = Bundle()
                        bundle.putInt("beneId", beneId!!.toInt())
                        bundle.putString("domAmount", domesticCurrency)
                        bundle.putBoolean("availLoyalityPoints", isLoyaltyChecked!!)
                        ActivityNavigator.openRemittanceAmount(this@FlexActivity, bundle)
                    } else if (responseData.detail?.contains(AuthStatus.USER_LOGIN_ATTEMPT_EXCEEDED.name) == true) {
                        AppUtils.showOneButtonDialog(
                            this@FlexActivity,
                            getString(R.string.account_lock_dialog_message),
                            getString(R.string.btn_ok)
                        ) { ActivityNavigator.openLogin(this@FlexActivity) }
                    } else if (responseData.name.equals("SEND_OTP_LIMIT_WAIT")) {
                        val waitSeconds = responseData.detail.split(":")[1]
                        AppUtils.showAlertSnackbar(this@FlexActivity, "Please try after $waitSeconds seconds")
                    } else if (!responseData.name.equals("SEND_OTP_LIMIT_EXCEEDED") && !responseData.name.equals("OTP_ATTEMPT_EXCEEDED")) {
                        if (responseData.message != null) {
                            AppUtils.showAlertSnackbar(this@FlexActivity, responseData.message)
                        } else {
                            AppUtils.showAlertSnackbar(this@FlexActivity, getString(R.string.error_general))
                        }
                    } else {
                        // Only SEND_OTP_LIMIT_EXCEEDED and OTP_ATTEMPT_EXCEEDED get here. The lock
                        // message is filled with the helpline and alternate helpline from session
                        // prefs, the helpline is offered for contact, and the button closes the
                        // dialog and opens login.
                        val lockDialog = DialogHelper(this@FlexActivity)
                        val title = resources.getString(R.string.label_alert)
                        val lockMessage = String.format(
                            getString(R.string.account_lock_dialog_message),
                            AppSessionPrefs.initialize(this@FlexActivity).helplineNumber,
                            AppSessionPrefs.initialize(this@FlexActivity).alternateHelplineNumber
                        )
                        lockDialog.showContactDialog(
                            title,
                            lockMessage,
                            AppSessionPrefs.initialize(this@FlexActivity).helplineNumber,
                            View.OnClickListener {
                                lockDialog.dismiss()
                                ActivityNavigator.openLogin(this@FlexActivity)
                            },
                            true
                        )
                    }
                }
            }
        })
    }

    /**
     * Fills the rate summary from the model. When the rate carries a serviceProviderDto, the
     * button reads Pay now and the countdown starts; without one it reads Next and no timer runs.
     * It needs both bene-deduct flags to be set, because they are unwrapped with !!.
     */
    fun showExchangeRate(mDynamicPricingModel: DynamicPricingModel) {
        if (mDynamicPricingModel.serviceProviderDto != null) {
            submitButton!!.text = resources.getString(R.string.btn_pay_now)
        } else {
            submitButton!!.text = resources.getString(R.string.btn_next)
        }
        // US symbols keep a dot separator and Latin digits whatever the device locale. The pattern
        // 0.000 always shows three decimals, so 12.5 becomes 12.500.
        val symbols = DecimalFormatSymbols(Locale.US)
        val decimalFormat = DecimalFormat("0.000")
        decimalFormat.decimalFormatSymbols = symbols
        if (mDomesticCurrencyName != null) {
            payAmountTextView?.text =
                mDomesticCurrencyName + " " + decimalFormat.format(mDynamicPricingModel.exRateBreakup.domAmount)
            feesTextView?.text =
                mDomesticCurrencyName + " " + decimalFormat.format(mDynamicPricingModel.txnFee)
            // Net pay is the domestic amount plus the fee: domAmount 100 and txnFee 1.25 show as
            // 101.250.
            netPayAmountTextView?.text = mDomesticCurrencyName +
                    " " +
                    decimalFormat.format(mDynamicPricingModel.exRateBreakup.domAmount +
                            mDynamicPricingModel.txnFee)
        }
        if (mForeignCurrencyName != null) {
            if (mExchangeRateResponse?.exRateBreakup?.domXRateStr == null) {
                rateTextView?.text = mForeignCurrencyName + " " + AppUtils.formatDecimal(mDynamicPricingModel.exRateBreakup.domXRate)
            } else {
                rateTextView?.text = mForeignCurrencyName +
                        " " +
                        AppUtils.formatDecimal(mDynamicPricingModel.exRateBreakup.domXRateStr.toDouble())
            }
            // The received amount uses AppUtils.formatDecimal rather than the three-decimal
            // pattern used for domestic amounts.
            netReceiveAmountTextView?.text = mForeignCurrencyName + " " + AppUtils.formatDecimal(mDynamicPricingModel.exRateBreakup.forAmount)
        }
        // N hides both badges, F shows the fast badge, and B shows the best badge. Any other value
        // leaves them as the layout sets them.
        if (mDynamicPricingModel.customerChoice != null) {
            if (mDynamicPricingModel.customerChoice == "N") {
                bestRateImageView!!.visibility = View.GONE
                fastRateImageView!!.visibility = View.GONE
            } else if (mDynamicPricingModel.customerChoice == "F") {
                bestRateImageView!!.visibility = View.GONE
                fastRateImageView!!.visibility = View.VISIBLE
            } else if (mDynamicPricingModel.customerChoice == "B") {
                bestRateImageView!!.visibility = View.VISIBLE
                fastRateImageView!!.visibility = View.GONE
            }
            // With more than one bucket, a choice of N is rewritten to F on the model and both
            // badges are shown; for example, totalRateBucket 2 with N. Since onCreate passes
            // mExchangeRateResponse itself, the F is what gets serialized into the body and
            // forwarded on relaunch.
            if (totalRateBucket!! > 1 && mDynamicPricingModel.customerChoice == "N") {
                mDynamicPricingModel.customerChoice = "F"
                bestRateImageView!!.visibility = View.VISIBLE
                fastRateImageView!!.visibility = View.VISIBLE
            }
        }
        if (mBeneDeductBucketAvailable!!) {
            beneNoBeneLayout!!.visibility = View.VISIBLE
        } else {
            beneNoBeneLayout!!.visibility = View.GONE
        }
        // For a beneficiary-deduct rate, non-empty charge text is placed into
        // label_bene_deduct_msg; an empty or missing text, or no routing paths, gives the fixed
        // wording.
        if (mBeneDeductSelected!!) {
            if (mDynamicPricingModel.trnxRoutingPaths != null) {
                if (mDynamicPricingModel.trnxRoutingPaths.beneDeductChargeText != null && mDynamicPricingModel.trnxRoutingPaths.beneDeductChargeText != "") {
                    var beneMsgData: String? = null
                    beneMsgData =
                        String.format(resources.getString(R.string.label_bene_deduct_msg), mDynamicPricingModel.trnxRoutingPaths.beneDeductChargeText)
                    beneNoBeneLabel!!.text = beneMsgData
                } else {
                    beneNoBeneLabel!!.text = resources.getString(R.string.label_bene_deduct_msg_static)
                }
            } else {
                beneNoBeneLabel!!.text =
                    resources.getString(R.string.label_bene_deduct_msg_static)
            }
        } else {
            beneNoBeneLabel!!.text = resources.getString(R.string.label_info_small)
        }
        // The delivery duration is shown only when the routing paths carry one; otherwise the
        // layout's text stays.
        if (mDynamicPricingModel.trnxRoutingPaths != null) {
            if (mDynamicPricingModel.trnxRoutingPaths.estimatedDeliveryDetails != null && mDynamicPricingModel.trnxRoutingPaths.estimatedDeliveryDetails.deliveryDuration != null) durationTextView!!.text =
                mDynamicPricingModel.trnxRoutingPaths.estimatedDeliveryDetails.deliveryDuration
        }
        if (mDynamicPricingModel.exRateBreakup != null) {
            try {
                if (mDynamicPricingModel.youSavedAmountInFC != null) {
                    mDynamicPricingModel.youSavedAmountInFC
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (mDynamicPricingModel.exRateBreakup != null) {
            try {
                if (mExchangeRateResponse!!.exRateBreakup!!.domXRateStr == null) {
                    mDynamicPricingModel.exRateBreakup.domXRate.toString()
                } else {
                    mExchangeRateResponse!!.exRateBreakup!!.domXRateStr.toString()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (mDynamicPricingModel.serviceProviderDto != null) {
            startOfferTimer(mDynamicPricingModel)
        }
    }

    /**
     * Counts down once a second from now to the offer's expiry, updating an mm:ss text and a
     * progress bar whose colour tracks the share of time left. When time runs out, it hides the
     * row and finishes the activity. Nothing stops this timer while the screen is open.
     */
    fun startOfferTimer(mDynamicPricingModel: DynamicPricingModel) {
        var timeRemainingMin: Long = 0
        var timeRemainingSec: Long = 0
        mTimerLayout!!.visibility = View.VISIBLE
        val dateIn = Date()
        val eventTime = dateIn.time
        // Start and expiry are treated as epoch milliseconds, the same scale as Date.time.
        // totalTime is the whole offer length, used as the base for the percentage.
        val sDate =
            mDynamicPricingModel.serviceProviderDto.offerStartingDate
        val eDate =
            mDynamicPricingModel.serviceProviderDto.offerExpirationDate
        val totalTime = eDate - sDate
        var percentageDone = 0.0
        // If the expiry has already passed, the duration is zero or negative, and CountDownTimer
        // then calls onFinish straight from start(), closing the screen at once.
        object : CountDownTimer(
            eDate - eventTime,
            1000
        ) {
            override fun onTick(millisUntilFinished: Long) {
                // Whole minutes and leftover seconds: 905000 ms left gives 15 and 5, shown as
                // 15:05.
                timeRemainingMin = millisUntilFinished / 1000 / 60
                timeRemainingSec = millisUntilFinished / 1000 % 60
                // Below 15 minutes the progress bar replaces the expiry message; at 15 minutes or
                // more, the message shows instead.
                if (timeRemainingMin < 15) {
                    progressBar!!.visibility = View.VISIBLE
                    rateExpMsgTextView!!.visibility = View.GONE
                } else {
                    progressBar!!.visibility = View.GONE
                    rateExpMsgTextView!!.visibility = View.VISIBLE
                }
                timerTextView!!.text = String.format(
                    Locale.US, "%02d", timeRemainingMin
                ) + ":" + String.format(Locale.US, "%02d", timeRemainingSec)
                // share of the whole offer period that is still left, in percent
                percentageDone = millisUntilFinished.toDouble() / totalTime.toDouble() * 100
                progressBar!!.setProgress(percentageDone.toFloat())
                // Colour bands on the share left: above 50 uses the primary colour, above 25
                // ocher, else the badge colour. For example, 600000 ms left of a 1800000 ms offer
                // is 33.3, which gives ocher.
                if (percentageDone > 50.0) {
                    timerTextView!!.setTextColor(resources.getColor(R.color.colorPrimary))
                    progressBar!!.setProgressColor(resources.getColor(R.color.colorPrimary))
                } else if (percentageDone > 25.0) {
                    timerTextView!!.setTextColor(resources.getColor(R.color.ocher))
                    progressBar!!.setProgressColor(resources.getColor(R.color.ocher))
                } else {
                    timerTextView!!.setTextColor(resources.getColor(R.color.badge_background_color))
                    progressBar!!.setProgressColor(resources.getColor(R.color.badge_background_color))
                }
                // Both values reach zero on any tick with under a second left, so the screen can
                // close here before onFinish runs.
                if (timeRemainingMin == 0L && timeRemainingSec == 0L) {
                    cancel()
                    timerTextView!!.text = "00:00"
                    timerLayout!!.visibility = View.GONE
                    finish()
                }
            }

            /**
             * Repeats the expiry handling for the case where no tick landed in the last second.
             */
            override fun onFinish() {
                cancel()
                timerLayout!!.visibility = View.GONE
                timerTextView!!.text = "00:00"
                finish()
            }
        }.start()
    }

    /**
     * Read-only views used inside the timer callbacks; they return the same views bound in
     * onCreate.
     */
    val timerTextView: CustomTextView?
        get() = mTimerTextView

    val timerLayout: LinearLayout?
        get() = mTimerLayout

    val progressBar: RoundCornerProgressBar?
        get() = mProgressBar

    val rateExpMsgTextView: CustomTextView?
        get() = mRateExpMsgTextView

    /**
     * Wraps mDynamicFieldGenerator. It is set from onCreate's meta path or from requestFlexFields,
     * always together with generatedLayout.
     */
    var dynamicFieldGenerator: DynamicFieldGenerator?
        get() = mDynamicFieldGenerator
        set(dynamicFieldGenerator) {
            mDynamicFieldGenerator = dynamicFieldGenerator
        }

    /**
     * Wraps mGeneratedLayout, the form view added to rootLayout; the submit handler validates and
     * reads it.
     */
    var generatedLayout: LinearLayout?
        get() = mGeneratedLayout
        set(generatedLayout) {
            mGeneratedLayout = generatedLayout
        }

    /**
     * Wraps mMetaList; requestFlexFields is the only writer.
     */
    var metaList: ArrayList<MetaModel>
        get() = mMetaList
        set(metaList) {
            mMetaList = metaList
        }

    /**
     * Getters that the reply handlers and the relaunch Intent read. They return exactly what
     * onCreate took from the extras, so a missing extra is passed on as null.
     */
    val isDom: Boolean?
        get() = mDom
    val isLoyaltyChecked: Boolean?
        get() = mLoyaltyChecked

    val isBeneDeductSelected: Boolean?
        get() = mBeneDeductSelected

    val isBeneDeductBucketAvailable: Boolean?
        get() = mBeneDeductBucketAvailable

    val additionalBankRuleFiledId: String?
        get() = mAdditionalBankRuleFiledId
    val couponCode: String?
        get() = mCouponCode
    val beneId: String?
        get() = mBeneId
    val foreignCurrency: String?
        get() = mForeignCurrency
    val domesticCurrency: String?
        get() = mDomesticCurrency
    val sourceOfIncomeId: String?
        get() = mSourceOfIncomeId
    val srlId: String?
        get() = mSrlId
    val domesticCurrencyName: String?
        get() = mDomesticCurrencyName
    val foreignCurrencyName: String?
        get() = mForeignCurrencyName
    /**
     * Returns the stored model object itself, including any customerChoice rewrite made by
     * showExchangeRate.
     */
    val exchangeRateResponse: DynamicPricingModel?
        get() = mExchangeRateResponse
    /**
     * May be null; its toString() is what the relaunch forwards.
     */
    val dynamicPricingModelJsonArray: JSONArray?
        get() = mDynamicPricingModelJsonArray
}
