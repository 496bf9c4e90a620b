/*
 * An immutable pair of a label and a drawable resource id; SpaceNavigationView reads both when it
 * builds an item cell, and it passes the name back to its click listener.
 */
package com.evvato.amxremit.utils.spaceItemBar;

import androidx.annotation.DrawableRes;

/** One item of a {@link SpaceNavigationView}: its label and icon. */
public class SpaceItem {

    private final String itemName;
    @DrawableRes
    private final int itemIcon;

    public SpaceItem(String itemName, @DrawableRes int itemIcon) {
        this.itemName = itemName;
        this.itemIcon = itemIcon;
    }

    public String getItemName() {
        return itemName;
    }

    @DrawableRes
    public int getItemIcon() {
        return itemIcon;
    }
}
