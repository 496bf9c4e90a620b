/*
 * Shows the how-invite-works screen by binding a CopyShareViewModel, built with this activity, to
 * the activity_how_invite_work layout.
 */
package com.evvato.amxremit.inviteFriends.activities

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import app.databinding.SingleViewModelBinding
import app.invite.CopyShareViewModel

class HowInviteWorkActivity : BaseActivity() {
    private lateinit var mBinding: SingleViewModelBinding
    private var viewModel: CopyShareViewModel? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_how_invite_work
        )
        // The view model gets the activity itself as its context, so it lives only as long as this
        // screen.
        viewModel = CopyShareViewModel(this@HowInviteWorkActivity)
        mBinding.viewModel = viewModel
    }
}
