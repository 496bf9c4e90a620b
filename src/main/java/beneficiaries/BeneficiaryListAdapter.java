/*
 * Binds a list of items to rows, mapping BeneficiaryItemViewModel to a single row layout through
 * the map that the base class reads via getLayoutMap.
 */
package beneficiaries;

import com.evvato.amxremit.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.adapter.DataBindingAdapter;

import app.beneficiary2.BeneficiaryItemViewModel;

public class BeneficiaryListAdapter extends DataBindingAdapter {


    private Map layoutMap;
    private List list;




    public BeneficiaryListAdapter(List items)
   {

       super(items);

       this.list =items;

       layoutMap = new HashMap<Class<?>, Integer>();

       layoutMap.put(BeneficiaryItemViewModel.class, R.layout.row_new_bene_list_item);



   }

    @Override
    public Map getLayoutMap() {
        return layoutMap;
    }
}
