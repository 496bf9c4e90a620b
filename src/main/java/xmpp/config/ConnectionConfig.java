/*
 * Extends Smack's ConnectionConfiguration with a secure-connection flag and a timeout, both copied
 * from the builder when build runs. builder is the only entry point, because the constructors are
 * private. isCompressionEnabled reports the secure-connection flag.
 */
package xmpp.config;

import org.jivesoftware.smack.ConnectionConfiguration;

public final class ConnectionConfig extends
        ConnectionConfiguration {

    /**
     * Public and not final, so changing it affects only builders created after the change; the
     * default is 30,000 ms.
     */
    public static int DEFAULT_TIMEOUT = 30 * 1000;

    private final boolean secureConnection;
    private final int timeout;


    private ConnectionConfig(ConnectionConfigBuilder builder) {
        super(builder);
        secureConnection = builder.secureConnection;
        timeout = builder.timeout;
    }


    public static ConnectionConfigBuilder builder() {
        return new ConnectionConfigBuilder();
    }




    /**
     * Returns the builder's secureConnection flag, so compression is reported as enabled only when
     * that flag was true.
     */
    @Override
    public boolean isCompressionEnabled() {
        return secureConnection;
    }

    public int getTimeout() {
        return timeout;
    }



    public static final class ConnectionConfigBuilder
            extends ConnectionConfiguration.Builder {
        private boolean secureConnection = false;
        private int timeout = DEFAULT_TIMEOUT;

        private ConnectionConfigBuilder() {
        }

        public ConnectionConfig build() {
            return new ConnectionConfig(this);
        }

        /**
         * Lets the inherited fluent setters return this builder type, so build() can still be
         * chained after them.
         */
        @Override
        protected ConnectionConfigBuilder getThis() {
            return this;
        }
    }
}
