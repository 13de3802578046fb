/*
 * Declares a class with no fields, methods or explicit constructor.
 */
package com.app.model;

public class PayDialogInfo {
}
