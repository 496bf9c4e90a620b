package app.xmpp;

import org.jxmpp.stringprep.XmppStringprepException;

import org.jxmpp.stringprep.XmppStringPrepUtil;

public class Resourcepart extends StringprepCharSequence {

    /**
     * Built through the constructor, skipping validate, so this is the only empty Resourcepart;
     * parse rejects empty strings.
     */
    public static final Resourcepart EMPTY = new Resourcepart("");

    private Resourcepart(String resource) {
        super(resource);
    }

    /**
     * Applies resourceprep, then requires 1 to 1023 chars before constructing.
     */
    public static Resourcepart parse(String resource) throws XmppStringprepException {
        resource = XmppStringPrepUtil.resourceprep(resource);
        validate(resource);
        return new Resourcepart(resource);
    }
}
