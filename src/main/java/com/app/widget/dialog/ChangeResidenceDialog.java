package com.app.widget.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.app.business.YYDataPool;
import com.app.model.IdNamePair;

import java.util.ArrayList;

/**
 * Picks a province from the data pool; the chosen pair goes to the listener as the province (city
 * and district stay null: this picker offers provinces only). The four-argument form goes on to the
 * province's cities and the city's districts, and hands all three to the listener.
 */
public class ChangeResidenceDialog extends DialogFragment {

    public interface OnCompleteListener {
        void onComplete(Object province, Object city, Object res);
    }

    private IdNamePair current;
    private OnCompleteListener listener;
    /** The four-argument form: the pairs picked so far, and the choices of this level. */
    private ArrayList<IdNamePair> picked;
    private ArrayList<IdNamePair> options;

    public static ChangeResidenceDialog newInstance(String tag, IdNamePair province, IdNamePair city) {
        ChangeResidenceDialog dialog = new ChangeResidenceDialog();
        dialog.current = province;
        return dialog;
    }

    public static ChangeResidenceDialog newInstance(String tag, IdNamePair province, IdNamePair city, IdNamePair area) {
        ChangeResidenceDialog dialog = newInstance(tag, province, city);
        dialog.picked = new ArrayList<IdNamePair>();
        return dialog;
    }

    public void setOnCompleteListener(OnCompleteListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final ArrayList<IdNamePair> provinces = options != null ? options : YYDataPool.getInstance().getProvinces();
        String[] names = new String[provinces.size()];
        int checked = -1;
        for (int i = 0; i < names.length; i++) {
            names[i] = provinces.get(i).getName();
            if (current != null && provinces.get(i).getId().equals(current.getId())) {
                checked = i;
            }
        }
        return new AlertDialog.Builder(getActivity()).setSingleChoiceItems(names, checked, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (picked != null) {
                    pick(provinces.get(which));
                } else if (listener != null) {
                    listener.onComplete(provinces.get(which), null, null);
                }
                dismiss();
            }
        }).create();
    }

    /**
     * Opens the next level (the cities or districts whose ids start with the pick's id), or hands the
     * three picks to the listener after the district.
     */
    private void pick(IdNamePair pair) {
        picked.add(pair);
        if (picked.size() == 3) {
            if (listener != null) {
                listener.onComplete(picked.get(0), picked.get(1), picked.get(2));
            }
            return;
        }
        ChangeResidenceDialog next = new ChangeResidenceDialog();
        next.picked = picked;
        next.listener = listener;
        next.options = new ArrayList<IdNamePair>();
        for (IdNamePair child : picked.size() == 1 ? YYDataPool.getInstance().getCities() : YYDataPool.getInstance().getAreas()) {
            if (child.getId().startsWith(pair.getId())) {
                next.options.add(child);
            }
        }
        next.show(getFragmentManager(), getTag());
    }
}
