/*
 * Shows a greeting button for the user bound to a list row and sends the greeting when it is
 * tapped. setUserBase stores the position, user and source, then updates the text and enabled
 * state. onClick disables the button and sends a SayHelloRequest. On success it marks the user
 * greeted and passes the position and user captured at tap time to the listener. Both callbacks
 * end in refresh, which redraws only if the view still shows that user.
 */
package com.app.widget.viewflow;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.app.R;
import com.app.api.RequestApiData;
import com.app.model.UserBase;
import com.app.model.request.SayHelloRequest;
import com.app.model.response.SayHelloResponse;
import com.app.util.Tools;
import com.yy.util.net.NewHttpResponeCallBack;

/**
 * The "say hello" button of a user row: a tap greets the user (src tells the server where from);
 * once greeted the button is disabled and the listener gets the row's position and user.
 */
public class SayHelloView extends TextView implements View.OnClickListener {

    public interface OnCompleteSayHelloListener {
        void onSuccess(int position, UserBase userBase);
    }

    private int position;
    private UserBase userBase;
    private int src;
    private OnCompleteSayHelloListener listener;

    public SayHelloView(Context context) {
        this(context, null);
    }

    public SayHelloView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void setOnCompleteListener(OnCompleteSayHelloListener listener) {
        this.listener = listener;
    }

    public void setUserBase(int position, UserBase userBase, Activity activity, int src) {
        this.position = position;
        this.userBase = userBase;
        this.src = src;
        refresh(userBase);
    }

    /** Shows the greeting state of the user, unless the row was bound to another user meanwhile. */
    private void refresh(UserBase user) {
        // The identity check lets a recycled row that was rebound to another user during the
        // request keep the new user's state.
        if (user == userBase) {
            setText(user.isSayHello() ? R.string.say_hello_done : R.string.say_hello);
            setEnabled(!user.isSayHello());
        }
    }

    @Override
    public void onClick(View v) {
        // Copies are taken at tap time because setUserBase may replace the fields before the
        // response arrives.
        final UserBase user = userBase;
        final int at = position;
        // Disabling at once stops repeated taps from sending duplicate requests; refresh enables
        // the button again if the user is still not greeted.
        setEnabled(false);
        RequestApiData.getInstance().sayHello(new SayHelloRequest(user.getId(), src), SayHelloResponse.class,
                new NewHttpResponeCallBack.SimpleImpl() {
                    @Override
                    public void onSuccess(String apiName, Object object) {
                        SayHelloResponse response = (SayHelloResponse) object;
                        // Any isSucceed value other than 1 is a refusal, and the server's message
                        // is shown.
                        if (response.getIsSucceed() == 1) {
                            user.setSayHello(true);
                            if (listener != null) {
                                listener.onSuccess(at, user);
                            }
                        } else {
                            Tools.showToast(response.getMsg());
                        }
                        refresh(user);
                    }

                    @Override
                    public void onFailure(String apiName, Throwable error, int statusCode, String msg) {
                        Tools.showToast(msg);
                        refresh(user);
                    }
                });
    }
}
