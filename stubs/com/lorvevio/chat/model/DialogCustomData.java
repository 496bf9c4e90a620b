// Stand-in for the chat SDK's dialog custom data (not served by any registry): a class name and its fields.
package com.lorvevio.chat.model;

import java.util.HashMap;
import java.util.Map;

public class DialogCustomData {
    private String className;
    private final Map<String, Object> fields = new HashMap<>();

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    /** The live field map; callers put and read values directly. */
    public Map<String, Object> getFields() {
        return fields;
    }
}
