package com.app.model.response;

/**
 * One line of the privilege ticker: "A did this, B did that".
 */
public class PrivilegeText {

    private String userNameA;
    private String stringA;
    private String userNameB;
    private String stringB;

    public String getUserNameA() {
        return userNameA;
    }

    public String getStringA() {
        return stringA;
    }

    public String getUserNameB() {
        return userNameB;
    }

    public String getStringB() {
        return stringB;
    }
}
