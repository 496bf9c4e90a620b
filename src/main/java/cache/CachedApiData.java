/*
 * Holds one api_data_room row as plain fields with getters and setters, which CacheDaoImpl binds
 * into SQL statements and fills from query cursors.
 */
package cache;

/**
 * Row of the api_data_room table.
 */
public final class CachedApiData {
    /**
     * request, response and url each map to the column of the same name and may be null.
     */
    private String request;
    private String response;
    private String url;
    /**
     * The key column.
     */
    private int uniqId;

    public final String getRequest() {
        return this.request;
    }

    public final String getResponse() {
        return this.response;
    }

    public final int getUniqId() {
        return this.uniqId;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setRequest(String request) {
        this.request = request;
    }

    public final void setResponse(String response) {
        this.response = response;
    }

    public final void setUniqId(int uniqId) {
        this.uniqId = uniqId;
    }

    public final void setUrl(String url) {
        this.url = url;
    }
}
