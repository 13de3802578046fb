/*
 * Holds direct references to the views of the holder_family layout and offers static factories
 * that either inflate that layout or wrap a view already inflated from it. Every factory path ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.holder_family. The
 * concrete subclass finds each view in the inflated tree and passes it to the constructor, which
 * stores it in a final field. Callers then read views straight from the binding instead of looking
 * them up by id. Overloads without a component argument fall back to
 * DataBindingUtil.getDefaultComponent().
 */
package com.yy.leopard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.yy.leopard.R;
import com.yy.leopard.widget.SubLottieAnimationView;

/**
 * Abstract because finding the views and running bindings is left to a subclass; this class only
 * declares the view fields and the factories that build instances.
 */
public abstract class HolderFamilyBinding extends ViewDataBinding {

  @NonNull
  public final Button btnCreateFamily;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivFamilyLevel;

  @NonNull
  public final ImageView ivGroupIcon;

  @NonNull
  public final FrameLayout layoutAd;

  @NonNull
  public final LinearLayout layoutAdRoot;

  @NonNull
  public final ConstraintLayout layoutEmptyFamily;

  @NonNull
  public final ConstraintLayout layoutFamily;

  @NonNull
  public final SubLottieAnimationView lottieFamily;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView tvEveryAll;

  @NonNull
  public final TextView tvEveryDay;

  @NonNull
  public final TextView tvEveryWeek;

  /**
   * Typed as a plain View despite its tv prefix, so TextView methods on it need a cast.
   */
  @NonNull
  public final View tvFamilyTitle;

  @NonNull
  public final TextView tvGroupBoss;

  @NonNull
  public final TextView tvGroupBossTitle;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvGroupProvisions;

  @NonNull
  public final TextView tvPrestige;

  @NonNull
  public final TextView tvPrestigeValue;

  @NonNull
  public final View viewAdLine1;

  @NonNull
  public final View viewAdLine2;

  @NonNull
  public final View viewClickFamilyHome;

  @NonNull
  public final View viewEveryAllLine;

  @NonNull
  public final View viewEveryDayLine;

  @NonNull
  public final View viewEveryWeekLine;

  @NonNull
  public final View viewFamilyLine;

  @NonNull
  public final View viewLine;

  /**
   * Each argument is stored unchanged in the field of the same name. The subclass must pass views
   * in exactly this parameter order: swapping two arguments of the same type, such as two of the
   * adjacent TextViews, still compiles but wires the wrong view to a field. _localFieldCount tells
   * the base class how many observable fields it tracks.
   */
  public HolderFamilyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCreateFamily, ImageView ivArrow, ImageView ivFamilyLevel, ImageView ivGroupIcon,
      FrameLayout layoutAd, LinearLayout layoutAdRoot, ConstraintLayout layoutEmptyFamily,
      ConstraintLayout layoutFamily, SubLottieAnimationView lottieFamily, RecyclerView recycler,
      TextView textView8, TextView tvEveryAll, TextView tvEveryDay, TextView tvEveryWeek,
      View tvFamilyTitle, TextView tvGroupBoss, TextView tvGroupBossTitle, TextView tvGroupName,
      TextView tvGroupProvisions, TextView tvPrestige, TextView tvPrestigeValue, View viewAdLine1,
      View viewAdLine2, View viewClickFamilyHome, View viewEveryAllLine, View viewEveryDayLine,
      View viewEveryWeekLine, View viewFamilyLine, View viewLine) {
    // Java requires the superclass call first; the base class keeps the root view and the
    // component before any field here is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCreateFamily = btnCreateFamily;
    this.ivArrow = ivArrow;
    this.ivFamilyLevel = ivFamilyLevel;
    this.ivGroupIcon = ivGroupIcon;
    this.layoutAd = layoutAd;
    this.layoutAdRoot = layoutAdRoot;
    this.layoutEmptyFamily = layoutEmptyFamily;
    this.layoutFamily = layoutFamily;
    this.lottieFamily = lottieFamily;
    this.recycler = recycler;
    this.textView8 = textView8;
    this.tvEveryAll = tvEveryAll;
    this.tvEveryDay = tvEveryDay;
    this.tvEveryWeek = tvEveryWeek;
    this.tvFamilyTitle = tvFamilyTitle;
    this.tvGroupBoss = tvGroupBoss;
    this.tvGroupBossTitle = tvGroupBossTitle;
    this.tvGroupName = tvGroupName;
    this.tvGroupProvisions = tvGroupProvisions;
    this.tvPrestige = tvPrestige;
    this.tvPrestigeValue = tvPrestigeValue;
    this.viewAdLine1 = viewAdLine1;
    this.viewAdLine2 = viewAdLine2;
    this.viewClickFamilyHome = viewClickFamilyHome;
    this.viewEveryAllLine = viewEveryAllLine;
    this.viewEveryDayLine = viewEveryDayLine;
    this.viewEveryWeekLine = viewEveryWeekLine;
    this.viewFamilyLine = viewFamilyLine;
    this.viewLine = viewLine;
  }

  @NonNull
  public static HolderFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with the default component, so the result is inflated
    // without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root view detached, and LayoutInflater then
    // does not turn the root's layout_* attributes into LayoutParams. The caller must add the
    // returned root to a parent itself.
    return ViewDataBinding.<HolderFamilyBinding>inflateInternal(inflater, R.layout.holder_family, null, false, component);
  }

  @NonNull
  public static HolderFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the inflated view gets LayoutParams from that
    // parent but is not added to it; with true it is added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Same path as the two-argument form, except that the parent and the attach choice are passed
    // through to the inflater.
    return ViewDataBinding.<HolderFamilyBinding>inflateInternal(inflater, R.layout.holder_family, root, attachToRoot, component);
  }

  /**
   * Wraps an existing view hierarchy instead of inflating a new one, using the default component.
   */
  public static HolderFamilyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderFamilyBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which layout the view is expected to come from. The result
    // of the base bind is cast to this abstract type.
    return (HolderFamilyBinding)bind(component, view, R.layout.holder_family);
  }
}
