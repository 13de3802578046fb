/*
 * Runs a matching screen: on each resume it fetches the pretend-lover state, and onSuccess either
 * shows an earlier match with both portraits tilted or starts the matching animation. Matching
 * plays frame animations on the heart and the right portrait, then after 3 s loads the new
 * partner's portrait. Once that bitmap arrives, the frame animations stop and, 500 ms later,
 * runnable2 plays the head and heart animations. When the heart scale-in ends, falling flowers are
 * spawned and a sendMatchedInfo request carries userBaseNow's id, whose reply becomes a toast. The
 * shared handler queues both runnables and is emptied in onDestroy.
 */
package com.app.ui.activity;

import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.app.R;
import com.app.YYApplication;
import com.app.api.RequestApiData;
import com.app.model.Image;
import com.app.model.User;
import com.app.model.UserBase;
import com.app.model.request.SendMatchedInfoRequest;
import com.app.model.response.GetPretendLoverInfoResponse;
import com.app.model.response.SendIsSucceedResponse;
import com.app.ui.YYBaseActivity;
import com.app.util.Tools;
import com.yy.ui.fragment.ActionBarFragment;
import com.yy.util.image.ImageUtil;
import com.yy.util.image.VolleyUtil;
import com.yy.util.net.NewHttpResponeCallBack;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 假装情侣
 */
