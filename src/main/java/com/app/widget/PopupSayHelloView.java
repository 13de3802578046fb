/*
 * Shows a dismissible "say hello" card over a layout, one recommended member at a time, with a
 * question and two or three answer buttons. showSayHelloDialog loads the question list from an
 * asset chosen by a remote config flag, then doNextMember picks the next member off the main
 * thread and bindView fills the card. The card appears only after the member's avatar downloads. A
 * button click reports greet or decline to the listener, saves the member list with its updated
 * flags to the database, and hides the card. The member list, the rotating index and the seen
 * count live on the application object, so the rotation carries over between popups.
 */
package com.app.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.app.R;
import com.app.YYApplication;
import com.app.db.YouYuanDb;
import com.app.model.Image;
import com.app.model.UserBase;
import com.app.model.UserInfoQuestions;
import com.app.model.db.DBTask;
import com.app.model.response.GetConfigInfoResponse;
import com.app.util.Tools;
import com.google.gson.Gson;
import com.wbtech.ums.UmsAgent;
import android.os.AsyncTask;
import com.yy.util.BaseTools;
import com.yy.util.LogUtils;
import com.yy.util.file.FileUtils;
import com.yy.util.string.StringUtils;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONObject;

public class PopupSayHelloView extends RelativeLayout implements View.OnClickListener {
    public static String TAG = "PopupSayHelloView";
    /**
     * Delay in milliseconds before show() makes the card visible.
     */
    private static final int SHOW_POPUP_DELAY_MILLIS = 10;
    /**
     * Asset read when onlineDialogFlag is 0; questionFileName2 is read when it is 1.
     */
    private final String questionFileName = "listSayHelloQuestion.txt";
    private final String questionFileName2 = "listSayHelloQuestion2.txt";
    private IOnSayHelloListener listener;
    private Context mContext;
    private Handler mHandler;
    private View view;
    private ArrayList<UserBase> mListMember;
    private int[] defaultQuestionArray;
    /**
     * Starts at -1 so the first advance in getMemberBase lands on index 0, unless the application
     * holds a saved index.
     */
    private int currentUserIndex = -1;
    /**
     * Index into the loaded question list for the current member, taken from defaultQuestionArray;
     * it keeps its previous value when the member's index falls outside that array.
     */
    private int questionIndex;
    private int onlineDialogFlag = 0;//0是老板本,1是线上的版本
    /**
     * Counts how many times the rotation has landed on a member already marked as greeted; once it
     * reaches the list size, the rotation stops.
     */
    private int showSyUserCount = 0;
    /**
     * Set by onStop so a bindView arriving later from the background task does nothing.
     */
    private boolean isStop = false;
    /**
     * Blocks a second button click until showSayHelloDialog resets it.
     */
    private boolean isOnClick = false;

    public PopupSayHelloView(Context context) {
        super(context);
        init(context);

    }

