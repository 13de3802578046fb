/*
 * Provides methods that page script in a WebView can call through the JavaScript bridge: one
 * reports a shown phone bill to analytics, and the other supplies the support phone numbers.
 */
package com.yy.leopard.business.space;

import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSON;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.business.user.bean.H5TelephoneBean;
import com.yy.leopard.business.webview.AndroidToJS;
import com.yy.leopard.config.AppConfig;

public class PhoneBillJs extends AndroidToJS {

    @JavascriptInterface
    public void xqShowPhonebill(int id) {
        UmsAgentApiManager.onShowPhoneBill(id);
    }

    @JavascriptInterface
    public String getTelephone() {
        H5TelephoneBean telephoneBean = new H5TelephoneBean();
        telephoneBean.setCustomerTelephone(AppConfig.customerServicePhone);
        telephoneBean.setPayCustomerTelephone(AppConfig.payCustomerTelephone);
        // Returns both app-config numbers as one JSON object string for the page to parse.
        return JSON.toJSONString(telephoneBean);
    }
}
