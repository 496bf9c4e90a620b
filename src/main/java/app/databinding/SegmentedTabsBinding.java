/*
 * Exposes a segmented group of three radio-button tabs, three swipe-to-refresh layouts and two
 * container layouts as final fields, and keeps a DashboardPresenter slot that getModel reads and a
 * subclass's setModel is left to fill.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evvato.amxremit.dashboard.DashboardPresenter;

import info.hoang8f.android.segmented.SegmentedGroup;

public abstract class SegmentedTabsBinding extends ViewDataBinding {

    protected DashboardPresenter mModel;
    @NonNull
    public final RadioButton applicationTab;
    @NonNull
    public final RelativeLayout applicationContainer;
    @NonNull
    public final RadioButton orderTab;
    @NonNull
    public final RelativeLayout orderContainer;
    /**
     * The SegmentedGroup is a field separate from the three RadioButtons, and nothing in this
     * class links a tab to its refresh layout or container.
     */
    @NonNull
    public final SegmentedGroup tabGroup;
    @NonNull
    public final SwipeRefreshLayout applicationRefresh;
    @NonNull
    public final SwipeRefreshLayout orderRefresh;
    @NonNull
    public final SwipeRefreshLayout transactionRefresh;
    @NonNull
    public final RadioButton transactionTab;

    /**
     * Assigns each argument to the field of the same name; since three parameters are RadioButtons
     * and three are SwipeRefreshLayouts, reordering same-typed arguments would still compile but
     * bind the wrong views.
     */
    protected SegmentedTabsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RadioButton applicationTab, RelativeLayout applicationContainer,
        RadioButton orderTab, RelativeLayout orderContainer,
        SegmentedGroup tabGroup, SwipeRefreshLayout applicationRefresh,
        SwipeRefreshLayout orderRefresh, SwipeRefreshLayout transactionRefresh,
        RadioButton transactionTab) {
        super(_bindingComponent, _root, _localFieldCount);
        this.applicationTab = applicationTab;
        this.applicationContainer = applicationContainer;
        this.orderTab = orderTab;
        this.orderContainer = orderContainer;
        this.tabGroup = tabGroup;
        this.applicationRefresh = applicationRefresh;
        this.orderRefresh = orderRefresh;
        this.transactionRefresh = transactionRefresh;
        this.transactionTab = transactionTab;
    }

    public abstract void setModel(@Nullable DashboardPresenter model);

    @Nullable
    public DashboardPresenter getModel() {
        return mModel;
    }

}
