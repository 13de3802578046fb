/*
 * List adapter that inflates holder_express_item for each express entry and shows the entry's
 * image. Data handling and holder reuse come from BaseQuickAdapter.
 */
package com.yy.leopard.business.fastqa.boy.adapter;

import android.widget.ImageView;

import com.youyuan.engine.core.adapter.BaseQuickAdapter;
import com.youyuan.engine.core.adapter.BaseViewHolder;
import com.youyuan.engine.core.imageloader.ImageLoadManager;
import com.yy.leopard.R;
import com.yy.leopard.business.fastqa.boy.response.GetExpressListResponse;

import java.util.List;

public class ExpressListAdapter extends BaseQuickAdapter<GetExpressListResponse.ExpressViewListBean, BaseViewHolder> {

    public ExpressListAdapter(List<GetExpressListResponse.ExpressViewListBean> dataList) {
        super(R.layout.holder_express_item, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetExpressListResponse.ExpressViewListBean item) {
        // Only the image URL is bound, and the item view's own context is used for loading, so the
        // adapter needs no activity reference.
        ImageLoadManager.getInstance().displayImage(helper.itemView.getContext(), item.getExpressImgUrl(), ((ImageView) helper.getView(R.id.item_iv_express)));
    }
}
