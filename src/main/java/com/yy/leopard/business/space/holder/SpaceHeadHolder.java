/*
 * Fills a profile header from header data: avatar, nickname, sex and age, VIP mark, follow button
 * and a chat-or-gift button. initView wires the clicks once, and refreshView reapplies every
 * visual state from getData() each time it runs. Tapping the avatar opens it full screen and logs
 * an event only on other users' pages. Follow taps go to an external listener. The date button
 * branches on the chat button status to hide itself, open a gift dialog or open a chat.
 */
package com.yy.leopard.business.space.holder;

import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.youyuan.engine.core.imageloader.ImageLoadManager;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.gift.GiftDialog;
import com.yy.leopard.business.holder.BaseHolder;
import com.yy.leopard.business.image.BigPhotoShowActivity;
import com.yy.leopard.business.msg.chat.ui.ChatActivity;
import com.yy.leopard.business.space.response.MySpaceHeaderResponse;
import com.yy.leopard.databinding.HolderSpaceHeadBinding;

import java.util.ArrayList;

public class SpaceHeadHolder extends BaseHolder<MySpaceHeaderResponse> {

    private HolderSpaceHeadBinding mBinding;
    private FragmentActivity activity;
    private FollowListener followListener;


    /**
     * The activity hosts the photo viewer, gift dialog and chat screen opened from this header.
     */
    public SpaceHeadHolder(FragmentActivity activity) {
        this.activity = activity;
    }


    @Override
    protected View initView() {
        mBinding = ((HolderSpaceHeadBinding) inflate(R.layout.holder_space_head));
        mBinding.ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks that arrive before any data is set are ignored.
                if (getData() == null) return;
                ArrayList<String> picList = new ArrayList<String>();
                picList.add(getData().getUserIconUrl());
                BigPhotoShowActivity.openActivity(activity, picList, 0, String.valueOf(getData().getUserId()));
                // Logged only when viewing someone else's profile.
                if (getData().getUserId() != UserUtil.getUid()) {
                    UmsAgentApiManager.onEvent("xqClickViewHeadPortrait");
                }
            }
        });

        mBinding.btnFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the follow button does nothing; its image changes only when
                // refreshView runs again.
                if (followListener != null)
                    followListener.onFollow();
            }
        });
        mBinding.btnDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toDate();
            }
        });

        // The fixed background image is loaded once here, centre-cropped, rather than on every
        // refresh.
        RequestOptions options = new RequestOptions();
        options.centerCrop();
        Glide.with(UIUtils.getContext()).load(R.mipmap.icon_space_head_bg)
                .apply(options)
                .into(mBinding.ivHeadBg);
        return mBinding.getRoot();
    }

    @Override
    public void refreshView() {

        // Sex 0 picks the man default avatar for both placeholder and error image; any other value
        // picks the woman one.
        int icon = getData().getSex() == 0 ? R.mipmap.icon_man_default : R.mipmap.icon_woman_default;
        ImageLoadManager.getInstance().displayImageWithDefault(UIUtils.getContext(), getData().getUserIconUrl(), mBinding.ivHead, icon, icon);
        mBinding.tvIconStatus.setVisibility(getData().getUserIconStatus() == 0 ? View.VISIBLE : View.GONE);
        mBinding.tvNickname.setText(getData().getNickname());
        if (getData().getSex() == 0) {
            mBinding.tvSexAge.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.iv_square_list_sex_boy, 0, 0, 0);

            mBinding.tvSexAge.setText("男 " + getData().getAge() + "岁");
            // VIP styling applies only when sex is 0. A vipLevel above 0 sets the other nickname
            // colour and shows the VIP mark; every other case resets both.
            if (getData().getVipLevel() > 0) {
                mBinding.tvNickname.setTextColor(Color.parseColor("#FEA11D"));
                mBinding.ivVip.setVisibility(View.VISIBLE);
            } else {
                mBinding.tvNickname.setTextColor(Color.parseColor("#262B3D"));
                mBinding.ivVip.setVisibility(View.GONE);
            }
        } else {
            mBinding.tvSexAge.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.iv_square_list_sex_girl, 0, 0, 0);
            mBinding.tvSexAge.setText("女 " + getData().getAge() + "岁");
            mBinding.tvNickname.setTextColor(Color.parseColor("#262B3D"));
            mBinding.ivVip.setVisibility(View.GONE);
        }
        // Relationship 0 or 3 selects the follow-yes image; every other value selects the
        // follow-no image.
        if (getData().getRelationship() == 0 || getData().getRelationship() == 3) {
            mBinding.btnFollow.setBackgroundResource(R.mipmap.icon_follow_yes);
        } else {
            mBinding.btnFollow.setBackgroundResource(R.mipmap.icon_follow_no);
        }
        // A user never sees a follow button on their own profile.
        if (getData().getUserId() == UserUtil.getUid()) {
            mBinding.btnFollow.setVisibility(View.GONE);
        } else {
            mBinding.btnFollow.setVisibility(View.VISIBLE);
        }
        // Shows the date button only when the profile's sex differs from the viewer's and
        // UserUtil.isMan is false.
        mBinding.btnDate.setVisibility(getData().getSex() == UserUtil.getUserSex() || UserUtil.isMan() ? View.GONE : View.VISIBLE);
    }


    private void toDate() {
        // Visibility set here lasts until the next refreshView, which recomputes it from sex
        // alone. Status 0 or any unknown value hides the button.
        switch (getData().getChatBtnStatus()) {
            case 0:
                //无聊天视图
                mBinding.btnDate.setVisibility(View.GONE);
                break;
            case 1:
                //礼物入口
                mBinding.btnDate.setVisibility(View.VISIBLE);
                GiftDialog giftDialog = GiftDialog.newInstant(1, getData().getUserId() + "");
                if (!giftDialog.isAdded()) {
                    giftDialog.show(activity.getSupportFragmentManager());
                }
                // The logged code matches the status: 1 for the gift entry, 2 for chat.
                UmsAgentApiManager.onSpaceChatButtonClick("1");
                break;
            case 2:
                //2.聊天入口
                mBinding.btnDate.setVisibility(View.VISIBLE);
                // Opens chat with this profile's id, nickname and avatar URL.
                ChatActivity.openActivity(activity, 0, getData().getUserId() + "", getData().getNickname(), getData().getUserIconUrl());
                UmsAgentApiManager.onSpaceChatButtonClick("2");
                break;
            default:
                mBinding.btnDate.setVisibility(View.GONE);
                break;
        }
    }

    public void setFollowListener(FollowListener followListener) {
        this.followListener = followListener;
    }

    /**
     * Single callback for follow button taps; the header itself does not change the relationship.
     */
    public interface FollowListener {
        void onFollow();
    }
}
