package com.yy.leopard.business.webview;

import java.io.Serializable;

/**
 * Base of the objects that a page's script calls (their @JavascriptInterface methods); the page
 * reaches the object under {@link #NAME}. Passed to {@link CommonWebViewActivity} in its intent.
 */
public class AndroidToJS implements Serializable {

    public static final String NAME = "android";
}
