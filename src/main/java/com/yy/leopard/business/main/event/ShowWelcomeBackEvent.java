/*
 * Wraps one WelcomeVip value so it can be passed around as an event object. The getter and setter
 * read and replace it without checks.
 */
package com.yy.leopard.business.main.event;

import com.yy.leopard.business.main.bean.WelcomeVip;

public class ShowWelcomeBackEvent {
    private WelcomeVip welcomeVip;

    public ShowWelcomeBackEvent(WelcomeVip welcomeVip) {
        this.welcomeVip = welcomeVip;
    }

    public WelcomeVip getWelcomeVip() {
        return welcomeVip;
    }

    public void setWelcomeVip(WelcomeVip welcomeVip) {
        this.welcomeVip = welcomeVip;
    }
}
