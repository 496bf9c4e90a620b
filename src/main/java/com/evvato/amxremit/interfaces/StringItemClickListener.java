/*
 * Callback receiving the clicked item of a string list.
 */
package com.evvato.amxremit.interfaces;

public interface StringItemClickListener {
    void onItemClicked(String item);
}
