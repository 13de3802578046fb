package com.yy.leopard.app;

/**
 * Values shared by the screens while the app runs.
 */
public class Constant {

    /** Last known location, "latitude,longitude"; empty until one is found. */
    public static String location = "";

    /** Image of the gift last sent in a fast Q&A. */
    public static String sendGiftImg;

    /** Picture the VIP page shows as its pay guide; empty for none. */
    public static String payGuideImg;

    /** Pay guide picture of the 1v1 match. */
    public static String matchPayGuideImg = "";

    /** Free 1v1 matches left. */
    public static int freeMatchCount;
}
