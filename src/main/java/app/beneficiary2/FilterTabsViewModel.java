/*
 * Drives a bar of five filter tabs. The constructor picks the tab whose label resource matches
 * toolbarTitle, ignoring case, and gives it white text on the primary colour, while the other four
 * get black text on white. The five click handlers only send the matching label back through
 * MessageListener and leave the colour fields unchanged. Handlers and constructor use the same
 * five string resources, so passing a received label back in as toolbarTitle highlights that tab.
 */
package app.beneficiary2;

import android.view.View;

import androidx.databinding.ObservableField;

import app.callback.beneficiary.MessageListener;

import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.R;

public class FilterTabsViewModel {
    private BaseActivity activity ;

    /**
     * Text colours for each tab, held as colour values resolved by getColor rather than as
     * resource ids; all of them stay null when toolbarTitle matches no label.
     */
    public final ObservableField<Integer> activeFilterText = new ObservableField<>();
    public final ObservableField<Integer> disableFilterText = new ObservableField<>();
    public final ObservableField<Integer> inactiveFilterText = new ObservableField<>();
    public final ObservableField<Integer> favouriteFilterText = new ObservableField<>();
    public final ObservableField<Integer> allFilterText = new ObservableField<>();
    /**
     * Background colours, resolved the same way; the selected tab gets colorPrimary and the rest
     * get white.
     */
    public final ObservableField<Integer> activeFilterBackground = new ObservableField<>();
    public final ObservableField<Integer> disableFilterBackground = new ObservableField<>();
    public final ObservableField<Integer> inactiveFilterBackground = new ObservableField<>();
    public final ObservableField<Integer> favouriteFilterBackground = new ObservableField<>();
    public final ObservableField<Integer> allFilterBackground = new ObservableField<>();

    /**
     * Receives the label of the tapped tab.
     */
    private MessageListener listener ;

    /**
     * toolbarTitle must be non-null, since equalsIgnoreCase is called on it. Labels are tried in
     * the order all, active, disable, inactive, favourite, and the first match wins, so two labels
     * with equal text would always select the earlier tab.
     */
    public FilterTabsViewModel(BaseActivity activity, String toolbarTitle,MessageListener listener) {
        this.activity = activity ;
        this.listener = listener ;

        // All tab selected: only the all pair turns white on colorPrimary.
        if (toolbarTitle.equalsIgnoreCase(this.activity.getResources().getString(R.string.all_filter))) {
            activeFilterText.set(activity.getResources().getColor(R.color.black));
            disableFilterText.set(activity.getResources().getColor(R.color.black));
            inactiveFilterText.set(activity.getResources().getColor(R.color.black));
            favouriteFilterText.set(activity.getResources().getColor(R.color.black));
            allFilterText.set(activity.getResources().getColor(R.color.white));

            activeFilterBackground.set(activity.getResources().getColor(R.color.white));
            disableFilterBackground.set( activity.getResources().getColor(R.color.white));
            inactiveFilterBackground.set( activity.getResources().getColor(R.color.white));
            favouriteFilterBackground.set( activity.getResources().getColor(R.color.white));
            allFilterBackground.set( activity.getResources().getColor(R.color.colorPrimary));

        } else if (toolbarTitle.equalsIgnoreCase(this.activity.getResources().getString(R.string.active_filter))) {
            activeFilterText.set(activity.getResources().getColor(R.color.white));
            disableFilterText.set(activity.getResources().getColor(R.color.black));
            inactiveFilterText.set(activity.getResources().getColor(R.color.black));
            favouriteFilterText.set(activity.getResources().getColor(R.color.black));
            allFilterText.set( activity.getResources().getColor(R.color.black));

            activeFilterBackground.set( activity.getResources().getColor(R.color.colorPrimary));
            disableFilterBackground.set( activity.getResources().getColor(R.color.white));
            inactiveFilterBackground.set( activity.getResources().getColor(R.color.white));
            favouriteFilterBackground.set( activity.getResources().getColor(R.color.white));
            allFilterBackground.set( activity.getResources().getColor(R.color.white));

        } else if (toolbarTitle.equalsIgnoreCase(this.activity.getResources().getString(R.string.disable_filter))) {
            activeFilterText.set(activity.getResources().getColor(R.color.black));
            disableFilterText.set(activity.getResources().getColor(R.color.white));
            inactiveFilterText.set(activity.getResources().getColor(R.color.black));
            favouriteFilterText.set(activity.getResources().getColor(R.color.black));
            allFilterText.set(activity.getResources().getColor(R.color.black));

            activeFilterBackground.set( activity.getResources().getColor(R.color.white));
            disableFilterBackground.set( activity.getResources().getColor(R.color.colorPrimary));
            inactiveFilterBackground.set( activity.getResources().getColor(R.color.white));
            favouriteFilterBackground.set( activity.getResources().getColor(R.color.white));
            allFilterBackground.set( activity.getResources().getColor(R.color.white));

        } else if (toolbarTitle.equalsIgnoreCase(this.activity.getResources().getString(R.string.inactive_filter))) {
            activeFilterText.set( activity.getResources().getColor(R.color.black));
            disableFilterText.set( activity.getResources().getColor(R.color.black));
            inactiveFilterText.set( activity.getResources().getColor(R.color.white));
            favouriteFilterText.set( activity.getResources().getColor(R.color.black));
            allFilterText.set( activity.getResources().getColor(R.color.black));

            activeFilterBackground.set( activity.getResources().getColor(R.color.white));
            disableFilterBackground.set( activity.getResources().getColor(R.color.white));
            inactiveFilterBackground.set( activity.getResources().getColor(R.color.colorPrimary));
            favouriteFilterBackground.set( activity.getResources().getColor(R.color.white));
            allFilterBackground.set( activity.getResources().getColor(R.color.white));

        } else if (toolbarTitle.equalsIgnoreCase(this.activity.getResources().getString(R.string.favourite_filter))) {
            activeFilterText.set( activity.getResources().getColor(R.color.black));
            disableFilterText.set( activity.getResources().getColor(R.color.black));
            inactiveFilterText.set(activity.getResources().getColor(R.color.black));
            favouriteFilterText.set( activity.getResources().getColor(R.color.white));
            allFilterText.set( activity.getResources().getColor(R.color.black));

            activeFilterBackground.set( activity.getResources().getColor(R.color.white));
            disableFilterBackground.set( activity.getResources().getColor(R.color.white));
            inactiveFilterBackground.set( activity.getResources().getColor(R.color.white));
            favouriteFilterBackground.set( activity.getResources().getColor(R.color.colorPrimary));
            allFilterBackground.set( activity.getResources().getColor(R.color.white));

        }
    }

    /**
     * Sends the active label; like the other handlers it leaves the colours alone, since only the
     * constructor sets them.
     */
    public void onActiveClick(View view) {

        this.listener.onMessage(this.activity.getResources().getString(R.string.active_filter));
    }

    /**
     * Sends the all label.
     */
    public void onAllClick(View view) {
        this.listener.onMessage(this.activity.getResources().getString(R.string.all_filter));
    }

    /**
     * Sends the disable label.
     */
    public void onDisableClick(View view) {
        this.listener.onMessage(this.activity.getResources().getString(R.string.disable_filter));
    }

    /**
     * Sends the favourite label.
     */
    public void onFavouriteClick(View view) {
        this.listener.onMessage(this.activity.getResources().getString(R.string.favourite_filter));
    }

    /**
     * Sends the inactive label.
     */
    public void onInactiveClick(View view) {
        this.listener.onMessage(this.activity.getResources().getString(R.string.inactive_filter));
    }
}
