/*
 * Callback that delivers the BranchModel chosen by the user.
 */
package com.evvato.amxremit.interfaces;

import com.evvato.amxremit.model.BranchModel;

public interface BranchSelectionListener {
    void onBranchSelected(BranchModel branchModel);
}
