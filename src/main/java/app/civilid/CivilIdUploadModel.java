/*
 * This class is the view model for a Civil ID capture screen. Its observable fields feed the
 * layout, and it drives the hosting UploadKycActivity to capture one or both card sides. It
 * decodes the Base64 images the activity returns into bitmaps for the previews. When both sides
 * arrive through setImagesAndUpload, it runs SaveAndUploadTask, which writes JPEG files on a
 * background thread and then sends them with CivilIdUploadRequest on the main thread. A success
 * response carrying ekycStatus switches the screen to its done state, while failures show a
 * snackbar, and in the setImagesAndUpload flow either outcome leads, after two seconds, to a
 * metadata refresh or to closing the activity.
 */
package app.civilid;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;

import com.evvato.amxremit.ActivityNavigator;
import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.R;
import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiError;
import com.evvato.amxremit.apiclient.ResponseData;
import com.evvato.amxremit.eKyc.activity.UploadKycActivity;

import app.common.AppUtils;
import app.common.CardSide;
import app.common.DialogManager;
import app.common.EventType;

import customer.ekyc.CivilIdUploadRequest;

import request.UserMetaRequest;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * The activity passed in must be an UploadKycActivity, because the constructor and the click
 * handlers cast it to that type to trigger captures.
 */
public class CivilIdUploadModel {

    private BaseActivity activity;
    /**
     * Holds the last decoded bitmap for each side, kept across setter calls; the upload starts
     * only when both are non-null.
     */
    private Bitmap frontBitmap;
    private Bitmap backBitmap;
    private ArrayList imageList = new ArrayList();
    /**
     * Holds a Bitmap for the layout's card preview; the setters assign it once a side decodes.
     */
    public ObservableField frontPreview = new ObservableField();
    public ObservableField backPreview = new ObservableField();
    /**
     * Each flag turns TRUE once its side has a non-null Base64 entry and stays TRUE across later
     * calls, because no method here resets it.
     */
    public final ObservableField frontUploaded = new ObservableField(Boolean.FALSE);
    public final ObservableField backUploaded = new ObservableField(Boolean.FALSE);
    public final ObservableField buttonIcon = new ObservableField();
    public final ObservableField hintText = new ObservableField();
    /**
     * Starts TRUE and is switched to FALSE only when the launching intent asks for a forced
     * update.
     */
    public final ObservableField nextEnabled = new ObservableField(Boolean.TRUE);
    /**
     * Starts TRUE, turns FALSE once images are shown, and turns TRUE again after a successful
     * upload.
     */
    public final ObservableField uploadDone = new ObservableField(Boolean.TRUE);
    /**
     * Set TRUE after a successful upload; onFrontClick and onBackClick then ignore taps.
     */
    public final ObservableField busy = new ObservableField(Boolean.FALSE);
    public final ObservableField buttonLabel = new ObservableField();
    public final ObservableField messageText = new ObservableField();
    private boolean forceUpdate = false;
    /**
     * Set only by setImagesAndUpload; the upload callbacks read it to decide whether to refresh
     * metadata or close the activity after a delay.
     */
    private boolean imagesReceived = false;

    /**
     * Sets the default label, icon and hint first. If every permission is already granted, it
     * clears old images and starts a capture at once; otherwise it only issues the permission
     * request, and a later tap must start the capture.
     */
    public CivilIdUploadModel(BaseActivity activity) {
        this.activity = activity;
        this.buttonLabel.set(activity.getResources().getString(R.string.btn_next));
        // When the intent or its extras are absent the check stops early, and Bundle.getBoolean
        // returns false for a missing key, so forceUpdate stays false.
        if (activity.getIntent() != null && activity.getIntent().getExtras() != null && activity.getIntent().getExtras().getBoolean("isForceUpdate")) {
            forceUpdate = true;
            this.nextEnabled.set(Boolean.FALSE);
        }
        this.buttonIcon.set(ContextCompat.getDrawable(activity, R.drawable.ic_camera));
        this.hintText.set(activity.getResources().getString(R.string.hint_camera_action));
        if (checkAndRequestPermissions()) {
            UploadKycActivity uploadActivity = (UploadKycActivity) activity;
            uploadActivity.clearImages();
            // The hint was just set from hint_camera_action, so the capture runs unless that text
            // equals the literal "Uploaded Successfully" in any letter case.
            if (activity instanceof UploadKycActivity && !TextUtils.isEmpty((CharSequence) hintText.get()) && !((String) hintText.get()).equalsIgnoreCase("Uploaded Successfully"))
                uploadActivity.captureCivilId();
        }
    }

