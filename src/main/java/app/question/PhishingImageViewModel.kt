/*
 * Drives a screen where the user picks one of fifteen server-hosted images and types a caption,
 * then registers or resets that choice on the server. Grid items report taps through
 * onImageSelected, which rebuilds every item view model and a new adapter. The screen reads the
 * observable fields through the getters to show errors, the header and the grid. onSubmit runs
 * validateInput and then, depending on isReset, calls either submitUpdate or submitRegistration.
 * Both send the image as its 1-based position rather than its URL, and both show loadingDialog
 * until their listener callback dismisses it.
 */
package app.question

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import app.adapter.SpacingItemDecoration
import app.common.AnalyticsEvents
import app.common.AppUtils
import app.common.DialogManager
import app.remote.ImageUpdateRequest
import app.verification.PhishingRequest
import com.evvato.amxremit.ActivityNavigator
import com.evvato.amxremit.AppSessionPrefs
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import com.evvato.amxremit.apiclient.ApiClient
import com.evvato.amxremit.apiclient.ApiError
import com.evvato.amxremit.apiclient.AuthStatus
import com.evvato.amxremit.apiclient.ErrorType
import com.evvato.amxremit.apiclient.ResponseData
import com.evvato.amxremit.interfaces.GridImageSelectionListener
import com.evvato.amxremit.model.EventModel
import com.evvato.amxremit.registeration.LoginDetailActivity
import com.google.gson.Gson
import org.json.JSONObject
import com.evvato.amxremit.apiclient.ApiRequestBase

/**
 * isReset picks the header text and which request onSubmit sends; isPartial goes into
 * PhishingRequest and into the extras for LoginDetailActivity, and setIsPartial can change it
 * later.
 */
