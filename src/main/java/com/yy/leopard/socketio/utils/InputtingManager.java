package com.yy.leopard.socketio.utils;

import com.yy.leopard.socketio.bean.InputStatusBean;

/**
 * "Typing" status of the current user towards a chat partner. There is no socket to send it on,
 * so the last status and its time are kept.
 */
public class InputtingManager {

    private static InputStatusBean lastStatus;
    private static long lastTime;

    public static synchronized void updateStatus(InputStatusBean status) {
        lastStatus = status;
        lastTime = System.currentTimeMillis();
    }
}
