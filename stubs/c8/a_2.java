// Stand-in for the chat SDK's request-factory base (not served by any registry).
package c8;

public abstract class a_2 {
    /** Requests need the chat settings; this fails when none have been given yet. */
    protected static void a() {
        if (!com.lorvevio.chat.a_2.isConfigured()) {
            throw new IllegalStateException("Chat settings are not set");
        }
    }
}
