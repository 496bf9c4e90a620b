/*
 * Binds a list of contact items to rows by mapping item classes to layouts for the base
 * data-binding adapter.
 */
package contactlist;

import com.evvato.amxremit.R;

import app.adapter.DataBindingAdapter;
import app.invite.InviteFriendsViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactListAdapter extends DataBindingAdapter {

    private Map layoutMap;
    private List contacts;

    public ContactListAdapter(List data) {
        super(data);
        contacts = data;
        layoutMap = new HashMap();
        // Only InviteFriendsViewModel has a layout entry. Items of any other class have no row
        // layout in this map.
        layoutMap.put(InviteFriendsViewModel.class, R.layout.row_contact_list_item);
    }

    @Override
    public Map getLayoutMap() {
        return layoutMap;
    }
}
