/*
 * Builds its screen in code, a phone-type field over a save button. On save it sends the trimmed
 * number and the launch source to /user/markPhone. Only an answer with status 0 saves the number
 * in a new User through UserUtil and closes the screen. Any other answer or a failed request shows
 * a toast and leaves the screen open for another try.
 */
package com.yy.leopard.business.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.yy.leopard.R;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.entities.User;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;
import com.yy.leopard.http.model.BaseResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks for the user's phone number, saves it on the server and in the signed-in user, then closes.
 */
public class PhoneMarkActivity extends AppCompatActivity {

    /**
     * The source extra is read back in save; if it is absent, 0 is sent.
     */
    public static void openActivity(Activity activity, int source) {
        activity.startActivity(new Intent(activity, PhoneMarkActivity.class).putExtra("source", source));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        final EditText phone = new EditText(this);
        phone.setHint(R.string.chat_phone_hint);
        phone.setInputType(InputType.TYPE_CLASS_PHONE);
        Button save = new Button(this);
        save.setText(R.string.chat_phone_save);
        content.addView(phone);
        content.addView(save);
        setContentView(content);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Spaces at the ends are dropped; an empty field is still sent, so the server's
                // answer decides.
                save(phone.getText().toString().trim());
            }
        });
    }

    private void save(final String mobileNo) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobileNo", mobileNo);
        params.put("source", getIntent().getIntExtra("source", 0));
        HttpApiManger.getInstance().request("/user/markPhone", params, new GeneralRequestCallBack<BaseResponse>() {
            @Override
            protected void onSuccess(BaseResponse response) {
                // A non-zero status means the number was refused; returning here keeps the entered
                // number on screen.
                if (response.getStatus() != 0) {
                    ToolsUtil.showToast(response.getToastMsg());
                    return;
                }
                User user = new User();
                user.setMobileNo(mobileNo);
                UserUtil.saveUser(user);
                finish();
            }

            @Override
            protected void onFailure(int status, String message) {
                ToolsUtil.showToast(message);
            }
        });
    }
}
