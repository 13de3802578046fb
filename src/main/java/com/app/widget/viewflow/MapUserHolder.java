/*
 * Places up to ten nearby-user markers, plus a centred marker for the current user, on a
 * RelativeLayout that stays hidden until the first list arrives. update takes the user list sent
 * by MapRadarHolder and calls bindItems. bindItems clears the layout and recomputes ten jittered
 * slots in initPositions. It then adds one clickable IconItem per user, in slot order. Clicking a
 * marker opens MapUserDialog for that user.
 */
package com.app.widget.viewflow;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.android.volley.Response;
import com.app.R;
import com.app.YYApplication;
import com.app.model.NearbyUser;
import com.app.model.UserBase;
import com.app.widget.dialog.MapUserDialog;
import com.yy.util.BaseTools;
import com.yy.util.image.VolleyUtil;
import com.yy.util.image.YYImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.Random;

public class MapUserHolder implements Observer{
	/**
	 * Pixels taken off the display height before slots are computed. screenW and screenH are read
	 * once, in the constructor.
	 */
	public static int removeH = BaseTools.dp2px(48f);
	private List<Position> positions = new ArrayList<Position>();
	private Context context;
	private RelativeLayout rootView;
	private int screenW;
	private int screenH;
	/**
	 * Marker sizes in px. Every user marker is largeW by largeH; smallW and smallH only shift some
	 * slots in initPositions.
	 */
	private static int largeW = BaseTools.dp2px(57f);
	private static int smallW = BaseTools.dp2px(41f);
	private static int largeH = BaseTools.dp2px(70f);
	private static int smallH = BaseTools.dp2px(51f);
	private Position rect1;
	private Position rect2;
	private Position rect3;
	private Position rect4;
	private Position rect5;
	private Position rect6;
	private Position rect7;
	private Position rect8;
	private Position rect9;
	private Position rect10;
	
	public MapUserHolder(Context context) {
		this.context = context;
		rootView = new RelativeLayout(context);
		this.screenW = context.getResources().getDisplayMetrics().widthPixels;
		this.screenH = context.getResources().getDisplayMetrics().heightPixels - removeH;
		rootView.setVisibility(View.GONE);
	}
	
	public View getView(){
		return rootView;
	}
	
	private void addMyIcon() {
		IconItem userIcon = new IconItem(context);
		// The own marker is centred with the blue background and its avatar hidden, so only the
		// 27x38 dp background shows. It is added first, so user markers draw over it where they
		// overlap.
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(BaseTools.dp2px(27f),BaseTools.dp2px(38f));
		layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		userIcon.setLayoutParams(layoutParams);
		userIcon.setBackgroundResource(R.drawable.map_icon_blue);
		CircleImageView imageView = userIcon.getImageView();
		imageView.setVisibility(View.GONE);
		imageView.setImageResource(R.drawable.man_user_icon_default);
		RelativeLayout.LayoutParams ivParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
		ivParams.width = BaseTools.dp2px(34f);
		ivParams.height = BaseTools.dp2px(34f);
		imageView.setLayoutParams(ivParams);
		rootView.addView(userIcon);
	}

