/*
 * Gets the branch list as a JSON array from BRANCH_API_URL, optionally filtered by a locator query
 * parameter, and hands the array to an ObjectCallback.
 */
package com.evvato.amxremit.apiclient;

import org.json.JSONArray;

public class BranchLocatorRequest extends ApiRequestBase {
    private StringBuilder branchUrl;
    public BranchLocatorRequest(String locator) {
        branchUrl = new StringBuilder(BRANCH_API_URL);
        // A null locator adds no parameter, and createUrl also skips empty values, so "" gives the
        // bare URL too.
        if (locator != null) {
            createUrl("locator", locator);
        }
    }
    public void fetchBranches(final ApiClient.ObjectCallback callback) {
        addParams(branchUrl);
        ApiClient.getInstance().getArrayResponse(branchUrl.toString(), new ApiClient.ArrayCallback() {
            @Override
            public void onArray(JSONArray o) {
                callback.onResult(o);
            }
        });
    }
}
