/*
 * Abstract androidx ViewDataBinding for the user-info settings screen that holds one final
 * reference for each of its 78 id'd views. Unlike the PlainBinding classes beside it, it finds no
 * views itself: a subclass looks them up and hands every view to the constructor. The constructor
 * passes the component, root and local field count to ViewDataBinding and stores each view
 * argument in its field. Callers then read the public fields directly. Adding or removing a view
 * means changing the field, the parameter and the assignment together, each in the same position.
 */
package com.yy.leopard.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.yy.leopard.widget.NavigationBar;
import com.yy.leopard.widget.flowlayout.TagFlowLayout;

/**
 * Exposes the id'd views of R.layout.activity_setting_user_info. The fields are in the order in
 * which ActivitySettingUserInfoBindingImpl passes the views.
 */
public abstract class ActivitySettingUserInfoBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout clCoverVideo;

  /**
   * The two TagFlowLayout fields are neighbouring parameters of the same type. Swapping them in a
   * constructor call still compiles but binds each field to the other's view, so this order has to
   * be checked by eye.
   */
  @NonNull
  public final TagFlowLayout idFlowlayout;

  @NonNull
  public final TagFlowLayout idFlowlayoutInterest;

  @NonNull
  public final ImageView ivCoverVideo;

  @NonNull
  public final ImageView ivCoverVideoPlay;

  @NonNull
  public final ImageView ivProgressState;

  /**
   * ivSettingPortrait and ivUserinfoPortrait are two distinct ImageView fields; code must pick
   * between them by name, not by position.
   */
  @NonNull
  public final ImageView ivSettingPortrait;

  /**
   * Fourteen ImageView fields end in Right, from ivUserinfoAimRight to ivUserinfoWonderfulRight,
   * and they take mostly consecutive ImageView parameters. A shift by one among them compiles and
   * moves every later image onto the wrong view.
   */
  @NonNull
  public final ImageView ivUserinfoAimRight;

  @NonNull
  public final ImageView ivUserinfoAreaRight;

  @NonNull
  public final ImageView ivUserinfoAudioSign;

  @NonNull
  public final ImageView ivUserinfoBirthdayRight;

  @NonNull
  public final ImageView ivUserinfoCareerRight;

  @NonNull
  public final ImageView ivUserinfoConstellationRight;

  @NonNull
  public final ImageView ivUserinfoEarningRight;

  @NonNull
  public final ImageView ivUserinfoEmotionalRight;

  @NonNull
  public final ImageView ivUserinfoHeightRight;

  @NonNull
  public final ImageView ivUserinfoInterestRight;

  @NonNull
  public final ImageView ivUserinfoNicknameRight;

  @NonNull
  public final ImageView ivUserinfoPortrait;

  @NonNull
  public final ImageView ivUserinfoSignRight;

  @NonNull
  public final ImageView ivUserinfoTagRight;

  @NonNull
  public final ImageView ivUserinfoWeightRight;

  @NonNull
  public final ImageView ivUserinfoWonderfulRight;

  /**
   * layoutExcept is the only LinearLayout field; rvExcept shares its stem but is a RecyclerView.
   */
  @NonNull
  public final LinearLayout layoutExcept;

  /**
   * Apart from the two TagFlowLayouts, this is the only field whose type comes from the app's own
   * widget package.
   */
  @NonNull
  public final NavigationBar navigationBar;

  @NonNull
  public final RelativeLayout rlSettingAim;

  @NonNull
  public final RelativeLayout rlSettingArea;

  /**
   * Despite its rl prefix this field is a ConstraintLayout, unlike the RelativeLayout fields
   * around it, so code that treats the rlSetting fields as RelativeLayouts must leave it out.
   */
  @NonNull
  public final ConstraintLayout rlSettingAuidoSign;

  @NonNull
  public final RelativeLayout rlSettingBirthday;

  @NonNull
  public final RelativeLayout rlSettingCareer;

  @NonNull
  public final RelativeLayout rlSettingCity;

  @NonNull
  public final RelativeLayout rlSettingConstellation;

  @NonNull
  public final RelativeLayout rlSettingEarning;

  @NonNull
  public final RelativeLayout rlSettingEmotional;

  @NonNull
  public final RelativeLayout rlSettingHeight;

  @NonNull
  public final RelativeLayout rlSettingInterest;

  @NonNull
  public final RelativeLayout rlSettingNickname;

  @NonNull
  public final RelativeLayout rlSettingPortrait;

  @NonNull
  public final RelativeLayout rlSettingSign;

  @NonNull
  public final RelativeLayout rlSettingTag;

  @NonNull
  public final RelativeLayout rlSettingWeight;

  /** The RelativeLayout of slot 20, around rl_setting_wonderful and its list. */
  @NonNull
  public final RelativeLayout rlSettingWonderfulOuter;

  /**
   * This field takes the parameter after rlSettingWonderfulOuter. Both are RelativeLayouts, so
   * their order in the call is the only thing that keeps inner and outer apart.
   */
  @NonNull
  public final RelativeLayout rlSettingWonderful;

  /**
   * rvExcept and rvWonderful are the two RecyclerView fields, again neighbours of the same type in
   * the parameter list.
   */
  @NonNull
  public final RecyclerView rvExcept;

  @NonNull
  public final RecyclerView rvWonderful;

  /**
   * settingProgress is the only ProgressBar; tvProgress, tvProgressTips and ivProgressState share
   * its stem but are separate fields of other types.
   */
  @NonNull
  public final ProgressBar settingProgress;

  @NonNull
  public final TextView titleCoverVideo;

  @NonNull
  public final TextView tvBirthdayTitle;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvProgressTips;

  @NonNull
  public final TextView tvSettingSign;

  @NonNull
  public final TextView tvSettingWonderful;

  @NonNull
  public final TextView tvSettingWonderfulTip;

  /**
   * tvUploadBaseinfoTask and tvUploadPortraitTask are two of the four TextViews ending in Task;
   * tvVoiceSignTask and tvWonderfulTask close the list.
   */
  @NonNull
  public final TextView tvUploadBaseinfoTask;

  @NonNull
  public final TextView tvUploadPortraitTask;

  @NonNull
  public final TextView tvUserinfoAim;

  /**
   * tvUserinfoAimLeft is one of three Left TextViews, with tvUserinfoEmotionalLeft and
   * tvUserinfoTagLeft; each one directly follows the plain field of the same stem.
   */
  @NonNull
  public final TextView tvUserinfoAimLeft;

  @NonNull
  public final TextView tvUserinfoArea;

  @NonNull
  public final TextView tvUserinfoAudioSign;

  @NonNull
  public final TextView tvUserinfoBirthday;

  @NonNull
  public final TextView tvUserinfoCareer;

  @NonNull
  public final TextView tvUserinfoCity;

  @NonNull
  public final TextView tvUserinfoConstellation;

  @NonNull
  public final TextView tvUserinfoEarning;

  @NonNull
  public final TextView tvUserinfoEmotional;

  @NonNull
  public final TextView tvUserinfoEmotionalLeft;

  @NonNull
  public final TextView tvUserinfoHeight;

  @NonNull
  public final TextView tvUserinfoInterest;

  /**
   * This field is a TextView, while ivUserinfoInterestRight above, with the same stem, is an
   * ImageView; only the prefix tells them apart.
   */
  @NonNull
  public final TextView tvUserinfoInterestRight;

  @NonNull
  public final TextView tvUserinfoNickname;

  @NonNull
  public final TextView tvUserinfoPortraitStatus;

  @NonNull
  public final TextView tvUserinfoSign;

  @NonNull
  public final TextView tvUserinfoTag;

  @NonNull
  public final TextView tvUserinfoTagLeft;

  @NonNull
  public final TextView tvUserinfoWeight;

  @NonNull
  public final TextView tvUserinfoWonderful;

  @NonNull
  public final TextView tvVoiceSignTask;

  @NonNull
  public final TextView tvWonderfulTask;

  /**
   * The constructor takes the binding component as Object, the root and the local field count,
   * then 78 views in field order. Because many neighbouring parameters share a type, a misordered
   * call compiles: swapping the tvUserinfoCity and tvUserinfoConstellation arguments, for example,
   * binds each field to the other's view.
   */
  public ActivitySettingUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCoverVideo, TagFlowLayout idFlowlayout, TagFlowLayout idFlowlayoutInterest,
      ImageView ivCoverVideo, ImageView ivCoverVideoPlay, ImageView ivProgressState,
      ImageView ivSettingPortrait, ImageView ivUserinfoAimRight, ImageView ivUserinfoAreaRight,
      ImageView ivUserinfoAudioSign, ImageView ivUserinfoBirthdayRight,
      ImageView ivUserinfoCareerRight, ImageView ivUserinfoConstellationRight,
      ImageView ivUserinfoEarningRight, ImageView ivUserinfoEmotionalRight,
      ImageView ivUserinfoHeightRight, ImageView ivUserinfoInterestRight,
      ImageView ivUserinfoNicknameRight, ImageView ivUserinfoPortrait, ImageView ivUserinfoSignRight,
      ImageView ivUserinfoTagRight, ImageView ivUserinfoWeightRight,
      ImageView ivUserinfoWonderfulRight, LinearLayout layoutExcept, NavigationBar navigationBar,
      RelativeLayout rlSettingAim, RelativeLayout rlSettingArea, ConstraintLayout rlSettingAuidoSign,
      RelativeLayout rlSettingBirthday, RelativeLayout rlSettingCareer, RelativeLayout rlSettingCity,
      RelativeLayout rlSettingConstellation, RelativeLayout rlSettingEarning,
      RelativeLayout rlSettingEmotional, RelativeLayout rlSettingHeight,
      RelativeLayout rlSettingInterest, RelativeLayout rlSettingNickname,
      RelativeLayout rlSettingPortrait, RelativeLayout rlSettingSign, RelativeLayout rlSettingTag,
      RelativeLayout rlSettingWeight, RelativeLayout rlSettingWonderfulOuter,
      RelativeLayout rlSettingWonderful, RecyclerView rvExcept, RecyclerView rvWonderful,
      ProgressBar settingProgress, TextView titleCoverVideo, TextView tvBirthdayTitle,
      TextView tvProgress, TextView tvProgressTips, TextView tvSettingSign,
      TextView tvSettingWonderful, TextView tvSettingWonderfulTip, TextView tvUploadBaseinfoTask,
      TextView tvUploadPortraitTask, TextView tvUserinfoAim, TextView tvUserinfoAimLeft,
      TextView tvUserinfoArea, TextView tvUserinfoAudioSign, TextView tvUserinfoBirthday,
      TextView tvUserinfoCareer, TextView tvUserinfoCity, TextView tvUserinfoConstellation,
      TextView tvUserinfoEarning, TextView tvUserinfoEmotional, TextView tvUserinfoEmotionalLeft,
      TextView tvUserinfoHeight, TextView tvUserinfoInterest, TextView tvUserinfoInterestRight,
      TextView tvUserinfoNickname, TextView tvUserinfoPortraitStatus, TextView tvUserinfoSign,
      TextView tvUserinfoTag, TextView tvUserinfoTagLeft, TextView tvUserinfoWeight,
      TextView tvUserinfoWonderful, TextView tvVoiceSignTask, TextView tvWonderfulTask) {
    // Only these three arguments reach ViewDataBinding; the views that follow are stored only in
    // this class's fields.
    super(_bindingComponent, _root, _localFieldCount);
    // Each final field must be assigned exactly once here or the class will not compile. The
    // assignments follow the parameter order, which makes a missing or duplicated line easy to
    // spot.
    this.clCoverVideo = clCoverVideo;
    this.idFlowlayout = idFlowlayout;
    this.idFlowlayoutInterest = idFlowlayoutInterest;
    this.ivCoverVideo = ivCoverVideo;
    this.ivCoverVideoPlay = ivCoverVideoPlay;
    this.ivProgressState = ivProgressState;
    this.ivSettingPortrait = ivSettingPortrait;
    this.ivUserinfoAimRight = ivUserinfoAimRight;
    this.ivUserinfoAreaRight = ivUserinfoAreaRight;
    this.ivUserinfoAudioSign = ivUserinfoAudioSign;
    this.ivUserinfoBirthdayRight = ivUserinfoBirthdayRight;
    this.ivUserinfoCareerRight = ivUserinfoCareerRight;
    this.ivUserinfoConstellationRight = ivUserinfoConstellationRight;
    this.ivUserinfoEarningRight = ivUserinfoEarningRight;
    this.ivUserinfoEmotionalRight = ivUserinfoEmotionalRight;
    this.ivUserinfoHeightRight = ivUserinfoHeightRight;
    this.ivUserinfoInterestRight = ivUserinfoInterestRight;
    this.ivUserinfoNicknameRight = ivUserinfoNicknameRight;
    this.ivUserinfoPortrait = ivUserinfoPortrait;
    this.ivUserinfoSignRight = ivUserinfoSignRight;
    this.ivUserinfoTagRight = ivUserinfoTagRight;
    this.ivUserinfoWeightRight = ivUserinfoWeightRight;
    this.ivUserinfoWonderfulRight = ivUserinfoWonderfulRight;
    this.layoutExcept = layoutExcept;
    this.navigationBar = navigationBar;
    this.rlSettingAim = rlSettingAim;
    this.rlSettingArea = rlSettingArea;
    this.rlSettingAuidoSign = rlSettingAuidoSign;
    this.rlSettingBirthday = rlSettingBirthday;
    this.rlSettingCareer = rlSettingCareer;
    this.rlSettingCity = rlSettingCity;
    this.rlSettingConstellation = rlSettingConstellation;
    this.rlSettingEarning = rlSettingEarning;
    this.rlSettingEmotional = rlSettingEmotional;
    this.rlSettingHeight = rlSettingHeight;
    this.rlSettingInterest = rlSettingInterest;
    this.rlSettingNickname = rlSettingNickname;
    this.rlSettingPortrait = rlSettingPortrait;
    this.rlSettingSign = rlSettingSign;
    this.rlSettingTag = rlSettingTag;
    this.rlSettingWeight = rlSettingWeight;
    this.rlSettingWonderfulOuter = rlSettingWonderfulOuter;
    this.rlSettingWonderful = rlSettingWonderful;
    this.rvExcept = rvExcept;
    this.rvWonderful = rvWonderful;
    this.settingProgress = settingProgress;
    this.titleCoverVideo = titleCoverVideo;
    this.tvBirthdayTitle = tvBirthdayTitle;
    this.tvProgress = tvProgress;
    this.tvProgressTips = tvProgressTips;
    this.tvSettingSign = tvSettingSign;
    this.tvSettingWonderful = tvSettingWonderful;
    this.tvSettingWonderfulTip = tvSettingWonderfulTip;
    this.tvUploadBaseinfoTask = tvUploadBaseinfoTask;
    this.tvUploadPortraitTask = tvUploadPortraitTask;
    this.tvUserinfoAim = tvUserinfoAim;
    this.tvUserinfoAimLeft = tvUserinfoAimLeft;
    this.tvUserinfoArea = tvUserinfoArea;
    this.tvUserinfoAudioSign = tvUserinfoAudioSign;
    this.tvUserinfoBirthday = tvUserinfoBirthday;
    this.tvUserinfoCareer = tvUserinfoCareer;
    this.tvUserinfoCity = tvUserinfoCity;
    this.tvUserinfoConstellation = tvUserinfoConstellation;
    this.tvUserinfoEarning = tvUserinfoEarning;
    this.tvUserinfoEmotional = tvUserinfoEmotional;
    this.tvUserinfoEmotionalLeft = tvUserinfoEmotionalLeft;
    this.tvUserinfoHeight = tvUserinfoHeight;
    this.tvUserinfoInterest = tvUserinfoInterest;
    this.tvUserinfoInterestRight = tvUserinfoInterestRight;
    this.tvUserinfoNickname = tvUserinfoNickname;
    this.tvUserinfoPortraitStatus = tvUserinfoPortraitStatus;
    this.tvUserinfoSign = tvUserinfoSign;
    this.tvUserinfoTag = tvUserinfoTag;
    this.tvUserinfoTagLeft = tvUserinfoTagLeft;
    this.tvUserinfoWeight = tvUserinfoWeight;
    this.tvUserinfoWonderful = tvUserinfoWonderful;
    this.tvVoiceSignTask = tvVoiceSignTask;
    this.tvWonderfulTask = tvWonderfulTask;
  }
}
