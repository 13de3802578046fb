/*
 * Declares a class with no members beyond the implicit default constructor.
 */
package com.app.model;

public class SuperSayHelloInfo {
}
