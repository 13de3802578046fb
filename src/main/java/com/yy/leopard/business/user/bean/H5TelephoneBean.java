/*
 * Holder of two service numbers, a general one and one for payments. Each has a getter and a
 * setter, so the app can fill it before passing it to the page.
 */
package com.yy.leopard.business.user.bean;

/**
 * Service phone numbers handed to a web page.
 */
public class H5TelephoneBean {

    private String customerTelephone;
    private String payCustomerTelephone;

    public String getCustomerTelephone() {
        return customerTelephone;
    }

    public void setCustomerTelephone(String customerTelephone) {
        this.customerTelephone = customerTelephone;
    }

    public String getPayCustomerTelephone() {
        return payCustomerTelephone;
    }

    public void setPayCustomerTelephone(String payCustomerTelephone) {
        this.payCustomerTelephone = payCustomerTelephone;
    }
}
