/*
 * Supplies the drawer header's display name and email as observables, filled by loadProfile from
 * the profile stored in session preferences, which the constructor calls once.
 */
package com.evvato.amxremit.navigation;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;

import com.evvato.amxremit.interfaces.ViewModel;
import com.evvato.amxremit.model.UserProfile;
import com.evvato.amxremit.AppSessionPrefs;

import app.common.AppUtils;

public class ProfileHeaderViewModel implements ViewModel {
	public ObservableField<String> headerText = new ObservableField<>("");
	public ObservableField<String> displayName = new ObservableField<>("");
	public ObservableField<String> email = new ObservableField<>("");
	private Context context;
	private NavigationDrawerFragment.NavigationDrawerCallback callback;

	public ProfileHeaderViewModel(Context context, NavigationDrawerFragment.NavigationDrawerCallback callback) {
		this.context = context;
		this.callback = callback;
		loadProfile(context);
	}

	@Override
	public void close() {

	}


	public void onClick(View view) {

	}

	public void loadProfile(Context context) {
		final UserProfile profile =
				AppSessionPrefs.Companion.initialize(this.context).getProfile();
		StringBuilder builder = new StringBuilder();
		// With no stored profile, both fields keep their initial empty strings.
		if (profile != null) {
			// A name part is skipped when it is empty or the text "null" in any case, and only the
			// middle and last parts get a leading space. If the first name is skipped but a later
			// part is kept, the result begins with a space. With first "Ann", middle "NULL" and a
			// last name, one space separates first and last.
			if (!TextUtils.isEmpty(profile.getFirstName()) && !profile.getFirstName().equalsIgnoreCase("null")) {
				builder.append(AppUtils.COMPANION.capitalize(profile.getFirstName()));
			}
			if (!TextUtils.isEmpty(profile.getMiddleName()) && !profile.getMiddleName().equalsIgnoreCase("null")) {
				builder.append(" ");
				builder.append(AppUtils.COMPANION.capitalize(profile.getMiddleName()));
			}
			if (!TextUtils.isEmpty(profile.getLastName()) && !profile.getLastName().equalsIgnoreCase("null")) {
				builder.append(" ");
				builder.append(AppUtils.COMPANION.capitalize(profile.getLastName()));
			}
			displayName.set(builder.toString());
			// The email is set as returned, without the empty or "null"-text checks that the name
			// parts get.
			email.set(profile.getEmail());
		}

	}


}
