/*
 * Drives a rating dialog. The bound rating-bar listener stores the stars and shows a feedback
 * field for low ratings. When no feedback field is shown, including before any rating, onRateClick
 * opens a configured redirection URL or the store page. It always calls the rate listener
 * afterwards, and onCancelClick forwards to the cancel listener.
 */
package app.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RatingBar;

import androidx.databinding.ObservableField;

import com.evvato.amxremit.AppSessionPrefs;

public class RatingViewModel {

    public ObservableField<RatingBar.OnRatingBarChangeListener> ratingValue=new ObservableField<>();
    public ObservableField<Boolean> showFeedback=new ObservableField<>(false);
    public ObservableField<String> feedbackText=new ObservableField<>();

    private Context context;

    private OnClickListener cancelListener,rateListener,feedbackListener;
    private float rating=0;

    public RatingViewModel(Context context,OnClickListener cancelListener,OnClickListener rateListener,OnClickListener feedbackListener){
        this.context=context;
        this.cancelListener=cancelListener;
        this.rateListener=rateListener;
        this.feedbackListener=feedbackListener;
        ratingValue.set(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                RatingViewModel.this.rating=rating;
                // Ratings below 4 show the feedback field and 4 or above hide it, e.g. 3.5 shows
                // it and 4.0 hides it.
                if(rating<4){
                    showFeedback.set(true);
                }else{
                    showFeedback.set(false);
                }
            }
        });
    }

    public void onCancelClick(View view){
        cancelListener.onClick(view);
    }

    public void onRateClick(View view){
        if(showFeedback.get()){
            if(!TextUtils.isEmpty(feedbackText.get())){

            }
        }else{
            final String appPackageName = context.getPackageName(); // getPackageName() from Context or Activity object
            // A stored redirection URL takes priority. Without one, the market: scheme is tried
            // first, and the https store page is the fallback when no app handles that scheme.
            if (TextUtils.isEmpty(AppSessionPrefs.Companion.initialize(context).getRedirectionUrl())){
                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (android.content.ActivityNotFoundException anfe) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
            } else {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppSessionPrefs.Companion.initialize(context).getRedirectionUrl())));
            }
        }
        // Runs after either branch, once any navigation has been started.
        rateListener.onClick(view);

    }
}
