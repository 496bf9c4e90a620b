/*
 * Builds the pre-login screen from a data-bound layout, gives the card inputs and banner pager to
 * the presenter, and exposes public hooks such as setupSession and clickFirstBanner to code
 * holding the activity. Loading banners takes two steps: a tag lookup picks the tag whose code
 * matches the app language, then a media lookup for that tag gives the image URLs. Every failure
 * or empty result still ends in setupBanners, with an empty list, so the pager is always told
 * something. The share picture is built in stages: capture the visible screen, draw every list row
 * off-screen, stack them under a logo, write a PNG to the cache and share it through a
 * FileProvider URI.
 */
package com.evvato.amxremit.logindashboard.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.common.DialogManager
import app.databinding.OnboardingBinding
import app.login2.LoginDashboardPresenter
import app.login2.MediaByTagsRequest
import app.login2.TagsRequest
import com.evvato.amxremit.AppController
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import com.evvato.amxremit.apiclient.ApiClient
import com.evvato.amxremit.apiclient.ApiError
import com.evvato.amxremit.apiclient.ResponseData
import org.json.JSONObject
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * The first screen: the pre-login home with the rate calculator, the banners, language choice and
 * the entry points to log in and to register. Its logic lives in [LoginDashboardPresenter]; this
 * screen owns the views, the location permission and sharing a picture of the quoted rates.
 */
class PreLoginActivity : BaseActivity() {

    /**
     * Set in onCreate, and every other method reads its views through it, so none of them may run
     * before onCreate.
     */
    lateinit var binding: OnboardingBinding
    /**
     * Created in onCreate and bound to the layout as its card variable, so the layout's views read
     * it and call into it.
     */
    var viewModel: LoginDashboardPresenter? = null

    /** The last picture of the screen taken for sharing. */
    lateinit var screenshot: Bitmap

