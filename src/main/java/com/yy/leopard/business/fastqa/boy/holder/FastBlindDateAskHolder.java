/*
 * Shows the question choices for the quick blind-date Q&A as a vertical RecyclerView, with one
 * fixed-size button per string in the bound bean's question list. initView inflates the layout and
 * attaches the adapter. refreshView then hides the whole root when there is no bean or no
 * questions; otherwise it redraws the rows and picks a title from the bean's step and ask values.
 * A tap passes the chosen text and its index to the registered OnChooseListener and hides the
 * root, so the panel stays hidden until a later refreshView with questions shows it again.
 */
package com.yy.leopard.business.fastqa.boy.holder;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalmerel.common.utils.CollectionUtils;
import com.yy.leopard.R;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.business.fastqa.boy.bean.FastBlindDateAskBean;
import com.yy.leopard.business.holder.BaseHolder;
import com.yy.leopard.comutils.SpanUtils;
import com.yy.leopard.databinding.HolderFastBlindDateAskBinding;
import com.yy.util.util.ClickUtils;

/**
 * 常见问题
 */
public class FastBlindDateAskHolder extends BaseHolder<FastBlindDateAskBean> {

    /**
     * Context for the layout manager and for every row TextView built in the adapter.
     */
    private FragmentActivity mActivity;

    private HolderFastBlindDateAskBinding mBinding;

    private MyAdapter mAdapter;

    public interface OnChooseListener {
        void onChoose(String msg, int select);
    }

    // 选择问题回调接口
    private OnChooseListener mChooseListener;

    public FastBlindDateAskHolder(FragmentActivity activity) {
        mActivity = activity;
    }

    @Override
    protected View initView() {
        mBinding = (HolderFastBlindDateAskBinding) inflate(R.layout.holder_fast_blind_date_ask);
        mBinding.rvFastqaAsk.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        mAdapter = new MyAdapter();
        mBinding.rvFastqaAsk.setAdapter(mAdapter);
        return mBinding.getRoot();
    }

    @Override
    public void refreshView() {
        // INVISIBLE rather than GONE keeps the space the panel takes in the layout while it is
        // empty.
        if (getData() == null || CollectionUtils.isEmpty(getData().getQuestionList())) {
            mBinding.getRoot().setVisibility(View.INVISIBLE);
            return;
        }
        // The adapter reads the question list straight from getData(), so this notification alone
        // redraws the rows for new data.
        mAdapter.notifyDataSetChanged();
        mBinding.getRoot().setVisibility(View.VISIBLE);
        // Past step 1, a currentAsk of 1 selects the answer title and any other value the ask-her
        // title; at step 1 or below the greeting prompt is shown.
        if (getData().getCurrentStep() > 1) {
            mBinding.tvFastqaAskTitle.setText(getData().getCurrentAsk() == 1 ? "回答" : "向她提问");
        } else {
            mBinding.tvFastqaAskTitle.setText("先打个招呼吧");
        }

    }

    public void setChooseListener(OnChooseListener chooseListener) {
        mChooseListener = chooseListener;
    }

    private class MyAdapter extends RecyclerView.Adapter<MyHolder> {

        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Rows are built in code rather than from XML: a 290x44 dp TextView with the button
            // background, 15 dip white centred text and a 20 dp bottom margin.
            TextView textView = new TextView(mActivity);
            textView.setBackgroundResource(R.mipmap.btn_44dp_normal);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f);
            textView.setTextColor(Color.WHITE);
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(UIUtils.dpToPx(290),
                    UIUtils.dpToPx(44));
            layoutParams.bottomMargin = UIUtils.dpToPx(20);
            textView.setLayoutParams(layoutParams);
            return new MyHolder(textView);
        }

        @Override
        public void onBindViewHolder(@NonNull MyHolder holder, int position) {
            holder.tvContent.setText(getData().getQuestionList().get(position));
            holder.tvContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap flagged by ClickUtils.isFastClick(1000) is dropped, which guards
                    // against sending the same choice twice.
                    if (ClickUtils.isFastClick(1000)) {
                        return;
                    }
                    if (mChooseListener != null && getData() != null && getData().getQuestionList() != null) {
                        // position is the one captured at bind time, and the panel hides itself
                        // only when a listener actually received the choice.
                        mChooseListener.onChoose(getData().getQuestionList().get(position), position);
                        getRootView().setVisibility(View.INVISIBLE);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null bean or a null list gives zero rows.
            return getData() == null || getData().getQuestionList() == null ? 0 : getData()
                    .getQuestionList().size();
        }

        /**
         * Splits content around the first occurrence of changeStr and colours only that piece; for
         * content "abcd" and changeStr "bc" the result is "a", then a coloured "bc", then "d". An
         * empty changeStr, or one not found in content, returns the whole content uncoloured.
         */
        private SpannableStringBuilder createColorSpan(String content, String changeStr) {
            SpanUtils spanUtils = new SpanUtils();
            if (TextUtils.isEmpty(changeStr) || !content.contains(changeStr)) {
                return spanUtils.append(content).create();
            } else {
                spanUtils.append(content.substring(0, content.indexOf(changeStr)))
                        .append(changeStr)
                        .setForegroundColor(Color.parseColor("#f7736e"))
                        .append(content.substring(content.indexOf(changeStr) + changeStr.length()));
                return spanUtils.create();
            }
        }
    }

    /**
     * tvContent is the item view itself, because each row is a bare TextView.
     */
    private class MyHolder extends RecyclerView.ViewHolder {

        public TextView tvContent;

        public MyHolder(View itemView) {
            super(itemView);
            tvContent = (TextView) itemView;
        }
    }
}
