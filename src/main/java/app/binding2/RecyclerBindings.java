package app.binding2;

import android.os.Parcelable;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBindings {

    private static final Map<RecyclerView, RecyclerView.ItemDecoration> DIVIDERS = new WeakHashMap<>();

    public static void addItemDecoration(RecyclerView view, RecyclerView.ItemDecoration itemDecoration) {
        view.addItemDecoration(itemDecoration);
    }

    /**
     * A null flag throws when unboxed. Each call replaces the divider added by the previous call.
     */
    public static void setGridOrLinear(RecyclerView view, Boolean selected) {

        RecyclerView.ItemDecoration old = DIVIDERS.remove(view);
        if (old != null) {
            view.removeItemDecoration(old);
        }
        RecyclerView.ItemDecoration divider;
        if (selected) {
            divider = new DividerItemDecoration(view.getContext(), DividerItemDecoration.VERTICAL);
        } else {

            divider = new DividerItemDecoration(view.getContext(), DividerItemDecoration.HORIZONTAL);
        }
        DIVIDERS.put(view, divider);
        view.addItemDecoration(divider);


    }

    //keeps the layout manager's saved state across the adapter change
    public static void setAdapterKeepingState(RecyclerView recycler, RecyclerView.Adapter adapter) {
        // The scroll state is saved before the swap and restored after it, so the list keeps its
        // position.
        final Parcelable state = recycler.getLayoutManager().onSaveInstanceState();
        recycler.setAdapter(adapter);
        recycler.getLayoutManager().onRestoreInstanceState(state);
    }

    /**
     * Hands the bound items to the list's adapter: a ListAdapter gets them through submitList
     * (null clears it); any other adapter is told its data changed.
     */
    @SuppressWarnings("unchecked")
    public static void setItems(RecyclerView recycler, List<?> items) {
        RecyclerView.Adapter adapter = recycler.getAdapter();
        if (adapter instanceof ListAdapter) {
            ((ListAdapter) adapter).submitList(items);
        } else if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

}
