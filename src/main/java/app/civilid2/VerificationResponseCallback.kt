/*
 * Handles the answer to a verification request: every outcome first dismisses dialogManager, then
 * ends in a snackbar or a bottom sheet. A name equal to SUCCESS, ignoring case, leads to reading
 * the ques array: an empty array shows an alert sheet with a no-op OK button, a non-empty one
 * shows the branch-registration sheet wired to ActivateAccountListener. Other responses show the
 * server message if present, else the general error text. Unlike VerificationCallback it holds the
 * DialogManager directly, so that instance must exist when this callback is built.
 */
package app.civilid2

import android.text.TextUtils
import app.common.AppUtils
import app.common.DialogManager
import com.evvato.amxremit.R
import com.evvato.amxremit.apiclient.ApiClient
import com.evvato.amxremit.apiclient.ApiError
import com.evvato.amxremit.apiclient.ResponseData
import org.json.JSONObject

internal class VerificationResponseCallback(
    private val dialogManager: DialogManager,
    private val viewModel: CivilIdViewModel
): ApiClient.ResponseListener<Any?, Any?> {
    override fun onError(error: Any?) {
        // Non-null cast: a null error throws here, before the dialog is dismissed.
        handleError(error as ApiError)
    }
    override fun onResponse(response: Any?, data: ResponseData?) {
        handleResponse(response as JSONObject?, data)
    }

    private fun handleError(error: ApiError) {
        dialogManager.dismissDialogSafely()
        // A null or empty message falls back to the general error string.
        if (!TextUtils.isEmpty(error.getMessage())) AppUtils.showAlertSnackbar(
            viewModel.getActivity(), error.getMessage()
        ) else AppUtils.showAlertSnackbar(
            viewModel.getActivity(),
            viewModel.getActivity().getString(R.string.error_general)
        )
    }

    private fun handleResponse(response: JSONObject?, data: ResponseData?) {
        dialogManager.dismissDialogSafely()
        // This outer try catches any exception from the branches and only prints its stack trace,
        // so a failure leaves just the dismissed dialog.
        try {
            when {
                // getName must be non-null and equal SUCCESS ignoring case, so "success" and
                // "Success" also match.
                data?.getName() != null && data.getName().equals(
                    "SUCCESS", ignoreCase = true
                ) -> {
                    try {
                        // response!! and getJSONArray throw if the response is null or has no ques
                        // key; the inner catch prints the trace and shows nothing.
                        val questions = response!!.getJSONArray("ques")
                        // Example: ques of [] shows the cust_verification_pending_error sheet,
                        // while a one-item array shows the sign-up sheet.
                        if (questions.length() == 0) {
                            // The second button label is null and NoOpFlashbarListener is
                            // attached, so pressing OK triggers no further action.
                            AppUtils.showFlashBottomSheet(
                                viewModel.getActivity(),
                                viewModel.getActivity().getString(R.string.label_alert),
                                viewModel.getActivity().getString(
                                    R.string.cust_verification_pending_error
                                ),
                                viewModel.getActivity().getString(R.string.btn_ok),
                                null,
                                NoOpFlashbarListener()
                            )
                        } else {
                            AppUtils.showFlashBottomSheet(
                                viewModel.getActivity(),
                                viewModel.getActivity().resources.getString(R.string.label_info),
                                viewModel.getActivity().getString(
                                    R.string.error_customer_branch_registration
                                ),
                                viewModel.getActivity().resources.getString(R.string.btn_signup_with_space),
                                viewModel.getActivity().resources.getString(R.string.btn_cancel),
                                ActivateAccountListener(viewModel)
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Reached for a non-SUCCESS or unnamed response that carries a message, which is
                // shown unchanged.
                data?.getmMessage() != null -> {
                    AppUtils.showAlertSnackbar(
                        viewModel.getActivity(),
                        data.getmMessage()
                    )
                }

                else -> {
                    // Fallback when the name is not SUCCESS and no message is present.
                    AppUtils.showAlertSnackbar(
                        viewModel.getActivity(),
                        viewModel.getActivity().resources.getString(R.string.error_general)
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
