// Stand-in for the chat SDK's request base (not served by any registry): the parameters a request sends.
package u8;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class b_2 {
    private final Map<String, String> parameters = new LinkedHashMap<>();

    /** Adds a parameter; a null value is left out. */
    protected void putParameter(String name, String value) {
        if (value != null) {
            parameters.put(name, value);
        }
    }

    public Map<String, String> getParameters() {
        return Collections.unmodifiableMap(parameters);
    }
}