    /**
     * Null until back is first pressed. onBackPressed builds a new one on each press, so
     * getDialogHelper returns the one behind the latest exit prompt.
     */
    private var dialogHelper: DialogManager? = null
    /**
     * Sent with the location permission request so that its result can be told apart from other
     * permission results delivered to this activity.
     */
    private val locationRequestCode = 101

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pre_login)
        // The presenter takes the two inputs straight from the binding, so it can only be built
        // after setContentView has inflated them.
        viewModel = LoginDashboardPresenter(this, binding.cardNumber, binding.expiryInput)
        viewModel!!.setBannerPager(binding.pager)
        binding.card = viewModel

        // The share control is left out of its own picture, then shown again by the callback.
        binding.content.setOnClickListener {
            binding.content.visibility = View.INVISIBLE
            // post defers the capture until after the next layout pass, so the picture no longer
            // shows the hidden control. If the root has not been measured, captureView returns
            // null, and that null is what reaches the callback.
            binding.root.post { BitmapLoadedCallback(this).invoke(captureView(binding.root)) }
        }
    }

    /**
     * Runs once the server status is known (or could not be read): from here the login button may
     * start a login, and the banners are loaded.
     */
    fun setupSession() {
        // Each call starts a new banner load, so calling this twice makes setupBanners run twice.
        viewModel?.loggedIn = true
        loadBanners()
    }

    /**
     * True when the location permission is held. Otherwise the permission is requested and false
     * is returned, so the caller explains how to enable it.
     */
    fun checkLocationPermission(): Boolean {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
            == PackageManager.PERMISSION_GRANTED
        ) {
            return true
        }
        // The user answers asynchronously, so this call returns false even if they then grant it.
        // The caller has to check again later.
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            locationRequestCode
        )
        return false
    }

    /**
     * Selects the first rate route in the list, so a route stays picked after the list is
     * collapsed to its first two entries.
     */
    fun clickFirstBanner() {
        // Posting waits until the list has laid out its rows. Before that there is no holder at
        // position 0 and the ?. chain does nothing. performClick runs the row's own click
        // listener, so the selection follows the same path as a tap.
        binding.stepList.post {
            binding.stepList.findViewHolderForAdapterPosition(0)?.itemView?.performClick()
        }
    }

    fun getDialogHelper(): DialogManager? = dialogHelper

    /** Back on the first screen asks before leaving the app. */
    override fun onBackPressed() {
        // The default back handling is never invoked, so the activity closes only through the
        // listener on the alert's button.
        dialogHelper = DialogManager(this)
        dialogHelper!!.showFlashbarAlert(
            getString(R.string.label_alert),
            getString(R.string.msg_exit_app),
            getString(R.string.btn_ok),
            CloseClickListener(this)
        )
    }

    /** Looks up the tag of the app language, then loads the banner images carrying it. */
    private fun loadBanners() {
        TagsRequest(true).fetch(object : ApiClient.ResponseListener<JSONObject, ApiError> {
            override fun onError(error: ApiError?) {
                // A failed tag lookup still gives the presenter an empty list, so the banner area
                // is set up instead of being left waiting.
                viewModel?.setupBanners(ArrayList<String>())
            }

            override fun onResponse(json: JSONObject?, data: ResponseData?) {
                val tags = json?.optJSONArray("results")
                // True selects the tag coded "ar"; any other state selects "en".
                val code = if (AppController.arabicSelected) "ar" else "en"
                var languageTag: String? = null
                if (tags != null) {
                    // The loop does not stop at the first match. With tags
                    // [{code:"en",_id:"a"},{code:"en",_id:"b"}] and English selected, languageTag
                    // ends as "b", the last match.
                    for (i in 0 until tags.length()) {
                        val tag = tags.optJSONObject(i) ?: continue
                        if (tag.optString("code") == code) {
                            languageTag = tag.optString("_id")
                        }
                    }
                }
                // When no tag matches the language, including when the response has no results, no
                // media request is sent.
                if (languageTag == null) {
                    viewModel?.setupBanners(ArrayList<String>())
                } else {
                    loadBannerImages(languageTag)
                }
            }
        })
    }

    private fun loadBannerImages(languageTag: String) {
        MediaByTagsRequest("banner", languageTag).fetch(object : ApiClient.ResponseListener<JSONObject, ApiError> {
            override fun onError(error: ApiError?) {
                viewModel?.setupBanners(ArrayList<String>())
            }

            override fun onResponse(json: JSONObject?, data: ResponseData?) {
                val banners = ArrayList<String>()
                val results = json?.optJSONArray("results")
                if (results != null) {
                    for (i in 0 until results.length()) {
                        // optString gives an empty string when url is absent, so such entries are
                        // dropped. The rest keep the response's order.
                        val url = results.optJSONObject(i)?.optString("url")
                        if (!url.isNullOrEmpty()) {
                            banners.add(url)
                        }
                    }
                }
                viewModel?.setupBanners(banners)
            }
        })
    }

    private fun captureView(view: View): Bitmap? {
        // A view that has not been laid out has zero size, and createBitmap rejects zero
        // dimensions, so null is returned in that case.
        if (view.width == 0 || view.height == 0) {
            return null
        }
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /**
     * Draws every row of the route list, including rows scrolled out of sight, into one picture.
     */
    fun captureRecyclerView(view: RecyclerView): Bitmap? {
        val adapter = view.adapter ?: return null
        val width = view.width
        if (width == 0) {
            return null
        }
        val rows = ArrayList<Bitmap>()
        var height = 0
        for (position in 0 until adapter.itemCount) {
            // Each row gets a new holder that the adapter itself creates and binds, not a holder
            // from the screen, so rows scrolled out of sight are drawn too.
            val holder = adapter.createViewHolder(view, adapter.getItemViewType(position))
            // The adapter's holder type is unknown here. The cast lets onBindViewHolder accept the
            // holder that the same adapter's createViewHolder produced.
            @Suppress("UNCHECKED_CAST")
            (adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).onBindViewHolder(holder, position)
            // The width is fixed to the list's width (EXACTLY) and the height is left free
            // (UNSPECIFIED), so each row takes its natural height. layout then applies that size
            // so draw has something to render.
            holder.itemView.measure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            holder.itemView.layout(0, 0, holder.itemView.measuredWidth, holder.itemView.measuredHeight)
            captureView(holder.itemView)?.let {
                rows.add(it)
                height += it.height
            }
        }
        // A list with no items, or with rows that all measured zero high, gives no picture.
        if (height == 0) {
            return null
        }
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Rows are stacked in adapter order. Rows 120, 120 and 80 pixels high give a total height
        // of 320 and tops of 0, 120 and 240.
        var top = 0f
        for (row in rows) {
            canvas.drawBitmap(row, 0f, top, null)
            top += row.height
        }
        return bitmap
    }

    /**
     * Stacks the logo (centred, [topOffset] pixels from the top), the screen picture and the full
     * route list, on a white background as wide as the widest of them.
     */
    fun stackBitmaps(screen: Bitmap, list: Bitmap, logo: Bitmap, topOffset: Int): Bitmap? {
        val width = maxOf(screen.width, list.width, logo.width)
        // With topOffset 20, a 200x80 logo, a 1080x1900 screen and a 1080x600 list, the result is
        // 1080 wide and 20+80+20+1900+600 = 2620 high. The logo lands at x 440, y 20, the screen
        // at y 120 and the list at y 2020.
        val height = topOffset + logo.height + topOffset + screen.height + list.height
        if (width <= 0 || height <= 0) {
            return null
        }
        val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        // White is drawn first so that areas narrower than the widest picture are not transparent
        // in the PNG.
        canvas.drawColor(Color.WHITE)
        var top = topOffset.toFloat()
        canvas.drawBitmap(logo, (width - logo.width) / 2f, top, null)
        top += logo.height + topOffset
        canvas.drawBitmap(screen, 0f, top, null)
        top += screen.height
        canvas.drawBitmap(list, 0f, top, null)
        return result
    }

    /** Writes the picture as a PNG into the app cache and returns the file. */
    @Throws(IOException::class)
    fun saveScreenshot(context: Context, bitmap: Bitmap): File {
        val folder = File(context.cacheDir, "shared")
        if (!folder.exists() && !folder.mkdirs()) {
            throw IOException("Cannot create " + folder.path)
        }
        // The name is fixed, so each share overwrites the previous picture.
        val file = File(folder, "rates.png")
        // use closes the stream even if compress throws. PNG is lossless, so the quality value of
        // 100 has no effect for this format.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /** Offers the saved picture to any app that accepts images. */
    fun shareScreenshot(context: Context, file: File) {
        // FileProvider only returns a URI when this authority and the cache folder match a
        // provider configured for the app; otherwise the call throws.
        val uri = FileProvider.getUriForFile(
            context,
            context.applicationContext.packageName + ".com.evvato.amxremit.provider",
            file
        )
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "image/png"
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        // The read grant lets the receiving app open the URI without any storage permission of its
        // own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(intent, null))
    }
}
