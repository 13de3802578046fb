/*
 * Runs one reusable dialog whose content is swapped among several step views, chosen by an integer
 * type: greeting prompts, a custom greeting editor, a receive-letter offer, a member privileges
 * panel, a privilege or pay prompt and a send-result notice. A single shared instance is set up
 * through the static getInstance overloads and then shown. onCreateView builds a root layout, and
 * setContainerView inflates the view for the current type, animates it in with nineoldandroids
 * value animators and, for the first six types, sends a numbered record request for the current
 * user. Click handlers and the ends of slide-out animations call setContainerView again to chain
 * steps, or dismiss the dialog, while network results arrive through the NewHttpResponeCallBack
 * methods, matched by API path. The nested GroupDialog, built by the newInstance overloads, is a
 * separate dialog whose inputs live in its arguments Bundle.
 */
package com.app.widget.dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.R;
import com.app.YYApplication;
import com.app.api.RequestApiData;
import com.app.event.RefreshYuanFenAdvertEvent;
import com.app.model.PayMaleCfg;
import com.app.model.SayHelloCfg;
import com.app.model.User;
import com.app.model.request.GoNoPasswordPayRequest;
import com.app.model.request.RecordPayMaleRequest;
import com.app.model.request.SetSayHelloRequest;
import com.app.model.response.GetConfigInfoResponse;
import com.app.model.response.GetPrivilegeInfoResponse;
import com.app.model.response.GetPrivilegeThemeInfoResponse;
import com.app.model.response.GoNoPasswordPayResponse;
import com.app.model.response.ObtainMsgHelperResponse;
import com.app.model.response.SendIsSucceedResponse;
import com.app.model.response.SetSayHelloResponse;
import com.app.ui.YYBaseActivity;
import com.app.ui.activity.HomeActivity;
import com.app.ui.activity.PrivilegeActivity;
import com.app.util.EventBusHelper;
import com.app.util.Tools;
import com.app.util.cache.YYPreferences;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.wbtech.ums.UmsAgent;
import com.yy.util.LogUtils;
import com.yy.util.net.NewHttpResponeCallBack;
import com.yy.util.string.StringUtils;

import java.util.List;

/**
 * Acts as its own network callback: every request it starts passes this (or CustomDialog.this), so
 * all results come back to onResponeStart, onSuccess and onFailure below.
 */
public class CustomDialog extends DialogFragment implements NewHttpResponeCallBack {
    /**
     * The content view of the current step. Click handlers and onSuccess read it when the tap or
     * response happens, so they slide out whichever view is current at that moment.
     */
    private View view = null;

    /**
     * Type codes for setContainerView; each constant selects one case of its switch. The value 0,
     * which onDestroy writes back, matches none of them.
     */
    public interface DialogType {
        int MORE_LETTER = 1;
        int SAY_HELLO = 2;
        int NO_SAY_HELLO = 3;
        int CUSTOM_DIALOG = 4;
        int RECEIVE_LETTER_INTRODUCE = 5;
        int PREROGATIVE_DIALOG = 6;
        int PRIVILEGE_DIALOG = 7;
        int SENDTRUEWORD_DIALOG = 8;

    }

    /**
     * The one shared instance handed out by every getInstance overload; onDestroyView clears it,
     * so the next call builds a fresh dialog.
     */
    private static CustomDialog customDialog;
    /**
     * Length in milliseconds of most slide and grow animations; the receive-letter slide-in uses
     * 200 instead.
     */
    private final int DURATION = 500;
    /**
     * Read when the receive-letter view finishes sliding out: true moves on to the custom greeting
     * editor, false dismisses. Only the two-argument getInstance sets it, the other overloads
     * leave the current value, and onDestroyView resets it to false.
     */
    private boolean isNext = true;
    private String title, text, btnText;
    private int dialogType;
    /**
     * Payload read only by the PRIVILEGE_DIALOG and SENDTRUEWORD_DIALOG cases, which branch on its
     * runtime class.
     */
    private Object obj;
    /**
     * Static root that every step view is added to. It is assigned in onCreateView and cleared in
     * onDestroyView; setContainerView does nothing while it is null.
     */
    private static RelativeLayout rootView;
    private MyDialogFragmentListener myDialogFragmentListener;

    /**
     * Returns the shared dialog, setting its type and whether it moves on to the next step.
     * @param dialogType
     */
    public static CustomDialog getInstance(int dialogType, boolean isNext) {
        // Creates the shared instance on first use. Later calls reuse it and overwrite only the
        // fields passed, so values from an earlier call, such as title or obj, stay in place until
        // they are replaced.
        if (null == customDialog) {
            customDialog = new CustomDialog();
        }
        customDialog.isNext = isNext;
        customDialog.dialogType = dialogType;
        return customDialog;
    }

    /**
     * Sets only the type; isNext, obj and the strings keep whatever the shared instance already
     * held.
     */
    public static CustomDialog getInstance(int dialogType) {
        if (null == customDialog) {
            customDialog = new CustomDialog();
        }
        customDialog.dialogType = dialogType;
        return customDialog;
    }

    /**
     * Used for the types that read obj. The payload is a plain field and is not saved with the
     * instance state.
     */
    public static CustomDialog getInstance(int dialogType, Object obj) {
        if (null == customDialog) {
            customDialog = new CustomDialog();
        }
        customDialog.dialogType = dialogType;
        customDialog.obj = obj;
        return customDialog;
    }

    /**
     * Returns null when no instance has been created yet, or after onDestroyView has cleared it.
     */
    public static CustomDialog getInstance() {
        return customDialog;
    }