public class PretendLoverActivity extends YYBaseActivity implements
		NewHttpResponeCallBack {
	private RelativeLayout relativeLayout;
	private Button btn; // 使用功能的按钮
	private ImageView headLeft; // 左侧头像
	private ImageView headRight; // 右侧头像
	private ImageView heartImage; // 心形图片
	private AnimationDrawable headAnimDrawable;
	private AnimationDrawable heartAnimDrawable;
	private TextView showText; // 提示文字
	private Animation heartScaleInAnim;
	private Animation headLeftAnim;
	private Animation headRightAnim;
	private User currentUser; // 当前用户
	private UserBase userBasePre; // 上一次匹配到的对象
	private UserBase userBaseNow; // 本次匹配的对象
	/**
	 * Server flag read in onSuccess: after an earlier match is shown, 0 enables the match button,
	 * and any other value keeps it gray and unclickable.
	 */
	private int needMatch;
	protected int screenWidth; // 屏幕宽度
	protected int screenHeight; // 屏幕高度
	protected static final int FLOWER_COUNT = 40; // 花朵数量
	/**
	 * Scratch references overwritten by each addView call, so they only ever hold the most
	 * recently added flower.
	 */
	protected ImageView view;
	/**
	 * Flowers added so far and their starting Y values, kept index-aligned: addView appends to
	 * both in one call, and startFlowers reads viewsY.get(i) for views.get(i).
	 */
	protected List<ImageView> views = new ArrayList<ImageView>();
	protected List<Float> viewsY = new ArrayList<Float>();
	protected RelativeLayout.LayoutParams layoutParams;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pretend_lover);
		initActionBar();
		initView();
		// Must follow initView, because it assigns frame drawables to heartImage and headRight,
		// which are looked up there.
		initAnim();
	}

	private void initActionBar() {
		ActionBarFragment actionBarFragment= (ActionBarFragment) getSupportFragmentManager().findFragmentById(R.id.bar_fragment);   
		actionBarFragment.setLeftBtnImage(R.drawable.btn_back_selector, new ActionBarFragment.IActionBarLeftOnClickListener() {
					@Override
					public void onClick(View v) {
						PretendLoverActivity.this.finish();
					}
				});

        if(actionBarFragment != null) {
            actionBarFragment.setTitleName("假装情侣");
        }
	}

	@Override
	public void onResume() {
		super.onResume();
		// Fetching here re-reads the match state every time the screen returns to the foreground;
		// the answer arrives in onSuccess.
		initData();
	}

	@Override
	protected void onDestroy() {
		// Drops any queued runnable1 or runnable2, so neither touches views after the activity is
		// gone.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	private void initData() {
		// Read before the request so that onSuccess can draw the user's own portrait.
		currentUser = YYApplication.getInstance().getCurrentUser();
		RequestApiData.getInstance().getPretendLoverInfo(
				GetPretendLoverInfoResponse.class, PretendLoverActivity.this);
	}

	private void initView() {
		relativeLayout = (RelativeLayout) findViewById(R.id.rlLayout);
		DisplayMetrics dm = getResources().getDisplayMetrics();
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		headLeft = (ImageView) findViewById(R.id.head_left);
		headRight = (ImageView) findViewById(R.id.head_right);
		heartImage = (ImageView) findViewById(R.id.heart);
		btn = (Button) findViewById(R.id.btn);
		showText = (TextView) findViewById(R.id.show_text);
		btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Starts a new match round; the button stays gray and unclickable until a later
				// onSuccess enables it again.
				startAnimation();
				btn.setClickable(false);
				btn.setBackgroundResource(R.drawable.bg_round_gray);
			}
		});
	}

	// 初始化动画
	private void initAnim() {
		heartScaleInAnim = AnimationUtils.loadAnimation(this,
				R.anim.heart_scale_in);
		heartScaleInAnim.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			// The scale-in is started only by runnable2, so this runs after the new partner has
			// been shown; the request is answered in the sendMatchedInfo branch of onSuccess.
			@Override
			public void onAnimationEnd(Animation animatin) {
				// 开启花瓣飘落效果
				startFlowers();
				// 通知女用户
				RequestApiData.getInstance().sendMatchedInfo(
						new SendMatchedInfoRequest(userBaseNow.getId()),
						SendIsSucceedResponse.class, PretendLoverActivity.this);
			}
		});
		headLeftAnim = AnimationUtils.loadAnimation(this,
				R.anim.rotate_head_left_pretend_lover);
		headRightAnim = AnimationUtils.loadAnimation(this,
				R.anim.rotate_head_right_pretend_lover);

		// Initial frame-animation drawables; they are not started here, only in startAnimation.
		heartImage.setImageResource(R.drawable.heart_frame_animation);
		heartAnimDrawable = (AnimationDrawable) heartImage.getDrawable();

		headRight.setImageResource(R.drawable.head_frame_animation);
		headAnimDrawable = (AnimationDrawable) headRight.getDrawable();

	}

	/**
	 * Created on the thread that constructs the activity, so posted runnables run on the UI
	 * thread.
	 */
	Handler handler = new Handler();

	// 开启闪烁动画
	private void startAnimation() {
		// Set again because an earlier round may have replaced these images with a bitmap or the
		// success heart; reloading yields fresh frame animations to start.
		heartImage.setImageResource(R.drawable.heart_frame_animation);
		heartAnimDrawable = (AnimationDrawable) heartImage.getDrawable();
		headRight.setImageResource(R.drawable.head_frame_animation);
		headAnimDrawable = (AnimationDrawable) headRight.getDrawable();
		headAnimDrawable.start();
		heartAnimDrawable.start();
		// After 3000 ms, runnable1 loads the partner's portrait; the frame animations keep running
		// until that image arrives.
		handler.postDelayed(runnable1, 3000);
	}

	private Runnable runnable1 = new Runnable() {
		@Override
		public void run() {
			// Loads the partner at 130 dp with result true, so setHeadPortrait stops the frame
			// animations and schedules runnable2 once the bitmap arrives; nothing happens when
			// userBaseNow is null.
			if (userBaseNow != null) {
				setHeadPortrait(userBaseNow, headRight, 130, 130, true);
			}

		}
	};

	// 匹配成功后播放头像、心形动画并显示提示文字
	private Runnable runnable2 = new Runnable() {

		@Override
		public void run() {
			// Posted only from the result-true path of setHeadPortrait, which runnable1 reaches
			// only with a non-null userBaseNow.
			headLeft.startAnimation(headLeftAnim);
			headRight.startAnimation(headRightAnim);
			heartImage.setImageResource(R.drawable.success_heart);
			// The end of this scale-in triggers the flowers and the notification request set up in
			// initAnim.
			heartImage.startAnimation(heartScaleInAnim);
			showText.setText(Html
					.fromHtml("恭喜你与"
							+ "<font color='#f25e3d'>"
							+ userBaseNow.getNickName()
							+ "</font>"
							+ "成功匹配，享有情侣特权！"
							+ "<br />"
							+ "耐心等待她的回信开启情侣之路吧～"));
		}
	};

	@Override
	public void onResponeStart(String apiName) {
	}

	@Override
	public void onLoading(String apiName, long count, long current) {
	}

	@Override
	public void onSuccess(String apiName, Object object) {
		// Both the API path and the response type must match; otherwise the call is ignored.
		if ("/privilege/getPretendLoverInfo".equals(apiName)
				&& object instanceof GetPretendLoverInfoResponse) {
			GetPretendLoverInfoResponse response = (GetPretendLoverInfoResponse) object;

			if (response != null) {
				// userBaseNow is the partner for a new round and userBasePre the earlier one; a
				// null userBasePre selects the matching-in-progress branch below.
				userBaseNow = response.getUserBaseNow();

				userBasePre = response.getUserBasePre();

				needMatch = response.getNeedMatch();

				if (userBasePre == null) { // 显示正在匹配的效果

					btn.setBackgroundResource(R.drawable.bg_round_gray); // 显示灰色按钮
					setHeadPortrait(currentUser, headLeft, 30, 30, false); // 显示自己的头像
					btn.setClickable(false); // 匹配不能让用户点击

					// Starting here means runnable1 later loads userBaseNow into headRight without
					// any click.
					startAnimation();

					showText.setText("正在进行匹配，请耐心等待..."); // 显示正在匹配的文字

				} else { // 显示匹配成功界面
					// 设置头像，旋转
					setHeadPortraitRotate(currentUser, headLeft, 130, 130, -15);
					// Together with the call above, this tilts the user's head by -15 degrees and
					// the earlier partner's by +15, each pivoting on a top corner chosen in
					// setHeadPortraitRotate.
					setHeadPortraitRotate(userBasePre, headRight, 130, 130, 15);

					heartImage.setImageResource(R.drawable.success_heart);
					showText.setText(Html
							.fromHtml("恭喜你与"
									+ "<font color='#f25e3d'>"
									+ userBasePre.getNickName()
									+ "</font>"
									+ "成功匹配，享有情侣特权！"
									+ "<br/>"
									+ "耐心等待她的回信开启情侣之路吧～"));

					if (needMatch == 0) { // 如果可以匹配开启按钮
						btn.setBackgroundResource(R.drawable.bg_round_red);
						btn.setClickable(true);
					} else {
						btn.setBackgroundResource(R.drawable.bg_round_gray);
						btn.setClickable(false);
					}
				}
			}
		} else if ("/privilege/sendMatchedInfo".equals(apiName)) {
			// Matched on apiName alone; isSucceed == 1 counts as success, and in either case a
			// non-empty server msg replaces the default text.
			SendIsSucceedResponse response = (SendIsSucceedResponse) object;
			if (response.getIsSucceed() == 1) {
				// 成功
				if (!TextUtils.isEmpty(response.getMsg())) {
					Tools.showToast(response.getMsg());
				} else {
					Tools.showToast("已成功通知女用户");
				}
			} else {
				if (!TextUtils.isEmpty(response.getMsg())) {
					Tools.showToast(response.getMsg());
				} else {
					Tools.showToast("通知女用户失败");
				}
			}
		}
	}

	@Override
	public void onFailure(String apiName, Throwable t, int errorNo, String strMsg) {
		// Only strMsg is reported; an empty message shows nothing and leaves the button and
		// animations as they were.
		if (!TextUtils.isEmpty(strMsg)) {
			Tools.showToast(strMsg);
		}
	}

	/**
	 * Loads the user's thumbnail into headView at widthDp x heightDp. With result false, the load
	 * goes through VolleyUtil's listener, with the default picture passed for both of its image
	 * arguments. With result true, a custom listener ends the matching phase: a non-null bitmap
	 * stops both frame animations and is shown, and runnable2 is posted 500 ms later. A user
	 * without a usable portrait gets the default picture; a null user leaves headView untouched.
	 */
	private void setHeadPortrait(UserBase user, final ImageView headView,
			int widthDp, int heightDp, boolean result) {
		Bitmap bitmap = ImageUtil.readDrawableBitmap(
				YYApplication.getInstance(), R.drawable.picture_default);
		Bitmap placeBitmap = ImageUtil.readDrawableBitmap(
				YYApplication.getInstance(), R.drawable.picture_default);
		if (user != null) {
			boolean isHasImg = false;
			Image userHeadImg = user.getImage();
			if (userHeadImg != null) {
				String headUrl = userHeadImg.getThumbnailUrl();
				if (Tools.hasPortrait(headUrl)) {
					isHasImg = true;
					if (!result) {
						YYApplication.getInstance()
								.getImageLoader()
								.get(headUrl,
										VolleyUtil.getImageListener(headView,
												bitmap, bitmap),
										Tools.dp2px(widthDp),
										Tools.dp2px(heightDp), false);
					} else {
						YYApplication.getInstance().getImageLoader()
								.get(headUrl, new ImageLoader.ImageListener() {

									@Override
									public void onResponse(
											ImageLoader.ImageContainer response,
											boolean isImmediate) {
										if (response != null) {
											Bitmap bitmap = response
													.getBitmap();
											if (bitmap != null) {
												headAnimDrawable.stop();
												heartAnimDrawable.stop();
												headView.setImageBitmap(bitmap);
												// 取消待执行的头像加载，稍后播放匹配成功动画
												handler.removeCallbacks(runnable1);
												handler.postDelayed(runnable2,
														500);
											}
										} else {
											// A null container gets the default picture, while a
											// container whose bitmap is null leaves the view as it
											// is.
											headView.setImageResource(R.drawable.picture_default);
										}
									}

									@Override
									public void onErrorResponse(VolleyError error) {
										headView.setImageResource(R.drawable.picture_default);
									}
								});
					}

				}
			}

			if (!isHasImg) {
				headView.setImageBitmap(placeBitmap);
			}
		}

	}

	// 获取图片旋转
	@TargetApi(11)
	private void setHeadPortraitRotate(UserBase user, final ImageView headView,
			int widthDp, int heightDp, final int angle) {
		ImageUtil.readDrawableBitmap(
				YYApplication.getInstance(), R.drawable.picture_default);
		// Shows the user's thumbnail tilted by angle degrees. A negative angle pivots on the
		// top-right corner (x = view width, y = 0), and any other angle on the top-left; for
		// example, -15 for the left head and 15 for the right. The same pivot and rotation are
		// applied on load, on error and when the user has no portrait.
		if (user != null) {
			boolean isHasImg = false;
			Image userHeadImg = user.getImage();
			if (userHeadImg != null) {
				String headUrl = userHeadImg.getThumbnailUrl();
				if (Tools.hasPortrait(headUrl)) {
					isHasImg = true;
					YYApplication.getInstance().getImageLoader()
							.get(headUrl, new ImageLoader.ImageListener() {

								@TargetApi(11)
								@Override
								public void onResponse(
										ImageLoader.ImageContainer response,
										boolean isImmediate) {
									if (response != null) {
										Bitmap bitmap = response.getBitmap();
										// Volley can call onResponse with a null bitmap before the
										// image is fetched; that call changes nothing, and the
										// later call carries the bitmap.
										if (bitmap != null) {
											if (angle < 0) {
												headView.setPivotX(headView
														.getWidth());
												headView.setPivotY(0);
											} else {
												headView.setPivotX(0);
												headView.setPivotY(0);
											}
											headView.setRotation(angle);
											headView.setImageBitmap(bitmap);
										}
									} else {
										if (angle < 0) {
											headView.setPivotX(headView
													.getWidth());
											headView.setPivotY(0);
										} else {
											headView.setPivotX(0);
											headView.setPivotY(0);
										}
										headView.setRotation(angle);
										headView.setImageResource(R.drawable.picture_default);
									}
								}

								@TargetApi(11)
								@Override
								public void onErrorResponse(VolleyError error) {
									if (angle < 0) {
										headView.setPivotX(headView
												.getWidth());
										headView.setPivotY(0);
									} else {
										headView.setPivotX(0);
										headView.setPivotY(0);
									}
									headView.setRotation(angle);
									headView.setImageResource(R.drawable.picture_default);
								}
							});

				}
			}

			if (!isHasImg) {
				if (angle < 0) {
					headView.setPivotX(headView.getWidth());
					headView.setPivotY(0);
				} else {
					headView.setPivotX(0);
					headView.setPivotY(0);
				}
				headView.setRotation(angle);
				headView.setImageResource(R.drawable.picture_default);
			}
		}
	}

	@TargetApi(11)
	private void startFlowers() {
		// Spawns FLOWER_COUNT (40) flowers; each addView appends one entry to views and viewsY.
		for (int i = 0; i < FLOWER_COUNT; i++) {
			addView();
		}
		// views keeps flowers from earlier rounds, so starting at size minus 40 selects exactly
		// the ones just added: with 40 from an earlier round, this covers indices 40 to 79.
		for (int i = views.size() - FLOWER_COUNT; i < views.size(); i++) {
			// Each flower just added falls from its recorded start Y down to screenHeight, which is
			// below the bottom edge.
			ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(views.get(i),
					"translationY",
					new float[] { viewsY.get(i), screenHeight });
			// Each fall takes 2000 to 5999 ms, since nextInt(4000) yields 0 to 3999.
			objectAnimator.setDuration(new Random().nextInt(4000) + 2000)
					.start();
		}
	}

	@TargetApi(11)
	public void addView() {
		// Creates one 90 x 90 px flower and inserts it at child index 1 of relativeLayout.
		view = new ImageView(this);
		view.setImageResource(R.drawable.flower);
		layoutParams = new RelativeLayout.LayoutParams(90, 90);
		relativeLayout.addView(view, 1, layoutParams);
		// nextInt(440) gives 0 to 439, so Y lands between -529 and -90 and a 90 px flower starts
		// fully above the top edge; for example, 200 gives Y = -290.
		view.setY(-(new Random().nextInt(440) + 90));
		// X runs from 0 to screenWidth - 1, so the flower's left edge starts on screen; nextInt
		// needs screenWidth to be positive.
		view.setX(new Random().nextInt(screenWidth));
		views.add(view);
		// Recorded after setY so that startFlowers can animate translationY from this value.
		viewsY.add(view.getY());
	}
}
