/*
 * Binds a MatchBarrage to a gift-style barrage row made of a head image, a gift image and one line
 * of HTML text. The views are looked up once in the constructor and reused on every onBind.
 */
package com.yy.leopard.business.match1v1;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.youyuan.engine.core.imageloader.ImageLoadManager;
import com.yy.leopard.R;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.widget.barrage.adapter.BarrageAdapter;

public class MatchOneVOneBarrageGiftHolder extends BarrageAdapter.BarrageViewHolder<MatchBarrage> {
    private final ImageView mIvHead;
    private final TextView mTvContent;
    private final ImageView mIvGift;

    public MatchOneVOneBarrageGiftHolder(View itemView) {
        super(itemView);
        this.mTvContent = itemView.findViewById(R.id.tv_content);
        this.mIvHead = itemView.findViewById(R.id.iv_head1);
        this.mIvGift = itemView.findViewById(R.id.iv_gift);
    }

    @Override
    protected void onBind(MatchBarrage barrage) {
        // The head image gets icon_man_default as both of its default images.
        ImageLoadManager.getInstance().displayImageWithDefault(UIUtils.getContext(), barrage.getImgUrl1(), mIvHead, R.mipmap.icon_man_default, R.mipmap.icon_man_default);
        // The gift image passes 0 for both default image arguments instead of a drawable.
        ImageLoadManager.getInstance().displayImageWithDefault(UIUtils.getContext(), barrage.getImgUrl3(), mIvGift, 0, 0);
        // Html.fromHtml applies any markup in centerText. The getter's "" fallback keeps null out
        // of this call.
        mTvContent.setText(Html.fromHtml(barrage.getCenterText()));
    }
}
