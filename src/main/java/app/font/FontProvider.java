/*
 * Turns a Lottie Font description into an Android Typeface and caches the results. getTypeface is
 * the entry point: it checks a cache keyed on family and style, and on a miss calls loadTypeface
 * for a base face and applyStyle to derive the styled one. The base face is the Font's own
 * Typeface when it carries one; otherwise it is loaded from an asset file under fonts/, named by
 * the family plus a configurable extension, and cached per family. The asset manager comes from
 * the view hosting the drawable, captured once in the constructor.
 */
package app.font;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import com.airbnb.lottie.FontAssetDelegate;
import com.airbnb.lottie.model.Font;
import com.airbnb.lottie.model.MutablePair;
import com.airbnb.lottie.utils.Logger;

/**
 * Resolves a Lottie Font to a Typeface, caching by family name and, after styling, by family plus
 * style.
 */
public class FontProvider {
    /**
     * Taken from the hosting view's context; left null when the callback is not a View.
     */
    private final AssetManager assets;
    /**
     * A single reusable key: getTypeface overwrites its family and style before each lookup
     * instead of allocating a new pair.
     */
    private final MutablePair<String> cacheKey = new MutablePair<>();
    private final Map<MutablePair<String>, Typeface> typefaceByStyle = new HashMap<>();
    /**
     * Base faces loaded from assets, keyed by family only, so every style of a family shares one
     * loaded file.
     */
    private final Map<String, Typeface> typefaceCache = new HashMap<>();
    /**
     * Appended to the family name to form the asset path, e.g. family Roboto gives
     * fonts/Roboto.ttf.
     */
    private String extension = ".ttf";

    public FontProvider(Drawable.Callback callback,FontAssetDelegate delegate) {
        if (!(callback instanceof View)) {
            Logger.warning("LottieDrawable must be inside of a view for images to work.");
            assets = null;
            return;
        }
        assets = ((View) callback).getContext().getAssets();
    }

    /**
     * Returns an unstyled base face, trying in order a cached asset face, then the Font's own
     * Typeface (not cached), then a newly loaded asset.
     */
    private Typeface loadTypeface(Font font) {
        String name = font.getFamily();
        Typeface tf = typefaceCache.get(name);
        if (tf != null) {
            return tf;
        }
        final String style = font.getStyle();
        final String fontName = font.getName();
        if (font.getTypeface() != null)
        return font.getTypeface();
        // Falls back to the font file in the assets' fonts folder
        String value = "fonts/" + name + extension;
        Typeface typeface = Typeface.createFromAsset(assets, value);
        typefaceCache.put(name,typeface);
        return typeface;
    }

    /**
     * Matches substrings case-sensitively, e.g. "Bold Italic" gives BOLD_ITALIC, "Regular" gives
     * NORMAL and "bold" also gives NORMAL.
     */
    private Typeface applyStyle(Typeface tf, String style) {

        final boolean isItalic = style.contains("Italic");
        final boolean isBold = style.contains("Bold");
        int styleValue;
        if (isItalic && isBold) {
            styleValue = Typeface.BOLD_ITALIC;
        } else if (isItalic) {
            styleValue = Typeface.ITALIC;
        } else if (isBold) {
            styleValue = Typeface.BOLD;
        } else {
            styleValue = Typeface.NORMAL;
        }
        // Returns the face unchanged when it already has the wanted style, so no derived copy is
        // made.
        if (tf.getStyle() == styleValue) {
            return tf;
        }
        return Typeface.create(tf, styleValue);

    }

    public Typeface getTypeface(Font fontSpec) {
        cacheKey.set(fontSpec.getFamily(), fontSpec.getStyle());
        Typeface tf = typefaceByStyle.get(cacheKey);
        if (tf != null) {
            return tf;
        }
        tf = loadTypeface(fontSpec);
        tf = applyStyle(tf, fontSpec.getStyle());
        typefaceByStyle.put(cacheKey, tf);
        return tf;
    }

    /**
     * Affects only families not yet in typefaceCache, because cached faces are returned before the
     * asset path is built.
     */
    public void setExtension(String extension) {
        this.extension = extension;
    }

    // The delegate is not used.
    public void setDelegate(FontAssetDelegate delegate) {}

}
