/*
 * Shows one reusable popup card for a nearby user picked on the map, with name, age, distance and
 * avatar. The card lets the user open that member's space page or send a greeting. The constructor
 * builds the dialog once and reads the app config's lbs flag to decide whether an avatar tap opens
 * the profile. show(NearbyUser) fills the views and stores the user that onClick later reads, so
 * show must run before any click. Every click first dismisses the card; the like button calls
 * sayHello, whose callback drives the shared loading dialog and toasts the server's reply.
 */
package com.app.widget.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.R;
import com.app.YYApplication;
import com.app.api.RequestApiData;
import com.app.model.NearbyUser;
import com.app.model.OtherCfg;
import com.app.model.UserBase;
import com.app.model.request.SayHelloRequest;
import com.app.model.response.GetConfigInfoResponse;
import com.app.model.response.SayHelloResponse;
import com.app.ui.activity.MemberSpaceActivity;
import com.app.util.Tools;
import com.wbtech.ums.UmsAgent;
import com.yy.util.DialogTools;
import com.yy.util.LogUtils;
import com.yy.util.image.VolleyUtil;
import com.yy.util.net.NewHttpResponeCallBack;
import com.yy.util.string.StringUtils;

public class MapUserDialog implements View.OnClickListener {
    /**
     * Gate for the avatar tap. It is true only when the config flag is "2" or "3", and stays false
     * when the config or its other section is missing.
     */
    private boolean isClicked = false;
    private FragmentActivity activity;
    /**
     * Single Dialog reused across show calls; show and dismiss only toggle it, so the views found
     * in the constructor stay valid for the object's life.
     */
    Dialog dialog;
    private ImageView head;
    private TextView name;
    private TextView age;
    private TextView distance;
    private ImageView no_like;
    private ImageView like;
    /**
     * User last passed to show; onClick reads its user base for the profile intent and for the
     * greeting target id.
     */
    private NearbyUser nearbyUser;

    public MapUserDialog(FragmentActivity activity) {
        this.activity = activity;
        dialog = new Dialog(activity, R.style.nearby_alert_dialog);
        // Outside taps don't close the card; it closes through dismiss, which every button click
        // triggers.
        dialog.setCanceledOnTouchOutside(false);

        dialog.setContentView(R.layout.map_user_dialog);

        head = (ImageView) dialog.findViewById(R.id.iv_head_map);
        head.setOnClickListener(this);
        name = (TextView) dialog.findViewById(R.id.tv_name_map);
        age = (TextView) dialog.findViewById(R.id.tv_age_map);
        distance = (TextView) dialog.findViewById(R.id.tv_distance_map);
        no_like = (ImageView) dialog.findViewById(R.id.iv_no_like_map);
        like = (ImageView) dialog.findViewById(R.id.iv_like_map);
        no_like.setOnClickListener(this);
        like.setOnClickListener(this);

        GetConfigInfoResponse configInfo = YYApplication
                .getInstance().getConfigInfo();
        if (null != configInfo) {
            OtherCfg other = configInfo.getOtherCfg();
            if (null != other) {
                String flag = other.getLbsFlag();
                LogUtils.i("Test", "payMaleCfg--lbsFlag:" + flag);
                // Flag "2" enables the avatar tap; "3" enables it and also hides the distance row
                // for the dialog's whole life, since nothing makes it visible again; any other
                // value leaves the tap disabled.
                if ("2".equals(flag)) {
                    isClicked = true;
                } else if ("3".equals(flag)) {
                    isClicked = true;
                    distance.setVisibility(View.GONE);
                } else {
                    isClicked = false;
                }
            }
        }


    }

