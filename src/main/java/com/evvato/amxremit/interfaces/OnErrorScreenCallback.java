/*
 * The pressed action reaches errorScreenCallback as one of four int codes, numbered zero to three.
 */
package com.evvato.amxremit.interfaces;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * This interface provides callback for error screen action buttons
 */

public interface OnErrorScreenCallback {
    int TYPE_RETRY = 0;
    int TYPE_CURRENT_LOCATION = 1;
    int TYPE_CHANGE_LOCALITY = 2;
    int TYPE_DOWNLOAD_ALL = 3;

    /**
     * This IntDef has SOURCE retention, so lint flags values outside these four codes while
     * compiling. Nothing of it remains at runtime.
     */
    @IntDef(value = {
            TYPE_RETRY,
            TYPE_CURRENT_LOCATION,
            TYPE_CHANGE_LOCALITY,
            TYPE_DOWNLOAD_ALL
    })

    @Retention(RetentionPolicy.SOURCE)
    @interface CallbackType {}

    void errorScreenCallback(@CallbackType int callbackType);
}
