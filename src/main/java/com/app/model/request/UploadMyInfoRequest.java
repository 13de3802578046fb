package com.app.model.request;

import com.app.model.MatcherInfo;

/**
 * Saves changes of the current user profile.
 */
public class UploadMyInfoRequest {

    private MatcherInfo matcherInfo;

    public void setMatcherInfo(MatcherInfo matcherInfo) {
        this.matcherInfo = matcherInfo;
    }
}
