/*
 * Shows chat themes in a two-column grid as answer choices. A tap on a pickable theme opens
 * GroupChatActivity with that theme and the incoming "src", then closes this page. The activity is
 * its own request callback. Theme responses fill the grid. Each SendRegQaAnswerResponse raises
 * count, and once count reaches the size of the application's pending answer-request list, the
 * application is told and the page closes. When the "from" extra equals this class's simple name,
 * the page runs in registration mode: the description text changes, the close button is hidden and
 * the back key is ignored.
 */
package com.app.ui.activity;

import android.os.Bundle;
import android.text.Html;

import com.app.AppResources;
import com.app.YYApplication;
import com.app.model.Theme;
import com.app.model.request.SendRegQaAnswerRequest;
import com.app.model.response.GetChatThemeResponse;
import com.app.model.response.SendRegQaAnswerResponse;
import com.app.ui.YYBaseActivity;
import com.app.ui.adapter.BaseRecyclerAdapter;
import com.app.ui.adapter.viewholder.BaseViewHolder;
import com.app.ui.adapter.viewholder.listener.ItemListener;
import com.app.util.UiUtils;
import com.app.api.RequestManager;
import com.yy.util.net.NewHttpResponeCallBack;

import java.util.ArrayList;

/**
 * Implements the callback itself, so initData passes this to RequestManager.
 */
public final class NewGroupAnswerActivity extends YYBaseActivity implements NewHttpResponeCallBack {

    @Override
    public void onResponeStart(String key)
    {
    }

    @Override
    public void onLoading(String key, long count, long current)
    {
    }

    @Override
    public void onSuccess(String key, Object obj)
    {
        // The same list becomes both answers and the adapter data, so click positions index the
        // same items the grid shows; a null list gives zero items.
        if (obj instanceof GetChatThemeResponse) {
            answers = ((GetChatThemeResponse) obj).getThemes();
            newGroupAnswerAdapter.setData(answers);
            newGroupAnswerAdapter.notifyDataSetChanged();
        } else if (obj instanceof SendRegQaAnswerResponse) {
            // count only grows, and each response compares it with the current size of the
            // application's list. For example, with three pending requests, the third answer
            // response calls onRegQaAnswersSent and closes the page.
            count++;
            if (count >= getArrayList().size()) {
                YYApplication.getInstance().onRegQaAnswersSent();
                finish();
            }
        }
    }

    @Override
    public void onFailure(String key, java.lang.Throwable e, int i, String s)
    {
        // Nothing to pick or an answer lost: the page closes, as registration mode has no other way out.
        UiUtils.showToast(s);
        finish();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public void onBackPressed()
    {
        // opened from registration: the page cannot be left with the back key
        if (!NewGroupAnswerActivity.class.getSimpleName().equals(from)) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.layout.new_group_answer_layout);
        // initView ends by starting the theme request, so no separate load call is made here.
        initView();
    }

    private void initData()
    {
        RequestManager.getInstance().request("/groupChat/getChatTheme", GetChatThemeResponse.class, this);
    }

