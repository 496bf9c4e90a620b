/*
 * Backs a state autocomplete list. Its filter keeps states whose name starts with the typed text,
 * ignoring case, then clears and refills the superclass's list, which is the same list as items.
 * Matching always reads originalItems, the full copy taken at construction, so narrowing one query
 * never limits the next. getCount, getItem and getView work on whatever was last published.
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
import com.evvato.amxremit.model.StateModel;

import java.util.ArrayList;
import java.util.List;

public class StateAdapter extends ArrayAdapter {

    /**
     * items is shared with the superclass; originalItems is the fixed full set.
     */
    private List<StateModel> items, originalItems, filteredItems;
    private int layoutResId;
    private Context context;

    private Filter filter = new Filter() {
        public String convertResultToString(Object resultValue) {
            // Supplies the state name that is written into the field on selection.
            return ((StateModel) resultValue).getStateName();
        }

        // Typing "ma" keeps "Maharashtra" and "Manipur" but not "Assam"; case is ignored and only
        // the prefix is compared.
        protected FilterResults performFiltering(CharSequence constraint) {
            if (constraint != null) {
                List<StateModel> filteredItems = new ArrayList<StateModel>();
                for (StateModel object : originalItems) {
                    if (object.getStateName().toLowerCase().startsWith(constraint.toString().toLowerCase())) {
                        filteredItems.add(object);
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredItems;
                filterResults.count = filteredItems.size();
                return filterResults;
            } else {
                // A null constraint gives count 0, and publishResults then empties the list.
                return new FilterResults();
            }
        }

        protected void publishResults(CharSequence constraint, FilterResults results) {
            List<StateModel> filteredList = (ArrayList<StateModel>) results.values;
            // An empty result takes the else branch, so the old matches are removed.
            if (results.count > 0) {
                // clear and add change the backing list that items also refers to.
                clear();
                for (StateModel c : filteredList) {
                    add(c);
                    notifyDataSetChanged();
                }
            } else {
                clear();
                notifyDataSetChanged();
            }
        }
    };

    public StateAdapter(Context context, int textViewResId, ArrayList<StateModel> objects) {
        super(context, textViewResId, objects);
        this.items = objects;
        this.context = context;
        this.layoutResId = textViewResId;
        // Copied up front, since later publishes clear the list that items shares.
        originalItems = new ArrayList<StateModel>(objects);
        filteredItems = new ArrayList<StateModel>();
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
        // The id is the position within the current result.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View rowView = view;
        try {
            // A row is inflated only when none is recycled, which requires an Activity context.
            if (view == null) {
                LayoutInflater inflater = ((Activity) context).getLayoutInflater();
                rowView = inflater.inflate(layoutResId, viewGroup, false);
            }

            // The row's textViewAC shows the state name.
            StateModel state = (StateModel) getItem(i);
            ((TextView) rowView.findViewById(R.id.textViewAC)).setText(state.getStateName());

        } catch (Exception e) {
            // Failures are printed, and the incoming view, possibly null, is returned.
            e.printStackTrace();
        }
        return rowView;

    }
}
