/*
 * Shows a rotating advert banner over a full-width background view, with a small label pinned to
 * its top-right corner. The layout starts hidden. setAdResponse supplies the adverts and interval,
 * then start posts mRunnable on mHandler. Each run advances mIndex, binds that advert into bg and
 * reposts itself after the interval while the list held more than one entry. stop removes the
 * pending run so a later start can post again.
 */
package com.app.widget.viewflow;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.R;
import com.app.model.Advert;
import com.app.ui.activity.HomeActivity;
import com.wbtech.ums.UmsAgent;
import com.yy.util.BaseTools;

import java.util.List;

public class YuanFenBannerAdLayout extends RelativeLayout {

	private TextView adText;

	private View bg;

	public YuanFenBannerAdLayout(Context context) {
		super(context);
		initViews();
	}

	public YuanFenBannerAdLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	private void initViews() {
		// Hidden until a run finds at least one advert to show.
		setVisibility(GONE);
		initBg();
		initText();
	}

	private void initBg() {
		bg = new View(getContext());
		// The background spans the full width at the img_menu_height dimension; it is added before
		// the label, so the label is drawn above it.
		LayoutParams params = new LayoutParams(
				LayoutParams.MATCH_PARENT,
				(int) getResources().getDimension(R.dimen.img_menu_height));
		bg.setLayoutParams(params);
		addView(bg);
	}

	private void initText() {
		adText = new TextView(getContext());
		adText.setText("广告");
		adText.setTextColor(Color.WHITE);

		adText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);
		adText.setBackgroundColor(getResources().getColor(R.color.color_b9b9b9));
		adText.setGravity(Gravity.CENTER);

		int padding = BaseTools.dp2px(2);
		adText.setPadding(padding, padding, padding, padding);

		LayoutParams params = new LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		adText.setLayoutParams(params);

		addView(adText);
	}


	public static class AdResponse {

		private List<Advert> listAdv;

		private long interval;

		public List<Advert> getListAdv() {
			return listAdv;
		}

		public void setListAdv(List<Advert> listAdv) {
			this.listAdv = listAdv;
		}

		public long getInterval() {
			// A zero interval, the default when none was set, becomes 20; the runnable multiplies
			// it by 1000, so the default delay is 20000 ms.
			if (interval == 0) {
				interval = 20;
			}
			return interval;
		}

		public void setInterval(long interval) {
			this.interval = interval;
		}
	}

	private AdResponse adResponse = null;

	public void setAdResponse(AdResponse adResponse) {
		this.adResponse = adResponse;
	}

	public void getAdvert() {
	}

	private boolean hasStart = false;

	private Runnable mRunnable = new Runnable() {

		@Override
		public void run() {

			// A missing or empty list clears hasStart so a later start() can post again.
			if (adResponse != null && adResponse.getListAdv() != null
					&& !adResponse.getListAdv().isEmpty()) {
				hasStart = true;
				try {
					List<Advert> listAdv = adResponse.getListAdv();
					int size = listAdv.size();
					// mIndex starts at -1, so the first run shows index 0, and after the last
					// index it wraps: with 3 adverts the order is 0, 1, 2, 0.
					if (mIndex < size - 1) {
						mIndex++;
					} else {
						mIndex = 0;
					}

					if (mIndex < size) {
						setVisibility(VISIBLE);
						final Advert advert = listAdv.get(mIndex);

						setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View view) {
								/** 点击统计 */
								UmsAgent.onCBtn(view.getContext(),
										"advertisementIconClick");
								Advert.Tool.execAdvert(advert, view,
										(HomeActivity) view.getContext());
							}
						});
						if (advert.getAutoOpen() == 1) {
							// An auto-open advert is passed to bindAdView with the whole list and
							// no target view, then removed; mIndex steps back so the next run
							// lands on the item that moved into its slot.
							Advert.Tool
									.bindAdView(
											listAdv,
											null,
											(int) getResources()
													.getDimension(
															R.dimen.yf_advertise_img_height),
											(HomeActivity) getContext());
							listAdv.remove(mIndex);
							mIndex--;
						} else {
							Advert.Tool.bindAdView(advert, bg,
									(int) getResources().getDimension(
											R.dimen.yf_advertise_img_height));
						}

						// size was read before any removal, so a two-entry list still reposts
						// after one entry was auto-opened.
						if (size > 1) {
							mHandler.postDelayed(mRunnable, adResponse
									.getInterval() * 1000);
						}

					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				hasStart = false;
			}
		}
	};

	private Handler mHandler = new Handler();

	private int mIndex = -1;

	public void stop() {

		// Cancels only when hasStart says a run is pending, and clears it so start() will post
		// again.
		if (mRunnable == null || mHandler == null || !hasStart) {
			return;
		}
		hasStart = false;
		mHandler.removeCallbacks(mRunnable);
	}

	public void start() {

		if (mHandler == null) {
			return;
		}
		if (mRunnable == null) {

			return;
		}
		// Once start() or a run has set hasStart, further start() calls post nothing.
		if (hasStart) {
			return;
		}
		hasStart = true;
		mHandler.post(mRunnable);

	}

}
