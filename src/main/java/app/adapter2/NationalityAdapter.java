/*
 * Backs an autocomplete list of nationalities built from country entries. Its filter keeps entries
 * whose nationality starts with the typed text, ignoring case, and skips entries that have none.
 * It then clears and refills the superclass's list, which items also refers to. Every run matches
 * against originalItems, the unchanged copy taken at construction, so results never depend on the
 * previous keystroke.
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

public class NationalityAdapter extends ArrayAdapter {

    /**
     * items is rewritten by publishResults; originalItems keeps every entry.
     */
    private List<BeneCountryModel> items, originalItems, filteredItems;
    private int layoutResId;
    private Context context;

    private Filter filter = new Filter() {
        public String convertResultToString(Object resultValue) {
            // The nationality text, not the country name, is what goes into the field on
            // selection.
            return ((BeneCountryModel) resultValue).getNationality();
        }

        // Typing "ind" keeps "Indian" and "Indonesian" but not "Hindi", because only a prefix
        // counts and case is ignored.
        protected FilterResults performFiltering(CharSequence constraint) {
            if (constraint != null) {
                List<BeneCountryModel> filteredItems = new ArrayList<BeneCountryModel>();
                for (BeneCountryModel object : originalItems) {
                    // Entries with a null nationality are left out instead of being compared.
                    if (object.getNationality() != null && object.getNationality().toLowerCase().startsWith(constraint.toString().toLowerCase())) {
                        filteredItems.add(object);
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredItems;
                filterResults.count = filteredItems.size();
                return filterResults;
            } else {
                // A null constraint produces count 0, and publishing then empties the list.
                return new FilterResults();
            }
        }

        protected void publishResults(CharSequence constraint, FilterResults results) {
            List<BeneCountryModel> filteredList = (ArrayList<BeneCountryModel>) results.values;
            // Zero matches fall to the else branch, so the previous suggestions are removed.
            if (results.count > 0) {
                // clear and add edit the backing list that items also points to.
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

    public NationalityAdapter(Context context, int textViewResId, ArrayList<BeneCountryModel> objects) {
        super(context, textViewResId, objects);
        this.items = objects;
        this.context = context;
        this.layoutResId = textViewResId;
        // Kept apart from items because publishing clears the shared list.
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
        // The position is the id, so it shifts whenever a new result is shown.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View rowView = view;
        try {
            // Inflation happens only without a recycled view and needs an Activity context.
            if (view == null) {
                LayoutInflater inflater = ((Activity) context).getLayoutInflater();
                rowView = inflater.inflate(layoutResId, viewGroup, false);
            }

            // The row's textViewAC shows the nationality of the entry.
            BeneCountryModel country = (BeneCountryModel) getItem(i);
            ((TextView) rowView.findViewById(R.id.textViewAC)).setText(country.getNationality());

        } catch (Exception e) {
            // Any exception is printed, and the incoming view, which may be null, is returned.
            e.printStackTrace();
        }
        return rowView;

    }
}
