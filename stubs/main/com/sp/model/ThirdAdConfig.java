/*
 * Stand-in for the com.sp SDK's third-party advert configuration, which no registry serves. The
 * register response carries it; nothing reads its contents.
 */
package com.sp.model;

import java.io.Serializable;

public class ThirdAdConfig implements Serializable {
}
