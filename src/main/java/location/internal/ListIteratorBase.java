/*
 * Base for list iterators that never modify their list: add and set are final and always throw
 * UnsupportedOperationException, so subclasses cannot change that.
 */
package location.internal;

import java.util.ListIterator;

public abstract class ListIteratorBase extends IteratorBase implements ListIterator {
    protected ListIteratorBase() {
    }

    @Override // java.util.ListIterator
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.ListIterator
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}
