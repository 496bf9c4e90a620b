/*
 * Backs a city autocomplete list. Its filter keeps cities whose names start with the typed text,
 * ignoring case, and then empties and refills the adapter's shown list with the matches. Matching
 * always runs over originalItems, a copy taken at construction. items is the same list handed to
 * the superclass, so getCount, getItem and getView see only the latest published matches.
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
import com.evvato.amxremit.fxOrder.model.CityModel;
import com.evvato.amxremit.interfaces.DialogObject;

import java.util.ArrayList;
import java.util.List;

/**
 * This is a Custom Adapter for City autocomplete view
 */
public class CityAdapter extends ArrayAdapter {

    /**
     * items is the list the superclass clears and refills; originalItems keeps the full starting
     * set.
     */
    private List<CityModel> items, originalItems, filteredItems;
    private int layoutResId;
    private Context context;

    private Filter filter = new Filter() {
        // Gives the text placed in the input field when a suggestion is picked.
        public String convertResultToString(Object resultValue) {
            return ((CityModel) resultValue).getCityName();
        }

        // Runs a case-insensitive prefix match: typing "du" keeps "Dubai" but not "Abu Dhabi".
        // Since the source is originalItems, earlier filter runs never shrink what later runs can
        // match.
        protected FilterResults performFiltering(CharSequence constraint) {
            if (constraint != null) {
                // Each call matches into its own new list, so the published results are never changed.
                List<CityModel> filteredItems = new ArrayList<CityModel>();
                for (CityModel object : originalItems) {
                    if (object.getCityName().toLowerCase().startsWith(constraint.toString().toLowerCase())) {
                        filteredItems.add(object);
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredItems;
                filterResults.count = filteredItems.size();
                return filterResults;
            } else {
                // A null constraint gives results with count 0, so publishResults empties the
                // shown list.
                return new FilterResults();
            }
        }

        protected void publishResults(CharSequence constraint, FilterResults results) {
            List<CityModel> filteredList = (ArrayList<CityModel>) results.values;
            // With a count of zero the else branch clears the list, so earlier matches are never
            // left showing.
            if (results.count > 0) {
                // clear and add change the superclass's backing list, which is the same list as
                // items.
                clear();
                for (CityModel c : filteredList) {
                    add(c);
                    notifyDataSetChanged();
                }
            } else {
                clear();
                notifyDataSetChanged();
            }
        }
    };

    public CityAdapter(Context context, int textViewResId, ArrayList<CityModel> objects) {
        super(context, textViewResId, objects);
        this.items = objects;
        this.context = context;
        this.layoutResId = textViewResId;
        // The copy is needed because publishResults empties the shared list; matching against
        // items would lose entries after the first filter run.
        originalItems = new ArrayList<CityModel>(objects);
        filteredItems = new ArrayList<CityModel>();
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
        // The id is only the position, so the same city can get a different id after each filter
        // result.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View rowView = view;
        try {
            // Inflates a new row only when no recycled view is passed in; this needs the context
            // to be an Activity.
            if (view == null) {
                LayoutInflater inflater = ((Activity) context).getLayoutInflater();
                rowView = inflater.inflate(layoutResId, viewGroup, false);
            }

            // The cast matches the CityModel objects stored in items; the row's textViewAC shows
            // the city name.
            CityModel city = (CityModel) getItem(i);
            ((TextView) rowView.findViewById(R.id.textViewAC)).setText(city.getCityName());

        } catch (Exception e) {
            // Any failure, such as a context that is not an Activity, is printed, and the incoming
            // view is returned, which can be null.
            e.printStackTrace();
        }
        return rowView;

    }
}
