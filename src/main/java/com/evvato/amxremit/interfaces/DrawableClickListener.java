package com.evvato.amxremit.interfaces;

/**
 * Lets a view report which of its four compound drawables was clicked.
 */
public interface DrawableClickListener {

    //This method will be invoked when a Drawable is clicked.
    void onClick(DrawablePosition target);

    //Enum that allows to check which drawable has been clicked
    enum DrawablePosition {TOP, BOTTOM, LEFT, RIGHT}
}
