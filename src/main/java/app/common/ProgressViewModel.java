/*
 * Holds bound state for a progress display; construction sets loading to true and stores the
 * message to show.
 */
package app.common;

import androidx.databinding.ObservableField;

import com.evvato.amxremit.BaseActivity;

public class ProgressViewModel {

    public ObservableField<Boolean> loading;
    public ObservableField<String> message = new ObservableField<>();

    public ProgressViewModel(BaseActivity activity, String message) {
        this.loading = new ObservableField<>(false);
        this.loading.set(true);
        this.message.set(message);
    }

}
