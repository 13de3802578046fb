package com.yy.leopard.business.main.bean;

/**
 * Welcome-back notice for a VIP user.
 */
public class WelcomeVip {
}
