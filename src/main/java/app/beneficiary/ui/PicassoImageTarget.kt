/*
 * Puts a bitmap loaded by Picasso into an ImageView. A successful load shows the bitmap as a
 * drawable. A failure changes the image only when Picasso supplies an error drawable; otherwise
 * the current image stays.
 */
package app.beneficiary.ui

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.squareup.picasso.Picasso.LoadedFrom
import com.squareup.picasso.Target

class PicassoImageTarget(private val view: ImageView ): Target {
    /**
     * The placeholder is ignored, so the view keeps its current image while the load runs.
     */
    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
        // empty
    }
    override fun onBitmapFailed(errorDrawable: Drawable?) {
        if (errorDrawable != null) {
            view.setImageDrawable( errorDrawable)
        }
    }
    override fun onBitmapLoaded(bitmap: Bitmap, from: LoadedFrom) {
        val drawable = BitmapDrawable( view.context.resources, bitmap )
        view.setImageDrawable( drawable )
    }
}
