/*
 * Opens a web-view screen on a server pay page, either VIP or diamonds. The page path, source,
 * optional user id and the current pay guide picture are packed into the intent. getUrl later
 * rebuilds the address from those extras and adds the signed-in user's id. The guide picture is
 * read from Constant when the screen is opened, so a later change to it does not reach a screen
 * already started.
 */
package com.yy.leopard.business.pay;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.app.ui.activity.WebViewActivity;
import com.yy.leopard.app.Constant;
import com.yy.leopard.bizutils.UserUtil;

/**
 * The H5 pay page of the server, for VIP or diamonds: it names the source that opened it, the user
 * it is about (if any) and the pay guide picture of {@link Constant#w} (if any).
 */
public class PayInterceptH5Activity extends WebViewActivity {

    /**
     * The source, uid and guide keys also serve as query parameter names in getUrl.
     */
    private static final String EXTRA_PAGE = "page";
    private static final String EXTRA_SOURCE = "source";
    private static final String EXTRA_UID = "uid";
    private static final String EXTRA_GUIDE = "guide";

    public static void openVIP(Activity activity, int source) {
        openVIP(activity, source, null);
    }

    public static void openVIP(Activity activity, int source, String uid) {
        open(activity, "/pay/buyVip", source, uid);
    }

    public static void openDiamond(Activity activity, int source) {
        open(activity, "/pay/buyDiamond", source, null);
    }

    private static void open(Activity activity, String page, int source, String uid) {
        Intent intent = new Intent(activity, PayInterceptH5Activity.class);
        intent.putExtra(EXTRA_PAGE, page);
        intent.putExtra(EXTRA_SOURCE, source);
        intent.putExtra(EXTRA_UID, uid);
        intent.putExtra(EXTRA_GUIDE, Constant.payGuideImg);
        activity.startActivity(intent);
    }

    @Override
    public String getUrl() {
        Intent intent = getIntent();
        // Example: page /pay/buyVip, source 5, no uid and no guide give
        // /pay/buyVip?userId=<signed-in id>&source=5; the path stays relative, as open passed it.
        Uri.Builder url = Uri.parse(intent.getStringExtra(EXTRA_PAGE)).buildUpon()
                .appendQueryParameter("userId", String.valueOf(UserUtil.getUid()))
                .appendQueryParameter(EXTRA_SOURCE, String.valueOf(intent.getIntExtra(EXTRA_SOURCE, 0)));
        // A null or empty uid or guide is left out of the query, so openVIP without a uid and
        // openDiamond add no uid parameter.
        if (!TextUtils.isEmpty(intent.getStringExtra(EXTRA_UID))) {
            url.appendQueryParameter(EXTRA_UID, intent.getStringExtra(EXTRA_UID));
        }
        if (!TextUtils.isEmpty(intent.getStringExtra(EXTRA_GUIDE))) {
            url.appendQueryParameter(EXTRA_GUIDE, intent.getStringExtra(EXTRA_GUIDE));
        }
        return url.build().toString();
    }
}
