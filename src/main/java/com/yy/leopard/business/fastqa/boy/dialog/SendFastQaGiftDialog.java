/*
 * Full-screen dialog that offers the user a gift to send to the person identified by uid.
 * initViews reads the arguments from newInstance, and the gift is fetched only once both the views
 * and the FastBlindDateModel from setFastQAModel exist, whichever comes first. When the gift
 * arrives, addGiftPannel shows the gift picker dialog to VIP users or embeds a send-gift holder
 * for everyone else; both paths end by finishing the host activity. Back and close are not handled
 * here but passed on to the OnBackListener.
 */
package com.yy.leopard.business.fastqa.boy.dialog;

import android.arch.lifecycle.Observer;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.youyuan.engine.core.base.BaseDialogFragment;
import com.yy.leopard.R;
import com.yy.leopard.app.Constant;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.fastqa.boy.holder.FastBlindDateSendGiftHolder;
import com.yy.leopard.business.fastqa.boy.model.FastBlindDateModel;
import com.yy.leopard.business.gift.GiftDialog;
import com.yy.leopard.business.gift.response.GetOneGiftResponse;
import com.yy.leopard.business.gift.response.GiftBean;
import com.yy.leopard.business.msg.chat.bean.GetUserGiftResponse;
import com.yy.leopard.business.msg.chat.ui.ChatActivity;
import com.yy.leopard.databinding.DialogSendFastqaGiftBinding;
import com.yy.leopard.widget.dialog.LoadingDialogUitl;

public class SendFastQaGiftDialog extends BaseDialogFragment<DialogSendFastqaGiftBinding> {
    String portrait;
    String uid;
    String nickname;
    int source;
    private OnBackListener mBackListener;
    private FastBlindDateModel mModel;
    /**
     * Set when initViews runs before a model is available, so setFastQAModel knows to start
     * loading at that point.
     */
    private boolean isInitData;
    /**
     * Latest gift result from initData. It feeds the send-gift holder and, in the send callback,
     * supplies the gift image.
     */
    private GetOneGiftResponse response;
    FastBlindDateSendGiftHolder mSendGiftHolder;

    /**
     * Values go through the fragment arguments bundle so they survive the fragment being recreated
     * by the system.
     */
    public static SendFastQaGiftDialog newInstance(String uid, String nickname, String portrait, int source) {
        SendFastQaGiftDialog instance = new SendFastQaGiftDialog();
        Bundle bd = new Bundle();
        bd.putString("portrait", portrait);
        bd.putString("uid", uid);
        bd.putString("nickname", nickname);
        bd.putInt("source", source);
        instance.setArguments(bd);
        return instance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }


    @Override
    public void initViews() {
        portrait = getArguments().getString("portrait");
        uid = getArguments().getString("uid");
        nickname = getArguments().getString("nickname");
        source = getArguments().getInt("source");
        FragmentActivity activity = getActivity();
        // If the activity is gone, nothing is loaded and isInitData stays false, so a later
        // setFastQAModel does not load either.
        if (activity != null && !activity.isDestroyed()) {
            if (mModel != null) {
                initData();
            } else {
                isInitData = true;
            }
        }
    }

    private void addGiftPannel() {
        if (mModel == null) {
            return;
        }
        // VIP users get the full gift dialog. When it is dismissed, the host activity is finished
        // and the session is ended with drama1V1End(uid, 2). The message-record call below is made
        // as soon as the dialog is shown, and its result is not observed here.
        if (UserUtil.isVip()) {
            final GiftDialog dialog = GiftDialog.newInstant(12, uid);
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    mActivity.finish();
                    if (mModel != null) {
                        mModel.drama1V1End(uid, 2);
                    }

                }
            });
            dialog.show(getFragmentManager());
            mModel.user1v1MessageRecord(uid, source);
        } else {
            // The non-VIP path needs the fetched gift to fill the holder.
            if (null == response) {
                return;
            }
            mSendGiftHolder = new FastBlindDateSendGiftHolder(getActivity());
            mSendGiftHolder.setSendGiftListener(new FastBlindDateSendGiftHolder.OnSendGiftListener() {
                @Override
                public void sendGift(GiftBean item) {
                    LoadingDialogUitl.showDialog(null, getFragmentManager(), true);
                    // Records the message first; the activity only moves on once the record result
                    // comes back.
                    mModel.user1v1MessageRecord(uid, source).observe(SendFastQaGiftDialog.this, new Observer<GetUserGiftResponse>() {
                        @Override
                        public void onChanged(@Nullable GetUserGiftResponse response1) {
                            if (null != response1) {
                                // Status -10001 and a missing gift view both just close the host
                                // activity. Otherwise the gift image is stored in
                                // Constant.sendGiftImg before the chat screen opens.
                                if (response1.getStatus() == -10001) {
                                    mActivity.finish();
                                    return;
                                }
                                // Here response is the field holding the fetched gift, not the
                                // record result in response1.
                                if (response.getGiftView() == null) {
                                    mActivity.finish();
                                    return;
                                }
                                Constant.sendGiftImg = response.getGiftView().getGiftImg();
                                mActivity.finish();
                                if (mModel != null) {
                                    mModel.drama1V1End(uid, 2);
                                }
                                // Chat opens with 4 as its last argument when source is 6, and
                                // with 3 for any other source.
                                ChatActivity.openActivity(mActivity, 0, uid, nickname, portrait, source == 6 ? 4 : 3);
                            }
                            LoadingDialogUitl.dismissDialog();
                        }
                    });
                }
            });
            mSendGiftHolder.setSource(source);
            mBinding.layoutGiftContainer.addView(mSendGiftHolder.getRootView());
            mSendGiftHolder.setData(response);
        }
    }

    @Override
    public void initEvents() {
        // Neither outside touches nor the back key dismiss the dialog. The back key is consumed
        // and passed to onBack.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    //监听到了返回键
                    if (mBackListener != null) {
                        mBackListener.onBack();
                    }
                    return true;
                }
                return false;
            }
        });
        mBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBackListener != null) {
                    mBackListener.onClose();
                }
            }
        });
    }

    @Override
    protected void setDialogStyle() {
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Covers the whole screen, transparent and with no dimming, so the round stays in view.
        params.height = UIUtils.getScreenHeight();
        params.width = UIUtils.getScreenWidth();
        params.dimAmount = 0.0f;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A dialog keeps only one key listener, so whichever of this one and the one set in
        // initEvents is installed last decides how the back key is handled.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return false;
            }
        });
    }

    public void setFastQAModel(FastBlindDateModel mModel) {
        this.mModel = mModel;
        // Loads now if initViews already ran and was waiting for the model. Clearing the flag
        // keeps a second call from loading again.
        if (isInitData) {
            initData();
            isInitData = false;
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.dialog_send_fastqa_gift;
    }

    public void setBackListener(OnBackListener backListener) {
        mBackListener = backListener;
    }

    public interface OnBackListener {
        void onBack();

        void onClose();
    }

    @Override
    public void onDestroy() {
        // Releases the embedded holder, which exists only on the non-VIP path.
        if (mSendGiftHolder != null) {
            mSendGiftHolder.recycle();
        }
        super.onDestroy();
    }

    private void initData() {
        // Observed with this fragment as lifecycle owner. Each emitted result replaces response
        // and runs addGiftPannel again.
        mModel.getOneGiftForQA(uid).observe(this, new Observer<GetOneGiftResponse>() {
            @Override
            public void onChanged(@Nullable GetOneGiftResponse response1) {
                response = response1;
                addGiftPannel();
            }
        });
    }
}
