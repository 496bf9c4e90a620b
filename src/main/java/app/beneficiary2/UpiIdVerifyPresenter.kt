/*
 * Runs a screen where the user types a UPI id, picks a handle from two suggestion lists, verifies
 * the id with the server and then saves it as a beneficiary. The init block fetches the handles
 * into beneficiaryList, which feeds both adapters, and adds a text watcher that filters the
 * suggestions, flags duplicate handles and cancels a completed verification when the text changes.
 * onVerifyClicked either verifies or saves, depending on saveMode, which only a successful
 * verification sets. Verification can poll the server every 30 seconds, using elapsed, timeout,
 * handler and runnable. The loader in progressDialog is shared by verify and save and is dismissed
 * on every outcome.
 */
package app.beneficiary2

import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.RelativeLayout
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsTracker
import app.api2.AddBeneUpiRequest
import app.api2.UpiAccountValidationRequest
import app.api2.UpiHandlesRequest
import app.beneficiary2.adapter.PaytmAdapter
import app.beneficiary2.adapter.UpiAdapter
import app.common.AppUtils
import app.common.DialogManager
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import com.evvato.amxremit.apiclient.ApiClient
import com.evvato.amxremit.apiclient.ApiError
import com.evvato.amxremit.apiclient.ResponseData
import com.evvato.amxremit.beneficiaryManagement.viewModel.UpiBeneDataModel
import com.evvato.amxremit.interfaces.AddUpiIdSuccessListener
import com.evvato.amxremit.interfaces.AddUpiIdVerifySaveListener
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Binds the UPI entry field and the two handle lists to the observable state below, and sends the
 * close and save results to mAddUpiIdVerifySaveListener.
 */
