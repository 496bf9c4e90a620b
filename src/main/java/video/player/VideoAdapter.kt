package video.player

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.databinding.VideoBinding
import app.pricing.IndexedStateViewModel
import com.evvato.amxremit.AppSessionPrefs
import com.evvato.amxremit.R
import com.evvato.amxremit.model.UserProfile
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player

/**
 * Pages tutorial videos; per-position like, view and liked-by-customer state lives in lists sized
 * from videoList, so videos and videoList are expected to share indices.
 */
class VideoAdapter(
    private val context: Context,
    var videos: ArrayList<TutorialVideoItem>,
    private val videoPreparedListener: VideoPreparedListener,
    private val videoWatchTimeListener: WatchTimeListener,
    private val videoShareListener: ShareListener,
    private val videoLikeListener: LikeListener,
    var lifecycleOwner: LifecycleOwner,
    private val videoList: MutableList<IndexedStateViewModel>,
    val likeEnabled: Boolean,

    ) : RecyclerView.Adapter<VideoAdapter.VideoViewHolder>() {
    private var currentVideoUrl: String = ""
    /**
     * Stays -1 until selectPosition is called; watch, like and share callbacks index videos with
     * it.
     */
    private var selectedPosition: Int = -1
    /**
     * Holders are appended in creation order and never removed, so releaseAllPlayers reaches every
     * holder ever created.
     */
    private val holders = ArrayList<VideoViewHolder>()
    /**
     * Seeded from videoList.size, not videos.size; bind writes by position, so a videos list
     * longer than videoList throws on bind.
     */
    private val likeCounts = MutableList(videoList.size) { 0 }
    private val viewCounts = MutableList(videoList.size) { 0 }
    private val likedByCustomer = MutableList(videoList.size) { false }


    interface LikeListener {
        // Reports a like toggle for the video
        fun onLikeChanged(position: Int, liked: Boolean, videoId: String, videoTitle: String)
    }

    interface VideoPreparedListener {
        fun onVideoPrepared(playerHolder: PlayerHolder)
    }

    interface ShareListener {
        fun onShare(videoUrl: String, videoId: String, videoTitle: String)

    }

    interface WatchTimeListener {
        // Called once the watch threshold of a video is reached
        fun onWatchTimeSaved(videoId: String)
    }



    inner class VideoViewHolder(private val binding: VideoBinding) : RecyclerView.ViewHolder(binding.root) {
        var player: ExoPlayer? = null
            private set
        var watchedTime: Long = 0  // Variable to track accumulated watch time
        val handler = Handler(Looper.getMainLooper())  // Handler for updating watched time
        var threshold: Long = 0
        var thresholdReached: Boolean = false  // Track whether 30% has been reached
        var duration: Long = 0
        private var observedState: IndexedStateViewModel? = null
        private var likeObserver: Observer<Int>? = null
        private var viewObserver: Observer<Int>? = null
        private var flagObserver: Observer<Boolean>? = null


        // Runnable to update the watched time every second
        private val progressRunnable = object : Runnable {
            override fun run() {
                player?.let {
                    if (it.isPlaying) {
                        watchedTime += 1  // Increment watched time by 1 second
                        Log.d("c", "Saved: $threshold")
                        Log.d("ThresholdWatch", "Saved: $watchedTime")
                        // Check if the watched time exceeds the threshold
                        if (watchedTime >= threshold && !thresholdReached) {
                            saveThresholdWatchTime()  // Trigger the event
                            thresholdReached = true  // Make sure it's triggered only once
                        }

                        // With REPEAT_MODE_ONE the clip loops; when the tick count equals the
                        // duration in seconds the counter and flag reset, so each full loop can
                        // count another view.
                        if (duration == watchedTime){
                            watchedTime  = 0
                            thresholdReached  = false
                        }
                    }
                }
                // Reposts itself every tick, including when paused, until stopTracking removes it.
                handler.postDelayed(this, 1000)  // Schedule this runnable every second
            }
        }

        private fun stopTracking() {
            handler.removeCallbacks(progressRunnable)  // Stop the handler from running
            // watchedTime already holds seconds, so dividing by 1000 logs a smaller figure than
            // the seconds counted.
            Log.d("WatchTime", "Total watch time: ${watchedTime / 1000} seconds")
        }

        /**
         * Stops the ticking after the first save; tracking resumes only on the next isPlaying
         * change or ready state.
         */
        private fun saveThresholdWatchTime() {
            Log.d("WatchTimePass", "Saved watch time at 30%: ${watchedTime / 1000} seconds")
            // Stop tracking after saving the watch time
            stopTracking()
            // Uses the selected position, not this holder's bound position, to pick the video
            // reported and counted.
            val videoId = videos[selectedPosition].id
            videoWatchTimeListener.onWatchTimeSaved(videoId)

            // Bumps the local view count, then pushes it through valueState so the observer in
            // bind refreshes the text.
            viewCounts[selectedPosition]++
            videoList[selectedPosition].setValueState(
                viewCounts[selectedPosition]
            )
        }

        // Method to resume tracking when the video is playing
        private fun resumeTracking() {
            // Removes any queued copy first so only one runnable ticks.
            handler.removeCallbacks(progressRunnable)
            handler.post(progressRunnable)  // Start the handler
        }

        /**
         * Re-registers observers on every bind after removing the ones this holder registered on
         * its previous bind.
         */
        fun bind(video: TutorialVideoItem, position: Int, videoList: IndexedStateViewModel, holder: VideoViewHolder) {
            // Set the video details in the UI
            binding.titleText.text = video.title
            binding.durationText.text= video.description
            // Server counts overwrite any local like or view changes made at this position.
            likeCounts[position] = video.likesCount
            likedByCustomer[position] = video.likedByCustomer
            viewCounts[position] = video.viewsCount
            binding.subtitleText.text = likeCounts[position].toString()
            binding.descriptionText.text = likeCounts[position].toString()
            binding.counterText.text = viewCounts[position].toString()
            Log.d("LOGI:", likeEnabled.toString())


            if (likeEnabled){
                // Handle liked and unliked video icon visibility
                if (likedByCustomer[position]) {
                    holder.binding.lottieOverlay.visibility = View.VISIBLE
                    holder.binding.playIcon.visibility = View.GONE
                    //Text set visiblity
                    holder.binding.descriptionText.visibility = View.VISIBLE
                    holder.binding.subtitleText.visibility = View.GONE
                } else {
                    holder.binding.lottieOverlay.visibility = View.GONE
                    holder.binding.playIcon.visibility = View.VISIBLE
                    //Text set visiblity
                    holder.binding.descriptionText.visibility = View.GONE
                    holder.binding.subtitleText.visibility = View.VISIBLE
                }
            }else{
                // Hiding only likeButton leaves like-icon visibility as set by an earlier bind of
                // this holder.
                holder.binding.playerLayout.visibility = View.GONE

            }

            binding.lottieStart.visibility = View.VISIBLE
            binding.errorText.visibility = View.VISIBLE
            if (video.isMostView){
                binding.lottieStart.setAnimation(R.raw.star)
                binding.errorText.text = context.getText(R.string.most_view)
                binding.errorText.setTextColor(
                    context.getColor(
                        R.color.mostview_color
                    )
                )
            }else if (video.isMostLike){
                binding.lottieStart.setAnimation(R.raw.star2)

                binding.errorText.text = context.getText(R.string.most_like)
                binding.errorText.setTextColor(
                    context.getColor(
                        R.color.mostlike_color
                    )
                )
            }else if (video.isRecent){
                binding.lottieStart.setAnimation(R.raw.star3)

                binding.errorText.text = context.getText(R.string.new_video)
                binding.errorText.setTextColor(
                    context.getColor(
                        R.color.newvideo_color
                    )
                )
            }
            else{
                // Only this branch hides the badge views; they are made visible again at the start
                // of each bind.
                binding.lottieStart.visibility = View.GONE
                binding.errorText.visibility = View.GONE
            }


            Log.d("LIK1:", videoList.indexState.value.toString())
            Log.d("LIK3:", videoList.valueState.value.toString())
            Log.d("LIK4:", this@VideoAdapter.videoList.size.toString())

            binding.playerLayout.setOnClickListener{
                onLikeClicked(video, position, videoList, it)
            }
            // The states may be shared with other holders, so only this holder's observers go.
            observedState?.let {
                it.indexState.removeObserver(likeObserver!!)
                it.valueState.removeObserver(viewObserver!!)
                it.flagState.removeObserver(flagObserver!!)
            }
            observedState = videoList
            likeObserver = Observer {

                Log.d("LIK2:", it.toString())

                holder.binding.subtitleText.text = likeCounts[position].toString()
                holder.binding.descriptionText.text = likeCounts[position].toString()

            }
            videoList.indexState.observe(lifecycleOwner, likeObserver!!)
            viewObserver = Observer {

                Log.d("LIK2:", it.toString())

                holder.binding.counterText.text = viewCounts[position].toString()
            }
            videoList.valueState.observe(lifecycleOwner, viewObserver!!)
            flagObserver = Observer {
                Log.d("LIK2:", it.toString())
                if (likedByCustomer[position]) {
                    holder.binding.lottieOverlay.visibility = View.VISIBLE
                    holder.binding.playIcon.visibility = View.GONE
                    //Text set visiblity
                    holder.binding.descriptionText.visibility = View.VISIBLE
                    holder.binding.subtitleText.visibility = View.GONE

                } else {
                    holder.binding.lottieOverlay.visibility = View.GONE
                    holder.binding.playIcon.visibility = View.VISIBLE
                    //Text set visiblity
                    holder.binding.descriptionText.visibility = View.GONE
                    holder.binding.subtitleText.visibility = View.VISIBLE
                }
            }
            videoList.flagState.observe(lifecycleOwner, flagObserver!!)

            // Handle Share button click
            binding.bottomLayout.setOnClickListener {
                onShareButtonClicked(it)
            }

            // A single video shows neither the next arrow nor the end marker; the last of several
            // shows the end marker.
            if (videos.size == 1) {
                binding.lottieLoading.visibility = View.INVISIBLE
                binding.lottieEnd.visibility = View.GONE
            } else {
                if (videos.size == position+1) {
                    binding.lottieLoading.visibility = View.INVISIBLE
                    binding.lottieEnd.visibility = View.VISIBLE
                } else {
                    binding.lottieLoading.visibility = View.VISIBLE
                    binding.lottieEnd.visibility = View.GONE
                }
            }




        }

        private fun onLikeClicked(video: TutorialVideoItem, position: Int, videoList: IndexedStateViewModel, view: View) {
            // Toggle like state for the video
           val profile: UserProfile? =AppSessionPrefs.getInstance(context).profile

            // Throws if no profile is stored; a null customerId silently ignores the tap.
            if (profile!!.customerId!= null) {
                Log.d("LIK:", video.likedByCustomer.toString())
                // Updates local count and flag first, then publishes via the view-model states so
                // observers redraw before the listener is told.
                if (likedByCustomer[position]) {
                    likeCounts[position]--
                    videoList.setIndexState(likeCounts[position])
                    likedByCustomer[position] = false
                    videoList.setFlagState (
                        likedByCustomer[position]
                    )

                    // Id and title come from selectedPosition while the reported position is the
                    // bound one.
                    val videoId = videos[selectedPosition].id
                    val videoTitle = videos[selectedPosition].title
                    videoLikeListener.onLikeChanged(position, false, videoId, videoTitle)
                } else {
                    likeCounts[position]++
                    videoList.setIndexState (
                        likeCounts[position]
                    )
                    likedByCustomer[position] = true
                    videoList.setFlagState (
                        likedByCustomer[position]
                    )
                    val videoId = videos[selectedPosition].id
                    val videoTitle = videos[selectedPosition].title
                    videoLikeListener.onLikeChanged(position, true, videoId, videoTitle)
                }


            }
        }

        // Method to handle share button clicks for each video
        private fun onShareButtonClicked(view: View) {

                // currentVideoUrl is whatever playVideo last set on any holder, since the field
                // belongs to the adapter.
                val videoUrl = currentVideoUrl // The URL of the video to be shared
                val videoId = videos[selectedPosition].id
                val videoTitle = videos[selectedPosition].title

                // Sharing logic
            videoShareListener.onShare(videoUrl, videoId, videoTitle)
            }


        // Method to handle play the video
        fun playVideo(videoUrl: String, position: Int) {
            currentVideoUrl = videoUrl
            // Builds a new player each call; a previous player on this holder is not released
            // here.
            player = ExoPlayer.Builder(context).build()
            player?.let {
                binding.playerView.player = it

                // Add listener to manage playback and dynamic UI updates
                it.addListener(object : Player.Listener {
                    override fun onPlaybackStateChanged(state: Int) {
                        super.onPlaybackStateChanged(state)
                        when (state) {
                            Player.STATE_BUFFERING -> {
                                // Show progress bar when buffering
                                binding.progressBar.visibility = View.VISIBLE
                                binding.closeIcon.visibility = View.GONE
                            }
                            Player.STATE_READY -> {
                                // Hide progress bar when the player is ready to play
                                binding.progressBar.visibility = View.GONE
                                binding.closeIcon.visibility = View.GONE
                                // Reset on every ready state, including after a seek or rebuffer,
                                // so progress toward the threshold restarts.
                                watchedTime = 0
                                val oneSecondMillis:Long = 1000
                                val appearanceThreshold = 0.3 // 30%
                                // Example: a 100000 ms clip gives 100 s, and 30% of that yields a
                                // threshold of 30 ticks.
                                threshold=((it.duration/oneSecondMillis)*appearanceThreshold).toLong()
                                // Integer division truncates, so a 100999 ms clip reports 100
                                // seconds.
                                duration = it.duration/oneSecondMillis.toLong()
                                Log.d("VideoDuration", "Total duration: $duration seconds")
                                resumeTracking()  // Start tracking watch time
                            }
                            Player.STATE_ENDED -> {
                                stopTracking()  // Stop tracking when video ends
                            }
                        }
                    }

                    override fun onPlayerError(error: PlaybackException) {
                        super.onPlayerError(error)
                        // Handle player errors with a toast message
                        Toast.makeText(context, "Can't play this video", Toast.LENGTH_SHORT).show()
                    }

                    override fun onIsPlayingChanged(isPlaying: Boolean) {
                        if (isPlaying) {

                            resumeTracking()  // Start tracking when video is playing
                        } else {
                            stopTracking()  // Stop tracking when video is paused
                        }
                    }
                })

                // Prepare the media item and play it
                val mediaItem = MediaItem.fromUri(videoUrl)
                it.setMediaItem(mediaItem)
                it.prepare()
                it.seekTo(0) // Ensure it starts from the beginning
                // Looping keeps the ended state from occurring, so resets depend on the duration
                // check in the runnable.
                it.repeatMode = Player.REPEAT_MODE_ONE
                it.playWhenReady = true  // Set play when ready to automatically start playing

                // Hand the prepared player to the listener
                videoPreparedListener.onVideoPrepared(PlayerHolder(it, adapterPosition))

                // Set on touch listener for play/pause toggle
                binding.footerLayout.setOnTouchListener { _, e ->
                    val viewPlayer = binding.playerView.player
                    // Acts only on finger-down and consumes it, so moves and ups on the overlay go
                    // nowhere else.
                    if (viewPlayer != null && e.action == MotionEvent.ACTION_DOWN) {



                        if (viewPlayer.isPlaying) {
                            // If video is playing, pause and show play button
                            viewPlayer.pause()
                            // Keeps the play button hidden while the buffering spinner is showing.
                            if (binding.progressBar.visibility != View.VISIBLE) {
                                binding.closeIcon.visibility = View.VISIBLE
                            }
                        } else {
                            // If video is paused, resume and hide play button

                            viewPlayer.play()
                            binding.closeIcon.visibility = View.GONE
                        }
                        true
                    } else {
                        false
                    }
                }
            }
        }

        // Method to release player resources
        fun release() {
            // Releases before stopping ticks; the runnable only reads player, which is nulled
            // right after.
            player?.release()
            stopTracking()
            player = null
        }
    }


    // Implementing all required methods
    override fun getItemCount(): Int = videos.size
    override fun getItemId(position: Int): Long = super.getItemId(position)
    override fun getItemViewType(position: Int): Int = super.getItemViewType(position)
    /**
     * Binds the holder supplied by the RecyclerView, passing it as the holder whose views are
     * updated.
     */
    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) = holder.bind(videos[position], position, videoList[position],holder)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
        val binding = VideoBinding.inflate(LayoutInflater.from(context), parent, false)
    val holder = VideoViewHolder(binding)
    holders.add(holder)
    return holder
    }

    fun releaseAllPlayers() {
        holders.forEach { it.release() }
    }

    fun selectPosition(position: Int) {
        selectedPosition = position
    }
}
