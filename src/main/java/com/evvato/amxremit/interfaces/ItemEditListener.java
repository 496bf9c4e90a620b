/*
 * Callback receiving the AddressModel the user chose to edit.
 */
package com.evvato.amxremit.interfaces;

import com.evvato.amxremit.fxOrder.model.AddressModel;

public interface ItemEditListener {
   void onItemEdited(AddressModel addressModel);
}
