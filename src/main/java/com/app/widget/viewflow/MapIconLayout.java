/*
 * Full-screen overlay that stays hidden until it is given a user, then shows a pulsing round
 * avatar at a random spot and a fixed image button near the bottom-right corner. The constructors
 * build every child view, so bind and update can use them at once. update takes the Map
 * notification holding a UserBase and invitation text and passes both to bind. bind loads the
 * thumbnail and makes the avatar open MapYaoYueDialog. The bottom button opens
 * MapYaoYueReleaseDialog. The ripple starts on construction, starts again on attach and is
 * cancelled on detach.
 */
package com.app.widget.viewflow;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.app.R;
import com.app.YYApplication;
import com.app.model.Image;
import com.app.model.UserBase;
import com.app.widget.dialog.MapYaoYueDialog;
import com.app.widget.dialog.MapYaoYueReleaseDialog;
import com.google.gson.Gson;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.wbtech.ums.UmsAgent;
import com.yy.util.BaseTools;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.Random;

public class MapIconLayout extends RelativeLayout implements Observer {
	/**
	 * Avatar inside layout. It shows the default placeholder until bind loads a thumbnail.
	 */
	private CircleImageView circleImageView;
	/**
	 * Holds the ripple view and the avatar. Its margins set the random position, and it takes the
	 * avatar click.
	 */
	private RelativeLayout layout;
	public MapIconLayout(Context context) {
		super(context);
		initViews();
	}

