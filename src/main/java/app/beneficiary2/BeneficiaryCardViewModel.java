/*
 * Exposes one beneficiary as observable fields for a card layout and routes the card's toggle and
 * two click handlers to a BeneficiaryClickListener. The constructor sets the favourite flag,
 * installs the toggle listener and then copies model values into the fields, leaving null values
 * unset. The toggle keeps its own activeState and disabledState flags, which bindFields seeds from
 * the model's isActive code, and reports to the listener only once disabledState is true.
 */
package app.beneficiary2;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;

import app.callback.beneficiary.BeneficiaryClickListener;

import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.R;
import com.evvato.amxremit.model.BeneficiaryModel;

public class BeneficiaryCardViewModel {
            /**
             * Chosen in bindFields by a case-insensitive "Y" match, giving the filled or the empty
             * circular icon.
             */
            public final ObservableField<Drawable> favouriteIcon = new ObservableField<>();
            public final ObservableField<String> name = new ObservableField<>();
            public final ObservableField<String> branchName = new ObservableField<>();
            public final ObservableField<String> relationship = new ObservableField<>();
            public final ObservableField<String> accountNumber = new ObservableField<>();
            public final ObservableField<String> bankShortName = new ObservableField<>();
            public final ObservableField<String> serviceGroup = new ObservableField<>();
            /**
             * Starts true, so an isActive that is null or any code other than "Y" or "D" shows as
             * active.
             */
            public final ObservableField<Boolean> active = new ObservableField<>(true);
            public ObservableField<CompoundButton.OnCheckedChangeListener> favouriteToggle = new ObservableField<>();
            private BeneficiaryModel beneficiary;
            /**
             * activeState follows the last toggle position; disabledState decides whether a toggle
             * change is reported or only arms reporting for the next change.
             */
            private boolean activeState = true;
            private boolean disabledState = false;
            /**
             * Set only in the constructor, by a case-sensitive "Y" match, unlike the icon choice
             * in bindFields, which ignores case.
             */
            private boolean favourite = false;
            private BaseActivity activity;
            BeneficiaryClickListener listener;







    public BeneficiaryCardViewModel(BaseActivity activity,BeneficiaryModel beneficiaryModel,BeneficiaryClickListener beneficiaryClickListener) {
        this.activity = activity;
        this.beneficiary = beneficiaryModel;
        this.listener = beneficiaryClickListener;

        if (beneficiary.isMyFavouriteBene() != null && beneficiary.isMyFavouriteBene().equals("Y")) {favourite = true;}
        setupListeners();
        bindFields();

    }



    private void bindFields() {
        if (beneficiary.isMyFavouriteBene() != null  && beneficiary.isMyFavouriteBene().equalsIgnoreCase("Y")) {
           favouriteIcon.set(ContextCompat.getDrawable(activity, R.drawable.ic_fav_circular));
        } else {
            favouriteIcon.set(ContextCompat.getDrawable(activity, R.drawable.ic_not_fav_circular));
        }

        // Empty names and the literal text "null" leave name unset.
        if (!TextUtils.isEmpty(beneficiary.getBenificaryName()) && !beneficiary.getBenificaryName().equalsIgnoreCase("null")) {
            name.set(beneficiary.getBenificaryName());
        }

        if (beneficiary.getBankBranchName()!= null) {
            branchName.set(beneficiary.getBankBranchName());

        }

        if(beneficiary.getRelationShipName()!=null){
            relationship.set(beneficiary.getRelationShipName());
        }

        if(beneficiary.getAccountNumber()!=null){
            accountNumber.set(beneficiary.getAccountNumber());
        }

        if(beneficiary.getBankShortNames()!=null){
            bankShortName.set(beneficiary.getBankShortNames());
        }

        if(beneficiary.getServiceGroupName()!=null){
            serviceGroup.set(beneficiary.getServiceGroupName());
        }


        // If bene isActive
        if (beneficiary.getIsActive() != null && beneficiary.getIsActive().equalsIgnoreCase("Y")) {
            active.set(true);
            activeState = true ;
        }
        // If bene disable
        else if (beneficiary.getIsActive() != null && beneficiary.getIsActive().equalsIgnoreCase("D")) {
                active.set(false);
                activeState = false ;
                disabledState = true ;
        }

    }

    public void setupListeners(){
        favouriteToggle.set(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Both branches store isChecked, so activeState equals the new checked state.
                if(isChecked){
                    setActive(isChecked);
                }else
                    setActive(isChecked);

                // Example: for a "Y" beneficiary the first change only sets disabledState and
                // reports nothing; the second change calls onBeneficiaryToggled with the new
                // state.
                if(isDisabled()){
                    listener.onBeneficiaryToggled(getBeneficiary(),isActive());
                }else
                    setDisabled(true);
            }
        });
    }

    private boolean isDisabled() {
        return disabledState ;
    }

     private BeneficiaryModel getBeneficiary(){
        return beneficiary ;
     }
    private boolean isActive() {
        return activeState;
    }

    private void setDisabled(boolean isDisabled) {
        disabledState = isDisabled;
    }

    private void setActive(boolean isActive) {
        activeState = isActive;
    }

    /**
     * Passes the favourite flag captured at construction; the toggle does not update it.
     */
    public void onEditClick(View view) {
        listener.onBeneficiaryChecked(beneficiary,favourite);
    }

    public void onDeleteClick(View view) {
            listener.onBeneficiaryClick(beneficiary);
    }
}
