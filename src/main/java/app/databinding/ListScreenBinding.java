/*
 * Abstract data binding for a screen made of an app bar, a RecyclerView and an included toolbar
 * binding, tied to an AddressListViewModel. The constructor passes the binding component, root
 * view and local field count to ViewDataBinding and keeps the three view references. How the model
 * is stored and rebound is left to a concrete subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import app.viewmodel.AddressListViewModel;

public abstract class ListScreenBinding extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final RecyclerView recyclerView;
    public final ToolbarBinding4 contentBinding;
    protected AddressListViewModel mViewModel;

    protected ListScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar
        , RecyclerView recyclerView
        , ToolbarBinding4 contentBinding
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.recyclerView = recyclerView;
        this.contentBinding = contentBinding;
    }

    /**
     * Concrete subclasses decide how the model is stored and when views rebind.
     */
    public abstract void setViewModel(AddressListViewModel mViewModel);

    @Nullable
    public AddressListViewModel getViewModel() {
        return mViewModel;
    }
}
