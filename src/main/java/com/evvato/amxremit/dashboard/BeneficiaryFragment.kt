/*
 * Shows the beneficiary dashboard list by binding a BeneficiaryDashboardController as the layout's
 * view model, with a floating menu and a dimming container layered over it. The controller needs
 * the dashboard callback and the selection listener. newInstance sets them directly, and onCreate
 * takes them from the host activity when they are still unset, so onCreate must finish before
 * onCreateView binds the controller. filterFlag travels by the same two routes and becomes the
 * controller's favourite-only setting when the view is built. updateTransition forwards a
 * transition model to the controller once the controller exists.
 */
package com.evvato.amxremit.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.common.AppUtils
import app.databinding.DashboardListBinding
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import com.evvato.amxremit.TitledFragment
import com.evvato.amxremit.interfaces.DashboardCallback
import com.evvato.amxremit.model.TransitionModel

class BeneficiaryFragment : TitledFragment() {
    lateinit var mBinding: DashboardListBinding
    private var beneAdapter: BeneficiaryDashboardController? = null
    lateinit var mDashbardCallback: DashboardCallback
    lateinit var mBeneListener: BeneficiaryDashboardController.BeneSelectionListener
    /**
     * Starts as false and only receives non-null values in this code, so the !! in onCreateView
     * holds unless a caller sets it to null.
     */
    var filterFlag: Boolean? = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (activity is BaseActivity) {
            try {
                // A fragment the system recreates skips newInstance: the host activity stands in
                // as the callback and listener, and filterFlag comes back from the arguments.
                if (!::mDashbardCallback.isInitialized && activity is DashboardCallback)
                    mDashbardCallback = activity as DashboardCallback
                if (!::mBeneListener.isInitialized && activity is BeneficiaryDashboardController.BeneSelectionListener)
                    mBeneListener = activity as BeneficiaryDashboardController.BeneSelectionListener
                arguments?.let { filterFlag = it.getBoolean("filterFlag") }
                // If either lateinit field is still unset here, reading it throws and the catch
                // leaves beneAdapter null. The view then binds a null view model and skips
                // setFavouriteOnly, and updateTransition does nothing. The same happens when the
                // host is not a BaseActivity.
                beneAdapter = BeneficiaryDashboardController(
                    activity as BaseActivity,
                    mDashbardCallback,
                    mBeneListener
                )
            } catch (ex: Exception) {
                /*FIXME handle exception */
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_beneficiary,
            container,
            false
        )
        mBinding.viewModel = beneAdapter
        beneAdapter?.setFavouriteOnly(filterFlag!!)
        activity?.let { AppUtils.hideKeyboard(it) }
        // The container's visibility follows the menu: it is shown while the menu is open and
        // hidden once the menu closes.
        mBinding.fabMenu.setOnMenuButtonClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {

                if (mBinding.fabMenu.isOpened()) {
                    mBinding.fabMenu.close(true)
                    mBinding.container.visibility = View.GONE
                } else {
                    mBinding.fabMenu.open(true)
                    mBinding.container.visibility = View.VISIBLE

                }
            }
        })
        // Tapping the container closes the menu and hides the container, which is the same end
        // state as a second tap on the menu button.
        mBinding.container.setOnClickListener {
            mBinding.fabMenu.close(true)
            mBinding.container?.visibility = View.GONE
        }
        return mBinding.getRoot()
    }

    override fun getScreenName(): String? {
        return ""
    }

    fun updateTransition(model: TransitionModel?) {
        if (beneAdapter != null)
            beneAdapter!!.setTransition(model)
    }

    companion object {
        fun newInstance(
            dashboardCallback: DashboardCallback,
            beneFavouriteListener: BeneficiaryDashboardController.BeneSelectionListener,
            filterFlag: Boolean
        ): BeneficiaryFragment {
            // filterFlag is also kept in the arguments, so it survives when the system recreates
            // the fragment.
            val fragment = BeneficiaryFragment()
            // This key must match the one read in onCreate.
            fragment.arguments = Bundle().apply { putBoolean("filterFlag", filterFlag) }
            try {
                fragment.mDashbardCallback = dashboardCallback
                fragment.mBeneListener = beneFavouriteListener
                fragment.filterFlag = filterFlag
            } catch (ex: Exception)

            {
                /*FIXME handle exception */
            }
            return fragment
        }
    }


}
