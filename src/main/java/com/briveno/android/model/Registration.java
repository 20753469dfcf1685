/*
 * Write-only sign-up payload whose login, email, password and names are set one by one. No getter
 * exposes any of them, including the password.
 */
package com.briveno.android.model;

public class Registration {
    private String login;
    private String email;
    private String password;
    private String firstName;
    private String lastName;

    public void setLogin(String login) {
        this.login = login;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }
}
