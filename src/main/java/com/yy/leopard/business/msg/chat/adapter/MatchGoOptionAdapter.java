/*
 * Binds answer options for a question card as a vertical list, one string per row, and highlights
 * at most the row whose layout position equals selectPos. Taps on a row's container go to the
 * owner's item-child click listener, which sets selectPos and refreshes the list.
 */
package com.yy.leopard.business.msg.chat.adapter;

import com.youyuan.engine.core.adapter.BaseQuickAdapter;
import com.youyuan.engine.core.adapter.BaseViewHolder;
import com.yy.leopard.R;

import java.util.List;

public class MatchGoOptionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Index of the highlighted option; -1 means no option is highlighted.
     */
    private int selectPos = -1;

    public MatchGoOptionAdapter(List<String> options) {
        super(R.layout.item_chat_matchgo, options);
    }

    @Override
    protected void convert(BaseViewHolder helper, String s) {
        helper.setText(R.id.tv_question, s);

        // The position is taken from the holder, so equal option strings keep their own index.
        int optionIndex = helper.getLayoutPosition();

        // Both branches are needed because row views are reused, so a row that was highlighted
        // must be cleared when it now shows another option.
        if (selectPos != -1 && selectPos == optionIndex) {
            helper.getView(R.id.tv_question).setSelected(true);
        } else {
            helper.getView(R.id.tv_question).setSelected(false);
        }

        helper.addOnClickListener(R.id.layout_mg_option_item);
    }

    public int getSelectPos() {
        return selectPos;
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }
}
