/*
 * Callback receiving the RelationModel chosen by the user.
 */
package com.evvato.amxremit.interfaces;

import com.evvato.amxremit.model.RelationModel;

public interface RelationSelectionListener {
    void onRelationSelected(RelationModel relationModel);
}