    private void initView()
    {
        findViewById(AppResources.id.new_group_answer_close).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public final void onClick(android.view.View view)
            {
                // Routed through onBackPressed so the registration-mode check applies to this
                // button as well.
                NewGroupAnswerActivity.this.onBackPressed();
            }

        });
        // Two items per row; the item decoration below depends on this column count.
        android.support.v7.widget.GridLayoutManager grid = new android.support.v7.widget.GridLayoutManager(YYApplication.getInstance(), 2);
        ((com.app.widget.HotFixRecyclerView) findViewById(AppResources.id.new_group_answer_list)).setLayoutManager(grid);
        newGroupAnswerAdapter = new NewGroupAnswerAdapter();
        ((com.app.widget.HotFixRecyclerView) findViewById(AppResources.id.new_group_answer_list)).setAdapter(newGroupAnswerAdapter);
        if (newGroupAnswerAdapter != null) {
            newGroupAnswerAdapter.setOnItemListener(new ItemListener() {
                @Override
                public final void onItemClick(android.view.View v, int position) {
                    // Reads from answers, the list the adapter was given, so the position maps to
                    // the tapped theme.
                    Theme theme = getAnswers().get(position);
                    // A theme with state 1 is drawn disabled in onBindViewHolder, and a tap on it
                    // does nothing here.
                    if (theme.getState() != 1) {
                        android.content.Intent intent = new android.content.Intent(mContext, GroupChatActivity.class);
                        intent.putExtra("theme", (java.io.Serializable) theme);
                        intent.putExtra("src", getIntent().getIntExtra("src", 0));
                        startActivity(intent);
                        // This page is closed after the chat page starts, so back from the chat
                        // does not return here.
                        finish();
                    }
                }
            }
            );
        }
        ((com.app.widget.HotFixRecyclerView) findViewById(AppResources.id.new_group_answer_list)).addItemDecoration(new android.support.v7.widget.RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(android.graphics.Rect outRect, android.view.View view, android.support.v7.widget.RecyclerView parent, android.support.v7.widget.RecyclerView.State state)
            {
                super.getItemOffsets(outRect, view, parent, state);
                // Example: position 0 gets no offsets, 1 only a 7dp left gap, 2 only a 10dp top
                // gap, and 3 both.
                int i = parent.getChildPosition(view);
                // items in the right column get a left gap, rows after the first a top gap
                if (i % 2 == 1) {
                    outRect.left = UiUtils.dpToPx(7f);
                }
                if (i > 1) {
                    outRect.top = UiUtils.dpToPx(10f);
                }
            }

        }
        );
        // Read before initData sends the request, so the mode is already set when the theme
        // response arrives.
        from = getIntent().getStringExtra("from");
        // Registration mode swaps the description and hides the close button.
        if (NewGroupAnswerActivity.class.getSimpleName().equals(from)) {
            ((android.widget.TextView) findViewById(AppResources.id.dec)).setText(AppResources.string.reg_new_group_answer_dec);
            findViewById(AppResources.id.new_group_answer_close).setVisibility(android.view.View.GONE);
        }
        initData();
    }

    /**
     * Static nested class, so it holds no reference to the activity; setData and setMData both
     * write the same field.
     */
    public static final class NewGroupAnswerAdapter extends BaseRecyclerAdapter {
        private ArrayList<Theme> mData;

        public final ArrayList<Theme> getMData()
        {
            return mData;
        }

        public final void setMData(ArrayList<Theme> mData)
        {
            this.mData = mData;
        }

        @Override
        public int getItemCount()
        {
            // A null list counts as zero items, so the grid can be attached before data arrives.
            int i = 0;
            if (mData != null) {
                i = mData.size();
            }
            return i;
        }

        @Override
        public void onBindViewHolder(android.support.v7.widget.RecyclerView.ViewHolder holder, int position)
        {
            super.onBindViewHolder(holder, position);
            if (holder instanceof NewGroupAnswerViewHolder) {
                // Only bound positions below getItemCount reach this point, so mData is non-null
                // here.
                Theme theme = mData.get(position);
                android.widget.TextView textView = ((NewGroupAnswerViewHolder) holder).getAnswer();
                if (textView != null) {
                    // Disabled exactly when the click handler ignores the theme (state 1), so the
                    // look matches the behaviour.
                    textView.setEnabled(theme.getState() != 1);
                }
                android.widget.TextView textView2 = ((NewGroupAnswerViewHolder) holder).getAnswer();
                if (textView2 != null) {
                    // Theme text is parsed as HTML before display.
                    textView2.setText(Html.fromHtml(theme.getText()));
                }
            }
        }

        @Override
        public android.support.v7.widget.RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType)
        {
            android.view.LayoutInflater inflater = android.view.LayoutInflater.from(YYApplication.getInstance());
            // Inflated with the parent but not attached, so the grid's layout params apply and
            // RecyclerView adds the view itself.
            return new NewGroupAnswerViewHolder(inflater.inflate(AppResources.layout.new_group_answer_item, parent, false));
        }

        public final void setData(ArrayList<Theme> mData)
        {
            this.mData = mData;
        }
    }

    public static final class NewGroupAnswerViewHolder extends BaseViewHolder {
        private android.widget.TextView answer;

        public NewGroupAnswerViewHolder(android.view.View itemView)
        {
            super(itemView);
            // A null itemView leaves answer null; onBindViewHolder checks for that before using
            // it.
            answer = (itemView == null) ? null : ((android.widget.TextView) itemView.findViewById(AppResources.id.id_bt_answer));
        }

        public final android.widget.TextView getAnswer()
        {
            return answer;
        }

        public final void setAnswer(android.widget.TextView answer)
        {
            this.answer = answer;
        }
    }

    /**
     * Number of SendRegQaAnswerResponse successes so far; it is not reset anywhere on this page.
     */
    private int count;
    private ArrayList<Theme> answers;
    private NewGroupAnswerAdapter newGroupAnswerAdapter;
    /**
     * The "from" extra; equal to this class's simple name only in registration mode.
     */
    private String from;

    public final NewGroupAnswerAdapter getNewGroupAnswerAdapter()
    {
        return newGroupAnswerAdapter;
    }

    public final void setNewGroupAnswerAdapter(NewGroupAnswerAdapter newGroupAnswerAdapter)
    {
        this.newGroupAnswerAdapter = newGroupAnswerAdapter;
    }

    public final ArrayList<Theme> getAnswers()
    {
        return answers;
    }

    public final void setAnswers(ArrayList<Theme> answers)
    {
        this.answers = answers;
    }

    public final int getCount()
    {
        return count;
    }

    public final void setCount(int count)
    {
        this.count = count;
    }

    public final String getFrom()
    {
        return from;
    }

    public final void setFrom(String from)
    {
        this.from = from;
    }

    /**
     * The application's pending answer-request list; its size is the target count must reach.
     */
    private final ArrayList<SendRegQaAnswerRequest> getArrayList()
    {
        return YYApplication.getInstance().getRegQaAnswerRequests();
    }

}
