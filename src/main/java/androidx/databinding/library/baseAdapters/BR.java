/*
 * Holds only _all, id 0, which signals that every bound property changed.
 */
package androidx.databinding.library.baseAdapters;

/**
 * Binding variable ids of the base adapters library, as the app's data-binding build writes them.
 */
public class BR {
  public static final int _all = 0;
}
