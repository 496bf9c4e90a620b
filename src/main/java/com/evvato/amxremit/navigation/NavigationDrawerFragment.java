package com.evvato.amxremit.navigation;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.evvato.amxremit.R;

import app.databinding.NavigationListBinding;
import drawer.DrawerAction;

/**
 * Fragment used for managing interactions for and presentation of a navigation drawer.
 */
public class NavigationDrawerFragment extends Fragment {
	private NavigationListBinding binding;
	private NavigationMenu navigationMenu;
	private NavigationDrawerCallback callback;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		try {
			// The host must implement the callback; a plain cast fails at attach time so a wrong
			// host is caught before any menu item can be tapped.
			callback = (NavigationDrawerCallback) context;
		} catch (ClassCastException e) {
			// Rethrown with a message naming the missing interface, so the crash points at the
			// host rather than at this fragment.
			throw new ClassCastException("Activity must implement NavigationDrawerCallback.");
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Built in onCreate, after onAttach has set the callback, so the menu and its header get a
		// non-null callback to forward to.
		navigationMenu = new NavigationMenu(getActivity(), callback);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The binding is inflated with attachToParent false because the fragment manager adds the
		// returned root to the container itself.
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_navigation_drawer, container, false);
		binding.setViewModel(navigationMenu);
		return binding.getRoot();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * Callbacks interface that all activities using this fragment must implement.
	 */
	public interface NavigationDrawerCallback {
		/**
		 * Called when an item in the navigation drawer is selected.
		 */
		void onDrawerItemSelected(DrawerAction action);

	}
}
