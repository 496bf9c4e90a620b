/*
 * Exposes an app bar with its toolbar, a SegmentedGroup holding two radio buttons, and a
 * RecyclerView inside a SwipeRefreshLayout, bound to one NotificationPresenter through an abstract
 * setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import info.hoang8f.android.segmented.SegmentedGroup;

import app.login.NotificationPresenter;

public abstract class SegmentedListBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    /**
     * firstRadio and secondRadio are the two options of segmentGroup; nothing here sets which one
     * is checked.
     */
    @NonNull
    public final RadioButton firstRadio;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final RelativeLayout layout;
    @NonNull
    public final SegmentedGroup segmentGroup;
    /**
     * Exposed for pull-to-refresh; no refresh listener is attached in this class.
     */
    @NonNull
    public final SwipeRefreshLayout refresher;
    @NonNull
    public final ToolbarBinding4 toolbar;
    @NonNull
    public final RadioButton secondRadio;

    /**
     * Named viewModel although its type is NotificationPresenter; the accessors use the viewModel
     * name.
     */
    @Bindable
    protected NotificationPresenter viewModel;

    /**
     * Two RadioButton parameters sit apart in the list, so a swap compiles; the subclass must pass
     * them in this order.
     */
    protected SegmentedListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   AppBarLayout appBar, RadioButton firstRadio, RecyclerView recycler,
                                   RelativeLayout layout, SegmentedGroup segmentGroup,
                                   SwipeRefreshLayout refresher, ToolbarBinding4 toolbar,
                                   RadioButton secondRadio
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.appBar = appBar;
        this.firstRadio = firstRadio;
        this.recycler = recycler;
        this.layout = layout;
        this.segmentGroup = segmentGroup;
        this.refresher = refresher;
        this.toolbar = toolbar;
        this.secondRadio = secondRadio;
    }

    public abstract void setViewModel(@Nullable NotificationPresenter viewModel);

    @Nullable
    public NotificationPresenter getViewModel() {
        return viewModel;
    }
}
