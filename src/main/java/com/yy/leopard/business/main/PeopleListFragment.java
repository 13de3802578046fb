/*
 * A fragment base for people lists. Subclasses give the server path and may turn on like buttons,
 * handle a like, or react to each loaded list. The view is built in onCreateView, and
 * onViewCreated starts load(). load() fills the adapter, toggles the empty view and calls
 * onLoaded. Clearing mAdapter in onDestroyView tells late callbacks, here and in subclasses, that
 * the view is gone.
 */
package com.yy.leopard.business.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youyuan.engine.core.adapter.BaseQuickAdapter;
import com.youyuan.engine.core.adapter.BaseViewHolder;
import com.youyuan.engine.core.imageloader.ImageLoadManager;
import com.yy.leopard.R;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.main.response.PeopleListResponse;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;

/**
 * A page of the main tabs listing people from the server path {@link #getPath()}: avatar, name and
 * age, and a like button where {@link #showLike()} says so. It loads when its view is made.
 */
public abstract class PeopleListFragment extends Fragment {

    /**
     * Null before the view is made and after it is destroyed. Subclasses check it before using it.
     */
    protected BaseQuickAdapter<PeopleListResponse.Person, BaseViewHolder> mAdapter;
    /**
     * A header container that is looked up here but filled only by subclasses.
     */
    protected FrameLayout mHeader;
    private View mEmpty;

    protected abstract String getPath();

    /** Whether the rows have a like button; a tap on it goes to {@link #onLike}. */
    protected boolean showLike() {
        return false;
    }

    protected void onLike(PeopleListResponse.Person person, int position) {
    }

    /** Called with each list that arrives. */
    protected void onLoaded(PeopleListResponse response) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_people_list, container, false);
        mHeader = view.findViewById(R.id.fl_people_header);
        mEmpty = view.findViewById(R.id.tv_people_empty);
        RecyclerView recycler = view.findViewById(R.id.rv_people);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new BaseQuickAdapter<PeopleListResponse.Person, BaseViewHolder>(R.layout.item_people) {
            @Override
            protected void convert(BaseViewHolder helper, PeopleListResponse.Person item) {
                // The default avatar is of the other sex, so a man's list shows the woman's
                // placeholder while an icon loads or when it fails.
                int avatar = UserUtil.isMan() ? R.mipmap.icon_woman_default : R.mipmap.icon_man_default;
                ImageLoadManager.getInstance().displayImageWithDefault(mContext, item.getUserIcon(),
                        helper.<ImageView>getView(R.id.iv_people_icon), avatar, avatar);
                // The row text is the name and age, for example a name then "25岁". The button text
                // follows the liked flag.
                helper.setText(R.id.tv_people_name, item.getNickName() + "  " + item.getAge() + "岁")
                        .setText(R.id.tv_people_like, item.isLiked() ? "已喜欢" : "喜欢")
                        .setVisible(R.id.tv_people_like, showLike())
                        .addOnClickListener(R.id.tv_people_like);
            }
        };
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View v, int position) {
                // The person comes from the adapter's current data at the tapped position.
                PeopleListResponse.Person person = mAdapter.getData().get(position);
                // Rows already liked are ignored, so subclasses never get onLike for them.
                if (!person.isLiked()) {
                    onLike(person, position);
                }
            }
        });
        recycler.setAdapter(mAdapter);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading starts on every view creation, including when the fragment comes back from the
        // back stack.
        load();
    }

    /** Asks the server for the list again. */
    protected void load() {
        HttpApiManger.getInstance().request(getPath(), new GeneralRequestCallBack<PeopleListResponse>() {
            @Override
            protected void onSuccess(PeopleListResponse response) {
                // A null adapter means the view was destroyed meanwhile. A null list keeps the
                // rows already shown, and onLoaded is not called.
                if (mAdapter == null || response.getList() == null) {
                    return;
                }
                mAdapter.setNewData(response.getList());
                // The empty view is shown only for an empty list, not for a failed request.
                mEmpty.setVisibility(response.getList().isEmpty() ? View.VISIBLE : View.GONE);
                // Runs after the rows are set, so a subclass reacting here sees the list already
                // on screen.
                onLoaded(response);
            }

            @Override
            protected void onFailure(int status, String message) {
                // A failure only shows the message; the list already shown stays as it is.
                ToolsUtil.showToast(message);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that callbacks arriving later stop at the null checks.
        mAdapter = null;
    }
}
