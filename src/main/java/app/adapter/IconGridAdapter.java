/*
 * Grid adapter that shows one icon and one caption per cell, taking cell i's image resource from
 * images[i] and its text from labels[i]. getView inflates the grid row layout only when no
 * recycled view is passed in. It caches the two child views in a holder stored as the view's tag,
 * so reusing a view skips the lookups.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvato.amxremit.R;

public class IconGridAdapter extends BaseAdapter {
    private Context context;
    private final String[] labels;
    private final int[] images;

    public IconGridAdapter(Context context, int[] images, String[] labels) {
        this.context = context;
        this.images = images;
        this.labels = labels;
    }

    static class ViewHolder {
        ImageView image;
        TextView label;
    }

    @Override
    public int getCount() {
        // The cell count comes from labels alone, so images must hold at least as many entries as
        // labels.
        return labels.length;
    }

    @Override
    public Object getItem(int position) {
        // No item object or id is exposed; positions are the only handle.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // A non-null view was inflated here earlier, so its tag is the holder set below.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.grid_row, null);

            holder = new ViewHolder();
            holder.image = (ImageView) view.findViewById(R.id.gridImage);
            holder.label = (TextView) view.findViewById(R.id.gridText);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.image.setImageResource(images[position]);
        holder.label.setText(labels[position]);

        return view;
    }
}