    @Override
    public void onClick(View v) {
        // Dismissing first means every tap closes the card, including an avatar tap while
        // isClicked is false; dismiss also resets the avatar to the default icon.
        dismiss();

        // The avatar tap passes the whole user base as the "userBase" extra to the member space
        // page.
        if (R.id.iv_head_map == v.getId() && isClicked) {
            UmsAgent.onCBtn(activity, "map_head");
            UserBase user_base = nearbyUser.getUserBase();
            Intent intent = new Intent(activity, MemberSpaceActivity.class);
            intent.putExtra("userBase", user_base);
            activity.startActivity(intent);
            dismiss();
        }

        // The head id is not in this chain, so an avatar tap only runs the branch above; no-like
        // only records an analytics event.
        if (R.id.iv_no_like_map == v.getId()) {
            UmsAgent.onCBtn(activity, "map_no_like");
        } else if (R.id.iv_like_map == v.getId()) {
            String memberId = "";
            UmsAgent.onCBtn(activity, "map_like");
            memberId = nearbyUser.getUserBase().getId();
            // An empty member id shows a failure toast and skips the request entirely.
            if (StringUtils.isEmpty(memberId)) {
                Tools.showToast("打招呼失败");
                dismiss();
            } else {
                sayHello(memberId);
            }
        }
    }

    /**
     * 打招呼接口
     */
    private void sayHello(String memberId) {
        // The request carries the target id and the fixed value 24; each callback checks the
        // "/msg/sayHello" api name before it acts.
        RequestApiData.getInstance().sayHello(
                new SayHelloRequest(memberId, 24), SayHelloResponse.class,
                new NewHttpResponeCallBack() {

                    @Override
                    public void onSuccess(String apiName, Object object) {
                        // The loading dialog is dismissed on any success event, before the api
                        // name check.
                        DialogTools.getInstance().dismissLoadingDialog();
                        if ("/msg/sayHello".equals(apiName)
                                && object instanceof SayHelloResponse) {
                            SayHelloResponse apiSayHello = (SayHelloResponse) object;
                            // isSucceed 1 shows the app's greeting-sent string; any other value
                            // shows the server's message as is.
                            if (apiSayHello.getIsSucceed() == 1) {
                                Tools.showToast(activity.getResources().getString(
                                        R.string.str_sayed_hello_message));
                            } else {
                                String msg = apiSayHello.getMsg();
                                Tools.showToast(msg);
                            }

                        }
                    }

                    @Override
                    public void onLoading(String apiName, long count,
                                          long current) {

                    }

                    @Override
                    public void onFailure(String apiName, Throwable t,
                                          int errorNo, String strMsg) {
                        // A failure closes the loading dialog and toasts the message only when it
                        // is non-empty.
                        if ("/msg/sayHello".equals(apiName)) {
                            DialogTools.getInstance().dismissLoadingDialog();
                            if (!StringUtils.isEmpty(strMsg)) {
                                Tools.showToast(strMsg);
                            }
                        }
                    }

                    @Override
                    public void onResponeStart(String apiName) {
                        // Opened here with the activity as owner; onSuccess or onFailure closes
                        // it.
                        if ("/msg/sayHello".equals(apiName)) {
                            DialogTools.getInstance().showLoadingDialog(
                                    activity, "打招呼中...");
                        }
                    }

                });

    }

    public void show(NearbyUser nearbyUser) {
        // Dismissing first clears the previous user's avatar back to the default icon before the
        // new data is bound.
        dismiss();
        this.nearbyUser = nearbyUser;
        name.setText(nearbyUser.getUserBase().getNickName());
        age.setText(nearbyUser.getUserBase().getAge() + "岁");
        distance.setText(nearbyUser.getDistance());

        String imgUrl = nearbyUser.getUserBase().getImage().getImageUrl();
        if (!StringUtils.isEmpty(imgUrl)) {
            LogUtils.i("Test", "imgUrl:" + imgUrl);
            // The url becomes the view's tag, and the image is requested at 210 by 240 through the
            // app's Volley image loader; with no url, the default icon set by dismiss remains.
            head.setTag(imgUrl);
            YYApplication.getInstance().getImageLoader().get(imgUrl, VolleyUtil
                    .getImageListener(head), 210, 240, false, 0);


        }
        // The show is skipped for a null or finishing activity, because a dialog window can't be
        // added to an activity that is closing.
        if (activity != null && !activity.isFinishing()) {
            dialog.show();
        }
    }

    public void hide() {
        // Unlike dismiss, hide keeps the current avatar in place.
        dialog.hide();
    }

    public void dismiss() {
        dialog.dismiss();
        // Resetting here stops a stale avatar from showing when show binds the next user.
        head.setImageResource(R.drawable.user_icon_default);
    }
}
