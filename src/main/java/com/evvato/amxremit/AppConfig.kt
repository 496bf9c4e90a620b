package com.evvato.amxremit

abstract class AppConfig {

    companion object {
        /**
         * Process-wide mutable value, null until some code assigns it.
         */
        var selectedCountry: String? = null
    }
}
