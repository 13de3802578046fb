/*
 * Exposes the views of the activity_chat layout as final, typed fields and provides static
 * factories that inflate that layout or attach to an existing instance of it. The inflate
 * overloads pass R.layout.activity_chat to ViewDataBinding.inflateInternal, and the bind overloads
 * pass the same id to ViewDataBinding.bind. The library therefore picks the concrete subclass from
 * the layout id; that subclass locates each view and calls the constructor, which stores them
 * once. Besides platform widgets, the fields carry concrete types from the app and from the SVGA
 * player and MarqueeView libraries, so callers use those widgets without casting.
 */
package com.yy.leopard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.opensource.svgaplayer.SVGAImageView;
import com.sunfusheng.marqueeview.MarqueeView;
import com.yy.leopard.R;
import com.yy.leopard.business.msg.chat.input.ChatInputView;
import com.yy.leopard.widget.SubLottieAnimationView;

/**
 * Abstract: this class only stores references, and which view ends up in which field is decided
 * entirely by the subclass's argument order.
 */
public abstract class ActivityChatBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout flAnimagePoker;

  @NonNull
  public final FrameLayout flAssistant1v1;

  @NonNull
  public final FrameLayout flAssistantChat;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final FrameLayout flEvaluate;

  @NonNull
  public final FrameLayout flFunction;

  @NonNull
  public final FrameLayout flLive;

  @NonNull
  public final FrameLayout flRolePlaying;

  @NonNull
  public final FrameLayout flToInstructorGift;

  @NonNull
  public final FrameLayout flVipBanners;

  @NonNull
  public final FrameLayout friendGradeHolder;

  @NonNull
  public final FrameLayout giftContainer;

  /**
   * Typed as the app's ChatInputView, so its own members are reachable directly.
   */
  @NonNull
  public final ChatInputView inputView;

  /**
   * intimacyLottie, lottieLikeYouBg and lottieSignalView all use the app's SubLottieAnimationView
   * type.
   */
  @NonNull
  public final SubLottieAnimationView intimacyLottie;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBottomTips;

  @NonNull
  public final ImageView ivBoyIcon;

  @NonNull
  public final ImageView ivChatMenu;

  @NonNull
  public final ImageView ivCloseFraud;

  @NonNull
  public final ImageView ivFinger;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivGirlIcon;

  @NonNull
  public final ImageView ivInstructorInfo;

  @NonNull
  public final ImageView ivIntercept;

  @NonNull
  public final ImageView ivLuckyGuy;

  @NonNull
  public final ImageView ivModeChange;

  @NonNull
  public final ConstraintLayout layoutBarrage;

  @NonNull
  public final ConstraintLayout layoutBottomTips;

  @NonNull
  public final LinearLayout layoutDistanceNickname;

  /**
   * A RelativeLayout, while the other layout* containers are ConstraintLayout, LinearLayout or
   * FrameLayout. Layout params given to its children must be the RelativeLayout kind.
   */
  @NonNull
  public final RelativeLayout layoutFraud;

  @NonNull
  public final ConstraintLayout layoutIntimacy;

  @NonNull
  public final FrameLayout layoutIntimacyFloating;

  @NonNull
  public final FrameLayout layoutLuckyGuy;

  @NonNull
  public final LinearLayout layoutPokerInfo;

  @NonNull
  public final FrameLayout layoutSuperrewardContainer;

  @NonNull
  public final LinearLayout llFinger;

  /**
   * Despite the ll prefix, llIntercept is a RelativeLayout and llWallet a FrameLayout, so
   * LinearLayout members such as setOrientation are not available on them.
   */
  @NonNull
  public final RelativeLayout llIntercept;

  @NonNull
  public final LinearLayout llMatch;

  @NonNull
  public final FrameLayout llWallet;

  @NonNull
  public final SubLottieAnimationView lottieLikeYouBg;

  @NonNull
  public final SubLottieAnimationView lottieSignalView;

  @NonNull
  public final FrameLayout onceInputContainer;

  /**
   * The binding sets no adapter or layout manager, and a RecyclerView displays nothing until the
   * caller provides both.
   */
  @NonNull
  public final RecyclerView recycler;

  /**
   * The root of the whole layout: the subclass fills it from the root slot, so it is the same view
   * as getRoot().
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * A HorizontalScrollView accepts only one direct child, so content added here goes into that
   * child.
   */
  @NonNull
  public final HorizontalScrollView scrollReplyLayout;

  /**
   * SVGAImageView from the com.opensource.svgaplayer library.
   */
  @NonNull
  public final SVGAImageView svgaGift;

  @NonNull
  public final TextView tvAnimagePoker;

  @NonNull
  public final TextView tvAudioTips;

  @NonNull
  public final TextView tvBarrageValue;

  @NonNull
  public final TextView tvBottomTipsDesc;

  @NonNull
  public final TextView tvBottomTipsTitle;

  @NonNull
  public final TextView tvChatUserDistance;

  @NonNull
  public final TextView tvDistanceNickname;

  @NonNull
  public final TextView tvFantasyInstructorNotify;

  @NonNull
  public final TextView tvFinger;

  @NonNull
  public final TextView tvFollowStatus;

  @NonNull
  public final TextView tvFraudGuide;

  @NonNull
  public final TextView tvHoldOut;

  @NonNull
  public final TextView tvIntimacyContent;

  @NonNull
  public final TextView tvMatch;

  @NonNull
  public final TextView tvMatchTip;

  @NonNull
  public final TextView tvMyIntercept;

  @NonNull
  public final TextView tvNickName;

  /**
   * MarqueeView from the com.sunfusheng.marqueeview library; the subclass fills it from the view
   * whose id is R.id.tv_prompt.
   */
  @NonNull
  public final MarqueeView marqueeView;

  /**
   * A plain View, so only generic View members such as visibility and background are available.
   */
  @NonNull
  public final View vShowInstructorInfoBg;

  /**
   * Parameters are in the same order as the fields and are stored one to one. Many neighbours
   * share a type, such as the first twelve FrameLayouts, so swapping two arguments still compiles
   * but wires the wrong view.
   */
  public ActivityChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flAnimagePoker, FrameLayout flAssistant1v1, FrameLayout flAssistantChat,
      FrameLayout flBottom, FrameLayout flEvaluate, FrameLayout flFunction, FrameLayout flLive,
      FrameLayout flRolePlaying, FrameLayout flToInstructorGift, FrameLayout flVipBanners,
      FrameLayout friendGradeHolder, FrameLayout giftContainer, ChatInputView inputView,
      SubLottieAnimationView intimacyLottie, ImageView ivBack, ImageView ivBottomTips,
      ImageView ivBoyIcon, ImageView ivChatMenu, ImageView ivCloseFraud, ImageView ivFinger,
      ImageView ivGift, ImageView ivGirlIcon, ImageView ivInstructorInfo, ImageView ivIntercept,
      ImageView ivLuckyGuy, ImageView ivModeChange, ConstraintLayout layoutBarrage,
      ConstraintLayout layoutBottomTips, LinearLayout layoutDistanceNickname,
      RelativeLayout layoutFraud, ConstraintLayout layoutIntimacy,
      FrameLayout layoutIntimacyFloating, FrameLayout layoutLuckyGuy, LinearLayout layoutPokerInfo,
      FrameLayout layoutSuperrewardContainer, LinearLayout llFinger, RelativeLayout llIntercept,
      LinearLayout llMatch, FrameLayout llWallet, SubLottieAnimationView lottieLikeYouBg,
      SubLottieAnimationView lottieSignalView, FrameLayout onceInputContainer, RecyclerView recycler,
      RelativeLayout rootLayout, HorizontalScrollView scrollReplyLayout, SVGAImageView svgaGift,
      TextView tvAnimagePoker, TextView tvAudioTips, TextView tvBarrageValue,
      TextView tvBottomTipsDesc, TextView tvBottomTipsTitle, TextView tvChatUserDistance,
      TextView tvDistanceNickname, TextView tvFantasyInstructorNotify, TextView tvFinger,
      TextView tvFollowStatus, TextView tvFraudGuide, TextView tvHoldOut,
      TextView tvIntimacyContent, TextView tvMatch, TextView tvMatchTip, TextView tvMyIntercept,
      TextView tvNickName, MarqueeView marqueeView, View vShowInstructorInfoBg) {
    // The root view and local field count go to ViewDataBinding. The subclass passes 0 for the
    // count, so no observables are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.flAnimagePoker = flAnimagePoker;
    this.flAssistant1v1 = flAssistant1v1;
    this.flAssistantChat = flAssistantChat;
    this.flBottom = flBottom;
    this.flEvaluate = flEvaluate;
    this.flFunction = flFunction;
    this.flLive = flLive;
    this.flRolePlaying = flRolePlaying;
    this.flToInstructorGift = flToInstructorGift;
    this.flVipBanners = flVipBanners;
    this.friendGradeHolder = friendGradeHolder;
    this.giftContainer = giftContainer;
    this.inputView = inputView;
    this.intimacyLottie = intimacyLottie;
    this.ivBack = ivBack;
    this.ivBottomTips = ivBottomTips;
    this.ivBoyIcon = ivBoyIcon;
    this.ivChatMenu = ivChatMenu;
    this.ivCloseFraud = ivCloseFraud;
    this.ivFinger = ivFinger;
    this.ivGift = ivGift;
    this.ivGirlIcon = ivGirlIcon;
    this.ivInstructorInfo = ivInstructorInfo;
    this.ivIntercept = ivIntercept;
    this.ivLuckyGuy = ivLuckyGuy;
    this.ivModeChange = ivModeChange;
    this.layoutBarrage = layoutBarrage;
    this.layoutBottomTips = layoutBottomTips;
    this.layoutDistanceNickname = layoutDistanceNickname;
    this.layoutFraud = layoutFraud;
    this.layoutIntimacy = layoutIntimacy;
    this.layoutIntimacyFloating = layoutIntimacyFloating;
    this.layoutLuckyGuy = layoutLuckyGuy;
    this.layoutPokerInfo = layoutPokerInfo;
    this.layoutSuperrewardContainer = layoutSuperrewardContainer;
    this.llFinger = llFinger;
    this.llIntercept = llIntercept;
    this.llMatch = llMatch;
    this.llWallet = llWallet;
    this.lottieLikeYouBg = lottieLikeYouBg;
    this.lottieSignalView = lottieSignalView;
    this.onceInputContainer = onceInputContainer;
    this.recycler = recycler;
    this.rootLayout = rootLayout;
    this.scrollReplyLayout = scrollReplyLayout;
    this.svgaGift = svgaGift;
    this.tvAnimagePoker = tvAnimagePoker;
    this.tvAudioTips = tvAudioTips;
    this.tvBarrageValue = tvBarrageValue;
    this.tvBottomTipsDesc = tvBottomTipsDesc;
    this.tvBottomTipsTitle = tvBottomTipsTitle;
    this.tvChatUserDistance = tvChatUserDistance;
    this.tvDistanceNickname = tvDistanceNickname;
    this.tvFantasyInstructorNotify = tvFantasyInstructorNotify;
    this.tvFinger = tvFinger;
    this.tvFollowStatus = tvFollowStatus;
    this.tvFraudGuide = tvFraudGuide;
    this.tvHoldOut = tvHoldOut;
    this.tvIntimacyContent = tvIntimacyContent;
    this.tvMatch = tvMatch;
    this.tvMatchTip = tvMatchTip;
    this.tvMyIntercept = tvMyIntercept;
    this.tvNickName = tvNickName;
    this.marqueeView = marqueeView;
    this.vShowInstructorInfoBg = vShowInstructorInfoBg;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, no parent and no attaching, so the caller must add
    // the returned root to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Parent and attach flag behave as in LayoutInflater.inflate: a non-null parent supplies
    // layout params, and true also adds the tree to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, null, false, component);
  }

  public static ActivityChatBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_chat tree, since the binding is looked up
    // by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityChatBinding)bind(component, view, R.layout.activity_chat);
  }
}