class PhishingImageViewModel(
    private val activity: BaseActivity,
    private var isReset: Boolean,
    private var isPartial: Boolean
) :GridImageSelectionListener {
    /**
     * Filled once during init with fifteen URLs; index i points to file(i+1).jpg, and i+1 is the
     * id sent to the server, so index 0 is file1.jpg with id "1".
     */
    private val imageUrls = ArrayList<String>()
    private val adapterObservable = ObservableField<ImageGridAdapter>()
    /**
     * Copies isReset once in init so the layout can bind to it; nothing changes it afterwards.
     */
    private var resetFlag = ObservableField(false)
    private val caption = ObservableField<String>()

    private var headerLabel = ObservableField<String>()
    private var gridItems = ArrayList<ItemViewModel>()
    private var isEmail: Boolean=false
    private var itemDecoration = ObservableField<SpacingItemDecoration>()
    /**
     * Runs parallel to imageUrls, so entry i is the selected state of image i; after any
     * onImageSelected call at most one entry is true.
     */
    private var selectedFlags = ArrayList<Boolean>()
    private var imageError = ObservableField(false)
    private var captionError = ObservableField(false)
    /**
     * -1 means no image is chosen yet, and validateInput rejects that value.
     */
    private var selectedIndex = -1
    /**
     * Reused for every analytics call and cleared before each one, so each logEvent receives
     * exactly one EventModel.
     */
    private val events = ArrayList<EventModel>()
    private lateinit var loadingDialog: DialogManager



    /**
     * Keeps the most recent one-button dialog so that the click listener passed in can dismiss it
     * through this field.
     */
    private var dialog:AlertDialog? = null

    init {

        resetFlag.set(isReset)

        if(!isReset) {
            headerLabel.set(activity.getString(R.string.label_register_phishing))
        }else{
            headerLabel.set(activity.getString(R.string.label_reset_phishing))
        }
        // Created here so that submitRegistration can show the loader with this instance;
        // submitUpdate replaces it with a new one.
        loadingDialog = DialogManager(activity)
         setupGrid()


        itemDecoration.set(SpacingItemDecoration(-1F, -1f, -1f, activity.resources.getDimension(R.dimen.space_18)))


    }



    /**
     * Checks the image first and then the caption, and stops at the first failure, so only one
     * error flag is set and one event logged per call; onImageSelected clears imageError and any
     * caption change clears captionError.
     */
    private fun validateInput(): Boolean {

        if(selectedIndex < 0){
            imageError.set(true)
            events.clear()
            // The civil id and the reason are joined with no separator, for example "123image not
            // selected" for civil id 123.
            var model: EventModel = EventModel("SET_PHISHING_IMAGE_UI_ERROR", AppSessionPrefs.initialize(activity).civilId + "image not selected")
            events.add(model)
            AnalyticsEvents.getInstance().logEvent(AnalyticsEvents.SET_PHISHING_IMAGE_UI_ERROR, events)
            return false
        }
        // isEmpty treats both null and "" as empty, so a caption the user never typed in also
        // fails here.
        if (TextUtils.isEmpty(caption.get())) {
            events.clear()
            var model: EventModel = EventModel("SET_PHISHING_IMAGE_UI_ERROR", AppSessionPrefs.initialize(activity).civilId + "caption not entered")
            events.add(model)
            AnalyticsEvents.getInstance().logEvent(AnalyticsEvents.SET_PHISHING_IMAGE_UI_ERROR, events)
            captionError.set(true)
            return false
        }
        return true
    }




    /**
     * This is the reset path; onSubmit calls it when isReset is true.
     */
    private fun submitUpdate() {

        loadingDialog = DialogManager(activity)
        loadingDialog.showLoaderDialog(activity.getString(R.string.label_loading))
        // The image id is the 1-based position, so a user who picked index 4 sends "5"; the third
        // argument is passed as null.
        ImageUpdateRequest(caption.get(), (selectedIndex+1).toString(),null).submit(loadingDialog, activity,
            object : ApiClient.ResponseListener<Any?, Any?> {
                override fun onResponse(response: Any?, resultObj: ResponseData?) {

                    // The JSON body arrives as response. A null body sends the response down
                    // the error branches even when resultObj is present.
                    val responseData = response as JSONObject?
                    loadingDialog.dismissDialogSafely()
                    // Success needs a non-null body and a result name equal to
                    // USER_UPDATE_SUCCESS, ignoring case; that opens the dashboard and finishes
                    // this screen, while a non-null body with any other name only dismisses the
                    // loader.
                    if (responseData != null) {
                        if (resultObj != null && resultObj.name.equals(
                                "USER_UPDATE_SUCCESS", true)
                        ) {

                            AppUtils.showToast(activity, activity.getString(R.string.image_update_sucess),false)
                            ActivityNavigator.openDashboardAndFinish(activity)
                        }


                    }else {
                        if (resultObj != null && resultObj.getmMessageKey() != null) {


                            // A locked account gets a modal dialog instead of a snackbar, and the
                            // return skips the snackbar branches below.
                            if (resultObj.getmMessageKey().contains("USER_LOGIN_ATTEMPT_EXCEEDED")
                            ) {
                                loadingDialog.dismissDialogSafely()
                                val messageFormat: String = activity.getString(R.string.account_lock_dialog_message)
                                // The lock message template gets the helpline number and email
                                // from the session prefs, in that order.
                                val msg = String.format(
                                    messageFormat,
                                    AppSessionPrefs.initialize(activity).getHelplineNumber(),
                                    AppSessionPrefs.initialize(activity).getHelplineEmail()

                                )

                                val positive_text: String = activity.getString(R.string.btn_ok)
                                showOneButtonDialog(msg, positive_text, View.OnClickListener {
                                    dialog!!.dismiss()
                                })
                                return
                            }
                        }


                        // The error branches are checked in order and only the first match runs;
                        // anything unmatched falls through to the general error text.
                        if (resultObj != null && resultObj.getmMessageKey() == "SEND_OTP_LIMIT_EXCEEDED") {
                            AppUtils.showAlertSnackbar(
                                activity,
                                resultObj.getmMessage()
                            )
                            loadingDialog.dismissDialogSafely()
                        } else if (resultObj != null && TextUtils.isEmpty(resultObj.getmMessageKey()) &&
                            resultObj.getmMessageKey() !== "null" &&
                            resultObj.getmMessage() !== "null"
                        ) {
                            AppUtils.showAlertSnackbar(
                                activity,
                                resultObj.getmMessage()
                            )
                            loadingDialog.dismissDialogSafely()

                        }else if (resultObj != null && resultObj.getmMessage() != null && resultObj.getmMessageKey() != null &&
                            (resultObj.getmMessageKey() =="INVALID_OTP" ||
                                    resultObj.getmMessage() =="INVALID_OTP")) {
                            AppUtils.showAlertSnackbar(
                                activity,
                                activity.getString(R.string.error_incorrect_otp)
                            )

                        } else {
                            AppUtils.showAlertSnackbar(
                                activity,
                                activity.getString(R.string.error_general)
                            )
                            loadingDialog.dismissDialogSafely()
                        }
                    }
                }

                // A network or transport failure shows the error's own message when it has one,
                // and the general error text otherwise.
                override fun onError(errorObj: Any?) {
                    val error = errorObj as ApiError

                    loadingDialog.dismissDialogSafely()

                    if (!TextUtils.isEmpty(error.message)) {
                        AppUtils.showAlertSnackbar(activity, error.message)
                    } else {
                        AppUtils.showAlertSnackbar(
                            activity,
                            activity.getString(R.string.error_general)
                        )
                    }


                }
            })
    }


    //Handle New User Register
    private fun submitRegistration(id: String) {
        // Uses the loadingDialog created in init, because this path does not create a new one.
        loadingDialog.showLoaderDialog(activity.getString(R.string.label_loading))
        // The id follows the same mapping as in submitUpdate: index plus one, sent as a string.
        val id_no = (selectedIndex+1).toString()
        PhishingRequest(isPartial, id_no, caption.get()).execute(object : ApiClient.ResponseListener<Any?, Any?> {
            override fun onResponse(response: Any?, resultObj: ResponseData?) {


                val responseData = response as JSONObject?
                loadingDialog.dismissDialogSafely()

                AppUtils.hideKeyboard(activity)
                val gson = Gson()

                // The call counts as failed if the body is null, the result is null, or the result
                // id is not "200"; with a null result nothing is shown beyond dismissing the
                // loader.
                if (responseData == null || resultObj == null || !resultObj.id.equals("200")) {

                    if (resultObj != null) {
                        // With no server message the general error text is both logged and shown;
                        // otherwise the server's message is logged and shown.
                        if (TextUtils.isEmpty(resultObj.getmMessage())) {
                            events.clear()
                            var model: EventModel = EventModel("SET_PHISHING_IMAGE_SERVICE_ERROR", AppSessionPrefs.initialize(activity).civilId + activity.getString(R.string.error_general))
                            events.add(model)
                            AnalyticsEvents.getInstance().logEvent(AnalyticsEvents.SET_PHISHING_IMAGE_SERVICE_ERROR, events)
                            AppUtils.showAlertSnackbar(activity,activity.getString(R.string.error_general))

                        } else {
                            events.clear()
                            var model: EventModel = EventModel("SET_PHISHING_IMAGE_SERVICE_ERROR", AppSessionPrefs.initialize(activity).civilId + resultObj.getmMessage())
                            events.add(model)
                            AnalyticsEvents.getInstance().logEvent(AnalyticsEvents.SET_PHISHING_IMAGE_SERVICE_ERROR, events)
                            AppUtils.showAlertSnackbar(activity,resultObj.getmMessage())
                        }

                    }
                }else if (resultObj != null) {
                    // The compare here is case-sensitive, unlike the one in submitUpdate; a "200"
                    // response with any other name does nothing further.
                    if (resultObj.name.equals(
                        AuthStatus.USER_UPDATE_SUCCESS.name))
                    {
                        events.clear()
                        var model: EventModel = EventModel("SET_PHISHING_IMAGE_SUCCESS", AppSessionPrefs.initialize(activity).civilId + ": true")
                        events.add(model)
                        AnalyticsEvents.getInstance().logEvent(AnalyticsEvents.SET_PHISHING_IMAGE_SERVICE_SUCCESS, events)
                        // Opens LoginDetailActivity with the current isEmail and isPartial values
                        // and does not finish this activity.
                        val intent = Intent(activity, LoginDetailActivity::class.java)

                        val bundle = Bundle()
                        bundle.putBoolean("isEmail", isEmail)
                        bundle.putBoolean("isPartial", isPartial)
                        intent.putExtras(bundle)
                        activity.startActivity(intent)
                    }
                }



            }

            override fun onError(errorObj: Any?) {
                val error:ApiError  = errorObj as ApiError
                loadingDialog.dismissDialogSafely()
                AppUtils.hideKeyboard(activity)

                // A missing connection is checked before the error message, so it always gets the
                // no-internet text.
                if (error.errorType.equals(ErrorType.NO_CONNECTION_ERROR)) {
                    AppUtils.showAlertSnackbar(activity, activity.getString(R.string.error_no_internet_connection))
                } else if (!TextUtils.isEmpty(error.message)) {
                    AppUtils.showAlertSnackbar(activity, error.message)
                } else {
                    AppUtils.showAlertSnackbar(activity, activity.getString(R.string.error_general))
                }

            }
        })
    }



    /**
     * Appends to the list, so each call adds fifteen more entries; setupGrid calls it once during
     * init.
     */
    private fun addImageUrls(){
        for (i in 1..15) {
            imageUrls.add(ApiRequestBase.SERVER_HOST_NAME + "/onlinewebapp/dist/file$i.jpg")
        }
    }

    private fun setupGrid() {
        addImageUrls()

        // Every image starts unselected, with one flag per URL.
        for (i in 0 until imageUrls.size) {
            selectedFlags.add(false)
        }

        for ((index, imageUrl) in imageUrls.withIndex()) {
            // Each item gets this view model as its listener plus its index, which is how a tap
            // reaches onImageSelected with the right position.
            gridItems.add(ItemViewModel(activity, imageUrl, selectedFlags[index],this, index))
        }
        adapterObservable.set(ImageGridAdapter(gridItems))
        (adapterObservable.get() as ImageGridAdapter).notifyDataSetChanged()



        // Typing a caption clears the caption error
        caption.addOnPropertyChangedCallback( object : Observable.OnPropertyChangedCallback(){
            // The callback fires on every change to caption, so any edit clears a caption error
            // left from a failed submit.
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                getCaptionError().set(false)
            }

        })
    }

    fun getCaption():  ObservableField<String> {
        return caption
    }
    fun getAdapterObservable():ObservableField<ImageGridAdapter> {
        return adapterObservable
    }
    fun getItemDecoration():ObservableField<SpacingItemDecoration> {
        return itemDecoration
    }
    fun getHeaderLabel():ObservableField<String> {
        return headerLabel
    }
    fun getImageError():ObservableField<Boolean> {
        return imageError
    }
    fun getResetFlag():ObservableField<Boolean> {
        return resetFlag
    }
    fun getCaptionError():ObservableField<Boolean> {
        return captionError
    }

    /**
     * Picking position 2 sets the flags to false, false, true, false and so on, records 2 as
     * selectedIndex, clears the image error, and then rebuilds the whole grid with a new adapter
     * instead of updating single items.
     */
    override fun onImageSelected(position: Int) {
        for (i in 0 until selectedFlags.size) {
            selectedFlags[i] = i == position
        }
        selectedIndex = position
        imageError.set(false)
        gridItems.clear()
        for ((index, imageUrl) in imageUrls.withIndex()) {
            gridItems.add(ItemViewModel(activity, imageUrl, selectedFlags[index],this, index))
        }
        adapterObservable.set(ImageGridAdapter(gridItems))
        (adapterObservable.get() as ImageGridAdapter).notifyDataSetChanged()
    }


    fun onSubmit(view: View) {
        // validateInput returning true means selectedIndex is non-negative and the caption is not
        // empty, so the list lookup below is done only with a chosen index.
        if (validateInput()) {
            val selectedImageUrl = imageUrls[selectedIndex]
           if (isReset) {
                submitUpdate()
            } else {
                submitRegistration(selectedImageUrl)
            }
        }
    }

    fun onBack(view: View) {
        activity.onBackPressed()
    }

    /**
     * Only read when a successful registration builds the extras for LoginDetailActivity.
     */
    fun setIsEmail(isEmail: Boolean) {
        this.isEmail = isEmail
    }

    /**
     * Changes the value that later PhishingRequest calls and the navigation bundle will use.
     */
    fun setIsPartial(isPartial: Boolean) {
        this.isPartial = isPartial
    }

    /**
     * Builds the dialog around an empty FrameLayout and inflates the one-button layout into it.
     * The dialog cannot be cancelled, so the given listener is the only way to close it. The
     * dialog is stored in the dialog field before it is shown, and the message and button views
     * are looked up only after show().
     */
    fun showOneButtonDialog(
        message: String,
        buttonText: String,
        onClickListener: View.OnClickListener
    ) {

        var builder = AlertDialog.Builder(activity) // context: Context

        val parentContainer = FrameLayout(activity);
        builder.setView(parentContainer);
        dialog = builder.create()

        dialog!!.requestWindowFeature(1)
        val view: View = dialog!!.layoutInflater.inflate(
            R.layout.layout_one_button_dialog, parentContainer);
        dialog!!.setCancelable(false)
        dialog!!.setView(view)
        dialog!!.show()

        val tv_message = dialog!!.findViewById<View>(R.id.txt_message) as TextView
        val btn_done = dialog!!.findViewById<View>(R.id.btn_dialog) as Button

        // The message is parsed as HTML, so any markup in the formatted string is rendered rather
        // than shown as text.
        tv_message.text = Html.fromHtml(message)
        btn_done.text = buttonText
        btn_done.setOnClickListener(onClickListener)
    }
}
