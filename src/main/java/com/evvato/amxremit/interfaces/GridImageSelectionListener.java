/*
 * Callback receiving the grid position of the selected image.
 */
package com.evvato.amxremit.interfaces;

public interface GridImageSelectionListener {
    void onImageSelected(int pos);
}