	public void bindItems(final ArrayList<NearbyUser> users) {
		if(null != users && !users.isEmpty()){
			rootView.setVisibility(View.VISIBLE);
			rootView.removeAllViews();
			
			//add my icon
			addMyIcon();
			
			initPositions();
			
			for(int i=0; i<users.size(); i++){
				final int index = i;
				// Users past the tenth have no slot and are skipped.
				if(i < positions.size()){
					IconItem item = new IconItem(context);
					Position rect = positions.get(i);
					RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(largeW, largeH);
					params.leftMargin = rect.left;
					params.topMargin = rect.top;
					item.setLayoutParams(params);
					UserBase userBase = users.get(i).getUserBase();
					if(null != userBase && null != userBase.getImage() && !TextUtils.isEmpty(userBase.getImage().getThumbnailUrl())){
						item.bindIcon(userBase.getImage().getThumbnailUrl());
					}
					item.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// index is fixed per iteration, so each marker opens its own user. The
							// cast needs the constructor's Context to be a FragmentActivity.
							MapUserDialog dialog = new MapUserDialog((FragmentActivity) context);
							dialog.show(users.get(index));
						}
					});
					
					rootView.addView(item);
				}
				
			}
			
		}
	}
	
	private void initPositions() {
		positions.clear();
		
		// Slots are top-left margins on a grid of five rows of rectH and two columns of rectW.
		// Example, if dp2px gives 3 px per dp, on a 1080x1920 display: screenH = 1776, rectH =
		// 355, rectW = 540 and largeW, largeH = 171, 210. That gives centerOffsideY = 72,
		// centerOffsideX = 184 and halfCenterOffsideX = (270 - 171) / 2 = 49.
		int rectH = screenH / 5;
		int rectW = screenW / 2;
		
		int centerOffsideY = (rectH - largeH) / 2;
		int centerOffsideX = (rectW - largeW) / 2;
		
		int halfCenterOffsideX = (rectW/2 - largeW) / 2;
		
		// On small screens (rectH under largeH + 4, rectW/2 under largeW + 2) some bounds below
		// fall to 0 or less; they count as 1 there, so those slots get no jitter. Slots get new
		// random values on every call.
		Random random = new Random() {
			@Override
			public int nextInt(int bound) {
				return super.nextInt(Math.max(bound, 1));
			}
		};
		
		//中间2坐标
		rect1 = new Position(random.nextInt(centerOffsideX),
				2*rectH + random.nextInt(centerOffsideY/2));
		// In the example, rect1 gets left 0 to 183 and top 710 to 745. rect2 gets left 61 + 540
		// plus 0 to 29, and top 710 to 781.
		rect2 = new Position(smallW/2 + rectW  + random.nextInt(BaseTools.dp2px(10f)),
				2*rectH + random.nextInt(centerOffsideY));
		//中间下方2个
		rect3 = new Position(rectW/2 + halfCenterOffsideX + random.nextInt(halfCenterOffsideX),
				3*rectH - (rectH - smallH)/2 + random.nextInt((rectH - smallH)/2));
		// In the example, rect4 gets left 270 + 540 + 0..98, that is 810 to 908. Its top is 1065 +
		// 12 + 0..59, that is 1077 to 1136.
		rect4 = new Position(rectW/2 + rectW + random.nextInt(rectW/2 - largeW),
				3*rectH + centerOffsideY/6 + random.nextInt(centerOffsideY*5/6));
		//下方2个
		rect5 = new Position(rectW/2 - largeW/2 -random.nextInt(largeW / 2),
				4*rectH + random.nextInt(centerOffsideY/2));
		rect6 = new Position(rectW - random.nextInt(largeW / 2),
				4*rectH - largeH / 2 - random.nextInt(largeW / 2));
		//上方2个
		rect7 = new Position(rectW - largeW - random.nextInt(halfCenterOffsideX),
				centerOffsideY/2 + random.nextInt(centerOffsideY/2));
		rect8 = new Position(random.nextInt(centerOffsideX) + rectW,
				rectH - largeH - random.nextInt(centerOffsideY/2));
		//另外2个
		rect9 = new Position(rectW - largeW + random.nextInt(largeW/2),
				centerOffsideY/2 + rectH + random.nextInt(centerOffsideY/2));
		rect10 = new Position(rectW/2 + rectW + random.nextInt(halfCenterOffsideX),
				rectH + rectH - largeH - random.nextInt(centerOffsideY/2));
		
		// The add order decides which user gets which slot: the first user takes rect1.
		positions.add(rect1);
		positions.add(rect2);
		positions.add(rect3);
		positions.add(rect4);
		positions.add(rect5);
		positions.add(rect6);
		positions.add(rect7);
		positions.add(rect8);
		positions.add(rect9);
		positions.add(rect10);
	}
	
	/**
	 * Left and top margins in px for a marker's top-left corner.
	 */
	private static class Position{
		int left;
		int top;
		public Position(int left, int top){
			this.left = left;
			this.top = top;
		}
	}
	
	/**
	 * Orange marker background with a 50 dp round avatar, set 3.5 dp from the top and centred
	 * horizontally. The avatar shows the default image until bindIcon loads a thumbnail.
	 */
	private class IconItem extends RelativeLayout{
		private CircleImageView imageView;

		public IconItem(Context context) {
			super(context);

			// bindItems replaces these with RelativeLayout params that carry the slot margins.
			ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(largeW, largeH);
			setLayoutParams(layoutParams);
			setBackgroundResource(R.drawable.map_icon_orange);
			
			imageView = new CircleImageView(context);
			imageView.setImageResource(R.drawable.woman_user_icon_default);
			LayoutParams params = new LayoutParams(BaseTools.dp2px(50f), BaseTools.dp2px(50f));
			params.addRule(RelativeLayout.CENTER_HORIZONTAL);
			params.topMargin = BaseTools.dp2px(3.5f);
			imageView.setLayoutParams(params);
			
			addView(imageView);
		}
		
		public CircleImageView getImageView() {
			return imageView;
		}
		
		public void bindIcon(String imgUrl){
			if(!TextUtils.isEmpty(imgUrl)){
				YYImageLoader imageLoader = YYApplication.getInstance().getImageLoader();
				
				imageLoader.get(imgUrl, VolleyUtil.getImageListener(
						imageView, null, null,  false, 
						new Response.Listener<Bitmap>() {
							@Override
							public void onResponse(Bitmap response) {
								// Only a non-null bitmap replaces the default avatar.
								if(null != response){
									imageView.setImageBitmap(response);
								}
							}
				}), imageView.getMeasuredWidth(), imageView.getMeasuredHeight(), false, 1f);
			}
		}
		
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public void update(Observable observable, Object data) {
		// Only ArrayList data is handled; the Map and null notifications are ignored, so the
		// current markers stay. A one-user result whose user went into the Map arrives as an empty
		// list, which bindItems also ignores.
		if(null != data && data instanceof ArrayList){
			bindItems((ArrayList) data);
		}
	}
}
