/*
 * Shows the group conversation list inside the home screen. It loads cached group messages from
 * AppCacheManager into a GroupLetterAdapter, and reloads them each time the fragment is shown or
 * an EventUpdateGroupMsg arrives. Tapping a row opens GroupChatActivity for that group and marks
 * its theme read. When the avatar condition holds, it first shows an avatar picker, uploads the
 * chosen file, and handles the reply through the HTTP callbacks this class implements. It
 * registers with the event bus in onCreate, unregisters in onDestroy, and passes its menu view to
 * the hosting HomeActivity.
 */
package com.app.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.app.AppResources;
import com.app.YYApplication;
import com.app.api.RequestManager;
import com.app.db.AppCacheManager;
import com.app.event.EventUpdateGroupMsg;
import com.app.event.NearbyMenuClose;
import com.app.model.Image;
import com.app.model.MsgBox;
import com.app.model.Theme;
import com.app.model.User;
import com.app.model.request.CreateGroupV2Request;
import com.app.model.request.UploadImgRequest;
import com.app.model.response.UploadImgResponse;
import com.app.ui.activity.GroupChatActivity;
import com.app.ui.activity.HomeActivity;
import com.app.ui.adapter.GroupLetterAdapter;
import com.app.ui.adapter.viewholder.listener.ItemListener;
import com.app.util.EventBusHelper;
import com.app.util.UiUtils;
import com.app.util.config.AppSettings;
import com.yy.ui.fragment.MyFragment;
import com.yy.util.file.FileUtil;
import com.yy.util.net.NewHttpResponeCallBack;
import com.yy.util.string.StringUtils;
import com.yy.widget.InsertPictureDialog;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

public class GroupLetterFragment extends MyFragment implements NewHttpResponeCallBack {
    /**
     * Set by casting getActivity in onCreateView, so a host other than HomeActivity throws
     * ClassCastException there.
     */
    private HomeActivity mContext;
    private View rootView;
    private RecyclerView mRecyclerView;
    private GroupLetterAdapter groupLetterAdapter;
    /**
     * The same list last given to the adapter. Click positions index into it, so it has to match
     * the adapter's rows.
     */
    private ArrayList<MsgBox> mData;
    private View groupEmpty;
    private LinearLayout menuLinear;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister call in onDestroy; the onEventMainThread handlers below
        // receive events only while the fragment is registered.
        EventBusHelper.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = (HomeActivity) getActivity();
        return inflater.inflate(AppResources.layout.group_letter_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        menuLinear = (LinearLayout) rootView.findViewById(AppResources.id.group_letter_menu_view);
        // The menu view is given to the activity here and again in onVisible, so the activity gets
        // this fragment's menu each time it is shown.
        mContext.setHeadMenuLinear(menuLinear);
        // initView has to run before initData because the data callback uses groupEmpty and the
        // adapter that initView creates.
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.getDefault().unregister(this);
    }

    private void initData() {
        // The callback replaces mData with the cached list. A null or empty list shows the empty
        // view and clears the adapter. Three messages, for example, hide the empty view and are
        // copied into the adapter.
        AppCacheManager.getInstance().loadGroupMsgs(new AppCacheManager.MsgCallback<List<MsgBox>>() {
            @Override
            public void callBack(List<MsgBox> msgBoxs) {
                // The cast expects the cache to return an ArrayList. mData becomes null when the
                // cache returns null.
                mData = (ArrayList<MsgBox>) msgBoxs;
                if (msgBoxs == null || msgBoxs.size() == 0) {
                    groupEmpty.setVisibility(View.VISIBLE);
                    groupLetterAdapter.clear();
                } else {
                    groupEmpty.setVisibility(View.GONE);
                    if (mData.size() > 0) {
                        groupLetterAdapter.setData(mData);
                    }
                }
            }
        });
    }


