package com.evvato.amxremit.apiclient;

import org.json.JSONArray;

/**
 * Holds the fields of a JSON response returned by the apis
 */
public class ResponseData {
    /**
     * This class is a plain holder. Every field stays null until its setter is called.
     */
    private JSONArray items;
    private JSONArray entries;
    private String url;
    private String message;
    private String detail;
    private String name;
    private String id;
    /**
     * code has a setter but no getter, so callers cannot read it back from this class.
     */
    private String code;


    public JSONArray getItems() {
        return items;
    }

    public String getUrl() {
        return url;
    }

    public JSONArray getEntries() {
        return entries;
    }

    public String getMessage() {
        return message;
    }

    public String getDetail() {
        return detail;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setItems(JSONArray items) {
        this.items = items;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setEntries(JSONArray entries) {
        this.entries = entries;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /** The envelope's "warnings" (objects with a descriptionKey), kept as the entries. */
    public void setWarnings(JSONArray warnings) {
        this.entries = warnings;
    }

    /** The envelope's "meta", kept as the items. */
    public void setMeta(JSONArray meta) {
        this.items = meta;
    }

    /** The warnings, under the name some screens read them by. */
    public JSONArray getResults() {
        return entries;
    }

    public String getmMessage() {
        return message;
    }

    /** The envelope's "messageKey". */
    public String getmMessageKey() {
        return detail;
    }

    public String getMessageKey() {
        return detail;
    }

    /** The messageKey names the error of a failed call (e.g. PLACE_ORDER_ID_NOT_FOUND). */
    public String getErrorCode() {
        return detail;
    }

    /** The envelope's "statusKey" (SUCCESS, OTP_REQUIRED ...). */
    public String getStatus() {
        return name;
    }

    /** The envelope's "status", the HTTP-like code ("200"). */
    public String getStatusCode() {
        return id;
    }
}
