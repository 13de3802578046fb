/*
 * Binds a MatchBarrage to a match-style barrage row made of two head images and two lines of HTML
 * text. The views are found once in the constructor and reused for each onBind call.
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

public class MatchOneVOneBarrageMatchHolder extends BarrageAdapter.BarrageViewHolder<MatchBarrage> {
    private final ImageView mIvHead1;
    private final ImageView mIvHead2;
    private final TextView mTvContent;
    private final TextView mTvMatch;

    public MatchOneVOneBarrageMatchHolder(View itemView) {
        super(itemView);
        this.mTvContent = itemView.findViewById(R.id.tv_content);
        this.mTvMatch = itemView.findViewById(R.id.tv_match);
        this.mIvHead1 = itemView.findViewById(R.id.iv_head1);
        this.mIvHead2 = itemView.findViewById(R.id.iv_head2);
    }

    @Override
    protected void onBind(MatchBarrage barrage) {
        ImageLoadManager.getInstance().displayImageWithDefault(UIUtils.getContext(), barrage.getImgUrl1(), mIvHead1, R.mipmap.icon_man_default, R.mipmap.icon_man_default);
        // The second head uses icon_woman_default as both of its default images, while the first
        // head uses icon_man_default.
        ImageLoadManager.getInstance().displayImageWithDefault(UIUtils.getContext(), barrage.getImgUrl2(), mIvHead2, R.mipmap.icon_woman_default, R.mipmap.icon_woman_default);
        mTvContent.setText(Html.fromHtml(barrage.getCenterText()));
        // endText goes to the match label and centerText goes to the content label, and both are
        // parsed as HTML.
        mTvMatch.setText(Html.fromHtml(barrage.getEndText()));
    }
}
