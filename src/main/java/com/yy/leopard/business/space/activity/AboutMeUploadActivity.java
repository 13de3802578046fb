/*
 * Takes the text from one input and uploads it, with the about-me type from the launching intent,
 * in a single request. On a status 0 answer it posts UploadAboutMeEvent on the default EventBus
 * and returns RESULT_OK, so both an event subscriber and the opener's onActivityResult learn of
 * the change. Any other status, or a failed request, shows a toast and keeps the screen open for
 * another try.
 */
package com.yy.leopard.business.space.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.EditText;

import com.yy.leopard.R;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.business.space.event.UploadAboutMeEvent;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;
import com.yy.leopard.http.model.BaseResponse;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * Fills the signed-in user's about-me item of the extra "type" with a text; once the server takes
 * it, it posts {@link UploadAboutMeEvent} and closes with RESULT_OK.
 */
public class AboutMeUploadActivity extends AppCompatActivity {

    public static void openActivityForResult(Activity activity, int type, int requestCode) {
        activity.startActivityForResult(new Intent(activity, AboutMeUploadActivity.class).putExtra("type", type),
                requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_me_upload);
        final EditText input = findViewById(R.id.et_about_me);
        findViewById(R.id.tv_about_me_save).setOnClickListener(v -> {
            // The text is trimmed first, so input that is only spaces is silently ignored and no
            // request is sent.
            String content = input.getText().toString().trim();
            if (!TextUtils.isEmpty(content)) {
                upload(content);
            }
        });
    }

    private void upload(String content) {
        Map<String, Object> params = new HashMap<>();
        // A missing extra sends type 0.
        params.put("type", getIntent().getIntExtra("type", 0));
        params.put("content", content);
        HttpApiManger.getInstance().request("/space/uploadAboutMe", params, new GeneralRequestCallBack<BaseResponse>() {
            @Override
            protected void onSuccess(BaseResponse response) {
                // A delivered answer can still be refused; its toast message is shown and the
                // screen stays open.
                if (response.getStatus() != 0) {
                    ToolsUtil.showToast(response.getToastMsg());
                    return;
                }
                EventBus.getDefault().post(new UploadAboutMeEvent());
                // The result is set before finish so that the caller receives RESULT_OK.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            protected void onFailure(int status, String message) {
                ToolsUtil.showToast(message);
            }
        });
    }
}
