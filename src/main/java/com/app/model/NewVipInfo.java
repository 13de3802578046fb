/*
 * Declares a class with no fields, methods or declared constructor.
 */
package com.app.model;

public class NewVipInfo {
}
