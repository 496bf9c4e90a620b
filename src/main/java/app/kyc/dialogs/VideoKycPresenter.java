/*
 * Drives the video KYC interview screen: it loads the steps from the session or, failing that,
 * from a customer-details request, turns them into list rows, and starts the camera or recording
 * screen for a step. The screen passes the result back through onActivityResult, and the capture
 * is then shown in a review dialog. Confirming uploads it in two requests, one for an upload URL
 * and one for the file, and stores the returned file id on the page or on the step. The fields
 * current, currentPage, currentFront and pendingFile carry the step in progress from capture start
 * through review to upload, so only one capture is tracked at a time. allUploaded gates
 * onNextClicked, which posts the document list and closes the screen on success.
 */
package app.kyc.dialogs;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import com.evvato.amxremit.AppController;
import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.R;
import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiError;
import com.evvato.amxremit.apiclient.ResponseData;
import com.evvato.amxremit.videoKyc.activity.CameraCaptureActivity;
import com.evvato.amxremit.videoKyc.activity.RecordingActivity;
import com.evvato.amxremit.videoKyc.activity.VideoCallSuccessActivity;
import com.evvato.amxremit.videoKyc.model.BitmapImageModel;
import com.evvato.amxremit.videoKyc.model.InterviewQuestionModel;
import com.evvato.amxremit.videoKyc.model.Page;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.common.AppUtils;
import app.common.DialogManager;
import app.databinding.ImageItemBinding2;
import app.databinding.VideoBinding2;
import app.session.AppSessionHolder;
import customer.CustomerDetailsRequest;
import listeners.ConfirmationListener;
import listeners.InterviewAction;
import listeners.RecordingListener;
import upload.DocumentUploadRequest;
import upload.DocumentUploadUrlRequest;
import upload.FileUploadRequest;

/**
 * The video KYC interview of a new customer: the steps come from the customer's eKYC data
 * ("customerEkycData"."ques"); image steps are captured page by page (civil ID front and back),
 * video steps are recorded; each capture is reviewed, then uploaded, and when every step has its
 * file and the customer accepted the recording consent (the switch) the interview is submitted.
 */
public class VideoKycPresenter implements InterviewAction, ConfirmationListener, RecordingListener {
    /** Request code of the camera and recording screens started from here. */
    public static final int REQUEST_CAPTURE = 1001;
    /**
     * Result codes the capture screens send back; onActivityResult treats the two image codes the
     * same way.
     */
    static final int RESULT_VIDEO = 3333;
    static final int RESULT_IMAGE = 5555;
    static final int RESULT_IMAGE_AUTO = 4444;

    public final ObservableField<String> btnTitle = new ObservableField<>();
    public final ObservableField<String> instructionTitle = new ObservableField<>();
    public final ObservableField<String> frontIdLabel = new ObservableField<>();
    public final ObservableField<String> answerLabel = new ObservableField<>();
    public final ObservableField<String> faceScanLabel = new ObservableField<>();
    /**
     * True only while isComplete holds. updateState recomputes it after every list refresh and
     * every switch change.
     */
    public final ObservableField<Boolean> allUploaded = new ObservableField<>(false);
    /**
     * Mirrors the consent switch. It starts false, so a freshly opened screen is never complete.
     */
    public final ObservableField<Boolean> videoEnabled = new ObservableField<>(false);
    /**
     * A new adapter is set on every refresh rather than the existing one being updated.
     */
    public final ObservableField<InterviewListAdapter> listData = new ObservableField<>();
    public final ObservableField<CompoundButton.OnCheckedChangeListener> switchListener = new ObservableField<>();

    private final BaseActivity activity;
    private final String civilId;
    private final boolean isArabic;
    /**
     * Steps in server order. setQuestions replaces the whole list, while uploads and deletes
     * change each step's pages and file ids in place.
     */
    private final List<InterviewQuestionModel> questions = new ArrayList<>();
    /**
     * The capture in progress is set when a camera or recording screen starts and read again when
     * its result and the review choice arrive. currentPage stays null for video steps, so their
     * upload stores the file id on the step itself.
     */
    private InterviewQuestionModel current;
    private Page currentPage;
    private boolean currentFront;
    private File pendingFile;
    /**
     * The open review dialog, if any. dismissReview clears it so the next review builds a fresh
     * dialog.
     */
    private Dialog reviewDialog;

