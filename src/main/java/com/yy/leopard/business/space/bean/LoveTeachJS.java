/*
 * Exposes a JavaScript-callable method to web pages. It parses a JSON feed item with fastjson and
 * reports the item's video id, title and source as a click event.
 */
package com.yy.leopard.business.space.bean;

import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSON;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.business.webview.AndroidToJS;

public class LoveTeachJS extends AndroidToJS {
    /**
     * 个人主页，恋爱课堂点击后的埋点
     */
    @JavascriptInterface
    public void xqClickLoveTeachFeed(String jsonFeed) {
        LoveTeachFeed loveTeachFeed = JSON.parseObject(jsonFeed, LoveTeachFeed.class);
        // Numeric fields become strings by concatenating an empty string.
        UmsAgentApiManager.onLoveTeachFeedClick(loveTeachFeed.getVideoId() + "", loveTeachFeed.getVideoTitle(), loveTeachFeed.getSource() + "");
    }
}
