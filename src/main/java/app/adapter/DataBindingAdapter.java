/*
 * Base RecyclerView adapter that picks each row's layout from its item's class and fills the row
 * through data binding. getItemViewType looks up the item's class in the subclass's getLayoutMap
 * and returns the layout resource id itself as the view type. onCreateViewHolder can therefore
 * inflate that id directly, and bindItem sets the item on the row binding and flushes it at once.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evvato.amxremit.interfaces.ViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class DataBindingAdapter extends RecyclerView.Adapter {

    protected List items = new ArrayList();

    public abstract Map getLayoutMap();

    public void bindItem(BindingViewHolder holder, int position) {
        // 28 is the generated binding variable id the row layouts bind the item to
        holder.getBinding().setVariable(28, items.get(position));
        holder.getBinding().executePendingBindings();
    }

    public DataBindingAdapter(List items) {
        this.items = items;
        refresh();
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return new BindingViewHolder(DataBindingUtil.bind(view));
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The exact runtime class is the key, so a subclass of a mapped type finds no entry. Every
        // item needs a mapped class and must implement ViewModel.
        return (Integer) getLayoutMap().get(((ViewModel) items.get(position)).getClass());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewholder, int position) {
        bindItem((BindingViewHolder) viewholder, position);
    }
}
