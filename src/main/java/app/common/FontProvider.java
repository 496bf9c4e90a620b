/*
 * Loads Typeface objects from the app's font assets on first request and keeps each one in a
 * static field. Later calls return that same instance without reading the asset again. Every
 * getter follows the same check, load, return pattern on a field, though two pairs of getters
 * share or swap fields. Several getters load the same asset into separate fields, so they return
 * distinct objects for one font. Nothing synchronizes the fields, so concurrent first calls may
 * each load the asset.
 */
package app.common;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Caches fonts programatically
 */
public abstract class FontProvider {
    /**
     * A null field means that cache slot has not been loaded yet; once set, a slot is never
     * cleared.
     */
    private static Typeface lightTypeface;
    private static Typeface mediumTypeface;
    private static Typeface blackTypeface;
    private static Typeface boldTypeface;
    private static Typeface boldTypefaceB;
    private static Typeface boldTypefaceC;
    private static Typeface boldTypefaceD;
    private static Typeface boldTypefaceE;
    private static Typeface castleBoldTypeface;
    private static Typeface castleTypeface;
    private static Typeface regularTypeface;
    private static Typeface regularTypefaceB;
    private static Typeface regularTypefaceC;
    private static Typeface regularTypefaceD;
    private static Typeface regularTypefaceE;
    private static Typeface regularTypefaceF;

    private static Typeface mediumTypefaceB;

    /**
     * The Context is used only to reach the assets and is not kept, so any context gives the same
     * result.
     */
    public static Typeface getBlack(Context context) {
        if (blackTypeface == null) {
            blackTypeface = Typeface.createFromAsset(context.getResources().getAssets(), "font/Roboto-Black.ttf");
        }
        return blackTypeface;
    }

    public static Typeface getBold(Context context) {
        if (boldTypeface == null) {
            boldTypeface = Typeface.createFromAsset(context.getResources().getAssets(), "font/Roboto-Bold.ttf");
        }
        return boldTypeface;
    }
    /**
     * getCastleBold and getCastle each cache their own field, so each returns its own font file.
     */
    public static Typeface getCastleBold(Context context) {
        if (castleBoldTypeface == null) {
            castleBoldTypeface = Typeface.createFromAsset(context.getResources().getAssets(), "font/Castle_Bold.ttf");
        }
        return castleBoldTypeface;
    }

    public static Typeface getCastle(Context context) {
        if (castleTypeface == null) {
            castleTypeface = Typeface.createFromAsset(context.getResources().getAssets(), "font/CastleT.ttf");
        }
        return castleTypeface;
    }

    /**
     * getRegular caches in regularTypefaceF, while getRegularF caches in regularTypeface. Both
     * load the same Roboto-Regular asset.
     */
    public static Typeface getRegular(Context context) {
        if (regularTypefaceF == null) {
            regularTypefaceF = Typeface.createFromAsset(context.getResources().getAssets(), "font/Roboto-Regular.ttf");
        }
        return regularTypefaceF;
    }

    public static Typeface getLight(Context context) {
        if (lightTypeface == null) {
            lightTypeface = Typeface.createFromAsset(context.getResources().getAssets(), "font/Roboto-Light.ttf");
        }
        return lightTypeface;
    }

    /**
     * Shares the mediumTypeface field with getMediumC, so whichever of the two runs first loads
     * the font, and both then return that same instance.
     */
    public static Typeface getMedium(Context context) {
        if (mediumTypeface == null) {
            mediumTypeface = Typeface.createFromAsset(context.getResources().getAssets(), "font/Roboto-Medium.ttf");
        }
        return mediumTypeface;
    }

    /**
     * getBoldB through getBoldE each hold their own field but load the same Roboto-Bold asset as
     * getBold, so each one reads the asset again on its first call.
     */
    public static Typeface getBoldB(Context context) {
        if (boldTypefaceB == null) {
            boldTypefaceB = Typeface.createFromAsset(context.getResources().getAssets(), "font/Roboto-Bold.ttf");
        }
        return boldTypefaceB;
    }

    public static Typeface getBoldC(Context context) {
        if (boldTypefaceC == null) {
            boldTypefaceC = Typeface.createFromAsset(context.getResources().getAssets(), "font/Roboto-Bold.ttf");
        }
        return boldTypefaceC;
    }

    public static Typeface getBoldD(Context context) {
        if (boldTypefaceD == null) {
            boldTypefaceD = Typeface.createFromAsset(context.getResources().getAssets(), "font/Roboto-Bold.ttf");
        }
        return boldTypefaceD;
    }

    public static Typeface getBoldE(Context context) {
        if (boldTypefaceE == null) {
            boldTypefaceE = Typeface.createFromAsset(context.getResources().getAssets(), "font/Roboto-Bold.ttf");
        }
        return boldTypefaceE;
    }

    /**
     * getRegularB through getRegularE likewise load Roboto-Regular again into separate fields.
     */
    public static Typeface getRegularB(Context context) {
        if (regularTypefaceB == null) {
            regularTypefaceB = Typeface.createFromAsset(context.getResources().getAssets(), "font/Roboto-Regular.ttf");
        }
        return regularTypefaceB;
    }

    public static Typeface getRegularC(Context context) {
        if (regularTypefaceC == null) {
            regularTypefaceC = Typeface.createFromAsset(context.getResources().getAssets(), "font/Roboto-Regular.ttf");
        }
        return regularTypefaceC;
    }

    public static Typeface getRegularD(Context context) {
        if (regularTypefaceD == null) {
            regularTypefaceD = Typeface.createFromAsset(context.getResources().getAssets(), "font/Roboto-Regular.ttf");
        }
        return regularTypefaceD;
    }
    public static Typeface getRegularE(Context context) {
        if (regularTypefaceE == null) {
            regularTypefaceE = Typeface.createFromAsset(context.getResources().getAssets(), "font/Roboto-Regular.ttf");
        }
        return regularTypefaceE;
    }

    /**
     * Has its own field, unlike getMediumC.
     */
    public static Typeface getMediumB(Context context) {
        if (mediumTypefaceB == null) {
            mediumTypefaceB = Typeface.createFromAsset(context.getResources().getAssets(), "font/Roboto-Medium.ttf");
        }
        return mediumTypefaceB;
    }
    public static Typeface getRegularF(Context context) {
        if (regularTypeface == null) {
            regularTypeface = Typeface.createFromAsset(context.getResources().getAssets(), "font/Roboto-Regular.ttf");
        }
        return regularTypeface;
    }
    /**
     * Reads and writes mediumTypeface, the same field that getMedium uses.
     */
    public static Typeface getMediumC(Context context) {
        if (mediumTypeface == null) {
            mediumTypeface = Typeface.createFromAsset(context.getResources().getAssets(), "font/Roboto-Medium.ttf");
        }
        return mediumTypeface;
    }
}
