/*
 * Gives the base DataBindingAdapter a class-to-layout map, so each ButtonsModel item is inflated
 * with row_notification_list_item.
 */
package adapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.evvato.amxremit.R;

import app.adapter.DataBindingAdapter;
import app.login.ButtonsModel;

/**
 * List adapter that shows ButtonsModel notification rows with the notification row layout.
 */
public class NotificationListAdapter extends DataBindingAdapter {

    /**
     * A raw map built once per adapter; an item of any other class has no entry here.
     */
    private Map layoutByType;

    public NotificationListAdapter(List items) {
        super(items);
        layoutByType = new HashMap<>();
        layoutByType.put(ButtonsModel.class, R.layout.row_notification_list_item);
    }

    @Override
    public Map getLayoutMap() {
        return layoutByType;
    }
}
