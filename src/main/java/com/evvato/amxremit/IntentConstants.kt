/*
 * Serves shared intent keys and a request code as read-only properties that ask AppUtils on every
 * read, and keeps the picked country in AppConfig instead of a field here.
 */
package com.evvato.amxremit

import app.common.AppUtils

/**
 * Keys and codes that screens share through intents, and the country picked on the country
 * screens (the same value as [AppConfig.selectedCountry]).
 */
object IntentConstants {

    val countryExtraKey: String
        get() = AppUtils.countryKeyValue

    val currencyExtraKey: String
        get() = AppUtils.currencyKeyValue

    val resultCode: Int
        get() = AppUtils.requestCodeValue

    /**
     * Reads and writes go straight through, so each side sees a change made on the other at once.
     */
    var selectedCountryId: String?
        get() = AppConfig.selectedCountry
        set(value) {
            AppConfig.selectedCountry = value
        }
}
