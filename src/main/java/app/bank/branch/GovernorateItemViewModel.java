/*
 * Backs one governorate row that shows the formatted name in black text on white. The row starts
 * highlighted, with white text on the primary colour, when its name matches the current selection
 * ignoring case. A tap reports the raw governorate string to the listener and highlights this row;
 * it does nothing to the colours of other rows. Either image callback clears the imageLoading flag
 * that the constructor sets to true.
 */
package app.bank.branch;

import android.app.Activity;
import android.view.View;

import androidx.databinding.ObservableField;

import com.evvato.amxremit.R;
import com.evvato.amxremit.interfaces.GovernerateSelectionListener;
import com.evvato.amxremit.interfaces.ImageLoadListener;
import com.evvato.amxremit.interfaces.ViewModel;

import app.common.AppUtils;

public class GovernorateItemViewModel implements ViewModel, ImageLoadListener {

    public ObservableField governorateName = new ObservableField();
    public ObservableField subtitle = new ObservableField();
    public ObservableField backgroundColor = new ObservableField();
    public ObservableField textColor = new ObservableField();
    public ObservableField selfReference = new ObservableField();
    public ObservableField imageLoading = new ObservableField(Boolean.FALSE);


    private GovernerateSelectionListener listener;

    public GovernorateItemViewModel(Activity activity, String governorate, GovernerateSelectionListener serviceProviderSelectionListener, String selectedGovernorate) {
        this.activity = activity;
        this.selfReference.set(this);
        this.backgroundColor.set(R.color.white);
        this.textColor.set(R.color.black);

        this.governorate = governorate;
        this.listener = serviceProviderSelectionListener;
        this.governorateName.set(AppUtils.COMPANION.formatDisplayName(governorate));
        imageLoading.set(true);
        // Example: a selection of "CAIRO" matches a governorate of "Cairo", so the row starts
        // highlighted; a null selection leaves it white.
        if (selectedGovernorate != null && selectedGovernorate.equalsIgnoreCase(this.governorate)) {
            this.backgroundColor.set(R.color.colorPrimary);
            this.textColor.set(R.color.white);
        }
    }

    public void onItemClicked(View view) {
        // The listener gets the unformatted string, not the display name.
        listener.onGovernerateSelected(governorate);
        this.backgroundColor.set(R.color.colorPrimary);
        this.textColor.set(R.color.white);
    }

    @Override
    public void close() {
    }

    @Override
    public void onImageLoadFailure() {
        this.imageLoading.set(false);
    }

    @Override
    public void onImageLoadSuccess() {
        this.imageLoading.set(false);
    }

    private Activity activity;
    private String governorate;
}
