/*
 * Local parts are created only through parse, which applies jxmpp localprep, then the shared
 * length check rejecting empty or over-1023-char results.
 */
package app.xmpp;

import org.jxmpp.stringprep.XmppStringprepException;

import org.jxmpp.stringprep.XmppStringPrepUtil;

public class Localpart extends StringprepCharSequence {

    private Localpart(String localpart) {
        super(localpart);
    }

    /**
     * No null check here; a null reaches localprep as given
     */
    public static Localpart parse(String localpart) throws XmppStringprepException {
        localpart = XmppStringPrepUtil.localprep(localpart);
        validate(localpart);
        return new Localpart(localpart);
    }

}
