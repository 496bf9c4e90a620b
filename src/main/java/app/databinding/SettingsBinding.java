/*
 * Abstract binding that holds an app bar, a SwitchMaterial toggle, three text views and a nested
 * toolbar binding. It declares no model field and no setModel, so subclasses add any bound data
 * themselves.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evvato.amxremit.widgets.CustomTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.switchmaterial.SwitchMaterial;

public abstract class SettingsBinding extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final SwitchMaterial switchToggle;
    public final CustomTextView titleText;
    public final CustomTextView subtitleText;
    public final CustomTextView footerText;
    /**
     * Views of the included toolbar layout are reached through this nested binding.
     */
    public final ToolbarBinding4 includedLayout;

    /**
     * The arguments are stored by position: app bar, switch, title, subtitle, footer, toolbar.
     */
    protected SettingsBinding(final Object bindingComponent, final View view, int localFieldCount,
                              AppBarLayout appbar, SwitchMaterial switchMaterial,
                              CustomTextView titleText, CustomTextView subtitleText,
                              CustomTextView footerText, ToolbarBinding4 toolbar) {
        super(bindingComponent, view, localFieldCount);
        this.appBar = appbar;
        this.switchToggle = switchMaterial;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.includedLayout = toolbar;
    }

}
