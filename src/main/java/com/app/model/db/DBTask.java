package com.app.model.db;

/**
 * Task state of the user kept in the local database.
 */
public class DBTask {

    private String sayHelloRecommendData; // users of the greeting popup: {"listMemberBase":[...]}

    public String getSayHelloRecommendData() {
        return sayHelloRecommendData;
    }

    public void setSayHelloRecommendData(String sayHelloRecommendData) {
        this.sayHelloRecommendData = sayHelloRecommendData;
    }
}
