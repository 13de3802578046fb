package com.youyuan.engine.core.base;

import androidx.databinding.ViewDataBinding;

/**
 * Data-bound dialog; it has the hooks of {@link BaseDialogFragment}.
 */
public abstract class BaseDialog<B extends ViewDataBinding> extends BaseDialogFragment<B> {
}
