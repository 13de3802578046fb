package com.example.audiorecorder.record.inters;

import com.example.audiorecorder.model.AudioBean;

public interface OnCompleteListener {

    /** A recording has ended; audioBean is null if nothing usable was recorded. */
    void onComplete(AudioBean audioBean);
}
