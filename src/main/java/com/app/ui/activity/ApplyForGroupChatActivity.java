/*
 * Fetches group chat themes from "/groupChat/getChatThemeV4" and lists them so the user can tick
 * any number, then sends the ticked ids to applyGroupChat and closes. onCreate shows a loading
 * dialog, sends the request and builds the views. The callback fills the adapter, and both
 * onSuccess and onFailure dismiss the dialog. getView and row clicks keep checkGroup in step with
 * each Theme's own check flag. Leaving by back or by the "跳过" action sends skipGroupInvite first.
 */
package com.app.ui.activity;

import android.database.DataSetObserver;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.AppResources;
import com.app.YYApplication;
import com.app.api.RequestManager;
import com.app.model.Theme;
import com.app.model.response.ApplyForGroupChatResponse;
import com.app.model.response.GetChatThemeResponse;
import com.app.model.response.SkipGroupInviteResponse;
import com.app.ui.YYBaseActivity;
import com.app.ui.fragment.GroupNoticeHeadHorizontal;
import com.app.util.PowerRecommendHelper;
import com.app.util.UiUtils;
import com.yy.YyResources;
import com.yy.ui.fragment.ActionBarFragment;
import com.yy.util.DisplayUtil;
import com.yy.util.net.NewHttpResponeCallBack;
import com.yy.util.string.StringUtils;
import com.yy.util.image.ImageViewHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class ApplyForGroupChatActivity extends YYBaseActivity {


    private TextView                btnApply;
    private ListView                listView;
    private GroupAdapter            adapter;
    /**
     * Keys are the ids of ticked themes, and values are always true. getView and the row click
     * each remove and then re-add a row's id, so a key stays only until its row is rebound
     * unchecked or clicked off.
     */
    private HashMap<String, Boolean> checkGroup   = new HashMap<String, Boolean>();
    /**
     * Themes from the last successful response; each Theme carries its own check flag.
     */
    private ArrayList<Theme>        adapterList = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.layout.invite_enter_group_layout);
        initActionBarView();
        showLoadingDialog("正在加载...");
        RequestManager.getInstance().request("/groupChat/getChatThemeV4", GetChatThemeResponse.class, httpRespone);
        initView();
    }

    private void initView() {

        ((TextView) findViewById(AppResources.id.title_desc)).setText(Html.fromHtml(getResources().getString(AppResources.string.group_invite_title_desc)));

        listView = (ListView) findViewById(AppResources.id.list_view);
        adapter = new GroupAdapter();
        listView.setAdapter(adapter);
        btnApply = (TextView) findViewById(AppResources.id.btn_apply);
        btnApply.setVisibility(View.VISIBLE);
        btnApply.setBackgroundResource(AppResources.drawable.btn_apply_group_selector);
        btnApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Does nothing with an empty selection. Otherwise it sends the ids in HashMap key
                // order, passes a null callback and finishes without waiting for the result.
                if (checkGroup.size() > 0) {
                    RequestManager.getInstance().applyGroupChat(new ArrayList<String>(checkGroup.keySet()), ApplyForGroupChatResponse.class, null);
                    UiUtils.toast("正在申请中...");
                    ApplyForGroupChatActivity.this.finish();
                }
            }
        });
    }

    private void initActionBarView() {
        ActionBarFragment actionBar = (ActionBarFragment) getSupportFragmentManager().findFragmentById(AppResources.id.action_bar_fragment);
        actionBar.setTitle("每日福利");
        // "跳过" goes through onBackPressed, so both ways out send the skip request.
        actionBar.setRightText("跳过", new ActionBarFragment.OnActionClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        actionBar.setRightTextSize(DisplayUtil.dip2px(13.0F));
        actionBar.setRightBackground(YyResources.style.image_selector_right_btn_enable_style);
    }

    @Override
    public void onBackPressed() {
        // The skip request is sent with a null callback before the base class handles back.
        RequestManager.getInstance().skipGroupInvite(SkipGroupInviteResponse.class, null);
        super.onBackPressed();
    }

    /**
     * 重写，需要隐藏
     */
    @Override
    protected boolean canShowHeadMenu() {
        return false;
    }
    private NewHttpResponeCallBack httpRespone = new NewHttpResponeCallBack() {
        @Override
        public void onResponeStart(String requestUrl) {

        }

        @Override
        public void onLoading(String requestUrl, long count, long current) {

        }

        @Override
        public void onSuccess(String requestUrl, Object result) {
            // Only GetChatThemeResponse results fill the list; any other result just dismisses the
            // dialog.
            if (result instanceof GetChatThemeResponse) {
                GetChatThemeResponse response = (GetChatThemeResponse) result;
                adapterList = response.getThemes();
                // A null or empty theme list leaves the list empty and registers no observer.
                if (adapterList != null && adapterList.size() > 0) {
                    adapter.setData(adapterList);
                    adapter.notifyDataSetChanged();
                    if (btnApply != null)
                        adapter.registerDataSetObserver(new DataSetObserver() {
                            @Override
                            public void onChanged() {
                                super.onChanged();
                                if (adapter.getCount() > 0) {
                                    UiUtils.toast("checkGroup " + checkGroup.size());
                                    // The apply button is enabled only while at least one id is
                                    // ticked.
                                    if (checkGroup.size() > 0)
                                        btnApply.setEnabled(true);
                                    else
                                        btnApply.setEnabled(false);
                                }
                            }
                        });
                }
            }
            dismissLoadingDialog();
        }

        @Override
        public void onFailure(String requestUrl, Throwable error, int errorNo, String strMsg) {
            // Shows the server message, or "加载失败" when the message is empty.
            if (!StringUtils.isEmpty(strMsg)) {
                UiUtils.toast(strMsg);
            } else {
                UiUtils.toast("加载失败");
            }
            dismissLoadingDialog();
        }
    };

    private class GroupAdapter extends BaseAdapter {
        private ArrayList<Theme> list;

        public GroupAdapter() {

        }

        public void setData(ArrayList<Theme> data) {
            this.list = data;
        }

        @Override
        public int getCount() {
            // A null list gives 0 rows; getItem likewise returns null.
            return list != null ? list.size() : 0;
        }

        @Override
        public Theme getItem(int i) {
            return list != null ? list.get(i) : null;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }


        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            // Rows are recycled, so the holder is created once per view and stored with setTag.
            if (view == null) {
                holder = new ViewHolder();
                view = View.inflate(mContext, AppResources.layout.apply_group_item_layout, null);
                holder.checkboxItem = (CheckBox) view.findViewById(AppResources.id.checkbox_item);
                holder.headImg = (ImageView) view.findViewById(AppResources.id.head_img);
                holder.title = (TextView) view.findViewById(AppResources.id.id_title);
                holder.text = (TextView) view.findViewById(AppResources.id.id_text);
                holder.listGroup = (GroupNoticeHeadHorizontal) view.findViewById(AppResources.id.list_group_head);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            final Theme info = getItem(i);
            if (info != null) {
                // The id is removed and then re-added only if the Theme is checked, so after each
                // bind the map matches the flag. A recycled row therefore carries no stale state.
                checkGroup.remove(info.getId());
                holder.checkboxItem.setChecked(info.isCheck());
                if (holder.checkboxItem.isChecked()) {
                    checkGroup.put(info.getId(), true);
                    // Checked rows get a tinted background and unchecked rows get white.
                    view.setBackgroundColor(Color.parseColor("#fef5f3"));
                } else {
                    view.setBackgroundColor(Color.parseColor("#ffffff"));
                }
                ArrayList<String> listImg = info.getListImg();
                // Cleared first because a recycled row still holds the previous theme's images.
                holder.listGroup.clearListUser();
                holder.listGroup.setListImg(listImg);
                holder.listGroup.bindData(UiUtils.dip2px(18.0F), UiUtils.dip2px(18.0F), UiUtils.dip2px(8.0F));
                bindGroupChatImg(info.getIcon(), holder.headImg);
                holder.title.setText(info.getText());
                // Example: a user count of 30 gives "群组人数：30人".
                StringBuilder sb = new StringBuilder().append("群组人数：").append(info.getUserCount()).append("人");
                holder.text.setText(sb);
                // Uses the tag_obj key so it does not overwrite the holder stored with the plain
                // setTag.
                view.setTag(AppResources.id.tag_obj, info);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Theme tagInfo = (Theme) v.getTag(AppResources.id.tag_obj);
                        // Toggles the theme. An unchecked theme is added and flagged true; a
                        // checked one is removed and flagged false. notifyDataSetChanged then
                        // rebinds the rows and triggers the observer.
                        checkGroup.remove(info.getId());
                        if (tagInfo.isCheck()) {
                            tagInfo.setCheck(false);
                        } else {
                            checkGroup.put(info.getId(), true);
                            tagInfo.setCheck(true);
                        }
                        GroupAdapter.this.notifyDataSetChanged();

                    }
                });

            }
            return view;

        }

        class ViewHolder {
            private CheckBox                  checkboxItem;
            private ImageView                 headImg;
            private TextView                  title;
            private TextView                  text;
            private GroupNoticeHeadHorizontal listGroup;

        }

        /**
         * An empty icon URL falls back to a fixed drawable; otherwise the loader gets the view's
         * measured size and an extra 10dp value.
         */
        private void bindGroupChatImg(String groupChatImgUrl, ImageView imageView) {
                    if (!StringUtils.isEmpty(groupChatImgUrl)) {
                        YYApplication.getInstance().getImageLoader().get(groupChatImgUrl,
                                ImageViewHelper.create(imageView), imageView.getMeasuredWidth(), imageView.getMeasuredHeight(), true,
                                UiUtils.dip2px(10.0F));
                    } else {
                        imageView.setImageResource(AppResources.drawable.vist_my_space_bg);
                    }

        }
    }

    @Override
    protected void onDestroy() {
        PowerRecommendHelper.release(this,1);
        super.onDestroy();
    }
}
