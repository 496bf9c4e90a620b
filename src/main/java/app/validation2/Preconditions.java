/*
 * Static argument checks that throw IllegalArgumentException with a message naming the attribute.
 * The require methods return their input when it passes, so calls can be used inline.
 */
package app.validation2;

public abstract class Preconditions {

	public static void check(boolean condition, String msg) {
		if (!condition)
			throw new IllegalArgumentException(msg);

	}

	public static CharSequence requireNotBlank(CharSequence text, String attr) {
		// Null is rejected first so TextChecks.isBlank never receives it.
		if (text == null) throw new IllegalArgumentException(attr + " may not be null");
		if (TextChecks.isBlank(text)) throw new IllegalArgumentException(attr + " may not be blank");
		else return text;
	}

	public static int requireNonNegative(int n, String attr) {
		if (n < 0) {
			throw new IllegalArgumentException(attr + " may not be negative");
		} else {
			return n;
		}
	}

	public static Object requireNonNull(Object value, String attr) {
		if (value == null) {
			throw new IllegalArgumentException(attr + " may not be null");
		} else {
			return value;
		}
	}

}
