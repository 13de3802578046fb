/*
 * Shows the invitation card of the map dating flow for a user passed as Gson JSON, with an
 * optional greeting text. The OK button asks the server for the invitation pay state. isPay 1
 * leads to query, which checks a per-user daily count kept in the local database and then greets
 * through sayHelloAndSaveState. Any other value closes this card and opens MapYaoYuePayDialog with
 * the returned pay URL. getInvitationPayUrl is static: it owns the activity's loading dialog,
 * turns a bad response into a failure, and fills an empty pay URL from the config before passing
 * the response on.
 */
package com.app.widget.dialog;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.app.R;
import com.app.YYApplication;
import com.app.api.RequestApiData;
import com.app.db.YouYuanDb;
import com.app.model.CommissionedRecord;
import com.app.model.Image;
import com.app.model.PayUrlCfg;
import com.app.model.User;
import com.app.model.UserBase;
import com.app.model.request.SayHelloRequest;
import com.app.model.response.GetConfigInfoResponse;
import com.app.model.response.GetInvitationPayUrlResponse;
import com.app.model.response.SayHelloResponse;
import com.app.ui.YYBaseActivity;
import com.app.widget.viewflow.CircleImageView;
import com.google.gson.Gson;
import com.wbtech.ums.UmsAgent;
import com.yy.util.BaseTools;
import com.yy.util.date.DateUtils;
import com.yy.util.net.NewHttpResponeCallBack;

import java.util.Date;

public class MapYaoYueDialog extends DialogFragment {

    /**
     * Argument keys for the user JSON and the greeting text, read back in onViewCreated.
     */
    private static String EXTRA_JSON = "EXTRA_JSON";
    private static String EXTRA_INVITATION = "EXTRA_INVITATION";

    /**
     * An empty constructor lets the framework recreate the fragment; state travels only through
     * the arguments bundle set by newInstance.
     */
    public MapYaoYueDialog() {
    }


