package com.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import com.app.R;
import com.app.YYApplication;
import com.app.ui.YYBaseActivity;

/**
 * Shows a web page: the URL of the extra (or of a subclass), a path being taken under the server
 * root; the title above it; with button texts, the page is shown as a dialog with those buttons,
 * each of which closes it.
 */
public class WebViewActivity extends YYBaseActivity {

    public static final String EXTRA_URL = "url";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_TEXTS = "texts";
    public static final String EXTRA_LAYOUT = "layoutIds";

    protected WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getIntent().getIntExtra(EXTRA_LAYOUT, R.layout.web_view_activity));
        webView = (WebView) findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        if (getJsInterfaceName() != null) {
            webView.addJavascriptInterface(this, getJsInterfaceName());
        }
        TextView title = (TextView) findViewById(R.id.web_title);
        if (title != null) {
            title.setText(getIntent().getStringExtra(EXTRA_TITLE));
        }
        String[] texts = getIntent().getStringArrayExtra(EXTRA_TEXTS);
        int[] buttons = {R.id.web_button1, R.id.web_button2};
        for (int i = 0; i < buttons.length; i++) {
            Button button = (Button) findViewById(buttons[i]);
            if (button == null) {
                continue;
            }
            if (texts != null && i < texts.length && texts[i] != null) {
                button.setVisibility(View.VISIBLE);
                button.setText(texts[i]);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
            } else {
                button.setVisibility(View.GONE);
            }
        }
        String url = getUrl();
        if (url != null) {
            webView.loadUrl(YYApplication.getInstance().serverUrl(url));
        }
    }

    /** The page to show; the URL extra unless a subclass names its own. */
    public String getUrl() {
        return getIntent().getStringExtra(EXTRA_URL);
    }

    /** The name under which the page's script reaches this screen; none unless a subclass names one. */
    public String getJsInterfaceName() {
        return null;
    }
}
