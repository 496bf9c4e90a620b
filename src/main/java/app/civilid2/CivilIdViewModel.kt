package app.civilid2

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import com.evvato.amxremit.ActivityNavigator
import com.evvato.amxremit.AppSessionPrefs
import com.evvato.amxremit.R
import com.evvato.amxremit.apiclient.ApiClient
import com.evvato.amxremit.apiclient.ApiError
import com.evvato.amxremit.apiclient.ErrorType
import com.evvato.amxremit.apiclient.ResponseData
import app.common.AppUtils
import app.common.DialogManager
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/**
 * Click listeners and the OTP response callback for the civil ID flow; each nested class is given
 * the view model explicitly and reads its state only when invoked.
 */
class CivilIdViewModel {

	/**
	 * The civil ID goes into the bundle only when non-empty; the next screen depends on the video
	 * KYC flag read at click time.
	 */
	class ConfirmCivilIdListener(private val viewModel: CivilIdViewModel) : DialogInterface.OnClickListener {
		override fun onClick(dialog: DialogInterface, i: Int) {
			val bundle = Bundle()
			if (!viewModel.civilId.value.isNullOrEmpty())
				bundle.putString("civilID", viewModel.civilId.value)

			if (AppSessionPrefs.initialize(viewModel.mBaseActivity).isVkycAllowed) {
				ActivityNavigator.openVideoKycAndFinish(viewModel.mBaseActivity, bundle)
			} else
				ActivityNavigator.openPartialPersonalDetail(viewModel.mBaseActivity, bundle)
		}
	}

	class CancelDialogListener : DialogInterface.OnClickListener {
		override fun onClick(dialog: DialogInterface, i: Int) {
			dialog.cancel()
		}
	}

	/**
	 * The DialogManager is read from the ref on each click, so it can be assigned after this
	 * listener is built.
	 */
	class CloseClickListener(private val dialogRef: Ref.ObjectRef<DialogManager>) : View.OnClickListener {
		override fun onClick(v: View?) {
			dialogRef.element.dismissDialogSafely()
		}
	}

	/**
	 * Closes the dialog first, then repeats the lookup with the civil ID currently held by the
	 * view model.
	 */
	class ResendOtpClickListener(private val dialogRef: Ref.ObjectRef<DialogManager>, private val viewModel: CivilIdViewModel) : View.OnClickListener {
		override fun onClick(v: View?) {
			dialogRef.element.dismissDialogSafely()
			viewModel.lookupCivilId(viewModel.civilId.value!!)
		}
	}

	class SubmitClickListener(private val dialogRef: Ref.ObjectRef<DialogManager>, private val viewModel: CivilIdViewModel) : View.OnClickListener {
		override fun onClick(v: View?) {
			dialogRef.element.dismissDialogSafely()
			viewModel.lookupCivilId(viewModel.civilId.value!!)
		}
	}

	class DismissDialogListener : DialogInterface.OnClickListener {
		override fun onClick(dialog: DialogInterface, which: Int) {
			dialog.cancel()
		}
	}

	class DismissClickListener(private val dialogRef: Ref.ObjectRef<DialogManager>) : View.OnClickListener {
		override fun onClick(v: View?) {
			dialogRef.element.dismissDialogSafely()
		}
	}

	class ResendClickListener(private val dialogRef: Ref.ObjectRef<DialogManager>, private val viewModel: CivilIdViewModel) : View.OnClickListener {
		override fun onClick(v: View?) {
			dialogRef.element.dismissDialogSafely()
			viewModel.lookupCivilId(viewModel.civilId.value!!)
		}
	}

	/**
	 * Same routing as ConfirmCivilIdListener: civil ID only when non-empty, then video KYC or
	 * partial personal details.
	 */
	class OpenCivilIdDialogListener(private val viewModel: CivilIdViewModel) : DialogInterface.OnClickListener {
		override fun onClick(dialog: DialogInterface, i: Int) {
			val bundle = Bundle()
			if (!viewModel.civilId.value.isNullOrEmpty())
				bundle.putString("civilID", viewModel.civilId.value)

			if (AppSessionPrefs.initialize(viewModel.mBaseActivity).isVkycAllowed) {
				ActivityNavigator.openVideoKycAndFinish(viewModel.mBaseActivity, bundle)
			} else
				ActivityNavigator.openPartialPersonalDetail(viewModel.mBaseActivity, bundle)
		}
	}

	class RetryClickListener(private val dialogRef: Ref.ObjectRef<DialogManager>) : View.OnClickListener {
		override fun onClick(v: View?) {
			dialogRef.element.dismissDialogSafely()
		}
	}

	/**
	 * Every outcome first dismisses the dialog held in the ref, so it never stays open after the
	 * call ends.
	 */
	class OtpSendCallback(private val dialogRef: Ref.ObjectRef<DialogManager>, private val viewModel: CivilIdViewModel) : ApiClient.ResponseListener<JSONObject, ApiError> {

		override fun onError(error: ApiError) {
			dialogRef.element.dismissDialogSafely()
			// A missing connection always gets the fixed no-internet text; otherwise the server
			// message is shown, or the general error when that is empty.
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
				// Only this error code produces feedback; a non-null response with any other code
				// shows nothing.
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
}
