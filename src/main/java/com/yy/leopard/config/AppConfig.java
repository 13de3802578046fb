package com.yy.leopard.config;

/**
 * Settings the server hands out at start-up.
 */
public class AppConfig {

    /** Customer service telephone. */
    public static String customerServicePhone = "";

    /** Telephone for payment questions. */
    public static String payCustomerTelephone = "";
}
