package com.yy.leopard.business.space.event;

/**
 * The about-me items changed.
 */
public class UploadAboutMeEvent {
}
