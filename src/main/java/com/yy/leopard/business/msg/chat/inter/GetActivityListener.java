package com.yy.leopard.business.msg.chat.inter;

import android.support.v4.app.FragmentActivity;

/**
 * Gives a holder the activity it is shown in.
 */
public interface GetActivityListener {
    FragmentActivity getActivity();
}
