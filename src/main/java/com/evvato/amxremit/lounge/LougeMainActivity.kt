/*
 * Shows the lounges available to the user from a LoungeDetails JSON passed as the LoungeResp
 * extra. The remaining visit count fills one label, and the two text labels around it switch
 * between Arabic and English according to AppController.arabicSelected. A vertical RecyclerView
 * then gets a LoungeAdapter holding the lounge list, and the close icon finishes the screen.
 */
package com.evvato.amxremit.lounge

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.evvato.amxremit.AppController
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import com.evvato.amxremit.model.LoungeDetail
import com.evvato.amxremit.model.LoungeDetails
import com.google.gson.Gson
import app.databinding.ListHeaderBinding
import app.lounge.LoungeAdapter

class LougeMainActivity: BaseActivity() {
    private lateinit var mBinding: ListHeaderBinding

    lateinit var loungeAdapter: LoungeAdapter

    private var loungeDetails : List<LoungeDetail>? = null

    private fun onCloseClick(view: View){
        finish()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView<ListHeaderBinding>(this, R.layout.activity_lounge_main)

        val gson = Gson()
        val extras = intent.extras
        if (extras != null) {
            // A missing extra becomes the text "null" here rather than a null String.
            val loungeRespJson = "${extras.getString("LoungeResp")}"
            val loungeDetailsReceived: LoungeDetails = gson.fromJson(loungeRespJson, LoungeDetails::class.java)
            loungeDetails = loungeDetailsReceived.loungeDetails

            // Only the fixed labels differ between the two languages; the count is shown the same
            // way in both.
            if (AppController.arabicSelected){
                mBinding.labelTwo.text = loungeDetailsReceived.visitLeft.toString()
                mBinding.labelOne.text="عدد الزيارات"
                mBinding.labelThree.text="المتبقية:"
            }else{
                mBinding.labelTwo.text = loungeDetailsReceived.visitLeft.toString()
                mBinding.labelOne.text="Visits"
                mBinding.labelThree.text="Remaining:"
            }
        }

        // The adapter is created only when the parsed list exists, so loungeAdapter stays
        // uninitialized otherwise.
        loungeDetails?.let{
            val layoutManager = LinearLayoutManager(this)
            loungeAdapter = LoungeAdapter( this)
            layoutManager.orientation = LinearLayoutManager.VERTICAL
            mBinding.recyclerView.layoutManager = layoutManager
            mBinding.recyclerView.itemAnimator = DefaultItemAnimator()
            mBinding.recyclerView.adapter = loungeAdapter

            if (it.isNotEmpty()) {
                // Lounge locations come from the first entry's rewardInfo and go to the adapter
                // with the whole list; an empty list leaves the adapter attached with nothing set.
                val loungeLocationArray = it.get(0).rewardInfo.loungeLocations
                loungeAdapter.setLounges(it, loungeLocationArray)
            }
        }

        mBinding.icon.setOnClickListener { view -> onCloseClick(view) }

    }

}
