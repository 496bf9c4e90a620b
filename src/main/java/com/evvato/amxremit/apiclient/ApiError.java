/*
 * Carries one failed API call's error: an ErrorType category, a message, a numeric code and an
 * optional data object, all read back through getters. getType and getErrorType return the same
 * field, as do getMessage and getErrorMessage.
 */
package com.evvato.amxremit.apiclient;

import app.common.EnumUtils;

/**
 * Class representing an error coming from the apis
 */
public class ApiError {
    String message;
    int code;

    public ErrorType getErrorType() {
        return errorType;
    }

    ErrorType errorType;
    Object data;

    public ApiError(String type,String msg,int code) {
        // Any type string that valueOfOrNull cannot resolve comes back as null and is stored as
        // UNKNOWN, so errorType is never null after this constructor.
        ErrorType et=(ErrorType) EnumUtils.valueOfOrNull(ErrorType.class, type);
        if (et!=null){
            this.errorType=et;
        }
        else{
            this.errorType=ErrorType.UNKNOWN;
        }
        this.message=msg;
        this.code=code;
    }

    /**
     * The code is left at Java's default of 0.
     */
    public ApiError(ErrorType errorType,String message) {
        this.errorType=errorType;
        this.message=message;
    }


    public ApiError(ErrorType errorType,String message,int code) {
        this.errorType=errorType;
        this.message=message;
        this.code=code;
    }

    public String getMessage() {
        return message;
    }

    public String getErrorMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }

    public ErrorType getType() {
        return errorType;
    }

    /** The parsed "errors" object of the failed call, when the server sent one. */
    public Object getData() {
        return data;
    }
}
