package com.yy.leopard.inter;

/**
 * The two buttons of a common two-choice dialog.
 */
public interface CommonDialogListener {
    void onCancel();

    void onConfirm();
}
