/*
 * Builds the content of an error or status screen and pushes it into an ErrorViewModel. Each show
 * method clears one shared key-value map and fills it with the drawable, message and flags for the
 * requested case. It then hands the map to applyState, which resets every field and turns on only
 * the parts whose keys are present. After that it sets the view model's loading flag to true. hide
 * only clears that flag and leaves the last applied content in place.
 */
package app.model;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.evvato.amxremit.R;

import java.util.HashMap;

public class ErrorScreenPresenter {

    public ErrorViewModel viewModel;
    private Context context;

    /**
     * Reused by every show call and cleared first each time, so keys from an earlier state never
     * carry into the next. Key names must match the ones applyState reads.
     */
    private HashMap stateMap = new HashMap();

    public ErrorScreenPresenter(Context context) {
        this.context = context;
        viewModel = new ErrorViewModel();
    }

    /**
     * applyState runs first, so by the time loading turns true every field already holds the new
     * content.
     */
    private void applyAndShow() {
        viewModel.applyState(stateMap);
        viewModel.showLoading();
    }

    public void hide() {
        viewModel.hideLoading();
    }

    /**
     * Always uses the general error drawable with the caller's text. Retry visibility follows
     * showRetry, because applyState copies the stored boolean rather than just checking that the
     * key exists.
     */
    public void showError(String message, boolean showRetry) {
        stateMap.clear();
        stateMap.put("headerDrawable", ContextCompat.getDrawable(context, R.drawable.ic_error_general));
        stateMap.put("firstMessage", message);
        stateMap.put("retry", showRetry);
        applyAndShow();
    }

    /**
     * Maps a flow code to a preset screen. Only codes 1, 4, 5, 6, 9, 11, 13, 14 and 15 are
     * handled. Any other code leaves the map empty, so every part is hidden and the button label
     * is just reset to Retry.
     */
    public void showErrorCode(int errorFlow) {

        stateMap.clear();

        switch (errorFlow) {

            // Shows the progress indicator with a loading message; with no header or retry key,
            // both stay hidden.
            case 4:
                stateMap.put("progressDrawable", true);
                stateMap.put("firstMessage", context.getString(R.string.txt_loading));
                break;

            // Codes 6, 9 and 5 are the only ones here that turn retry on. Codes 1, 11, 14 and 15
            // show just a drawable and a message.
            case 6:
                stateMap.put("headerDrawable", ContextCompat.getDrawable(context, R.drawable.ic_error_no_network));
                stateMap.put("firstMessage", context.getString(R.string.error_no_internet_connection));
                stateMap.put("retry", true);
                break;

            case 9:
                stateMap.put("headerDrawable", ContextCompat.getDrawable(context, R.drawable.ic_error_general));
                stateMap.put("firstMessage", context.getString(R.string.error_server));
                stateMap.put("retry", true);
                break;

            case 1:
                stateMap.put("headerDrawable", ContextCompat.getDrawable(context, R.drawable.ic_error_no_data));
                stateMap.put("firstMessage", context.getString(R.string.txt_no_results));
                break;

            case 5:
                stateMap.put("headerDrawable", ContextCompat.getDrawable(context, R.drawable.ic_error_general));
                stateMap.put("firstMessage", context.getString(R.string.error_general));
                stateMap.put("retry", true);
                break;

            case 11:
                stateMap.put("headerDrawable", ContextCompat.getDrawable(context, R.drawable.ic_error_no_data));
                stateMap.put("firstMessage", context.getString(R.string.txt_search_no_results));
                break;

            case 14:
                stateMap.put("headerDrawable", ContextCompat.getDrawable(context, R.drawable.ic_error_no_data));
                stateMap.put("firstMessage", context.getString(R.string.error_no_notification));
                break;

            case 15:
                stateMap.put("headerDrawable", ContextCompat.getDrawable(context, R.drawable.ic_error_no_data));
                stateMap.put("firstMessage", context.getString(R.string.txt_no_pending_transactions));
                break;

            // The later firstMessage put replaces the empty one. Because downloadAll is present,
            // applyState hides the message anyway, shows the retry button with the download-all
            // label, and makes onActionClick report 3 instead of 0.
            case 13:
                stateMap.put("downloadAllLabel", context.getString(R.string.button_download_all));
                stateMap.put("firstMessage", "");
                stateMap.put("downloadAll", true);
                stateMap.put("headerDrawable", ContextCompat.getDrawable(context, R.drawable.ic_error_no_data));
                stateMap.put("firstMessage", context.getString(R.string.error_no_notification));
                break;

            default:
                break;
        }

        applyAndShow();

    }

    /**
     * Same code table as showErrorCode except code 1, which shows the caller's text and sets no
     * drawable. msg must be non-null for that code.
     */
    public void showErrorCodeWithMessage(int errorFlow , String msg) {

        stateMap.clear();

        switch (errorFlow) {

            case 4:
                stateMap.put("progressDrawable", true);
                stateMap.put("firstMessage", context.getString(R.string.txt_loading));
                break;

            case 6:
                stateMap.put("headerDrawable", ContextCompat.getDrawable(context, R.drawable.ic_error_no_network));
                stateMap.put("firstMessage", context.getString(R.string.error_no_internet_connection));
                stateMap.put("retry", true);
                break;

            case 9:
                stateMap.put("headerDrawable", ContextCompat.getDrawable(context, R.drawable.ic_error_general));
                stateMap.put("firstMessage", context.getString(R.string.error_server));
                stateMap.put("retry", true);
                break;

            case 1:
                // An empty msg falls back to the stock no-results string. For example, "" shows
                // txt_no_results, while "No banks" is shown as is.
                stateMap.put("firstMessage", msg.isEmpty() ? context.getString(R.string.txt_no_results): msg);
                break;

            case 5:
                stateMap.put("headerDrawable", ContextCompat.getDrawable(context, R.drawable.ic_error_general));
                stateMap.put("firstMessage", context.getString(R.string.error_general));
                stateMap.put("retry", true);
                break;

            case 11:
                stateMap.put("headerDrawable", ContextCompat.getDrawable(context, R.drawable.ic_error_no_data));
                stateMap.put("firstMessage", context.getString(R.string.txt_search_no_results));
                break;

            case 14:
                stateMap.put("headerDrawable", ContextCompat.getDrawable(context, R.drawable.ic_error_no_data));
                stateMap.put("firstMessage", context.getString(R.string.error_no_notification));
                break;

            case 15:
                stateMap.put("headerDrawable", ContextCompat.getDrawable(context, R.drawable.ic_error_no_data));
                stateMap.put("firstMessage", context.getString(R.string.txt_no_pending_transactions));
                break;

            // Same download-all state as in showErrorCode; the message is hidden and the button is
            // relabelled.
            case 13:
                stateMap.put("downloadAllLabel", context.getString(R.string.button_download_all));
                stateMap.put("firstMessage", "");
                stateMap.put("downloadAll", true);
                stateMap.put("headerDrawable", ContextCompat.getDrawable(context, R.drawable.ic_error_no_data));
                stateMap.put("firstMessage", context.getString(R.string.error_no_notification));
                break;

            default:
                break;
        }

        applyAndShow();

    }}
