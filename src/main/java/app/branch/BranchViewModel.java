/*
 * Wraps one branch model as a bindable row, copying its name and a display address into observable
 * fields once at construction, so later changes to the model are not reflected.
 */
package app.branch;

import android.app.Activity;

import androidx.databinding.ObservableField;

import com.evvato.amxremit.interfaces.ViewModel;
import com.evvato.amxremit.model.RemitBranchModel;

public class BranchViewModel implements ViewModel {

    public ObservableField branchName = new ObservableField();
    public ObservableField branchAddress = new ObservableField();
    private Activity activity;
    private RemitBranchModel branchModel;

    public RemitBranchModel getBranchModel() {
        return branchModel;
    }

    public BranchViewModel(Activity activity, RemitBranchModel branch) {
        this.activity = activity;
        this.branchModel = branch;
        branchName.set(branchModel.getBranchName());
        // An address that is null, empty or the text "null" in any case, such as "NULL", is shown
        // as "NA" instead.
        if (this.branchModel.getBranchAddress()!=null&&!this.branchModel.getBranchAddress().equalsIgnoreCase("")&& !this.branchModel.getBranchAddress().equalsIgnoreCase("null"))
            branchAddress.set(this.branchModel.getBranchAddress());
        else
            branchAddress.set("NA");
    }

    @Override
    public void close() {

    }
}
