/*
 * Shows one explanatory message and closes its activity on request. The message is set once in the
 * constructor from a string resource and never changes afterwards.
 */
package app.invite;

import android.view.View;

import androidx.databinding.ObservableField;

import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.R;

/**
 * The "how invites work" screen: one explanatory message and a close button.
 */
public class CopyShareViewModel {
    public final ObservableField<String> message = new ObservableField<>();
    private final BaseActivity activity;

    public CopyShareViewModel(BaseActivity activity) {
        this.activity = activity;
        message.set(activity.getString(R.string.msg_how_invite_works));
    }

    public void onCloseClick(View view) {
        activity.finish();
    }
}
