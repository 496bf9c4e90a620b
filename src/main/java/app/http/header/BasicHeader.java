/*
 * Name and value header pair with final fields, rendered as text by the shared HeaderFormatter;
 * the name goes through a non-null precondition while the value is kept as given and may be null.
 */
package app.http.header;

import app.export.NameValuePair;
import app.validation2.Preconditions;

import java.io.Serializable;

public class BasicHeader implements NameValuePair, Cloneable, Serializable {

    private final String name;
    private final String value;

    public BasicHeader(final String name, final String value) {
        this.name = (String) Preconditions.requireNonNull(name, "Name");
        this.value = value;
    }

    /**
     * Object.clone copies both fields, which is enough here since they are final Strings.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        // Passing null makes format allocate a fresh buffer on each call; name "Accept" with a
        // null value prints "Accept: ".
        return HeaderFormatter.INSTANCE.format(null, this).toString();
    }

}
