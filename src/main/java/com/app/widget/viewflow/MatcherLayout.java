/*
 * Builds a rounded vertical card of three tappable rows (location, age, height) showing the
 * current user's match criteria. The rows are filled from the user's MatcherInfo, or from a fresh
 * MatcherInfo when there is none. Tapping a row opens a picker dialog through the host activity's
 * support fragment manager, so the context must be a FragmentActivity. Each dialog callback writes
 * the chosen values into the same shared matcher object and rewrites that row's text. getMatcher
 * hands the edited object to callers.
 */
package com.app.widget.viewflow;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.R;
import com.app.YYApplication;
import com.app.business.YYDataPool;
import com.app.model.Area;
import com.app.model.IdNamePair;
import com.app.model.MatcherInfo;
import com.app.model.User;
import com.app.widget.dialog.ChangeResidenceDialog;
import com.app.widget.dialog.MatcherDialog;
import com.yy.util.string.StringUtils;

import java.util.ArrayList;

/**
 * 择友条件：所在地，年龄，身高
 */
public class MatcherLayout extends LinearLayout {
    /**
     * Number of rows built; it must not exceed the lengths of strings and contents, which both
     * hold three entries in row order.
     */
    private int count = 3;
    private String[] strings = {"Ta的所在地","Ta的年龄", "Ta的身高"};
    /**
     * Per-row display text, used as is unless initViews overwrites an entry from the matcher's
     * saved values.
     */
    private String[] contents = {"不限制","不限","不限"};
    /**
     * Province last chosen in the area dialog; null until the first pick, and passed back to the
     * dialog as its preselection.
     */
    private IdNamePair matcherProvincePair;
    /**
     * Shared criteria object: read once in initViews, then changed in place by every dialog
     * callback, and returned by getMatcher.
     */
    private MatcherInfo matcher = null;
    /**
     * Last parsed bounds from the age dialog, where 0 means no limit; they start at 0 rather than
     * at the matcher's saved values.
     */
    private int minAge,maxAge;
    private int minHeight,maxHeight;
    /**
     * Text the dialogs return for an unbounded side; the callbacks map it to 0 instead of parsing
     * it.
     */
    private String defaultStr = "不限";
    public MatcherLayout(Context context) {
        super(context);
        initViews();
    }

