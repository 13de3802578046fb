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
    public final TextView a;
    public final TextView b;
    public final RecordWaveView c;
    public final TextView d;
    public final EditText e;
    public final View f;
    public final ImageView g;
    public final TextView j;
    public final TextView l;
    public final TextView m;
    public final TextView n;
    public final TextView o;
    public final TextView p;
    public final TextView q;
    public final TextView r;
    public final TextView s;
    public final View v;

    static {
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
        a = (TextView) bindings[1];
        b = (TextView) bindings[2];
        c = (RecordWaveView) bindings[3];
        d = (TextView) bindings[4];
        e = (EditText) bindings[5];
        f = (View) bindings[6];
        g = (ImageView) bindings[7];
        j = (TextView) bindings[8];
        l = (TextView) bindings[9];
        m = (TextView) bindings[10];
        n = (TextView) bindings[11];
        o = (TextView) bindings[12];
        p = (TextView) bindings[13];
        q = (TextView) bindings[14];
        r = (TextView) bindings[15];
        s = (TextView) bindings[16];
        v = (View) bindings[17];
        setRootTag(root);
    }
}
