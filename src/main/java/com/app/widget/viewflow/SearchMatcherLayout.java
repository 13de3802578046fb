/*
 * Builds a vertical header for a ListView: a heading, a MatcherLayout for match criteria, a second
 * heading with a right-aligned refresh link, a TagFlowLayout showing up to ten labels, and a
 * search button. The labels come from SearchLabelHelper's config. Selecting tags records the label
 * strings, and refresh draws a new sample and clears the selection. The search button first checks
 * VIP status for the current user. With no user, a failed check or a non-VIP answer it goes to
 * pay(), which offers a dialog leading to the VIP purchase page; a VIP goes to uploadMyInfo, which
 * saves the criteria and, on success, stores the returned user and posts a ChangeMatcherEvent with
 * the selected labels. The Context must be a YYBaseActivity.
 */
package com.app.widget.viewflow;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.app.R;
import com.app.YYApplication;
import com.app.api.RequestApiData;
import com.app.event.ChangeMatcherEvent;
import com.app.model.MatcherInfo;
import com.app.model.PayUrlCfg;
import com.app.model.User;
import com.app.model.request.IsVipUserRequest;
import com.app.model.request.UploadMyInfoRequest;
import com.app.model.response.GetConfigInfoResponse;
import com.app.model.response.IsVipUserResponse;
import com.app.model.response.UploadMyInfoResponse;
import com.app.ui.YYBaseActivity;
import com.app.util.EventBusHelper;
import com.app.util.SearchLabelHelper;
import com.app.util.Tools;
import com.app.widget.dialog.CommonDiaLog;
import com.wbtech.ums.UmsAgent;
import com.yy.util.BaseTools;
import com.yy.util.net.NewHttpResponeCallBack;
import com.yy.leopard.widget.flowlayout.FlowLayout;
import com.yy.leopard.widget.flowlayout.TagAdapter;
import com.yy.leopard.widget.flowlayout.TagFlowLayout;
import com.yy.util.string.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class SearchMatcherLayout extends LinearLayout {
    private TagFlowLayout tagFlowLayout;
    private MatcherLayout matcherLayout;
    /**
     * Holds the selected label texts rather than positions; it is rebuilt on every selection
     * change and cleared on refresh.
     */
    private List<String> labelSelectList = new ArrayList<>();
    /**
     * totalLabels is the full configured list; adapterLabels is the sample on screen, and
     * TagFlowLayout positions index into it.
     */
    private List<String> totalLabels = new ArrayList<>();
    private List<String> adapterLabels = new ArrayList<>();

    public SearchMatcherLayout(Context context) {
        super(context);
        initViews();
    }

    public SearchMatcherLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * With more than 10 labels, adapterLabels is replaced by the list Tools.getRandom returns;
     * otherwise all labels are copied in config order, e.g. 7 labels show all 7. Because the field
     * may now be a different list, the adapter has to be recreated afterwards, as both callers do.
     * If totalLabels is null, adapterLabels keeps its contents.
     */
    private void initDatas(){
        if(totalLabels != null){
            adapterLabels.clear();
            if(totalLabels.size() > 10){
                adapterLabels = Tools.getRandom(totalLabels,10);
            }else{
                adapterLabels.addAll(totalLabels);
            }
        }
    }

    private void initViews() {
        // Labels must be loaded before initDatas runs, and the order of the addView calls fixes
        // the on-screen order from top to bottom.
        totalLabels = SearchLabelHelper.getLabelCfg().getLabelList();
        setOrientation(LinearLayout.VERTICAL);
        addView(createDesc("撩妹神器", "  一分钟找到梦中情人"));

        matcherLayout = new MatcherLayout(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        params.leftMargin = BaseTools.dp2px(10);
        params.rightMargin = BaseTools.dp2px(10);
        matcherLayout.setLayoutParams(params);
        addView(matcherLayout);

        addView(createDesc("VIP约爱", "  筛选喜欢类型，快速约爱"));

        View refreshTv = createRefresh();
        addView(refreshTv);

        initDatas();

        params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        // The negative top margin pulls the tag area 2dp up toward the refresh link.
        params.topMargin = -BaseTools.dp2px(2);
        params.leftMargin = BaseTools.dp2px(9);
        params.rightMargin = BaseTools.dp2px(9);
        params.bottomMargin = BaseTools.dp2px(10);
        tagFlowLayout = new TagFlowLayout(getContext());
        tagFlowLayout.setLayoutParams(params);
        tagFlowLayout.setAdapter(new LabelAdapter(adapterLabels));
        tagFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Positions are resolved against adapterLabels at selection time, which stays
                // correct only because the adapter is rebuilt whenever adapterLabels changes.
                labelSelectList.clear();
                for (Integer position:selectPosSet){
                    labelSelectList.add(adapterLabels.get(position));
                }
            }
        });
        addView(tagFlowLayout);

        refreshTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selection is cleared because the old positions refer to the previous sample;
                // the new adapter then shows the new sample with nothing selected.
                initDatas();
                labelSelectList.clear();
                tagFlowLayout.setAdapter(new LabelAdapter(adapterLabels));
            }
        });

        View createSave = createSave();
        addView(createSave);
        createSave.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no current user or an empty id, no request is made and the user goes
                // straight to pay().
                User currentUser = YYApplication.getInstance().getCurrentUser();
                if(currentUser != null && !StringUtils.isEmpty(currentUser.getId())){
                    final YYBaseActivity activity = (YYBaseActivity) getContext();
                    activity.showLoadingDialog("加载中....");
                    IsVipUserRequest request = new IsVipUserRequest(currentUser.getId());
                    RequestApiData.getInstance().isVipUser(request, IsVipUserResponse.class, new NewHttpResponeCallBack.SimpleImpl(){
                        @Override
                        public void onFailure(String apiName, Throwable t, int errorNo, String strMsg) {
                            super.onFailure(apiName, t, errorNo, strMsg);
                            activity.dismissLoadingDialog();
                            pay();
                        }

                        @Override
                        public void onSuccess(String apiName, Object object) {
                            super.onSuccess(apiName, object);
                            activity.dismissLoadingDialog();
                            // Only a response of type IsVipUserResponse with getIsVip() equal to 1
                            // counts as VIP; a null object, another type or any other value leads
                            // to pay().
                            if(object  != null && object instanceof IsVipUserResponse && ((IsVipUserResponse)object).getIsVip() == 1){
                                uploadMyInfo();
                            }else{
                                pay();
                            }
                        }
                    });
                }else{
                    pay();
                }
            }
        });
    }

    /**
     * Logs the click through UmsAgent first, then returns without a dialog if the config or the
     * buy-VIP URL is missing; otherwise OK opens that URL in a web view and cancel does nothing.
     */
    private void pay(){
        UmsAgent.onCBtn(getContext(),"vipRechargeClick");
        YYApplication application = YYApplication.getInstance();
        GetConfigInfoResponse configInfo = application.getConfigInfo();
        if(configInfo == null) return;
        PayUrlCfg otherConfig = configInfo.getPayUrlCfg();
        if(otherConfig == null || StringUtils.isEmpty(otherConfig.getBuyVipUrl()))  return;

        CommonDiaLog.DialogListener listener=new CommonDiaLog.DialogListener() {
            @Override
            public void onClickOk() {
                ((YYBaseActivity)getContext()).showWebViewActivity(otherConfig.getBuyVipUrl(),"购买vip会员");
            }

            @Override
            public void onClickCancal() {
            }
        };
        // The dialog is shown through the activity's support FragmentManager with an empty tag.
        CommonDiaLog.newOneYuanInstance(listener, R.drawable.no_vip)
                .show(((YYBaseActivity)getContext()).getSupportFragmentManager(),"");
    }

    /**
     * Each label becomes a plain TextView; the colour state list set last replaces the fixed grey,
     * so both text colour and background follow the tag's selected state.
     */
    private class LabelAdapter extends TagAdapter<String>{

        public LabelAdapter(List<String> datas) {
            super(datas);
        }

        @Override
        public View getView(FlowLayout parent, int position, String s) {
            TextView tv = new TextView(getContext());
            tv.setText(s);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            tv.setTextColor(Color.parseColor("#999999"));
            tv.setPadding(BaseTools.dp2px(12), BaseTools.dp2px(4), BaseTools.dp2px(12), BaseTools.dp2px(4));
            tv.setBackgroundResource(R.drawable.search_label_selectctor);
            tv.setTextColor(getContext().getResources().getColorStateList(R.color.search_label_color_selectctor));
            return tv;
        }
    }

    /**
     * Joins the two strings and styles only the second part, from big.length() to the end, in grey
     * at 0.7 size; for big "AB" and small "  C" the spans cover indices 2 to 5.
     */
    private TextView createDesc(String big,String small){
        TextView tv = new TextView(getContext());
        tv.setPadding(BaseTools.dp2px(10),BaseTools.dp2px(15),BaseTools.dp2px(10),BaseTools.dp2px(10));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        tv.setTextColor(Color.parseColor("#F25E3D"));
        tv.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_VERTICAL;
        tv.setLayoutParams(params);

        String text = big + small;
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#909090")),big.length(),text.length(),Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(new RelativeSizeSpan(0.7f),big.length(),text.length(),Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tv.setText(builder);

        return tv;
    }

    private View createSave(){
        Button btn = new Button(getContext());
        btn.setGravity(Gravity.CENTER);
        btn.setBackgroundResource(R.drawable.login_shape);
        btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        btn.setText("搜索");
        btn.setTextColor(getResources().getColor(R.color.default_btn_text_color));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, BaseTools.dp2px(40));
        params.topMargin = BaseTools.dp2px(4);
        params.bottomMargin = BaseTools.dp2px(15);
        params.leftMargin = BaseTools.dp2px(10);
        params.rightMargin = BaseTools.dp2px(10);
        btn.setLayoutParams(params);
        return btn;
    }

    private View createRefresh(){
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        // The negative top margin pulls the refresh link 25dp up, so it overlaps the bottom of the
        // heading above it, aligned right.
        params.topMargin = -BaseTools.dp2px(25);
        params.gravity =  Gravity.RIGHT;

        TextView tv = new TextView(getContext());
        tv.setGravity(Gravity.RIGHT);
        tv.setPadding(BaseTools.dp2px(10), 0, BaseTools.dp2px(10), BaseTools.dp2px(9));
        tv.setText("换一组");
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        tv.setTextColor(Color.parseColor("#999999"));
        tv.setLayoutParams(params);
        return tv;
    }

    /**
     * Adds a header only when SearchLabelHelper.shouldShowLabel() allows it, building a new
     * instance on each call with AbsListView params as ListView headers require. Any exception is
     * printed and swallowed, so the list still works without the header.
     */
    public static void attachToListViewAndBindData(ListView listView){
        try{
            if(SearchLabelHelper.shouldShowLabel()){
                SearchMatcherLayout searchMatcherLayout = new SearchMatcherLayout(listView.getContext());
                searchMatcherLayout.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,AbsListView.LayoutParams.WRAP_CONTENT));
                listView.removeHeaderView(searchMatcherLayout);
                listView.addHeaderView(searchMatcherLayout);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Writes the matcher onto the locally held current user before the request is sent, so that
     * copy changes even if the upload fails.
     */
    private void uploadMyInfo(){
        final MatcherInfo matcher = matcherLayout.getMatcher();
        UploadMyInfoRequest uploadInfo = new UploadMyInfoRequest();
        uploadInfo.setMatcherInfo(matcher);

        final User user = YYApplication.getInstance().getCurrentUser();
        if(user != null){
            user.setMatcherInfo(matcher);
        }

        final YYBaseActivity activity = (YYBaseActivity)getContext();
        activity.showLoadingDialog("保存信息中...");
        RequestApiData.getInstance().uploadMyInfo(uploadInfo, UploadMyInfoResponse.class, new NewHttpResponeCallBack.SimpleImpl() {
            @Override
            public void onSuccess(String apiName, Object object) {
                super.onSuccess(apiName, object);
                activity.dismissLoadingDialog();
                // The stored user is replaced, and the event posted, only when the response is an
                // UploadMyInfoResponse carrying a user; otherwise success only dismisses the
                // dialog. The event carries the labelSelectList object itself, which later
                // selections keep changing.
                if(object != null && object instanceof UploadMyInfoResponse){
                    UploadMyInfoResponse response = (UploadMyInfoResponse)object;
                    if(response.getUser() != null){
                        User user = response.getUser();
                        YYApplication application = YYApplication.getInstance();
                        application.setCurrentUser(user);
                        EventBusHelper.getDefault().post(new ChangeMatcherEvent(true,labelSelectList));
                    }
                }
            }

            @Override
            public void onFailure(String apiName, Throwable t, int errorNo, String strMsg) {
                super.onFailure(apiName, t, errorNo, strMsg);
                activity.dismissLoadingDialog();
            }
        });
    }
}
