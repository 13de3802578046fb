/*
 * Bundles a source code and a list of user ids into one request, stored as given.
 */
package com.app.model.request;

import java.util.ArrayList;

/**
 * Greets several users at once.
 */
public class BatchSayHelloRequest {

    private int src;
    private ArrayList<String> listUid;

    public BatchSayHelloRequest(int src, ArrayList<String> listUid) {
        this.src = src;
        this.listUid = listUid;
    }
}
