/*
 * Builds the bar in code as a RelativeLayout: an image button on the left, a centred bold title,
 * and a text button on the right. Every setter only stores its value in a field and calls refresh.
 * refresh returns early until onCreateView has made the views, and onCreateView ends by calling
 * it, so values set earlier are applied then. Several setters are aliases that forward to one
 * another.
 */
package com.yy.ui.fragment;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yy.util.DisplayUtil;

/**
 * The title bar of a screen: a left image button, the title in the middle and a right text
 * button. Settings made before the view exists are applied when it is built.
 */
public class ActionBarFragment extends Fragment {

    /**
     * These are marker interfaces over View.OnClickListener. The left and right setters accept
     * them, and refresh installs them as plain click listeners.
     */
    public interface OnActionClickListener extends View.OnClickListener {
    }

    public interface IActionBarLeftOnClickListener extends OnActionClickListener {
    }

    public interface IActionBarRightBtnOnClickListener extends OnActionClickListener {
    }

    /** Style attributes read from a right-button style, in ascending id order. */
    private static final int[] STYLE_ATTRS = {android.R.attr.textSize, android.R.attr.textColor, android.R.attr.background};

    private TextView titleView;
    private ImageButton leftButton;
    private Button rightButton;

    private CharSequence title;
    /**
     * The drawable resource id for the left button; 0 hides the button.
     */
    private int leftImage;
    private OnActionClickListener leftListener;
    private CharSequence rightText;
    private OnActionClickListener rightListener;
    /**
     * This value applies only while rightText is non-null; with no text the button is GONE
     * whatever this holds.
     */
    private int rightVisibility = View.VISIBLE;
    /**
     * The style resource id read through STYLE_ATTRS; 0 means no style is applied.
     */
    private int rightStyle;
    /**
     * In pixels. A value of 0 or less keeps the size that came from the style or the button's
     * default.
     */
    private int rightTextSize;
    /**
     * -1 leaves the margin alone; a value of 0 or more is applied as the right margin in pixels.
     */
    private int rightMarginRight = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        RelativeLayout bar = new RelativeLayout(context);
        // 48 dp converted through DisplayUtil, so the bar keeps at least this height even when its
        // children are smaller.
        bar.setMinimumHeight(DisplayUtil.dip2px(48));

        leftButton = new ImageButton(context);
        leftButton.setBackgroundColor(Color.TRANSPARENT);
        RelativeLayout.LayoutParams leftParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, DisplayUtil.dip2px(48));
        leftParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        leftParams.addRule(RelativeLayout.CENTER_VERTICAL);
        bar.addView(leftButton, leftParams);

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setSingleLine(true);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        bar.addView(titleView, titleParams);

        rightButton = new Button(context);
        RelativeLayout.LayoutParams rightParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rightParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rightParams.addRule(RelativeLayout.CENTER_VERTICAL);
        bar.addView(rightButton, rightParams);

        refresh();
        return bar;
    }

    public void setTitleName(String name) {
        title = name;
        refresh();
    }

    public void setTitleName(int resId) {
        // getString needs the fragment to be attached to a context, so this overload works only
        // after attach.
        setTitleName(getString(resId));
    }

    public void setTitle(String name) {
        setTitleName(name);
    }

    public void setLeftBtnImage(int resId, IActionBarLeftOnClickListener listener) {
        leftImage = resId;
        leftListener = listener;
        refresh();
    }

    public void setRightButton(String text, OnActionClickListener listener) {
        rightText = text;
        rightListener = listener;
        refresh();
    }

    public void setRightText(String text, OnActionClickListener listener) {
        setRightButton(text, listener);
    }

    public void setRightBtnName(String text, IActionBarRightBtnOnClickListener listener) {
        setRightButton(text, listener);
    }

    public void setRightBtnVisible(int visibility) {
        rightVisibility = visibility;
        refresh();
    }

    /** Text size of the right button, in pixels. */
    public void setRightButtonTextSize(int px) {
        rightTextSize = px;
        refresh();
    }

    public void setRightTextSize(int px) {
        setRightButtonTextSize(px);
    }

    /** Applies the text size, text colour and background of a style to the right button. */
    public void setRightButtonStyle(int styleId) {
        rightStyle = styleId;
        refresh();
    }

    public void setRightBackground(int styleId) {
        setRightButtonStyle(styleId);
    }

    public void setRightBtnStyle(int styleId) {
        setRightButtonStyle(styleId);
    }

    public void setRightBtnMarginRight(int px) {
        rightMarginRight = px;
        refresh();
    }

    /**
     * Every stored setting is applied again on each call, so the order in which the setters were
     * called does not change the result.
     */
    private void refresh() {
        if (titleView == null) {
            return;
        }
        titleView.setText(title);
        leftButton.setVisibility(leftImage != 0 ? View.VISIBLE : View.GONE);
        if (leftImage != 0) {
            leftButton.setImageResource(leftImage);
        }
        // A null listener clears any click listener set earlier.
        leftButton.setOnClickListener(leftListener);
        rightButton.setText(rightText);
        rightButton.setOnClickListener(rightListener);
        rightButton.setVisibility(rightText != null ? rightVisibility : View.GONE);
        if (rightStyle != 0) {
            // Indices 0, 1 and 2 read STYLE_ATTRS in order: text size, text colour and background.
            // Each one is applied only if the style defines it.
            TypedArray a = rightButton.getContext().obtainStyledAttributes(rightStyle, STYLE_ATTRS);
            if (a.hasValue(0)) {
                rightButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimensionPixelSize(0, 0));
            }
            if (a.hasValue(1)) {
                rightButton.setTextColor(a.getColorStateList(1));
            }
            if (a.hasValue(2)) {
                rightButton.setBackground(a.getDrawable(2));
            }
            a.recycle();
        }
        // This runs after the style, so a size given through setRightButtonTextSize overrides the
        // style's textSize.
        if (rightTextSize > 0) {
            rightButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize);
        }
        if (rightMarginRight >= 0) {
            ((RelativeLayout.LayoutParams) rightButton.getLayoutParams()).rightMargin = rightMarginRight;
            // The margin was changed on the existing params object in place, so requestLayout is
            // needed for the new margin to take effect.
            rightButton.requestLayout();
        }
    }
}
