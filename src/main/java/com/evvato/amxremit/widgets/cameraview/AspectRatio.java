/*
 * Holds a width:height pair reduced to lowest terms, so equal ratios compare, hash and print
 * alike. of is the only way to build one, and it always reduces the pair.
 */
package com.evvato.amxremit.widgets.cameraview;

/**
 * A width:height ratio, kept in lowest terms (1920x1080 and 16x9 are the same ratio).
 */
public final class AspectRatio {

    private final int x;
    private final int y;

    private AspectRatio(int x, int y) {
        this.x = x;
        this.y = y;
    }

    /** The ratio of {@code x} to {@code y}, reduced by their greatest common divisor. */
    public static AspectRatio of(int x, int y) {
        // For example, 1920 and 1080 have a divisor of 120, giving 16:9. The divisor comes from
        // absolute values, so each sign stays on its own number.
        int divisor = gcd(Math.abs(x), Math.abs(y));
        // When both numbers are zero the gcd is 0; a divisor of 1 avoids dividing by zero and
        // yields 0:0.
        if (divisor == 0) {
            divisor = 1;
        }
        return new AspectRatio(x / divisor, y / divisor);
    }

    private static int gcd(int a, int b) {
        // Euclid's loop: (1920, 1080) → (1080, 840) → (840, 240) → (240, 120) → (120, 0), giving
        // 120.
        while (b != 0) {
            int t = a % b;
            a = b;
            b = t;
        }
        return a;
    }

    /** Width divided by height. */
    public float getRatio() {
        // A zero y gives Infinity or NaN in float arithmetic; no exception is thrown.
        return (float) x / y;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AspectRatio)) {
            return false;
        }
        AspectRatio other = (AspectRatio) o;
        return x == other.x && y == other.y;
    }

    @Override
    public int hashCode() {
        return 31 * x + y;
    }

    @Override
    public String toString() {
        return x + ":" + y;
    }
}
