package app.core;

import java.util.ArrayList;

import collections.CollectionThrows;

/**
 * Holds entries that processItems reads from the end.
 */
final class MediaSessionDispatcher {

    private final ArrayList items = new ArrayList();

    public MediaSessionDispatcher() {
    }

    public final void processItems() {
        // Any negative value means there is nothing to process.
        int lastIndex = CollectionThrows.lastIndex(items);
        if (-1 < lastIndex) {
            // A non-empty list always ends in a NullPointerException here.
            android.support.v4.media.session.b_2.a(items.get(lastIndex));
            throw null;
        }
    }

}
