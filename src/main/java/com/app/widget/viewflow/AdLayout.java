/*
 * Builds an advert row entirely in code: a square image on the left, a one-line title and
 * description to its right, a small label pinned top right and a divider underneath. The row
 * starts hidden and becomes visible only once bind receives a non-null Advert. Bind fills the
 * texts, loads the image, requests the advert's load URL and installs a click handler. Subclasses
 * can change the analytics tag through getClickTag, which also decides whether the divider shows.
 */
package com.app.widget.viewflow;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.R;
import com.app.YYApplication;
import com.app.api.RequestApiData;
import com.app.model.Advert;
import com.app.ui.activity.HomeActivity;
import com.wbtech.ums.UmsAgent;
import com.yy.util.BaseTools;
import com.yy.util.image.VolleyUtil;
import com.yy.util.string.StringUtils;

public class AdLayout extends RelativeLayout {
    public AdLayout(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public AdLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private Context context;
    private TextView content;
    private ImageView iv;
    private TextView desc;
    /**
     * Fixed view ids let the RelativeLayout rules refer to the image and title; ID is public so
     * callers can find this row inside a parent.
     */
    public static final int ID = 43456;
    private static final int ID_CONTENT = 39877;
    private static final int ID_IMAGE = 29877;

    private void initViews() {
        ViewGroup.LayoutParams ll = new ViewGroup.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Children cannot take focus, so focus and taps land on the row itself and reach the
        // listener set in bind.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setLayoutParams(ll);
        // The row stays hidden until bind gets an advert, so an unbound row takes no space.
        setVisibility(GONE);
        setId(ID);

        // The order matters: the image and title must exist with their ids before later children
        // use RIGHT_OF, ALIGN_TOP and BELOW against them.
        initImage();
        initContent();
        initDesc();
        initText();
        initLine();
    }

    private void initImage() {
        iv = new ImageView(getContext());
        iv.setId(ID_IMAGE);
        LayoutParams params = new LayoutParams(BaseTools.dp2px(64), BaseTools.dp2px(64));
        params.addRule(ALIGN_PARENT_LEFT);
        params.addRule(ALIGN_PARENT_TOP);
        int p = BaseTools.dp2px(10);
        params.setMargins(p, p, p, p);
        iv.setLayoutParams(params);
        addView(iv);
    }

    private void initContent() {
        content = new TextView(getContext());
        content.setTextColor(Color.BLACK);
        content.setId(ID_CONTENT);
        content.setSingleLine(true);
        content.setEllipsize(TextUtils.TruncateAt.END);
        int p = BaseTools.dp2px(5);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(RIGHT_OF, ID_IMAGE);
        params.addRule(ALIGN_TOP, ID_IMAGE);
        params.setMargins(p, p, p, p);
        content.setLayoutParams(params);
        addView(content);
    }

    private void initDesc() {
        desc = new TextView(getContext());
        desc.setTextColor(Color.parseColor("#A0000000"));
        desc.setSingleLine(true);
        desc.setEllipsize(TextUtils.TruncateAt.END);
        int p = BaseTools.dp2px(5);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(RIGHT_OF, ID_IMAGE);
        params.addRule(BELOW, ID_CONTENT);
        params.leftMargin = p;
        params.rightMargin = p;
        desc.setLayoutParams(params);
        addView(desc);
    }

    private void initText() {
        TextView tv_advert = new TextView(getContext());
        tv_advert.setText("广告");
        tv_advert.setTextColor(Color.WHITE);
        tv_advert.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);
        tv_advert.setBackgroundColor(getResources().getColor(R.color.color_b9b9b9));
        tv_advert.setGravity(Gravity.CENTER);
        int px = BaseTools.dp2px(2);
        tv_advert.setPadding(px, px, px, px);

        LayoutParams params_advert = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params_advert.addRule(ALIGN_PARENT_RIGHT);
        tv_advert.setLayoutParams(params_advert);
        addView(tv_advert);
    }

    private void initLine() {
        View line = new View(getContext());
        // getClickTag runs during construction, so a subclass override decides the divider's
        // visibility; with this class's own tag the divider is invisible but still takes its 1dp
        // height.
        if ("ad_myspace_click".equals(getClickTag())) {
            line.setVisibility(INVISIBLE);
        }
        line.setBackgroundColor(getResources().getColor(R.color.login_input_area_divide_line_color));
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, BaseTools.dp2px(1));
        params.addRule(BELOW, ID_IMAGE);
        line.setLayoutParams(params);
        addView(line);
    }



    public void bind(final Advert advert) {
        if (advert == null) {
            return;
        }
        setVisibility(VISIBLE);

        // Content is expected as a wrapped pair separated by a comma. For example, "[Title,Desc]"
        // loses its first and last characters to become "Title,Desc", and then the title shows
        // "Title" and the description shows "Desc". Parts after the second are ignored, and text
        // without a comma leaves both views unchanged.
        String str = advert.getContent();
        if (!StringUtils.isEmpty(str)) {
            //去掉首尾字符
            str = str.substring(1, str.length() - 1);
            if (!StringUtils.isEmpty(str) && str.contains(",")) {
                String[] contents = str.split(",");
                if (contents != null && contents.length >= 2) {
                    content.setText(contents[0]);
                    desc.setText(contents[1]);
                }
            }
        }

        String imgUrl = advert.getImgUrl();
        if (!StringUtils.isEmpty(imgUrl)) {
            // The image is requested at the image view's current measured size.
            YYApplication.getInstance().getImageLoader().get(imgUrl, VolleyUtil.getImageListener(iv), iv.getMeasuredWidth(), iv.getMeasuredHeight(), false, 1.0F);
        }

        String onLoadUrl = advert.getOnLoadUrl();
        if (!StringUtils.isEmpty(onLoadUrl)) {
            // The load URL is requested on every bind, so binding the same advert again requests
            // it again.
            RequestApiData.getInstance().getUrl(onLoadUrl);
        }

        setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Taps do nothing unless the row was built with a HomeActivity context; in that
                // case the tap is logged under the click tag and the advert's action runs with
                // that activity.
                if (context instanceof HomeActivity) {
                    String tag = getClickTag();
                    UmsAgent.onCBtn(v.getContext(), tag);
                    Advert.Tool.execAdvert(advert, v, (HomeActivity) context);
                }
            }
        });
    }

    /**
     * Analytics tag for taps; initLine also compares against it to hide the divider.
     */
    protected String getClickTag() {
        return "ad_myspace_click";
    }
}
