/*
 * Drives a civil-ID screen through data-binding fields. The ID in civilId is length-checked on
 * every change, and an ID of exactly the fixed length starts a server check. Next sends a
 * password-reset request whose reply names the next step. Replies reach OtpResponseHandler, which
 * reads the status name and message key and then opens the OTP entry state, lists contact channels
 * in a dialog, navigates, or shows an error. The channel choice comes back through onOKClicked and
 * is kept in okText for onSubmitClicked, while the text watchers and the SMS listener fill
 * mobileOtp, emailOtp and smsNumber before that submit.
 */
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
import android.content.DialogInterface
import android.os.Bundle
import com.evvato.amxremit.ActivityNavigator
import com.evvato.amxremit.AppSessionPrefs
import com.evvato.amxremit.apiclient.ApiClient
import com.evvato.amxremit.apiclient.ApiError
import com.evvato.amxremit.apiclient.ErrorType
import com.evvato.amxremit.apiclient.ResponseData
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import android.content.Intent
import android.os.Handler
import com.evvato.amxremit.apiclient.AuthStatus
import com.evvato.amxremit.model.CommunicationChannelModel
import com.evvato.amxremit.model.UserModel
import com.evvato.amxremit.registeration.SecurityQuestionActivity
import com.google.gson.Gson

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

    /**
     * Set once in init from the constructor argument; every dialog, string lookup and navigation
     * in this class and its nested listeners goes through it.
     */
    lateinit var mBaseActivity: BaseActivity

    /**
     * Holds the constructor's action, and the init block reacts to 'reset', 'mobile', 'email' and
     * 'bene'; it stays empty when null was passed, and validateOtpInputs treats empty as no
     * action.
     */
    private var action = ""
    /**
     * Copied from the constructor only when action is non-null, because the assignment sits inside
     * the action block of init.
     */
    private var extra = ""

    /**
     * Channel text last chosen through onOKClicked; while it is null, onSubmitClicked sends 'SMS'
     * instead.
     */
    private var okText: String? = null
    /**
     * Latest dialog built by showOneButtonDialog; its button handlers dismiss through this field,
     * so each new dialog replaces the reference to the previous one.
     */
    var dialog: AlertDialog? = null
    /**
     * These six are filled from the channel list of a CONTACT_TYPE_REQUIRED reply and passed on to
     * showOtpChannelDialog: EMAIL sets inputValid and savedMobile, WHATSAPP sets mobileValid and
     * savedBene, and SMS sets otpValid and savedEmail.
     */
    var inputValid = false
    var otpValid = false
    var mobileValid = false
    var savedMobile = ""
    var savedEmail = ""
    var savedBene = ""

    /**
     * The ID given to the constructor; it is only used to seed _civilId.
     */
    private var currentCivilId = ""
    /**
     * Updated on every keystroke by the mobile watcher; validateOtpInputs needs at least six
     * characters here, and the submit methods send it as the OTP.
     */
    private var mobileOtp: String? = null
    private var emailOtp: String? = null
    /**
     * Channels parsed from CONTACT_TYPE_REQUIRED replies, appended in the order of each reply's
     * meta array.
     */
    val pendingItems = ArrayList<CommunicationChannelModel>()

    private var responseValue = ""
    private var responseMessage = ""
    private var responseDetail = ""

    private var initialLoadingDialog: DialogManager
    /**
     * Shared manager that opens the OTP channel dialog; OtpResponseHandler dismisses it on every
     * response, while each request method opens its own separate loading dialog.
     */
    val progressDialog: DialogManager

    // Observables
    private val _nextEnabled = ObservableField(true)
    /**
     * Its change callback, registered in init, re-runs the length rules and may start
     * checkCivilId.
     */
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
    /**
     * Exposed to the layout; these watchers copy text into the plain mobileOtp and emailOtp fields
     * rather than into observable fields.
     */
    private val _mobileOtpWatcher = ObservableField<TextWatcher>()
    private val _emailOtpWatcher = ObservableField<TextWatcher>()
    private val _showReset = ObservableField(false)
    private val _icon = ObservableField<Drawable>()

    /**
     * Read by the VERIFY_SUCCESS branch of OtpResponseHandler to choose between the
     * security-question verification screen and SecurityQuestionActivity; onSubmitClicked clears
     * it before sending.
     */
    private var resendAllowed = false

    /**
     * The civil ID is seeded before the change callbacks are registered further down, so the ID
     * passed in never triggers checkCivilId by itself.
     */
    init {
        mBaseActivity = baseActivity

        // Set icon based on country
        if (mBaseActivity.resources.getString(R.string.app_country).equals("OMAN", ignoreCase = true)) {
            _icon.set(
                ContextCompat.getDrawable(
                    mBaseActivity, R.drawable.ic_flag_oman
                )
            )
        } else {
            // Any app_country value other than OMAN, compared without case, gets this flag.
            _icon.set(
                ContextCompat.getDrawable(
                    mBaseActivity, R.drawable.ic_flag_kuwait
                )
            )
        }

        // Both managers are assigned here because neither property has an initializer.
        initialLoadingDialog = DialogManager(mBaseActivity)

        progressDialog = DialogManager(mBaseActivity)

        // Placeholder headings stay until a header argument or an OTP reply replaces them; the ' -
        // ' suffix matches the format of the prefixes set later.
        _header.set("### - ")
        _subHeader.set("### - ")

        val civilIdLabel = mBaseActivity.getString(R.string.identity_label)
        // Both texts end with the identity_label string, joined with a single space.
        _editLabel.set(mBaseActivity.getString(R.string.btn_edit_civil_id) + " " + civilIdLabel)
        _errorMessage.set(mBaseActivity.getString(R.string.error_enter_valid_civil_id) + " " + civilIdLabel)

        // Nothing in this block runs for a null action, so header, subHeader and the button text
        // keep their defaults and extra is ignored.
        if (action != null) {
            this@CivilIdViewModel.action = action
            // For 'reset', otpRequired false makes validateOtpInputs skip the e-mail OTP.
            // 'mobile', 'email' and 'bene' require both OTPs, and only 'bene' sets resetMode.
            if (action == "reset") {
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
            // For 'reset' the text is set but buttonVisible stays false. Any action other than
            // email, bene or reset, including 'mobile', gets the phone-reset text.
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

        // A blank ID skips seeding, which leaves _civilId null and nextEnabled at its initial
        // true.
        this@CivilIdViewModel.currentCivilId = civilID
        if (!TextUtils.isEmpty(civilID)) {
            _civilId.set(currentCivilId)
            // When valid_id_length is 0, the length is checked against the range from
            // valid_min_length to valid_max_length; otherwise it must match exactly. A passing
            // length sets nextEnabled to false. For example, with a fixed length of 12, a
            // 12-character ID gives false and an 11-character one gives true.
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

        // Runs on every change to _civilId and reads the value with !!, so the field must not be
        // set to null once this callback is registered.
        _civilId.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                _errorVisible.set(false)
                // This comparison is exact and case-sensitive, unlike the icon check. The
                // leading-zero snackbar is only a warning, and the length rules below still run.
                if (mBaseActivity.resources.getString(R.string.app_country) == "OMAN" &&
                    _civilId.get()!!.startsWith("0")
                ) {
                    AppUtils.showAlertSnackbar(
                        mBaseActivity, mBaseActivity.resources.getString(
                            R.string.cannot_start_zero
                        )
                    )
                }
                // Same rules as the seed in init, except that a fixed-length match also starts a
                // server check.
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
                    // checkCivilId runs on each change that leaves the value at exactly the fixed
                    // length. Retyping one character of a complete ID therefore sends another
                    // check.
                    if (_civilId.get()!!.length == mBaseActivity.resources.getInteger(R.integer.valid_id_length)) {
                        _nextEnabled.set(false)
                        checkCivilId(_civilId.get()!!)
                    } else {
                        _nextEnabled.set(true)
                    }
                }
            }
        })

        // A change to the SMS code or to the OTP field clears the error text and the showProgress
        // flag that validateOtpInputs sets.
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

        // Reacts in onTextChanged, so mobileOtp follows each keystroke instead of waiting for
        // editing to finish.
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

        // Incoming SMS text is routed to extractSmsCode, which writes the digits into smsNumber.
        SmsReceiver.setSmsListener { message -> extractSmsCode(message) }
    }

    /**
     * The message must be non-null because it is read with !!. For OMAN only the text before the
     * first dot counts: 'Code 123456. Valid 5 min' gives 'Code 123456' and then '123456'.
     * Elsewhere every digit in the message is kept, so 'Code 1234 valid 5 min' gives '12345'.
     */
    private fun extractSmsCode(message: String?) {
        val code: String
        if (mBaseActivity.resources.getString(R.string.app_country).equals("OMAN", ignoreCase = true)) {
            // Only the digits before the first dot form the code
            val firstPart = message!!.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()[0]
            code = firstPart.replace("[^0-9]".toRegex(), "")
            // A code equal to this fixed literal leaves smsNumber unchanged.
            if (code != "840123") {
                _smsNumber.set(code)
            }
        } else {
            code = message!!.replace("[^0-9]".toRegex(), "")
            _smsNumber.set(code)
        }
    }

    /**
     * When withOtp is false the OTP is sent as null. The reply goes to OtpResponseHandler in
     * lookup mode (isVerify false), together with the OTP that was sent.
     */
    private fun submitMobileOtp(withOtp: Boolean, okText: String?) {
        var otpMobile: String? = null
        if (withOtp) {
            otpMobile = mobileOtp
        }
        val passResetRequest = PasswordResetRequest(
            _civilId.get(), otpMobile, null, okText
        )
        // This local manager shadows the progressDialog property; OtpResponseHandler dismisses
        // both when the reply arrives.
        val progressDialog = DialogManager(mBaseActivity)

        progressDialog.showLoading(mBaseActivity.getString(R.string.label_loading))
        passResetRequest.submit(progressDialog, mBaseActivity, OtpResponseHandler(Ref.ObjectRef<DialogManager>().apply { element = progressDialog }, this, false, Ref.ObjectRef<String>().apply { element = otpMobile }))
    }

    /**
     * Builds the same PasswordResetRequest as submitMobileOtp, with mobileOtp as the OTP when
     * withOtp is true. It uses the single-argument submit and hands the reply to
     * OtpResponseCallback with true as its third argument.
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
        request.submit(OtpResponseCallback(Ref.ObjectRef<DialogManager>().apply { element = progressDialog }, this, true, Ref.ObjectRef<String>().apply { element = otpMobile }))
    }

    /**
     * Returns false at the first failing rule. No civil ID while action is empty shows
     * errorVisible. Otherwise a mobile OTP shorter than six characters fails, and then, when
     * otpRequired is set, an e-mail OTP shorter than six. Example: with action 'reset', mobile
     * '12345' fails, and '123456' passes without emailOtp being looked at.
     */
    private fun validateOtpInputs(): Boolean {
        if (TextUtils.isEmpty(_civilId.get()) && TextUtils.isEmpty(action)) {
            _errorVisible.set(true)
            return false
        } else {
            if (TextUtils.isEmpty(mobileOtp) || mobileOtp!!.length < 6) {
                // showProgress is set together with the error text here; the smsNumber and
                // otpField callbacks turn both off again.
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

    /**
     * Sends whatever mobile OTP has been typed so far, possibly null, with no channel text;
     * onNextClicked is its caller.
     */
    private fun requestOtp() {
        submitMobileOtp(true, null)
    }

    val errorMessage: ObservableField<String>
        get() = _errorMessage

    /** The watcher that copies the typed mobile OTP into mobileOtp; the screen attaches it to its OTP field. */
    val mobileOtpWatcher: ObservableField<TextWatcher>
        get() = _mobileOtpWatcher

    val smsNumber: ObservableField<String>
        get() = _smsNumber

    val header: ObservableField<String>
        get() = _header

    val showReset: ObservableField<Boolean>
        get() = _showReset

    val editable: ObservableField<Boolean>
        get() = _editable

    val errorVisible: ObservableField<Boolean>
        get() = _errorVisible

    val resetVisible: ObservableField<Boolean>
        get() = _resetVisible

    val nextEnabled: ObservableField<Boolean>
        get() = _nextEnabled

    val buttonVisible: ObservableField<Boolean>
        get() = _buttonVisible

    val showProgress: ObservableField<Boolean>
        get() = _showProgress

    val isResendAllowed: Boolean
        get() = resendAllowed

    fun getActivity(): BaseActivity {
        return mBaseActivity
    }

    /**
     * Requires a non-null civilId because of the !!.
     */
    fun retryLookup() {
        lookupCivilId(_civilId.get()!!)
    }

    /**
     * Replies reach OtpResponseHandler in lookup mode with an empty OTP. The three resend and
     * submit listeners call this after closing their dialog.
     */
    fun lookupCivilId(civilID: String) {
        val loadingDialog = DialogManager(mBaseActivity)
        loadingDialog.showLoading(mBaseActivity.getString(R.string.label_loading))
        val request = CivilIdLookupRequest(civilID)
        request.execute(OtpResponseHandler(Ref.ObjectRef<DialogManager>().apply { element = loadingDialog }, this, false, Ref.ObjectRef<String>().apply { element = "" }))
    }

    /**
     * Setting _civilId to '' fires its callback after nextEnabled has been set false, unless the
     * ID was already empty. With a fixed length or a positive minimum, that callback sets
     * nextEnabled back to true for the empty ID.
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
     * A successful submit clears resendAllowed before sending. The OTP travels only with its
     * channel (PasswordResetRequest drops it for a null mode): the one chosen in the channel
     * dialog, else SMS, where OTP_SENT sent the mobile OTP.
     */
    fun onSubmitClicked(view: View) {
        // When validation fails, validateOtpInputs has already shown its error and nothing is
        // sent.
        if (validateOtpInputs()) {
            resendAllowed = false
            submitEmailOtp(true, okText ?: "SMS")
        }
    }

    /**
     * Range mode mirrors the civilId callback. Fixed-length mode accepts any ID at least
     * valid_id_length long, so 13 characters pass when the resource is 12. A failing ID only shows
     * errorVisible.
     */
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

    /**
     * The layout is inflated into a FrameLayout that becomes the dialog view. The dialog cannot be
     * cancelled with back, so the button listener has to dismiss it through the dialog field.
     * Views are looked up after show(), once AlertDialog has installed its content, and the
     * message goes through Html.fromHtml so markup in it is rendered.
     */
    fun showOneButtonDialog(message: String, buttonText: String, onClickListener: View.OnClickListener) {
        val alert = AlertDialog.Builder(mBaseActivity)
        val frameLayout = FrameLayout(mBaseActivity)
        alert.setView(frameLayout)
        dialog = alert.create()
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val inflater: LayoutInflater = dialog!!.layoutInflater
        val dialogView = inflater.inflate(R.layout.layout_one_button_dialog, frameLayout)
        dialog!!.setCancelable(false)
        dialog!!.setView(dialogView)
        dialog!!.show()

        val dialogText = dialog!!.findViewById<View>(R.id.txt_message) as TextView
        val btn_ok = dialog!!.findViewById<View>(R.id.btn_dialog) as Button
        val sourceText = message
        val htmlText = Html.fromHtml(sourceText)
        dialogText.text = htmlText
        btn_ok.text = buttonText
        btn_ok.setOnClickListener(onClickListener)
    }

    /**
     * As the OKClickListener handed to showOtpChannelDialog, this stores the chosen text for
     * onSubmitClicked and submits at once without an OTP.
     */
    override fun onOKClicked(okText: String?) {
        this@CivilIdViewModel.okText = okText
        submitEmailOtp(false, okText)
    }

    /**
     * Closing without a choice leaves every field unchanged.
     */
    override fun onClosed() {}

    val civilId: ObservableField<String>
        get() = _civilId

    val icon: ObservableField<Drawable>
        get() = _icon

    val otpField: ObservableField<String>
        get() = _otpField

    val subHeader: ObservableField<String>
        get() = _subHeader

    val editLabel: ObservableField<String>
        get() = _editLabel

    /**
     * Started by the civilId callback when an ID reaches the exact fixed length; the reply goes to
     * VerificationCallback together with the ID.
     */
    fun checkCivilId(civilID: String) {
        val loadingDialog = DialogManager(mBaseActivity)
        loadingDialog.showLoading(mBaseActivity.resources.getString(R.string.label_loading))
        val civilIdCheckRequest = CivilIdCheckRequest(civilID)
        civilIdCheckRequest.execute(VerificationCallback(Ref.ObjectRef<DialogManager>().apply { element = loadingDialog }, this, civilID))
    }

    /**
     * Called when a failed reply's message key is CUSTOMER_NOT_ACTIVE_BRANCH. It requests customer
     * details with the fixed 'en' argument and passes the loading dialog itself, not a ref, to
     * VerificationResponseCallback.
     */
    fun fetchDetails(civilID: String) {
        val loadingDialog = DialogManager(mBaseActivity)
        loadingDialog.showLoading(mBaseActivity.getString(R.string.label_loading))
        val custDetailsRequest = CustomerLookupRequest(civilID, "en")
        custDetailsRequest.execute(mBaseActivity, VerificationResponseCallback(loadingDialog, this))
    }

	/**
	 * Positive button of the branch-registration alert in verify mode. It puts the civil ID under
	 * 'civilID' only when non-empty, then opens video KYC if the session prefs allow it, otherwise
	 * the partial personal-detail screen.
	 */
	class ConfirmCivilIdListener(private val viewModel: CivilIdViewModel) : DialogInterface.OnClickListener {
		override fun onClick(dialog: DialogInterface, i: Int) {
			val bundle = Bundle()
			if (!viewModel.civilId.get().isNullOrEmpty())
				bundle.putString("civilID", viewModel.civilId.get())

			if (AppSessionPrefs.initialize(viewModel.mBaseActivity).isVkycAllowed) {
				ActivityNavigator.openVideoKycAndFinish(viewModel.mBaseActivity, bundle)
			} else
				ActivityNavigator.openPartialPersonalDetail(viewModel.mBaseActivity, bundle)
		}
	}

	/**
	 * Negative button of that alert; cancel closes it without navigating.
	 */
	class CancelDialogListener : DialogInterface.OnClickListener {
		override fun onClick(dialog: DialogInterface, i: Int) {
			dialog.cancel()
		}
	}

	/**
	 * Reads the manager from the ref at click time, so the ref must be filled before the button is
	 * pressed; OtpResponseHandler fills it before building the buttons.
	 */
	class CloseClickListener(private val dialogRef: Ref.ObjectRef<DialogManager>) : View.OnClickListener {
		override fun onClick(v: View?) {
			dialogRef.element.dismissDialogSafely()
		}
	}

	/**
	 * RESEND button of the e-mail verification dialog in lookup mode. It closes the dialog and
	 * repeats lookupCivilId for the current ID, which must be non-null.
	 */
	class ResendOtpClickListener(private val dialogRef: Ref.ObjectRef<DialogManager>, private val viewModel: CivilIdViewModel) : View.OnClickListener {
		override fun onClick(v: View?) {
			dialogRef.element.dismissDialogSafely()
			viewModel.lookupCivilId(viewModel.civilId.get()!!)
		}
	}

	/**
	 * Same action as ResendOtpClickListener, wired to the RESEND button of the e-mail verification
	 * dialog shown for a failed reply.
	 */
	class SubmitClickListener(private val dialogRef: Ref.ObjectRef<DialogManager>, private val viewModel: CivilIdViewModel) : View.OnClickListener {
		override fun onClick(v: View?) {
			dialogRef.element.dismissDialogSafely()
			viewModel.lookupCivilId(viewModel.civilId.get()!!)
		}
	}

	/**
	 * Cancel button of the branch-registration alert shown for a failed reply.
	 */
	class DismissDialogListener : DialogInterface.OnClickListener {
		override fun onClick(dialog: DialogInterface, which: Int) {
			dialog.cancel()
		}
	}

	/**
	 * OK button of the e-mail verification dialog in verify mode.
	 */
	class DismissClickListener(private val dialogRef: Ref.ObjectRef<DialogManager>) : View.OnClickListener {
		override fun onClick(v: View?) {
			dialogRef.element.dismissDialogSafely()
		}
	}

	/**
	 * RESEND button of that verify-mode dialog; it closes the dialog and repeats the lookup.
	 */
	class ResendClickListener(private val dialogRef: Ref.ObjectRef<DialogManager>, private val viewModel: CivilIdViewModel) : View.OnClickListener {
		override fun onClick(v: View?) {
			dialogRef.element.dismissDialogSafely()
			viewModel.lookupCivilId(viewModel.civilId.get()!!)
		}
	}

	/**
	 * Same navigation as ConfirmCivilIdListener, used by the branch-registration alert shown for a
	 * failed reply.
	 */
	class OpenCivilIdDialogListener(private val viewModel: CivilIdViewModel) : DialogInterface.OnClickListener {
		override fun onClick(dialog: DialogInterface, i: Int) {
			val bundle = Bundle()
			if (!viewModel.civilId.get().isNullOrEmpty())
				bundle.putString("civilID", viewModel.civilId.get())

			if (AppSessionPrefs.initialize(viewModel.mBaseActivity).isVkycAllowed) {
				ActivityNavigator.openVideoKycAndFinish(viewModel.mBaseActivity, bundle)
			} else
				ActivityNavigator.openPartialPersonalDetail(viewModel.mBaseActivity, bundle)
		}
	}

	/**
	 * OK button of the e-mail verification dialog shown for a failed reply.
	 */
	class RetryClickListener(private val dialogRef: Ref.ObjectRef<DialogManager>) : View.OnClickListener {
		override fun onClick(v: View?) {
			dialogRef.element.dismissDialogSafely()
		}
	}

	/**
	 * On error, the no-connection text takes priority over the error's own message, which takes
	 * priority over the generic text.
	 */
	class OtpSendCallback(private val dialogRef: Ref.ObjectRef<DialogManager>, private val viewModel: CivilIdViewModel) : ApiClient.ResponseListener<JSONObject, ApiError> {

		override fun onError(error: ApiError) {
			dialogRef.element.dismissDialogSafely()
			if (error.errorType === ErrorType.NO_CONNECTION_ERROR) {
				AppUtils.showAlertSnackbar(viewModel.mBaseActivity, viewModel.mBaseActivity.getString(R.string.error_no_internet_connection))
			} else {
				if (!error.message.isNullOrEmpty()) {
					AppUtils.showAlertSnackbar(viewModel.mBaseActivity, error.message)
				} else {
					AppUtils.showAlertSnackbar(viewModel.mBaseActivity, viewModel.mBaseActivity.getString(R.string.error_general))
				}
			}
		}

		override fun onResponse(responseObject: JSONObject?, responseData: ResponseData?) {
			dialogRef.element.dismissDialogSafely()
			if (responseObject != null) {
				dialogRef.element.dismissDialogSafely()
				// With a JSON body, only SEND_OTP_LIMIT_EXCEEDED gives feedback; any other code
				// just closes the dialog.
				if (responseObject.getString("errorCode") != null && responseObject.getString("errorCode") == "SEND_OTP_LIMIT_EXCEEDED") {
					AppUtils.showToast(viewModel.mBaseActivity, "Sending Verification Limit(4) has exceeded try again after 24 hours", false)
				}
			} else if (responseData != null) {
				if (!responseData.getmMessage().isNullOrEmpty())
					AppUtils.showAlertSnackbar(viewModel.mBaseActivity, responseData.getmMessage())
				else
					AppUtils.showAlertSnackbar(viewModel.mBaseActivity, viewModel.mBaseActivity.getString(R.string.error_general))
			}
		}
	}

    /**
     * isVerify chooses which table of statuses a 200 reply is checked against. otp is the code
     * that VERIFY_SUCCESS stores in session prefs, and dialogHelper holds the loading dialog
     * opened by the request.
     */
    class OtpResponseHandler(private val dialogHelper: Ref.ObjectRef<DialogManager>,
                             private val civilIdViewModel: CivilIdViewModel,
                             private val isVerify: Boolean,
                             private val otp: Ref.ObjectRef<String>) : ApiClient.ResponseListener<JSONObject, ApiError> {
        /**
         * apiError is read with !!. The snackbar prefers the no-connection text, then the error
         * message, then the generic error.
         */
        override fun onError(apiError: ApiError?) {
            dialogHelper.element.dismissDialogSafely()

            AppUtils.hideKeyboard(civilIdViewModel.mBaseActivity)

            if (apiError!!.errorType === ErrorType.NO_CONNECTION_ERROR) {
                AppUtils.showAlertSnackbar(civilIdViewModel.mBaseActivity, civilIdViewModel.mBaseActivity.getString(R.string.error_no_internet_connection))
            } else if (!(TextUtils.isEmpty(apiError.message))) {
                AppUtils.showAlertSnackbar(civilIdViewModel.mBaseActivity, apiError.message)
            } else {
                AppUtils.showAlertSnackbar(civilIdViewModel.mBaseActivity, civilIdViewModel.mBaseActivity.getString(R.string.error_general))
            }
        }

        /**
         * Both the request's own loading dialog and the shared progressDialog are closed before
         * branching. A reply counts as success only when response is non-null and apiStatus.id is
         * the string '200'. Every other reply goes to the failure table below, whose OTP and
         * contact branches read response with !!.
         */
        override fun onResponse(response: JSONObject?, apiStatus: ResponseData) {
            dialogHelper.element.dismissDialogSafely()

            AppUtils.hideKeyboard(civilIdViewModel.mBaseActivity)
            civilIdViewModel.progressDialog.dismissDialogSafely()
            if (response != null && apiStatus.id == "200") {
                if (!isVerify) {
                    // OTP_SENT without an 'otp' key changes nothing; only the key's presence is
                    // checked, and its value is never read.
                    if (apiStatus.name == AuthStatus.OTP_SENT.name) {
                        if (response.has("otp")) {
                            // A blank value first, so that clearing the fields always notifies observers
                            civilIdViewModel.smsNumber.set(" ")
                            civilIdViewModel.otpField.set(" ")
                            civilIdViewModel.smsNumber.set("")
                            civilIdViewModel.otpField.set("")
                            // Header and subHeader take the mobile and e-mail prefixes from the
                            // top level of the reply; for example, mOtpPrefix 'AB' shows as 'AB -
                            // '.
                            civilIdViewModel.header.set("${response.getString("mOtpPrefix")} - ")
                            civilIdViewModel.subHeader.set("${response.getString("eOtpPrefix")} - ")
                            civilIdViewModel.nextEnabled.set(true)
                            civilIdViewModel.editable.set(true)
                            civilIdViewModel.buttonVisible.set(true)
                            civilIdViewModel.resetVisible.set(false)
                            // Handler() binds to the calling thread's Looper, so this must run on
                            // a thread that has one. 30000 ms after the reply, nextEnabled goes
                            // back to false.
                            Handler().postDelayed({ civilIdViewModel.nextEnabled.set(false) }, 30000)
                        }
                    } else if (apiStatus.getmMessageKey() == "USER_DATA_VERIFICATION_PENDING_REG") {
                        civilIdViewModel.showOneButtonDialog(civilIdViewModel.mBaseActivity.getString(R.string.error_email_verification_pending),
                                civilIdViewModel.mBaseActivity.getString(R.string.btn_ok)) { civilIdViewModel.dialog!!.dismiss() }
                    } else if (apiStatus.name != null && apiStatus.name == "EMAIL_NOT_VERIFIED") {
                        // The ref is filled before the listeners are built, so that
                        // CloseClickListener and ResendOtpClickListener dismiss this same manager.
                        val dialogHelper = Ref.ObjectRef<DialogManager>()
                        dialogHelper.element = DialogManager(civilIdViewModel.mBaseActivity)
                        dialogHelper.element!!.showLoadingAlertWithButtons(civilIdViewModel.mBaseActivity.getString(R.string.label_verify_email_id),
                                civilIdViewModel.mBaseActivity.resources.getString(R.string.verify_email_id_msg),
                                "OK", "RESEND", CloseClickListener(dialogHelper), ResendOtpClickListener(dialogHelper, civilIdViewModel))
                    } else if (apiStatus.name == AuthStatus.ALREADY_ACTIVE.name) {
                        // After OK dismisses the dialog, openLoginClearTop runs.
                        civilIdViewModel.showOneButtonDialog(civilIdViewModel.mBaseActivity.getString(R.string.error_already_active), civilIdViewModel.mBaseActivity.getString(R.string.btn_ok)) {
                            civilIdViewModel.dialog!!.dismiss()
                            ActivityNavigator.openLoginClearTop(civilIdViewModel.mBaseActivity)
                        }
                    } else if (apiStatus.name == AuthStatus.INVALID_ID.name) {
                        // Under INVALID_ID the message key, not the name, decides between the lock
                        // dialog, the temporary-block dialog and the wrong-id dialog.
                        if (apiStatus.getmMessageKey() == AuthStatus.USER_LOGIN_ATTEMPT_EXCEEDED.name) {
                            val dialogHelper = Ref.ObjectRef<DialogManager>()
                            dialogHelper.element = DialogManager(civilIdViewModel.mBaseActivity)
                            // The lock message is formatted with the helpline number and e-mail
                            // from session prefs. The number is also passed separately, and the
                            // inline listener dismisses through the ref.
                            dialogHelper.element!!.showAccountLockDialog(civilIdViewModel.mBaseActivity.getResources().getString(R.string.label_alert), String.format(civilIdViewModel.mBaseActivity.getString(R.string.account_lock_dialog_message),
                                    AppSessionPrefs.initialize(civilIdViewModel.mBaseActivity).getHelplineNumber(), AppSessionPrefs.initialize(civilIdViewModel.mBaseActivity).getHelplineEmail()), AppSessionPrefs.initialize(civilIdViewModel.mBaseActivity).getHelplineNumber(), { v -> dialogHelper.element!!.dismissDialogSafely() }, true)
                        } else if (apiStatus.getmMessageKey() == AuthStatus.AUTH_BLOCKED_TEMP.name) {
                            // AUTH_BLOCKED_TEMP uses the same lock text, but in a one-button
                            // dialog whose OK also returns to login.
                            civilIdViewModel.showOneButtonDialog(String.format(civilIdViewModel.mBaseActivity.getString(R.string.account_lock_dialog_message),
                                    AppSessionPrefs.initialize(civilIdViewModel.mBaseActivity).getHelplineNumber(), AppSessionPrefs.initialize(civilIdViewModel.mBaseActivity).getHelplineEmail()),
                                    civilIdViewModel.mBaseActivity.getString(R.string.btn_ok)) {
                                civilIdViewModel.dialog!!.dismiss()
                                ActivityNavigator.openLoginClearTop(civilIdViewModel.mBaseActivity)
                            }
                        } else {
                            // The wrong-ID text is identity_label, error_wrong_password and
                            // identity_label joined with single spaces.
                            civilIdViewModel.showOneButtonDialog(civilIdViewModel.mBaseActivity.getString(R.string.identity_label) + " "
                                    + civilIdViewModel.mBaseActivity.getString(R.string.error_wrong_password) + " "
                                    + civilIdViewModel.mBaseActivity.getString(R.string.identity_label),
                                    civilIdViewModel.mBaseActivity.getString(R.string.btn_ok)) { civilIdViewModel.dialog!!.dismiss() }
                        }
                    } else if (apiStatus.name == AuthStatus.ACTIVE_SESSION.name) {
                        // ACTIVE_SESSION goes straight to SecurityQuestionActivity with no extras.
                        val securityQuestionIntent = Intent(civilIdViewModel.mBaseActivity, SecurityQuestionActivity::class.java)
                        civilIdViewModel.mBaseActivity.startActivity(securityQuestionIntent)
                    }
                } else {
                    AppUtils.hideKeyboard(civilIdViewModel.mBaseActivity)
                    val gson = Gson()
                    // The same otp value is stored as both the mobile and the e-mail OTP before
                    // navigating.
                    if (apiStatus.name == AuthStatus.VERIFY_SUCCESS.name) {
                        AppSessionPrefs.initialize(civilIdViewModel.mBaseActivity).setMotp(otp.element)
                        AppSessionPrefs.initialize(civilIdViewModel.mBaseActivity).setEotp(otp.element)
                        if (civilIdViewModel.isResendAllowed) {
                            // Gson maps the whole reply onto UserModel, which is passed as the
                            // 'User' parcelable with navKey 'reset'.
                            val userModel = gson.fromJson(response.toString(), UserModel::class.java)
                            val bundle = Bundle()
                            bundle.putParcelable("User", userModel)
                            bundle.putString("navKey", "reset")
                            ActivityNavigator.openSecurityQuestionVerification(civilIdViewModel.mBaseActivity, bundle)
                        } else {
                            // Otherwise SecurityQuestionActivity starts with the boolean extra
                            // reset set to true.
                            val securityQuestionIntent = Intent(civilIdViewModel.mBaseActivity, SecurityQuestionActivity::class.java)
                            val bundle = Bundle()
                            bundle.putBoolean("reset", true)
                            securityQuestionIntent.putExtras(bundle)
                            civilIdViewModel.mBaseActivity.startActivity(securityQuestionIntent)
                        }
                    } else if (apiStatus.name == "SUCCESS") {
                        // SUCCESS opens the confirm-password screen with no extras.
                        ActivityNavigator.openConfirmPassword(civilIdViewModel.mBaseActivity, null)
                    } else if (apiStatus.getmMessageKey() == "CUSTOMER_NOT_REGISTERED_BRANCH") {
                        // Same branch-registration alert as in the failure table, but wired to
                        // ConfirmCivilIdListener and CancelDialogListener; setCancelable(false)
                        // keeps it open until a button is pressed.
                        val builder = AlertDialog.Builder(civilIdViewModel.mBaseActivity)
                        builder.setMessage(civilIdViewModel.mBaseActivity.getString(R.string.error_customer_branch_registration))
                                .setCancelable(false)
                                .setPositiveButton(civilIdViewModel.mBaseActivity.getString(R.string.btn_signup_with_space), ConfirmCivilIdListener(civilIdViewModel))
                                .setNegativeButton(civilIdViewModel.mBaseActivity.getString(R.string.btn_cancel), CancelDialogListener())
                        val alert = builder.create()
                        alert.show()
                    } else if (apiStatus.name != null && apiStatus.name == "EMAIL_NOT_VERIFIED") {
                        val dialogHelper = Ref.ObjectRef<DialogManager>()
                        dialogHelper.element = DialogManager(civilIdViewModel.mBaseActivity)
                        dialogHelper.element!!.showLoadingAlertWithButtons(civilIdViewModel.mBaseActivity.getString(R.string.label_verify_email_id),
                                civilIdViewModel.mBaseActivity.resources.getString(R.string.verify_email_id_msg), "OK", "RESEND", DismissClickListener(dialogHelper), ResendClickListener(dialogHelper, civilIdViewModel))
                    } else if (apiStatus.name == AuthStatus.VERIFY_FAILED.name) {
                        // Under VERIFY_FAILED, the message key chooses between the wrong-OTP
                        // dialog, the lock dialog and a snackbar.
                        if (apiStatus.getmMessageKey() == AuthStatus.INVALID_OTP.name) {
                            civilIdViewModel.showOneButtonDialog(civilIdViewModel.mBaseActivity.getString(R.string.alert_error_otp), civilIdViewModel.mBaseActivity.getString(R.string.btn_ok)) { civilIdViewModel.dialog!!.dismiss() }
                        } else if (apiStatus.getmMessageKey() == AuthStatus.USER_LOGIN_ATTEMPT_EXCEEDED.name) {
                            val dialogHelper = Ref.ObjectRef<DialogManager>()
                            dialogHelper.element = DialogManager(civilIdViewModel.mBaseActivity)
                            dialogHelper.element!!.showAccountLockDialog(civilIdViewModel.mBaseActivity.resources.getString(R.string.label_alert), String.format(civilIdViewModel.mBaseActivity.getString(R.string.account_lock_dialog_message),
                                    AppSessionPrefs.initialize(civilIdViewModel.mBaseActivity).getHelplineNumber(), AppSessionPrefs.initialize(civilIdViewModel.mBaseActivity).getHelplineEmail()), AppSessionPrefs.initialize(civilIdViewModel.mBaseActivity).getHelplineNumber(), { v -> dialogHelper.element!!.dismissDialogSafely() }, true)
                        } else {
                            // A key that is empty or equal to the text 'null' gives the generic
                            // error; otherwise apiStatus's message, not the key, is shown.
                            if (!TextUtils.isEmpty(apiStatus.getmMessageKey()) && apiStatus.getmMessageKey() != "null") {
                                AppUtils.showAlertSnackbar(civilIdViewModel.mBaseActivity, apiStatus.getmMessage())
                            } else {
                                AppUtils.showAlertSnackbar(civilIdViewModel.mBaseActivity, civilIdViewModel.mBaseActivity.getString(R.string.error_general))
                            }
                        }
                    }
                }
            } else {
                // In the failure table the message key is checked first for the branch case, and
                // after that the status name decides.
                if (apiStatus.getmMessageKey() == "CUSTOMER_NOT_REGISTERED_BRANCH") {
                    val builder = AlertDialog.Builder(civilIdViewModel.mBaseActivity)
                    builder.setMessage(civilIdViewModel.mBaseActivity.getString(R.string.error_customer_branch_registration))
                            .setCancelable(false)
                            .setPositiveButton(civilIdViewModel.mBaseActivity.getString(R.string.btn_signup_with_space), OpenCivilIdDialogListener(civilIdViewModel))
                            .setNegativeButton(civilIdViewModel.mBaseActivity.getString(R.string.btn_cancel), DismissDialogListener())
                    builder.create().show()
                } else if (apiStatus.name == "EOTP_REQUIRED") {
                    // EOTP_REQUIRED, MOTP_REQUIRED and WOTP_REQUIRED open the same OTP entry state
                    // as OTP_SENT, but each reads one prefix from the nested meta object, here
                    // meta.eOtpPrefix. Only the header changes; subHeader keeps its previous text.
                    civilIdViewModel.smsNumber.set(" ")
                    civilIdViewModel.otpField.set(" ")
                    civilIdViewModel.smsNumber.set("")
                    civilIdViewModel.otpField.set("")
                    civilIdViewModel.header.set("${response!!.getJSONObject("meta").getString("eOtpPrefix")} - ")
                    civilIdViewModel.nextEnabled.set(true)
                    civilIdViewModel.editable.set(true)
                    civilIdViewModel.buttonVisible.set(true)
                    civilIdViewModel.resetVisible.set(false)
                    Handler().postDelayed({ civilIdViewModel.nextEnabled.set(false) }, 30000)
                } else if (apiStatus.name == "MOTP_REQUIRED") {
                    civilIdViewModel.smsNumber.set(" ")
                    civilIdViewModel.otpField.set(" ")
                    civilIdViewModel.smsNumber.set("")
                    civilIdViewModel.otpField.set("")
                    civilIdViewModel.header.set("${response!!.getJSONObject("meta").getString("mOtpPrefix")} - ")
                    civilIdViewModel.nextEnabled.set(true)
                    civilIdViewModel.editable.set(true)
                    civilIdViewModel.buttonVisible.set(true)
                    civilIdViewModel.resetVisible.set(false)
                    Handler().postDelayed({ civilIdViewModel.nextEnabled.set(false) }, 30000)
                } else if (apiStatus.name == "WOTP_REQUIRED") {
                    civilIdViewModel.smsNumber.set(" ")
                    civilIdViewModel.otpField.set(" ")
                    civilIdViewModel.smsNumber.set("")
                    civilIdViewModel.otpField.set("")
                    civilIdViewModel.header.set("${response!!.getJSONObject("meta").getString("wOtpPrefix")} - ")
                    civilIdViewModel.nextEnabled.set(true)
                    civilIdViewModel.editable.set(true)
                    civilIdViewModel.buttonVisible.set(true)
                    civilIdViewModel.resetVisible.set(false)
                    Handler().postDelayed({ civilIdViewModel.nextEnabled.set(false) }, 30000)
                } else if (apiStatus.name == "CONTACT_TYPE_REQUIRED") {
                    val gson = Gson()
                    // Here meta is an array, not an object. Gson parses each element into a
                    // CommunicationChannelModel, which is appended to pendingItems.
                    val meta = response!!.getJSONArray("meta")
                    var i = 0
                    val count = meta.length()
                    while (i < count) {
                        val json = meta.getJSONObject(i)
                        val communicationChannelModel = gson.fromJson(json.toString(), CommunicationChannelModel::class.java)
                        civilIdViewModel.pendingItems.add(communicationChannelModel)
                        i++
                    }
                    // Walks all of pendingItems, which also holds any entries added by earlier
                    // replies.
                    for (communicationChannelModel in civilIdViewModel.pendingItems) {
                        // An EMAIL entry sets inputValid, and its masked value goes to
                        // savedMobile; the flag is set even when maskedValue is null.
                        if (communicationChannelModel.channel != null && communicationChannelModel.channel == "EMAIL") {
                            civilIdViewModel.inputValid = true
                            if (communicationChannelModel.maskedValue != null) {
                                civilIdViewModel.savedMobile = communicationChannelModel.maskedValue!!
                            }
                        }
                        // A WHATSAPP entry sets mobileValid and fills savedBene.
                        if (communicationChannelModel.channel != null && communicationChannelModel.channel == "WHATSAPP") {
                            civilIdViewModel.mobileValid = true
                            if (communicationChannelModel.maskedValue != null) {
                                civilIdViewModel.savedBene = communicationChannelModel.maskedValue!!
                            }
                        }
                        // An SMS entry sets otpValid and fills savedEmail.
                        if (communicationChannelModel.channel != null && communicationChannelModel.channel == "SMS") {
                            civilIdViewModel.otpValid = true
                            if (communicationChannelModel.maskedValue != null) {
                                civilIdViewModel.savedEmail = communicationChannelModel.maskedValue!!
                            }
                        }
                    }
                    // The channel dialog opens when any of the three saved values is non-empty. If
                    // every entry came with a null maskedValue, the snackbar shows even though
                    // flags were set. Example: a single SMS entry masked '****12' gives savedEmail
                    // '****12' and otpValid true, and the dialog opens.
                    if (TextUtils.isEmpty(civilIdViewModel.savedMobile) && TextUtils.isEmpty(civilIdViewModel.savedEmail) && TextUtils.isEmpty(civilIdViewModel.savedBene)) {
                        AppUtils.showAlertSnackbar(civilIdViewModel.mBaseActivity, civilIdViewModel.mBaseActivity.getString(R.string.email_mobile_whatsapp_not_verified))
                    } else civilIdViewModel.progressDialog.showOtpChannelDialog(civilIdViewModel, civilIdViewModel.mobileValid, civilIdViewModel.otpValid, civilIdViewModel.inputValid, civilIdViewModel.savedBene, civilIdViewModel.savedEmail, civilIdViewModel.savedMobile)
                } else if (apiStatus.name == "CUSTOMER_INACTIVE") {
                    AppUtils.showAlertSnackbar(civilIdViewModel.mBaseActivity, civilIdViewModel.mBaseActivity.getString(R.string.password_cannot_reset))
                } else if (apiStatus.name != null && apiStatus.name == "EMAIL_NOT_VERIFIED") {
                    // Same e-mail verification dialog as in the success tables, here wired to
                    // RetryClickListener and SubmitClickListener.
                    val dialogHelper = Ref.ObjectRef<DialogManager>()
                    dialogHelper.element = DialogManager(civilIdViewModel.mBaseActivity)
                    dialogHelper.element!!.showLoadingAlertWithButtons(civilIdViewModel.mBaseActivity.getString(R.string.label_verify_email_id),
                            civilIdViewModel.mBaseActivity.resources.getString(R.string.verify_email_id_msg), "OK", "RESEND", RetryClickListener(dialogHelper), SubmitClickListener(dialogHelper, civilIdViewModel))
                } else {
                    // The remaining failures are checked in this order: expired ID,
                    // inactive-branch customer (which fetches details for the current ID), pending
                    // verification, not registered online, then the lock check, and finally the
                    // server message or the generic text.
                    if (apiStatus.name == "ID_PROOF_EXPIRED") {
                        AppUtils.showAlertSnackbar(civilIdViewModel.mBaseActivity, civilIdViewModel.mBaseActivity.getString(R.string.id_proof_expired_msg))
                    } else if (apiStatus.getmMessageKey() == "CUSTOMER_NOT_ACTIVE_BRANCH") {
                        civilIdViewModel.fetchDetails(civilIdViewModel.civilId.get()!!)
                    } else if (apiStatus.getmMessageKey() == "USER_DATA_VERIFICATION_PENDING_REG") {
                        civilIdViewModel.showOneButtonDialog(civilIdViewModel.mBaseActivity.getString(R.string.error_email_verification_pending),
                                civilIdViewModel.mBaseActivity.getString(R.string.btn_ok)) { civilIdViewModel.dialog!!.dismiss() }
                    } else if (apiStatus.name == "CUSTOMER_NOT_REGISTERED_ONLINE") {
                        AppUtils.showAlertSnackbar(civilIdViewModel.mBaseActivity, civilIdViewModel.mBaseActivity.getString(R.string.you_are_not_registered_online))
                    } else {
                        // This is a substring match, unlike the exact key comparisons above, so
                        // any key containing USER_LOGIN_ATTEMPT_EXCEEDED opens the lock dialog.
                        if (apiStatus.getmMessageKey().contains("USER_LOGIN_ATTEMPT_EXCEEDED")) {
                            val dialogHelper = Ref.ObjectRef<DialogManager>()
                            dialogHelper.element = DialogManager(civilIdViewModel.mBaseActivity)
                            dialogHelper.element!!.showAccountLockDialog(civilIdViewModel.mBaseActivity.resources.getString(R.string.label_alert), String.format(civilIdViewModel.mBaseActivity.getString(R.string.account_lock_dialog_message),
                                    AppSessionPrefs.initialize(civilIdViewModel.mBaseActivity).getHelplineNumber(), AppSessionPrefs.initialize(civilIdViewModel.mBaseActivity).getHelplineEmail()), AppSessionPrefs.initialize(civilIdViewModel.mBaseActivity).getHelplineNumber(), { v -> dialogHelper.element!!.dismissDialogSafely() }, true)
                        } else if (TextUtils.isEmpty(apiStatus.getmMessage())) {
                            AppUtils.showAlertSnackbar(civilIdViewModel.mBaseActivity, civilIdViewModel.mBaseActivity.getString(R.string.error_general))
                        } else {
                            AppUtils.showAlertSnackbar(civilIdViewModel.mBaseActivity, apiStatus.getmMessage())
                        }
                    }
                }
            }
        }

    }
}
