// Stand-in for MoEngage's cards module entry point (not served by any registry). The cards module is not
// part of this build: this class is not a card handler, so app.cardmanager.CardManager, which loads it by
// reflection, takes its "Card module not found" path and leaves cards off.
package com.moengage.cards.core.internal;

public class CardHandlerImpl {
    public CardHandlerImpl() {
    }
}
