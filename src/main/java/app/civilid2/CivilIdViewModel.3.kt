package app.civilid2

import android.app.AlertDialog
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import com.evvato.amxremit.SmsReceiver
import com.evvato.amxremit.interfaces.OKClickListener
import app.common.AppUtils
import app.common.DialogManager
import customer.CivilIdCheckRequest
import customer.CustomerLookupRequest
import lookup.CivilIdLookupRequest
import password.PasswordResetRequest

/**
 * Civil ID verification view model: validates the entered civil ID,
 * collects the mobile and e-mail OTPs and submits the reset request.
 */
class CivilIdViewModel(
    baseActivity: BaseActivity,
    extra: String?,
    action: String?,
    header: String?,
    subHeader: String?,
    civilID: String
) : OKClickListener {

    private lateinit var mBaseActivity: BaseActivity

    private var action = ""
    private var extra = ""

    private var okText: String? = null
    private var dialog: AlertDialog? = null
    private var inputValid = false
    private var otpValid = false
    private var mobileValid = false

    private var currentCivilId = ""
    private var mobileOtp: String? = null
    private var emailOtp: String? = null
    private val pendingItems = ArrayList<Any>()

    private var responseValue = ""
    private var responseMessage = ""
    private var responseDetail = ""

    private var initialLoadingDialog: DialogManager
    private var responseLoadingDialog: DialogManager

    // Observables
    private val _nextEnabled = ObservableField(true)
    private val _civilId = ObservableField<String>()
    private val _subHeader = ObservableField<String>()
    private val _otpField = ObservableField("")
    private val _smsNumber = ObservableField("")
    private val _buttonText = ObservableField("")
    private val _editLabel = ObservableField("")
    private val _header = ObservableField<String>()
    private val _errorMessage = ObservableField<String>()
    private val _statusLive = ObservableField<Any>()
    private val _buttonVisible = ObservableField(false)
    private val _errorVisible = ObservableField(false)
    private val _showProgress = ObservableField(false)
    private val _editable = ObservableField(false)
    private val _resetVisible = ObservableField(true)
    private val _otpRequired = ObservableField(true)
    private val _resetMode = ObservableField(false)
    private val _mobileOtpWatcher = ObservableField<TextWatcher>()
    private val _emailOtpWatcher = ObservableField<TextWatcher>()
    private val _showReset = ObservableField(false)
    private val _icon = ObservableField<Drawable>()

    private var resendAllowed = false

    init {
        mBaseActivity = baseActivity

        // Set icon based on country
        if (mBaseActivity.resources.getString(R.string.app_country).equals("OMAN", ignoreCase = true)) {
            _icon.set(
                ContextCompat.getDrawable(
                    mBaseActivity, 2131231733
                )
            )
        } else {
            _icon.set(
                ContextCompat.getDrawable(
                    mBaseActivity, 2131231732
                )
            )
        }

        initialLoadingDialog = DialogManager(mBaseActivity)

        responseLoadingDialog = DialogManager(mBaseActivity)

        // The placeholder headers stay only when no action is given or the header and sub-header
        // are null. Supplied values always get the same " - " suffix.
        _header.set("### - ")
        _subHeader.set("### - ")

        val civilIdLabel = mBaseActivity.getString(R.string.identity_label)
        _editLabel.set(mBaseActivity.getString(R.string.btn_edit_civil_id) + " " + civilIdLabel)
        _errorMessage.set(mBaseActivity.getString(R.string.error_enter_valid_civil_id) + " " + civilIdLabel)

        // A null action leaves every flag at its field default: OTP required, reset hidden and the
        // button hidden. Extra, header and sub-header are then ignored too.
        if (action != null) {
            this@CivilIdViewModel.action = action
            if (action == "reset") {
                // Only "reset" turns off the e-mail OTP requirement, so validateOtpInputs checks
                // just the mobile OTP for it.
                _otpRequired.set(false)
                _showReset.set(false)
                _resetMode.set(false)
            } else if (action == "mobile") {
                _otpRequired.set(true)
                _showReset.set(true)
            } else if (action == "email") {
                _otpRequired.set(true)
                _showReset.set(true)
            } else if (action == "bene") {
                _otpRequired.set(true)
                _showReset.set(true)
                _resetMode.set(true)
            }
            if (extra != null) {
                this@CivilIdViewModel.extra = extra
            }

            if (header != null) {
                _header.set("$header - ")
            }
            if (subHeader != null) {
                _subHeader.set("$subHeader - ")
            }
            // Every action other than "email", "bene" and "reset", including "mobile" and unknown
            // values, gets a visible button with the reset-phone label.
            if (action == "email") {
                _buttonVisible.set(true)
                _buttonText.set(mBaseActivity.getString(R.string.btn_reset_email))
            } else if (action == "bene") {
                _buttonVisible.set(true)
                _buttonText.set(mBaseActivity.getString(R.string.btn_save))
            } else if (action == "reset") {
                _buttonText.set(mBaseActivity.getString(R.string.btn_reset_password))
            } else {
                _buttonVisible.set(true)
                _buttonVisible.set(true)
                _buttonText.set(mBaseActivity.getString(R.string.btn_reset_phone))
            }
        }

        this@CivilIdViewModel.currentCivilId = civilID
        if (!TextUtils.isEmpty(civilID)) {
            _civilId.set(currentCivilId)
            // A valid_id_length of 0 means the ID is checked against a min..max range. Any other
            // value means the length must match exactly. For example, with a range of 8..12, a
            // 10-character ID passes. The same rule is repeated in the watcher and in
            // onNextClicked, so all three must change together.
            if (mBaseActivity.resources.getInteger(R.integer.valid_id_length) == 0) {
                if (_civilId.get()!!.length >= mBaseActivity.resources.getInteger(R.integer.valid_min_length) && _civilId.get()!!.length <= mBaseActivity.resources.getInteger(
                        R.integer.valid_max_length
                    )
                ) {
                    _nextEnabled.set(false)
                } else {
                    _nextEnabled.set(true)
                }
            } else {
                if (_civilId.get()!!.length == mBaseActivity.resources.getInteger(R.integer.valid_id_length)) {
                    _nextEnabled.set(false)
                } else {
                    _nextEnabled.set(true)
                }
            }
        }

        // This runs on every change, including the clear in clearForm. The !! reads throw if the
        // field is ever set to null rather than to an empty string.
        _civilId.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                _errorVisible.set(false)
                if (mBaseActivity.resources.getString(R.string.app_country) == "OMAN" &&
                    _civilId.get()!!.startsWith("0")
                ) {
                    AppUtils.showAlertSnackbar(
                        mBaseActivity, mBaseActivity.resources.getString(
                            R.string.cannot_start_zero
                        )
                    )
                }
                if (mBaseActivity.resources.getInteger(R.integer.valid_id_length) == 0) {
                    if (_civilId.get()!!.length >= mBaseActivity.resources.getInteger(R.integer.valid_min_length) && _civilId.get()!!.length <= mBaseActivity.resources.getInteger(
                            R.integer.valid_max_length
                        )
                    ) {
                        _nextEnabled.set(false)
                    } else {
                        _nextEnabled.set(true)
                    }
                } else {
                    // Each change that lands on exactly the required length starts a new
                    // checkCivilId call with its own loading dialog. Deleting and retyping the
                    // last character therefore sends the check again.
                    if (_civilId.get()!!.length == mBaseActivity.resources.getInteger(R.integer.valid_id_length)) {
                        _nextEnabled.set(false)
                        checkCivilId(_civilId.get()!!)
                    } else {
                        _nextEnabled.set(true)
                    }
                }
            }
        })

        // Any change to the SMS code or the OTP field hides the progress indicator and clears the
        // error message. This includes a code filled in from an SMS.
        _smsNumber.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                _showProgress.set(false)
                _errorMessage.set("")
            }
        })
        _otpField.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                _showProgress.set(false)
                _errorMessage.set("")
            }
        })

        // The watchers copy the text on every keystroke, so mobileOtp and emailOtp always hold the
        // current partial input, not only the finished code.
        _mobileOtpWatcher.set(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                setMobileOtp(s.toString())
            }
        })

        _emailOtpWatcher.set(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                setEmailOtp(s.toString())
            }
        })

        // The SMS listener is registered when the view model is built. Codes arriving before the
        // OTP step still fill _smsNumber.
        SmsReceiver.setSmsListener { message -> extractSmsCode(message) }
    }

    private fun extractSmsCode(message: String?) {
        val code: String
        if (mBaseActivity.resources.getString(R.string.app_country).equals("OMAN", ignoreCase = true)) {
            // Only the digits before the first dot form the code
            val firstPart = message!!.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()[0]
            code = firstPart.replace("[^0-9]".toRegex(), "")
            // This one specific code is never written to the field. Every other digit run is.
            if (code != "840123") {
                _smsNumber.set(code)
            }
        } else {
            // Outside this country, all digits in the whole message are joined together. For
            // example, "OTP 12 34" becomes "1234".
            code = message!!.replace("[^0-9]".toRegex(), "")
            _smsNumber.set(code)
        }
    }

    /**
     * When withOtp is false, the request carries a null OTP. This is how onOKClicked resubmits
     * with only the OK text.
     */
    private fun submitMobileOtp(withOtp: Boolean, okText: String?) {
        var otpMobile: String? = null
        if (withOtp) {
            otpMobile = mobileOtp
        }
        val passResetRequest = PasswordResetRequest(
            _civilId.get(), otpMobile, null, okText
        )
        val progressDialog = DialogManager(mBaseActivity)

        progressDialog.showLoading(mBaseActivity.getString(R.string.label_loading))
        passResetRequest.submitWithProgress(progressDialog, mBaseActivity, object : MobileTypeResponse() {
            override fun onResponse(result: Any, responseCode: Int, responseMessage: String?, responseText: String?) {
            }
        })
    }

    /**
     * The OTP sent here is taken from mobileOtp, and the e-mail OTP slot is passed as null.
     */
    private fun submitEmailOtp(withOtp: Boolean, okText: String?) {
        var otpMobile: String? = null
        if (withOtp) {
            otpMobile = mobileOtp
        }
        val request = PasswordResetRequest(
            _civilId.get(), otpMobile, null, okText
        )
        val progressDialog = DialogManager(mBaseActivity)

        progressDialog.showLoading(mBaseActivity.getString(R.string.label_loading))
        request.submit(object : EmailTypeResponse() {
            override fun onResponse(result: Any, responseCode: Int, responseMessage: String?, responseText: String?) {
            }
        })
    }

    /**
     * The civil ID error is shown only when both the civil ID and the action are empty. Otherwise
     * validation goes straight on to the OTP lengths.
     */
    private fun validateOtpInputs(): Boolean {
        if (TextUtils.isEmpty(_civilId.get()) && TextUtils.isEmpty(action)) {
            _errorVisible.set(true)
            return false
        } else {
            // OTPs must be at least 6 characters. A missing or short mobile OTP is reported before
            // the e-mail OTP is looked at.
            if (TextUtils.isEmpty(mobileOtp) || mobileOtp!!.length < 6) {
                _showProgress.set(true)
                _errorMessage.set(mBaseActivity.getString(R.string.error_mobile_otp))
                return false
            } else if (_otpRequired.get()!!) {
                if (TextUtils.isEmpty(emailOtp) || emailOtp!!.length < 6) {
                    _showProgress.set(true)
                    _errorMessage.set(mBaseActivity.getString(R.string.error_email_otp))
                    return false
                }
            }
            return true
        }
    }

    private fun requestOtp() {
        submitMobileOtp(true, null)
    }

    fun getErrorMessage(): ObservableField<String> {
        return _errorMessage
    }

    fun getSmsNumber(): ObservableField<String> {
        return _smsNumber
    }

    fun getHeader(): ObservableField<String> {
        return _header
    }

    fun getShowReset(): ObservableField<Boolean> {
        return _showReset
    }

    fun getEditable(): ObservableField<Boolean> {
        return _editable
    }

    fun getErrorVisible(): ObservableField<Boolean> {
        return _errorVisible
    }

    fun getResetVisible(): ObservableField<Boolean> {
        return _resetVisible
    }

    fun getNextEnabled(): ObservableField<Boolean> {
        return _nextEnabled
    }

    fun getButtonVisible(): ObservableField<Boolean> {
        return _buttonVisible
    }

    fun getShowProgress(): ObservableField<Boolean> {
        return _showProgress
    }

    fun isResendAllowed(): Boolean {
        return resendAllowed
    }

    fun lookupCivilId(civilID: String) {
        val loadingDialog = DialogManager(mBaseActivity)
        loadingDialog.showLoading(mBaseActivity.getString(R.string.label_loading))
        val request = CivilIdLookupRequest(civilID)
        request.execute(object : CivilIdResponse() {
            override fun onResponse(result: Any, responseCode: Int, responseText: String?) {
            }
        })
    }

    /**
     * Clearing _civilId fires its watcher, which also hides the error and re-evaluates
     * _nextEnabled on an empty string.
     */
    fun clearForm(view: View) {
        _resetVisible.set(true)
        _editable.set(false)
        _nextEnabled.set(false)
        _smsNumber.set("")
        _civilId.set("")
        _buttonVisible.set(false)
    }

    /**
     * A successful submit clears resendAllowed before sending.
     */
    fun onSubmitClicked(view: View) {
        if (validateOtpInputs()) {
            resendAllowed = false
            submitEmailOtp(true, null)
        }
    }

    fun onNextClicked(view: View) {
        if (mBaseActivity.resources.getInteger(R.integer.valid_id_length) == 0) {
            if (_civilId.get()!!.length >= mBaseActivity.resources.getInteger(R.integer.valid_min_length) && _civilId.get()!!.length <= mBaseActivity.resources.getInteger(
                    R.integer.valid_max_length
                )
            ) {
                requestOtp()
            } else {
                _errorVisible.set(true)
            }
        } else {
            // Unlike the watcher, this accepts an ID at or above the required length, not only an
            // exact match.
            if (!TextUtils.isEmpty(_civilId.get()) && _civilId.get()!!.length >= mBaseActivity.resources.getInteger(
                    R.integer.valid_id_length
                )
            ) {
                requestOtp()
            } else {
                _errorVisible.set(true)
            }
        }
    }

    fun setEmailOtp(otp: String?) {
        this@CivilIdViewModel.emailOtp = otp
    }

    fun setMobileOtp(otp: String?) {
        this@CivilIdViewModel.mobileOtp = otp
    }

    fun showOneButtonDialog(message: String, buttonText: String, onClickListener: View.OnClickListener) {
        val alert = AlertDialog.Builder(mBaseActivity)
        val frameLayout = FrameLayout(mBaseActivity)
        alert.setView(frameLayout)
        dialog = alert.create()
        // The window feature must be requested before show(). Requesting it after the window
        // content is created throws.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val inflater: LayoutInflater = dialog!!.layoutInflater
        val dialogView = inflater.inflate(R.layout.layout_one_button_dialog, frameLayout)
        dialog!!.setCancelable(false)
        dialog!!.setView(dialogView)
        dialog!!.show()

        // The views are looked up only after show(), because the dialog's content views are not in
        // place before that, and findViewById would return null.
        val dialogText = dialog!!.findViewById<View>(R.id.txt_message) as TextView
        val btn_ok = dialog!!.findViewById<View>(R.id.btn_dialog) as Button
        val sourceText = message
        // The message is parsed as HTML, so callers may pass markup. A plain '<' or '&' in it is
        // treated as markup.
        val htmlText = Html.fromHtml(sourceText)
        dialogText.text = htmlText
        btn_ok.text = buttonText
        btn_ok.setOnClickListener(onClickListener)
    }

    /**
     * The OK text is stored and sent in a submit without an OTP.
     */
    override fun onOKClicked(okText: String?) {
        this@CivilIdViewModel.okText = okText
        submitEmailOtp(false, okText)
    }

    override fun onClosed() {}

    fun getCivilId(): ObservableField<String> {
        return _civilId
    }

    fun getIcon(): ObservableField<Drawable> {
        return _icon
    }

    fun getOtpField(): ObservableField<String> {
        return _otpField
    }

    fun getSubHeader(): ObservableField<String> {
        return _subHeader
    }

    fun getEditLabel(): ObservableField<String> {
        return _editLabel
    }

    fun checkCivilId(civilID: String) {
        val loadingDialog = DialogManager(mBaseActivity)
        loadingDialog.showLoading(mBaseActivity.resources.getString(R.string.label_loading))
        val civilIdCheckRequest = CivilIdCheckRequest(civilID)
        civilIdCheckRequest.execute(object : CivilIdCheckResponse() {
            override fun onResponse(result: Any, responseCode: Int, responseText: String?, responseMessage: String?) {
            }
        })
    }

    fun fetchDetails(civilID: String) {
        val loadingDialog = DialogManager(mBaseActivity)
        loadingDialog.showLoading(mBaseActivity.getString(R.string.label_loading))
        // The customer lookup always asks for English, whatever the device locale.
        val custDetailsRequest = CustomerLookupRequest(civilID, "en")
        custDetailsRequest.execute(mBaseActivity, object : CustomerLookupResponse() {
            override fun onResponse(result: Any, responseCode: Int, responseText: String?) {
            }
        })
    }
}
