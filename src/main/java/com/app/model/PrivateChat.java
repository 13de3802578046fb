package com.app.model;

/**
 * A private message returned after sending to a group (a red packet or gift reply).
 */
public class PrivateChat {
}
