/*
 * Backs one interview step, either an image page or a video, in the KYC dialog. The constructor
 * fills every observable field once from the model and page. The click handlers report the user's
 * choice back through the InterviewAction callback. Apart from actionsVisible in onDeleteClicked,
 * the fields are set only during construction, so a changed model needs a new instance. imageReady
 * is both a display flag and the state onDeleteClicked reads to choose between confirming,
 * retaking, deleting or recording.
 */
package app.kyc.dialogs;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.view.View;

import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.R;
import com.evvato.amxremit.interfaces.ViewModel;
import com.evvato.amxremit.videoKyc.model.InterviewQuestionModel;
import com.evvato.amxremit.videoKyc.model.Page;

import listeners.InterviewAction;

public class InterviewQuestionViewModel implements ViewModel {

    public androidx.databinding.ObservableField title = new androidx.databinding.ObservableField();
    public androidx.databinding.ObservableField description = new androidx.databinding.ObservableField();
    public androidx.databinding.ObservableField uploadingMessage = new androidx.databinding.ObservableField();


    /**
     * The flags start as Boolean values rather than null, so the (Boolean) casts on imageReady in
     * onDeleteClicked unbox a real value.
     */
    public androidx.databinding.ObservableField imageReady = new androidx.databinding.ObservableField(false);
    public androidx.databinding.ObservableField videoTypeVisible = new androidx.databinding.ObservableField(false);
    public androidx.databinding.ObservableField imageButtonVisible = new androidx.databinding.ObservableField(false);
    public androidx.databinding.ObservableField videoFlag = new androidx.databinding.ObservableField(false);

    public androidx.databinding.ObservableField uploadingVisible = new androidx.databinding.ObservableField(false);
    public androidx.databinding.ObservableField actionsVisible = new androidx.databinding.ObservableField(true);
    public androidx.databinding.ObservableField imageBitmap = new androidx.databinding.ObservableField();
    public androidx.databinding.ObservableField thumbnail = new androidx.databinding.ObservableField();

    public androidx.databinding.ObservableField playLabel = new androidx.databinding.ObservableField();
    public androidx.databinding.ObservableField viewLabel = new androidx.databinding.ObservableField();

    private BaseActivity activity;
    private InterviewQuestionModel model;
    private Page page;

    private InterviewAction action;

    private boolean isArabic;

    public InterviewQuestionViewModel(BaseActivity activity, InterviewQuestionModel model, InterviewAction action, Page page, boolean isArabic) {

        this.activity = activity;
        this.model = model;
        this.page = page;
        this.action = action;
        this.isArabic = isArabic;

        bindContent();
    }

