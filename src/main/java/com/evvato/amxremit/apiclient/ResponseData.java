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
}
