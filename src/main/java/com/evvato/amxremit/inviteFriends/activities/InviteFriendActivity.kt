/*
 * Shows the invite-friends screen by binding a ReferralShareViewModel, built with this activity,
 * to the activity_invite_friend layout, after resetting the process-wide StrictMode VM policy.
 */
package com.evvato.amxremit.inviteFriends.activities

import android.os.Bundle
import android.os.StrictMode
import androidx.databinding.DataBindingUtil
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import app.databinding.SingleViewModelBinding2
import app.invite.ReferralShareViewModel

class InviteFriendActivity : BaseActivity() {
    private lateinit var mBinding: SingleViewModelBinding2
    private var viewModel: ReferralShareViewModel? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An empty VmPolicy builder has no detections, so this replaces any VM policy set earlier
        // for the whole process, not just this screen.
        val builder = StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(builder.build())
        mBinding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_invite_friend
        )
        // Created after the layout is bound and then assigned to it, so the layout's bindings get
        // this view model.
        viewModel = ReferralShareViewModel(this@InviteFriendActivity)
        mBinding.viewModel = viewModel
    }
}
