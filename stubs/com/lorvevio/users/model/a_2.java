// Stand-in for the chat SDK's user model (not served by any registry): a login and its password.
package com.lorvevio.users.model;

public class a_2 {
    private String login;
    private String password;

    public a_2() {
    }

    public a_2(String login) {
        this.login = login;
    }

    /** The user's login. */
    public String k() {
        return login;
    }

    /** Sets the password the user logs in with. */
    public void q(String password) {
        this.password = password;
    }

    public String getPassword() {
        return password;
    }
}
