/*
 * Shows the dashboard's three pull-to-refresh sections and hands all loading to a
 * DashboardPresenter. onCreate builds the presenter from the host BaseActivity and a
 * DashboardCallback, onCreateView binds it as the layout's model, and onViewCreated attaches one
 * presenter load to each SwipeRefreshLayout. The spinners of all three layouts switch together
 * through setRefreshing2: onRefresh turns them on, and they go off after the first layout pass and
 * whenever onRefreshComplete is called. The source tag given to newInstance lives in the companion
 * object, so every instance shares the last one set.
 */
package com.evvato.amxremit.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.common.AppUtils
import app.databinding.SegmentedTabsBinding
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import com.evvato.amxremit.TitledFragment
import com.evvato.amxremit.interfaces.DashboardCallback
import com.evvato.amxremit.interfaces.OnRefreshListener

/**
 * Implements both the swipe library's onRefresh and the app's onRefreshComplete. The layouts in
 * onViewCreated get their own lambdas rather than this listener, so onRefresh is the full
 * three-load refresh and not one layout's handler.
 */
class DashboardFragment : TitledFragment(), SwipeRefreshLayout.OnRefreshListener, OnRefreshListener {
    /**
     * Stays null when the host is not a BaseActivity or when building the presenter throws; every
     * call goes through ?., so refreshes then load nothing.
     */
    private var presenter: DashboardPresenter? = null
    lateinit var mBinding: SegmentedTabsBinding
    lateinit var mSwipeRefreshLayout: SwipeRefreshLayout
    lateinit var mSwipeRefreshLayoutOnlineApplications: SwipeRefreshLayout
    lateinit var mSwipeRefreshLayoutRemittanceApplications: SwipeRefreshLayout
    /**
     * Reading it before assignment throws inside onCreate's try, and the empty catch then leaves
     * presenter null.
     */
    lateinit var mDashboardCallback: DashboardCallback

    /**
     * Touches all three lateinit layouts, so it can only run once onViewCreated has assigned them;
     * an earlier call throws.
     */
    fun setRefreshing2(refreshing: Boolean) {
        mSwipeRefreshLayout.isRefreshing = refreshing
        mSwipeRefreshLayoutOnlineApplications.isRefreshing = refreshing
        mSwipeRefreshLayoutRemittanceApplications.isRefreshing = refreshing
    }

    /**
     * Starts all three spinners and fires the three loads; the spinners stay on until
     * onRefreshComplete switches them off.
     */
    override fun onRefresh() {
        setRefreshing2(true)
        presenter?.loadOnlineApplications()
        presenter?.loadOrders()
        presenter?.loadTransactions()
    }

    override fun getScreenName(): String = "C"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (activity is BaseActivity) {
            try {
                // A fragment the system recreates skips newInstance, so the host activity stands
                // in as the callback.
                if (!::mDashboardCallback.isInitialized && activity is DashboardCallback)
                    mDashboardCallback = activity as DashboardCallback
                presenter =
                    DashboardPresenter(activity as BaseActivity, mDashboardCallback, this, sSourceTag)
            } catch (e: Exception) {
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The presenter may still be null here, and the binding then gets a null model.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_transaction_detail, container, false)
        mBinding.model = presenter
        activity?.let { AppUtils.hideKeyboard(it) }
        return mBinding.root
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mSwipeRefreshLayout = view.findViewById(R.id.swipe_cont)
        mSwipeRefreshLayout.setOnRefreshListener { refreshDashboardSection(this) }

        // post runs after onViewCreated returns, so by then the next lines have assigned the other
        // two layouts that setRefreshing2 also touches.
        mSwipeRefreshLayout.post { reloadDashboardSection(this) }

        mSwipeRefreshLayoutOnlineApplications = view.findViewById(R.id.swipe_cont_online_appl)
        mSwipeRefreshLayoutOnlineApplications.setOnRefreshListener { refreshOnlineSection(this) }

        mSwipeRefreshLayoutOnlineApplications.post {
            reloadOnlineSection(this)
        }

        mSwipeRefreshLayoutRemittanceApplications =
            view.findViewById(R.id.swipe_cont_remit_appl)
        mSwipeRefreshLayoutRemittanceApplications.setOnRefreshListener { refreshRemittanceSection(this) }

        mSwipeRefreshLayoutRemittanceApplications
            .post {
                reloadRemittanceSection(this)
            }
    }

    private fun refreshDashboardSection(fragment: DashboardFragment) {
        fragment.presenter?.loadOnlineApplications()
    }

    private fun refreshRemittanceSection(fragment: DashboardFragment) {
        fragment.presenter?.loadTransactions()
    }

    private fun reloadDashboardSection(fragment: DashboardFragment) {
        fragment.setRefreshing2(false)
    }

    private fun reloadRemittanceSection(fragment: DashboardFragment) {
        fragment.setRefreshing2(false)
    }

    private fun refreshOnlineSection(fragment: DashboardFragment) {
        fragment.presenter?.loadOrders()
    }

    private fun reloadOnlineSection(fragment: DashboardFragment) {
        fragment.setRefreshing2(false)
    }

    override fun onRefreshComplete() {
        setRefreshing2(false)
    }

    companion object {

        /**
         * One value for all instances; each presenter built in onCreate reads whatever was set
         * last.
         */
        private var sSourceTag: String? = null

        fun newInstance(dashboardCallback: DashboardCallback, sourceTag: String?): DashboardFragment {
            val fragment = DashboardFragment()
            setTag(sourceTag)
            try {
                // Set on the instance before it is attached, so onCreate finds it initialized and
                // does not fall back to the activity.
                fragment.mDashboardCallback = dashboardCallback
            } catch (e: Exception) {
            }
            return fragment
        }

        fun setTag(location: String?) {
            sSourceTag = location
        }
    }
}
