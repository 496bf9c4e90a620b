/*
 * Creates a new ColorDrawable from each int color it is given; nothing is cached.
 */
package app.binding;

import android.graphics.drawable.ColorDrawable;

public abstract class ColorDrawableFactory {
    public static ColorDrawable createColorDrawable(int color) {
        return new ColorDrawable(color);
    }
}
