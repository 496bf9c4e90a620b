/*
 * Shows tutorial videos in a diffing RecyclerView list, badges each row as most viewed, most liked
 * or new, and opens the player on tap. Rows bind from the current list. A tap converts the whole
 * current list into TutorialVideoItem objects and passes them, with the tapped position, to the
 * player. isRecent serves both the badge choice and that conversion, so both agree on what counts
 * as new.
 */
package app.pricing

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.VideoTutorialItemBinding
import com.evvato.amxremit.ActivityNavigator
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import com.evvato.amxremit.dashboard.model.VideoTutorialListModel
import video.player.TutorialVideoItem
import java.util.concurrent.TimeUnit
import com.evvato.amxremit.apiclient.ApiRequestBase

class VideoTutorialAdapter(private val activity: BaseActivity) : ListAdapter<VideoTutorialListModel, VideoTutorialAdapter.VideoTutorialViewHolder>(
    DIFF_CALLBACK) {


    /**
     * Rebuilt on each tap rather than cached, so it reflects the list that was last submitted.
     * Each url is the server host, then a fixed documents path, then the model's url.
     */
    private fun buildItems(): ArrayList<TutorialVideoItem> {
        val videos: ArrayList<TutorialVideoItem> = ArrayList()

        for (model in getCurrentList()) {
            val item = TutorialVideoItem()
            item.id = model._id
            item.title = model.title
            item.description = model.description
            item.url=ApiRequestBase.SERVER_HOST_NAME + "/docs/pub/v2/view/" + model.url
            item.isMostView = model.isMostView
            item.isMostLike = model.isMostLike
            item.likesCount = model.likesCount
            item.viewsCount = model.viewsCount
            item.likedByCustomer = model.likeByCustomer
            // The stamp is read as milliseconds because isRecent compares it against
            // System.currentTimeMillis.
            item.isRecent = isRecent(model.time.stamp.toLong())
            videos.add(item)
        }
        return videos
    }

    // True when the timestamp lies within the last 30 days
    fun isRecent(time: Long): Boolean {
        // A stamp 10 days old differs from now by 864,000,000 ms, below the 2,592,000,000 ms
        // limit, so it counts as recent. A stamp in the future gives a negative difference and
        // also counts.
        return System.currentTimeMillis() - time <= TimeUnit.DAYS.toMillis(30L)
    }


    inner class VideoTutorialViewHolder(private val binding: VideoTutorialItemBinding) : RecyclerView.ViewHolder(binding.getRoot()) {

        private fun openVideo(v: View, position: Int) {
            // The position indexes into the list that buildItems returns, since both follow the
            // order of getCurrentList.
            ActivityNavigator.openVideoPlayer(activity, buildItems(), position)
        }

        fun bindVideo(childItem: VideoTutorialListModel, position: Int) {

            binding.model = childItem
            Log.d("LIKES:",childItem.likesCount.toString())
            binding.animationView.visibility = View.VISIBLE
            binding.titleText.visibility = View.VISIBLE
            // Badges are checked in order: most viewed, then most liked, then recent. A video that
            // is both most viewed and most liked shows only the most-viewed badge.
            if (childItem.isMostView) {
                binding.animationView.setAnimation(R.raw.star)
                binding.titleText.text = activity.getText(R.string.most_view)
                binding.titleText.setTextColor(activity.getColor(R.color.mostview_color))
            } else if (childItem.isMostLike) {
                binding.animationView.setAnimation(R.raw.star2)
                binding.titleText.text = activity.getText(R.string.most_like)
                binding.titleText.setTextColor(activity.getColor(R.color.mostlike_color))
            } else {
                if (isRecent(childItem.time.stamp.toLong())) {
                    binding.animationView.setAnimation(R.raw.star3)
                    binding.titleText.text = activity.getText(R.string.new_video)
                    binding.titleText.setTextColor(activity.getColor(R.color.newvideo_color))
                } else {
                    // Hidden views are made visible again at the start of each bind, so a
                    // recycled holder that once hid its badge shows it when needed.
                    binding.animationView.visibility = View.GONE
                    binding.titleText.visibility = View.GONE
                }
            }

            (binding.root as View).setOnClickListener(View.OnClickListener { v ->
                openVideo(v, position)
            })

            // Applies the pending binding to the new model right away, so the row holds its values
            // before RecyclerView measures it.
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoTutorialViewHolder {
        val binding = VideoTutorialItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VideoTutorialViewHolder(binding)
    }

    override fun onBindViewHolder(holder: VideoTutorialViewHolder, position: Int) {
        holder.bindVideo(getItem(position), position)
    }

    companion object {
        /**
         * Both checks use equality of the models. An item whose content changed therefore counts
         * as a different item, and it is animated as a removal plus an insertion rather than
         * updated in place.
         */
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<VideoTutorialListModel> = object : DiffUtil.ItemCallback<VideoTutorialListModel>() {
            override fun areItemsTheSame(
                oldItem: VideoTutorialListModel,
                newItem: VideoTutorialListModel
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: VideoTutorialListModel,
                newItem: VideoTutorialListModel
            ): Boolean {
                return oldItem == newItem
            }
        }
    }
}
