package com.yy.leopard.business.cose.response;

/**
 * User entry of an active-story list.
 */
public class CoseBean {
}
