/*
 * Backs a district autocomplete list. Its filter keeps districts whose description starts with the
 * typed text, ignoring case, but leaves out a district whose description equals the text exactly.
 * The matches replace the contents of the superclass's list, which is the same list as items. Each
 * filter run starts again from originalItems, the full copy made at construction, so the search
 * always covers every district.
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
import com.evvato.amxremit.model.DistrictModel;

import java.util.ArrayList;
import java.util.List;

/**
 * District adapter for district autocomplete view
 */
public class DistrictAdapter extends ArrayAdapter {

    /**
     * items changes with every published result; originalItems holds the unfiltered districts.
     */
    private List<DistrictModel> items, originalItems, filteredItems;
    private int layoutResId;
    private Context context;

    private Filter filter = new Filter() {
        public String convertResultToString(Object resultValue) {
            // Returns the description that is written into the field when a district is picked.
            return ((DistrictModel) resultValue).getDistrictDesc();
        }

        // Typing "north" keeps "Northern" but drops "North", because an exact match, in any case,
        // is left out. Once the field holds a full description that district is no longer
        // suggested.
        protected FilterResults performFiltering(CharSequence constraint) {
            if (constraint != null) {
                List<DistrictModel> filteredItems = new ArrayList<DistrictModel>();
                for (DistrictModel object : originalItems) {
                    // The equality test ignores case, so "NORTH" and "north" both count as an
                    // exact match.
                    if (object.getDistrictDesc().toLowerCase().startsWith(constraint.toString().toLowerCase()) && !object.getDistrictDesc().toLowerCase().equalsIgnoreCase(constraint.toString().toLowerCase())) {
                        filteredItems.add(object);
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredItems;
                filterResults.count = filteredItems.size();
                return filterResults;
            } else {
                // A null constraint gives count 0, so the displayed list is cleared.
                return new FilterResults();
            }
        }

        protected void publishResults(CharSequence constraint, FilterResults results) {
            List<DistrictModel> filteredList = (ArrayList<DistrictModel>) results.values;
            // With zero matches, including a typed exact match that is the only hit, the list is
            // emptied.
            if (results.count > 0) {
                // clear and add act on the same list as items.
                clear();
                for (DistrictModel c : filteredList) {
                    add(c);
                    notifyDataSetChanged();
                }
            } else {
                clear();
                notifyDataSetChanged();
            }
        }
    };

    public DistrictAdapter(Context context, int textViewResId, ArrayList<DistrictModel> objects) {
        super(context, textViewResId, objects);
        this.items = objects;
        this.context = context;
        this.layoutResId = textViewResId;
        // The copy keeps every district for later runs, since publishing empties the shared list.
        originalItems = new ArrayList<DistrictModel>(objects);
        filteredItems = new ArrayList<DistrictModel>();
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
        // The id equals the position and so changes with each new result.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View rowView = view;
        try {
            // A row is inflated only when none is recycled, and the inflater comes from the
            // context cast to an Activity.
            if (view == null) {
                LayoutInflater inflater = ((Activity) context).getLayoutInflater();
                rowView = inflater.inflate(layoutResId, viewGroup, false);
            }

            // The row's textViewAC shows the district description.
            DistrictModel district = (DistrictModel) getItem(i);
            ((TextView) rowView.findViewById(R.id.textViewAC)).setText(district.getDistrictDesc());

        } catch (Exception e) {
            // On any failure the trace is printed and the incoming view, possibly null, is
            // returned.
            e.printStackTrace();
        }
        return rowView;

    }
}