    public PopupSayHelloView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PopupSayHelloView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * The view starts GONE and is made visible only by show() once an avatar has loaded.
     */
    private void init(Context context) {
        setVisibility(View.GONE);
        mContext = context;
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //空白区据点相应,防止穿透点击
            }
        });
        // The layout is inflated with no parent, so it gets no layout params from the XML root;
        // they are set on the next lines before addView.
        view = LayoutInflater.from(context).inflate(R.layout.popup_say_hello_layout, null, false);
        int height = (int) getResources().getDimension(R.dimen.say_hello_layout_height);
        view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(view);

        // Handler on the thread that builds the view, used by show() to post the fade-in.
        mHandler = new Handler();

    }

    /**
     * Entry point for each popup cycle. It resets both flags and reads the config flag before
     * choosing the asset, because bindQuestion and the greet type also depend on that flag.
     */
    public void showSayHelloDialog() {
        if (LogUtils.DEBUG)
            LogUtils.v(TAG, "showSayHelloDialog可以显示打招呼弹窗");
        isOnClick = false;
        isStop = false;
        GetConfigInfoResponse data = YYApplication.getInstance().getConfigInfo();
        if (data != null && data.getOtherCfg() != null) {
            onlineDialogFlag = data.getOtherCfg().getOnlineDialogFlag();
        }
        String fromAssets = FileUtils.getFromAssets(mContext, onlineDialogFlag == 1 ? questionFileName2 : questionFileName, false);
        UserInfoQuestions.initQuestions(fromAssets);//初始化问题清单
        doNextMember();//先获取一下
    }

    /**
     * Runs on the AsyncTask background thread. It returns the next member to show, or null when
     * the list is missing or empty or every member has been seen. It calls itself to skip members,
     * so each skip moves the shared index forward one step.
     */
    private UserBase getMemberBase() {
        UserBase member = null;
        YYApplication instance = YYApplication.getInstance();
        // The list and its index, question order and seen count are copied from the application
        // only once per view; later calls reuse the fields.
        if (mListMember == null && instance != null) {
            mListMember = instance.getListMemberBase();
            if (mListMember != null) {
                currentUserIndex = instance.getLastSayHelloDialogUserIndex();//上次索引
                defaultQuestionArray = instance.getDefaultQuestionArray();
                showSyUserCount = instance.getShowSayHelloUserCount();
            }
        }
        if (LogUtils.DEBUG && mListMember != null)
            LogUtils.e(TAG, "getMemberBase mListMember.size()== " + mListMember.size() + ", currentUserIndex " + currentUserIndex);

        // When everything has been seen, the listener is told and null is returned, so bindView
        // shows nothing.
        if (mListMember != null && mListMember.size() > 0) {
            if (showSyUserCount >= mListMember.size()) {
                if (LogUtils.DEBUG)
                    LogUtils.e(TAG, "getMemberBase 所有打招呼用户都已经看过了");
                if (listener != null) {
                    listener.showAllMemberDataOk();
                }
            } else {
                // The index advances and wraps. For example, with 3 members and index 2, it
                // becomes 3, the check below resets it to 0, and 0 is saved as the last index.
                if (currentUserIndex < mListMember.size()) {
                    currentUserIndex = currentUserIndex + 1;
                } else {
                    currentUserIndex = 0;
                }
                if (currentUserIndex >= mListMember.size())
                    currentUserIndex = 0;

                instance.setLastSayHelloDialogUserIndex(currentUserIndex);
                member = mListMember.get(currentUserIndex);
                if (LogUtils.DEBUG && member != null)
                    LogUtils.e(TAG, "getMemberBase id " + member.getId() + ", isSayHello " + member.isSayHello());
                //过滤下没有设置默认图片的,并且显示过了
                if (member != null) {
                    Image image = member.getImage();
                    // A member with no image, or whose thumbnail fails Tools.hasPortrait, is
                    // marked as greeted and skipped. When the rotation reaches that member again,
                    // it is counted in showSyUserCount like any other greeted member.
                    if (image == null || !Tools.hasPortrait(image.getThumbnailUrl())) {//默认的头像
                        if (!member.isSayHello()) {
                            member.setSayHello(true);
                            if (LogUtils.DEBUG)
                                LogUtils.v(TAG, "getMemberBase 没有头像，切换下一用户 ");
                            member = getMemberBase();//获取下一个用户信息
                            return member;
                        }
                    }
                }


                // Each unseen member gets a question through a shuffled order sized to the list,
                // built once and stored on the application. This keeps a member's question the
                // same between popups.
                if (member != null && !member.isSayHello()) {
                    if (defaultQuestionArray == null) {
                        defaultQuestionArray = UserInfoQuestions.randomNoRepeatArray(mListMember.size());
                        instance.setDefaultQuestionArray(defaultQuestionArray);
                    }
                    if (defaultQuestionArray != null && currentUserIndex < defaultQuestionArray.length)
                        questionIndex = defaultQuestionArray[currentUserIndex];
                } else {
                    // Already greeted: count it, save the count, and move on. The recursion ends
                    // because the count eventually reaches the list size.
                    showSyUserCount++;
                    instance.setShowSayHelloUserCount(showSyUserCount);
                    if (LogUtils.DEBUG)
                        LogUtils.v(TAG, "getMemberBase 已打过招呼，切换下一用户 ");
                    member = getMemberBase();
                }
            }
        }
        return member;
    }

    /**
     * Used only when onlineDialogFlag is 1. It replaces the question text set by bindView with a
     * version that uses the nickname, or a pronoun by gender when the nickname is empty, and
     * restyles button 2. Any JSON or formatting exception is caught and printed, which leaves the
     * text bindView already set.
     */
    private void bindQuestion(final UserBase userBase, JSONObject questionDate) {
        int questionType = onlineDialogFlag;
        try {
            if (questionType == 1) {
                //线上版本的
                int id = questionDate.getInt("id");
                String question = questionDate.optString("question");
                String questionFormat = "";
                Random random = new Random();
                String userName = userBase.getNickName();
                if (TextUtils.isEmpty(userName)) {
                    if (userBase.getGender() == 0) {
                        userName = "他";
                    } else {
                        userName = "她";
                    }
                }
                TextView tips = (TextView) findViewById(R.id.sayhello_question);
                TextView btn2 = (TextView) findViewById(R.id.question_btn_2);
                TextView btn3 = (TextView) findViewById(R.id.question_btn_3);
                String btn3Str = questionDate.optString("btn3");
                // Button 3 becomes INVISIBLE rather than GONE, so it still holds its space in the
                // row.
                if (TextUtils.isEmpty(btn3Str)) {
                    btn3.setVisibility(View.INVISIBLE);
                } else {
                    btn3.setVisibility(View.VISIBLE);
                }
                btn2.setTextColor(Color.WHITE);
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) btn2.getLayoutParams();
                lp.leftMargin = BaseTools.dp2px(15);
                btn2.setLayoutParams(lp);
                btn2.setBackgroundResource(R.drawable.bottom_pop_button3);
                // Question ids 1 and 3 take a random percentage as a second argument: 90 to 99 for
                // id 1 and 85 to 95 for id 3. For example, nextInt(10) returning 4 gives "94%".
                // Ids 2, 4 and 5 take only the name, and any other id leaves the text empty.
                if (id == 1) {
                    questionFormat = String.format(question, userName,
                            (90 + random.nextInt(10)) + "%");
                } else if (id == 2) {
                    questionFormat = String.format(question, userName);
                } else if (id == 3) {
                    questionFormat = String.format(question, userName,
                            (85 + random.nextInt(11)) + "%");
                } else if (id == 4) {
                    questionFormat = String.format(question, userName);
                } else if (id == 5) {
                    questionFormat = String.format(question, userName);
                }
                SpannableStringBuilder builder = new SpannableStringBuilder(questionFormat);
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#32CD32")), userName.length(), userName.length() + 3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                tips.setText(builder);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the main thread from onPostExecute. It does nothing for a null member, after onStop,
     * or when the question index has no entry. Each button is tagged with the member, and onClick
     * relies on that tag.
     */
    private void bindView(final UserBase userBase) {
        if (userBase != null && !isStop) {
            final JSONObject questionDate = UserInfoQuestions.getQuestion(questionIndex);
            if (LogUtils.DEBUG)
                LogUtils.d(TAG, "打招呼问题：" + questionDate + ", questionIndex " + questionIndex + ", currentUserIndex " + currentUserIndex);
            if (questionDate != null) {
                String userNam = "她";
                if (userBase.getGender() == 0) userNam = "他";
                TextView tips = (TextView) findViewById(R.id.sayhello_question);
                // The pronoun is passed twice so templates that use it twice are filled;
                // String.format ignores extra arguments.
                tips.setText(String.format(questionDate.optString("question"), userNam, userNam));

                TextView btn1 = (TextView) findViewById(R.id.question_btn_1);
                btn1.setText(String.format(questionDate.optString("btn1"), userNam, userNam));
                btn1.setOnClickListener(this);
                btn1.setTag(userBase);

                TextView btn2 = (TextView) findViewById(R.id.question_btn_2);
                btn2.setText(String.format(questionDate.optString("btn2"), userNam, userNam));
                btn2.setOnClickListener(this);
                btn2.setTag(userBase);

                TextView btn3 = (TextView) findViewById(R.id.question_btn_3);
                btn3.setText(String.format(questionDate.optString("btn3"), userNam, userNam));
                btn3.setOnClickListener(this);
                btn3.setTag(userBase);

                bindQuestion(userBase, questionDate);

                final ImageView imageView = (ImageView) findViewById(R.id.sayhello_user_image);//资料图片
                // The default icon is set first so a recycled bitmap from a previous member is not
                // shown while the new one loads.
                imageView.setImageResource(R.drawable.user_icon_default);
                int width = (int) getResources().getDimension(R.dimen.sayhello_user_image_width);
                int height = (int) getResources().getDimension(R.dimen.sayhello_user_image_height);
                Image image = userBase.getImage();
                if (image != null) {
                    String url = image.getThumbnailUrl();
                    if (!StringUtils.isEmpty(url)) {
                        // Volley's ImageLoader can call onResponse first with a null bitmap while
                        // the request is still in flight. That is why show() waits for a non-null
                        // bitmap. If the member has no thumbnail URL, the card is never shown for
                        // them.
                        YYApplication.getInstance().getImageLoader().get(url, new ImageLoader.ImageListener() {
                            @Override
                            public void onErrorResponse(VolleyError volleyError) {
                                if (LogUtils.DEBUG)
                                    LogUtils.v(TAG, "getMemberBase 下载头像失败，切换下一用户 ");
                                // A failed download marks the member as greeted, so the rotation
                                // skips them, and a fresh lookup starts.
                                userBase.setSayHello(true);
                                doNextMember();
                            }

                            @Override
                            public void onResponse(ImageLoader.ImageContainer imageContainer, boolean b) {
                                Bitmap bitmap = imageContainer.getBitmap();
                                if (bitmap != null) {
                                    imageView.setImageBitmap(bitmap);
                                    show();//显示打招呼
                                }
                            }
                        }, width, height, true);
                    }
                }
            }
        }
    }

    /**
     * The posted runnable checks visibility, so repeated calls while the card is already visible
     * do not restart the animation or log the event again.
     */
    private void show() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getVisibility() != View.VISIBLE) {
                    UmsAgent.onCBtn(YYApplication.getInstance(), "showSayHelloDialgo");
                    Animation myAnim = AnimationUtils.loadAnimation(mContext, R.anim.in_from_up);
                    startAnimation(myAnim);
                    setVisibility(View.VISIBLE);
                }
            }
        }, SHOW_POPUP_DELAY_MILLIS);
    }

    /**
     * Hides the card with the slide-out animation, but only if it is not already GONE.
     */
    private void close() {
        if (getVisibility() != View.GONE) {
            Animation myAnim = AnimationUtils.loadAnimation(mContext, R.anim.out_from_up);
            startAnimation(myAnim);
            setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the three answer buttons carry a UserBase tag. Any other view that reaches this
        // method just closes the card.
        if (v.getTag() instanceof UserBase) {
            if (isOnClick) {
                if (LogUtils.DEBUG)
                    LogUtils.v(TAG, "getMemberBase 已点击按钮响应onClick事件了");
                return;
            }

            UserBase userBase = (UserBase) v.getTag();
            // Marks the member as greeted whichever button was pressed, so the rotation skips them
            // next time.
            userBase.setSayHello(true);
            if (LogUtils.DEBUG)
                LogUtils.e(TAG, "onClick打招呼弹窗中看过的用户id: " + userBase.getId());

            // Button 1 means decline; buttons 2 and 3 both greet. The listener receives the id
            // joined to a type code by an underscore, for example "123_6", or "123_18" when
            // onlineDialogFlag is 1.
            if (v.getId() != R.id.question_btn_1) {//SayHello
                if (listener != null) {
                    String type = "6";
                    if (onlineDialogFlag == 1) type = "18";
                    listener.onClickSayHello(userBase.getId() + "_" + type);
                }
                String[] str = {"真棒，你机会来了！", "不错嘛，有眼光！", "干的漂亮~~~", "我们只能帮你到这里了，加油！", "答案已乘火箭出发，静候佳音！"};
                // Math.random() is below 1.0, so the index is always 0 to 4 and stays within the
                // five messages.
                int index = (int) (Math.random() * 5.0);
                String toastText = str[index];
                if (onlineDialogFlag == 1) {
                    toastText = "打招呼成功";
                }
                Tools.showToast(toastText);
            } else {//NotSayHello
                if (listener != null) {
                    listener.onClickNotSayHello(userBase.getId());
                }
                String[] str = {"人生难免遭遇几朵烂桃花！", "妈妈说要坚信世上有真爱", "休息，休息一下，马上回来！", "最好的永远会在下一秒出现", "调整姿势，期待下一位！"};
                int index = (int) (Math.random() * 5.0);
                String toastText = str[index];
                Tools.showToast(toastText);
            }
            //防止快速点击
            isOnClick = true;

            //存储一份新的推荐数据到DB
            YouYuanDb youYuanDb = YouYuanDb.getInstance(mContext);
            DBTask taskState = youYuanDb.getTaskState();
            // The whole list is saved, including the greeted flags just changed, wrapped in a
            // "listMemberBase" object, so the next load restores those flags.
            if (taskState != null && mListMember != null) {
                Gson gson = new Gson();
                String listMemberBase = gson.toJson(mListMember);
                String newListMemberBase = "{\"listMemberBase\":" + listMemberBase + "}";
                if (LogUtils.DEBUG)
                    LogUtils.e(TAG, "newListMemberBase " + newListMemberBase);
                taskState.setSayHelloRecommendData(newListMemberBase);
                youYuanDb.saveTaskState(taskState);
            }
        }
        close();//点击就关闭掉,不验证TAG
    }

    public void setOnSayHelloListener(IOnSayHelloListener listener) {
        this.listener = listener;
    }

    //获取一个新的信息
    public void doNextMember() {
        // getMemberBase runs in the background and bindView runs on the main thread. Each call
        // starts a new task, so calls made close together may advance the index more than once.
        new AsyncTask<Void, Void, UserBase>() {
            @Override
            protected UserBase doInBackground(Void... voids) {
                return getMemberBase();
            }

            @Override
            protected void onPostExecute(UserBase userBase) {
                super.onPostExecute(userBase);
                bindView(userBase);
            }
        }.execute();
    }

    /**
     * Only sets the flag; a pending task still runs but bindView ignores its result.
     */
    public void onStop() {
        isStop = true;
    }

    public interface IOnSayHelloListener {
        /**
         * Receives the id and type string built in onClick, not a bare user id.
         */
        public void onClickSayHello(String userId);

        public void onClickNotSayHello(String userId);

        /**
         * Called from getMemberBase on the background thread when every member has been seen.
         */
        public void showAllMemberDataOk();
    }

}
