/*
 * Holds a username and password as plain strings with getters and setters; nothing here validates
 * or clears them.
 */
package com.briveno.android.model;

public class Login {
    private String username;
    private String password;

    public String getUsername() {
        return this.username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return this.password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
