/*
 * Interface requiring a single no-argument close() method from its implementers.
 */
package com.evvato.amxremit.interfaces;

public interface ViewModel {

    void close();
}
