/*
 * Abstract binding for a navigation row with an icon and a title, plus a ProfileHeaderViewModel
 * variable named navigator. The concrete subclass implements setNavigator and is expected to fill
 * the protected field that getNavigator returns, which stays null until then.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvato.amxremit.navigation.ProfileHeaderViewModel;
import com.evvato.amxremit.widgets.CustomImageView;
import com.evvato.amxremit.widgets.CustomTextView;

public abstract class NavigationItemBinding extends ViewDataBinding {
protected ProfileHeaderViewModel navigator;
@NonNull
public final CustomImageView icon;
@NonNull
public final CustomTextView title;
protected NavigationItemBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
, CustomImageView icon, CustomTextView title) {
super(_bindingComponent, _root, _localFieldCount);
this.icon = icon;
this.title = title;
}
public abstract void setNavigator(@Nullable ProfileHeaderViewModel navigator);

@Nullable
public ProfileHeaderViewModel getNavigator() {
    return navigator;
}
}
