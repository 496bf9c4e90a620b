/*
 * Abstract binding that holds an app bar and a nested toolbar binding, with an AppBarModel slot
 * that subclasses fill through setModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import language.AppBarModel;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ToolbarBinding2 extends ViewDataBinding {

    public final AppBarLayout appBar;
    /**
     * Views of the included toolbar are reached through this nested binding object.
     */
    public final ToolbarBinding4 toolbarInclude;
    protected AppBarModel model;
    protected ToolbarBinding2(final Object bindingComponent, final View view, int localFieldCount, AppBarLayout appbar, ToolbarBinding4 toolbar) {
        super(bindingComponent, view, localFieldCount);
        appBar = appbar;
        toolbarInclude = toolbar;
    }


    public abstract void setModel(AppBarModel model);

    /**
     * Returns null until a subclass's setModel stores a model.
     */
    @Nullable
    public AppBarModel getModel() {
        return model;
    }
}
