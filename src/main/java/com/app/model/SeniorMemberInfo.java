/*
 * Declares a class with no fields, methods or constructor of its own.
 */
package com.app.model;

public class SeniorMemberInfo {
}
