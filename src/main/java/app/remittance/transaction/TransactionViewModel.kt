package app.remittance.transaction

import android.view.View
import app.common.AppUtils
import app.common.DialogManager
import com.evvato.amxremit.R
import com.evvato.amxremit.apiclient.ApiClient
import com.evvato.amxremit.apiclient.ApiError
import com.evvato.amxremit.apiclient.ResponseData
import com.evvato.amxremit.model.BeneListShareModel
import com.google.gson.Gson
import kotlin.jvm.internal.Ref
import org.json.JSONException
import org.json.JSONObject

class TransactionViewModel {

    /**
     * Rebuilds viewModel.itemList from the "results" array and then either shares directly or asks
     * the user to pick.
     */
    class BeneListCallback(private val dialogManager: DialogManager,
                           private val viewModel: TransactionViewModel) : ApiClient.ResponseListener<JSONObject, ApiError> {
        override fun onResponse(response: JSONObject?, data: ResponseData?) {
            dialogManager.dismissDialogSafely()
            // The list is cleared before the status check, so a repeated or failed call never
            // leaves old entries behind.
            viewModel.itemList.clear()
            if (data?.name != null && data.name == "SUCCESS") {
                if (response != null) {
                    val gson = Gson()
                    if (response.has("results")) {
                        val arrayObjects = response.getJSONArray("results")

                        for (i in 0 until arrayObjects.length()) {
                            try {
                                val beneTrnxModel = gson.fromJson(
                                    arrayObjects.getJSONObject(i).toString(),
                                    BeneListShareModel::class.java)
                                viewModel.itemList.add(beneTrnxModel)
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }

                        }

                        // Exactly one recipient is shared without asking. Zero or several
                        // recipients open BeneShareDialog.
                        if (viewModel.itemList.size == 1) {
                            viewModel.shareList(viewModel.itemList)
                        } else {
                            val dialog = BeneShareDialog(viewModel.activity, viewModel.itemList, viewModel)
                            dialog.show()
                        }
                    }
                }
            } else {
                val message = data?.getmMessage()
                if (message != null) {
                    AppUtils.showAlertSnackbar(viewModel.activity, message)
                } else {
                    AppUtils.showAlertSnackbar(viewModel.activity,
                        viewModel.activity.getString(R.string.error_general))
                }
            }
        }

        /**
         * On error only the loader is closed, and no message is shown.
         */
        override fun onError(error: ApiError?) {
            dialogManager.dismissDialogSafely()
        }
    }

    /**
     * The ObjectRef lets the dialog be assigned after this listener is built, because element is
     * read only when the click happens.
     */
    class DismissOnClickListener(private val dialogRef: Ref.ObjectRef<DialogManager>) : View.OnClickListener {
        override fun onClick(view: View?) {
            dialogRef.element.dismissDialogSafely()
        }

    }
}
