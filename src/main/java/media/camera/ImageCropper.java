/*
 * Crops camera images to the largest centred region with a target aspect ratio and encodes the
 * result as JPEG. It works either straight from a YUV frame or by decoding, cropping and
 * re-encoding JPEG bytes.
 */
package media.camera;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.YuvImage;

import com.evvato.amxremit.widgets.cameraview.AspectRatio;

import java.io.ByteArrayOutputStream;

public abstract class ImageCropper {
    /**
     * When the source ratio is larger than the target's, the full height is kept and equal margins
     * are cut on the left and right; otherwise the full width is kept and equal margins are cut at
     * the top and bottom. For example, a 2400x1200 source whose ratio exceeds a target ratio of
     * 1.5 gives newWidth 1800, left 300 and Rect(300, 0, 2100, 1200).
     */
    private static Rect centerCropRect(int width, int height, AspectRatio targetRatio) {
        int newHeight;
        int newWidth;
        AspectRatio sourceRatio = AspectRatio.of(width, height);
        int left = 0;
        int top = 0;
        if (sourceRatio.getRatio() > targetRatio.getRatio()) {
            newWidth = (int) (height * targetRatio.getRatio());
            newHeight = height;
            left = (width - newWidth) / 2;
        } else {
            newWidth = width;
            newHeight = (int) (width / targetRatio.getRatio());
            top = (height - newHeight) / 2;
        }
        return new Rect(left, top, newWidth + left, newHeight + top);
    }

    public static byte[] cropYuvToJpeg(YuvImage image, AspectRatio targetRatio, int jpegQuality) {
        Rect rect = centerCropRect(image.getWidth(), image.getHeight(), targetRatio);
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        image.compressToJpeg(rect, jpegQuality, outputStream);
        return outputStream.toByteArray();
    }

    public static byte[] cropJpeg(byte[] image, AspectRatio targetRatio, int jpegQuality) {
        Bitmap bitmap = BitmapDecoder.decodeSampledBitmap(image, Integer.MAX_VALUE, Integer.MAX_VALUE);
        Rect cropRect = centerCropRect(bitmap.getWidth(), bitmap.getHeight(), targetRatio);
        Bitmap cropped = Bitmap.createBitmap(bitmap, cropRect.left, cropRect.top, cropRect.width(), cropRect.height());
        bitmap.recycle();
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        cropped.compress(Bitmap.CompressFormat.JPEG, jpegQuality, outputStream);
        cropped.recycle();
        return outputStream.toByteArray();
    }
}
