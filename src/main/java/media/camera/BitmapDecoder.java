/*
 * Decodes JPEG bytes into a Bitmap turned upright according to the image's EXIF orientation, and
 * can downsample it to fit a size limit. decodeSampledBitmap reads the orientation tag and turns
 * it into a rotation angle and a mirror flag. It then decodes the bytes, with a bounds-only pass
 * and a power-of-two sample size when a limit is set. Last, it applies the rotation and mirror
 * with a Matrix.
 */
package media.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class BitmapDecoder {
    /**
     * Returns the smallest power of two that makes both scaled dimensions strictly smaller than
     * the limits, or 1 when the image already fits. For example, 4000x3000 with limits of
     * 1000x1000: a factor of 2 gives 2000x1500, and 4 gives 1000x750, which still fails because
     * 1000 is not below 1000, so 8 is returned.
     */
    private static int calculateInSampleSize(int width, int height, int maxWidth, int maxHeight) {
        int i = 1;
        if (height > maxHeight || width > maxWidth) {
            while (true) {
                if (height / i < maxHeight && width / i < maxWidth) {
                    break;
                }
                i *= 2;
            }
        }
        return i;
    }

    static Bitmap decodeSampledBitmap(byte[] data, int maxWidth, int maxHeight) {
        // A non-positive limit means no limit in that dimension.
        if (maxWidth <= 0) {
            maxWidth = Integer.MAX_VALUE;
        }
        if (maxHeight <= 0) {
            maxHeight = Integer.MAX_VALUE;
        }
        int rotation;
        boolean flip;
        InputStream inputStream = null;
        try {
            inputStream = new ByteArrayInputStream(data);
            // If the bytes cannot be read for EXIF data, the catch below falls back to no rotation
            // and no mirror.
            int orientation = new ExifInterface(inputStream).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_180:
                // Flip-vertical becomes a 180-degree turn plus the mirror set below; transpose and
                // transverse likewise pair 90 or 270 degrees with that mirror.
                case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                    rotation = 180;
                    break;
                case ExifInterface.ORIENTATION_TRANSPOSE:
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotation = 90;
                    break;
                case ExifInterface.ORIENTATION_TRANSVERSE:
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotation = 270;
                    break;
                default:
                    rotation = 0;
                    break;
            }
            flip = orientation == ExifInterface.ORIENTATION_FLIP_HORIZONTAL || orientation == ExifInterface.ORIENTATION_FLIP_VERTICAL || orientation == ExifInterface.ORIENTATION_TRANSPOSE || orientation == ExifInterface.ORIENTATION_TRANSVERSE;
        } catch (IOException e) {
            e.printStackTrace();
            rotation = 0;
            flip = false;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception ignored) {
                }
            }
        }
        Bitmap bitmap;
        if (maxWidth >= Integer.MAX_VALUE && maxHeight >= Integer.MAX_VALUE) {
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        } else {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, options);
            int outHeight = options.outHeight;
            int outWidth = options.outWidth;
            // after the swap outHeight holds the width the image has once it is rotated
            if (rotation % 180 == 0) {
                int tmp = outWidth;
                outWidth = outHeight;
                outHeight = tmp;
            }
            // Together with the swap above, this passes the image's dimensions after rotation as
            // width and height: the original ones for 0 or 180 degrees, and exchanged ones for 90
            // or 270.
            options.inSampleSize = calculateInSampleSize(outHeight, outWidth, maxWidth, maxHeight);
            options.inJustDecodeBounds = false;
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        }
        if (rotation != 0 || flip) {
            Matrix matrix = new Matrix();
            matrix.setRotate(rotation);
            if (flip) {
                matrix.postScale(-1, 1);
            }
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            // createBitmap may return the same object, so the source is recycled only when a new
            // bitmap was made.
            if (rotated != bitmap) {
                bitmap.recycle();
            }
            bitmap = rotated;
        }
        return bitmap;
    }
}
