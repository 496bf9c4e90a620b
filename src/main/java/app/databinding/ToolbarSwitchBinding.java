/*
 * Holds the views of a screen with an app bar, a title, a toggle switch and a nested
 * ToolbarBinding4, together with a FingerprintLinkHelper model that subclasses store and bind into
 * the layout.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.fingerprint.FingerprintLinkHelper;
import com.evvato.amxremit.widgets.CustomTextView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Base binding for a screen with a title, a toggle switch and an included summary layout.
 */
public abstract class ToolbarSwitchBinding extends ViewDataBinding
{

    public final AppBarLayout appBar;
    /**
     * Written only by subclasses through setSettingsModel; the getter returns it as is.
     */
    protected FingerprintLinkHelper mSettingsModel;
    /**
     * A nested binding whose own views are reached through it, for example
     * summaryLayout.titleText.
     */
    public final ToolbarBinding4 summaryLayout;
    public final CustomTextView titleView;
    public final SwitchCompat toggleSwitch;

    /**
     * Parameter order is title, switch, then summary; callers must match it.
     */
    protected ToolbarSwitchBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, CustomTextView titleView, SwitchCompat toggleSwitch, ToolbarBinding4 summaryLayout)
    {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.titleView = titleView;
        this.toggleSwitch = toggleSwitch;
        this.summaryLayout = summaryLayout;
    }

    /**
     * Subclasses store the helper and schedule a rebind.
     */
    public abstract void setSettingsModel(FingerprintLinkHelper mSettingsModel);

    /**
     * Null until a subclass's setSettingsModel has stored a helper.
     */
    @Nullable
    public FingerprintLinkHelper getSettingsModel() {
        return mSettingsModel;
    }
}
