/*
 * Shows up to six overlapping avatar heads in a horizontal row inside an inflated container
 * layout. Callers set either a list of group messages or a list of image URLs, then call bindData.
 * bindData rebuilds the row's children from whichever list is set, and uses the message list when
 * both are set. Each head starts with a default icon. When a URL is found, it asks the
 * application's image loader for a bitmap, and ImgImageListener puts the result into that head's
 * own ImageView or asks again on errors.
 */
package com.app.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.android.volley.toolbox.ImageLoader.ImageListener;
import com.yy.util.image.YYImageLoader;
import com.app.YYApplication;
import com.app.AppResources;
import com.app.model.GroupMessage;
import com.app.model.Image;
import com.app.model.UserBase;
import com.app.util.config.AppSettings;
import com.app.util.UiUtils;
import com.yy.util.DebugLog;
import com.yy.util.string.StringUtils;

import java.util.List;

public class GroupNoticeHeadHorizontal extends LinearLayout
{
	/**
	 * bindData uses this over listImg whenever it is non-null. The field holds the caller's list
	 * itself, so clearListUser empties the caller's list too.
	 */
	private List<GroupMessage> groupUsers;
	
	private List<String> listImg;
	
	private LinearLayout layout;
	
	private View rootView;
	
	public void setListUser(List<GroupMessage> groupUsers)
	{
		this.groupUsers = groupUsers;
	}
	
	public void setListImg(List<String> listImg)
	{
		this.listImg = listImg;
	}
	
	/**
	 * Empties the list in place instead of dropping it. A cleared but non-null list therefore
	 * still wins over listImg, and bindData shows zero heads.
	 */
	public void clearListUser()
	{
		if(groupUsers != null)
			groupUsers.clear();
	}
	
	public GroupNoticeHeadHorizontal(Context context)
	{
		super(context);
		initView();
	}
	
	public GroupNoticeHeadHorizontal(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initView();
	}
	
	@SuppressLint("NewApi")
	public GroupNoticeHeadHorizontal(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		initView();
	}
	
	/**
	 * Inflates the container only once and attaches it as this view's child. It is detached from
	 * any earlier parent first, because addView throws for a view that already has a parent.
	 */
	private void initView()
	{
		if(rootView == null)
			rootView = View.inflate(getContext(), AppResources.layout.group_notice_head_horizontal_layout, null);
		
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null)
			parent.removeView(rootView);
		
