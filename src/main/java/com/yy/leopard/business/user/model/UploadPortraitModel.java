/*
 * Sends the picture file at a path, plus the source number, to /upload/uploadPortrait and posts
 * the result to one live data. Success posts the server's answer as it is, whatever its status.
 * Both failure paths post a response too, so every finished upload reaches the observer, which
 * tells the outcome by its status.
 */
package com.yy.leopard.business.user.model;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.youyuan.engine.core.viewmodel.BaseViewModel;
import com.yy.http.utils.HttpMediaType;
import com.yy.leopard.business.user.response.UploadPortraitResponse;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Uploads a portrait picture; every outcome is posted, a failure as a response with its status
 * (and the server's message, if it sent one).
 */
public class UploadPortraitModel extends BaseViewModel {

    private MutableLiveData<UploadPortraitResponse> uploadPortraitLiveData;

    @Override
    protected void onCreate() {
        uploadPortraitLiveData = new MutableLiveData<>();
    }

    public LiveData<UploadPortraitResponse> getUploadPortraitLiveData() {
        return uploadPortraitLiveData;
    }

    /** Uploads the picture at path; source tells the server which screen sent it. */
    public void upload(int source, String path) {
        Map<String, Object> params = new HashMap<>();
        params.put("source", source);
        HttpApiManger.getInstance().upload("file", "/upload/uploadPortrait", HttpMediaType.IMAGE, params,
                new File(path), null, new GeneralRequestCallBack<UploadPortraitResponse>() {
                    @Override
                    protected void onSuccess(UploadPortraitResponse response) {
                        uploadPortraitLiveData.setValue(response);
                    }

                    @Override
                    protected void onFailure(UploadPortraitResponse response, int status, String message) {
                        // If the failed call still parsed an answer, that answer is posted with
                        // the server's message; otherwise one is made from the status.
                        uploadPortraitLiveData.setValue(response != null ? response : failed(status));
                    }

                    @Override
                    protected void onFailure(int status, String message) {
                        uploadPortraitLiveData.setValue(failed(status));
                    }
                });
    }

    private static UploadPortraitResponse failed(int status) {
        UploadPortraitResponse response = new UploadPortraitResponse();
        // Status 0 is replaced by -1 so a failure never carries the success status: status 0 gives
        // -1, and 500 stays 500.
        response.setStatus(status == 0 ? -1 : status);
        return response;
    }
}
