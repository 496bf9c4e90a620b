/*
 * Supplies the texts and button handlers for the dialog shown after a video is recorded. The
 * constructor picks Arabic literals or English texts, with the English message taken from a string
 * resource. Both buttons only forward to RecordingListener: onOkClicked to accept and
 * onReRecordClicked to record again.
 */
package app.kyc.dialogs;

import android.view.View;

import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.R;

import listeners.RecordingListener;

public class RecordingReviewViewModel {

    private BaseActivity activity;
    private RecordingListener listener;
    public final androidx.databinding.ObservableField title = new androidx.databinding.ObservableField();
    public final androidx.databinding.ObservableField buttonText = new androidx.databinding.ObservableField();
    public final androidx.databinding.ObservableField message = new androidx.databinding.ObservableField();
    private boolean isArabic;

    public RecordingReviewViewModel(BaseActivity activity, RecordingListener listener, boolean isArabic) {
        this.activity = activity;
        this.listener = listener;
        this.isArabic = isArabic;

        // The Arabic texts are literals in code, so changing them means editing here rather than
        // the resource files.
        if (isArabic){
            title.set("حسنا");
            buttonText.set("أعد التسجيل");
            message.set("برجاء مراجعة تسجيلك  . اضغط على \"موافق\" إذا كانت محتويات الفيديو واضحة. او اضغط على \"اعادة التسجيل\" إذا رغبت فى اعادة التسجيل مرة أخرى");
        } else {
            title.set("Ok");
            buttonText.set("Re-Record");
            message.set(activity.getResources().getString(R.string.review_recording_msg));
        }

    }

    public void onOkClicked(View view) {

        listener.onOkClicked();
    }

    public void onReRecordClicked(View view) {

        listener.onReRecord();

    }
}
