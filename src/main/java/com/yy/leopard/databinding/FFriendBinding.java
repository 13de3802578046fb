/*
 * Declares typed handles to ten widgets of the f_friend layout and the static factories that
 * create its binding. Every inflate overload ends in inflateInternal with R.layout.f_friend, and
 * every bind overload ends in ViewDataBinding.bind with the same id. Overloads without a component
 * use DataBindingUtil.getDefaultComponent(). The concrete subclass passes the found views into the
 * constructor, which stores them in final fields.
 */
package com.yy.leopard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.yy.leopard.R;

public abstract class FFriendBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout blindBoxDoubleLayout;

  /**
   * Typed as a plain View, so callers get no widget-specific methods on it.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final TextView activeStoreText;

  @NonNull
  public final TextView blindBoxDoubleCountDownText;

  @NonNull
  public final TextView emptyContentText;

  @NonNull
  public final TextView emptyPublishText;

  /**
   * The ten views arrive by position, so a subclass that swaps two arguments of the same type,
   * such as two of the four TextViews, would compile but fill the wrong fields.
   */
  public FFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout blindBoxDoubleLayout, View emptyView, ImageView emptyIcon,
      RecyclerView recyclerView, RelativeLayout emptyLayout, FrameLayout titleLayout,
      TextView activeStoreText, TextView blindBoxDoubleCountDownText, TextView emptyContentText,
      TextView emptyPublishText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blindBoxDoubleLayout = blindBoxDoubleLayout;
    this.emptyView = emptyView;
    this.emptyIcon = emptyIcon;
    this.recyclerView = recyclerView;
    this.emptyLayout = emptyLayout;
    this.titleLayout = titleLayout;
    this.activeStoreText = activeStoreText;
    this.blindBoxDoubleCountDownText = blindBoxDoubleCountDownText;
    this.emptyContentText = emptyContentText;
    this.emptyPublishText = emptyPublishText;
  }

  @NonNull
  public static FFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * parent gives layout parameters, and the view is added to it only when attachToParent is true.
   */
  @NonNull
  public static FFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component is nullable, and the layout id fixes which layout is inflated and which binding
    // type comes back.
    return ViewDataBinding.<FFriendBinding>inflateInternal(inflater, R.layout.f_friend, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<FFriendBinding>inflateInternal(inflater, R.layout.f_friend, null, false, component);
  }

  public static FFriendBinding bind(@NonNull View view) {
    // The view must be the root of an f_friend inflation, since the lookup uses that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FFriendBinding bind(@NonNull View view, @Nullable Object component) {
    return (FFriendBinding)bind(component, view, R.layout.f_friend);
  }
}
