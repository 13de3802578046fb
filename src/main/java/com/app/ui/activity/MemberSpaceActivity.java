/*
 * Sends one request for the member's full record on creation and another after each follow change.
 * Every reply arrives in onSuccess, which tells the replies apart by their response type. The
 * loaded user is the only state shared between the handlers: until it arrives, the follow and
 * greet taps do nothing and back hands nothing back. The add-friend view only gets the member's id
 * as its tag here; no tap handler is set on it in this class.
 */
package com.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.R;
import com.app.YYApplication;
import com.app.api.InterfaceUrlConstants;
import com.app.api.RequestApiData;
import com.app.api.RequestManager;
import com.app.model.Image;
import com.app.model.User;
import com.app.model.UserBase;
import com.app.model.request.SayHelloRequest;
import com.app.model.request.UserInfoRequest;
import com.app.model.response.SayHelloResponse;
import com.app.model.response.SendIsSucceedResponse;
import com.app.model.response.UserInfoResponse;
import com.app.ui.YYBaseActivity;
import com.app.util.UiUtils;
import com.yy.util.image.ImageViewHelper;
import com.yy.util.net.NewHttpResponeCallBack;

import java.util.HashMap;
import java.util.Map;

/**
 * A member's profile, opened with the member as "userBase": picture, name and details from the
 * server, add friend, follow and greet. Leaving hands the member back under "userBase" (a User
 * with the follow and greeting state) with RESULT_OK.
 */
public class MemberSpaceActivity extends YYBaseActivity implements NewHttpResponeCallBack {

    private User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.member_space_layout);
        // The extra is required: its id is read below with no null check.
        UserBase userBase = (UserBase) getIntent().getSerializableExtra("userBase");
        findViewById(R.id.member_space_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.member_space_add_friend).setTag(userBase.getId());
        findViewById(R.id.member_space_follow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No request is sent before the member's record has loaded.
                if (user == null) {
                    return;
                }
                Map<String, Object> request = new HashMap<>();
                request.put("uid", user.getId());
                // The type flips the current state: a followed member (isFollow 1) sends 0, anyone
                // else sends 1.
                request.put("type", user.getIsFollow() == 1 ? 0 : 1);
                // The reply is a SendIsSucceedResponse, which onSuccess answers by reloading the
                // member, so the button label comes from the server's new state.
                RequestManager.getInstance().request(InterfaceUrlConstants.URL_FOLLOW, request,
                        SendIsSucceedResponse.class, MemberSpaceActivity.this);
            }
        });
        findViewById(R.id.member_space_hello).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (user == null) {
                    return;
                }
                RequestApiData.getInstance().sayHello(new SayHelloRequest(user.getId(), 4), SayHelloResponse.class,
                        MemberSpaceActivity.this);
            }
        });
        loadUser(userBase.getId());
    }

    /**
     * Used both for the first load and for the reload after a follow change.
     */
    private void loadUser(String id) {
        RequestManager.getInstance().request(new UserInfoRequest(id, 0, 1), UserInfoResponse.class, this);
    }

    /**
     * Needs a loaded user; it is only called right after user is set or updated.
     */
    private void show() {
        ((TextView) findViewById(R.id.member_space_name)).setText(user.getNickName());
        ((TextView) findViewById(R.id.member_space_info)).setText(getString(R.string.member_space_info,
                user.getAge(), user.getHeight(), user.getArea() == null ? "" : user.getArea().getProvinceName()));
        ((TextView) findViewById(R.id.member_space_follow)).setText(user.getIsFollow() == 1
                ? R.string.member_space_unfollow : R.string.member_space_follow);
        // Once greeted, the greet button stays disabled.
        findViewById(R.id.member_space_hello).setEnabled(!user.isSayHello());
        // Add friend is enabled only while getIsAddFriend is 0.
        findViewById(R.id.member_space_add_friend).setEnabled(user.getIsAddFriend() == 0);
        Image image = user.getImage();
        if (image != null) {
            ImageView view = (ImageView) findViewById(R.id.member_space_image);
            YYApplication.getInstance().getImageLoader().get(image.getImageUrl(), ImageViewHelper.create(view), 0, 0, false);
        }
    }

    @Override
    public void onBackPressed() {
        if (user != null) {
            // With no loaded user no result is set, so the caller sees Android's default
            // RESULT_CANCELED.
            setResult(RESULT_OK, new Intent().putExtra("userBase", user));
        }
        super.onBackPressed();
    }

    @Override
    public void onResponeStart(String apiName) {
    }

    @Override
    public void onLoading(String apiName, long count, long current) {
    }

    @Override
    public void onSuccess(String apiName, Object object) {
        // The user is replaced whole by each info reply, dropping any local change such as the
        // greeted flag.
        if (object instanceof UserInfoResponse) {
            user = ((UserInfoResponse) object).getUser();
            show();
        } else if (object instanceof SayHelloResponse) {
            if (((SayHelloResponse) object).getIsSucceed() == 1) {
                // Only a success (isSucceed 1) marks the member greeted locally, with no reload;
                // the server's message is shown either way.
                user.setSayHello(true);
                show();
            }
            UiUtils.showToast(((SayHelloResponse) object).getMsg());
        } else if (object instanceof SendIsSucceedResponse) {
            // The reload happens whatever the follow reply says, so the label always comes from
            // the server.
            loadUser(user.getId());
        }
    }

    @Override
    public void onFailure(String apiName, Throwable t, int errorNo, String strMsg) {
        // A failure of any request here only shows the message; the user and buttons stay as they
        // were.
        UiUtils.showToast(strMsg);
    }
}
