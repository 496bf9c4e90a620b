/*
 * A Serializable wrapper around a single File; the no-argument constructor leaves bitmapFile null
 * until setBitmapFile fills it, so readers must allow for a null file.
 */
package com.evvato.amxremit.videoKyc.model;

import java.io.File;
import java.io.Serializable;

/**
 * A captured image handed back from a camera screen in an Intent extra: the file the picture was
 * saved to (the bitmap itself is too large for an Intent).
 */
public class BitmapImageModel implements Serializable {

    private File bitmapFile;

    public BitmapImageModel() {
    }

    public File getBitmapFile() {
        return bitmapFile;
    }

    public void setBitmapFile(File bitmapFile) {
        this.bitmapFile = bitmapFile;
    }
}
