package app.xmpp;

import org.jxmpp.stringprep.XmppStringprepException;

import stringprep.StringPrep;

public class Localpart extends StringprepCharSequence {

    private Localpart(String localpart) {
        super(localpart);
    }

    /**
     * No null check here; a null reaches prepareLocalpart as given
     */
    public static Localpart parse(String localpart) throws XmppStringprepException {
        localpart = StringPrep.prepareLocalpart(localpart);
        validate(localpart);
        return new Localpart(localpart);
    }

}