		addView(rootView);
	}
	
	/**
	 * Zero sizes and zero margin keep the item layout's own image sizes and use the default 15 dp
	 * overlap.
	 */
	public void bindData()
	{
		bindData(0, 0, 0);
	}
	
	public void bindData(int imgW, int imgH, int marginleft)
	{
		// The container is looked up and cleared on every call, so repeated bindData calls replace
		// the heads instead of appending to them.
		layout = (LinearLayout) rootView.findViewById(AppResources.id.layout);
		if (layout.getChildCount() > 0)
			layout.removeAllViews();
		
		// At most six heads are shown; a list of ten URLs shows only its first six.
		int size = 0;
		if (groupUsers != null)
		{
			size = (groupUsers.size() > 6 ? 6 : groupUsers.size());
		}
		else if (listImg != null)
		{
			size = (listImg.size() > 6 ? 6 : listImg.size());
		}
		else
		{
			size = 0;
		}
		for (int index = 0; index < size; index++)
		{
			View convertView =inflate(getContext(), AppResources.layout.group_notice_head_horizontal_item_layout, null);
			// With marginleft 20, each head after the first gets leftMargin -20 px and slides 20
			// px under its left neighbour. With 0 or a negative value, the overlap is 15 dp
			// converted to pixels.
			if (index > 0)
			{
				// Later heads overlap the previous one
				LayoutParams param = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				if(marginleft>0)
				{
					param.leftMargin = -marginleft;
				}
				else
				{
					param.leftMargin = -UiUtils.dipToPx(15.0F);
				}
				layout.addView(convertView, param);
			}
			else
			{
				layout.addView(convertView);
			}
			// The frame is made 1 dp larger than the image in each given dimension: imgW 100 px
			// gives a frame width of 100 px plus 1 dp. Sizes of 0 or less keep the layout's own
			// values.
			RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) convertView.findViewById(AppResources.id.recommend_img_frame).getLayoutParams();
			if (lp != null)
			{
				if (imgW > 0)
					lp.width = imgW + UiUtils.dipToPx(1.0F);
				if (imgH > 0)
					lp.height = imgH + UiUtils.dipToPx(1.0F);
			}
			ImageView imageView = (ImageView) convertView.findViewById(AppResources.id.recommend_img);
			RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
			if (lp2 != null)
			{
				if (imgW > 0)
					lp2.width = imgW;
				if (imgH > 0)
					lp2.height = imgH;
			}
			// The default icon is set before any request, so a missing message, user, image or
			// empty URL still shows a placeholder.
			imageView.setImageResource(AppResources.drawable.user_icon_default);
			if (groupUsers != null)
			{
				GroupMessage group = groupUsers.get(index);
				if (group != null)
				{
					UserBase userBase = group.getUserBase();
					if (userBase != null)
					{
						Image image = userBase.getImage();
						if (image != null)
						{
							String imgUrl = image.getImageUrl();
							if (!StringUtils.isEmpty(imgUrl))
							{
								getBitmap(imgUrl, new ImgImageListener(imageView, imgUrl, index));
							}
						}
					}
				}
			}
			else if(listImg != null)
			{
				String imgUrl = listImg.get(index);
				if (!StringUtils.isEmpty(imgUrl))
				{
					getBitmap(imgUrl, new ImgImageListener(imageView, imgUrl, index));
				}
			}
		}
	}
	
	/**
	 * Requests the image decoded to at most 50 dp square. The dimension resource is used only when
	 * that conversion throws or yields 0.
	 */
	private void getBitmap(String imgUrl, ImageListener listener)
	{
		int maxW = 0;
		int maxH = 0;
		try
		{
			int width = dipToPixels(50);
			maxW = width;
			maxH = width;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		if (maxW == 0 || maxH == 0)
		{
			maxH = (int) getResources().getDimension(AppResources.dimen.group_notice_head);
			maxW = (int) getResources().getDimension(AppResources.dimen.group_notice_head);
		}
		if (DebugLog.enabled)
			DebugLog.log(" imageLoader.get = maxW " + maxW + ", maxH " + maxH);
		YYImageLoader imageLoader = YYApplication.getInstance().getImageLoader();
		imageLoader.get(imgUrl, listener, maxW, maxH, true);
	}
	
	private int dipToPixels(int dipValue)
	{
		DisplayMetrics metrics = this.getResources().getDisplayMetrics();
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, metrics);
	}
	
	/**
	 * Each head gets its own listener tied to its ImageView and URL, so a response lands in the
	 * right slot.
	 */
	class ImgImageListener implements ImageListener
	{
		private ImageView imageView;
		private String url;
		private int position;
		/**
		 * Starts at 1 and rises by one per retry. Once it reaches 4, further errors stop
		 * requesting and the head keeps its default icon.
		 */
		private int againCount = 1;
		
		public ImgImageListener(ImageView imageView, String url, int position)
		{
			super();
			this.imageView = imageView;
			this.url = url;
			this.position = position;
		}
		
		/**
		 * The error is only logged. The request is then reissued with this same listener, so a
		 * later success still fills the same ImageView.
		 */
		public void onErrorResponse(VolleyError error)
		{
			if (error != null)
			{
				String msg = "";
				DebugLog.log("position ===onErrorResponse== " + position + " ===>> url ==== " + url);
				msg = error.getMessage();
				if (StringUtils.isEmpty(msg))
				{
					Throwable cause = error.getCause();
					if (cause != null)
					{
						cause.printStackTrace();
					}
					else
					{
						error.printStackTrace();
					}
				}
				else
				{
					DebugLog.log("msg ==onErrorResponse=== " + msg);
				}
			}
			DebugLog.log("msg ==onErrorResponse=== 重复下载  "  + againCount + "次");
			// Retry the download up to three times
			if (againCount <= 3)
			{
				againCount++;
				getBitmap(url, this);
			}
		}
		
		public void onResponse(ImageContainer response, boolean isImmediate)
		{
			if (response != null)
			{
				// Responses whose request URL differs from this listener's URL are ignored.
				boolean isEqual = response.getRequestUrl().equals(url);
				if (imageView != null && isEqual)
				{
					Bitmap bitmap = response.getBitmap();
					// Volley can call onResponse immediately with no bitmap yet. Here a null
					// bitmap switches the head to a gender default: the woman icon for gender 0,
					// the man icon otherwise.
					if (bitmap != null)
					{
						imageView.setImageBitmap(bitmap);
					}
					else
					{
						if(AppSettings.getInstance().getGender()==0)
							imageView.setImageResource(AppResources.drawable.woman_user_icon_default);
						else
							imageView.setImageResource(AppResources.drawable.man_user_icon_default);
					}
				}
			}
		}
	}
	
	public void onDestroy()
	{
	}
}
