/*
 * Rotates an NV21 frame by 0, 90, 180 or 270 degrees into a new array of the same length; a
 * rotation of 0 returns the input array itself.
 */
package media.camera;

public abstract class YuvRotator {
    public static byte[] rotateNv21(byte[] yuv, int width, int height, int rotation) {
        if (rotation == 0) {
            return yuv;
        }
        if (rotation % 90 != 0 || rotation < 0 || rotation > 270) {
            throw new IllegalArgumentException("0 <= rotation < 360, rotation % 90 == 0");
        }
        byte[] output = new byte[yuv.length];
        int frameSize = width * height;
        // A rotation of 90 swaps the axes and flips x, 180 flips both axes, and 270 swaps the axes
        // and flips y. For example, with width 4, height 2 and a rotation of 90, input pixel (0,0)
        // lands in column 1 of a 2-wide output, at index 1.
        boolean swap = rotation % 180 != 0;
        boolean xflip = rotation % 270 != 0;
        boolean yflip = rotation >= 180;
        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width; i++) {
                int yIn = (j * width) + i;
                // i & -2 rounds the column down to an even number, so both pixels of a pair read
                // the same interleaved chroma bytes of their 2x2 block.
                int uIn = ((j >> 1) * width) + frameSize + (i & -2);
                int vIn = uIn + 1;
                int wOut = swap ? height : width;
                int hOut = swap ? width : height;
                int iSwapped = swap ? j : i;
                int jSwapped = swap ? i : j;
                if (xflip) {
                    iSwapped = (wOut - iSwapped) - 1;
                }
                if (yflip) {
                    jSwapped = (hOut - jSwapped) - 1;
                }
                int uOut = frameSize + ((jSwapped >> 1) * wOut) + (iSwapped & -2);
                int vOut = uOut + 1;
                output[(jSwapped * wOut) + iSwapped] = (byte) (yuv[yIn] & 255);
                output[uOut] = (byte) (yuv[uIn] & 255);
                output[vOut] = (byte) (yuv[vIn] & 255);
            }
        }
        return output;
    }
}
