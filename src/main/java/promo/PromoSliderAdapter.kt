/*
 * Feeds a ViewPager with one full-size ImageView per item, built in instantiateItem and removed in
 * destroyItem; the view itself is the page key, which is why isViewFromObject compares by
 * identity. Artwork loads through Glide from the document view path joined with the item's url,
 * and each page is described by the item's title for accessibility.
 */
package promo

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.evvato.amxremit.ActivityNavigator
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.dashboard.model.VideoTutorialListModel
import com.evvato.amxremit.apiclient.ApiRequestBase

/**
 * The dashboard's promo slider: one page per tutorial media item, showing its artwork from the
 * document store. Tapping a page opens the video tutorials.
 */
class PromoSliderAdapter(private val activity: Activity, private val items: List<VideoTutorialListModel>) : PagerAdapter() {

    override fun getCount(): Int = items.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val image = ImageView(activity)
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        image.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val model = items[position]
        // An item without a url gets an empty page that still takes the tap.
        if (model.url != null) {
            Glide.with(activity).load(DOCUMENT_VIEW_URL + model.url).into(image)
        }
        image.contentDescription = model.title
        image.setOnClickListener {
            // The tap does nothing when the activity is not a BaseActivity.
            if (activity is BaseActivity) ActivityNavigator.openVideoTutorialList(activity)
        }
        container.addView(image)
        return image
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    /**
     * The getter reads SERVER_HOST_NAME on every access, so the path follows it if it changes.
     */
    companion object {
        /** The document store view path that DashboardController also builds video links with. */
        val DOCUMENT_VIEW_URL: String
            get() = ApiRequestBase.SERVER_HOST_NAME + "/docs/pub/v2/view/"
    }
}
