/*
 * Exposes an app bar with its toolbar, title and subtitle texts and an icon, plus a floating
 * action menu with two buttons from the clans fab library, all bound to one
 * ContactSupportViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evvato.amxremit.widgets.CustomTextView;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.appbar.AppBarLayout;

import app.beneficiary.ContactSupportViewModel;

public abstract class FabMenuBinding4 extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    /**
     * fabPrimary and fabSecondary share a type, so the names and constructor order are the only
     * way to tell them apart.
     */
    @NonNull
    public final FloatingActionButton fabPrimary;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final RelativeLayout layout;
    /**
     * A separate view from the two buttons; nothing here adds them to the menu or opens it.
     */
    @NonNull
    public final FloatingActionMenu fabMenu;
    @NonNull
    public final FloatingActionButton fabSecondary;
    @NonNull
    public final CustomTextView titleText;
    @NonNull
    public final CustomTextView subtitleText;
    @NonNull
    public final ToolbarBinding4 toolbar;

    /**
     * Named mViewModel, while the accessors are setViewModel and getViewModel. It defaults to null
     * until set.
     */
    @Bindable
    protected ContactSupportViewModel mViewModel;

    /**
     * Two FloatingActionButton and two CustomTextView parameters mean a swapped argument compiles,
     * so the subclass must keep this order.
     */
    protected FabMenuBinding4(Object _bindingComponent, View _root, int _localFieldCount,
                              AppBarLayout appBar, FloatingActionButton fabPrimary, ImageView iconImage, RelativeLayout layout, FloatingActionMenu fabMenu,
                              FloatingActionButton fabSecondary, CustomTextView titleText, CustomTextView subtitleText, ToolbarBinding4 toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.appBar = appBar;
        this.fabPrimary = fabPrimary;
        this.iconImage = iconImage;
        this.layout = layout;
        this.fabMenu = fabMenu;
        this.fabSecondary = fabSecondary;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable ContactSupportViewModel viewModel);

    @Nullable
    public ContactSupportViewModel getViewModel() {
        return mViewModel;
    }
}
