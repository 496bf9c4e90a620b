/*
 * Fills the button and message texts for an image review view when built, and forwards the OK and
 * retake actions to the ConfirmationListener.
 */
package app.kyc.dialogs;

import android.view.View;

import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.R;
import com.evvato.amxremit.videoKyc.model.Page;

import listeners.ConfirmationListener;

public class ReviewImageDialog {
    public androidx.databinding.ObservableField<String> titleText = new androidx.databinding.ObservableField<>();
    public androidx.databinding.ObservableField<String> okText = new androidx.databinding.ObservableField<>();
    public androidx.databinding.ObservableField<String> retakeText = new androidx.databinding.ObservableField<>();
    public androidx.databinding.ObservableField<String> messageText = new androidx.databinding.ObservableField<>();

    private BaseActivity activity;
    private ConfirmationListener listener;
    private Page page;
    /**
     * Fixed at construction; the texts are not refreshed if the language changes later.
     */
    private boolean arabic;

    public ReviewImageDialog(BaseActivity activity, ConfirmationListener listener, Page page, boolean arabic) {
        this.activity = activity;
        this.listener = listener;
        this.page = page;
        this.arabic = arabic;
        setupTexts();
    }

    /**
     * The Arabic texts are literals in code, while the English message comes from the
     * review_image_msg resource, so editing that resource changes only the English text.
     */
    private void setupTexts() {
        if (arabic) {
            okText.set("حسنا");
            retakeText.set("إعادة التقاط الصورة");
            messageText.set("برجاء التأكد من صورتك. اضغط \"موافق\" إذا كانت الصورة واضحة. أو اضغط على اعادة \"التقاط الصورة\" إذا رغبت فى التقاط الصورة مرة أخرى");
        } else {
            okText.set("Ok");
            retakeText.set("Re-take Image");
            messageText.set(activity.getResources().getString(R.string.review_image_msg));
        }
    }

    public void onOkClicked(View view) {
        // No dismissal happens here; closing and any next step belong to the listener.
        listener.onConfirm();
    }

    public void onRetakeClicked(View view) {
        // Retaking is likewise left entirely to the listener's onRetake.
        listener.onRetake();
    }
}