class UpiIdVerifyPresenter(
    mBaseActivity: BaseActivity,
    private val mAddUpiIdVerifySaveListener: AddUpiIdVerifySaveListener,
    private val recyclerViewListItem: RecyclerView,
    private val textInputEditTextUpi: TextInputEditText,
    private val recyclerViewPaytmListItem: RecyclerView,
    private val viewPaytm: RelativeLayout
) {

    private val mBaseActivity: BaseActivity =
        mBaseActivity
    private val upiIdText = ObservableField("")
    val loadingVisible = ObservableField(true)
    val listVisible = ObservableField(false)
    val upiIdInput = ObservableField("")
    /**
     * Holds the full handle list from the server; filtering only changes what the adapters show
     * and never changes this list.
     */
    val beneficiaryList = MutableLiveData<ArrayList<UpiBeneDataModel>>()
    /**
     * True only after a successful verification; it turns the verify action into save, and any
     * edit to the text sets it back to false.
     */
    val saveMode = ObservableField(false)
    val verifiedUpiId = ObservableField("")
    val beneficiaryName = ObservableField("")
    /**
     * Set after each text change when the input, with a leading "@", equals a known handle name.
     */
    val upiDuplicate = ObservableField(false)
    /**
     * True only when the filter text is exactly "paytm" or "payt".
     */
    val paytmSelected = ObservableField(false)
    /**
     * Seconds of polling already scheduled for the current verification. It goes back to 0 after
     * a successful verification and when the user starts a new verification.
     */
    private var elapsed = 0
    /**
     * Polling budget in the same seconds as elapsed: each poll adds 30, so at most two delayed
     * retries are scheduled.
     */
    private var timeout = 60
    /**
     * Created on the first poll and reused; the no-argument Handler posts to the Looper of the
     * thread that creates it.
     */
    private var handler: Handler? = null
    /**
     * Only the most recent poll is kept here, and only it is removed when verification succeeds.
     */
    private var runnable: Runnable? = null
    var progressDialog: DialogManager? =null
        private set
    var upiAdapter: UpiAdapter? = null
        private set
    var paytmAdapter: PaytmAdapter? = null
        private set

    init {
        // The request is asynchronous, so its result reaches the adapters through the observer
        // registered below, not here.
        loadBeneficiaries()
        progressDialog =
            DialogManager(mBaseActivity)
        recyclerViewListItem.setLayoutManager(
            LinearLayoutManager(
                mBaseActivity,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        )
        recyclerViewPaytmListItem.setLayoutManager(
            LinearLayoutManager(
                mBaseActivity
            )
        )
        // An empty list never reaches the adapters, so they keep whatever items they last showed.
        beneficiaryList.observe(mBaseActivity) { list ->
            if (list.isNotEmpty()) {
                // Update your UI with the new data
                upiAdapter?.setAllItems(list)
                paytmAdapter?.setAllItems(list)
            }
        }

        // Both adapters are built with the current LiveData value, which may still be null, so
        // their real items arrive through the observer above.
        upiAdapter = UpiAdapter(this.beneficiaryList.value, object : UpiAdapter.UpiClickCallback {
            override fun onItemClick(widgetDataModel: UpiBeneDataModel, i: Int) {
                var upiText = upiIdInput.get()
                // Every "@" is removed before the handle is added, so "john@" becomes "john" plus
                // handelName, and a second tap replaces nothing but appends again.
                if (upiIdInput.get()?.contains("@") == true) {
                    upiText = upiIdInput.get()?.replace("@", "")
                }
                upiIdInput.set(upiText + widgetDataModel.handelName)

                // Ensure cursor is at end
                textInputEditTextUpi.post {
                    // Posted so the selection runs after the field has taken the new text.
                    val length = textInputEditTextUpi.text?.length ?: 0
                    if (length > 0) {
                        textInputEditTextUpi.setSelection(length)
                    }
                }
            }

        })
        paytmAdapter = PaytmAdapter(this.beneficiaryList.value, object : PaytmAdapter.ShareListCallback {
            override fun onItemClick(widgetDataModel: UpiBeneDataModel, i: Int) {
                var upiText = upiIdInput.get()
                if (upiIdInput.get()?.contains("@") == true) {
                    upiText = upiIdInput.get()?.replace("@", "")
                }
                upiIdInput.set(upiText + widgetDataModel.handelName)

                // Ensure cursor is at end
                textInputEditTextUpi.post {
                    val length = textInputEditTextUpi.text?.length ?: 0
                    if (length > 0) {
                        textInputEditTextUpi.setSelection(length)
                    }
                }
            }

        })
        recyclerViewListItem.setAdapter(upiAdapter)

        recyclerViewPaytmListItem.setAdapter(paytmAdapter)

        textInputEditTextUpi.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                if (s != null) {
                    // Editing a verified id clears the verification, so the id must be verified
                    // again before it can be saved.
                    if (saveMode.get() == true) {
                        saveMode.set(false)
                        verifiedUpiId.set("")
                        beneficiaryName.set("")
                    }
                    // Only the first "@" is removed, and the whole remaining text must equal a
                    // handle name, so "john@abc" filters on "johnabc".
                    val query = s.toString().replaceFirst("@", "")
                    if (query.isNotEmpty()) {
                        filterBeneficiaries(query)
                    } else {
                        filterBeneficiaries("")
                    }
                }
            }


            override fun afterTextChanged(s: Editable?) {
                // Reads upiIdInput rather than s; for "abc" or "@abc" it compares "@abc" against
                // each handelName.
                val query = "@" + upiIdInput.get()?.replaceFirst("@", "")
                if (beneficiaryList.value?.any { it.handelName == (query) } == true) {
                    upiDuplicate.set(true)
                } else {
                    upiDuplicate.set(false)
                }
            }
        })
    }

    fun onHelpClicked(view : View){

    }

    fun onCloseClicked(view : View){
        mAddUpiIdVerifySaveListener.onCloseClicked()
    }

    /**
     * A fresh verification resets elapsed so that it gets the full polling budget; polls that are
     * already scheduled keep running.
     */
    fun onVerifyClicked(view : View){
        if (saveMode.get() == true) {
            saveUpiBeneficiary()
        } else {
            elapsed = 0
            verifyUpiId()
        }
    }

    /**
     * Matching is whole-name and ignores case, and both adapters always get the same filtered
     * list; nothing happens while beneficiaryList has no value.
     */
    private fun filterBeneficiaries(upiIdfilter: String) {
        val same = (upiIdfilter == "paytm" || upiIdfilter == "payt")

        if (same) {
            paytmSelected.set(true)
        } else {
            paytmSelected.set(false)
        }

        beneficiaryList.value?.let { list ->
            // Paytm prefixes also match the "pt" handle
            if (upiIdfilter == "pa" || upiIdfilter == "pay" || upiIdfilter == "payt" || upiIdfilter == "paytm") {
                val filteredList = ArrayList<UpiBeneDataModel>()

                for (upi in list) {
                    val upiName = upi.handelName
                    if (upiName != null && (upiName.equals(upiIdfilter, ignoreCase = true) || upiName.equals("pt",ignoreCase = true))){
                        filteredList.add(upi)
                    }
                }
                upiAdapter?.setFilteredItems(filteredList)
                paytmAdapter?.setFilteredItems(filteredList)
            } else {
                val filteredList = ArrayList<UpiBeneDataModel>()

                for (upi in list) {
                    val upiName = upi.handelName
                    if (upiName != null && upiName.equals(upiIdfilter, ignoreCase = true)) {
                        filteredList.add(upi)
                    }
                }
                upiAdapter?.setFilteredItems(filteredList)
                paytmAdapter?.setFilteredItems(filteredList)
            }
        }
    }

    private fun loadBeneficiaries() {

        // Clears the list in place, which does not notify LiveData observers; only the assignment
        // on success does.
        beneficiaryList.value?.clear()

        loadingVisible.set(true)
        listVisible.set(false)

        val api =  UpiHandlesRequest()
        api.fetchUpiHandles(object : ApiClient.ResponseListener<JSONArray, ApiError> {
            // On error the loader is hidden but listVisible stays false, so no list is shown.
            override fun onError(anError: ApiError?) {
                loadingVisible.set(false)
            }

            override fun onResponse(response: JSONArray?, apiStatus: ResponseData?) {
                loadingVisible.set(false)
                listVisible.set(true)
                val gson = Gson()
                // A null response still shows the list area but leaves beneficiaryList unchanged.
                if (response != null) {
                val list = ArrayList<UpiBeneDataModel>()

                for (i in 0 until response.length()) {
                    // An element that is not a JSON object is skipped; the other elements still
                    // load.
                    try {
                        val upiJson = response.getJSONObject(i)
                        val item = gson.fromJson(upiJson.toString(), UpiBeneDataModel::class.java)
                        // Only upiHandelId, bankName and handelName are copied into a new model;
                        // any other parsed field is dropped.
                        val dataModel =  UpiBeneDataModel()
                        dataModel.upiHandelId = item.upiHandelId
                        dataModel.bankName = item.bankName
                        dataModel.handelName = item.handelName
                        list.add(dataModel)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
                beneficiaryList.value = list
                }
            }

    })
    }

    private fun verifyUpiId() {
        progressDialog?.showLoaderDialog(mBaseActivity.getString(R.string.label_loading))
        // Sends the raw input text, including any "@", as the id to validate.
        val request = UpiAccountValidationRequest(upiIdInput.get())
        request.fetch(object : ApiClient.ResponseListener<JSONObject, ApiError> {
            override fun onError(anError: ApiError?) {
                // Network errors pass null, so the user always sees the general error text.
                showApiError(null)
            }

            override fun onResponse(response: JSONObject?, apiStatus: ResponseData?) {
                // Only an HTTP-style status id of "200" with a body counts as success; anything
                // else goes to showApiError with the server's status.
                if (response != null &&
                    apiStatus != null &&
                    apiStatus.getId() == "200") {

                    // Check if polling is needed
                    if (response.optBoolean("isPolling") == true && elapsed < timeout) {
                        if (handler == null) {
                            handler = Handler()
                        }
                        elapsed += 30
                        runnable = Runnable {
                            if (elapsed >= timeout) {
                                progressDialog?.dismissDialogSafely()
                                AppUtils.showMessage(
                                    mBaseActivity,
                                    "UPI Id is not valid."
                                )
                            } else {
                                // The loader is dismissed here because verifyUpiId shows it again
                                // at its start.
                                progressDialog?.dismissDialogSafely()
                                verifyUpiId()
                            }
                        }
                        handler?.postDelayed(runnable!!, 30000)
                    } else {
                        handleVerifyResponse(response)
                    }
                } else {
                    showApiError(apiStatus);
                }
            }
        })
    }

    private fun handleVerifyResponse(response: JSONObject?) {
        val success = response?.optBoolean("isValidUpiId")
        var beneNameAr = response?.optString("beneficiaryName")
        // optString turns a JSON null into the text "null", which is treated as a missing name
        // here.
        if(beneNameAr == "null")
            beneNameAr = ""
        // A valid id without a beneficiary name is handled as a failure.
        if (success == true && (beneNameAr?.length ?: 0) > 0) {
            if (handler != null) {
                // A handler exists only once a poll has set runnable, so the runnable is non-null
                // here; removing it stops a pending retry.
                handler!!.removeCallbacks(runnable!!)
            }
            elapsed = 0
            progressDialog?.dismissDialogSafely()
            saveMode.set(true)
            beneficiaryName.set(beneNameAr)
            // Records the exact text that was verified; an edit clears it through the text
            // watcher.
            verifiedUpiId.set(upiIdInput.get())
            AnalyticsTracker.trackAddBeneUpiVerificationSuccess(mBaseActivity, upiIdInput.get(), beneficiaryName.get());
        } else {
            onUpiIdValid()
        }
    }

    /**
     * Handles a rejected id: it dismisses the loader, tracks the failure and shows the
     * valid_upi_id message.
     */
    private fun onUpiIdValid() {
        progressDialog?.dismissDialogSafely()
        AnalyticsTracker.trackAddBeneUpiVerificationFailed(mBaseActivity, upiIdInput.get());
        AppUtils.showMessage(mBaseActivity, mBaseActivity.getString(R.string.valid_upi_id))
    }

    /**
     * Saves the id that is currently in the field, which, while saveMode holds, is the verified
     * text.
     */
    private fun saveUpiBeneficiary() {
        progressDialog?.showLoaderDialog(mBaseActivity.getString(R.string.label_loading))
        val request = AddBeneUpiRequest(upiIdInput.get())

        request.submitWithLoader(
            progressDialog,
            mBaseActivity,
            object : ApiClient.ResponseListener<JSONObject, ApiError> {
                override fun onError(error: ApiError?) {
                    // The loader is dismissed in both callbacks, because it is also passed to
                    // submitWithLoader.
                    progressDialog?.dismissDialogSafely()
                    AppUtils.showMessage(
                        mBaseActivity,
                        error?.message ?: mBaseActivity.getString(R.string.error_general)
                    )
                }

                override fun onResponse(response: JSONObject?, apiStatus: ResponseData) {
                    progressDialog?.dismissDialogSafely()
                    if (response != null && apiStatus.getId() == "200") {
                        mAddUpiIdVerifySaveListener.onVerifySaveClicked()
                        // A missing id becomes "0", and a missing time limit defaults to 1.
                        val beneAdded = response.optLong("beneficaryRelationSeqId").toString()
                        val timeLimit =
                            response.optInt("beneNewTrnxTimeLimit", 1)
                        val message = mBaseActivity.getString(R.string.note_upi_success)
                        AnalyticsTracker.trackAddBeneUpiVerificationSaved(mBaseActivity, upiIdInput.get());

                        val successDialog =
                            DialogManager(mBaseActivity)

                        // OK refreshes the caller's beneficiary list; Remit now opens a timer
                        // dialog with the time limit and the new relation id, and neither closes
                        // this screen.
                        successDialog.showSuccessUpiDialog(object : AddUpiIdSuccessListener {
                            override fun onOkClicked() {
                                mAddUpiIdVerifySaveListener.onBeneSuccessAddedListRefresh()
                                successDialog.dismissDialogSafely()
                            }

                            override fun onRemitNowClicked() {
                                val timerDialog =
                                    DialogManager(mBaseActivity)
                                timerDialog.showLoaderTimerDialog(
                                    mBaseActivity.getString(R.string.please_wait_for_a_while),
                                    timeLimit,
                                    beneAdded
                                )
                                successDialog.dismissDialogSafely()
                            }

                        }, message)
                    } else {
                        AppUtils.showMessage(
                            mBaseActivity,
                            apiStatus.message?.takeIf { !TextUtils.isEmpty(it) } ?: mBaseActivity.getString(R.string.error_general)
                        )
                    }
                }
            })
    }

    /**
     * Dismisses the shared loader and shows the status message, or error_general when there is no
     * status or the message is empty.
     */
    private fun showApiError(apiStatus: ResponseData?) {
        progressDialog?.dismissDialogSafely()
        val msg =
            apiStatus?.message?.takeIf { !TextUtils.isEmpty(it) } ?: mBaseActivity.getString(R.string.error_general)
        AppUtils.showMessage(mBaseActivity, msg)
    }
}
