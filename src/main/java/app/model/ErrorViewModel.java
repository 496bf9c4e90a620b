/*
 * Observable state for an error or status screen: visibility flags and contents for a progress
 * indicator, a header image, two messages, a retry-style button and GPS buttons. applyState
 * rebuilds all of this from a key-value map. The click handlers turn taps into integer codes
 * passed to a callback, and the action code depends on whether the last applied state was a
 * download-all state.
 */
package app.model;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.evvato.amxremit.interfaces.OnErrorScreenCallback;

import java.util.HashMap;

public class ErrorViewModel {

    //region Variables
    public ObservableBoolean loading = new ObservableBoolean(false);

    public ObservableBoolean progressVisible = new ObservableBoolean(false);

    public ObservableField headerImage = new ObservableField();
    public ObservableBoolean headerVisible = new ObservableBoolean(false);
    public ObservableField headerDrawable = new ObservableField();

    public ObservableBoolean firstMessageVisible = new ObservableBoolean(false);
    public ObservableField firstMessage = new ObservableField("");

    public ObservableField buttonLabel = new ObservableField("");

    public ObservableBoolean secondMessageVisible = new ObservableBoolean(false);
    public ObservableField secondMessage = new ObservableField("");

    public ObservableBoolean retryVisible = new ObservableBoolean(false);
    public ObservableBoolean gpsVisible = new ObservableBoolean(false);
    public ObservableBoolean gpsNoAddressVisible = new ObservableBoolean(false);

    public ObservableField gpsButtonLabel = new ObservableField("");

    public ObservableField buttonEnabled = new ObservableField(false);

    private OnErrorScreenCallback callback;

    /**
     * Set only by applyState when the map has a downloadAll key, and cleared by reset. It decides
     * which code onActionClick sends.
     */
    private boolean downloadAll = false;
    //endregion

    //region Show/Hide
    public void hideLoading() {
        loading.set(false);
    }

    public void showLoading() {
        loading.set(true);
    }
    //endregion

    //region Handlers
    public void onRetryClick(View view) {
        // Each handler does nothing until setCallback supplies a listener. A retry tap reports 2.
        if (callback != null) {
            callback.errorScreenCallback(2);
        }
    }

    public void onActionClick(View view) {
        if (callback != null) {
            // After a download-all state the action tap reports 3; otherwise it reports 0.
            if (downloadAll) {
                callback.errorScreenCallback(3);
            } else {
                callback.errorScreenCallback(0);
            }
        }
    }

    public void onGpsClick(View view) {
        if (callback != null) {
            // A GPS tap reports 1.
            callback.errorScreenCallback(1);
        }
    }
    //endregion

    //region Methods
    public void reset() {

        // loading and buttonLabel are not touched here. applyState sets buttonLabel to Retry right
        // after calling reset.
        progressVisible.set(false);

        headerImage.set(null);
        headerVisible.set(false);
        headerDrawable.set(null);

        firstMessageVisible.set(false);
        firstMessage.set("");

        secondMessageVisible.set(false);
        secondMessage.set("");

        gpsButtonLabel.set("");

        retryVisible.set(false);
        gpsVisible.set(false);
        gpsNoAddressVisible.set(false);
        downloadAll = false;

        buttonEnabled.set(false);
    }

    public void setCallback(OnErrorScreenCallback callback) {
        this.callback = callback;
    }

    public void applyState(HashMap stateMap) {

        // Reset first, so a part shown by an earlier state stays hidden unless this map names it
        // again.
        reset();

        // Default label; a downloadAll entry overrides it below.
        buttonLabel.set("Retry");

        if (stateMap.containsKey("progressDrawable")) {
            progressVisible.set(true);
        }

        if (stateMap.containsKey("headerDrawable")) {
            headerVisible.set(true);
            headerDrawable.set((Drawable) stateMap.get("headerDrawable"));
        }

        if (stateMap.containsKey("firstMessage")) {
            firstMessageVisible.set(true);
            firstMessage.set((String) stateMap.get("firstMessage"));
        }

        if (stateMap.containsKey("secondMessage")) {
            secondMessageVisible.set(true);
            secondMessage.set((String) stateMap.get("secondMessage"));
        }

        if (stateMap.containsKey("retry")) {
            // The stored value, not just the key, decides visibility, so retry=false keeps the
            // button hidden.
            retryVisible.set((Boolean) stateMap.get("retry"));
        }

        // Must run after the retry and firstMessage steps because it overrides both. It reuses the
        // retry button for download-all, hides the first message whatever was set, and swaps the
        // label.
        if (stateMap.containsKey("downloadAll")) {
            retryVisible.set((Boolean) stateMap.get("downloadAll"));
            firstMessageVisible.set(false);
            buttonLabel.set((String) stateMap.get("downloadAllLabel"));
            downloadAll = true;
        }

        if (stateMap.containsKey("buttonLabelGps")) {
            gpsButtonLabel.set((String) stateMap.get("buttonLabelGps"));
            gpsVisible.set(true);
        }

        // Both GPS keys write the same label field. When both are present the no-address label
        // wins because it is applied last, and both visibility flags turn on.
        if (stateMap.containsKey("buttonLabelGpsNoAddress")) {
            gpsButtonLabel.set((String) stateMap.get("buttonLabelGpsNoAddress"));
            gpsNoAddressVisible.set(true);
        }
    }
    //endregion

}
