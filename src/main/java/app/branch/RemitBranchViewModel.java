/*
 * Flattens a branch model into observable display fields for a branch card and forwards its call
 * and details clicks to listeners given by the caller. bindBranchData runs once from the
 * constructor, so the fields reflect the model only as it was then.
 */
package app.branch;

import android.view.View;

import androidx.databinding.ObservableField;

import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.model.RemitBranchModel;

public class RemitBranchViewModel {
    public final ObservableField branchName = new ObservableField();
    public final ObservableField branchAddress = new ObservableField();
    public final ObservableField branchTiming = new ObservableField();
    public final ObservableField contactNumber = new ObservableField();
    public final ObservableField country = new ObservableField();
    public final ObservableField postalCode = new ObservableField();
    private BaseActivity activity;
    private View.OnClickListener callClickListener;
    private View.OnClickListener detailsClickListener;
    private RemitBranchModel branchModel;



    public RemitBranchViewModel(BaseActivity activity, View.OnClickListener callClickListener, View.OnClickListener detailsClickListener,RemitBranchModel branchModel) {
        this.activity = activity;
        this.callClickListener = callClickListener;
        this.detailsClickListener = detailsClickListener;
        this.branchModel=branchModel;
        bindBranchData();
    }
    private void bindBranchData() {

        // A null getter leaves the matching field unset rather than clearing it; this holds for
        // name, country, postal code and timing.
        if(branchModel.getBranchName()!=null){
            branchName.set(branchModel.getBranchName());
        }

        // Address lines and city are joined with newlines, skipping null parts; e.g. line1 "A",
        // line2 null, city "C" gives "A\nC", while a null first line leaves a leading newline.
        StringBuilder branchAddressFullString= new StringBuilder();
        if(branchModel.getAddressLine1()!=null){
            branchAddressFullString.append(branchModel.getAddressLine1());
        }
        if(branchModel.getAddressLine2()!=null){
            branchAddressFullString.append("\n"+branchModel.getAddressLine2());
        }

        if(branchModel.getCity()!=null){
            branchAddressFullString.append("\n"+branchModel.getCity());
        }
        branchAddress.set(branchAddressFullString.toString());


        if (branchModel.getCountry()!=null) {

            country.set(branchModel.getCountry());
        }


        if (branchModel.getPostalCode()!=null) {

            postalCode.set(branchModel.getPostalCode());
        }




        if(branchModel.getBranchTiming()!=null){
            branchTiming.set(branchModel.getBranchTiming());
        }
        branchModel.getContactNumber();
        // String.valueOf always yields a string here; a null object comes out as the text "null".
        contactNumber.set(String.valueOf(branchModel.getContactNumber()));
    }




    /**
     * Both click handlers call their listener directly, so each listener must be non-null when a
     * click arrives.
     */
    public void onCallClick(View view){
        callClickListener.onClick(view);
    }

    public void onDetailsClick(View view){
        detailsClickListener.onClick(view);
    }
}
