/*
 * Callbacks carrying a pre-flex amount and rate with JSON details, an intermediate response with
 * its request JSON, and a close with two flags.
 */
package com.evvato.amxremit.interfaces;

import org.json.JSONObject;

public interface PreFlexAmountListener {
    void onPreFlexAmountRecieved(String amount, String rate, JSONObject jsonObject,boolean isPreFlex,boolean isDynamic,String derailId);

    void onIntermediateFlexAmountRecieved(JSONObject responseJson,JSONObject requestJson,boolean isAmountEdittextEnabled);

    void onCloseClicked(boolean isAmountEditTex, boolean isDynamic);

}