	public MapIconLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	/**
	 * A null userBase does nothing, so the overlay keeps its visibility and its old listener. Each
	 * call replaces the click listener, so the dialog gets the latest user, as a Gson JSON string,
	 * and the latest invitation.
	 */
	public void bind(final UserBase userBase, final String invitation) {
		if(null != userBase){
			setVisibility(View.VISIBLE);
			
			Image image = userBase.getImage();
			if(null != image && !TextUtils.isEmpty(image.getThumbnailUrl())){
				ImageLoader imageLoader = YYApplication.getInstance().getImageLoader();
				imageLoader.get(image.getThumbnailUrl(), new ImageLoader.ImageListener() {

					@Override
					public void onResponse(ImageLoader.ImageContainer response, boolean immidiate) {
						// Volley may first call this with a null bitmap when the image is not
						// cached, so only a real bitmap replaces the placeholder.
						if(null != response && null != response.getBitmap()){
							Bitmap bitmap = response.getBitmap();
							circleImageView.setImageBitmap(bitmap);
						}
					}
					
					// On failure the placeholder set in initAnimAndIconView stays.
					@Override
					public void onErrorResponse(VolleyError error) {
						
					}
				});
			}
			
			layout.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// The dialog needs a support FragmentManager, so the click does nothing when
					// the view's Context is not a FragmentActivity.
					if(null != getContext() && getContext() instanceof FragmentActivity){
						FragmentActivity activity = (FragmentActivity)getContext();
						UmsAgent.onEvent(activity, "map_dating_iconClick");
						MapYaoYueDialog.newInstance(new Gson().toJson(userBase), invitation).show(activity.getSupportFragmentManager());
					}
				}
			});
		}
	}
	
	/**
	 * The button is 148x64 dp, set 20 dp in from the bottom and right. initViews adds it before
	 * the avatar layout, so the avatar draws above it where they overlap.
	 */
	private void initBottomLayout() {
		LayoutParams layoutParams = new LayoutParams(BaseTools.dp2px(148f),BaseTools.dp2px(64f));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);      
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.rightMargin = BaseTools.dp2px(20f);
        layoutParams.bottomMargin = BaseTools.dp2px(20f);
        
        ImageView imageView = new ImageView(getContext());
        imageView.setImageResource(R.drawable.map_yaoyue);
        imageView.setLayoutParams(layoutParams);
        addView(imageView);
        
        imageView.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(null != getContext() && getContext() instanceof FragmentActivity){
					FragmentActivity activity = (FragmentActivity)getContext();
					UmsAgent.onEvent(activity, "map_invitation_iconClick");
					MapYaoYueReleaseDialog.newInstance().show(activity.getSupportFragmentManager());
				}
			}
		});
	}
	
	/**
	 * The ripple view is added to layout before the avatar, so the avatar draws on top. Both are
	 * centred 50 dp squares in a 100 dp layout, which leaves room for the ripple to grow to 1.5x
	 * (75 dp).
	 */
	private void initAnimAndIconView() {
		layout = new RelativeLayout(getContext());
		
		animHelper = new AnimHelper();
		animHelper.initAnimators(layout);

		circleImageView = new CircleImageView(getContext());
		circleImageView.setBorderWidth(2);
		circleImageView.setBorderColor(Color.WHITE);
	    LayoutParams layoutParams = new LayoutParams(BaseTools.dp2px(50f),BaseTools.dp2px(50f));
	    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT); 
	    circleImageView.setLayoutParams(layoutParams);
	    circleImageView.setImageResource(R.drawable.loading_user_icon_default);
	    
	    layout.addView(circleImageView);
	    
		//realize random to show
	    LayoutParams params = new LayoutParams(BaseTools.dp2px(100f), BaseTools.dp2px(100f));
		params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		layout.setLayoutParams(params);
		
		DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
		// w and h are the ranges for the left and top margins: the screen size minus the 100 dp
		// layout and fixed allowances, including the 64 dp button and its 20 dp margin. A range of
		// zero or less falls back to a quarter of the screen, so nextInt gets a positive bound.
		int w = dm.widthPixels - BaseTools.dp2px(100f) - BaseTools.dp2px(25f)*2;
		int h = dm.heightPixels - BaseTools.dp2px(50f)*2 - BaseTools.dp2px(20f) - BaseTools.dp2px(64f) - BaseTools.dp2px(75f);
		if(w <= 0){
			w = dm.widthPixels / 4;
		}
		if(h <= 0){
			h = dm.heightPixels / 4;
		}
		
		Random random = new Random();
		// A draw under 25 dp is redrawn once with 25 dp added, so the margin ends in [25 dp, w +
		// 25 dp). Example, if dp2px gives 3 px per dp, on a 1080 px wide screen: w = 1080 - 300 -
		// 150 = 630. A first draw of 40 is below 75, so it becomes 75 + nextInt(630), between 75
		// and 704.
		int randomW = random.nextInt(w); 
		if(randomW < BaseTools.dp2px(25f)){
			//如果随机数小于25dp，重新生成一个随机数
			randomW = BaseTools.dp2px(25f) + random.nextInt(w);
		}
		int randomH = random.nextInt(h);
		if(randomH < BaseTools.dp2px(25f)){
			//如果随机数小于25dp，重新生成一个随机数
			randomH = BaseTools.dp2px(25f) + random.nextInt(h);
		}
		
		params.leftMargin = randomW;
		params.topMargin = randomH;
		layout.setLayoutParams(params);
		addView(layout);
		
		// start skips any set that is already running, so this call and the later one in
		// onAttachedToWindow do not restart a running ripple.
		animHelper.start();
		
	}

	private AnimHelper animHelper;
	/**
	 * Builds rippleCount ripple views. Each gets an AnimatorSet that fades alpha from 1 to 0.1 and
	 * scales from 1 to 1.5 together, reversing forever.
	 */
	private class AnimHelper {
	    private int rippleDurationTime = 500;
	    private int rippleCount = 1;
	    /**
	     * Ripple i starts after i times this delay. With one ripple, only i = 0 exists, so it
	     * starts at once.
	     */
	    private int rippleDelay = rippleDurationTime / rippleCount;
	    private List<AnimatorSet> animatorSets = new ArrayList<AnimatorSet>();
	    
	    public void initAnimators(RelativeLayout layout) {
	        for (int i = 0; i < rippleCount; i++) {
	        	View view = new View(layout.getContext());
	        	view.setBackgroundResource(R.drawable.map_icon_anim);
	        	LayoutParams layoutParams = new LayoutParams(BaseTools.dp2px(50f), BaseTools.dp2px(50f));
	        	layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
	        	view.setLayoutParams(layoutParams);
	        	layout.addView(view);
	            ObjectAnimator animatorAlpha = ObjectAnimator.ofFloat(view, "alpha", 1f, 0.1f);
	            animatorAlpha.setRepeatCount(ValueAnimator.INFINITE);
	            animatorAlpha.setStartDelay(rippleDelay*i);
	            animatorAlpha.setRepeatMode(ValueAnimator.REVERSE);

	            ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 1.5f);
	            scaleYAnimator.setRepeatCount(ValueAnimator.INFINITE);
	            scaleYAnimator.setRepeatMode(ValueAnimator.REVERSE);
	            scaleYAnimator.setStartDelay(rippleDelay* i);

	            ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 1.5f);
	            scaleXAnimator.setRepeatCount(ValueAnimator.INFINITE);
	            scaleXAnimator.setStartDelay(rippleDelay* i);
	            scaleXAnimator.setRepeatMode(ValueAnimator.REVERSE);

	            AnimatorSet animatorSet = new AnimatorSet();
	            animatorSet.play(animatorAlpha).with(scaleYAnimator).with(scaleXAnimator);
	            // The set's duration overrides each child's duration. Each half-cycle therefore
	            // lasts 500 ms, and with REVERSE a full pulse out and back takes 1 s.
	            animatorSet.setDuration(rippleDurationTime);
	            animatorSets.add(animatorSet);
	        }
	    }
	    
	    public void start() {
	        for (AnimatorSet animatorSet : animatorSets) {
	        	if(!animatorSet.isRunning()){
	        		animatorSet.start();
	        	}
	        }
	    }

	    public void cancel() {
	        for (AnimatorSet animatorSet : animatorSets) {
	        	animatorSet.cancel();
	        }
	    }
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if(null != animHelper){
			animHelper.start();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// Cancelling stops the infinite animators while the view is detached; onAttachedToWindow
		// starts them again.
		if(null != animHelper){
			animHelper.cancel();
		}
		super.onDetachedFromWindow();
	}
	

	private void initViews() {
		// The overlay starts hidden and only bind makes it visible. The button must be added
		// before the icon view for the drawing order described above.
		setVisibility(View.GONE);
		setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		initBottomLayout();
		initAnimAndIconView();
	}
	@SuppressWarnings("rawtypes")
	@Override
	public void update(Observable observable, Object data) {
		// MapRadarHolder sends every observer a Map, an ArrayList or null, and only the Map is
		// handled here. The invitation comes from "content" and the user from "userBase". A Map
		// without "userBase" gives a null user, which bind ignores.
		if(null != data && data instanceof Map){
			Map map = (Map)data;
			String invitation = (String)map.get("content");
			UserBase userBase = (UserBase) map.get("userBase");
			bind(userBase, invitation);
		}
	}
	
}
