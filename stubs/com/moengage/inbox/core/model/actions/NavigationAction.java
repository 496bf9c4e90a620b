// Stand-in for MoEngage's inbox navigation action (not served by any registry): where a message leads,
// with the key-value pairs sent with it.
package com.moengage.inbox.core.model.actions;

import java.util.Collections;
import java.util.Map;

public class NavigationAction extends Action {
    private final String navigationUrl;
    private final Map<String, Object> keyValuePairs;

    public NavigationAction(String navigationUrl, Map<String, Object> keyValuePairs) {
        this.navigationUrl = navigationUrl;
        this.keyValuePairs = Collections.unmodifiableMap(keyValuePairs);
    }

    public String getNavigationUrl() {
        return navigationUrl;
    }

    public Map<String, Object> getKeyValuePairs() {
        return keyValuePairs;
    }
}