    public VideoKycPresenter(BaseActivity activity, String civilId) {
        this.activity = activity;
        this.civilId = civilId;
        // The language is read once here and passed to every row and capture screen.
        this.isArabic = AppController.arabicSelected;
        btnTitle.set(activity.getString(R.string.btn_submit));
        instructionTitle.set(activity.getString(R.string.vkyc_instruction_title));
        frontIdLabel.set(activity.getString(R.string.vkyc_front_id_label));
        answerLabel.set(activity.getString(R.string.vkyc_answer_label));
        faceScanLabel.set(activity.getString(R.string.vkyc_face_scan_label));
        // Toggling consent re-evaluates completeness, so the submit state changes even when no
        // upload happens.
        switchListener.set((button, isChecked) -> {
            videoEnabled.set(isChecked);
            updateState();
        });
        // Runs after the labels and listener are set, so the first refresh binds rows to a fully
        // built presenter.
        loadQuestions();
    }

    private void loadQuestions() {
        JSONObject session = AppSessionHolder.getInstance().getSessionData();
        // Cached session data avoids a network round trip. The customer record is fetched by civil
        // ID only when the session lacks customerEkycData.
        if (session != null && session.optJSONObject("customerEkycData") != null) {
            setQuestions(session.optJSONObject("customerEkycData").optJSONArray("ques"));
            return;
        }
        final DialogManager loader = new DialogManager(activity);
        loader.showLoaderDialog(activity.getString(R.string.label_loading));
        new CustomerDetailsRequest(civilId).execute(new ApiClient.ResponseListener() {
            @Override
            public void onResponse(Object response, ResponseData status) {
                loader.dismissDialogSafely();
                if (response instanceof JSONObject) {
                    // The fetched record replaces the session data, so a presenter built later in
                    // the same session reads its steps from the cache.
                    AppSessionHolder.getInstance().setSessionData((JSONObject) response);
                    JSONObject ekyc = ((JSONObject) response).optJSONObject("customerEkycData");
                    // A response without customerEkycData gives an empty step list, which keeps
                    // allUploaded false.
                    setQuestions(ekyc != null ? ekyc.optJSONArray("ques") : null);
                } else {
                    showMessage(status != null ? status.getMessage() : null);
                }
            }

            @Override
            public void onError(Object error) {
                loader.dismissDialogSafely();
                showMessage(error instanceof ApiError ? ((ApiError) error).getMessage() : null);
            }
        });
    }

    /**
     * Replaces all steps and rebuilds the rows. Capture progress held only in the old models is
     * dropped.
     */
    void setQuestions(JSONArray array) {
        questions.clear();
        questions.addAll(parseQuestions(array));
        refreshList();
    }

