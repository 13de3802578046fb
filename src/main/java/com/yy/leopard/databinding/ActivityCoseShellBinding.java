/*
 * Exposes typed references to the views of R.layout.activity_cose_shell, plus static factories
 * that inflate that layout or bind to an existing copy of it. The 39 fields cover slots 0 to 38 of
 * the array built by ActivityCoseShellBindingImpl, one view per slot: a root ConstraintLayout,
 * several SubLottieAnimationView entries each paired with a FrameLayout, two lists, a
 * swipe-refresh container, a horizontal scroller and groups of image and text views. The subclass
 * gathers these views by id and passes them positionally to the constructor, which only assigns
 * them. Factories without a component argument use DataBindingUtil.getDefaultComponent() and
 * forward to their deprecated counterparts.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.yy.leopard.R;
import com.yy.leopard.widget.SubLottieAnimationView;
import com.yy.leopard.widget.dynamichead.DynamicHeadLayout;
import com.yy.leopard.widget.dynamichead.DynamicHeadRecyclerView;

public abstract class ActivityCoseShellBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView actionPayText;

  @NonNull
  public final SubLottieAnimationView audioMatchAnimation;

  /**
   * Filled from slot 24, R.id.ll_broadcast_gift; the similarly named giftBroadcastLayout is a
   * different view, slot 23.
   */
  @NonNull
  public final LinearLayout broadcastGiftLayout;

  /**
   * Filled from slot 30, R.id.rl_broadcast_pay, the only RelativeLayout in this binding.
   */
  @NonNull
  public final RelativeLayout broadcastPayLayout;

  /**
   * Root of the layout, taken from bindings[0].
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout unreadLayout;

  /**
   * Slot 5, R.id.fl_1v1_layout; oneVOneLayout is a separate FrameLayout, slot 21,
   * R.id.one_v_one_layout.
   */
  @NonNull
  public final FrameLayout fl1v1Layout;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final FrameLayout freeChatEnterLayout;

  @NonNull
  public final SubLottieAnimationView freeChatAnimation;

  /**
   * Slot 6, R.id.recycler, a DynamicHeadRecyclerView; the plain RecyclerView is recyclerList, slot
   * 9, R.id.recycler_list.
   */
  @NonNull
  public final DynamicHeadRecyclerView headRecycler;

  /**
   * Slot 10, R.id.cl_heads, held as a HorizontalScrollView.
   */
  @NonNull
  public final HorizontalScrollView headsScroll;

  @NonNull
  public final FrameLayout manBecalledLayout;

  @NonNull
  public final FrameLayout strategyUsersLayout;

  /**
   * Slot 1, R.id.fl_match, held as a DynamicHeadLayout.
   */
  @NonNull
  public final DynamicHeadLayout matchLayout;

  @NonNull
  public final ImageView giftHeadImage;

  @NonNull
  public final ImageView giftHeadPayImage;

  /**
   * Slot 23, R.id.ll_gift_brodcast.
   */
  @NonNull
  public final LinearLayout giftBroadcastLayout;

  @NonNull
  public final TextView giftNameText;

  @NonNull
  public final TextView giftPayText;

  @NonNull
  public final ImageView giftPicImage;

  @NonNull
  public final TextView giftVipText;

  @NonNull
  public final FrameLayout likeYouLayout;

  @NonNull
  public final SubLottieAnimationView likeYouAnimation;

  @NonNull
  public final FrameLayout lineMatchLayout;

  @NonNull
  public final FrameLayout liveLayout;

  @NonNull
  public final SubLottieAnimationView liveAnimation;

  @NonNull
  public final TextView msgText;

  @NonNull
  public final TextView nickNameText;

  @NonNull
  public final FrameLayout oneVOneLayout;

  @NonNull
  public final SubLottieAnimationView oneVOneAnimation;

  @NonNull
  public final LinearLayout noOneVOneLayout;

  @NonNull
  public final RecyclerView recyclerList;

  /**
   * Slot 8, R.id.swipe_layout.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView unreadAvatarImage;

  @NonNull
  public final SubLottieAnimationView videoSquareAnimation;

  @NonNull
  public final FrameLayout videoSquareLayout;

  /**
   * Arguments are taken by position, and their order differs from the field order, so any change
   * must be matched in ActivityCoseShellBindingImpl's super call. For example, the first view
   * argument, headsScroll, receives bindings[10], which the Impl's static block registers for
   * R.id.cl_heads; the second, rootLayout, receives bindings[0].
   */
  public ActivityCoseShellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HorizontalScrollView headsScroll, ConstraintLayout rootLayout, ConstraintLayout unreadLayout,
      FrameLayout fl1v1Layout, FrameLayout contentLayout, FrameLayout manBecalledLayout,
      DynamicHeadLayout matchLayout, ImageView giftHeadImage, ImageView giftHeadPayImage,
      ImageView giftPicImage, ImageView unreadAvatarImage, FrameLayout freeChatEnterLayout,
      LinearLayout noOneVOneLayout, FrameLayout strategyUsersLayout, FrameLayout likeYouLayout,
      FrameLayout lineMatchLayout, FrameLayout liveLayout, LinearLayout broadcastGiftLayout,
      LinearLayout giftBroadcastLayout, SubLottieAnimationView audioMatchAnimation,
      SubLottieAnimationView freeChatAnimation, SubLottieAnimationView likeYouAnimation,
      SubLottieAnimationView liveAnimation, SubLottieAnimationView oneVOneAnimation,
      SubLottieAnimationView videoSquareAnimation, FrameLayout oneVOneLayout,
      DynamicHeadRecyclerView headRecycler, RecyclerView recyclerList,
      RelativeLayout broadcastPayLayout, SwipeRefreshLayout swipeRefresh, TextView actionText,
      TextView actionPayText, TextView giftNameText, TextView giftPayText, TextView giftVipText,
      TextView msgText, TextView nickNameText, TextView titleText, FrameLayout videoSquareLayout) {
    // Passes the root and the observable-field count to ViewDataBinding before the view fields are
    // set.
    super(_bindingComponent, _root, _localFieldCount);
    this.headsScroll = headsScroll;
    this.rootLayout = rootLayout;
    this.unreadLayout = unreadLayout;
    this.fl1v1Layout = fl1v1Layout;
    this.contentLayout = contentLayout;
    this.manBecalledLayout = manBecalledLayout;
    this.matchLayout = matchLayout;
    this.giftHeadImage = giftHeadImage;
    this.giftHeadPayImage = giftHeadPayImage;
    this.giftPicImage = giftPicImage;
    this.unreadAvatarImage = unreadAvatarImage;
    this.freeChatEnterLayout = freeChatEnterLayout;
    this.noOneVOneLayout = noOneVOneLayout;
    this.strategyUsersLayout = strategyUsersLayout;
    this.likeYouLayout = likeYouLayout;
    this.lineMatchLayout = lineMatchLayout;
    this.liveLayout = liveLayout;
    this.broadcastGiftLayout = broadcastGiftLayout;
    this.giftBroadcastLayout = giftBroadcastLayout;
    this.audioMatchAnimation = audioMatchAnimation;
    this.freeChatAnimation = freeChatAnimation;
    this.likeYouAnimation = likeYouAnimation;
    this.liveAnimation = liveAnimation;
    this.oneVOneAnimation = oneVOneAnimation;
    this.videoSquareAnimation = videoSquareAnimation;
    this.oneVOneLayout = oneVOneLayout;
    this.headRecycler = headRecycler;
    this.recyclerList = recyclerList;
    this.broadcastPayLayout = broadcastPayLayout;
    this.swipeRefresh = swipeRefresh;
    this.actionText = actionText;
    this.actionPayText = actionPayText;
    this.giftNameText = giftNameText;
    this.giftPayText = giftPayText;
    this.giftVipText = giftVipText;
    this.msgText = msgText;
    this.nickNameText = nickNameText;
    this.titleText = titleText;
    this.videoSquareLayout = videoSquareLayout;
  }

  @NonNull
  public static ActivityCoseShellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCoseShellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Null parent and false: nothing is attached during inflation.
    return ViewDataBinding.<ActivityCoseShellBinding>inflateInternal(inflater, R.layout.activity_cose_shell, null, false, _bindingComponent);
  }

  /**
   * When attachToRoot is true, the inflated views go into root as part of this call.
   */
  @NonNull
  public static ActivityCoseShellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCoseShellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ActivityCoseShellBinding>inflateInternal(inflater, R.layout.activity_cose_shell, root, attachToRoot, _bindingComponent);
  }

  /**
   * For views already inflated from R.layout.activity_cose_shell.
   */
  public static ActivityCoseShellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCoseShellBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // Cast needed because ViewDataBinding.bind returns the base binding type.
    return (ActivityCoseShellBinding)bind(_bindingComponent, view, R.layout.activity_cose_shell);
  }
}
