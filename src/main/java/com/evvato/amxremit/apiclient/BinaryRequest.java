/*
 * Volley request that delivers the raw response body as a byte array. parseNetworkResponse keeps
 * the headers and the bytes, and deliverResponse passes them to the byte[] listener through
 * deliverBinary. The class is abstract, so a subclass is what gets instantiated.
 */
package com.evvato.amxremit.apiclient;

import com.android.volley.Request;
import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.HttpHeaderParser;

public abstract class BinaryRequest  extends Request{
    private final Response.Listener listener;
    public Map responseHeaders;
    private Map params;

    public BinaryRequest(int method, String url, Response.Listener<byte[]> listener, Response.ErrorListener errorListener,
                         HashMap<String,String> params) {
        super(method, url, errorListener);
        // Caching is turned off so each request goes to the network instead of being answered from
        // Volley's cache.
        this.setShouldCache(false);
        this.listener=listener;
        this.params=params;
    }

    @Override
    protected Map getParams() {
        // Volley form-encodes this map into the body for POST and PUT requests.
        return params;
    };

    @Override
    protected Response parseNetworkResponse(NetworkResponse response) {
        // The headers are kept in a public field so callers can read them once the response has
        // arrived.
        responseHeaders=response.headers;
        return  Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
    }


    protected  void deliverBinary(byte[] response) {
        listener.onResponse(response);
    }
    @Override
    protected void deliverResponse(Object response) {
        deliverBinary((byte[]) response);
    }

}
