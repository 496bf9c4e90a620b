/*
 * Categories an ApiError can carry. ApiError maps a server's type string onto these constant
 * names.
 */
package com.evvato.amxremit.apiclient;

public enum ErrorType {
    INVALID_PARAMETER,
    INVALID_GRANT,
    TIMEOUT_ERROR,
    NO_CONNECTION_ERROR,
    AUTH_FAILURE_ERROR,
    NETWORK_ERROR,
    PARSE_ERROR,
    SERVER_ERROR,
    NOT_FOUND,
    /**
     * ApiError falls back to this value when a type string matches no constant.
     */
    UNKNOWN,
    VALIDATION,
    REDIRECT,
    TOKEN_EXPIRED,
    PROXY_ENABLE,
    ADDTIONAL_FLEX_FIELD_REQUIRED,
    EXCHANGE_RATE_CHANGED,
    NO_RECORD_FOUND,
    INVALID_APPLICATION_COUNTRY_ID,
    INVALID_CURRENCY_ID,
    INVALID_COMPANY_ID,
    JAX_FIELD_VALIDATION_FAILURE,
    FC_SALE_TRANSACTION_MAX_ALLOWED_LIMIT_EXCEED


    ;



    public String toEnum(String name){
        return toString();
    }

}
