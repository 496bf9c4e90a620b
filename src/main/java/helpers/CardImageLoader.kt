/*
 * Loads a URL's image into an ImageView with Glide, showing the placeholder drawable until the
 * image arrives.
 */
package helpers

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Loads card images into their views.
 */
class CardImageLoader(private val context: Context) {
    fun loadImage(url: String, imageView: ImageView, placeholder: Int) {
        Glide.with(context).load(url).placeholder(placeholder).into(imageView)
    }
}
