package com.yy.leopard.comutils;

import android.os.Handler;
import android.os.Looper;

import com.example.audiorecorder.model.AudioBean;
import com.yy.leopard.http.callback.base.GeneralRequestSubCallBack;
import com.yy.leopard.http.model.BaseResponse;
import com.yy.leopard.response.UploadVoiceResponse;

/**
 * Speech to text for a recorded answer. The recognition service is closed, so this stand-in
 * recognises nothing: every clip is reported as not recognised.
 */
public class SpeechRecognitionUtil {

    /** Status reported for a clip that was not recognised. */
    public static final int NOT_RECOGNISED = -1;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Reports the clip as not recognised through the callback's onFailure, on the main thread. */
    public static void recognize(AudioBean audioBean, String type,
            final GeneralRequestSubCallBack<SpeechRecognitionnResponse> callBack) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callBack.onFailure(NOT_RECOGNISED, "");
            }
        });
    }

    /** The uploaded clip and the text recognised in it. */
    public static class SpeechRecognitionnResponse extends BaseResponse {

        private UploadVoiceResponse uploadVoiceResponse;
        private String recognitionResult;

        public UploadVoiceResponse getUploadVoiceResponse() {
            return uploadVoiceResponse;
        }

        public String getRecognitionResult() {
            return recognitionResult;
        }
    }
}
