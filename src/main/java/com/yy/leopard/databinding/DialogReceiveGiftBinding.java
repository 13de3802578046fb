/*
 * Holds the seventeen views of the gift reply dialog in typed fields, covering both a text reply
 * panel and a voice recording panel. The constructor asks mapBindings for eighteen slots, clears
 * the root tag, and assigns slots 1 to 17 in the same order as the id table. No include table is
 * passed, so no field holds a nested binding.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.leopard.R;
import com.yy.leopard.widget.RecordWaveView;

/**
 * Binding of dialog_receive_gift: the gift reply dialog: the text panel and the voice panel over it.
 */
public class DialogReceiveGiftBinding extends PlainBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView btnCancel;
    public final TextView btnConfirm;
    public final RecordWaveView waveRecord;
    public final TextView close;
    public final EditText etReply;
    /**
     * Declared as View, so the layout may use any view type for layout_voice_tips without breaking
     * the cast; the same holds for layoutVoice.
     */
    public final View layoutVoiceTips;
    public final ImageView ivRecord;
    public final TextView textClose;
    public final TextView tvTextTips;
    public final TextView tvTextTitle;
    public final TextView tvChangeText;
    public final TextView tvChangeVoice;
    public final TextView tvVoiceAskTips;
    public final TextView tvVoiceTitle;
    public final TextView tvRecordHint;
    public final TextView tvVoiceTips;
    public final View layoutVoice;

    static {
        // Adding a view here means giving it the next slot, 18, and raising the count passed to
        // mapBindings to 19, or the new slot has no place in the array.
        sViewsWithIds.put(R.id.btn_cancel, 1);
        sViewsWithIds.put(R.id.btn_confirm, 2);
        sViewsWithIds.put(R.id.wave_record, 3);
        sViewsWithIds.put(R.id.close, 4);
        sViewsWithIds.put(R.id.et_reply, 5);
        sViewsWithIds.put(R.id.layout_voice_tips, 6);
        sViewsWithIds.put(R.id.iv_record, 7);
        sViewsWithIds.put(R.id.text_close, 8);
        sViewsWithIds.put(R.id.tv_text_tips, 9);
        sViewsWithIds.put(R.id.tv_text_title, 10);
        sViewsWithIds.put(R.id.tv_change_text, 11);
        sViewsWithIds.put(R.id.tv_change_voice, 12);
        sViewsWithIds.put(R.id.tv_voice_ask_tips, 13);
        sViewsWithIds.put(R.id.tv_voice_title, 14);
        sViewsWithIds.put(R.id.tv_record_hint, 15);
        sViewsWithIds.put(R.id.tv_voice_tips, 16);
        sViewsWithIds.put(R.id.layout_voice, 17);
    }

    public DialogReceiveGiftBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 18, null, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        btnCancel = (TextView) bindings[1];
        btnConfirm = (TextView) bindings[2];
        // Cast to RecordWaveView, so the layout's wave_record element must be that widget or a
        // subclass of it.
        waveRecord = (RecordWaveView) bindings[3];
        close = (TextView) bindings[4];
        etReply = (EditText) bindings[5];
        layoutVoiceTips = (View) bindings[6];
        ivRecord = (ImageView) bindings[7];
        textClose = (TextView) bindings[8];
        tvTextTips = (TextView) bindings[9];
        tvTextTitle = (TextView) bindings[10];
        tvChangeText = (TextView) bindings[11];
        tvChangeVoice = (TextView) bindings[12];
        tvVoiceAskTips = (TextView) bindings[13];
        tvVoiceTitle = (TextView) bindings[14];
        tvRecordHint = (TextView) bindings[15];
        tvVoiceTips = (TextView) bindings[16];
        layoutVoice = (View) bindings[17];
        setRootTag(root);
    }
}
