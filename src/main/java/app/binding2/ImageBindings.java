/*
 * Sets an ImageView's image resource, passing 0 to clear the image when the id is null.
 */
package app.binding2;

import android.widget.ImageView;

public abstract class ImageBindings {

    public static void setImageResourceOrClear(ImageView imageView, Integer resId) {
        if(resId == null)
            imageView.setImageResource(0);
        else
            imageView.setImageResource(resId);
    }
}
