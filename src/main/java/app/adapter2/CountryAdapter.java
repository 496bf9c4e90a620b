/*
 * Backs a country autocomplete list. Its filter keeps countries whose names start with the typed
 * text, ignoring case, and skips entries that have no name. It then empties and refills the
 * superclass's list, which is the same list as items. Matching always uses originalItems, a copy
 * made at construction, so every keystroke searches the full set and never just the last matches.
 */
package app.adapter2;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.evvato.amxremit.R;
import com.evvato.amxremit.interfaces.DialogObject;
import com.evvato.amxremit.model.BeneCountryModel;

import java.util.ArrayList;
import java.util.List;

/**
 * This is a Custom Adapter for Country auto complete list
 */
public class CountryAdapter extends ArrayAdapter {

    /**
     * items is shared with the superclass and changes on each publish; originalItems never does.
     */
    private List<BeneCountryModel> items, originalItems, filteredItems;
    private int layoutResId;
    private Context context;

    private Filter filter = new Filter() {
        public String convertResultToString(Object resultValue) {
            // Supplies the country name that goes into the input field when a suggestion is
            // chosen.
            return ((BeneCountryModel) resultValue).getCountryName();
        }

        // Works on the full copy: typing "in" keeps "India" and "Indonesia" but not "Spain",
        // because only the start of the name counts.
        protected FilterResults performFiltering(CharSequence constraint) {
            if (constraint != null) {
                List<BeneCountryModel> filteredItems = new ArrayList<BeneCountryModel>();
                for (BeneCountryModel object : originalItems) {
                    // Entries with a null country name are skipped, so a missing name never stops
                    // the matching.
                    if (object.getCountryName() != null && object.getCountryName().toLowerCase().startsWith(constraint.toString().toLowerCase())) {
                        filteredItems.add(object);
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredItems;
                filterResults.count = filteredItems.size();
                return filterResults;
            } else {
                // For a null constraint the results are empty with count 0, which leads
                // publishResults to clear the list.
                return new FilterResults();
            }
        }

        protected void publishResults(CharSequence constraint, FilterResults results) {
            List<BeneCountryModel> filteredList = (ArrayList<BeneCountryModel>) results.values;
            // A zero count takes the else branch and empties the list, so no stale matches remain.
            if (results.count > 0) {
                // clear and add act on the backing list that items also points to.
                clear();
                for (BeneCountryModel c : filteredList) {
                    add(c);
                    notifyDataSetChanged();
                }
            } else {
                clear();
                notifyDataSetChanged();
            }
        }
    };

    public CountryAdapter(Context context, int textViewResId, ArrayList<BeneCountryModel> objects) {
        super(context, textViewResId, objects);
        this.items = objects;
        this.context = context;
        this.layoutResId = textViewResId;
        // Copied before any filtering, because publishing clears the shared list.
        originalItems = new ArrayList<BeneCountryModel>(objects);
        filteredItems = new ArrayList<BeneCountryModel>();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public DialogObject getItem(int i) {
        return items.get(i);
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so ids follow the current filtered order.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View rowView = view;
        try {
            // A new row is inflated only when nothing is recycled, and the context must be an
            // Activity.
            if (view == null) {
                LayoutInflater inflater = ((Activity) context).getLayoutInflater();
                rowView = inflater.inflate(layoutResId, viewGroup, false);
            }

            // The row's textViewAC shows the country name of the entry at this position.
            BeneCountryModel country = (BeneCountryModel) getItem(i);
            ((TextView) rowView.findViewById(R.id.textViewAC)).setText(country.getCountryName());

        } catch (Exception e) {
            // Failures are printed, and the incoming view is returned, which is null if none was
            // recycled.
            e.printStackTrace();
        }
        return rowView;

    }
}
