/*
 * Builds the list behind a picker dialog: it wraps each item in a SelectionViewModel with the
 * listener, the current selection and the picker name, then publishes a SingleSpinnerAdapter
 * through an observable field.
 */
package app.viewmodel;

import androidx.databinding.ObservableField;

import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.interfaces.DialogObject;
import com.evvato.amxremit.interfaces.ItemClickedListener;

import java.util.ArrayList;
import java.util.List;

public class PickerListBuilder
{
    public ObservableField<SingleSpinnerAdapter> adapter = new ObservableField<>();
    private List items = new ArrayList<>();

    /**
     * Every element of headerItems must be a DialogObject for the cast. An empty list leaves the
     * adapter field unset.
     */
    public PickerListBuilder(BaseActivity activity, List headerItems, ItemClickedListener listener, DialogObject selection,String pickerName)
    {
        for (final DialogObject item : (List<DialogObject>) headerItems)
        {
            items.add(new SelectionViewModel(activity, item, listener, selection,pickerName));
        }
        if (items.size() > 0)
        {
            adapter.set(new SingleSpinnerAdapter(items));
            adapter.get().notifyDataSetChanged();
        }
    }
}