    /**
     * Shows a loader and fetches user metadata. On error it dismisses the loader and closes the
     * activity; on success it hands the activity to ActivityNavigator. It runs only from the
     * delayed callback after a successful upload in the setImagesAndUpload flow.
     */
    private void fetchEkycStatus() {
        DialogManager dialogManager = new DialogManager(activity);
        dialogManager.showLoaderDialog(activity.getResources().getString(R.string.label_loading));
        new UserMetaRequest(true, activity).fetchMeta(activity, new ApiClient.ResponseListener() {
            public void handleError(ApiError apiError) {
                try {
                    dialogManager.dismissDialogSafely();
                    activity.finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            public void handleSuccess(JSONObject response, ResponseData responseData) {
                dialogManager.dismissDialogSafely();
                ActivityNavigator.navigator.navigate(activity);
            }

            // Both raw listener callbacks cast to the typed handlers above, so an error that is
            // not an ApiError, or a response that is not a JSONObject, throws ClassCastException.
            @Override
            public void onError(Object error) {
                handleError((ApiError) error);
            }

            @Override
            public void onResponse(Object response, ResponseData responseData) {
                handleSuccess((JSONObject) response, responseData);
            }
        });

    }

    // Requests the missing permissions and reports whether all of them are already granted.
    private boolean checkAndRequestPermissions() {
        // On API 33 (TIRAMISU) and above, storage permission is not requested; only camera and
        // audio are. The request code is the enum constant's ordinal, so the activity's result
        // handler must compare against that same ordinal. The method returns false whenever it
        // issues a request, even if the user then grants it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if ((ContextCompat.checkSelfPermission(this.activity, "android.permission.CAMERA") == PackageManager.PERMISSION_DENIED) || (ContextCompat.checkSelfPermission(this.activity, "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_DENIED)) {
                ActivityCompat.requestPermissions(this.activity, new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO"}, EventType.WRITE_EXTERNAL_STORAGE_PERMISSION_REQUEST.ordinal());
                return false;
            }
        } else if ((ContextCompat.checkSelfPermission(this.activity, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_DENIED) || (ContextCompat.checkSelfPermission(this.activity, "android.permission.CAMERA") == PackageManager.PERMISSION_DENIED) || (ContextCompat.checkSelfPermission(this.activity, "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_DENIED)) {
            ActivityCompat.requestPermissions(this.activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA", "android.permission.RECORD_AUDIO"}, EventType.WRITE_EXTERNAL_STORAGE_PERMISSION_REQUEST.ordinal());
            return false;
        }

        return true;
    }

    /**
     * Re-captures only the back side, passing the enum name "back" to startCameraByType.
     */
    public void onBackClick(View view) {
        if (!(boolean) busy.get()) {
            if (checkAndRequestPermissions()) {
                ((UploadKycActivity) activity).clearImages();
                if (activity instanceof UploadKycActivity) {
                    ((UploadKycActivity) activity).startCameraByType(CardSide.back.name());
                }
            }
        }
    }

    /**
     * Starts the full two-sided capture again; unlike the front and back handlers, it does not
     * consult busy.
     */
    public void onCameraClick(View view) {
        if (checkAndRequestPermissions()) {
            ((UploadKycActivity) activity).clearImages();
            if (activity instanceof UploadKycActivity && !TextUtils.isEmpty((CharSequence) hintText.get()) && !((String) hintText.get()).equalsIgnoreCase("Uploaded Successfully"))
                ((UploadKycActivity) activity).captureCivilId();
        }
    }

    public void onFrontClick(View view) {
        if (!(boolean) busy.get()) {
            if (checkAndRequestPermissions()) {
                ((UploadKycActivity) activity).clearImages();
                if (activity instanceof UploadKycActivity) {
                    ((UploadKycActivity) activity).startCameraByType(CardSide.front.name());
                }
            }
        }
    }


    /**
     * Expects at least two entries: index 0 is the front and index 1 is the back, each a Base64
     * String or null. A shorter list throws IndexOutOfBoundsException. If bytes fail to decode,
     * BitmapFactory returns null, so the Uploaded flag still turns TRUE but the null check at the
     * upload step skips the task.
     */
    public void setImagesAndUpload(ArrayList civilIdImages) {
        imagesReceived = true;
        this.imageList = civilIdImages;

        if (civilIdImages.get(0) != null) {
            byte[] decodedString = Base64.decode((String) civilIdImages.get(0), Base64.DEFAULT);
            frontBitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            frontPreview.set((frontBitmap));
            frontUploaded.set(Boolean.TRUE);
        }
        if (civilIdImages.get(1) != null) {
            byte[] decodedString = Base64.decode((String) civilIdImages.get(1), Base64.DEFAULT);
            backBitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            backPreview.set((backBitmap));
            backUploaded.set(Boolean.TRUE);
        }

        buttonIcon.set(ContextCompat.getDrawable(activity, R.drawable.ic_check));
        hintText.set(activity.getResources().getString(R.string.msg_uploaded_successfully));
        uploadDone.set(Boolean.FALSE);
        // Because flags and bitmaps persist, a null at index 0 after an earlier setFrontImage
        // still uploads that earlier front bitmap. When the front is present but the back is
        // absent, front_img_err is shown; when the front is absent, back_img_err is shown.
        if ((Boolean) frontUploaded.get()) {
            if ((Boolean) backUploaded.get()) {
                if ((frontBitmap != null) && (backBitmap != null)) {
                    // The same activity is passed as both the Context and the BaseActivity.
                    // execute runs doInBackground on a worker thread and then onPostExecute on the
                    // main thread.
                    new SaveAndUploadTask(frontBitmap, backBitmap, this.activity, activity).execute(new Void[0]);
                }
            } else {
                AppUtils.COMPANION.showAlertSnackbar(activity, activity.getResources().getString(R.string.front_img_err));
            }
        } else {
            AppUtils.COMPANION.showAlertSnackbar(activity, activity.getResources().getString(R.string.back_img_err));
        }

    }

    /**
     * Reads only index 0, as the back image. It updates the preview and flag but does not touch
     * the hint, the icon or the upload.
     */
    public void setBackImage(ArrayList civilIdImages) {
        this.imageList = civilIdImages;
        if (civilIdImages.get(0) != null) {
            byte[] decodedString = Base64.decode((String) civilIdImages.get(0), Base64.DEFAULT);
            backBitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            backPreview.set(backBitmap);
            backUploaded.set(Boolean.TRUE);
        }
    }

    /**
     * Reads only index 0, as the front image, and starts no upload.
     */
    public void setFrontImage(ArrayList civilIdImages) {
        this.imageList = civilIdImages;
        if (civilIdImages.get(0) != null) {
            byte[] decodedString = Base64.decode((String) civilIdImages.get(0), Base64.DEFAULT);
            frontBitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            frontPreview.set((frontBitmap));
            frontUploaded.set(Boolean.TRUE);
        }
    }


    /**
     * Decodes and shows both sides like setImagesAndUpload, but leaves imagesReceived unchanged
     * and starts no upload.
     */
    public void setImages(ArrayList civilIdImages) {
        this.imageList = civilIdImages;
        if (civilIdImages.get(0) != null) {
            byte[] decodedString = Base64.decode((String) civilIdImages.get(0), Base64.DEFAULT);
            frontBitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            frontPreview.set(frontBitmap);
            frontUploaded.set(Boolean.TRUE);
        }
        if (civilIdImages.get(1) != null) {
            byte[] decodedString = Base64.decode((String) civilIdImages.get(1), Base64.DEFAULT);
            backBitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            backPreview.set(backBitmap);
            backUploaded.set(Boolean.TRUE);
        }
        buttonIcon.set(ContextCompat.getDrawable(activity, R.drawable.ic_check));
        hintText.set(activity.getResources().getString(R.string.msg_uploaded_successfully));
        uploadDone.set(Boolean.FALSE);
    }


    // Writes both card sides to JPEG files in the background, then uploads them.
    class SaveAndUploadTask extends AsyncTask {

        /**
         * These fields shadow the outer bitmaps and are captured at construction, so later setter
         * calls do not change what this task uploads.
         */
        Bitmap frontBitmap, backBitmap;
        String tempPath = Environment.getExternalStorageDirectory() + File.separator + "temporary_file.jpg";
        Context context;
        /**
         * Assigned in saveImages on the worker thread and read in uploadImages, which runs only
         * after doInBackground returns.
         */
        File frontFile, backFile;

        /**
         * Shadows the outer activity; in this class it is the same object passed from
         * setImagesAndUpload.
         */
        private BaseActivity activity;

        public SaveAndUploadTask(Bitmap frontBitmap, Bitmap backBitmap, Context context, BaseActivity activity) {
            this.frontBitmap = frontBitmap;
            this.backBitmap = backBitmap;
            this.context = context;
            this.activity = activity;

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }


        /**
         * Compresses each bitmap to JPEG at quality 100 in memory, then writes it to fixed names
         * in the app's external files directory, overwriting the previous pair. IOException is
         * only printed, and the method always returns null.
         */
        protected String saveImages(Void... params) {

            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ByteArrayOutputStream bytesB = new ByteArrayOutputStream();
            frontBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
            frontFile = new File(
                    activity.getExternalFilesDir(null).getAbsoluteFile().toString() + File.separator + "civilIdFront.jpg");
            backBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytesB);
            backFile = new File(
                    activity.getExternalFilesDir(null).getAbsoluteFile().toString() + File.separator + "civilIdBack.jpg");
            try {
                // The front file is written before the back; an exception in the front write skips
                // the back write, since both share one try.
                FileOutputStream fo = new FileOutputStream(frontFile);
                fo.write(bytes.toByteArray());
                fo.flush();
                fo.close();

                FileOutputStream foB = new FileOutputStream(backFile);
                foB.write(bytesB.toByteArray());
                foB.flush();
                foB.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Runs on the main thread through onPostExecute, which is why it can show the loader
         * dialog before sending both files.
         */
        protected void uploadImages(String result) {
            super.onPostExecute(result);

            DialogManager dialogManager = new DialogManager(activity);
            dialogManager.showLoaderDialog(activity.getResources().getString(R.string.label_loading));

            new CivilIdUploadRequest(frontFile, backFile).upload(new ApiClient.ResponseListener() {
                // Any transport error shows the general error. In the setImagesAndUpload flow, it
                // also closes the activity after 2000 ms.
                public void handleError(ApiError apiError) {
                    dialogManager.dismissDialogSafely();
                    AppUtils.COMPANION.showAlertSnackbar(activity, activity.getResources().getString(R.string.error_general));
                    if (imagesReceived) {
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                activity.finish();
                            }
                        }, 2000);
                    }
                }

                public void handleSuccess(JSONObject response, ResponseData responseData) {
                    dialogManager.dismissDialogSafely();
                    // Counts as success only when the response name equals "SUCCESS" ignoring
                    // case; otherwise the server's message, or the general error if there is none,
                    // is shown.
                    if (responseData != null && responseData.getName() != null && responseData.getName().equalsIgnoreCase("SUCCESS")) {
                        try {
                            // org.json getString throws JSONException for a missing key, which the
                            // catch below swallows, so the else branch runs only for a null
                            // response.
                            if (response != null && response.getString("ekycStatus") != null) {
                                // Posted with a 2000 ms delay, so the done-state updates below run
                                // first and the metadata fetch follows.
                                if (imagesReceived) {
                                    Handler handler = new Handler(Looper.getMainLooper());
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            fetchEkycStatus();
                                        }
                                    }, 2000);
                                }
                                // The screen switches to its done state for any ekycStatus value;
                                // busy then blocks re-capture of either side.
                                busy.set(Boolean.TRUE);
                                buttonLabel.set(activity.getResources().getString(R.string.btn_ok));
                                buttonIcon.set(ContextCompat.getDrawable(activity, R.drawable.ic_check));
                                hintText.set(activity.getResources().getString(R.string.msg_uploaded_successfully));
                                uploadDone.set(Boolean.TRUE);
                                // EKYC_UPLOAD_SUCCESS shows the success message. PENDING and
                                // COMPLIANCE share the pending message, and any other value leaves
                                // messageText unchanged.
                                if (response.get("ekycStatus").equals("EKYC_UPLOAD_SUCCESS")) {
                                    messageText.set(activity.getResources().getString(R.string.ekyc_success_msg));
                                } else if (response.get("ekycStatus").equals("EKYC_UPLOAD_PENDING")) {
                                    messageText.set(activity.getResources().getString(R.string.ekcy_pending_msg));
                                } else if (response.get("ekycStatus").equals("EKYC_UPLOAD_COMPLIANCE")) {
                                    messageText.set(activity.getResources().getString(R.string.ekcy_pending_msg));
                                }
                            } else {
                                if (imagesReceived) {
                                    Handler handler = new Handler(Looper.getMainLooper());
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            activity.finish();
                                        }
                                    }, 2000);
                                }
                                AppUtils.COMPANION.showAlertSnackbar(activity, activity.getResources().getString(R.string.error_general));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (responseData != null && responseData.getMessage() != null) {
                        AppUtils.COMPANION.showAlertSnackbar(activity, responseData.getMessage());
                        if (imagesReceived) {
                            Handler handler = new Handler(Looper.getMainLooper());
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    activity.finish();
                                }
                            }, 2000);
                        }
                    } else {
                        AppUtils.COMPANION.showAlertSnackbar(activity, activity.getResources().getString(R.string.error_general));
                        if (imagesReceived) {
                            Handler handler = new Handler(Looper.getMainLooper());
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    activity.finish();
                                }
                            }, 2000);
                        }
                    }

                }

                // The casts mirror those in fetchEkycStatus; a payload of another type throws
                // ClassCastException.
                @Override
                public void onError(Object error) {
                    handleError((ApiError) error);
                }

                @Override
                public void onResponse(Object response, ResponseData responseData) {
                    handleSuccess((JSONObject) response, responseData);
                }
            });
        }

        /**
         * The raw AsyncTask type makes the parameters Object[]. The runtime array is the Void[0]
         * passed to execute, so the cast succeeds.
         */
        @Override
        protected Object doInBackground(Object[] objects) {
            return this.saveImages((Void[]) objects);
        }

        /**
         * Receives the null that saveImages returns and starts the upload on the main thread.
         */
        @Override
        protected void onPostExecute(Object o) {
            this.uploadImages((String) o);
        }
    }
}
