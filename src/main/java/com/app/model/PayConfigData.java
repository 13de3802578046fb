/*
 * Container that groups four payment-related configuration objects: new-VIP, pay dialog, senior
 * member and super say-hello info. Each setter stores the passed reference as is, and each getter
 * returns it. Any part left unset is null, so callers must check each before use.
 */
package com.app.model;

public class PayConfigData {
    private NewVipInfo newVip;
    private PayDialogInfo payDialog;
    private SeniorMemberInfo seniorMember;
    private SuperSayHelloInfo superSayHelloInfo;

    public NewVipInfo getNewVip() {
        return newVip;
    }

    public void setNewVip(NewVipInfo newVip) {
        this.newVip = newVip;
    }

    public PayDialogInfo getPayDialog() {
        return payDialog;
    }

    public void setPayDialog(PayDialogInfo payDialog) {
        this.payDialog = payDialog;
    }

    public SeniorMemberInfo getSeniorMember() {
        return seniorMember;
    }

    public void setSeniorMember(SeniorMemberInfo seniorMember) {
        this.seniorMember = seniorMember;
    }

    /**
     * The accessor names include "Info", unlike the other three, because they follow the field
     * name.
     */
    public SuperSayHelloInfo getSuperSayHelloInfo() {
        return superSayHelloInfo;
    }

    public void setSuperSayHelloInfo(SuperSayHelloInfo superSayHelloInfo) {
        this.superSayHelloInfo = superSayHelloInfo;
    }
}
