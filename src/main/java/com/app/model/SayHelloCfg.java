/*
 * Holds a custom greeting text that can be set but has no getter in this class.
 */
package com.app.model;

import java.io.Serializable;

/**
 * Greeting settings.
 */
public class SayHelloCfg implements Serializable {

    private static final long serialVersionUID = 1L;

    private String content; // the custom greeting

    public void setContent(String content) {
        this.content = content;
    }
}
