/*
 * Holds final, typed references to the views of the a_main layout and offers static factories that
 * produce them. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.a_main. Each bind overload ends in ViewDataBinding.bind with the same id, so the
 * library chooses the concrete subclass by layout id. That subclass finds the views and passes
 * them up. The constructor assigns every field once, so a binding stays tied to the single view
 * tree it was built from.
 */
package com.yy.leopard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.yy.leopard.R;
import com.yy.leopard.widget.NoScrollViewPager;
import com.yy.leopard.widget.TextHopView;

/**
 * Abstract: this level only stores what the subclass hands in, and the subclass is responsible for
 * locating each view.
 */
public abstract class AMainBinding extends ViewDataBinding {
  @NonNull
  public final View bottomLine;

  @NonNull
  public final ConstraintLayout clAutoAcceptAudioLine;

  @NonNull
  public final ConstraintLayout clMessageWarn;

  @NonNull
  public final FrameLayout containerBottom;

  @NonNull
  public final FrameLayout flBottomRoot;

  @NonNull
  public final FrameLayout flHomeTab0;

  @NonNull
  public final FrameLayout flHomeTab1;

  @NonNull
  public final FrameLayout flHomeTab4;

  @NonNull
  public final ImageView ivMessageClose;

  @NonNull
  public final ImageView ivMessageWarn;

  @NonNull
  public final LinearLayout llHomeBottom;

  @NonNull
  public final NoScrollViewPager nsvpHome;

  @NonNull
  public final TextView tvHomeTab0;

  @NonNull
  public final TextView tvHomeTab1;

  @NonNull
  public final TextView tvHomeTab2;

  @NonNull
  public final TextView tvHomeTab3;

  @NonNull
  public final TextView tvHomeTab4;

  @NonNull
  public final TextHopView tvHopAudioNotify;

  @NonNull
  public final TextView tvMessageWarn;

  @NonNull
  public final TextView tvReceiveGiftTips;

  @NonNull
  public final View vDotTab0;

  @NonNull
  public final View vDotTab1;

  /**
   * vDotTab2, vDotTab3 and vDotTab3Bg are TextViews, unlike the plain View dots of tabs 0, 1 and
   * 4, so only these three can carry text.
   */
  @NonNull
  public final TextView vDotTab2;

  @NonNull
  public final TextView vDotTab3;

  @NonNull
  public final TextView vDotTab3Bg;

  @NonNull
  public final View vDotTab4;

  /**
   * Arguments must arrive in this exact order. Neighbouring parameters often share a type, so
   * swapping two of them still compiles but binds a field to the wrong view.
   */
  public AMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomLine, ConstraintLayout clAutoAcceptAudioLine, ConstraintLayout clMessageWarn,
      FrameLayout containerBottom, FrameLayout flBottomRoot, FrameLayout flHomeTab0,
      FrameLayout flHomeTab1, FrameLayout flHomeTab4, ImageView ivMessageClose,
      ImageView ivMessageWarn, LinearLayout llHomeBottom, NoScrollViewPager nsvpHome,
      TextView tvHomeTab0, TextView tvHomeTab1, TextView tvHomeTab2, TextView tvHomeTab3,
      TextView tvHomeTab4, TextHopView tvHopAudioNotify, TextView tvMessageWarn,
      TextView tvReceiveGiftTips, View vDotTab0, View vDotTab1, TextView vDotTab2,
      TextView vDotTab3, TextView vDotTab3Bg, View vDotTab4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLine = bottomLine;
    this.clAutoAcceptAudioLine = clAutoAcceptAudioLine;
    this.clMessageWarn = clMessageWarn;
    this.containerBottom = containerBottom;
    this.flBottomRoot = flBottomRoot;
    this.flHomeTab0 = flHomeTab0;
    this.flHomeTab1 = flHomeTab1;
    this.flHomeTab4 = flHomeTab4;
    this.ivMessageClose = ivMessageClose;
    this.ivMessageWarn = ivMessageWarn;
    this.llHomeBottom = llHomeBottom;
    this.nsvpHome = nsvpHome;
    this.tvHomeTab0 = tvHomeTab0;
    this.tvHomeTab1 = tvHomeTab1;
    this.tvHomeTab2 = tvHomeTab2;
    this.tvHomeTab3 = tvHomeTab3;
    this.tvHomeTab4 = tvHomeTab4;
    this.tvHopAudioNotify = tvHopAudioNotify;
    this.tvMessageWarn = tvMessageWarn;
    this.tvReceiveGiftTips = tvReceiveGiftTips;
    this.vDotTab0 = vDotTab0;
    this.vDotTab1 = vDotTab1;
    this.vDotTab2 = vDotTab2;
    this.vDotTab3 = vDotTab3;
    this.vDotTab3Bg = vDotTab3Bg;
    this.vDotTab4 = vDotTab4;
  }

  @NonNull
  public static AMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the caller must add getRoot() to a hierarchy
    // itself, for example through setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout params to the inflated tree, and attachToRoot true also adds
    // the tree to that parent, as LayoutInflater does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AMainBinding>inflateInternal(inflater, R.layout.a_main, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form with a null parent and no attaching.
    return ViewDataBinding.<AMainBinding>inflateInternal(inflater, R.layout.a_main, null, false, component);
  }

  public static AMainBinding bind(@NonNull View view) {
    // The view must be the root of an inflated a_main tree, because the lookup below is keyed by
    // that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (AMainBinding)bind(component, view, R.layout.a_main);
  }
}
