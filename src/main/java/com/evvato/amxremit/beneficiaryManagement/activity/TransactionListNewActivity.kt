/*
 * Shows the user's transactions in four swipe-to-refresh containers, each reloaded through its own
 * TransactionHistoryPresenter call, with the presenter stored in the data-bound layout as
 * viewModel. onCreate reads the optional PB extra and builds the presenter with it. It then wires
 * a help action menu with a dismiss overlay, a statement-download dialog on tapping the root view,
 * and the four refresh containers. A full refresh starts every spinner and runs all four loads,
 * and onRefreshComplete stops all of them together. A date range picked on the filter screen comes
 * back through onActivityResult and is passed to the presenter as day, month and year numbers.
 */
package com.evvato.amxremit.beneficiaryManagement.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.beneficiary2.TransactionHistoryPresenter
import app.databinding.TabbedListBinding
import com.evvato.amxremit.ActivityNavigator
import com.evvato.amxremit.AppController
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import com.evvato.amxremit.interfaces.DashboardCallback
import com.evvato.amxremit.interfaces.OnRefreshListener
import com.evvato.amxremit.model.TransitionModel
import com.evvato.amxremit.widgets.CustomImageView
import statement.DownloadStatementDialog
import java.util.Calendar

class TransactionListNewActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener, OnRefreshListener, DashboardCallback {

    lateinit var mBinding: TabbedListBinding
    /**
     * Nullable and always called with ?., so any call made before onCreate assigns it does
     * nothing.
     */
    private var viewModel: TransactionHistoryPresenter? = null
    /**
     * Assigned in onCreate; setAllRefreshing reads all four containers, so calling it before every
     * one is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var mSwipeRefreshLayout: SwipeRefreshLayout
    lateinit var mSwipeRefreshLayoutRemittanceApplications: SwipeRefreshLayout
    lateinit var mSwipeRefreshLayoutOnlineApplications: SwipeRefreshLayout
    lateinit var mSwipeRefreshLayoutEnetApplications: SwipeRefreshLayout
    /**
     * Copied from the PB extra and left null when that extra is missing; only the exact value "PB"
     * makes the toolbar logo go home.
     */
    private var sourceType: String? = null


    /**
     * One shared state for all four spinners, so one completed load clears every container's
     * spinner, whichever pane started it.
     */
    fun setAllRefreshing(refreshing: Boolean) {
        mSwipeRefreshLayout.isRefreshing = refreshing
        mSwipeRefreshLayoutOnlineApplications.isRefreshing = refreshing
        mSwipeRefreshLayoutRemittanceApplications.isRefreshing = refreshing
        mSwipeRefreshLayoutEnetApplications.isRefreshing = refreshing

    }

    /**
     * Full refresh: starts every spinner and requests all four lists, unlike a swipe on one
     * container, which reloads only that container's list.
     */
    override fun onRefresh() {
        setAllRefreshing(true)
        viewModel?.loadOrders()
        viewModel?.loadOnlineApplications()
        viewModel?.loadOrdersAndHistory()
        viewModel?.loadEnetTransactions()
    }

