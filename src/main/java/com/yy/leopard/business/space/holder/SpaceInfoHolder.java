/*
 * Renders a profile info card for a MySpaceHeaderResponse. initView inflates the layout once and
 * binds two flow layouts to chip adapters built over the holder's own tags and hobbies lists.
 * Because the adapters keep references to those lists, the chips follow whatever the lists hold
 * when the flow layouts ask for views. refreshView reads getData(), so data must be set before it
 * runs, and it writes the user id into its text view.
 */
package com.yy.leopard.business.space.holder;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yy.leopard.R;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.holder.BaseHolder;
import com.yy.leopard.business.space.response.MySpaceHeaderResponse;
import com.yy.leopard.databinding.HolderSpaceInfoBinding;
import com.yy.leopard.widget.flowlayout.FlowLayout;
import com.yy.leopard.widget.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.List;

public class SpaceInfoHolder extends BaseHolder<MySpaceHeaderResponse> {


    private HolderSpaceInfoBinding mBinding;
    private TagAdapter<String> tagAdapter;
    private TagAdapter<String> hobbyAdapter;
    private List<String> tags;
    private List<String> hobbies;

    @Override
    protected View initView() {
        mBinding = (HolderSpaceInfoBinding) inflate(R.layout.holder_space_info);

        tags = new ArrayList<>();
        hobbies = new ArrayList<>();
        // One MarginLayoutParams instance (8dp top margin, 5dp right margin) is shared by every
        // chip from both adapters. Editing it changes the spacing of all chips at once.
        final ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = UIUtils.dpToPx(8);
        params.rightMargin = UIUtils.dpToPx(5);

        tagAdapter = new TagAdapter<String>(tags) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Each call builds a fresh TextView in code, with white 13dp text and 13dp by 6dp
                // padding, instead of inflating one from a layout.
                TextView text = new TextView(UIUtils.getContext());
                text.setTextColor(Color.WHITE);
                text.setPadding(UIUtils.dpToPx(13), UIUtils.dpToPx(6), UIUtils.dpToPx(13), UIUtils.dpToPx(6));
                text.setGravity(Gravity.CENTER);
                text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                text.setBackgroundResource(R.drawable.shape_f2c370_bg);
                text.setText(s);
                text.setLayoutParams(params);
                return text;
            }
        };
        mBinding.flowTag.setAdapter(tagAdapter);


        hobbyAdapter = new TagAdapter<String>(hobbies) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView text = new TextView(UIUtils.getContext());
                text.setTextColor(Color.WHITE);
                text.setPadding(UIUtils.dpToPx(13), UIUtils.dpToPx(6), UIUtils.dpToPx(13), UIUtils.dpToPx(6));
                text.setGravity(Gravity.CENTER);
                text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                // Same chip as in the tag adapter except for this background drawable.
                text.setBackgroundResource(R.drawable.shape_f2938f_bg);
                text.setText(s);
                text.setLayoutParams(params);
                return text;
            }
        };
        mBinding.flowHobby.setAdapter(hobbyAdapter);

        return mBinding.getRoot();
    }


    @Override
    public void refreshView() {
        // String concatenation turns the numeric id into its decimal text, so setText gets a
        // CharSequence instead of a number.
        mBinding.tvUserId.setText(getData().getUserId() + "");
    }

    private void setText(TextView baseText, View layout, String content) {
        if (TextUtils.isEmpty(content)) {
            if (getData().getUserId() == UserUtil.getUid()) {
                layout.setVisibility(View.VISIBLE);
                baseText.setTextColor(Color.parseColor("#C2C4CB"));
                baseText.setText("未填写");
            } else {
                layout.setVisibility(View.GONE);
            }
        } else {
            layout.setVisibility(View.VISIBLE);
            baseText.setTextColor(Color.parseColor("#262B3D"));
            baseText.setText(content);
        }

    }

}
