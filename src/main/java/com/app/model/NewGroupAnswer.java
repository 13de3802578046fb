package com.app.model;

/**
 * One answer of the new group Q&A.
 */
public class NewGroupAnswer {
}