    override fun onRefreshComplete() {
        setAllRefreshing(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (intent != null && intent.getStringExtra("PB") != null)
            sourceType = intent.getStringExtra("PB")

        mBinding = DataBindingUtil.setContentView<TabbedListBinding>(this, R.layout.activity_transaction_list_new)
        // Built after setContentView and put into the binding, so the layout's expressions read
        // from this presenter.
        viewModel = TransactionHistoryPresenter(this, this, sourceType, this)
        mBinding.viewModel = viewModel
        // No wiring when the binding has no rootConstraint view; otherwise a tap on it offers a
        // statement download.
        mBinding.rootConstraint?.let {
            mBinding.rootConstraint.setOnClickListener {

                // The dialog is built only when both the from and to fields hold values (it is the
                // from date); if either is null the chain yields null and the tap does nothing.
                val downloadStatementDialog = viewModel?.getFromDateField()?.get()?.let {
                    viewModel?.getToDateField()?.get()?.let { toDate ->
                        DownloadStatementDialog(this,
                                it, toDate, this, viewModel!!)
                    }
                }

                downloadStatementDialog?.show()
            }

        }


        // Opening the menu shows emptyLayout and closing hides it, so the overlay is visible
        // exactly while the menu is open.
        mBinding.actionMenu.setOnMenuButtonClickListener(View.OnClickListener {
            if (mBinding.actionMenu.isOpened()) {
                mBinding.actionMenu.close(true)
                mBinding.emptyLayout?.visibility = View.GONE
            } else {
                mBinding.actionMenu.open(true)
                mBinding.emptyLayout?.visibility = View.VISIBLE
            }

        })

        // A tap on the overlay outside the menu closes the menu and hides the overlay, keeping the
        // two in step.
        mBinding.emptyLayout?.setOnClickListener {
            mBinding.actionMenu.close(true)
            mBinding.emptyLayout?.visibility = View.GONE
        }


        val toolbar = mBinding.includedToolbar.toolbar
        showActionBar(toolbar, this.getString(R.string.title_my_transaction), true, false)

        if (sourceType == "PB"){
            val actionBarLogo = toolbar.findViewById<CustomImageView>(R.id.action_bar_logo)
            actionBarLogo.setOnClickListener {
                ActivityNavigator.navigator.openHome(this@TransactionListNewActivity)
            }

        }
        mSwipeRefreshLayout = findViewById(R.id.swipe_cont) as SwipeRefreshLayout
        // A swipe here reloads only this container's list; the other three containers below follow
        // the same pattern with their own load call.
        mSwipeRefreshLayout.setOnRefreshListener { viewModel?.loadOrders() }

        // Posted, not called directly: the post runs after onCreate returns, when all four
        // lateinit containers are assigned, and starts every spinner in the off state.
        mSwipeRefreshLayout.post { setAllRefreshing(false) }

        mSwipeRefreshLayoutOnlineApplications = findViewById(R.id.swipe_cont_online_appl) as SwipeRefreshLayout
        mSwipeRefreshLayoutOnlineApplications.setOnRefreshListener { viewModel?.loadOnlineApplications() }

        mSwipeRefreshLayoutOnlineApplications.post { setAllRefreshing(false) }


        mSwipeRefreshLayoutRemittanceApplications = findViewById(R.id.swipe_cont_remit_appl) as SwipeRefreshLayout
        mSwipeRefreshLayoutRemittanceApplications.setOnRefreshListener { viewModel?.loadOrdersAndHistory() }
        mSwipeRefreshLayoutRemittanceApplications.post { setAllRefreshing(false) }
        mSwipeRefreshLayoutEnetApplications = findViewById(R.id.swip_enet_cont) as SwipeRefreshLayout
        mSwipeRefreshLayoutEnetApplications.setOnRefreshListener { viewModel?.loadEnetTransactions() }
        mSwipeRefreshLayoutEnetApplications.post { setAllRefreshing(false) }
        // The help icon uses the Arabic drawable when AppController.arabicSelected is set, and the
        // default one otherwise.
        if (AppController.arabicSelected) {
            mBinding.actionMenu.getMenuIconView().setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_help_png_selected_ar));
        } else {
            mBinding.actionMenu.getMenuIconView().setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_help_png_selected));
        }

        mBinding.actionMenu.setIconAnimated(false)


    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The Filter row's range, handed on as the start and end rows' picker does (months zero-based).
        val from = data?.getSerializableExtra("startDate") as? Calendar
        val to = data?.getSerializableExtra("endDate") as? Calendar
        // Acts only on an OK result for the filter request that carries both Calendars; cancelled
        // or other results, and missing or non-Calendar extras, change nothing.
        if (requestCode == ActivityNavigator.FILTER_REQUEST_CODE && resultCode == RESULT_OK && from != null && to != null)
            viewModel?.onDateRangeSelected2(from[Calendar.DAY_OF_MONTH], from[Calendar.MONTH], from[Calendar.YEAR], to[Calendar.DAY_OF_MONTH], to[Calendar.MONTH], to[Calendar.YEAR])
    }

    override fun onNavigationSet(title: String?, subtitle: String?, model: TransitionModel, animation: String?, transitionName: String) {
        TODO("not implemented")
    }


}
