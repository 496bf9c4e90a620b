/*
 * Data-binding adapter that shows ItemViewModel items with the image_grid_item layout, and
 * resolves layouts by item class through getLayoutMap.
 */
package app.question;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BindingViewHolder;
import app.adapter.DataBindingAdapter;

import com.evvato.amxremit.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImageGridAdapter extends DataBindingAdapter {

	Map layoutByType;

	public ImageGridAdapter(List items) {
		super(items);
		layoutByType = new HashMap<>();
		layoutByType.put(ItemViewModel.class, R.layout.image_grid_item);
	}

	@Override
	public Map getLayoutMap() {
		return layoutByType;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// Every holder bound here must be a BindingViewHolder, or the cast fails; the binding
		// itself is left to the base class.
		bindItem((BindingViewHolder) holder, position);
	}

	@Override
	public void bindItem(BindingViewHolder holder, int position) {
		super.bindItem(holder, position);

	}

}
