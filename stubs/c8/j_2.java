// Stand-in for the chat SDK's session request (not served by any registry): for a user, a log-in, or a query.
package c8;

import u8.b_2;

public class j_2 extends b_2 {
    public j_2() {
    }

    public j_2(com.lorvevio.users.model.a_2 user) {
        putParameter("login", user.k());
        putParameter("password", user.getPassword());
    }

    public j_2(a8.a_2 provider, String login, String password) {
        putParameter("provider", provider.getCode());
        putParameter("login", login);
        putParameter("password", password);
    }

    public j_2(String query, String start, String limit) {
        putParameter("query", query);
        putParameter("skip", start);
        putParameter("limit", limit);
    }
}
