package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.branch.BranchViewModel;

import com.evvato.amxremit.widgets.CustomImageView;
import com.evvato.amxremit.widgets.CustomTextView;

/**
 * Binding for an icon with a label; the item field is protected and no setter is declared here.
 */
public abstract class ImageTextBinding2 extends ViewDataBinding {
    protected BranchViewModel item;
    public final CustomImageView icon;
    public final CustomTextView label;

    protected ImageTextBinding2(Object _bindingComponent, View _root, int _localFieldCount, CustomImageView icon, CustomTextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.label = label;
    }
}
