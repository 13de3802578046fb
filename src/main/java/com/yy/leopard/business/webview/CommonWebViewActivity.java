/*
 * Opens a WebView page from any Activity, with an optional AndroidToJS object the page's script
 * can call. openActivity packs the title, url and bridge into the intent. onCreate reads them back
 * under the same keys, sets the title when it is not empty, turns on JavaScript, registers the
 * bridge and loads the url after passing it through YYApplication's serverUrl.
 */
package com.yy.leopard.business.webview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.app.YYApplication;

/**
 * Shows a web page with its title; the page's script can call the given bridge.
 */
public class CommonWebViewActivity extends AppCompatActivity {

    /**
     * These keys are shared by openActivity and onCreate; if one side is renamed alone, onCreate
     * reads null.
     */
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_URL = "url";
    private static final String EXTRA_JS = "js";

    public static void openActivity(Activity activity, String title, String url, AndroidToJS js) {
        Intent intent = new Intent(activity, CommonWebViewActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_JS, js);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        AndroidToJS js = (AndroidToJS) getIntent().getSerializableExtra(EXTRA_JS);
        if (js != null) {
            // The bridge is added before loadUrl because a WebView exposes an added interface only
            // from the next page load on. A null js leaves the page without a bridge.
            webView.addJavascriptInterface(js, AndroidToJS.NAME);
        }
        setContentView(webView);
        String url = getIntent().getStringExtra(EXTRA_URL);
        // A null url leaves the WebView blank; an empty url is still passed to serverUrl.
        if (url != null) {
            webView.loadUrl(YYApplication.getInstance().serverUrl(url));
        }
    }
}