    /**
     * Supplies the title, body text and button label that the MORE_LETTER, SAY_HELLO and
     * NO_SAY_HELLO views display.
     */
    public static CustomDialog getInstance(int dialogType, String title, String text, String btnText) {
        if (null == customDialog) {
            customDialog = new CustomDialog();
        }
        customDialog.dialogType = dialogType;
        customDialog.title = title;
        customDialog.text = text;
        customDialog.btnText = btnText;
        return customDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Frameless style with the app theme; setStyle has to run here, before the underlying
        // dialog is created.
        setStyle(STYLE_NO_FRAME, R.style.AgePickerTheme);
        if (null != savedInstanceState) {
            // Only dialogType is restored. The title, text, button label, obj and isNext are plain
            // fields that are not saved, so after recreation they hold their defaults.
            dialogType = savedInstanceState.getInt("dialogType", dialogType);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("dialogType", dialogType);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is built fresh on every view creation and stored in the static field that
        // setContainerView depends on.
        rootView = (RelativeLayout) View.inflate(getActivity(), R.layout.custom_layout, null);
        // Builds the first step from the fields set through getInstance before show was called.
        setContainerView(dialogType, title, text, btnText);
        // CUSTOM_DIALOG, RECEIVE_LETTER_INTRODUCE and PREROGATIVE_DIALOG get no tap-outside
        // dismissal. The choice is made once per view creation, so content switched in later by
        // setContainerView keeps the behaviour of the first type.
        if (dialogType == DialogType.CUSTOM_DIALOG || dialogType == DialogType.RECEIVE_LETTER_INTRODUCE || dialogType == DialogType.PREROGATIVE_DIALOG) {

        } else {
            // Touching outside the content view dismisses the dialog
            rootView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (v instanceof ViewGroup) {
                        // The content view is always child 0, because setContainerView removes
                        // every child before adding the new one.
                        View layoutView = ((ViewGroup) v).getChildAt(0);
                        if (layoutView != null) {
                            float y = event.getY();
                            float x = event.getX();
                            // A listener on rootView receives coordinates relative to rootView,
                            // the same frame as the child's getLeft and getTop. For example, with
                            // the child at left 40, top 300, right 1040 and bottom 900, a touch at
                            // (20, 500) falls outside and dismisses, while (500, 500) does
                            // nothing.
                            Rect rect = new Rect(layoutView.getLeft(), layoutView.getTop(), layoutView.getRight(),
                                    layoutView.getBottom());
                            if (!rect.contains((int) x, (int) y)) {
                                dismiss();
                            }
                            rect.setEmpty();
                        }
                    }
                    // Returning false leaves the touch unconsumed, so normal touch handling for
                    // the dialog views still runs.
                    return false;
                }
            });
        }
        return rootView;

    }

    /**
     * Must be set before a SENDTRUEWORD success tap or a pay response with flag "1", because both
     * call the listener without a null check.
     */
    public void setMyDialogFragmentListener(MyDialogFragmentListener myDialogFragmentListener) {
        this.myDialogFragmentListener = myDialogFragmentListener;
    }

    /**
     * The host receives a fixed string: "sendOk" after a successful send-result tap or "payOk"
     * after a pay response with flag "1".
     */
    public interface MyDialogFragmentListener {
        public void sendDataToActivity(String data);
    }

    /**
     * Switches content to another type with no title, text or button label. The animation ends use
     * it to chain from one step to the next.
     */
    public void setContainerView(int dialogType) {
        setContainerView(dialogType, null, null, null);
    }

    public void setContainerView(int dialogType, String title, String content, String btnText) {
        // Before onCreateView, or after onDestroyView, there is no root to fill, so the call is
        // ignored.
        if (null == rootView) {
            LogUtils.v("return cause rootView is null.");
            return;
        }
        this.dialogType = dialogType;
        this.title = title;
        this.text = content;
        this.btnText = btnText;
        // The old step view is removed first, so only one content view sits at index 0, which the
        // outside-touch check reads.
        rootView.removeAllViews();
        this.dialogType = dialogType;
        User user = null;
        switch (dialogType) {
            case DialogType.MORE_LETTER:
            case DialogType.SAY_HELLO:
                // MORE_LETTER and SAY_HELLO share one layout; they differ only in the record codes
                // sent.
                view = View.inflate(getActivity(), R.layout.more_letter_dialog_layout, null);
                // Slides in from the right; the null edit text means no keyboard is shown when the
                // slide ends.
                initMoreLetterStartAnim(view, null);
                TextView titleView = ((TextView) view.findViewById(R.id.dialog_title));
                titleView.setText(title);
                TextView textview = ((TextView) view.findViewById(R.id.textview_2));
                textview.setText(content);
                Button btnOk = (Button) view.findViewById(R.id.btn_ok);
                btnOk.setText(btnText);
                // The OK tap slides this view out. What follows depends on the configured greeting
                // sample, as handled in initMoreLetterEndAnim.
                btnOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initMoreLetterEndAnim(view);
                    }
                });
                user = YYApplication.getInstance().getCurrentUser();
                if (null != user) {
                    // Record code 9 for MORE_LETTER and 11 for SAY_HELLO, sent when the view is
                    // built and only if a user is signed in.
                    int type=-1;
                    if(dialogType==DialogType.MORE_LETTER){
                        type=9;
                    }
                    else{
                        type=11;
                    }
                    
                    if(type>-1){
                    RecordPayMaleRequest request = new RecordPayMaleRequest(user.getId(), type);
                    RequestApiData.getInstance().recordPayMale(request, this);
                    }
                }
                
                break;
            case DialogType.NO_SAY_HELLO:
                // Inflated with the application context rather than the activity.
                view = View.inflate(getActivity().getApplicationContext(), R.layout.no_sayhello_guide_layout, null);
                titleView = ((TextView) view.findViewById(R.id.dialog_title));
                titleView.setText(title);
                textview = ((TextView) view.findViewById(R.id.textview));
                textview.setText(content);
                btnOk = (Button) view.findViewById(R.id.btn_ok);
                btnOk.setText(btnText);
                ImageView imageView = (ImageView) view.findViewById(R.id.robot_image);
                // btnNO looks up the same btn_ok id as btnOk, so its handler goes on that one
                // button: a tap records code 8 and dismisses.
                Button btnNO = (Button) view.findViewById(R.id.btn_ok);
                btnNO.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        User user = YYApplication.getInstance().getCurrentUser();
                        int type = -1;
                        if (null != user) {
                            type = 8;
                            RecordPayMaleRequest request = new RecordPayMaleRequest(user.getId(), type);
                            RequestApiData.getInstance().recordPayMale(request, CustomDialog.this);
                        }
                        CustomDialog.this.dismiss();
                    }
                });
                View hintLayout = view.findViewById(R.id.hint_layout);
                // The hint layout stays hidden until the robot image's tween animation ends, then
                // grows in from its top-left corner.
                initNoSayHelloImageViewStartAnim(imageView, hintLayout);
                user = YYApplication.getInstance().getCurrentUser();
                if (null != user) {
                    // Record code 7 is sent when this view is built.
                    int type = 7;
                    RecordPayMaleRequest request = new RecordPayMaleRequest(user.getId(), type);
                    RequestApiData.getInstance().recordPayMale(request, this);
                }
                
                break;

            case DialogType.CUSTOM_DIALOG:
                YYApplication yyApplication = YYApplication.getInstance();
                // Inflated with the application instance as context.
                view = View.inflate(yyApplication, R.layout.custom_dialog_layout, null);
                final EditText mEditText = ((EditText) view.findViewById(R.id.edit_text));
                // Slides in from the right; when the slide ends the soft keyboard opens for
                // mEditText.
                initMoreLetterStartAnim(view, mEditText);

                TextView demoText = (TextView) view.findViewById(R.id.demo_text);
                // The demo text is replaced by the fixed label plus the sample only when the
                // config, its PayMaleCfg and a non-empty sample all exist; otherwise the layout's
                // own text stays.
                GetConfigInfoResponse configResponse = yyApplication.getConfigInfo();
                if (null != configResponse) {
                    PayMaleCfg payMaleCfg = configResponse.getPayMaleCfg();
                    if (null != payMaleCfg) {
                        String customSayHiSample = payMaleCfg.getCustomSayHiSample();
                        if (!StringUtils.isEmpty(customSayHiSample)) {
                            demoText.setText("示例  : " + customSayHiSample);
                        }
                    }
                }

                final Button customBtn = (Button) view.findViewById(R.id.custom_btn);
                customBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Code 6 is recorded on every tap, before and regardless of the validation
                        // below.
                        User user = YYApplication.getInstance().getCurrentUser();
                        int type = -1;
                        if (null != user) {
                            type = 6;
                            RecordPayMaleRequest request = new RecordPayMaleRequest(user.getId(), type);
                            RequestApiData.getInstance().recordPayMale(request, CustomDialog.this);
                        }

                        String content = mEditText.getText().toString().trim();
                        // Trimmed input: empty text shows one toast, and fewer than 5 characters
                        // shows another. For example "hi" (2 characters) gets the too-short toast,
                        // while "hello" (5) is sent.
                        if (StringUtils.isEmpty(content)) {
                            Tools.showToast(getActivity().getResources().getString(R.string.custom_call_edit_text_not_null));
                        } else if (content.length() < 5) {
                            Tools.showToast(getActivity().getResources().getString(R.string.custom_call_edit_text_few_2));
                        } else {
                            // Kept so that onSuccess can copy the accepted greeting into the
                            // cached SayHelloCfg, which the request itself does not update.
                            customText = content;
                            SetSayHelloRequest request = new SetSayHelloRequest(content);
                            RequestApiData.getInstance().setSayHello(request, SetSayHelloResponse.class, CustomDialog.this);
                        }

                    }
                });

                user = YYApplication.getInstance().getCurrentUser();
                if (null != user) {
                    // Record code 5 is sent when the editor is built.
                    int type = 5;
                    RecordPayMaleRequest request = new RecordPayMaleRequest(user.getId(), type);
                    RequestApiData.getInstance().recordPayMale(request, this);
                }

                break;
            case DialogType.RECEIVE_LETTER_INTRODUCE:
                view = View.inflate(getActivity(), R.layout.receiver_letter_treasure, null);
                // Slides in from the right over 200 ms.
                initReceiveLetterStartAnim(view);
                ImageButton btn = (ImageButton) view.findViewById(R.id.receiver_letter_treasure_btn);
                btn.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        User user = YYApplication.getInstance().getCurrentUser();
                        int type = -1;
                        if (null != user) {
                            type = 4;
                            RecordPayMaleRequest request = new RecordPayMaleRequest(user.getId(), type);
                            RequestApiData.getInstance().recordPayMale(request, CustomDialog.this);
                        }

                        // After recording code 4 the tap requests the helper. onSuccess slides
                        // this view out when isSucceed is 1, and the slide-out then dismisses or
                        // moves on according to isNext.
                        RequestApiData.getInstance().obtainMsgHelper(ObtainMsgHelperResponse.class, CustomDialog.this);
                    }
                });
                user = YYApplication.getInstance().getCurrentUser();
                if (null != user) {
                    // Record code 3 is sent when the offer view is built.
                    int type = 3;
                    RecordPayMaleRequest request = new RecordPayMaleRequest(user.getId(), type);
                    RequestApiData.getInstance().recordPayMale(request, this);
                }
                
                break;
            case DialogType.PREROGATIVE_DIALOG:
                view = View.inflate(getActivity().getApplicationContext(), R.layout.prerogative_dialog_layout, null);
                // Drops in from above, then sets the coloured item texts and the gift tap that
                // leads to the next step.
                initPrerogativeStartAnim(view);
                initPrerogativeView(view);
                user = YYApplication.getInstance().getCurrentUser();
                if(null!=user){
                    // Record code 1 is sent when the privileges view is built.
                    int type=1;
                    RecordPayMaleRequest request = new RecordPayMaleRequest(user.getId(), type);
                    RequestApiData.getInstance().recordPayMale(request,this);
                }
                break;
            case DialogType.PRIVILEGE_DIALOG:
                view = View.inflate(getActivity().getApplicationContext(), R.layout.privilege_dialog_layout, null);
                // With clipping off, the inflated view may draw beyond its own bounds inside the
                // root.
                rootView.setClipChildren(false);
                final Button button = (Button) view.findViewById(R.id.btn_see);
                final LinearLayout layout1 = (LinearLayout) view.findViewById(R.id.text_layout);
                final Button btnNo = (Button) view.findViewById(R.id.btn_no);
                final TextView text = (TextView) view.findViewById(R.id.text);
                LinearLayout layout2 = (LinearLayout) view.findViewById(R.id.btn_layout);
                view.findViewById(R.id.close_btn).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        dismiss();
                    }
                });
                // obj chooses the content. If it is neither response class, only the close button
                // gets a handler and the other views keep their layout defaults.
                if (obj instanceof GetPrivilegeInfoResponse) {
                    btnNo.setVisibility(View.GONE);
                    text.setVisibility(View.GONE);
                    final GetPrivilegeInfoResponse response = (GetPrivilegeInfoResponse) obj;
                    List<String> dialogText = response.getDialogText();
                    if (dialogText != null) {
                        // One TextView per line, appended to text_layout in list order.
                        for (int i = 0; i < dialogText.size(); i++) {
                            TextView textView = new TextView(getActivity());
                            // Size and colour depend on the position from the end. With 3 lines,
                            // indexes 0 and 1 are 15sp black and index 2 is 16sp in #f25e3d; with
                            // one line, that line is the last and takes the 16sp accent style.
                            if (i == dialogText.size() - 1) {
                                textView.setTextSize(16);
                                textView.setTextColor(Color.parseColor("#f25e3d"));
                            } else if (i == dialogText.size() - 2) {
                                textView.setTextSize(15);
                                textView.setTextColor(Color.parseColor("#000000"));
                            } else {
                                textView.setTextSize(15);
                                textView.setTextColor(Color.parseColor("#000000"));
                            }
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                            // setMargins takes pixels, so each line sits 8 px below the previous
                            // one whatever the screen density.
                            layoutParams.setMargins(0, 8, 0, 0);
                            textView.setLayoutParams(layoutParams);
                            textView.setGravity(Gravity.LEFT);
                            textView.setText(dialogText.get(i));
                            layout1.addView(textView);
                        }
                    }
                    if (!TextUtils.isEmpty(response.getDialogBtnText())) {
                        button.setText(response.getDialogBtnText());
                    }
                    btnNo.setVisibility(View.GONE);
                    button.setTextSize(16);
                    // The label is the response's button text when present, otherwise the fixed
                    // fallback label.
                    if (!TextUtils.isEmpty(response.getDialogBtnText())) {
                        button.setText(response.getDialogBtnText());
                    } else {
                        button.setText("去看看");
                    }
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            UmsAgent.onCBtn(getActivity(), "privilegeClickDialog_1");
                            // Type 0 opens an activity by class name within this app's package.
                            // Type 1 casts the host to HomeActivity to open the web URL, so that
                            // branch needs that host. Any type dismisses afterwards.
                            if (response.getType() == 0) {
                                Intent intent = new Intent();
                                intent.setClassName(CustomDialog.this.getActivity(), response.getClassName());
                                startActivity(intent);
                            } else if (response.getType() == 1) {
                                ((HomeActivity) getActivity()).showWebViewActivity(response.getWebUrl(), "");

                            }
                            dismiss();
                        }
                    });

                } else if (obj instanceof GetPrivilegeThemeInfoResponse) {
                    final GetPrivilegeThemeInfoResponse response = (GetPrivilegeThemeInfoResponse) obj;
                    if (response != null) {
                        // isFreePay 1 takes the pay path: the button sends goNoPasswordPayApp with
                        // the web URL and keeps the dialog open until the response, while btnNo
                        // and the extra text are shown and btnNo simply dismisses.
                        if (response.getIsFreePay() == 1) {
                            button.setTextSize(15);
                            button.setText("立即支付并解锁");
                            button.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    UmsAgent.onCBtn(getActivity(), "privilegeClickDialog_2");
                                    if (!TextUtils.isEmpty(response.getWebUrl())) {
                                        GoNoPasswordPayRequest request = new GoNoPasswordPayRequest(response.getWebUrl());
                                        RequestApiData.getInstance().goNoPasswordPayApp(request, GoNoPasswordPayResponse.class, CustomDialog.this);
                                    } else {
                                        // A missing web URL shows a fixed toast and sends no
                                        // request.
                                        Tools.showToast("抱歉，参数有误");
                                    }
                                }
                            });

                            btnNo.setVisibility(View.VISIBLE);
                            text.setVisibility(View.VISIBLE);
                            btnNo.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dismiss();
                                }
                            });
                        } else {
                            // The unlock path hides btnNo and the extra text. It checks className
                            // or webUrl for null before using it, and for type 1 it casts the host
                            // to PrivilegeActivity.
                            button.setText("马上解锁升级");
                            btnNo.setVisibility(View.GONE);
                            text.setVisibility(View.GONE);
                            button.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    UmsAgent.onCBtn(getActivity(), "privilegeClickDialog_3");
                                    if (response.getType() == 0) {
                                        if (response.getClassName() != null) {
                                            Intent intent = new Intent();

                                            intent.setClassName(CustomDialog.this.getActivity(), response.getClassName());
                                            startActivity(intent);
                                        } else {
                                            Tools.showToast("抱歉，参数有误");
                                        }

                                    } else if (response.getType() == 1) {
                                        if (response.getWebUrl() != null) {
                                            ((PrivilegeActivity) getActivity()).showWebViewActivity(response.getWebUrl(), "");
                                        } else {
                                            Tools.showToast("抱歉，参数有误");
                                        }
                                    }
                                    dismiss();
                                }
                            });
                            btnNo.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dismiss();
                                }
                            });
                        }
                        // Theme lines use other sizes. With 3 lines, index 0 is 18sp black, index
                        // 1 is 16sp black and index 2 is 18sp in #f25e3d; a single line is the
                        // last and takes the accent style.
                        List<String> dialogText = response.getListMsg();
                        if (dialogText != null) {
                            for (int i = 0; i < dialogText.size(); i++) {
                                TextView textView = new TextView(getActivity());
                                if (i == dialogText.size() - 1) {
                                    textView.setTextSize(18);
                                    textView.setTextColor(Color.parseColor("#f25e3d"));
                                } else if (i == dialogText.size() - 2) {
                                    textView.setTextSize(16);
                                    textView.setTextColor(Color.parseColor("#000000"));
                                } else {
                                    textView.setTextSize(18);
                                    textView.setTextColor(Color.parseColor("#000000"));
                                }
                                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                                layoutParams.setMargins(0, 8, 0, 0);
                                textView.setLayoutParams(layoutParams);
                                textView.setGravity(Gravity.LEFT);
                                textView.setText(dialogText.get(i));
                                layout1.addView(textView);
                            }
                        }
                    }
                }
                break;
            case DialogType.SENDTRUEWORD_DIALOG:
                view = View.inflate(getActivity().getApplicationContext(), R.layout.send_true_word_dialog_layout, null);
                // Same unclipped root as the privilege view.
                rootView.setClipChildren(false);
                // text_layout is a TextView in this layout, unlike the LinearLayout with that id
                // in the privilege layout.
                TextView textView = (TextView) view.findViewById(R.id.text_layout);
                textView.setTextSize(13);
                textView.setTextColor(Color.parseColor("#323232"));
                view.findViewById(R.id.close_btn).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        dismiss();
                    }
                });
                // A non-empty message replaces the layout's default text. btn_ok gets a handler
                // only when obj is a SendIsSucceedResponse.
                if (obj instanceof SendIsSucceedResponse) {
                    final SendIsSucceedResponse response = (SendIsSucceedResponse) obj;
                    String msg = response.getMsg();
                    if (!TextUtils.isEmpty(msg)) {
                        textView.setText(msg);
                    }
                    view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            // isSucceed 1 tells the host "sendOk"; the dialog is dismissed in
                            // either case.
                            if (response.getIsSucceed() == 1) {
                                myDialogFragmentListener.sendDataToActivity("sendOk");
                            }
                            dismiss();
                        }
                    });

                }
                break;
        }
        // The new view becomes the root's only child; requestLayout and invalidate make the
        // swapped content get measured and drawn.
        rootView.addView(view);
        rootView.requestLayout();
        rootView.invalidate();
    }

    /**
     * Premium member privileges view
     */
    private void initPrerogativeView(final View view) {

        // Each of the four items comes from a string resource and is split into a white first part
        // and a color_ffd542 remainder by setTextSpannable.
        TextView textItem1 = (TextView) view.findViewById(R.id.text_item_1);
        String text = getActivity().getResources().getString(R.string.str_prerogative_text_item_1);
        int startColor = getActivity().getResources().getColor(R.color.white);
        int endColor = getActivity().getResources().getColor(R.color.color_ffd542);
        setTextSpannable(textItem1, text, startColor, endColor);

        TextView textItem2 = (TextView) view.findViewById(R.id.text_item_2);
        text = getActivity().getResources().getString(R.string.str_prerogative_text_item_2);
        setTextSpannable(textItem2, text, startColor, endColor);

        TextView textItem3 = (TextView) view.findViewById(R.id.text_item_3);
        text = getActivity().getResources().getString(R.string.str_prerogative_text_item_3);
        setTextSpannable(textItem3, text, startColor, endColor);

        TextView textItem4 = (TextView) view.findViewById(R.id.text_item_4);
        text = getActivity().getResources().getString(R.string.str_prerogative_text_item_4);
        setTextSpannable(textItem4, text, startColor, endColor);

        
        // A gift tap records code 2, then slides the view out to the left; at the end the content
        // switches to RECEIVE_LETTER_INTRODUCE.
        ImageView getGiftbagView = (ImageView) view.findViewById(R.id.get_gift_bag);
        getGiftbagView.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                User user = YYApplication.getInstance().getCurrentUser();
                if (null != user) {
                   int type=2;
                   RecordPayMaleRequest request = new RecordPayMaleRequest(user.getId(), type);
                   RequestApiData.getInstance().recordPayMale(request,CustomDialog.this);
                }
                initPrerogativeEndAnim(view);
            }
        });
    }

    /**
     * Needs text of at least 4 characters, otherwise setSpan throws IndexOutOfBoundsException. For
     * "ABCDEFGH", characters 0 to 4 take startColor and 4 to 8 take endColor. EXCLUSIVE_INCLUSIVE
     * means text inserted at a span's end takes that span's colour.
     */
    private void setTextSpannable(TextView textItem, String text, int startColor, int endColor) {
        SpannableStringBuilder style = new SpannableStringBuilder(text);
        // First four characters in the start colour, the rest in the end colour
        style.setSpan(new ForegroundColorSpan(startColor), 0, 4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        style.setSpan(new ForegroundColorSpan(endColor), 4, text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        textItem.setText(style);
    }

    /**
     * Premium member animations
     */

    private void initPrerogativeStartAnim(final View view) {
        // Moves from minus the screen height to 0. With a height of 1920 the view starts 1920 px
        // above its place and drops in over 500 ms.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(-YYPreferences.getInstance().getScreenHeight(), 0);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float frameValue = (Float) animation.getAnimatedValue();
                if (null != view) {
                    ViewHelper.setTranslationY(view, frameValue);
                }
            }
        });
        valueAnimator.setDuration(DURATION);
        valueAnimator.start();
    }

    private void initPrerogativeEndAnim(final View view) {
        // Slides left by one screen width; with a width of 1080 the view ends at -1080, fully off
        // screen.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, -YYPreferences.getInstance().getScreenWidth());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float frameValue = (Float) animation.getAnimatedValue();
                if (null != view) {
                    ViewHelper.setTranslationX(view, frameValue);
                }
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

                // Chains to the receive-letter offer. Tap-outside dismissal stays as decided in
                // onCreateView for the first type.
                CustomDialog.this.setContainerView(DialogType.RECEIVE_LETTER_INTRODUCE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }
        });
        valueAnimator.setDuration(DURATION);
        valueAnimator.start();
    }

    private void initNoSayHelloImageViewStartAnim(final View view, final View hintLayout) {
        // The tween animation from the resource is attached to the image and started at once.
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.no_sayhello_anim2);
        view.setAnimation(animation);
        animation.start();
        // Hidden before the tween runs, so the hint only appears after the image animation ends.
        hintLayout.setVisibility(View.INVISIBLE);
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                hintLayout.setVisibility(View.VISIBLE);
                ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        Float frameValue = (Float) animation.getAnimatedValue();
                        if (null != view) {
                            // Pivot (0, 0) makes the scale from 0 to 1 grow the hint from its
                            // top-left corner. At the halfway value 0.5 it is half its width and
                            // height.
                            ViewHelper.setPivotX(hintLayout, 0);
                            ViewHelper.setPivotY(hintLayout, 0);
                            ViewHelper.setScaleX(hintLayout, frameValue.floatValue());
                            ViewHelper.setScaleY(hintLayout, frameValue.floatValue());
                        }
                    }
                });
                valueAnimator.setDuration(DURATION);
                valueAnimator.start();
            }
        });
    }

    // Receive-letter treasure animations
    private void initReceiveLetterStartAnim(final View view) {
        // Starts one screen width to the right and reaches its place at 0.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(YYPreferences.getInstance().getScreenWidth(), 0);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float frameValue = (Float) animation.getAnimatedValue();
                if (null != view) {
                    ViewHelper.setTranslationX(view, frameValue);
                }
            }
        });
        valueAnimator.setDuration(200);
        valueAnimator.start();
    }

    private void initReceiveLetterEndAnim(final View view) {
        // Slides out to the left by one screen width over 500 ms, then decides the next step.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, -YYPreferences.getInstance().getScreenWidth());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float frameValue = (Float) animation.getAnimatedValue();
                if (null != view) {
                    ViewHelper.setTranslationX(view, frameValue);
                }
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // isNext false ends the flow by dismissing and posting RefreshYuanFenAdvertEvent;
                // true moves on to the custom greeting editor.
                if (!isNext) {
                    dismiss();
                    EventBusHelper.getDefault().post(new RefreshYuanFenAdvertEvent());
                } else {
                    CustomDialog.this.setContainerView(DialogType.CUSTOM_DIALOG);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }
        });
        valueAnimator.setDuration(DURATION);
        valueAnimator.start();
    }

    /**
     * Slides out the custom greeting view and dismisses the dialog
     */
    private void initCustomDialogEndAnim(final View view) {
        // Started only after a successful setSayHello response.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, -YYPreferences.getInstance().getScreenWidth());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float frameValue = (Float) animation.getAnimatedValue();
                if (null != view) {
                    ViewHelper.setTranslationX(view, frameValue);
                }
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Dismissal waits for the slide to finish so the view leaves the screen first.
                CustomDialog.this.dismiss();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }
        });
        valueAnimator.setDuration(DURATION);
        valueAnimator.start();
    }

    /**
     * Slide-in animation; shows the soft keyboard for the given edit text when it ends
     * 
     * @param view
     */
    private void initMoreLetterStartAnim(final View view, final EditText editText) {

        // From the screen width to 0, so the view enters from the right edge; the keyboard call
        // waits for the slide to finish.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(YYPreferences.getInstance().getScreenWidth(), 0);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float frameValue = (Float) animation.getAnimatedValue();
                if (null != view) {
                    ViewHelper.setTranslationX(view, frameValue);
                }
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // editText is null for the greeting views, and any exception from the keyboard
                // call is caught and printed so the dialog stays up.
                try {
                    Tools.showSystemSoftInputKeyboard(editText);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }
        });
        valueAnimator.setDuration(DURATION);
        valueAnimator.start();
    }

    private void initMoreLetterEndAnim(final View view) {
        // Slides out to the left; the listener below picks the next step once the view is off
        // screen.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, -YYPreferences.getInstance().getScreenWidth());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float frameValue = (Float) animation.getAnimatedValue();
                if (null != view) {
                    ViewHelper.setTranslationX(view, frameValue);
                }
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Only when the config, PayMaleCfg and a non-empty sample all exist does it move
                // on to the custom greeting editor, passing the sample as content with no title or
                // button label.
                GetConfigInfoResponse configInfoResponse = YYApplication.getInstance().getConfigInfo();
                if (null != configInfoResponse) {
                    PayMaleCfg payMaleCfg = configInfoResponse.getPayMaleCfg();
                    if (null != payMaleCfg) {
                        String sample = payMaleCfg.getCustomSayHiSample();
                        if (!StringUtils.isEmpty(sample)) {
                            CustomDialog.this.setContainerView(DialogType.CUSTOM_DIALOG, null, sample, null);
                            User user = YYApplication.getInstance().getCurrentUser();
                            int type = -1;
                            if (null != user) {
                                if(CustomDialog.this.dialogType==DialogType.MORE_LETTER){
                                    type=10;
                                }
                                else{
                                    type=12;
                                }
                                if(type>-1){
                                // Sends code 10 or 12, chosen by comparing the current dialogType
                                // with MORE_LETTER.
                                RecordPayMaleRequest request = new RecordPayMaleRequest(user.getId(), type);
                                RequestApiData.getInstance().recordPayMale(request, CustomDialog.this);
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }
        });
        valueAnimator.setDuration(DURATION);
        valueAnimator.start();
    }

    public void show(FragmentManager manager) {
        // Already attached, so it is not shown twice.
        if (isAdded()) {
            return;
        }
        User user = YYApplication.getInstance().getCurrentUser();
        // Shows nothing when no user is signed in or the user's gender is 1; the two-argument show
        // has no such check.
        if (null == user || user.getGender() == 1) {
            return;
        }
        show(manager, "dialog");
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // An open ManUploadPortrait is dismissed first; any exception there is printed and
            // showing goes on.
            if (ManUploadPortrait.newInstance().isShow()) {
                ManUploadPortrait.newInstance().dismiss();
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        try {
            // isShow is set before the fragment is attached, so isShow() reports true while the
            // show is pending.
            if (!isAdded()) {
                isShow = true;
                super.show(manager, tag);
            }
        } catch (IllegalStateException e) {
            // super.show commits normally and throws IllegalStateException once the manager has
            // saved its state; the fallback adds the fragment with commitAllowingStateLoss so the
            // dialog still appears.
            e.printStackTrace();
            isShow = true;
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        }

    }

    /**
     * True from show until cancel, dismiss or destroy; isShow() exposes it to callers.
     */
    private boolean isShow = false;

    @Override
    public void onCancel(DialogInterface dialog) {
        isShow = false;
        super.onCancel(dialog);
    }

    @Override
    public void dismiss() {
        isShow = false;
        super.dismiss();
    }

    @Override
    public void onDestroy() {
        isShow = false;
        super.onDestroy();
        // Resets to 0, which matches no DialogType case.
        if (0 != dialogType) {
            dialogType = 0;
        }
    }

    public boolean isShow() {
        return isShow;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that a later flow does not inherit true unless the two-argument getInstance
        // sets it again.
        if (isNext) {
            isNext = false;
        }

        // The static root is emptied and released with the view, so setContainerView ignores calls
        // until a new view is created.
        if (null != rootView) {
            rootView.removeAllViews();
            rootView = null;
        }
        if (null != view) {
            view = null;
        }
        if (null != rootView) {
            rootView = null;
        }
        // Dropping the shared instance makes the next getInstance build a new dialog;
        // getInstance() returns null until then.
        if (null != customDialog) {
            customDialog = null;
        }
    }

    @Override
    public void onResponeStart(String apiName) {
        // A loading dialog appears only for these two API paths, and only when the host is a
        // YYBaseActivity.
        if ("/setting/obtainMsgHelper".equals(apiName)) {
            if (getActivity() instanceof YYBaseActivity) {
                ((YYBaseActivity) getActivity()).showLoadingDialog("正在领取收信宝...");
            }
        } else if ("/setting/setSayHello".equals(apiName)) {
            if (getActivity() instanceof YYBaseActivity) {
                ((YYBaseActivity) getActivity()).showLoadingDialog("正在设置自定义招呼...");
            }

        }
    }

    @Override
    public void onLoading(String apiName, long count, long current) {

    }

    /**
     * The greeting last sent with setSayHello, copied into the cached config on success.
     */
    private String customText;

    @Override
    public void onSuccess(String apiName, Object object) {
        // The loading dialog is dismissed for every result, including record requests, which match
        // none of the branches below.
        if (getActivity() instanceof YYBaseActivity) {
            ((YYBaseActivity) getActivity()).dismissLoadingDialog();
        }

        if ("/setting/obtainMsgHelper".equals(apiName)) {
            if (object instanceof ObtainMsgHelperResponse) {
                ObtainMsgHelperResponse response = (ObtainMsgHelperResponse) object;
                // The server message is shown whether or not the call succeeded; only success
                // slides the offer out.
                if (response.getIsSucceed() == 1) {
                    initReceiveLetterEndAnim(view);
                }
                Tools.showToast(response.getMsg());
            }
        } else if ("/setting/setSayHello".equals(apiName)) {
            if (object instanceof SetSayHelloResponse) {
                SetSayHelloResponse response = (SetSayHelloResponse) object;
                if (response.getIsSucceed() == 1) {
                    // Updates the in-memory SayHelloCfg content with the submitted text, then
                    // slides the editor out and dismisses.
                    GetConfigInfoResponse configInfoResponse = YYApplication.getInstance().getConfigInfo();
                    if (null != configInfoResponse) {
                        SayHelloCfg helloCfg = configInfoResponse.getSayHelloCfg();
                        if (null != helloCfg) {
                            helloCfg.setContent(customText);
                        }
                    }
                    initCustomDialogEndAnim(view);
                }
                Tools.showToast(response.getMsg());
            }
        } else if ("/pay/goNoPasswordPayApp".equals(apiName)) {
            if (object instanceof GoNoPasswordPayResponse) {
                GoNoPasswordPayResponse response = (GoNoPasswordPayResponse) object;
               
                // Both a status and a non-empty message are needed; otherwise nothing happens and
                // the dialog stays open. Flag "1" also tells the host "payOk" before dismissing.
                if(response.getNoPasswordStatus()!=null&&!TextUtils.isEmpty(response.getNoPasswordStatus().getMsg())){
                    Tools.showToast(response.getNoPasswordStatus().getMsg());
                    if (response.getNoPasswordStatus().getFlag().equals("1")) {
                        myDialogFragmentListener.sendDataToActivity("payOk");
                    }
                    dismiss();
                }
            }
        }
    }

    @Override
    public void onFailure(String apiName, Throwable t, int errorNo, String strMsg) {
        // Shows the error message and drops the loading dialog; the current step stays on screen.
        Tools.showToast(strMsg);
        if (getActivity() instanceof YYBaseActivity) {
            ((YYBaseActivity) getActivity()).dismissLoadingDialog();
        }
    }

    // ---- Group chat dialogs (types 20-22): a separate dialog class, shown whatever the gender ----

    public static final int GROUP_PRIVATE_CHATS = 20;
    /**
     * Group dialog type codes, separate from DialogType and read only by GroupDialog.
     */
    public static final int GROUP_RED_PACKET = 21;
    public static final int GROUP_GIFT_RESULT = 22;

    /** Type 21: the red-packet quota a message earned. */
    public static GroupDialog newInstance(int type, String redPacketQuota) {
        // The quota goes into the text slot and fills the red-packet string resource.
        return GroupDialog.create(type, redPacketQuota, null, 0, 0);
    }

    /** Type 20: the private messages a group message brought. */
    public static GroupDialog newInstance(int type, java.util.ArrayList<com.app.model.PrivateChat> privateChats, String realGroupId) {
        // realGroupId goes into the text slot; row taps read it back for the analytics event.
        return GroupDialog.create(type, realGroupId, privateChats, 0, 0);
    }

    /** Type 22: the result of opening a gift; a membership gift not yet thanked for offers the thanks. */
    public static GroupDialog newInstance(int type, int giftType, String msg, int collectState) {
        // The message goes into the text slot; giftType and collectState decide whether the action
        // button appears.
        return GroupDialog.create(type, msg, null, giftType, collectState);
    }

    /**
     * Unlike CustomDialog, every call makes a new instance and all inputs live in the arguments
     * Bundle, so they survive recreation.
     */
    public static class GroupDialog extends DialogFragment {

        static GroupDialog create(int type, String text, java.util.ArrayList<com.app.model.PrivateChat> chats, int giftType,
                int collectState) {
            GroupDialog dialog = new GroupDialog();
            Bundle args = new Bundle();
            args.putInt("type", type);
            args.putString("text", text);
            // The chat list is null for every type except 20.
            args.putSerializable("chats", chats);
            args.putInt("giftType", giftType);
            args.putInt("collectState", collectState);
            dialog.setArguments(args);
            return dialog;
        }

        /**
         * Shown under the fixed tag "GroupDialog".
         */
        public void show(FragmentManager manager) {
            show(manager, "GroupDialog");
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            final Bundle args = getArguments();
            View view = inflater.inflate(R.layout.group_dialog_layout, container, false);
            TextView text = (TextView) view.findViewById(R.id.group_dialog_text);
            Button action = (Button) view.findViewById(R.id.group_dialog_action);
            // Types other than 21 and 22 take the private-chat branch.
            int type = args.getInt("type");
            if (type == GROUP_RED_PACKET) {
                // Formats the red-packet string resource with the quota.
                text.setText(getString(R.string.group_dialog_red_packet, args.getString("text")));
            } else if (type == GROUP_GIFT_RESULT) {
                text.setText(args.getString("text"));
                // The action button appears only for giftType 1 with collectState 0; a tap posts
                // GirlTakeEvent and closes the dialog.
                if (args.getInt("giftType") == 1 && args.getInt("collectState") == 0) {
                    action.setVisibility(View.VISIBLE);
                    action.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            EventBusHelper.getDefault().post(new com.app.event.GirlTakeEvent());
                            dismissAllowingStateLoss();
                        }
                    });
                }
            } else {
                text.setText(R.string.group_dialog_private_chats);
                LinearLayout list = (LinearLayout) view.findViewById(R.id.group_dialog_list);
                java.util.ArrayList<com.app.model.PrivateChat> chats =
                        (java.util.ArrayList<com.app.model.PrivateChat>) args.getSerializable("chats");
                // One row per chat, showing nickname, a full-width colon and the message.
                for (final com.app.model.PrivateChat chat : chats) {
                    TextView row = (TextView) inflater.inflate(R.layout.group_dialog_item, list, false);
                    row.setText(chat.getUserBase().getNickName() + "：" + chat.getMsg());
                    row.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A row tap logs groupPrivateChatClick with realGroupId, opens
                            // MemberSpaceActivity with the user and fromGroupChat 1, and closes
                            // the dialog.
                            java.util.HashMap<String, String> map = new java.util.HashMap<String, String>();
                            map.put("realGroupId", args.getString("text"));
                            UmsAgent.onEvent(getActivity(), "groupPrivateChatClick", map);
                            startActivity(new Intent(getActivity(), com.app.ui.activity.MemberSpaceActivity.class)
                                    .putExtra("userBase", chat.getUserBase()).putExtra("fromGroupChat", 1));
                            dismissAllowingStateLoss();
                        }
                    });
                    list.addView(row);
                }
            }
            // The OK button closes the dialog for every type; dismissAllowingStateLoss avoids the
            // exception a plain dismiss raises after state is saved.
            view.findViewById(R.id.group_dialog_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissAllowingStateLoss();
                }
            });
            return view;
        }
    }
}
