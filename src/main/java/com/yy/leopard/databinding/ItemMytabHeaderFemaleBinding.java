/*
 * Holds direct references to the views of item_mytab_header_female and offers static inflate and
 * bind factories that build a binding either by inflating that layout or by wrapping a view
 * already inflated from it. Every path ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.item_mytab_header_female. The concrete subclass finds each
 * view and passes it to the constructor, which stores it in a final field that is never
 * reassigned. Overloads without a component argument use DataBindingUtil.getDefaultComponent().
 * Several fields are typed as library widgets or containers rather than the type their prefix
 * suggests, so callers should go by the declared types.
 */
package com.yy.leopard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.sunfusheng.marqueeview.MarqueeView;
import com.yy.leopard.R;

/**
 * Abstract because finding the views is left to a subclass; this class only declares the view
 * fields and the factories.
 */
public abstract class ItemMytabHeaderFemaleBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivArrowWelfare;

  @NonNull
  public final ImageView ivSpaceOtherHead;

  /**
   * Declared as SVGAImageView, not ImageView, so that library's API is available on it without a
   * cast.
   */
  @NonNull
  public final SVGAImageView ivSpaceOtherHeadVip;

  @NonNull
  public final ImageView ivSpaceOtherSex;

  @NonNull
  public final FrameLayout layoutAd;

  @NonNull
  public final LinearLayout layoutAdRoot;

  @NonNull
  public final RelativeLayout layoutFans;

  @NonNull
  public final RelativeLayout layoutFollow;

  @NonNull
  public final RelativeLayout layoutFriend;

  @NonNull
  public final ConstraintLayout layoutFriendList;

  @NonNull
  public final ConstraintLayout layoutVipContainer;

  @NonNull
  public final RelativeLayout layoutVisitors;

  /**
   * A ConstraintLayout inside the layout. Despite the name it is not the root view, which the
   * subclass keeps separately as a LinearLayout in slot 0.
   */
  @NonNull
  public final ConstraintLayout parent;

  /**
   * A MarqueeView rather than a TextView despite the tv prefix, so TextView methods don't apply to
   * it.
   */
  @NonNull
  public final MarqueeView tvCashLog;

  @NonNull
  public final TextView tvFamily;

  @NonNull
  public final TextView tvFansCount;

  @NonNull
  public final TextView tvFollowCount;

  @NonNull
  public final TextView tvFriendCount;

  @NonNull
  public final TextView tvItemWelfare;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvShouhu;

  @NonNull
  public final TextView tvSpace;

  @NonNull
  public final TextView tvSpaceOtherAge;

  @NonNull
  public final TextView tvSpaceOtherConstellation;

  @NonNull
  public final TextView tvSpaceOtherHeadReview;

  @NonNull
  public final TextView tvSpaceOtherNickname;

  @NonNull
  public final TextView tvSpaceOtherSex;

  @NonNull
  public final TextView tvSpaceUserlevel;

  @NonNull
  public final TextView tvVisitorsCount;

  /**
   * Declared as a plain View, so only View-level calls such as visibility changes work without a
   * cast; the same holds for viewUserlevelArea and viewVisitorsRedDot.
   */
  @NonNull
  public final View viewFansRedDot;

  /**
   * A FrameLayout despite the view prefix, so it can hold child views.
   */
  @NonNull
  public final FrameLayout viewTaskStatus;

  @NonNull
  public final View viewUserlevelArea;

  @NonNull
  public final View viewVisitorsRedDot;

  @NonNull
  public final ConstraintLayout welfareLayout;

  /**
   * Stores the 36 view arguments unchanged in the fields of the same names. Many adjacent
   * parameters share the TextView type, so the subclass must keep exactly this order: a swap still
   * compiles but shows data in the wrong view.
   */
  public ItemMytabHeaderFemaleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivArrow, ImageView ivArrowWelfare, ImageView ivSpaceOtherHead,
      SVGAImageView ivSpaceOtherHeadVip, ImageView ivSpaceOtherSex, FrameLayout layoutAd,
      LinearLayout layoutAdRoot, RelativeLayout layoutFans, RelativeLayout layoutFollow,
      RelativeLayout layoutFriend, ConstraintLayout layoutFriendList,
      ConstraintLayout layoutVipContainer, RelativeLayout layoutVisitors, ConstraintLayout parent,
      MarqueeView tvCashLog, TextView tvFamily, TextView tvFansCount, TextView tvFollowCount,
      TextView tvFriendCount, TextView tvItemWelfare, TextView tvPay, TextView tvPoint,
      TextView tvShouhu, TextView tvSpace, TextView tvSpaceOtherAge,
      TextView tvSpaceOtherConstellation, TextView tvSpaceOtherHeadReview,
      TextView tvSpaceOtherNickname, TextView tvSpaceOtherSex, TextView tvSpaceUserlevel,
      TextView tvVisitorsCount, View viewFansRedDot, FrameLayout viewTaskStatus,
      View viewUserlevelArea, View viewVisitorsRedDot, ConstraintLayout welfareLayout) {
    // Runs first as Java requires; the base class keeps the root and the component.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.ivArrowWelfare = ivArrowWelfare;
    this.ivSpaceOtherHead = ivSpaceOtherHead;
    this.ivSpaceOtherHeadVip = ivSpaceOtherHeadVip;
    this.ivSpaceOtherSex = ivSpaceOtherSex;
    this.layoutAd = layoutAd;
    this.layoutAdRoot = layoutAdRoot;
    this.layoutFans = layoutFans;
    this.layoutFollow = layoutFollow;
    this.layoutFriend = layoutFriend;
    this.layoutFriendList = layoutFriendList;
    this.layoutVipContainer = layoutVipContainer;
    this.layoutVisitors = layoutVisitors;
    this.parent = parent;
    this.tvCashLog = tvCashLog;
    this.tvFamily = tvFamily;
    this.tvFansCount = tvFansCount;
    this.tvFollowCount = tvFollowCount;
    this.tvFriendCount = tvFriendCount;
    this.tvItemWelfare = tvItemWelfare;
    this.tvPay = tvPay;
    this.tvPoint = tvPoint;
    this.tvShouhu = tvShouhu;
    this.tvSpace = tvSpace;
    this.tvSpaceOtherAge = tvSpaceOtherAge;
    this.tvSpaceOtherConstellation = tvSpaceOtherConstellation;
    this.tvSpaceOtherHeadReview = tvSpaceOtherHeadReview;
    this.tvSpaceOtherNickname = tvSpaceOtherNickname;
    this.tvSpaceOtherSex = tvSpaceOtherSex;
    this.tvSpaceUserlevel = tvSpaceUserlevel;
    this.tvVisitorsCount = tvVisitorsCount;
    this.viewFansRedDot = viewFansRedDot;
    this.viewTaskStatus = viewTaskStatus;
    this.viewUserlevelArea = viewUserlevelArea;
    this.viewVisitorsRedDot = viewVisitorsRedDot;
    this.welfareLayout = welfareLayout;
  }

  @NonNull
  public static ItemMytabHeaderFemaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the root view comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMytabHeaderFemaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the root's layout_* attributes aren't turned
    // into LayoutParams. The caller adds the returned root to a parent itself.
    return ViewDataBinding.<ItemMytabHeaderFemaleBinding>inflateInternal(inflater, R.layout.item_mytab_header_female, null, false, component);
  }

  @NonNull
  public static ItemMytabHeaderFemaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Giving a parent with attachToRoot false produces LayoutParams for that parent without adding
    // the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMytabHeaderFemaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMytabHeaderFemaleBinding>inflateInternal(inflater, R.layout.item_mytab_header_female, root, attachToRoot, component);
  }

  /**
   * Wraps a view hierarchy that already exists instead of inflating one.
   */
  public static ItemMytabHeaderFemaleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMytabHeaderFemaleBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the layout the view must have come from. The base result is cast to
    // this abstract type.
    return (ItemMytabHeaderFemaleBinding)bind(component, view, R.layout.item_mytab_header_female);
  }
}