    /**
     * Runs once from the constructor; every step reads model and page, so both must be non-null.
     */
    private void bindContent() {

        // The labels are literals chosen by language rather than read from resources.
        if (isArabic){
            playLabel.set("تشغيل");
            viewLabel.set("عرض الصورة");
        } else {
            playLabel.set("Play");
            viewLabel.set("View");
        }

        if (model.getUploadingMsg() != null) {
            uploadingMessage.set(model.getUploadingMsg());
        }

        if (model.getType() != null && model.getType().equalsIgnoreCase("VIDEO")) {
            videoTypeVisible.set(true);

            if (model.getVideoFile() != null) {
                // MINI_KIND asks for a small frame taken from the file path; ThumbnailUtils
                // returns null when no frame can be decoded, which leaves thumbnail null.
                Bitmap thumb = ThumbnailUtils.createVideoThumbnail(model.getVideoFile().getAbsolutePath(), MediaStore.Video.Thumbnails.MINI_KIND);
                thumbnail.set(thumb);
            } else {
                thumbnail.set(BitmapFactory.decodeResource(activity.getResources(), R.drawable.icon_play));
            }

        } else {

                // For any type other than VIDEO, including a null type, the page's captured image
                // serves as the thumbnail, with a placeholder drawable until one exists.
                if (page.getImageBitmap() != null) {
                    thumbnail.set(page.getImageBitmap());
                } else {
                    thumbnail.set(BitmapFactory.decodeResource(activity.getResources(), R.drawable.placeholder));
                }
        }

        // Like the check above, this one and the IMAGE check below test getType() for null before
        // comparing it.
        if (model.getType() != null && model.getType().equalsIgnoreCase("VIDEO")) {
            videoFlag.set(true);
        } else {
            videoFlag.set(false);
        }

        if (page.getTitle() != null) {

            // In Arabic mode the localized title is preferred and the default title is the
            // fallback; a null default title leaves the field unset even when a localized one
            // exists.
            if (isArabic) {

                if (page.getTitleLocal() != null) {
                    title.set(page.getTitleLocal());
                } else {
                    title.set(page.getTitle());
                }
            } else {
                title.set(page.getTitle());
            }
        }

        // The description follows the same rules as the title: localized text first in Arabic
        // mode, and nothing set when the default is null.
        if (page.getDesc() != null) {
            if (isArabic) {
                if (page.getDescLocal() != null) {
                    description.set(page.getDescLocal());
                } else {
                    description.set(page.getDesc());
                }
            } else {
                description.set(page.getDesc());
            }
        }

        // For an image, either a captured bitmap or a server file id counts as ready, so
        // imageBitmap may still be null when only the file id exists. When neither exists, the
        // flags keep their defaults and the actions stay visible.
        if (model.getType() != null && model.getType().equalsIgnoreCase("IMAGE")) {

            if (page.getImageBitmap() != null || model.getFileid() != null) {

                imageButtonVisible.set(true);
                imageBitmap.set(page.getImageBitmap());
                imageReady.set(true);
                actionsVisible.set(false);

            }
        } else {

            // For VIDEO and for any type other than IMAGE, a recorded file or a file id hides the
            // actions. Otherwise an upload in progress shows the uploading message in place of the
            // actions.
            if (model.getVideoFile() != null || model.getFileid() != null) {

                imageReady.set(true);
                actionsVisible.set(false);

            } else if (model.isUploading()) {

                uploadingVisible.set(true);
                actionsVisible.set(false);

            } else {

                uploadingVisible.set(false);
                actionsVisible.set(true);

            }

        }

    }

    /**
     * The second argument marks the civil ID front page, matched by title ignoring case; for
     * example, a title of "CIVIL ID FRONT" passes true.
     */
    public void onConfirmClicked(View view) {

        if (page.getTitle() != null && page.getTitle().equalsIgnoreCase("Civil Id Front")) {
            action.confirmPage(model, true);
        } else {
            action.confirmPage(model, false);
        }
    }

    public void onRetakeClicked(View view) {
        action.retakePage(model);
    }

    @Override
    public void close() {

    }

    /**
     * Deleting a video clears its file id and marks it uploading before calling back. A ready
     * video goes to retakePage with the actions hidden, and one that was not ready goes straight
     * to recordVideo.
     */
    public void onDeleteClicked(View view) {

        if (model.getType() != null && model.getType().equalsIgnoreCase("VIDEO")) {

            //delete video file
            model.setFileid(null);
            // Set true first so that the not-ready path leaves the actions shown.
            actionsVisible.set(true);
            model.setUploading(true);
            if ((Boolean) imageReady.get()) {

                actionsVisible.set(false);

                action.retakePage(model);

            } else {
                action.recordVideo(model);
            }


        } else {

            // With one page left, the whole item goes to deleteLastPage. Otherwise a ready page is
            // confirmed and an unready one deleted, each with the civil-ID-front flag worked out
            // as in onConfirmClicked.
            if (model.getPages().size() == 1) {

                action.deleteLastPage(model);

            } else {


                if (page.getTitle() != null && page.getTitle().equalsIgnoreCase("Civil Id Front")) {

                    if ((Boolean) imageReady.get()) {

                        action.confirmPage(model, true);

                    } else {

                        action.deletePage(model, true);
                    }

                } else {

                    if ((Boolean) imageReady.get()) {

                        action.confirmPage(model, false);

                    } else {

                        action.deletePage(model, false);

                    }
                }
            }
        }
    }
}
