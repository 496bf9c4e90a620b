/*
 * Abstract data-binding base for a layout with an app bar, a scroll view, a relative-layout
 * content area and an included ToolbarBinding4 footer. Subclasses implement setViewModel and keep
 * the BeneficiaryNameForm in viewModel, and getViewModel reads it back.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.beneficiary2.BeneficiaryNameForm;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarScrollBinding extends ViewDataBinding {

    public final AppBarLayout appBar;

    public final RelativeLayout contentLayout;

    public final ScrollView scrollView;

    public final ToolbarBinding4 footer;

    protected BeneficiaryNameForm viewModel;

    /**
     * Passes the binding component, root and observable-field count straight to ViewDataBinding,
     * then stores the view references, which stay fixed for the binding's life.
     */
    protected AppBarScrollBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appBar, RelativeLayout contentLayout, ScrollView scrollView, ToolbarBinding4 footer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.footer = footer;
    }

    public abstract void setViewModel(BeneficiaryNameForm viewModel);

    @Nullable
    public BeneficiaryNameForm getViewModel() {
        return viewModel;
    }
}