    private void initView() {
        mRecyclerView = (RecyclerView) rootView.findViewById(AppResources.id.id_group_list);
        groupEmpty = rootView.findViewById(AppResources.id.id_group_empty);
        // Vertical list, not reversed; the first message appears at the top.
        LinearLayoutManager layoutManager = new LinearLayoutManager(YYApplication.getInstance(), OrientationHelper.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        groupLetterAdapter = new GroupLetterAdapter();
        mRecyclerView.setAdapter(groupLetterAdapter);
        // The observer shows the one-time hint on the first non-empty refresh and is unregistered
        // in onDestroyView.
        groupLetterAdapter.registerAdapterDataObserver(dataObserver);
        groupLetterAdapter.setOnItemListener(new ItemListener() {
            @Override
            public void onItemClick(View view, final int position) {
                // Ignores a click whose row index is beyond mData, for example after a reload
                // shrank the list.
                if (position < mData.size()) {
                    User user = YYApplication.getInstance().getCurrentUser();
                    // Nothing happens unless there is a current user.
                    if (user != null) {
                        String imageUrl = user.getImage().getImageUrl();
                        // When the sex setting is 1, or the avatar is checked and video is
                        // allowed, and the image URL test also passes, the user is asked for an
                        // avatar instead of going straight to the chat.
                        if ((AppSettings.getInstance().getSex() == 1 || (UiUtils.isAvatarChecked() && UiUtils.isVideoAllowed()))
                                && (imageUrl.endsWith("girl122.png") || imageUrl.endsWith(""))) {
                            // Choosing an image uploads it. Cancelling opens the chat only when
                            // the sex setting is 0, so in any other case a cancel leaves the user
                            // on the list.
                            mContext.showNewUiInsertPictureDialog(AppResources.layout.insert_picture_new_ui, new InsertPictureDialog.ImageFinishListener() {
                                @Override
                                public void onAddImageFinish(String mUploadUrl, Bitmap bitmap) {
                                    if (!StringUtils.isEmpty(mUploadUrl)) {
                                        String name = FileUtil.getFileName(mUploadUrl);
                                        try {
                                            // The open stream is passed into UploadImgRequest and
                                            // is not closed here. A failure to open the file is
                                            // caught and only printed.
                                            FileInputStream fis = new FileInputStream(
                                                    new File(mUploadUrl));
                                            UploadImgRequest uploadImgRequest = new UploadImgRequest(1, fis, name);
                                            // The result comes back through this fragment's
                                            // onResponeStart, onSuccess and onFailure.
                                            RequestManager.getInstance().request(uploadImgRequest, UploadImgResponse.class, GroupLetterFragment.this);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }, "请先设置头像", new InsertPictureDialog.CancelListener() {
                                @Override
                                public void onCancel() {
                                    if (AppSettings.getInstance().getSex() == 0) {
                                        // position was captured from the click, so this reads
                                        // whatever mData holds at that index when the dialog is
                                        // cancelled.
                                        MsgBox msgBox = mData.get(position);
                                        com.wbtech.ums.UmsAgent.onCBtn(YYApplication.getInstance(), "msgClick");
                                        Intent intent = new Intent(YYApplication.getInstance(), GroupChatActivity.class);
                                        Theme theme = new Theme();
                                        theme.setId(msgBox.getThemeId());
                                        theme.setText(msgBox.getTitle());
                                        theme.setState(1);
                                        theme.setRealGroupId(msgBox.getRealGroupId());
                                        // GroupChatActivity receives the entry source and a Theme
                                        // built from the MsgBox with state 1. After the start, the
                                        // theme is marked read in the cache.
                                        intent.putExtra("src", CreateGroupV2Request.MSGBOX_ENTER_GROUP);
                                        intent.putExtra("theme", theme);
                                        startActivity(intent);
                                        AppCacheManager.getInstance(YYApplication.getInstance()).setThemeRead(msgBox.getThemeId());
                                    }
                                }
                            });
                        } else {
                            // The same chat-opening steps as the cancel path, run directly when no
                            // avatar prompt is needed.
                            MsgBox msgBox = mData.get(position);
                            com.wbtech.ums.UmsAgent.onCBtn(YYApplication.getInstance(), "msgClick");
                            Intent intent = new Intent(YYApplication.getInstance(), GroupChatActivity.class);
                            Theme theme = new Theme();
                            theme.setId(msgBox.getThemeId());
                            theme.setText(msgBox.getTitle());
                            theme.setState(1);
                            theme.setRealGroupId(msgBox.getRealGroupId());
                            intent.putExtra("src", CreateGroupV2Request.MSGBOX_ENTER_GROUP);
                            intent.putExtra("theme", theme);
                            startActivity(intent);
                            AppCacheManager.getInstance(YYApplication.getInstance()).setThemeRead(msgBox.getThemeId());
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onVisible(boolean hidden) {
        // Reloads only when the fragment becomes visible, but gives the header menu back to the
        // activity on both show and hide.
        if (!hidden) {
            initData();
        }
        mContext.setHeadMenuLinear(menuLinear);
    }

    /**
     * Called on the main thread by the event bus for each group-message update, and reloads from
     * the cache.
     */
    public void onEventMainThread(EventUpdateGroupMsg event) {
        if (event != null) {
            initData();
        }
    }

    public void onEventMainThread(NearbyMenuClose event) {
        // Only an event whose isClose is true closes the home header menu.
        if (event != null && event.isClose()) {
            mContext.closeHeadMenuHome();
        }
    }

    @Override
    public void onDestroyView() {
        // Detaches the observer before the view goes away. The null check covers a view that was
        // never set up.
        if (groupLetterAdapter != null) {
            groupLetterAdapter.unregisterAdapterDataObserver(dataObserver);
        }
        super.onDestroyView();
    }

    /**
     * Created together with the fragment, so it exists before initView registers it.
     */
    private RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {

        @Override
        public void onChanged() {
            super.onChanged();
            // 检测是否是第一次进入群聊界面，如果是群聊界面第一次赋值数据则展示弹层
            if (AppSettings.getInstance().getBoolean("chat_list_hint", true)) {
                if (groupLetterAdapter.getItemCount() > 0) {
                    mContext.showGroupChatHint();
                    AppSettings.getInstance().putBoolean("chat_list_hint", false);
                }
            }
        }
    };

    @Override
    public void onResponeStart(String tag) {
        // Shows a loading dialog for the upload; onSuccess and onFailure both dismiss it.
        mContext.showLoadingDialog("");
    }

    @Override
    public void onLoading(String tag, long count, long current) {

    }

    @Override
    public void onSuccess(String tag, Object data) {
        mContext.dismissLoadingDialog();
        // Only an UploadImgResponse is handled. When it carries an image, a review-pending toast
        // is shown, the thumbnail URL is saved to settings, and the in-memory current user gets
        // the new image.
        if (data instanceof UploadImgResponse) {
            UploadImgResponse response = (UploadImgResponse) data;
            if (response.getImage() != null) {
                Image image = response.getImage();
                if (image != null) {
                    UiUtils.showToast("头像审核中，请耐心等待!");
                    AppSettings.getInstance().saveHeadImage(image.getThumbnailUrl());
                    YYApplication app = YYApplication.getInstance();
                    if (app.getCurrentUser() != null) {
                        app.getCurrentUser().setImage(image);
                    }
                }
            }
        }
    }

    @Override
    public void onFailure(String tag, Throwable error, int errorNo, String resultMsg) {
        mContext.dismissLoadingDialog();
        // The server's message is shown only when it is non-empty; otherwise the failure shows
        // nothing beyond closing the dialog.
        if (!StringUtils.isEmpty(resultMsg)) {
            UiUtils.showToast(resultMsg);
        }
    }
}
