/*
 * The constructor binds labels and the consent listener, then prefills from AppSessionHolder
 * before requesting the country list. The country reply builds the nationality dialog and shows
 * the name of any prefilled nationality id. nationalityId is written by the prefill, by a matching
 * loaded country and by a dialog pick, and consentGiven is written only by the consent listener.
 * Verify and Next both run validationError, but only Next sends PersonalDetailRequest. A non-null
 * reply opens the local address step with the nationality id, the constructor's civil ID and ques.
 */
package app.zentaro

import android.os.Bundle
import android.text.TextUtils
import android.util.Patterns
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.api2.CountryListOptionsRequest
import app.common.AppUtils
import app.common.DialogManager
import app.dialog.DialogSelectionListener
import app.dialog.SpinnerDialog
import app.session.AppSessionHolder
import com.evvato.amxremit.ActivityNavigator
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import com.evvato.amxremit.apiclient.ApiClient
import com.evvato.amxremit.apiclient.ApiError
import com.evvato.amxremit.apiclient.ErrorType
import com.evvato.amxremit.apiclient.ResponseData
import com.evvato.amxremit.interfaces.DialogObject
import com.evvato.amxremit.model.BeneCountryModel
import com.google.gson.Gson
import org.json.JSONArray
import org.json.JSONObject
import request.PersonalDetailRequest

/**
 * Personal details of a new customer in partial registration: first and last name, e-mail,
 * nationality, the political-exposure (PEP) and non-resident declarations and the consent. Verify
 * checks the form; Next sends it and opens the local address step with the nationality.
 */
