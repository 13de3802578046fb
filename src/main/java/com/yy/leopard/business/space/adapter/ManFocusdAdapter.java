/*
 * Binds each SimpleUserInfo of the list to one row of item_man_focus. It puts the nickname in
 * tv_name and loads the icon URL into iv_icon through the shared image loader.
 */
package com.yy.leopard.business.space.adapter;

import android.widget.ImageView;

import com.youyuan.engine.core.adapter.BaseQuickAdapter;
import com.youyuan.engine.core.adapter.BaseViewHolder;
import com.youyuan.engine.core.imageloader.ImageLoadManager;
import com.yy.leopard.R;
import com.yy.leopard.business.user.bean.SimpleUserInfo;

import java.util.List;

/**
 * The users of the follow-all dialog: photo and nickname.
 */
public class ManFocusdAdapter extends BaseQuickAdapter<SimpleUserInfo, BaseViewHolder> {

    public ManFocusdAdapter(List<SimpleUserInfo> data) {
        super(R.layout.item_man_focus, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SimpleUserInfo item) {
        helper.setText(R.id.tv_name, item.getNickName());
        // mContext is the context field inherited from BaseQuickAdapter.
        ImageLoadManager.getInstance().displayImage(mContext, item.getUserIcon(), (ImageView) helper.getView(R.id.iv_icon));
    }
}
