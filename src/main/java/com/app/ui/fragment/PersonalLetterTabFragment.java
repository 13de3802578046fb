/*
 * Hosts a three-tab message area (notifications, mailbox, recent contacts) in a ViewPager with a
 * tab indicator, plus an ad banner, a rotating privilege text strip and a small red-pocket label.
 * The first time the fragment becomes visible, initView builds the tabs. Each later time, the
 * mailbox tab is refreshed and a tab is reselected from the friend unread count. Network results
 * come back through onSuccess and onFailure, keyed by API path, and update the recommendations,
 * the ad, the privilege strip, the phone-verification dialog and the red-pocket flow. EventBus
 * events, registered from onCreate to onDestroy, update tab badges, switch tabs and scroll lists
 * to the top, all relying on the fixed tab order 0 notifications, 1 mailbox, 2 recent contacts.
 */
package com.app.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.app.R;
import com.app.YYApplication;
import com.app.api.RequestApiData;
import com.app.db.YouYuanDb;
import com.app.event.ChangePersanolLetterTabEvent;
import com.app.event.EventScrollTop;
import com.app.event.RefreshMsgBoxAdvertEvent;
import com.app.event.UpdateLinkmanMsgCountEvent;
import com.app.event.UpdateMsgCountEvent;
import com.app.model.Advert;
import com.app.model.OtherCfg;
import com.app.model.PhoneVerificationCfg;
import com.app.model.Search;
import com.app.model.User;
import com.app.model.request.FilterUnreadRequest;
import com.app.model.response.GetConfigInfoResponse;
import com.app.model.response.GetMsgCommonResponse;
import com.app.model.response.GetPrivilegeInfoResponse;
import com.app.model.response.IsPayResponse;
import com.app.model.response.IsVerificationMobileResponse;
import com.app.model.response.PrivilegeText;
import com.app.ui.YYBaseActivity;
import com.app.ui.activity.HomeActivity;
import com.app.ui.activity.PrivilegeActivity;
import com.app.ui.activity.RedPocketActivity;
import com.app.ui.adapter.PersonalLetterTabFragmentAdapter;
import com.app.util.EventBusHelper;
import com.app.util.Tools;
import com.app.util.cache.YYPreferences;
import com.app.widget.dialog.CommonDiaLog;
import com.app.widget.dialog.CustomDialog;
import com.app.widget.dialog.PhoneValidationDialogYuanFen;
import com.app.widget.dialog.RedPocketDialogUsed;
import com.app.widget.indicator.TabPageIndicator;
import com.wbtech.ums.UmsAgent;
import com.yy.ui.fragment.ActionBarFragment;
import com.yy.ui.fragment.MyFragment;
import com.yy.util.net.NewHttpResponeCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * Passes itself as the callback to every request it makes, so all API results for this screen
 * arrive in onSuccess and onFailure below.
 */
