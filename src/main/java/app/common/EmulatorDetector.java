/*
 * Decides whether the app runs in an emulator by matching build properties (brand, device, model,
 * product, hardware, manufacturer, fingerprint) against known emulator substrings. It also checks
 * whether the network operator name is "Android" and whether either of two qemu device files
 * exists. The checks are OR-ed and short-circuit, so the telephony and file checks run only when
 * no build property matches.
 */
package app.common;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.io.File;

public abstract class EmulatorDetector {
    public static boolean isEmulator(Context context) {
        return Build.BRAND.startsWith("generic")
                || Build.DEVICE.startsWith("generic")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.PRODUCT.contains("sdk_gphone")
                || Build.HARDWARE.contains("goldfish")
                || Build.HARDWARE.contains("ranchu")
                || Build.HARDWARE.contains("goldfish_x86")
                || Build.HARDWARE.contains("ranchu")
                || Build.MANUFACTURER.contains("Genymotion")
                || Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.PRODUCT.contains("sdk")
                || Build.PRODUCT.contains("google_sdk")
                || Build.PRODUCT.contains("sdk_x86")
                || Build.PRODUCT.contains("vbox86p")
                || Build.PRODUCT.contains("emulator")
                || Build.PRODUCT.contains("simulator")
                // Telephony Manager
                || "Android".equals(((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperatorName())
                // Qemu pipes
                || new File("/dev/socket/qemud").exists()
                || new File("/dev/qemu_pipe").exists();
    }

}
