/*
 * Lists video tutorials with a search box, using VideoTutorialLoader as the layout's view model
 * and asking it for tutorials with an empty query on create and on every resume. Typing is
 * debounced through a main-looper Handler: each change cancels whatever is pending and posts a
 * SearchRunnable that later asks the loader for the typed text. Four public methods switch the
 * progress bar, the empty text and the list between visible and gone, and each leaves exactly one
 * of them visible.
 */
package com.evvato.amxremit.dashboard

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.ListScreenBinding2
import app.pricing.VideoTutorialLoader
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R

class VideoTutorialListActivity : BaseActivity() {

    private lateinit var mBinding: ListScreenBinding2
    private lateinit var mVm: VideoTutorialLoader
    /**
     * Holds the most recently posted search, which is replaced on each keystroke after the handler
     * has been cleared.
     */
    var pendingSearch: Runnable? = null

    private val searchHandler = Handler(Looper.getMainLooper())
    /**
     * Delay in milliseconds. Typing a, b and c quickly posts three searches and cancels the first
     * two, so "abc" is fetched 1000 ms after the last key.
     */
    var searchDelay = 1000

    fun updateListState(isNotEmpty: Boolean) {
        if (isNotEmpty) {
            mBinding.recyclerView2.visibility = View.VISIBLE
            mBinding.emptyText.visibility = View.GONE
            mBinding.progressBar.visibility = View.GONE
        } else {
            mBinding.recyclerView2.visibility = View.GONE
            mBinding.emptyText.visibility = View.VISIBLE
            mBinding.progressBar.visibility = View.GONE
        }
    }

    fun showList() {
        mBinding.progressBar.visibility = View.GONE
        mBinding.emptyText.visibility = View.GONE
        mBinding.recyclerView2.visibility = View.VISIBLE
    }

    fun showLoading() {
        mBinding.progressBar.visibility = View.VISIBLE
        mBinding.emptyText.visibility = View.GONE
        mBinding.recyclerView2.visibility = View.GONE
    }

    fun showEmptyState() {
        mBinding.progressBar.visibility = View.GONE
        mBinding.emptyText.visibility = View.VISIBLE
        mBinding.recyclerView2.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_video_tutorial_list)
        mVm = VideoTutorialLoader(this)
        val toolbar = mBinding.toolbarLayout!!.toolbar
        showActionBar(
            toolbar,
            getString(R.string.how_to_s_tutorials),
            true,
            false
        )
        mBinding.viewModel = mVm
        // The empty listener makes the layout clickable, so taps on it are consumed there and do
        // nothing.
        mBinding.contentLayout.setOnClickListener {}
        mVm.fetchTutorials("")
        mBinding.searchBox.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun afterTextChanged(s: Editable?) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Debounce: restart the delayed search on every change
                try {
                    // Passing null removes every callback queued on this handler, and the handler
                    // serves only search, so at most one search is pending at a time.
                    searchHandler.removeCallbacksAndMessages(null)
                    pendingSearch = SearchRunnable(this@VideoTutorialListActivity, s)
                    searchHandler.postDelayed(pendingSearch!!, searchDelay.toLong())
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        })


        if ("https://app-kwt.example".contains("kwt")) {
            mBinding.backButton.setImageDrawable(
                getDrawable(R.drawable.video_list_kwt)
            )
        } else
            mBinding.backButton.setImageDrawable(
                getDrawable(R.drawable.video_list_omn)
            )

    }

    /**
     * This also runs right after onCreate, so the unfiltered list is requested at launch and again
     * on each return, whatever the search box holds.
     */
    override fun onResume() {
        super.onResume()
        mVm.fetchTutorials("")
    }

    /**
     * Because this is a nested class, it can reach the activity's private mVm. A null sequence
     * becomes the text "null" through Kotlin's toString on nullable values.
     */
    private class SearchRunnable(
        private val activity: VideoTutorialListActivity,
        private val sequence: CharSequence?
    ) : Runnable {
        override fun run() {
            activity.mVm.fetchTutorials(sequence.toString())
        }
    }
}
