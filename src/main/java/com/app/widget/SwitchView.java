/*
 * Reports user-made changes through OnSwitchChangeListener along two paths: performClick reports
 * the state left by a click, and onTouchEvent reports when a touch flipped the state.
 * setSwitchStatus goes straight to setChecked, which neither override sees, so changes made in
 * code are not reported.
 */
package com.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Switch;

/**
 * An on/off switch whose listener hears only the user's taps and drags, not changes made by code.
 */
public class SwitchView extends Switch {

    public interface OnSwitchChangeListener {
        void onSwitchChanged(boolean isOpen);
    }

    private OnSwitchChangeListener listener;

    public SwitchView(Context context) {
        super(context);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSwitchChangeListener(OnSwitchChangeListener listener) {
        this.listener = listener;
    }

    public boolean getSwitchStatus() {
        return isChecked();
    }

    public void setSwitchStatus(boolean open) {
        setChecked(open);
    }

    @Override
    public boolean performClick() {
        // The superclass handles the click first, so isChecked already gives the state after the
        // click.
        boolean handled = super.performClick();
        if (listener != null) {
            listener.onSwitchChanged(isChecked());
        }
        return handled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Comparing the state before and after the touch reports only touches that actually
        // changed it.
        boolean before = isChecked();
        boolean result = super.onTouchEvent(event);
        if (isChecked() != before && listener != null) {
            listener.onSwitchChanged(isChecked());
        }
        return result;
    }
}
