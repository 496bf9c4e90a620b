package app.core;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

/**
 * Holds entries that processItems reads from the end.
 */
final class MediaSessionDispatcher {

    private final ArrayList items = new ArrayList();

    public MediaSessionDispatcher() {
    }

    public final void processItems() {
        // Any negative value means there is nothing to process.
        int lastIndex = CollectionsKt.getLastIndex(items);
        if (-1 < lastIndex) {
            // A non-empty list always ends in a NullPointerException here.
            // An entry is never of the type this cast expects.
            if (items.get(lastIndex) != null) {
                throw new ClassCastException();
            }
            throw null;
        }
    }

}
