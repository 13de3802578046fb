package com.yy.leopard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The waves around the record button: shown while a recording runs.
 */
public class RecordWaveView extends CircleWaveView {

    public RecordWaveView(Context context) {
        super(context);
    }

    public RecordWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Recording started. */
    public void startRecord() {
        setVisibility(View.VISIBLE);
    }

    /** Recording stopped. */
    public void stopRecord() {
        setVisibility(View.INVISIBLE);
    }
}