    /**
     * userJson must be a UserBase in Gson form; a null or empty greetContent keeps the layout's
     * default text.
     */
    public static MapYaoYueDialog newInstance(String userJson, String greetContent) {
        MapYaoYueDialog dialog = new MapYaoYueDialog();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_JSON, userJson);
        bundle.putString(EXTRA_INVITATION, greetContent);
        dialog.setArguments(bundle);
        return dialog;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requestWindowFeature works here because the dialog's content view is set only after
        // onCreateView returns.
        Dialog dialog = getDialog();
        //设置无标题
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //设置dialog背景透明
        Window window = dialog.getWindow();
        // A color of 0 is fully transparent, so only the inflated layout's own shapes are visible.
        window.setBackgroundDrawable(new ColorDrawable(0));
        //设置dialog动画
        window.setWindowAnimations(R.style.zoom_dialog);
        //设置是否可以被返回符合隐藏
        setCancelable(false);
        // Inflated without a parent; the DialogFragment installs the returned view as the dialog
        // content.
        return View.inflate(getActivity(), R.layout.map_yaoyue_dialog, null);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        View bottomLayout = view.findViewById(R.id.bottomLayout);
        //tv_content
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);

        //设置背景圆角
        if (bottomLayout.getBackground() != null && (bottomLayout
                .getBackground() instanceof GradientDrawable)) {
            GradientDrawable background = (GradientDrawable) bottomLayout
                    .getBackground();
            float cornerR = 16f;
            // Eight values as four x/y pairs, clockwise from top-left: the top corners stay square
            // and the bottom-right and bottom-left are rounded by 16 pixels.
            background.setCornerRadii(new float[]{0f, 0f, 0f, 0f, cornerR, cornerR, cornerR, cornerR});
        }

        //取消按钮点击
        view.findViewById(R.id.tv_cancel).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel logs an analytics event and closes without any request.
                        UmsAgent.onEvent(getActivity(), "map_dating_dialog_btnCancel");
                        dismiss();
                    }
                });

        //获取到传递的userBase对象
        UserBase tempBase = null;
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Any parse failure is caught and logged, leaving tempBase null; then no image loads
            // and the OK button gets no listener, and the greeting text is not set either.
            try {

                String userJson = bundle.getString(EXTRA_JSON);
                // A null string makes Gson return null, which also skips the binding below.
                tempBase = new Gson().fromJson(userJson, UserBase.class);

                //更新招呼语
            if(!TextUtils.isEmpty(bundle.getString(EXTRA_INVITATION))){
                tvContent.setText(bundle.getString(EXTRA_INVITATION));
              }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (tempBase != null) {
            bindImage(view, tempBase);
            bindSayHello(view, tempBase);
        }
    }

    private void bindImage(View view, UserBase tempBase) {
        final CircleImageView circleImageView = (CircleImageView) view
                .findViewById(R.id.circleImageView);

        // Opaque white border, 1.5 dp converted to pixels.
        circleImageView.setBorderColor(0xFFFFFFFF);
        circleImageView.setBorderWidth(BaseTools.dp2px(1.5f));
        Image image = tempBase.getImage();
        // Only the thumbnail url is loaded; with no image or url the view keeps its layout
        // default.
        if (image != null && !TextUtils.isEmpty(image.getThumbnailUrl())) {
            ImageLoader imageLoader = YYApplication.getInstance().getImageLoader();
            imageLoader.get(image.getThumbnailUrl(), new ImageLoader
                    .ImageListener() {
                @Override
                public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                    // Volley can first call back with an empty container when the image is not
                    // cached, so null bitmaps are skipped and the view keeps its current image.
                    if (response != null && response.getBitmap() != null) {
                        Bitmap bitmap = response.getBitmap();
                        circleImageView.setImageBitmap(bitmap);
                    }
                }

                // Errors are ignored, leaving the default image in place.
                @Override
                public void onErrorResponse(VolleyError error) {

                }
            });
        }
    }


    /**
     * 立即应约
     */
    private void bindSayHello(View view, final UserBase tempBase) {
        View tv_ok = view.findViewById(R.id.tv_ok);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UmsAgent.onEvent(getActivity(), "map_dating_dialog_btnOK");
                // The host activity owns the loading dialog that getInvitationPayUrl shows and
                // closes around the request.
                MapYaoYueDialog.getInvitationPayUrl(
                        (YYBaseActivity)getActivity(),
                        new NewHttpResponeCallBack.SimpleImpl(){
                            @Override
                            public void onSuccess(String apiName, Object object) {
                                super.onSuccess(apiName, object);
                                // The cast holds because getInvitationPayUrl forwards onSuccess
                                // only after its own instanceof check.
                                GetInvitationPayUrlResponse invitationPayUrlResponse = (GetInvitationPayUrlResponse) object;
                                // Only isPay 1 continues. Otherwise the pay dialog opens with the
                                // URL, which may be the config fallback or still empty, unless the
                                // user has closed this dialog meanwhile.
                                if(invitationPayUrlResponse.getIsPay() == 1){
                                    query(tempBase);
                                }
                                else if (isAdded()) {
                                    dismiss();
                                    MapYaoYuePayDialog
                                            .newInstance(invitationPayUrlResponse.getPayUrl())
                                            .show(getFragmentManager());
                                }
                            }
                        }
                );

            }
        });
    }


    /**
     * 打招呼接口
     */
    private void sayHelloAndSaveState(final UserBase tempBase, final User user, final int count) {
        // The activity is captured once so both callbacks can close the loading dialog; a null
        // activity only skips the loading dialog.
        final YYBaseActivity activity = (YYBaseActivity) getActivity();
        if (activity != null) {
            activity.showLoadingDialog("应约中...");
        }

        // The greeting targets the card's user with the fixed value 1.
        RequestApiData.getInstance().sayHello(
                new SayHelloRequest(tempBase.getId(), 1),
                SayHelloResponse.class, new NewHttpResponeCallBack.SimpleImpl() {
                    @Override
                    public void onSuccess(String apiName, Object object) {
                        super.onSuccess(apiName, object);
                        if (activity != null) {
                            activity.dismissLoadingDialog();
                        }
                        if (object != null && object instanceof SayHelloResponse) {
                            SayHelloResponse sayHelloResponse = (SayHelloResponse) object;
                            // Only on isSucceed 1 is the record saved, with the day's count. Otherwise the
                            // loading dialog closes and this dialog stays open without a message.
                            if (sayHelloResponse.getIsSucceed() == 1) {
                                //保存这次应约
                                String format1 = DateUtils.getFormat("yyyy-MM-dd HH:mm").format(new Date());

                                // The record is keyed by the current user's id and holds the
                                // minute-precision time, the new count and the target's id; query
                                // reads it back by the same user id and passes the time to
                                // areSameDay.
                                YouYuanDb.getInstance().saveCommissionedRecord(
                                        new CommissionedRecord(user.getId(), format1, count, tempBase.getId()));
                                BaseTools.showToast("你已经成功应约，请在信箱等待回应吧！");
                                dismiss();
                            }
                        }
                    }

                    @Override
                    public void onFailure(String apiName, Throwable t, int errorNo, String strMsg) {
                        // Any failure closes the loading dialog and shows a fixed failure toast;
                        // no record is saved, so the attempt does not count toward the daily
                        // limit.
                        super.onFailure(apiName, t, errorNo, strMsg);

                        if (activity != null) {
                            activity.dismissLoadingDialog();
                        }
                        BaseTools.showToast("应约失败");
                    }

                });

    }

    /**
     * Daily limit of 3 accepts. If there is no record, or areSameDay fails on the stored time, the
     * count restarts at 1. Same-day accepts below 3 go to the server too and bump the count.
     * Example: a same-day count of 2 is saved as 3, and the next tap is refused.
     */
    private void query(UserBase tempBase) {
        // An empty target id ends the flow with a failure toast and closes the card before any
        // database or network work.
        if (TextUtils.isEmpty(tempBase.getId())) {
            BaseTools.showToast("应约失败");
            dismiss();
            return;
        }


        User user = YYApplication.getInstance().getCurrentUser();
        // With no signed-in user or user id this returns silently, leaving the card open with no
        // message.
        if (user == null || TextUtils.isEmpty(user.getId())) {
            return;
        }

        //查询当前用户有没有发布过约会
        CommissionedRecord commissionedRecord = YouYuanDb.getInstance()
                .getCommissionedRecord(user.getId());
        if (commissionedRecord != null) {
            //发布过,看看是否达到3次
            if (DateUtils.areSameDay(commissionedRecord.getCommissionedTime())) {
                //同一天
                if (commissionedRecord.getCommissionedCount() >= 3) {
                    BaseTools.showToast("今天已经应约了很多次啦！明天再试试吧？");
                    dismiss();
                } else {
                    sayHelloAndSaveState(tempBase, user, commissionedRecord.getCommissionedCount() + 1);
                }
            } else {
                sayHelloAndSaveState(tempBase, user, 1);
            }
        } else {
            //没有发布过
            sayHelloAndSaveState(tempBase, user, 1);
        }


    }


    public void show(FragmentManager fragmentManager) {
        // The isAdded guard stops the same instance from being added twice.
        if (!this.isAdded()) {
            try {
                show(fragmentManager, "dialog");
            } catch (IllegalStateException e) {
                e.printStackTrace();

                FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.add(this, "dialog");
                ft.commitAllowingStateLoss();
            }
        }
    }

    /**
     * Static, so it needs no fragment instance; callBack may be null, and then only the loading
     * dialog and failure toast happen.
     */
    public static void getInvitationPayUrl(final YYBaseActivity activity,
                                           final NewHttpResponeCallBack.SimpleImpl callBack){

        if(activity != null){
            activity.showLoadingDialog("加载中...");
        }
        RequestApiData.getInstance().getInvitationPayUrl(
                GetInvitationPayUrlResponse.class,
                new NewHttpResponeCallBack.SimpleImpl() {
                    @Override
                    public void onFailure(String apiName, Throwable t, int errorNo, String strMsg) {
                        super.onFailure(apiName, t, errorNo, strMsg);
                        if(activity != null){
                            activity.dismissLoadingDialog();
                        }
                        BaseTools.showToast("加载失败");
                        if(callBack!= null){
                            callBack.onFailure( apiName, t,  errorNo,  strMsg);
                        }
                    }
                    @Override
                    public void onSuccess(String apiName, Object object) {
                        super.onSuccess(apiName, object);
                        if(activity != null){
                            activity.dismissLoadingDialog();
                        }
                        // A null or wrong-type response goes through this callback's own onFailure
                        // with code -100, so the failure toast shows and the caller sees a single
                        // failure path.
                        if(object == null || !(object instanceof GetInvitationPayUrlResponse)){
                            onFailure(apiName,null,-100,"加载失败");
                        }
                        else{
                            GetInvitationPayUrlResponse invitationPayUrlResponse = (GetInvitationPayUrlResponse) object;
                            // An empty server URL is replaced with the config's simple info URL on
                            // the same response object; with no config or pay config it stays
                            // empty and is passed on as is.
                            if(TextUtils.isEmpty(invitationPayUrlResponse.getPayUrl())){
                                GetConfigInfoResponse infoResponse = YYApplication.getInstance().getConfigInfo();
                                if(infoResponse != null){
                                    PayUrlCfg payUrlCfg = infoResponse.getPayUrlCfg();
                                    if(payUrlCfg != null){
                                        invitationPayUrlResponse.setPayUrl(payUrlCfg.getSimpleInfoUrl());
                                    }
                                }
                            }
                            if(callBack != null){
                                callBack.onSuccess(apiName,invitationPayUrlResponse);
                            }
                        }
                    }
                });

    }

}
