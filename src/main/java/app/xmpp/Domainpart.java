package app.xmpp;

import org.jxmpp.stringprep.XmppStringprepException;

import org.jxmpp.stringprep.XmppStringPrepUtil;

public class Domainpart extends StringprepCharSequence {

    private Domainpart(String domain) {
        super(domain);
    }

    /**
     * Null is rejected before any string call; only one trailing dot goes, so "host.." reaches
     * domainprep as "host."
     */
    public static Domainpart parse(String domain) throws XmppStringprepException {
        if (domain == null) {
            throw new XmppStringprepException(domain, "Input 'domain' must not be null");
        }
        // Drop a single trailing dot before preparing the domain
        if (domain.length() > 0 && domain.charAt(domain.length() - 1) == '.') {
            domain = domain.substring(0, domain.length() - 1);
        }
        domain = XmppStringPrepUtil.domainprep(domain);
        validate(domain);
        return new Domainpart(domain);
    }

}
