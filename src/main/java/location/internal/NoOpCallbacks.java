/*
 * Implements pc.e_2 while declaring no members of its own.
 */
package location.internal;

public final class NoOpCallbacks implements pc.e_2 {
}
