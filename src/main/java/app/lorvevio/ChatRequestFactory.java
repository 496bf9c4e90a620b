/*
 * Each static factory method first calls the inherited a() and then builds a j_2, which it returns
 * as a b_2. The methods differ only in the constructor arguments they pass: none, a recipient, a
 * user name and password, or query args with start and limit.
 */
package app.lorvevio;

import c8.j_2;

import u8.b_2;

public abstract class ChatRequestFactory extends c8.a_2 {


    public static b_2 newRequest() {
        a();
        return new j_2();
    }

    public static b_2 newRequestForUser(com.lorvevio.users.model.a_2 recpipient) {
        a();
        return new j_2(recpipient);
    }

    public static b_2 newLoginRequest(String userName, String password) {
        a();
        return new j_2(a8.a_2.c, userName, password);
    }

    public static b_2 newQueryRequest(String args, String start, String limit) {
        a();
        return new j_2(args, start, limit);
    }
}