    /**
     * Gson builds each step from its JSON text. Array slots that are not objects are skipped, so
     * [obj, 5, obj] gives two steps.
     */
    static List<InterviewQuestionModel> parseQuestions(JSONArray array) {
        List<InterviewQuestionModel> list = new ArrayList<>();
        if (array == null) {
            return list;
        }
        Gson gson = new Gson();
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            if (item != null) {
                InterviewQuestionModel question = gson.fromJson(item.toString(), InterviewQuestionModel.class);
                // Every step gets at least one page, so pageFor and refreshList can read
                // pages.get(0) without a check. A step with no pages key ends up with one empty
                // Page.
                if (question.getPages() == null) {
                    question.setPages(new ArrayList<>());
                }
                if (question.getPages().isEmpty()) {
                    question.getPages().add(new Page());
                }
                list.add(question);
            }
        }
        return list;
    }

    /**
     * Image steps get one row per page, so a two-page civil ID shows a front row and a back row.
     * Other steps get a single row bound to their first page. Rebuilding rows from the models is
     * how uploading flags, bitmaps and file ids reach the screen.
     */
    private void refreshList() {
        List<InterviewQuestionViewModel> rows = new ArrayList<>();
        for (InterviewQuestionModel question : questions) {
            if (isImage(question)) {
                for (Page page : question.getPages()) {
                    rows.add(new InterviewQuestionViewModel(activity, question, this, page, isArabic));
                }
            } else {
                rows.add(new InterviewQuestionViewModel(activity, question, this, question.getPages().get(0), isArabic));
            }
        }
        listData.set(new InterviewListAdapter(rows));
        updateState();
    }

    private static boolean isImage(InterviewQuestionModel question) {
        // Any other type, including a null type, is treated as a video step.
        return question.getType() != null && question.getType().equalsIgnoreCase("IMAGE");
    }

    /** Every step has its uploaded file and the customer accepted the recording consent. */
    static boolean isComplete(List<InterviewQuestionModel> questions, boolean consent) {
        // An empty step list never counts as complete, so a failed load cannot enable submit. With
        // consent on and step file ids "a" and "", the second id makes the result false.
        if (!consent || questions.isEmpty()) {
            return false;
        }
        for (InterviewQuestionModel question : questions) {
            if (TextUtils.isEmpty(question.getFileid())) {
                return false;
            }
        }
        return true;
    }

    private void updateState() {
        allUploaded.set(isComplete(questions, Boolean.TRUE.equals(videoEnabled.get())));
    }

    // ---- steps ----

    @Override
    public void recordVideo(InterviewQuestionModel model) {
        current = model;
        // Cleared so the later upload stores the file id on the step, not on a page left over from
        // an image capture.
        currentPage = null;
        Intent intent = new Intent(activity, RecordingActivity.class);
        intent.putExtra("INTERVIEW_QUESTION_MODEL", model);
        intent.putExtra("isArabic", isArabic);
        // Both capture screens use the same request code, and the result code tells them apart in
        // onActivityResult.
        activity.startActivityForResult(intent, REQUEST_CAPTURE);
    }

    @Override
    public void retakePage(InterviewQuestionModel model) {
        if (isImage(model)) {
            capture(model, true);
        } else {
            recordVideo(model);
        }
    }

    @Override
    public void confirmPage(InterviewQuestionModel model, boolean isFront) {
        capture(model, isFront);
    }

    @Override
    public void deletePage(InterviewQuestionModel model, boolean isFront) {
        // Clearing the step's own file id as well as the page's makes the step incomplete again,
        // even if other pages still hold files. The refresh then recomputes allUploaded.
        Page page = pageFor(model, isFront);
        page.setImageBitmap(null);
        page.setFileid(null);
        model.setFileid(null);
        refreshList();
    }

    @Override
    public void deleteLastPage(InterviewQuestionModel model) {
        deletePage(model, true);
    }

    /** The civil-ID front is the first page, the back the last. */
    static Page pageFor(InterviewQuestionModel model, boolean isFront) {
        List<Page> pages = model.getPages();
        // Relies on parseQuestions having given every step at least one page. With a single page,
        // front and back resolve to the same Page.
        return isFront ? pages.get(0) : pages.get(pages.size() - 1);
    }

    private void capture(InterviewQuestionModel model, boolean isFront) {
        // The step, side and page are recorded before leaving the screen, because the result comes
        // back later through onActivityResult carrying only the captured file.
        current = model;
        currentFront = isFront;
        currentPage = pageFor(model, isFront);
        Intent intent = new Intent(activity, CameraCaptureActivity.class);
        intent.putExtra("IMAGE_TYPE", isFront ? "FRONT" : "BACK");
        intent.putExtra("INTERVIEW_QUESTION_MODEL", currentPage);
        intent.putExtra("isArabic", isArabic);
        intent.putExtra("isFront", isFront);
        activity.startActivityForResult(intent, REQUEST_CAPTURE);
    }

    /** Results of the camera and recording screens; anything else is left to the screen. */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for another request, with no data, or arriving when no capture was started here
        // (current is null) are left for the screen to handle.
        if (requestCode != REQUEST_CAPTURE || data == null || current == null) {
            return false;
        }
        if (resultCode == RESULT_VIDEO) {
            // The recording screen may return either the step model holding the video file or the
            // File itself. Anything else leaves nothing to review, but the result still counts as
            // handled.
            Serializable recorded = data.getSerializableExtra("RECORDED_VIDEO");
            File file = recorded instanceof InterviewQuestionModel ? ((InterviewQuestionModel) recorded).getVideoFile()
                    : recorded instanceof File ? (File) recorded : null;
            if (file != null) {
                // Kept in pendingFile, which the upload started from onOkClicked reads.
                pendingFile = file;
                current.setVideoFile(file);
                showRecordingReview(file);
            }
            return true;
        }
        if (resultCode == RESULT_IMAGE || resultCode == RESULT_IMAGE_AUTO) {
            Serializable image = data.getSerializableExtra("BITMAP_IMAGE");
            if (image instanceof BitmapImageModel && ((BitmapImageModel) image).getBitmapFile() != null) {
                pendingFile = ((BitmapImageModel) image).getBitmapFile();
                // The saved file is decoded once, and the same bitmap serves as the page preview
                // and the review image. The page keeps that bitmap even if the user then retakes.
                Bitmap bitmap = BitmapFactory.decodeFile(pendingFile.getAbsolutePath());
                currentPage.setImageBitmap(bitmap);
                showImageReview(bitmap);
            }
            // Reported as handled even when no file came back, so the caller does not process the
            // result further.
            return true;
        }
        return false;
    }

    private void showImageReview(Bitmap bitmap) {
        reviewDialog = new Dialog(activity);
        ImageItemBinding2 binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.image_view_dialog, null, false);
        // The review view model gets this presenter as its listener, and the user's choice comes
        // back through the listener methods below.
        binding.setViewModel(new ReviewImageDialog(activity, this, currentPage, isArabic));
        binding.imageIcon.setImageBitmap(bitmap);
        reviewDialog.setContentView(binding.getRoot());
        reviewDialog.show();
    }

    private void showRecordingReview(File video) {
        reviewDialog = new Dialog(activity);
        VideoBinding2 binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.video_player_dialog, null, false);
        binding.setViewModel(new RecordingReviewViewModel(activity, this, isArabic));
        binding.videoView.setVideoPath(video.getAbsolutePath());
        // Playback starts as soon as the dialog is built, before it is shown.
        binding.videoView.start();
        reviewDialog.setContentView(binding.getRoot());
        reviewDialog.show();
    }

    private void dismissReview() {
        // Does nothing when no dialog is open, so every review callback can call it first.
        if (reviewDialog != null) {
            reviewDialog.dismiss();
            reviewDialog = null;
        }
    }

    @Override
    public void onConfirm() {
        dismissReview();
        // Uploads the reviewed file for the page captured last. For a video step currentPage is
        // null, so the id goes on the step.
        upload(current, currentPage, pendingFile);
    }

    @Override
    public void onRetake() {
        dismissReview();
        // Retakes the side that was just reviewed, using the currentFront value recorded by
        // capture.
        capture(current, currentFront);
    }

    @Override
    public void onOkClicked() {
        dismissReview();
        // A reviewed recording always stores its file id on the step, never on a page.
        upload(current, null, pendingFile);
    }

    @Override
    public void onReRecord() {
        dismissReview();
        recordVideo(current);
    }

    // ---- upload and submit ----

    private void upload(final InterviewQuestionModel question, final Page page, final File file) {
        // Refreshing the rows shows the uploading flag at once. Every failure path clears the flag
        // again through uploadFailed.
        question.setUploading(true);
        refreshList();
        new DocumentUploadUrlRequest().submit(new ApiClient.ResponseListener() {
            @Override
            public void onResponse(Object response, ResponseData status) {
                // A non-object response or a missing uploadUrl counts as failure, shown with the
                // status message if there is one.
                String url = response instanceof JSONObject ? ((JSONObject) response).optString("uploadUrl", "") : "";
                if (url.isEmpty()) {
                    uploadFailed(question, status != null ? status.getMessage() : null);
                    return;
                }
                // The file goes to the returned URL in a second request. Only a non-empty
                // dmsFileId in its response counts as success.
                new FileUploadRequest(file, url).submit(new ApiClient.ResponseListener() {
                    @Override
                    public void onResponse(Object uploaded, ResponseData uploadStatus) {
                        String fileId = uploaded instanceof JSONObject ? ((JSONObject) uploaded).optString("dmsFileId", "") : "";
                        if (fileId.isEmpty()) {
                            uploadFailed(question, uploadStatus != null ? uploadStatus.getMessage() : null);
                        } else {
                            stored(question, page, fileId);
                            // The refresh after storing recomputes allUploaded, so the last upload
                            // can enable submit.
                            refreshList();
                        }
                    }

                    @Override
                    public void onError(Object error) {
                        uploadFailed(question, error instanceof ApiError ? ((ApiError) error).getMessage() : null);
                    }
                });
            }

            @Override
            public void onError(Object error) {
                uploadFailed(question, error instanceof ApiError ? ((ApiError) error).getMessage() : null);
            }
        });
    }

    /** A page's file is kept on the page; the step counts as done once all its pages have one. */
    static void stored(InterviewQuestionModel question, Page page, String fileId) {
        question.setUploading(false);
        if (page == null) {
            question.setFileid(fileId);
            return;
        }
        page.setFileid(fileId);
        // Take a front/back step where only the front has an id: the loop returns early and the
        // step stays incomplete. Once the back is stored, the step takes that last id as its own.
        for (Page each : question.getPages()) {
            if (TextUtils.isEmpty(each.getFileid())) {
                return;
            }
        }
        question.setFileid(fileId);
    }

    private void uploadFailed(InterviewQuestionModel question, String message) {
        // Only the flag is reset. A bitmap already set on the page stays, and the message falls
        // back to the general error when empty.
        question.setUploading(false);
        refreshList();
        showMessage(message);
    }

    public void onNextClicked(View view) {
        // Relies on allUploaded instead of rechecking. This holds because every change to the
        // steps or to consent runs updateState.
        if (!Boolean.TRUE.equals(allUploaded.get())) {
            showMessage(activity.getString(R.string.vkyc_complete_steps));
            return;
        }
        final DialogManager loader = new DialogManager(activity);
        loader.showLoaderDialog(activity.getString(R.string.label_loading));
        // The request body is the JSON text of the per-step document array.
        new DocumentUploadRequest(interviewDocuments(questions).toString()).submit(new ApiClient.ResponseListener() {
            @Override
            public void onResponse(Object response, ResponseData status) {
                loader.dismissDialogSafely();
                // Only a status named SUCCESS, in any letter case, finishes the interview.
                // Finishing after starting the success screen keeps back navigation from returning
                // here.
                if (status != null && "SUCCESS".equalsIgnoreCase(status.getName())) {
                    activity.startActivity(new Intent(activity, VideoCallSuccessActivity.class));
                    activity.finish();
                } else {
                    showMessage(status != null ? status.getMessage() : null);
                }
            }

            @Override
            public void onError(Object error) {
                loader.dismissDialogSafely();
                showMessage(error instanceof ApiError ? ((ApiError) error).getMessage() : null);
            }
        });
    }

    /** One document per step: its id, type and stored file, with the file of each page. */
    static JSONArray interviewDocuments(List<InterviewQuestionModel> questions) {
        JSONArray array = new JSONArray();
        try {
            for (InterviewQuestionModel question : questions) {
                JSONObject item = new JSONObject();
                item.put("id", question.getId());
                item.put("type", question.getType());
                item.put("fileid", question.getFileid());
                JSONArray pages = new JSONArray();
                for (Page page : question.getPages()) {
                    // Pages without a file id are left out. A video step, whose id is stored only
                    // on the step, sends an empty pages array.
                    if (!TextUtils.isEmpty(page.getFileid())) {
                        pages.put(page.getFileid());
                    }
                }
                item.put("pages", pages);
                array.put(item);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return array;
    }

    private void showMessage(String message) {
        // An empty or null message falls back to the general error text, so every failure path can
        // pass whatever message it has.
        AppUtils.Companion.showAlertSnackbar(activity, TextUtils.isEmpty(message) ? activity.getString(R.string.error_general) : message);
    }
}
