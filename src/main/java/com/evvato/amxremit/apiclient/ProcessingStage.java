/*
 * Three processing stage values: SUPER, STAGED and PRIORITY.
 */
package com.evvato.amxremit.apiclient;

public enum ProcessingStage {
    SUPER,
    STAGED,
    PRIORITY
}