class CustomerInfoViewModel(
    private val baseActivity: BaseActivity,
    private val civilID: String,
    private val imageID: String,
    private val videoID: String,
    private val ques: String,
    private val paciData: String?,
    private val pepYesBox: CheckBox,
    private val pepNoBox: CheckBox
) {

    // Declarations made with the check boxes of the screen.
    val pepNotDeclared = MutableLiveData(false)
    /**
     * Read by validationError as one possible PEP answer and sent as the PEP flag; prefill sets it
     * when the record says pep.
     */
    val pepDeclared = MutableLiveData(false)
    /**
     * Sent as the non-resident flag, which is true only when this value is exactly true. A null
     * value counts as false.
     */
    val nonResident = MutableLiveData(false)
    val localSelected = MutableLiveData(true)
    val kuwaitiSelected = MutableLiveData(false)

    // Form fields (two-way bound).
    @JvmField val firstName = ObservableField("")
    @JvmField val lastName = ObservableField("")
    @JvmField val email = ObservableField("")
    @JvmField val countryName = ObservableField("")
    /**
     * Shows the civil ID passed to the constructor. The request and the next screen use that
     * constructor value, not this field.
     */
    @JvmField val civilId = ObservableField("")

    // Labels, panels and states of the layout.
    @JvmField val activity = ObservableField<BaseActivity>()
    @JvmField val nameLabelText = ObservableField<String>()
    @JvmField val nameLabelVisible = ObservableField(true)
    @JvmField val subtitleText = ObservableField<String>()
    /**
     * Turns true only when Verify passes and back to false when Verify fails. Next neither reads
     * nor changes it.
     */
    @JvmField val subtitleState = ObservableField(false)
    @JvmField val amountLabelText = ObservableField<String>()
    @JvmField val amountLabelVisible = ObservableField(true)
    /**
     * showNationality writes the chosen country's title-cased name here as well as into
     * countryName.
     */
    @JvmField val statusLabelText = ObservableField<String>()
    @JvmField val statusClickable = ObservableField(true)
    @JvmField val hintVisible = ObservableField(false)
    /**
     * Holds the first validation message, and a passing Verify empties it. Next leaves it
     * untouched when the form passes.
     */
    @JvmField val referenceText = ObservableField<String>()
    @JvmField val footerVisible = ObservableField(false)
    @JvmField val titleVisible = ObservableField(true)
    @JvmField val noteVisible = ObservableField(false)
    @JvmField val countryPanelVisible = ObservableField(true)
    @JvmField val countryLabelText = ObservableField<String>()
    @JvmField val countryLabelVisible = ObservableField(true)
    /**
     * This listener is the only writer of consentGiven.
     */
    @JvmField val consentListener = ObservableField<CompoundButton.OnCheckedChangeListener>()
    @JvmField val checkboxPanelVisible = ObservableField(true)
    @JvmField val checkboxState = ObservableField(true)
    /**
     * True leaves the error text unhighlighted. A failed Verify or Next sets it false; a passing
     * Verify or ticking the consent box sets it back to true.
     */
    @JvmField val errorDimmed = ObservableField(true)
    @JvmField val submitVisible = ObservableField(true)
    // Off: the screen's binding shows the last-name field only while this panel (two lists this
    // model never fills) is hidden.
    @JvmField val bottomPanelVisible = ObservableField(false)
    @JvmField val primaryListState = ObservableField<RecyclerView.Adapter<*>>()
    @JvmField val secondaryListState = ObservableField<RecyclerView.Adapter<*>>()

    /**
     * Rebuilt on each successful country reply, keeping only entries with a non-empty name. An
     * empty list makes a country tap reload instead of opening the dialog.
     */
    private val countries = ArrayList<BeneCountryModel>()
    /**
     * Stays null until a prefill, a matching country or a dialog pick sets it. While it is null,
     * validation fails.
     */
    private var nationalityId: String? = null
    /**
     * Never prefilled, so even a fully prefilled form still needs the consent box ticked in this
     * session.
     */
    private var consentGiven = false
    /**
     * Shown only while the details are being sent, and dismissed in both the error and the
     * response callbacks.
     */
    private val loader = DialogManager(baseActivity)
    /**
     * Created in the same callback that fills countries, after the loop, so whenever countries is
     * non-empty this dialog exists.
     */
    private var countryDialog: SpinnerDialog? = null

    init {
        activity.set(baseActivity)
        civilId.set(civilID)
        nameLabelText.set(baseActivity.getString(R.string.label_sign_up))
        countryLabelText.set(baseActivity.getString(R.string.label_nationality))
        subtitleText.set(baseActivity.getString(R.string.btn_next))
        // Unticking the box clears the consent but leaves the error highlight as it is.
        consentListener.set(CompoundButton.OnCheckedChangeListener { _, isChecked ->
            consentGiven = isChecked
            if (isChecked) errorDimmed.set(true)
        })
        // The prefill must run before loadCountries, because the country reply compares each entry
        // with nationalityId to show the prefilled nationality's name.
        prefillFromSession()
        loadCountries()
    }

    /** Opens the nationality list. */
    fun onCountryClick(view: View) {
        // Before the first load succeeds, a tap only retries the load. The list opens on a later
        // tap, once the reply has built the dialog.
        if (countries.isNotEmpty()) {
            countryDialog?.showSpinner(countries)
        } else {
            loadCountries()
        }
    }

    /**
     * Checks the form. A valid form enables Next; otherwise the first problem is shown and the
     * error text is highlighted.
     */
    fun onVerifyClick(view: View) {
        val error = validationError()
        if (error == null) {
            referenceText.set("")
            errorDimmed.set(true)
            subtitleState.set(true)
        } else {
            referenceText.set(error)
            errorDimmed.set(false)
            subtitleState.set(false)
        }
    }

    /** Sends the details once the form is valid, then opens the local address step. */
    fun onNextClick(view: View) {
        // Next repeats the full check instead of trusting a previous Verify, since the fields may
        // have changed since then.
        val error = validationError()
        if (error != null) {
            referenceText.set(error)
            errorDimmed.set(false)
            return
        }
        submit()
    }

    /** Shows or hides the explanation of the political-exposure declaration. */
    fun onTitleClick(view: View) {
        // A null value counts as hidden, so the first tap shows the note.
        noteVisible.set(noteVisible.get() != true)
    }

    /**
     * The text of the first problem in the form, or null when it can be sent: both names, a valid
     * e-mail, a nationality, one PEP answer and the consent are needed.
     */
    fun validationError(): String? {
        // A null, empty or all-space name gives this message. For example, a name of three spaces
        // trims to empty.
        if (TextUtils.isEmpty(firstName.get()?.trim())) {
            return baseActivity.getString(R.string.error_enter_first_name)
        }
        // The value cannot be null here, because the previous check already returned for null.
        if (!isName(firstName.get()!!)) {
            return baseActivity.getString(R.string.error_first_name_string_validation)
        }
        if (TextUtils.isEmpty(lastName.get()?.trim())) {
            return baseActivity.getString(R.string.error_enter_last_name)
        }
        if (!isName(lastName.get()!!)) {
            return baseActivity.getString(R.string.error_valid_last_name)
        }
        // isEmail trims first, so an address with spaces around it still passes if the rest
        // matches.
        if (!isEmail(email.get())) {
            return baseActivity.getString(R.string.error_email)
        }
        if (nationalityId == null) {
            return baseActivity.getString(R.string.error_select_nationality)
        }
        // Either PEP box counts as an answer. With neither ticked, the general error is returned.
        if (pepDeclared.value != true && pepNotDeclared.value != true) {
            return baseActivity.getString(R.string.error_general)
        }
        // A missing consent reuses the general error text, the same one as a missing PEP answer.
        if (!consentGiven) {
            return baseActivity.getString(R.string.error_general)
        }
        return null
    }

    private fun submit() {
        loader.showLoaderDialog(baseActivity.getString(R.string.label_loading))
        // Names and e-mail go out trimmed. nationalityId cannot be null here because validation
        // passed, while paciData may be null.
        PersonalDetailRequest(
            civilID,
            firstName.get()!!.trim(),
            lastName.get()!!.trim(),
            email.get()!!.trim(),
            nationalityId,
            pepDeclared.value == true,
            nonResident.value == true,
            imageID,
            videoID,
            paciData
        ).submit(loader, baseActivity, object : ApiClient.ResponseListener<JSONObject, ApiError> {
            override fun onError(error: ApiError?) {
                loader.dismissDialogSafely()
                // A missing connection gets its own message, then the error's own text if it has
                // one, and the general text otherwise.
                if (error?.errorType == ErrorType.NO_CONNECTION_ERROR) {
                    AppUtils.showAlertSnackbar(baseActivity, baseActivity.getString(R.string.error_no_internet_connection))
                } else if (!TextUtils.isEmpty(error?.message)) {
                    AppUtils.showAlertSnackbar(baseActivity, error!!.message)
                } else {
                    AppUtils.showAlertSnackbar(baseActivity, baseActivity.getString(R.string.error_general))
                }
            }

            override fun onResponse(response: JSONObject?, data: ResponseData?) {
                loader.dismissDialogSafely()
                // Only a non-null reply object moves to the next step. Otherwise the status
                // message is shown if it has text, or the general error if not.
                if (response != null) {
                    val bundle = Bundle()
                    bundle.putString("countryId", nationalityId)
                    bundle.putString("civilid", civilID)
                    bundle.putString("ques", ques)
                    ActivityNavigator.openLocalAddressDetail(baseActivity, bundle)
                } else if (data != null && !TextUtils.isEmpty(data.getmMessage())) {
                    AppUtils.showAlertSnackbar(baseActivity, data.getmMessage())
                } else {
                    AppUtils.showAlertSnackbar(baseActivity, baseActivity.getString(R.string.error_general))
                }
            }
        })
    }

    /** Prefills the form from an onboarding record fetched earlier for this civil ID. */
    private fun prefillFromSession() {
        // Returns quietly when no record has been fetched or when it has no personal detail
        // object. Missing names or e-mail become empty text through optString.
        val detail = AppSessionHolder.getInstance().sessionData?.optJSONObject("customerPersonalDetail") ?: return
        firstName.set(detail.optString("firstName"))
        lastName.set(detail.optString("lastName"))
        email.set(detail.optString("email"))
        // A key that is missing or holds JSON null leaves nationalityId null, so validation then
        // asks for a nationality.
        if (detail.has("nationalityId") && !detail.isNull("nationalityId")) {
            nationalityId = detail.optString("nationalityId")
        }
        // The boxes are ticked before the screen sets their listeners, so the answer is kept here too.
        if (detail.optBoolean("pep")) {
            pepYesBox.isChecked = true
            pepDeclared.value = true
        } else if (detail.has("pep")) {
            pepNoBox.isChecked = true
            pepNotDeclared.value = true
        }
    }

    private fun loadCountries() {
        CountryListOptionsRequest(false).fetch(true, object : ApiClient.ResponseListener<JSONArray, ApiError> {
            // Only a lost connection is reported. Any other failure is silent, and the list and
            // dialog stay as they were.
            override fun onError(error: ApiError?) {
                if (error?.errorType == ErrorType.NO_CONNECTION_ERROR) {
                    AppUtils.showAlertSnackbar(baseActivity, baseActivity.getString(R.string.error_no_internet_connection))
                }
            }

            override fun onResponse(response: JSONArray?, data: ResponseData?) {
                // A null reply changes nothing: the list stays as it was and no dialog is built.
                if (response == null) return
                val gson = Gson()
                // Clearing first keeps a reload from adding the same countries twice.
                countries.clear()
                for (i in 0 until response.length()) {
                    val country = gson.fromJson(response.getJSONObject(i).toString(), BeneCountryModel::class.java)
                    if (!TextUtils.isEmpty(country.countryName)) {
                        countries.add(country)
                    }
                    // The match runs on every entry, even one without a name that was left out of
                    // the list, so it still sets the shown nationality.
                    if (country.countryId == nationalityId) {
                        showNationality(country)
                    }
                }
                // Each successful load builds a new dialog and replaces the previous one.
                createCountryDialog()
            }
        })
    }

    private fun createCountryDialog() {
        val dialog = SpinnerDialog(
            baseActivity,
            baseActivity.getString(R.string.label_nationality),
            baseActivity.getString(R.string.btn_close)
        )
        dialog.setCancelable(true)
        dialog.setSearchFocus(false)
        dialog.setListener(object : DialogSelectionListener {
            override fun onDialogItemSelected(item: DialogObject, position: Int, id: String?) {
                // The cast holds because the dialog is only ever shown with the countries list.
                showNationality(item as BeneCountryModel)
            }
        })
        countryDialog = dialog
    }

    private fun showNationality(country: BeneCountryModel) {
        // Sets the id sent with the form and both name labels together, so they cannot disagree.
        nationalityId = country.countryId
        countryName.set(AppUtils.toTitleCase(country.countryName))
        statusLabelText.set(AppUtils.toTitleCase(country.countryName))
    }

    companion object {
        /** Letters (any script), spaces, dots, hyphens and apostrophes. */
        fun isName(text: String): Boolean =
            text.trim().isNotEmpty() && text.trim().all { it.isLetter() || it == ' ' || it == '.' || it == '-' || it == '\'' }

        /**
         * Null or blank text fails at once. Anything else is trimmed and must wholly match
         * Android's e-mail pattern.
         */
        fun isEmail(text: String?): Boolean =
            !text.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(text.trim()).matches()
    }
}
