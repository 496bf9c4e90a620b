/*
 * Plays tutorial reels taken from the starting intent in a ViewPager2 whose VideoAdapter calls
 * back into this activity for likes, shares and saved watch time. Each reel's like count, view
 * count and liked flag are loaded into an IndexedStateViewModel. These go to the adapter along
 * with the reels and whether the stored profile has a customer id. Selecting a page releases the
 * players, plays the selected reel if its holder is bound, records the view in analytics and marks
 * the position in the adapter.
 */
package com.evvato.amxremit.dashboard

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.analytics.AnalyticsTracker
import app.databinding.TutorialReelBinding
import app.pricing.IndexedStateViewModel
import viewmodel.VideoReelViewModel
import com.evvato.amxremit.AppController
import com.evvato.amxremit.AppSessionPrefs
import com.evvato.amxremit.BaseActivity
import video.player.PlayerHolder
import video.player.TutorialVideoItem as ReelModel
import video.player.VideoAdapter

class VideoTutorialReelViewActivity : BaseActivity(), VideoAdapter.VideoPreparedListener,
    VideoAdapter.WatchTimeListener, VideoAdapter.ShareListener, VideoAdapter.LikeListener {
    private lateinit var mVm: VideoReelViewModel
    /**
     * Replaced by the intent's list in onCreate. Positions coming from the pager and the adapter
     * index into this list.
     */
    private var reels: ArrayList<ReelModel> = ArrayList()
    private var startPosition = 0
    private lateinit var binding: TutorialReelBinding
    private lateinit var adapter: VideoAdapter
    private var hasCustomerId = false

    /**
     * Nothing happens here; playback is started from onPageSelected instead.
     */
    override fun onVideoPrepared(exoPlayerItem: PlayerHolder) {

    }

    override fun onWatchTimeSaved(videoId: String) {
        Log.d("WatchTimeCall", "Saved watch time at 30%: seconds")

        // Update the reel's watch time
        mVm.saveWatchTime(videoId)
    }

    /**
     * The reel's stored flag is set to the opposite of isLiked, then the view model toggles the
     * like for videoId. After that, analytics records isLiked together with the remember-me
     * setting.
     */
    override fun onLikeChanged(
        position: Int,
        isLiked: Boolean,
        videoId: String,
        videoTitle: String
    ) {
        if (isLiked) {
            reels.get(position).likedByCustomer = false
        } else {
            reels.get(position).likedByCustomer = true
        }

        mVm.toggleLike(videoId)

AnalyticsTracker.trackPreOrPostLoginVideoLike(
    this@VideoTutorialReelViewActivity,
    videoId,
    isLiked,
   AppController.instance.rememberMe, videoTitle
)

    }

    /**
     * The share is sent to analytics first, and then the URL goes out as plain text through a
     * system chooser.
     */
    override fun onShare(videoUrl: String, videoId: String, videoTitle: String) {
        Log.d("VideoURL",videoUrl)
AnalyticsTracker.trackPreOrPostLoginVideoShare(
    this@VideoTutorialReelViewActivity, videoId,   AppController.instance.rememberMe, videoTitle
)
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, "Check out this video! $videoUrl")
        }
        startActivity(Intent.createChooser(shareIntent, "Share via"))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TutorialReelBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mVm = VideoReelViewModel(this)

        binding.closeIcon.setOnClickListener { finish() }
        val intent = intent
        // The "reels" extra must be present and hold reel items, because a missing extra makes
        // this cast throw.
        reels = intent.getSerializableExtra("reels") as ArrayList<ReelModel>
        startPosition = intent.getIntExtra("videoPosition", 0)
        val profile = AppSessionPrefs.getInstance(this).profile

        // The profile must exist or the !! throws. hasCustomerId is true only when the profile
        // carries a customer id.
        hasCustomerId = if (profile!!.customerId != null) {
            true
        } else {
            false
        }
        val liveDataList: MutableList<IndexedStateViewModel> = mutableListOf()

        for (reel in reels) {
            val newViewModel: IndexedStateViewModel =
                ViewModelProvider(this).get(IndexedStateViewModel::class.java)
            newViewModel.setIndexState(reel.likesCount.toInt())
            newViewModel.setValueState(reel.viewsCount.toInt())
            newViewModel.setFlagState(reel.likedByCustomer)
            liveDataList.add(newViewModel)
        }
        adapter = VideoAdapter(
            this, reels, this, this, this,
            this, this, liveDataList, hasCustomerId
        )
        binding.viewPager.adapter = adapter
        // Keeping every page bound lets findViewHolderForAdapterPosition find the selected page.
        // reels must not be empty, because ViewPager2 rejects a limit of 0.
        binding.viewPager.offscreenPageLimit = reels.size

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                // The first child of a ViewPager2 is its internal RecyclerView. If the holder is
                // not bound yet, playback is skipped, but analytics and selectPosition still run.
                val recyclerView = binding.viewPager.getChildAt(0) as RecyclerView
                val holder =
                    recyclerView.findViewHolderForAdapterPosition(position) as? VideoAdapter.VideoViewHolder

                if (holder != null) {
                    // Releasing every player first leaves the selected reel as the only one
                    // playing.
                    adapter.releaseAllPlayers()
                    val videoUrl = reels[position].url
                    holder.playVideo(videoUrl, position)
                }
                //Video Viewed
                AnalyticsTracker.trackPreOrPostLoginVideoViewed(
                    this@VideoTutorialReelViewActivity,
                    reels?.get(position)?.id,
                    reels?.get(position)?.title,
                    AppController.instance.rememberMe
                )
                adapter!!.selectPosition(position)
            }
        })

        val handler = Handler(Looper.getMainLooper())
        // Waiting 300 ms and then posting lets the pager lay out before it jumps to startPosition.
        // A change of page then runs onPageSelected, which starts playback.
        handler.postDelayed({
            binding.viewPager.post { binding.viewPager.currentItem = startPosition }
        }, 300)
    }

    override fun onDestroy() {
        super.onDestroy()
        adapter.releaseAllPlayers()
    }

    /**
     * Players are freed whenever the screen stops, and again in onDestroy.
     */
    override fun onStop() {
        super.onStop()
        adapter.releaseAllPlayers()
    }
}
