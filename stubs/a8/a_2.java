// Stand-in for the chat SDK's log-in provider constants (not served by any registry).
package a8;

public final class a_2 {
    /** Log-in with the user's own login and password. */
    public static final a_2 c = new a_2("login");

    private final String code;

    private a_2(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
