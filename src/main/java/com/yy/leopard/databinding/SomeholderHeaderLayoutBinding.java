/*
 * Holds direct references to the views of someholder_header_layout and offers static inflate and
 * bind factories that build a binding from that layout or from a view already inflated from it.
 * Every path ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.someholder_header_layout, and the constructor stores each view it receives in a final
 * field.
 */
package com.yy.leopard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.stx.xhb.androidx.XBanner;
import com.yy.leopard.R;
import com.yy.leopard.business.anime.marqueeview.MarqueeView;

public abstract class SomeholderHeaderLayoutBinding extends ViewDataBinding {

  /**
   * An XBanner from the com.stx.xhb library, so that library's banner API is available on it
   * directly.
   */
  @NonNull
  public final XBanner banner;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView captionView;

  /**
   * This MarqueeView is the app's own class under business.anime, not the one from com.sunfusheng
   * used by ItemMytabHeaderFemaleBinding, so the two take different APIs.
   */
  @NonNull
  public final MarqueeView marqueeView;

  @NonNull
  public final TextView footerView;

  /**
   * Stores each view in the field of the same name. Whatever builds instances must pass the views
   * in this exact order: titleView, subtitleView and captionView are adjacent TextViews, so a swap
   * compiles but shows the wrong text.
   */
  public SomeholderHeaderLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, XBanner banner, ImageView imageView, ConstraintLayout container,
      FrameLayout frameContainer, TextView titleView, TextView subtitleView, TextView captionView,
      MarqueeView marqueeView, TextView footerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.imageView = imageView;
    this.container = container;
    this.frameContainer = frameContainer;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.captionView = captionView;
    this.marqueeView = marqueeView;
    this.footerView = footerView;
  }

  @NonNull
  public static SomeholderHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SomeholderHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root's layout_* attributes aren't applied as
    // LayoutParams. The caller must attach the view.
    return ViewDataBinding.<SomeholderHeaderLayoutBinding>inflateInternal(inflater, R.layout.someholder_header_layout, null, false, component);
  }

  @NonNull
  public static SomeholderHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A parent with attachToRoot false gives LayoutParams from that parent without adding the view
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SomeholderHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SomeholderHeaderLayoutBinding>inflateInternal(inflater, R.layout.someholder_header_layout, root, attachToRoot, component);
  }

  /**
   * Wraps an already inflated hierarchy using the default component.
   */
  public static SomeholderHeaderLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SomeholderHeaderLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id names the layout the view must come from, and the base result is cast to this
    // abstract type.
    return (SomeholderHeaderLayoutBinding)bind(component, view, R.layout.someholder_header_layout);
  }
}
