/*
 * Reports whether an image finished loading or failed to load.
 */
package com.evvato.amxremit.interfaces;

public interface ImageLoadListener {
    void onImageLoadSuccess();
    void onImageLoadFailure();
}
