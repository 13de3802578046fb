/*
 * Stand-in for XBanner (com.stx.xhb.androidx, not served by any registry): the layouts only place
 * it, so it is a plain container for the banner's pages.
 */
package com.stx.xhb.androidx;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class XBanner extends FrameLayout {

    public XBanner(Context context) {
        super(context);
    }

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
