/*
 * Hosts LikeYouBoyFragment in a frame container and handles a portrait pick returned to this
 * activity. onActivityResult takes the first picked image path, stores it in iconUrl and passes it
 * to UploadPortraitModel. The model's LiveData observer then reacts to the server response. On
 * status 0 it saves a User carrying that icon with iconStatus 0, sets RESULT_OK and posts
 * SetUserIconStateEvent; otherwise it shows the server message or a network fallback text. The
 * model is created in initDataObserver, so it must exist before a result arrives.
 */
package com.yy.leopard.business.main;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;

import com.yjmandroid.imagepicker.data.ImageBean;
import com.yy.leopard.R;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.user.model.UploadPortraitModel;
import com.yy.leopard.business.user.response.UploadPortraitResponse;
import com.yy.leopard.databinding.ActivityLikeYouBoyBinding;
import com.yy.leopard.entities.User;
import com.yy.leopard.event.SetUserIconStateEvent;
import com.youyuan.engine.core.viewmodel.ModelProvider;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class LikeYouBoyActivity extends BaseActivity<ActivityLikeYouBoyBinding> {
    /**
     * Request code that onActivityResult accepts for picked images; results with any other code
     * are ignored.
     */
    private final int UPLOAD_PORTRAIT = 100;
    private UploadPortraitModel uploadPortraitModel;
    /**
     * Path of the image being uploaded, kept so the observer can store it once the server reports
     * success.
     */
    private String iconUrl;

    public LikeYouBoyActivity() {
    }

    public static void openActivity(Context context) {
        Intent intent = new Intent(context, LikeYouBoyActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_like_you_boy;
    }

    @Override
    public void initViews() {
        // A new fragment is added to the container unless one was already restored there.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_like_you_boy_layout) != null) {
            return;
        }
        LikeYouBoyFragment likeYouBoyFragment = new LikeYouBoyFragment();
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        beginTransaction.add(R.id.fl_like_you_boy_layout, likeYouBoyFragment);
        beginTransaction.commit();
    }

    @Override
    public void initEvents() {
        mBinding.titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LikeYouBoyActivity.this.finish();
            }
        });
    }

    @Override
    protected void initDataObserver() {
        uploadPortraitModel = ModelProvider.get(this, UploadPortraitModel.class);
        uploadPortraitModel.getUploadPortraitLiveData().observe(this, new Observer<UploadPortraitResponse>() {
            @Override
            public void onChanged(@Nullable UploadPortraitResponse response) {
                if (response.getStatus() == 0) {
                    //上传成功
                    ToolsUtil.showToast("头像上传成功，审核结果稍后通知");
                    // RESULT_OK is set only on success, so a caller that started this page for a
                    // result can tell the upload was accepted.
                    setResult(RESULT_OK);
                    User user = new User();
                    user.setUserIcon(iconUrl);
                    user.setIconStatus(0);
                    UserUtil.saveUser(user);
                    EventBus.getDefault().post(new SetUserIconStateEvent());
                } else {
                    String toastMsg = response.getToastMsg();
                    // An empty or null toastMsg falls back to the generic network text.
                    ToolsUtil.showErrorToast(TextUtils.isEmpty(toastMsg) ? "网络不佳，请检查网络设置" : toastMsg);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results for a male user are handled; any other combination leaves iconUrl
        // unchanged and starts no upload.
        if (resultCode == RESULT_OK && UserUtil.isMan()) {
            if (requestCode == UPLOAD_PORTRAIT) {
                if (data != null) {
                    ArrayList<ImageBean> imageBeans = data.getParcelableArrayListExtra("ImageBeans");
                    // Only the first picked image is used, and its path is stored before the
                    // upload starts, so the observer later saves the same path that was sent.
                    iconUrl = imageBeans.get(0).getPath();
                    uploadPortraitModel.upload(8, iconUrl);
                }
            }
        }
    }
}
