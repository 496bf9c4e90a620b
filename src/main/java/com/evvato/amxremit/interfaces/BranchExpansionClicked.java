/*
 * Callback receiving the list position of the branch row being expanded.
 */
package com.evvato.amxremit.interfaces;

public interface BranchExpansionClicked {

    void onBranchExpanded(int pos);
}
