/*
 * Holds direct references to the views of a layout with two buttons, an icon, a title text, a
 * subtitle text and a LinearLayout row. It also has a protected presenter slot for an
 * AccountLockViewModel. The constructor only stores the views it is given, so finding the views
 * and inflating the layout fall to a concrete subclass.
 */
package app.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomImageView;
import com.evvato.amxremit.widgets.CustomTextView;

import app.common.AccountLockViewModel;

public abstract class ActionButtonsBinding3 extends ViewDataBinding {
@NonNull
public final CustomButton primaryButton;
@NonNull
public final CustomImageView iconView;
@NonNull
public final CustomTextView titleText;
@NonNull
public final LinearLayout buttonRow;
@NonNull
public final CustomTextView subtitleText;
@NonNull
public final CustomButton secondaryButton;
/**
 * No setter or getter is declared here, so only subclasses can read or write the presenter.
 */
protected AccountLockViewModel presenter;
protected ActionButtonsBinding3(java.lang.Object _bindingComponent, android.view.View _root,
int _localFieldCount, CustomButton primaryButton, CustomImageView iconView,
CustomTextView titleText, LinearLayout buttonRow, CustomTextView subtitleText,
CustomButton secondaryButton) {
super(_bindingComponent, _root, _localFieldCount);
this.primaryButton = primaryButton;
this.iconView = iconView;
this.titleText = titleText;
this.buttonRow = buttonRow;
this.subtitleText = subtitleText;
this.secondaryButton = secondaryButton;
}
}