    public MatcherLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews(){
        setOrientation(VERTICAL);
        setBackgroundResource(R.drawable.space_round_bg);
        // With no current user, or a user without criteria, a fresh MatcherInfo is used so later
        // callbacks can write into it without null checks.
        User user = YYApplication.getInstance().getCurrentUser();
        if (user != null ) {
            matcher = user.getMatcherInfo();
        }
        if (matcher == null) {
            matcher = new MatcherInfo();
        }

        // The location row is only overwritten when a province id is set; 0 means none and keeps
        // the default text.
        if(matcher != null && matcher.getArea() != null && matcher.getArea().getProvinceId() != 0){

            int provinceId = matcher.getArea().getProvinceId();
            String proName = "";
            if (provinceId != 0) {
                // 展示选择的省份
                ArrayList<IdNamePair> provinceList = YYDataPool.getInstance()
                        .getProvinces();
                if (provinceList != null) {
                    // Province ids in the pool are strings, so the int id is turned into a string
                    // before comparing, e.g. 11 matches a pair whose id is "11"; with no match or
                    // a null list the row shows an empty string.
                    for (int i = 0; i < provinceList.size(); i++) {
                        if (String.valueOf(provinceId).equals(
                                provinceList.get(i).getId())) {
                            proName = provinceList.get(i).getName();
                            break;
                        }
                    }
                }
            }
            contents[0] = proName;
        }
        if(matcher != null && (matcher.getMinAge() != 0 || matcher.getMaxAge() != 0)){
            // A zero bound is shown as the no-limit text; e.g. min 20 and max 30 give "20~30" plus
            // the age suffix.
            String string = ( matcher.getMinAge() == 0?"不限":matcher.getMinAge())+"~"+ (matcher.getMaxAge() == 0?"不限":matcher.getMaxAge())+"岁";
            contents[1] = string;
        }
        if(matcher != null && (matcher.getMaxHeight() != 0 || matcher.getMinHeight() != 0)){
            String string =  (matcher.getMinHeight() == 0?"不限":matcher.getMinHeight())+"~"+ (matcher.getMaxHeight() == 0?"不限":matcher.getMaxHeight())+"cm";
            contents[2] = string;
        }
        // Each row gets its own holder, and position is captured as final so the click listener
        // knows which dialog to open.
        for (int i = 0;i<count;i++) {
            final int position = i;
            final ItemHolder holder = new ItemHolder(getContext());
            View view = holder.getView();
            holder.bindItem(strings[i], contents[i]);
            // The last row hides its divider so no line is drawn along the card's bottom edge.
            if (i  == count -1) {
                holder.lineInvisble();
            }
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick(position,holder);
                }
            });
            addView(view);
        }
    }

    /**
     * Row indices follow the order of strings: 0 location, 1 age, 2 height; any other index does
     * nothing.
     */
    private void onItemClick(int position, ItemHolder holder ){
        if (position == 0) {
            showAreaPicker(holder);
        }else if(position == 1){
            showAgePicker(holder);
        }else if(position == 2) {
            showHeightPicker(holder);
        }
    }

    public MatcherInfo getMatcher(){
        return matcher;
    }


    /**
     * Wraps one inflated matcher_item row; the holder is stored as the root view's tag, so the
     * view leads back to it.
     */
    private static class ItemHolder{
        private View rootView;
        private TextView tvDesc,tvContent;
        private View line;

        public ItemHolder(Context context) {
            rootView = View.inflate(context, R.layout.matcher_item,null);
            tvDesc = (TextView) rootView.findViewById(R.id.tv_desc);
            tvContent = (TextView) rootView.findViewById(R.id.tv_content);
            line = rootView.findViewById(R.id.line);
            rootView.setTag(this);
        }

        /**
         * INVISIBLE rather than GONE, so the row keeps its height without the divider.
         */
        public void lineInvisble(){
            line.setVisibility(View.INVISIBLE);
        }

        public View getView(){
            return rootView;
        }

        public void bindContent(String content){
            tvContent.setText(content);
        }

        public void bindDesc(String desc){
            tvDesc.setText(desc);
        }

        public void bindItem(String desc, String content){
            tvDesc.setText(desc);
            tvContent.setText(content);
        }
    }


    /**
     * The listener is attached after show; the callback fires later, on the user's confirm action.
     */
    private void showAreaPicker(final ItemHolder holder) {
        ChangeResidenceDialog fragment = ChangeResidenceDialog
                .newInstance("change_matcher_home_range",
                        matcherProvincePair, null);
        fragment.show(((FragmentActivity) getContext()).getSupportFragmentManager(), "dialog");
        fragment.setOnCompleteListener(new ChangeResidenceDialog.OnCompleteListener() {
            @Override
            public void onComplete(Object province, Object city, Object res) {
                // Only an IdNamePair province is accepted. The new Area replaces the matcher's
                // area with the province only, zeroing city and district. The pair id must be
                // numeric for Integer.valueOf to succeed.
                if (province != null && province instanceof IdNamePair) {
                    matcherProvincePair = (IdNamePair) province;
                    if (matcherProvincePair != null) {
                        Area area = new Area();
                        area.setProvinceName(matcherProvincePair.getName());
                        area.setProvinceId(Integer.valueOf(matcherProvincePair.getId()));
                        area.setCityId(0);
                        area.setCityName("");
                        area.setAreaId(0);
                        area.setAreaName("");
                        matcher.setArea(area);
                        // An empty province name falls back to the row's default location text.
                        holder.bindContent(StringUtils
                                .isEmpty(matcherProvincePair.getName()) ? "不限制"
                                : matcherProvincePair.getName());
                    }
                }
            }
        });
    }

    /**
     * 年龄筛选
     */
    private void showAgePicker(final ItemHolder holder) {
        // The dialog is seeded with the current bounds as strings, so unset bounds arrive as "0".
        MatcherDialog age = MatcherDialog.newInstance("change_age_range",String.valueOf(matcher != null?matcher.getMinAge():""),String.valueOf(matcher != null?matcher.getMaxAge():""));
        age.show(((FragmentActivity) getContext()).getSupportFragmentManager(),"dialog");
        age.setOnCompleteListener(new MatcherDialog.OnCompleteListener() {
            @Override
            public void onComplete(String tag, Object min, Object max) {
                String temp = (String) min;
                // An empty result leaves the previous bound unchanged; the no-limit text maps to
                // 0; anything else must parse as an int.
                if (!StringUtils.isEmpty(temp)) {
                    if (!defaultStr.equals(temp)) {
                        minAge = Integer.parseInt((String) min);
                    }else{
                        minAge = 0;
                    }
                }

                temp = (String) max;
                if (!StringUtils.isEmpty(temp)) {
                    if (!defaultStr.equals(temp)) {
                        maxAge = Integer.parseInt((String)max);
                    }else{
                        maxAge = 0;
                    }
                }

                // Label rules: equal bounds show the max string once, with the suffix unless both
                // are 0. Otherwise the raw strings are joined, e.g. "18" and "30" give "18~30"
                // plus the suffix.
                if (minAge == maxAge) {
                    if (minAge == 0 && maxAge == 0) {
                        holder.bindContent(temp);
                    }else {
                        holder.bindContent(temp + "岁");
                    }
                }else {
                    holder.bindContent(min + "~" + max + "岁");
                }
                // The matcher is updated only after the label, so a parse failure above leaves
                // both unchanged.
                matcher.setMinAge(minAge);
                matcher.setMaxAge(maxAge);
            }
        });
    }


    /**
     * 身高选择
     */
    private void showHeightPicker(final ItemHolder holder) {
        // Mirrors the age picker, with heights and a "cm" suffix; the local is named age but holds
        // the height dialog.
        MatcherDialog age = MatcherDialog.newInstance("change_height_range",String.valueOf(matcher != null?matcher.getMinHeight():""),String.valueOf(matcher != null?matcher.getMaxHeight():""));
        age.show(((FragmentActivity) getContext()).getSupportFragmentManager(),"dialog");
        age.setOnCompleteListener(new MatcherDialog.OnCompleteListener() {
            @Override
            public void onComplete(String tag, Object min, Object max) {
                String temp = (String) min;
                // Same mapping as for age: empty keeps the old value, the no-limit text becomes 0,
                // anything else is parsed as an int.
                if (!StringUtils.isEmpty(temp)) {
                    if (!defaultStr.equals(temp)) {
                        minHeight = Integer.parseInt((String)min);
                    }else{
                        minHeight = 0;
                    }
                }

                temp = (String) max;
                if (!StringUtils.isEmpty(temp)) {
                    if (!defaultStr.equals(temp)) {
                        maxHeight = Integer.parseInt((String)max);
                    }else{
                        maxHeight = 0;
                    }
                }

                // E.g. "170" and "170" show "170cm"; "160" and "180" show "160~180cm"; both
                // no-limit shows the max string alone.
                if (minHeight == maxHeight) {
                    if (minHeight == 0 && maxHeight == 0) {

                        holder.bindContent(temp);
                    }else {
                        holder.bindContent(temp + "cm");
                    }
                }else {
                    holder.bindContent(min + "~" + max + "cm");
                }
                matcher.setMinHeight(minHeight);
                matcher.setMaxHeight(maxHeight);
            }
        });
    }

}
