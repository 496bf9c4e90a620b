/*
 * Backs one drawer row for data binding: the icon and title resource ids sit in observables, and a
 * click marks the row clicked and passes the row's fixed action to the menu's listener.
 */
package com.evvato.amxremit.navigation;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.evvato.amxremit.interfaces.ViewModel;

import drawer.DrawerAction;

public class NavigationItemViewModel implements ViewModel {

	public ObservableBoolean clicked = new ObservableBoolean();
	public ObservableInt titleRes = new ObservableInt();
	public ObservableInt iconRes = new ObservableInt();
	private NavigationMenu.MenuItemListener listener;
	private DrawerAction action;


	public NavigationItemViewModel(int iconRes, int titleRes, NavigationMenu.MenuItemListener listener, DrawerAction action) {
		this.titleRes.set(titleRes);
		this.iconRes.set(iconRes);
		this.listener = listener;
		this.action = action;
	}


	public void onClick(View view) {
		// A null view makes the click a no-op, so neither the flag nor the listener is touched.
		if (view != null) {
			clicked.set(true);
			listener.onItemSelected(action);
		}
	}

	@Override
	public void close() {

	}
}
