/*
 * Turns screen events into debug log lines and sends nothing anywhere. Each named helper passes
 * its arguments to event, which numbers them p0, p1, ... in call order. The resulting map goes to
 * onEvent, which writes the event id followed by the map under the tag UmsAgent. No state is kept
 * between calls.
 */
package com.yy.leopard.analytics;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Analytics events of the leopard screens. Stand-in: each event is written to the log with its
 * parameters and nothing is sent.
 */
public class UmsAgentApiManager {

    private static final String TAG = "UmsAgent";

    public static void onEvent(String eventId) {
        // Passing null makes onEvent log the bare id, with no trailing space or braces.
        onEvent(eventId, null);
    }

    public static void onEvent(String eventId, Map<String, ?> params) {
        // A null map adds nothing; otherwise the map's toString follows after one space, so
        // onEvent("x", {p0=3}) logs "x {p0=3}".
        Log.d(TAG, eventId + (params == null ? "" : " " + params));
    }

    /** Logs eventId with the given values as parameters p0, p1, ... */
    private static void event(String eventId, Object... values) {
        // LinkedHashMap keeps insertion order, so the parameters print as p0, p1, ... in argument
        // order rather than hash order.
        Map<String, Object> params = new LinkedHashMap<>();
        for (int i = 0; i < values.length; i++) {
            // Null values are kept: onLoveTeachFeedClick("v1", null, "feed") gives {p0=v1,
            // p1=null, p2=feed}.
            params.put("p" + i, values[i]);
        }
        // With no values the map is empty, not null, so onWelfareCenterClick logs
        // "onWelfareCenterClick {}".
        onEvent(eventId, params);
    }

    public static void onShowPhoneBill(int id) {
        event("onShowPhoneBill", id);
    }

    public static void onInteractPanelShow(int interactType) {
        event("onInteractPanelShow", interactType);
    }

    public static void onInteractPanelPlayClick() {
        event("onInteractPanelPlayClick");
    }

    public static void onInteractPanelLookClick() {
        event("onInteractPanelLookClick");
    }

    public static void onManFocusDialogShow() {
        event("onManFocusDialogShow");
    }

    public static void onManFocusDialogClick(int type) {
        event("onManFocusDialogClick", type);
    }

    public static void onLoveTeachFeedClick(String videoId, String videoTitle, String source) {
        event("onLoveTeachFeedClick", videoId, videoTitle, source);
    }

    public static void onSpaceChatButtonClick(String type) {
        event("onSpaceChatButtonClick", type);
    }

    public static void onInviteAboutMeTypeOne(String uid) {
        event("onInviteAboutMeTypeOne", uid);
    }

    public static void onInviteAboutMeTypeTwo(String uid) {
        event("onInviteAboutMeTypeTwo", uid);
    }

    public static void onWelfareCenterClick() {
        event("onWelfareCenterClick");
    }

    public static void onPayWelfareEntranceClick() {
        event("onPayWelfareEntranceClick");
    }

    public static void onPayWelfareDialogShow() {
        event("onPayWelfareDialogShow");
    }

    public static void onMainTabSelect(int tab, int subTab) {
        event("onMainTabSelect", tab, subTab);
    }

    public static void onLikeYouRedDotShow() {
        event("onLikeYouRedDotShow");
    }

    public static void onMatchGoActivateEvent(String uid) {
        event("onMatchGoActivateEvent", uid);
    }

    public static void onMatchGoClickEvent(String uid, int status) {
        event("onMatchGoClickEvent", uid, status);
    }

    public static void onMatchButtonShow() {
        // The id is logged exactly as given; the method's own name does not appear in the line.
        event("bR");
    }

    public static void onMatchButtonClick() {
        event("bS");
    }

    public static void onFastQaLeave(int type) {
        event("C", type);
    }

    public static void onFastQaRoundTimeout(String uid) {
        event("C", uid);
    }

    public static void onFastQaUrge(String uid) {
        event("D", uid);
    }

    public static void onFastQaQuestion(String questionId) {
        event("E", questionId);
    }

    public static void onFastQaChoose(int type) {
        event("S", type);
    }

    public static void onFastQaMessage(String fromUid, String toUid, int step, int time, String content) {
        event("a", fromUid, toUid, step, time, content);
    }

    public static void onHeartAnswerSend(String toUid, Object dramaInfo, String title, String tips,
                                         String content, String audioPath, String recognised,
                                         Object matchPercent, Object integralCount, Object heartId) {
        // The ten values become p0 through p9; the Object parameters print through their own
        // toString.
        event("a", toUid, dramaInfo, title, tips, content, audioPath, recognised, matchPercent, integralCount, heartId);
    }

    public static void onFastQaExitDialogShow(int type, int step) {
        event("b", type, step);
    }

    public static void onHeartCardClick(String sendId, String typeId, String msgId) {
        event("b", sendId, typeId, msgId);
    }

    public static void onFastQaStep(String uid, int step, int source) {
        event("c", uid, step, source);
    }
}
