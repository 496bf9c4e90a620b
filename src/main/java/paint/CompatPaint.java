package paint;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

import com.airbnb.lottie.utils.MiscUtils;

/**
 * Paint that clamps alpha values and ignores text locales.
 */
public class CompatPaint extends Paint {
    public CompatPaint() {
    }

    public CompatPaint(int flags) {
        super(flags);
    }

    public CompatPaint(PorterDuff.Mode mode) {
        setXfermode(new PorterDuffXfermode(mode));
    }

    public CompatPaint(int flags, PorterDuff.Mode mode) {
        super(flags);
        setXfermode(new PorterDuffXfermode(mode));
    }

    // Below API 30 the clamped alpha is written into the top byte of the color.
    @Override public void setAlpha(int alpha) {
        // Below API 30 the alpha goes into the colour so the existing RGB is kept.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            // Clamping first keeps the shift in range; 300 clamps to 255, which gives 0xFF000000.
            int a = MiscUtils.clamp(alpha, 0, 255) << 24;
            // Masking drops the old alpha so the new one replaces it.
            int rgb = getColor() & 0x00FFFFFF;
            setColor(a | rgb); // argb
        } else {
            super.setAlpha(MiscUtils.clamp(alpha, 0, 255));
        }
    }

    // Text locales are ignored.
    @Override public void setTextLocales(LocaleList locales) {
    }
}
