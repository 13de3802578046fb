/*
 * Web page activity that opens the wallet page with the user's token appended and exposes
 * JavaScript as "match".
 */
package com.app.ui.activity;

import com.app.util.config.AppSettings;

/**
 * @Description 视频女神提现
 */
public final class VideoGirlExtractActivity extends WebViewActivity {


	@Override
	public String getUrl() {
		return "/wallet/walletlndex.gy?token=" + AppSettings.getInstance().getToken();
	}


	@Override
	public String getJsInterfaceName() {
		return "match";
	}

}
