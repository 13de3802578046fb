/*
 * Declares typed handles to 19 widgets of the cose_enter_head layout and the static ways to obtain
 * them. The inflate overloads all end in inflateInternal with R.layout.cose_enter_head, and the
 * bind overloads all end in ViewDataBinding.bind for a view that is already inflated. The forms
 * without a component supply DataBindingUtil.getDefaultComponent(). A concrete subclass passes the
 * found views to the constructor, which stores each one in a final field.
 */
package com.yy.leopard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.yy.leopard.R;
import com.yy.leopard.business.anime.marqueeview.MarqueeView;
import com.yy.leopard.widget.SubLottieAnimationView;
import com.yy.leopard.widget.TextHopView;

/**
 * Abstract, so callers get an instance only from inflate or bind, which return the layout's
 * concrete binding.
 */
public abstract class CoseEnterHeadBinding extends ViewDataBinding {

  /**
   * Each view field is final and assigned once in the constructor, so it cannot be repointed
   * later.
   */
  @NonNull
  public final ImageView audioMatchSwitch;

  @NonNull
  public final ImageView giftAnimeIcon;

  @NonNull
  public final FrameLayout audioMatchLayout;

  @NonNull
  public final FrameLayout freeChatLayout;

  @NonNull
  public final FrameLayout getPointLayout;

  @NonNull
  public final ConstraintLayout giftAnnouncementLayout;

  @NonNull
  public final FrameLayout inviteLayout;

  @NonNull
  public final FrameLayout onlineLayout;

  @NonNull
  public final SubLottieAnimationView audioMatchLottie;

  @NonNull
  public final SubLottieAnimationView freeChatLottie;

  @NonNull
  public final SubLottieAnimationView getPointLottie;

  @NonNull
  public final SubLottieAnimationView inviteLottie;

  @NonNull
  public final SubLottieAnimationView onlineLottie;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final TextHopView audioMatchHop;

  @NonNull
  public final TextView audiolinePopText;

  @NonNull
  public final TextView lockTimeText;

  @NonNull
  public final TextView realNoticeText;

  @NonNull
  public final MarqueeView realNoticeLogText;

  /**
   * Parameters are positional, so the subclass must pass views in exactly this order;
   * _localFieldCount goes to ViewDataBinding to size its observable-field tracking.
   */
  public CoseEnterHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView audioMatchSwitch, ImageView giftAnimeIcon, FrameLayout audioMatchLayout,
      FrameLayout freeChatLayout, FrameLayout getPointLayout,
      ConstraintLayout giftAnnouncementLayout, FrameLayout inviteLayout, FrameLayout onlineLayout,
      SubLottieAnimationView audioMatchLottie, SubLottieAnimationView freeChatLottie,
      SubLottieAnimationView getPointLottie, SubLottieAnimationView inviteLottie,
      SubLottieAnimationView onlineLottie, HorizontalScrollView scrollView,
      TextHopView audioMatchHop, TextView audiolinePopText, TextView lockTimeText,
      TextView realNoticeText, MarqueeView realNoticeLogText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioMatchSwitch = audioMatchSwitch;
    this.giftAnimeIcon = giftAnimeIcon;
    this.audioMatchLayout = audioMatchLayout;
    this.freeChatLayout = freeChatLayout;
    this.getPointLayout = getPointLayout;
    this.giftAnnouncementLayout = giftAnnouncementLayout;
    this.inviteLayout = inviteLayout;
    this.onlineLayout = onlineLayout;
    this.audioMatchLottie = audioMatchLottie;
    this.freeChatLottie = freeChatLottie;
    this.getPointLottie = getPointLottie;
    this.inviteLottie = inviteLottie;
    this.onlineLottie = onlineLottie;
    this.scrollView = scrollView;
    this.audioMatchHop = audioMatchHop;
    this.audiolinePopText = audiolinePopText;
    this.lockTimeText = lockTimeText;
    this.realNoticeText = realNoticeText;
    this.realNoticeLogText = realNoticeLogText;
  }

  @NonNull
  public static CoseEnterHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToParent false, parent only supplies layout parameters; with true, the inflated
   * root is also added to parent.
   */
  @NonNull
  public static CoseEnterHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoseEnterHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates cose_enter_head through the data binding machinery, so the returned object is this
    // layout's binding; component may be null.
    return ViewDataBinding.<CoseEnterHeadBinding>inflateInternal(inflater, R.layout.cose_enter_head, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CoseEnterHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root gets no parent layout parameters and is
    // not attached anywhere.
    return ViewDataBinding.<CoseEnterHeadBinding>inflateInternal(inflater, R.layout.cose_enter_head, null, false, component);
  }

  public static CoseEnterHeadBinding bind(@NonNull View view) {
    // The view must be the root of a cose_enter_head inflation, because the lookup is tied to that
    // layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoseEnterHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the layout-id lookup to this type.
    return (CoseEnterHeadBinding)bind(component, view, R.layout.cose_enter_head);
  }
}
