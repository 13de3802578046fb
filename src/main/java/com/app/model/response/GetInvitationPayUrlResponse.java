package com.app.model.response;

/**
 * Whether the user paid for dating invitations, else the page to pay on.
 */
public class GetInvitationPayUrlResponse {

    private int isPay; // 1: paid
    private String payUrl;

    public int getIsPay() {
        return isPay;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }
}
