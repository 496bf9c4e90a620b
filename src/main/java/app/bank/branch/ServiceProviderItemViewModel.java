/*
 * Backs one provider row and picks the name to show from the selection type, compared ignoring
 * case: "SERVICE" shows the service bank name, "AGENT" the agent bank name and "AGENT_BRANCH" the
 * branch full name. Rows start as black text on white and start highlighted only when the selected
 * title matches the service bank name. A tap passes the model and the selection type to the
 * listener and highlights this row. The image callbacks clear the loading flag that is set at
 * construction.
 */
package app.bank.branch;

import android.view.View;

import androidx.databinding.ObservableField;

import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.R;
import com.evvato.amxremit.interfaces.ImageLoadListener;
import com.evvato.amxremit.interfaces.ServiceProviderSelectionListener;
import com.evvato.amxremit.interfaces.ViewModel;
import com.evvato.amxremit.model.ServiceProviderModel;

import app.common.AppUtils;

public class ServiceProviderItemViewModel implements ViewModel, ImageLoadListener {

    public ObservableField bankName = new ObservableField();
    public ObservableField subtitle = new ObservableField();
    public ObservableField backgroundColor = new ObservableField();
    public ObservableField textColor = new ObservableField();
    public ObservableField selfReference = new ObservableField();
    public ObservableField imageLoading = new ObservableField(Boolean.FALSE);

    private BaseActivity activity;
    private ServiceProviderModel model;
    private ServiceProviderSelectionListener listener;
    private String selectionType;

    public ServiceProviderItemViewModel(BaseActivity activity, ServiceProviderModel providerModel, ServiceProviderSelectionListener listener, String selectedServiceTitle, String selectionType) {
        this.activity = activity;
        this.model = providerModel;
        this.selfReference.set(this);
        this.backgroundColor.set(R.color.white);
        this.textColor.set(R.color.black);
        this.listener = listener;
        // selectionType must not be null because it is dereferenced here; any other value leaves
        // bankName unset.
        if (selectionType.equalsIgnoreCase("SERVICE")) {
            bankName.set(AppUtils.COMPANION.formatDisplayName(providerModel.getServiceBankName()));
        } else if (selectionType.equalsIgnoreCase("AGENT")) {
            bankName.set(AppUtils.COMPANION.formatDisplayName(providerModel.getAgentBankName()));
        } else if (selectionType.equalsIgnoreCase("AGENT_BRANCH")) {
            bankName.set(AppUtils.COMPANION.formatDisplayName(providerModel.getBranchFullName()));
        }
        this.selectionType=selectionType;
        imageLoading.set(true);
        // String.valueOf turns a null service bank name into "null". The match is made against the
        // service bank name for every selection type, so an AGENT row highlights only if its
        // service bank name equals the selected title.
        if (selectedServiceTitle != null && selectedServiceTitle.equalsIgnoreCase(String.valueOf(model.getServiceBankName()))) {
            this.backgroundColor.set(R.color.colorPrimary);
            this.textColor.set(R.color.white);
        }
    }

    public void onItemClicked(View view) {
        // The selection type stored at construction goes back with the model so the listener can
        // tell which kind of list was tapped.
        listener.onServiceSelected(model, selectionType);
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
}
