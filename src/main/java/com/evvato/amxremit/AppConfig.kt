package com.evvato.amxremit

abstract class AppConfig {

    companion object {
        /**
         * Process-wide mutable value, null until some code assigns it.
         */
        var selectedCountry: String? = null

        /** The country stored last, preselected on the next country screen. */
        fun getDefaultCountryId(): String? = selectedCountry

        fun getCountryId(): String? = selectedCountry

        fun storeCountryId(countryId: String?) {
            selectedCountry = countryId
        }

        /** Java callers reach the companion as AppConfig.COMPANION or AppConfig.config. */
        @JvmField
        val COMPANION = this

        @JvmField
        val config = this
    }
}
