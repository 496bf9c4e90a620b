/*
 * Receives the result of a civil ID check and turns it into UI: both paths first dismiss the
 * dialog held in dialogRef, then errors become alert snackbars and responses are dispatched on the
 * ResponseData name. Only three names are handled: a branch-registration bottom sheet wired to
 * BranchRegistrationClickListener, a fetchDetails call with the same civil ID, or a snackbar with
 * the server message. Any other name, or null data, leaves only the dismissal.
 */
package app.civilid2

import android.text.TextUtils
import app.common.AppUtils
import app.common.DialogManager
import com.evvato.amxremit.R
import com.evvato.amxremit.apiclient.ApiClient
import com.evvato.amxremit.apiclient.ApiError
import com.evvato.amxremit.apiclient.ErrorType
import com.evvato.amxremit.apiclient.ResponseData
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/**
 * civilId is the ID this request was made for, passed to fetchDetails rather than re-read from the
 * view model.
 */
internal class VerificationCallback(
    private val dialogRef: Ref.ObjectRef<DialogManager>,
    private val viewModel: CivilIdViewModel,
    private val civilId: String
): ApiClient.ResponseListener<Any?, Any?> {

    override fun onError(error: Any?) {
        // Cast to ApiError?; a null error then fails on the !! in handleError.
        handleError(error as ApiError?)
    }

    override fun onResponse(response: Any?, data: ResponseData?) {
        // A response that is not a JSONObject throws ClassCastException here; null passes through.
        handleResponse(response as JSONObject?, data)
    }

    private fun handleError(error: ApiError?) {
        dialogRef.element.dismissDialogSafely()
        // Hides the keyboard before whichever of the three snackbars below is shown.
        AppUtils.hideKeyboard(viewModel.getActivity())
        // Checks run in order: no connection wins over a server message, and the general error
        // text is the fallback when the message is null or empty.
        when {
            error!!.getErrorType().equals(ErrorType.NO_CONNECTION_ERROR) -> AppUtils.showAlertSnackbar(
                viewModel.getActivity(),
                viewModel.getActivity().getString(R.string.error_no_internet_connection)
            )

            !TextUtils.isEmpty(error.getMessage()) -> AppUtils.showAlertSnackbar(
                viewModel.getActivity(),
                error.getMessage()
            )

            else -> AppUtils.showAlertSnackbar(
                viewModel.getActivity(),
                viewModel.getActivity().getString(R.string.error_general)
            )
        }
    }

    private fun handleResponse(response: JSONObject?, data: ResponseData?) {
        dialogRef.element.dismissDialogSafely()
        when {
            // The getName null check keeps an unnamed response from matching; each branch compares
            // the exact, case-sensitive name.
            data?.getName() != null && data.getName() == "CUSTOMER_NOT_REGISTERED_BRANCH" -> {
                AppUtils.showFlashBottomSheet(
                    viewModel.getActivity(),
                    viewModel.getActivity().resources.getString(R.string.label_info),
                    viewModel.getActivity().getString(
                        R.string.error_customer_branch_registration
                    ),
                    viewModel.getActivity().resources.getString(R.string.btn_signup_with_space),
                    viewModel.getActivity().resources.getString(R.string.btn_cancel),
                    BranchRegistrationClickListener(viewModel)
                )
            }

            data?.getName() != null && data.getName() == "CUSTOMER_NOT_ACTIVE_BRANCH" -> {
                // No UI is shown here; fetchDetails carries on with the same civilId.
                viewModel.fetchDetails(civilId)
            }

            // This name shows a snackbar only when a message exists; without one nothing beyond
            // the dismissal happens.
            data?.getName() != null && data.getName() == "UNKNOWN_JAX_ERROR" &&
                    data.getmMessage() != null -> {
                AppUtils.showAlertSnackbar(
                    viewModel.getActivity(),
                    data.getmMessage()
                )
            }
        }
    }
}