public class PersonalLetterTabFragment extends MyFragment implements
		NewHttpResponeCallBack {

	private TabPageIndicator mIndicator;
	/**
	 * Filled in initView in a fixed order: index 0 NotificationFragment, 1
	 * PersonalLetterListFragment, 2 RecentlyContactFragment. The casts of get(1) and the badge tab
	 * indexes 1 and 2 depend on this order.
	 */
	private ArrayList<MyFragment> mFragments;
	private ViewPager mPager;
	/**
	 * Built once in initView and handed to the pager adapter together with mFragments, so both
	 * must keep the same length and order.
	 */
	private String[] tabContent = null;
	private ActionBarFragment mActionBarFragment;
	private YYBaseActivity mActivity;

	private View mRootView;
	private ImageView adImageView;
	/**
	 * The advert chosen by bindAdView from the latest getMsgCommon response; the ad image click
	 * executes it, and it stays null until ads arrive.
	 */
	private Advert advert;

	private View ad_divid;

	private ImageView privilegeImage;

	private ViewFlipper viewFlipper;

	private LinearLayout layout_2;
	private TextView redpocket_tv_little;
	/**
	 * Amount shown on the small red-pocket label: 20 when the config switch is 1, otherwise read
	 * from per-user preferences, defaulting to 0.
	 */
	private int amount;
	private int hoursLong;
	private int redPocketSwitch;//开关 1 开  0 关
	/**
	 * Stored login timestamp in milliseconds; -1 means none is stored, and then the label
	 * visibility is left untouched.
	 */
	private long time = -1;
	private long latestTime;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mActivity = (YYBaseActivity) getActivity();
		// Registered here and unregistered in onDestroy, so events can arrive while no view
		// exists; most handlers guard on mIndicator or mPager being set.
		EventBusHelper.getDefault().register(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		try {
			// The inflated view is kept across view recreation, so the tabs and listeners built by
			// initView survive; a new view is inflated only on the first call or after an
			// exception.
			if (mRootView == null) {
				mRootView = inflater.inflate(
						R.layout.personal_letter_tab_layout, container, false);
			}
		} catch (Exception e) {
			e.printStackTrace();
			mRootView = inflater.inflate(R.layout.personal_letter_tab_layout,
					container, false);
		}

		redpocket_tv_little = (TextView) mRootView.findViewById(R.id.redpocket_tv_little);

		redpocket_tv_little.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				RequestApiData.getInstance().isPay(IsPayResponse.class,
						PersonalLetterTabFragment.this);
				// Disabled to block repeat taps until the isPay request ends; onSuccess and
				// onFailure re-enable it for "/user/isPay".
				v.setEnabled(false);

			}
		});

		// A cached root may still be attached to the container of an earlier view, and it has to
		// be detached before it is returned again.
		ViewGroup parent = (ViewGroup) mRootView.getParent();
		if (parent != null) {
			parent.removeView(mRootView);
		}

		ad_divid = mRootView.findViewById(R.id.ad_divid);
		privilegeImage = (ImageView) mRootView.findViewById(R.id.privilege_image);
		// Default click target; onSuccess replaces this listener once privilege info arrives with
		// plan type 0, 1 or 2 (for type 2 only when isSMSMonthly is not 0).
		privilegeImage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				UmsAgent.onCBtn(getActivity(), "privilegeClickBanner");
				startActivity(new Intent(getActivity(), PrivilegeActivity.class));
			}
		});

		viewFlipper = (ViewFlipper) mRootView.findViewById(R.id.viewFlipper);
		layout_2 = (LinearLayout) mRootView.findViewById(R.id.privilege_layout);
		// Hidden until a privilege response shows it.
		layout_2.setVisibility(View.GONE);
		return mRootView;
	}

	@Override
	public boolean isSaveState() {
		return false;
	}

	/**
	 * Set while onVisible reselects a tab in code, so onPageSelected skips the tab-click analytics
	 * for that change.
	 */
	private boolean isChangePage;

	@Override
	protected void onVisible(boolean isInit) {
		User loginUser = YYApplication.getInstance().getCurrentUser();
		if (loginUser != null) {
			if (loginUser.getGender() == 0) {
				if (!TextUtils.isEmpty(loginUser.getId())) {
					// This reads the user's login count (days logged in). Only the value 2
					// triggers the server check on mobile verification.
					int isPVshow = YYPreferences.getInstance().getLoginTimes(loginUser.getId());
					if (isPVshow == 2) {
						RequestApiData.getInstance().isVerificationMobile(IsVerificationMobileResponse.class, PersonalLetterTabFragment.this);
					}
				}
			}
		}
		// Only the first visibility builds the tabs; later ones refresh the mailbox list and jump
		// to a tab picked from the unread friend messages.
		if (isInit) {
			initView();
		} else {
			if (mFragments != null) {
				try {
					PersonalLetterListFragment mPersonalLetterListFragment = (PersonalLetterListFragment) mFragments
							.get(1);
					mPersonalLetterListFragment.refreshData();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			isChangePage = true;
			if (mIndicator != null) {
				// Example: getFriendMsgUnreadNum() of 3 selects tab 2, recent contacts; 0 or -1
				// keeps tab 1, the mailbox.
				int currentIndex = 1;
				if (YYApplication.getInstance().getFriendMsgUnreadNum() > 0) {
					currentIndex = 2;
				}
				mIndicator.setViewPager(mPager, currentIndex);
			}
			isChangePage = false;
		}
		// Runs on every visibility, so recommendations, ads and privilege info are fetched again
		// each time the tab is shown.
		loadData();
	}

	private void loadData() {
		RequestApiData.getInstance().getMsgCommon(GetMsgCommonResponse.class,
				this);
		RequestApiData.getInstance().getPrivilegeInfo(GetPrivilegeInfoResponse.class, this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Repeats the privilege request that loadData makes, so the privilege strip is also
		// refreshed whenever the fragment resumes.
		RequestApiData.getInstance().getPrivilegeInfo(GetPrivilegeInfoResponse.class, this);
	}

	private void initView() {

		// Created only when null; the three tab fragments are then appended in the order the rest
		// of the class indexes.
		if (mFragments == null) {
			mFragments = new ArrayList<MyFragment>();
		}

		// 消息提醒
		NotificationFragment mNotificationFragment = new NotificationFragment();
		mFragments.add(mNotificationFragment);

		// 信箱
		PersonalLetterListFragment mPersonalLetterListFragment = new PersonalLetterListFragment();
		mFragments.add(mPersonalLetterListFragment);

		// 最近联系
		RecentlyContactFragment mRecentlyContactFragment = new RecentlyContactFragment();
		mFragments.add(mRecentlyContactFragment);

		// The third title is the string resource when the friend unread count is -1 and the
		// literal label otherwise; it is computed once, so later changes to that count don't
		// rename the tab.
		if (tabContent == null) {
			String relation;
			if (YYApplication.getInstance().getFriendMsgUnreadNum() == -1) {
				relation = getResources().getString(
						R.string.str_recently_contact_title);
			} else {
				relation = "老友";
			}
			tabContent = new String[] {
					getResources().getString(R.string.str_notification_title),
					getResources().getString(R.string.str_personal_letter_title),
					relation };
		}
		mActionBarFragment = (ActionBarFragment) getChildFragmentManager()
				.findFragmentById(R.id.message_tab_action_bar_fragment);
		mActionBarFragment.setTitleName(getResources().getString(
				R.string.str_tab_letter_box_text));
		mActionBarFragment.setRightBtnMarginRight(dipToPixels(13.33f));

		mActionBarFragment
				.setRightBtnStyle(R.style.title_bar_left_btn_style);
		User loginUser = YYApplication.getInstance().getCurrentUser();
		if (loginUser != null) {
			int gender = loginUser.getGender();
			// The ignore-unread button is added only for users whose gender value is 1.
			if (1 == gender) {
				mActionBarFragment.setRightBtnName("忽略未读",
						new ActionBarFragment.IActionBarRightBtnOnClickListener() {

					@Override
					public void onClick(View v) {
						CommonDiaLog dialog = CommonDiaLog
								.newInstance(
										8,
										new String[] { "友情提示",
												"是否要忽略全部未读信件?" },
										new CommonDiaLog.DialogListener() {

											@Override
											public void onClickOk() {
												UmsAgent.onCBtn(getActivity(), "btnUnread");
												if (mFragments != null
														&& mFragments.size() > 1) {
													final PersonalLetterListFragment fragment = (PersonalLetterListFragment) mFragments
															.get(1);
													if (fragment != null) {
														mActivity.showLoadingDialog("正在忽略未读消息");
														// The local filter runs first with code 6, and the
														// callback refreshes the list and clears the badges
														// whatever count it gets.
														YouYuanDb.getInstance()
																.filterUnreadMsgBox(
																		6,
																		new YouYuanDb.IFilterOkListener() {

																			@Override
																			public void onFilterOk(
																					int filterCout) {
																				// The server gets the same code 6 only when at least
																				// one message was filtered locally.
																				if (filterCout > 0) {
																					RequestApiData
																							.getInstance()
																							.filterUnread(
																									new FilterUnreadRequest(
																											6),
																									null,
																									PersonalLetterTabFragment.this);
																				}
																				fragment.onRefreshData();
																				// A count of 0 reaches this fragment's own
																				// UpdateMsgCountEvent handler, which clears the
																				// mailbox tab badge.
																				EventBusHelper
																						.getDefault()
																						.post(new UpdateMsgCountEvent(
																								0));
																				// Only positive counts are reset, so a count of -1
																				// stays -1.
																				if (YYApplication
																						.getInstance()
																						.getFriendMsgUnreadNum() > 0) {
																					YYApplication
																							.getInstance()
																							.setFriendMsgUnreadNum(
																									0);
																				}
																				// The loading dialog shown before the filter is
																				// closed only here, so this callback must run for it
																				// to go away.
																				mActivity.dismissLoadingDialog();
																				Tools.showToast("已忽略全部未读");
																			}
																		});
													}
												}
											}

											@Override
											public void onClickCancal() {
											}
										});
						dialog.show(getActivity().getSupportFragmentManager());
					}
				});
			}
		}

		adImageView = (ImageView) mRootView.findViewById(R.id.ad_image_view);
		adImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				UmsAgent.onCBtn(mActivity, "advertisementIconClick");
				Advert.Tool.execAdvert(advert, v, (HomeActivity) getActivity());
			}
		});

		// initData needs tabContent and mFragments filled above, because it hands them to the
		// pager adapter.
		initData();

		GetConfigInfoResponse response = YYApplication.getInstance().getConfigInfo();
		if (response != null) {
			OtherCfg otherCfg = response.getOtherCfg();
			if (otherCfg != null) {
				redPocketSwitch = otherCfg.getRedPocketSwitch();
				// Example: switch 1 gives 20; switch 0 reads the key user id plus "amount" from
				// the "redpocket_cfg" preferences, and gets 0 when that key is absent.
				if (redPocketSwitch == 1) {
					amount = 20;
				} else {
					amount = getUserRedPocketCfg(YYApplication.getInstance().getCurrentUser().getId() + "amount");
				}
			}
		}
		// Runs even without config or OtherCfg, and then shows the amount already held, which is 0
		// on the first build.
		redpocket_tv_little.setText(amount + "元");
	}

	/**
	 * Refreshes whichever tab is current; only the mailbox case also reloads data through
	 * loadData. onPageSelected calls it when page 0 is chosen.
	 */
	private void onRefresh() {
		if (mPager != null && mFragments != null) {
			int position = mPager.getCurrentItem();
			if (position < mFragments.size()) {
				MyFragment f = mFragments.get(position);
				if (f instanceof PersonalLetterListFragment) {
					PersonalLetterListFragment mPersonalLetterListFragment = (PersonalLetterListFragment) f;
					mPersonalLetterListFragment.onRefresh(true);
					loadData();
				} else if (f instanceof NotificationFragment) {
					NotificationFragment mNotificationFragment = (NotificationFragment) f;
					mNotificationFragment.onRefresh();
				} else if (f instanceof RecentlyContactFragment) {
					RecentlyContactFragment mRecentlyContactFragment = (RecentlyContactFragment) f;
					mRecentlyContactFragment.onRefresh(true);
				}
			}
		}
	}

	/**
	 * Wires the pager adapter to tabContent and mFragments, picks the starting tab the same way
	 * onVisible does, and seeds the mailbox badge from the database count.
	 */
	public void initData() {
		mIndicator = (TabPageIndicator) mRootView.findViewById(R.id.indicator);
		FragmentPagerAdapter mFragmentPagerAdapter = new PersonalLetterTabFragmentAdapter(
				getChildFragmentManager());
		((PersonalLetterTabFragmentAdapter) mFragmentPagerAdapter).setData(
				tabContent, mFragments);
		mPager = (ViewPager) mRootView.findViewById(R.id.pager);
		mPager.setAdapter(mFragmentPagerAdapter);

		mIndicator.setVisibility(View.VISIBLE);
		int currentIndex = 1;
		if (YYApplication.getInstance().getFriendMsgUnreadNum() > 0) {
			currentIndex = 2;
		}
		mIndicator.setViewPager(mPager, currentIndex);
		mIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				// Selecting the first tab refreshes it every time, whether the change came from
				// the user or from code.
				if (position == 0) {
					onRefresh();
				}
				// Analytics fire only for tab changes the user makes; a position outside 0 to 2
				// logs an empty target.
				if (!isChangePage) {
					String target = "";
					switch (position) {
					case 0:
						target = "notificationTab";
						break;
					case 1:
						target = "msgBoxTab";
						break;
					case 2:
						target = "recentlyContactTab";
						break;
					default:
						break;
					}
					UmsAgent.onCBtn(mActivity, target);

					if (position > -1 && position < mFragments.size()) {
						MyFragment f = mFragments.get(position);
						UmsAgent.onCome(mActivity, f);
					}
				}
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});

		// The count is sent as an event rather than set directly, so it goes through the same
		// handler as later count updates.
		YouYuanDb.getInstance().getAllUnreadMsgBoxCount(
				new YouYuanDb.IGetDBCallBack<Integer>() {

					@Override
					public void callBack(Integer count) {
						EventBusHelper.getDefault().post(
								new UpdateMsgCountEvent(count));
					}
				});
	}

	@SuppressWarnings("unused")
	public void onEventMainThread(UpdateMsgCountEvent event) {
		if (event != null) {
			int msgCount = event.getMsgCount();
			if (mIndicator != null) {
				mIndicator.showTabMsgCountView(1, msgCount,
						R.drawable.tab_msg_num_bg);
			}
		}
	}

	@SuppressWarnings("unused")
	public void onEventMainThread(UpdateLinkmanMsgCountEvent event) {
		if (event != null) {
			int msgCount = event.getMsgCount();
			if (mIndicator != null) {
				mIndicator.showTabMsgView(2, msgCount, R.drawable.news);
			}
		}
	}

	public void onEventMainThread(RefreshMsgBoxAdvertEvent event) {
		if (event != null) {
			loadData();
		}
	}

	/**
	 * A tab id of 0 or more switches the pager to that tab; a negative id scrolls the mailbox list
	 * to the top, but only if the mailbox is the current tab.
	 */
	public void onEventMainThread(ChangePersanolLetterTabEvent event) {
		if (event != null && event.isChanged() && mPager != null
				&& mFragments != null) {
			if (event.getTabId() > -1) {
				int position = event.getTabId();
				mPager.setCurrentItem(position);
			} else {
				int position = mPager.getCurrentItem();
				if (position > -1 && position < mFragments.size()) {
					MyFragment f = mFragments.get(position);
					if (f instanceof PersonalLetterListFragment) {
						PersonalLetterListFragment mPersonalLetterListFragment = (PersonalLetterListFragment) f;
						mPersonalLetterListFragment.listTopAction();
					}
				}
			}
		}
	}

	/**
	 * Type 3 scrolls the current tab's list to the top; other types are ignored.
	 */
	public void onEventMainThread(EventScrollTop object) {
		if (object.getType() == 3) {
			int position = mPager.getCurrentItem();
			if (position > -1 && position < mFragments.size()) {
				MyFragment f = mFragments.get(position);
				if (f instanceof PersonalLetterListFragment) {
					PersonalLetterListFragment mPersonalLetterListFragment = (PersonalLetterListFragment) f;
					mPersonalLetterListFragment.listTopAction();
				} else if (f instanceof NotificationFragment) {
					NotificationFragment mNotificationFragment = (NotificationFragment) f;
					mNotificationFragment.listTopAction();
				} else if (f instanceof RecentlyContactFragment) {
					RecentlyContactFragment mRecentlyContactFragment = (RecentlyContactFragment) f;
					mRecentlyContactFragment.listTopAction();
				}
			}
		}

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBusHelper.getDefault().unregister(this);
	}

	@Override
	public void onResponeStart(String apiName) {
	}

	@Override
	public void onLoading(String apiName, long count, long current) {
	}

	@Override
	public void onSuccess(String apiName, Object object) {
		// Handled before the finishing check, so the label is re-enabled even while the activity
		// is finishing.
		if (apiName.equals("/user/isPay")) {
			if (object instanceof IsPayResponse) {
				IsPayResponse isPayResponse = (IsPayResponse) object;
				int ispay = isPayResponse.getHasPay();
				
				// A value of 1 shows the used-pocket dialog, 0 opens RedPocketActivity, and any
				// other value only re-enables the label.
				if (ispay == 1) {
					RedPocketDialogUsed.newInstance().show(
							getFragmentManager(), "");
				} else if (ispay == 0) {
					Intent intent = new Intent();
					intent.setClass(getActivity(), RedPocketActivity.class);
					getActivity().startActivity(intent);
				}

			}
			redpocket_tv_little.setEnabled(true);
		}
		// The branches below touch views and the activity, so they are skipped once the activity
		// is gone or finishing.
		if (mActivity == null || mActivity.isFinishing()) {
			return;
		}

		if ("/msg/getMsgCommon".equals(apiName)) {
			if (object instanceof GetMsgCommonResponse
					&& mFragments != null) {
				final GetMsgCommonResponse response = (GetMsgCommonResponse) object;
				ArrayList<Search> listUser = response.getListUser();
				PersonalLetterListFragment fragment = (PersonalLetterListFragment) mFragments
						.get(1);
				if (listUser != null) {
					fragment.setRecommendList(listUser);
				} else {
					fragment.clearRecommendList();
				}

				ArrayList<Advert> ads = response.getListAdvert();
				if (adImageView != null) {
					// When ads are present, the divider is shown and bindAdView chooses and binds
					// one, which is kept for the click; with none, both the image and the divider
					// are hidden.
					if (ads != null && ads.size() > 0) {
						ad_divid.setVisibility(View.VISIBLE);
						advert = Advert.Tool.bindAdView(ads,
								adImageView, (int) mActivity.getResources().getDimension(R.dimen.yf_advertise_img_height), (HomeActivity) getActivity());
					} else {
						adImageView.setVisibility(View.GONE);
						ad_divid.setVisibility(View.GONE);
					}
				}

			}
		} else if ("/pay/isVerificationMobile".equals(apiName)) {
			if (object instanceof IsVerificationMobileResponse) {
				IsVerificationMobileResponse isVerificationMobileResponse = (IsVerificationMobileResponse) object;
				int status = isVerificationMobileResponse.getStatus();
				// Status 0 shows the dialog at most once per user id, because the per-user flag is
				// set to 1 right after it is shown.
				if (status == 0) {
					User loginUser = YYApplication.getInstance()
							.getCurrentUser();
					if (loginUser != null) {

						if (!TextUtils.isEmpty(loginUser.getId())) {
							int isPVshow = YYPreferences.getInstance().getInt(
									loginUser.getId() + "isPVshow", 0);
							if (isPVshow == 0) {
								showPhoneVerificationDialog();
								YYPreferences.getInstance().putInt(
										loginUser.getId() + "isPVshow", 1);
							}
						}

					}
				}

			}
		}

		if ("/privilege/getPrivilegeInfo".equals(apiName)) {
			if (object instanceof GetPrivilegeInfoResponse) {
				final GetPrivilegeInfoResponse response = (GetPrivilegeInfoResponse) object;
				// Plan type 0 shows the strip and makes its click depend on isSMSMonthly, type 1
				// always opens PrivilegeActivity, type 2 hides the strip when isSMSMonthly is 0,
				// and any other type leaves the strip and its listener as they were.
				if (response.getPlanType() == 0) {

					layout_2.setVisibility(View.VISIBLE);
					privilegeImage.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View view) {
							UmsAgent.onCBtn(getActivity(), "privilegeClickBanner");
							// isSMSMonthly 0 opens CustomDialog with code 7, 1 opens
							// PrivilegeActivity, and any other value does nothing beyond the
							// analytics call.
							if (response.getIsSMSMonthly() == 0) {
								UmsAgent.onEvent(mActivity, "showType1Dialog");
								CustomDialog.getInstance(7, response).show(getFragmentManager());
							} else if (response.getIsSMSMonthly() == 1) {
								startActivity(new Intent(getActivity(), PrivilegeActivity.class));			
							}
						}
					});
					List<PrivilegeText> privilegeTextList = response.getPrivilegeTextList();

					List<Spanned> listData = getListData(privilegeTextList);

					fillView(listData);
				} else if (response.getPlanType() == 1) {

					layout_2.setVisibility(View.VISIBLE);
					privilegeImage.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View view) {
							UmsAgent.onCBtn(getActivity(), "privilegeClickBanner");
							startActivity(new Intent(getActivity(), PrivilegeActivity.class));
						}
					});
					List<PrivilegeText> privilegeTextList = response.getPrivilegeTextList();

					List<Spanned> listData = getListData(privilegeTextList);
					fillView(listData);

				} else if (response.getPlanType() == 2) {
					if (response.getIsSMSMonthly() == 0) {
						layout_2.setVisibility(View.GONE);
					} else {
						layout_2.setVisibility(View.VISIBLE);
						List<PrivilegeText> privilegeTextList = response.getPrivilegeTextList();
						List<Spanned> listData = getListData(privilegeTextList);
						fillView(listData);
						privilegeImage.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View view) {
								UmsAgent.onCBtn(getActivity(), "privilegeClickBanner");
								startActivity(new Intent(getActivity(), PrivilegeActivity.class));
							}
						});
					}
				}

			}
		}
		// Reached for every API path unless the finishing check above returned early.
		RequestApiData.getInstance().removeAsyncTask(this, apiName);
	}

	private void fillView(List<Spanned> listData) {

		// Each entry adds one single-line TextView, cut with an ellipsis at the end, to the
		// flipper, after the lines of the previous response are removed.
		viewFlipper.removeAllViews();
		// getListData returns null when the response has no text list; the flipper is then left
		// empty and flipping is not restarted.
		if (listData == null) {
			return;
		}
		for (int i = 0; i < listData.size(); i++) {
			TextView tv = new TextView(mActivity);
			tv.setLines(1);
			tv.setEllipsize(TextUtils.TruncateAt.END);
			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
			lp.gravity = Gravity.LEFT;
			tv.setLayoutParams(lp);
			tv.setText(listData.get(i));
			viewFlipper.addView(tv);
		}
		viewFlipper.setAutoStart(true); // 设置开始自动播放动画
		// 4000 ms per line.
		viewFlipper.setFlipInterval(4000); // 设置每页的播放时间
		viewFlipper.startFlipping(); // 开始自动翻页
		viewFlipper.setOutAnimation(mActivity, R.anim.push_up_out); // 设置翻页动画
		viewFlipper.setInAnimation(mActivity, R.anim.push_down_in);
	}

	private ArrayList<Spanned> getListData(
			List<PrivilegeText> privilegeTextList) {
		// Stays null when the input is null, so fillView empties the strip; an empty input gives
		// an empty list.
		ArrayList<Spanned> listText = null;
		if (privilegeTextList != null) {
			listText = new ArrayList<Spanned>();

			for (int i = 0; i < privilegeTextList.size(); i++) {
				PrivilegeText privilegeText = privilegeTextList.get(i);
				// Example: names "A" and "B" with the strings " gave " and " a gift" give "A gave
				// B a gift", with the names in the first color and the rest in the second. The
				// values are joined unescaped, so any markup in them is parsed too.
				Spanned spanned = Html.fromHtml("<font color='#f25e3d'>"
						+ privilegeText.getUserNameA()
						+ "</font>"
						+ "<font color='#999999'>"
						+ privilegeText.getStringA()
						+ "</font>"
						+ "<font color='#f25e3d'>"
						+ privilegeText.getUserNameB()
						+ "</font>"
						+ "<font color='#999999'>"
						+ privilegeText.getStringB() + "</font>");

				listText.add(spanned);
			}
		}
		return listText;
	}

	private void showPhoneVerificationDialog() {

		int isVerificationMobileBoot = PhoneVerificationCfg.getInstance()
				.getIsVerificationMobileBoot();

		String verificationMobileBootContent = PhoneVerificationCfg
				.getInstance().getVerificationMobileBootContent();

		// Needs the boot flag set to 1 and non-empty content; otherwise nothing is shown.
		if (isVerificationMobileBoot == 1
				&& !TextUtils.isEmpty(verificationMobileBootContent)) {

			// The content must hold at least three comma-separated parts; the first three become
			// the dialog's texts, and any further parts are ignored.
			String[] sArray = verificationMobileBootContent.split(",");

			String str1 = sArray[0];
			String str2 = sArray[1];
			String str3 = sArray[2];
			PhoneValidationDialogYuanFen myPhoneValidationDialog = new PhoneValidationDialogYuanFen(
					str1, str2, str3);
			myPhoneValidationDialog.show(getActivity()
					.getSupportFragmentManager(), "PhoneValidationDialogYuanFen");
		}

	}

	@Override
	public void onFailure(String apiName, Throwable error, int errorNo,
			String strMsg) {
		// The task is removed for every failed API; only "/user/isPay" needs more, which is
		// re-enabling the label disabled on click.
		RequestApiData.getInstance().removeAsyncTask(this, apiName);
		if (apiName.equals("/user/isPay")) {
			redpocket_tv_little.setEnabled(true);
		}

	}

	private int dipToPixels(float dip) {
		float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip,
				this.getResources().getDisplayMetrics());

		// Example: 13.33 dp at density 3.0 is 39.99 px, which the cast truncates to 39.
		return (int) px;
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	/**
	 * The argument is used as the whole preference key; callers pass a user id plus a suffix such
	 * as "amount" or "hoursLong". A missing key gives 0.
	 */
	public int getUserRedPocketCfg(String user_id) {
		SharedPreferences sharedPreferences = getActivity().getSharedPreferences("redpocket_cfg", Context.MODE_PRIVATE);
		return sharedPreferences.getInt(user_id, 0);
	}

	/**
	 * Shows the small red-pocket label while the current time is inside a window of hoursLong
	 * after the stored login time, and hides it once the window has passed.
	 */
	public void showLittleRedpocketOrNot() {
		User user = YYApplication.getInstance().getCurrentUser();
		if (user != null) {
			String user_id = user.getId();
			if (redPocketSwitch == 1) {
				hoursLong = 24;
			} else {
				hoursLong = getUserRedPocketCfg(user_id + "hoursLong");
			}
			Integer.valueOf(user_id);
			//获取当前时间戳
			latestTime = System.currentTimeMillis();
			//获取上次登陆时的时间戳
			time = YYPreferences.getInstance().getLong(user_id, -1);
			//判断上次登陆时是否有红包，显示或隐藏小红包
			if (time != -1) {
				// Example: hoursLong 24 gives a window of 86,400,000 ms, so a time stored 23 hours
				// ago keeps the label visible and one stored 25 hours ago hides it. The product is
				// int arithmetic, so hoursLong must stay at or below 596 for it to remain
				// positive.
				if (latestTime < (time + hoursLong * 60 * 60 * 1000)) {
					if(redpocket_tv_little.getVisibility() == View.GONE) {
						redpocket_tv_little.setVisibility(View.VISIBLE);
					}
				}else {
					if(redpocket_tv_little.getVisibility() == View.VISIBLE) {
						redpocket_tv_little.setVisibility(View.GONE);
					}
				}
			}
		}
	}
}
