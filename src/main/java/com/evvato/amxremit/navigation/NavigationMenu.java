/*
 * Builds the drawer's list of item view models and exposes it to data binding as a DrawerAdapter
 * held in observableMenu. Session preferences and the app_country string decide which optional
 * entries appear. It also creates the profile header view model. Every item shares one listener,
 * which clears the clicked flag on each item in the current itemList and then forwards the chosen
 * action to the drawer callback given by the fragment.
 */
package com.evvato.amxremit.navigation;

import android.content.Context;

import androidx.databinding.ObservableField;

import com.evvato.amxremit.R;
import com.evvato.amxremit.AppSessionPrefs;

import java.util.ArrayList;
import java.util.List;

import drawer.DrawerAction;
import drawer.DrawerAdapter;

public class NavigationMenu {

	public Context context;

	/**
	 * Holds the list from the first buildMenuItems call; the adapter is given a second, separately
	 * built list.
	 */
	private List menuItems;
	public ObservableField observableMenu = new ObservableField();
	public ProfileHeaderViewModel profileViewModel;
	private boolean hasInsurance = false;
	/**
	 * Replaced on each buildMenuItems call. After the constructor runs it is the list inside the
	 * adapter, so the listener clears flags on the displayed items.
	 */
	private List itemList;

	// Clears the selection of every item before forwarding the chosen action.
	MenuItemListener itemListener = new MenuItemListener() {
		@Override
		public void onItemSelected(DrawerAction action) {
			// Walks itemList as it stands at click time, not as it was when the item was created.
			for (Object object : itemList) {
				if (object instanceof NavigationItemViewModel) {
					((NavigationItemViewModel) object).clicked.set(false);
				}
			}
			callback.onDrawerItemSelected(action);
		}
	};
	private NavigationDrawerFragment.NavigationDrawerCallback callback;

	/**
	 * itemListener is a field initializer, so it is already set when buildMenuItems hands it to
	 * each item inside this constructor.
	 */
	public NavigationMenu(Context context, NavigationDrawerFragment.NavigationDrawerCallback callback) {
		this.context = context;
		// Read once here and cached, while the other preference checks run inside buildMenuItems
		// on each call.
		hasInsurance = AppSessionPrefs.Companion.initialize(context).isInsuranceFeatureAllowed();
		this.profileViewModel = new ProfileHeaderViewModel(context, callback);
		menuItems = buildMenuItems();
		observableMenu.set(new DrawerAdapter(buildMenuItems()));
		// Stored after the items are built; this works because the listener reads callback only
		// when an item is clicked, never during construction.
		this.callback = callback;
	}

	/**
	 * The order of the add calls is the on-screen order, and skipped conditional entries shift
	 * later positions up. Example: with isSqaSetup false and app_country not Kuwait, INFO is the
	 * first entry and RESET_PASSWORD directly follows EMPLOYMENT_DETAILS.
	 */
	private List buildMenuItems() {

		itemList = new ArrayList();

		if (AppSessionPrefs.Companion.initialize(context).isSqaSetup()) {
			itemList.add(new NavigationItemViewModel(R.drawable.ic_help_new_one, R.string.title_update_security_question, itemListener, DrawerAction.RESET_SEC_ANS));
		}
		itemList.add(new NavigationItemViewModel(R.drawable.ic_profile_new_one, R.string.title_my_information, itemListener, DrawerAction.INFO));
		// rate orders: DashboardActivity opens them for this entry (launchFeature(placeorder))
		itemList.add(new NavigationItemViewModel(R.drawable.ic_ordered_new, R.string.title_place_order, itemListener, DrawerAction.PLACE_ORDER));

		itemList.add(new NavigationItemViewModel(R.drawable.ic_fingerprint_new_one, R.string.label_fingerprint, itemListener, DrawerAction.FINGERPRINT));

		itemList.add(new NavigationItemViewModel(R.drawable.ic_emp_details_one, R.string.title_employment_details, itemListener, DrawerAction.EMPLOYMENT_DETAILS));
		// The match ignores case, so a resource value of "kuwait" also adds the WU_DETAILS entry.
		if (context.getResources().getString(R.string.app_country).equalsIgnoreCase("KUWAIT"))
			itemList.add(new NavigationItemViewModel(R.drawable.ic_wu_new_one, R.string.title_wu_details, itemListener, DrawerAction.WU_DETAILS));
		itemList.add(new NavigationItemViewModel(R.drawable.ic_edit_document_new_one, R.string.title_reset_password, itemListener, DrawerAction.RESET_PASSWORD));
		itemList.add(new NavigationItemViewModel(R.drawable.ic_mpin_drawer_icon, R.string.reset_mpin, itemListener, DrawerAction.M_PIN));

		itemList.add(new NavigationItemViewModel(R.drawable.ic_change_language_new_one, R.string.title_change_language, itemListener, DrawerAction.CHANGE_LANGUAGE));
		if (AppSessionPrefs.Companion.initialize(context).isEkycAllowed())
			itemList.add(new NavigationItemViewModel(R.drawable.ic_upload_kyc_new_one, R.string.label_upload_kyc, itemListener, DrawerAction.KYC));
		if (AppSessionPrefs.Companion.initialize(context).isReferFriendAllowed())
			itemList.add(new NavigationItemViewModel(R.drawable.ic_refer_frnd_nav_new_one, R.string.title_refer_friend, itemListener, DrawerAction.REFER_FRIEND));

		if (AppSessionPrefs.Companion.initialize(context).isUpdateMobileNumberAllowed())
			itemList.add(new NavigationItemViewModel(R.drawable.ic_telephone_new_one, R.string.update_mobile_number, itemListener, DrawerAction.RESET_PHONE));
		if (AppSessionPrefs.Companion.initialize(context).isUpdateEmailAllowed())
			itemList.add(new NavigationItemViewModel(R.drawable.ic_envelope_new_one, R.string.update_email_address, itemListener, DrawerAction.RESET_EMAIL));
		if (hasInsurance)
			itemList.add(new NavigationItemViewModel(R.drawable.ic_insurance_new_one, R.string.label_insurance_details, itemListener, DrawerAction.INSURANCE_DETAILS));
		if (AppSessionPrefs.Companion.initialize(context).isComplianceDocUploadRequired())
			itemList.add(new NavigationItemViewModel(R.drawable.ic_document_upload_new_one, R.string.title_document_upload, itemListener, DrawerAction.DOCUMENT_UPLOAD));

		(itemList).add(new NavigationItemViewModel(R.drawable.ic_upload_kyc_new_one, R.string.title_enable_logs, itemListener, DrawerAction.ENABLE_LOGS));
		// Added with no condition after ENABLE_LOGS, so LOGOUT is always the final entry.
		itemList.add(new NavigationItemViewModel(R.drawable.ic_logout_new_one, R.string.logout, itemListener, DrawerAction.LOGOUT));


		return itemList;
	}


	public interface MenuItemListener {
		void onItemSelected(DrawerAction action);
	}
}
