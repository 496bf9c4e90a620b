package com.evvato.amxremit.utils.spaceItemBar;

/** Clicks on a {@link SpaceNavigationView}. */
public interface SpaceOnClickListener {

    /** The round button in the middle was clicked. */
    void onCentreButtonClick();

    /** Item {@code itemIndex} (counted from the left, the centre button left out) was selected. */
    void onItemClick(int itemIndex, String itemName);

    /** The item already selected was clicked again. */
    void onItemReselected(int itemIndex, String itemName);
}
