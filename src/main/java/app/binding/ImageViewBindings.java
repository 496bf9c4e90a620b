/*
 * Passes a Drawable straight to an ImageView's setImageDrawable, with no null check or bounds
 * handling.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public abstract class ImageViewBindings {

    public static void setImageDrawable(ImageView imageView, Drawable drawable){
        imageView.setImageDrawable(drawable);
    }
}
