/*
 * Exposes the views of a toolbar layout, back, menu and share buttons, a header RelativeLayout,
 * the Toolbar and a title text, as public final fields, plus a bindable DashboardPresenter named
 * toolbarModel. Each view is assigned once in the constructor after the base class stores the root
 * view.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.pricing.DashboardPresenter;

import com.evvato.amxremit.widgets.CustomImageView;
import com.evvato.amxremit.widgets.CustomTextView;

public abstract class ToolbarBinding extends ViewDataBinding {
    public final CustomImageView backButton;
    public final CustomImageView menuButton;
    public final CustomImageView shareButton;
    public final RelativeLayout headerLayout;
    /**
     * This is the androidx AppCompat Toolbar, so an AppCompatActivity can install it as its action
     * bar through setSupportActionBar.
     */
    public final Toolbar toolbar;
    public final CustomTextView titleText;
    @Bindable
    protected DashboardPresenter toolbarModel;

    protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CustomImageView backButton, CustomImageView menuButton,
            CustomImageView shareButton, RelativeLayout headerLayout,
            Toolbar toolbar, CustomTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.menuButton = menuButton;
        this.shareButton = shareButton;
        this.headerLayout = headerLayout;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }
}
