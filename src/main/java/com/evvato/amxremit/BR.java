/*
 * Holds the one binding id, zero, that tells listeners every bound property changed.
 */
package com.evvato.amxremit;

/**
 * Binding variable ids of the app. {@code _all} (0) is the id an observable reports when its
 * whole value changes; the bindings select their own variables by number in setVariable.
 */
public class BR {
  public static final int _all = 0;
}
