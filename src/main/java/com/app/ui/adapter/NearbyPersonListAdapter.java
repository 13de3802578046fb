/*
 * Adapter that feeds a nearby-people ListView from the ArrayList handed to its constructor. The
 * list is not copied, so add and clear operations also change the caller's list. Each row's type
 * comes from NearbyUser.getType: type 1 inflates a person row with a view holder, and other types
 * get an empty LinearLayout. Every row, of any type, is then passed to NearByAdLayout.attach. A
 * person row shows photo, nickname, distance, age, height, hobby and character labels and a hello
 * button. Hello-button clicks are forwarded to the fragment with the NearbyUser as the view tag.
 * Greeting state changes come through setSayHelloed, a one-shot override consumed in getView, and
 * setBatchSayHelloSuccess, which marks the last 20 entries.
 */
package com.app.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.R;
import com.app.YYApplication;
import com.app.business.YYDataPool;
import com.app.model.Image;
import com.app.model.NearbyUser;
import com.app.model.UserBase;
import com.app.ui.fragment.NearbyFragment;
import com.app.widget.viewflow.NearByAdLayout;
import com.yy.util.image.VolleyUtil;
import com.yy.util.string.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 附近的人列表Adapter
 */
@SuppressLint("NewApi")
public class NearbyPersonListAdapter extends BaseAdapter {
	
	/**
	 * The application context is used for inflating rows and loading resources, so the adapter
	 * does not inflate with the activity as its context.
	 */
	private Context context;
	private ArrayList<NearbyUser> nearbyUsers;
	
	private NearbyFragment fragment;
	private Activity activity;
	
	/**
	 * Source of the lookup tables that turn income, hobby and character ids into display names.
	 */
	final YYDataPool yyDataPool;
	
	/**
	 * Both photo sizes read the same dimension, so thumbnails are requested as squares.
	 */
	private int imageWidht;
	private int imageHeight;

	/**
	 * Corner value passed to the image loader with each person-row photo request.
	 */
	private float angel;
	private Bitmap defaultImage;
	
	/**
	 * A one-shot replacement for a list entry. getView consumes it and clears it on the next bind
	 * of a row whose user id matches.
	 */
	private NearbyUser nearbyUserSayHello;
	
	public static class ViewHolderNearbyItem {
		/**
		 * Set to the bound NearbyUser so click handlers can read the row's data from its holder.
		 */
		public NearbyUser nearbyUser;
	}
	
	public static class ViewHolderNearbyPerson extends ViewHolderNearbyItem {
		ImageView userHeadPhoto;
		LinearLayout llDis;
		TextView userNickName;// 昵称
		TextView userDis;// 距离
		TextView userAge;// 年龄
		TextView userHeight;// 身高
		TextView userIncome;// 收入,没使用,隐藏
		LinearLayout ll_character;// 性格
		TextView userHobby;// 爱好
		TextView userCharacter;// 性格

		ImageView helloBtn;

		View divideView;
	}

	public NearbyPersonListAdapter(NearbyFragment fragment, ArrayList<NearbyUser> users,
			Activity activity) {
		this.fragment = fragment;
		this.nearbyUsers = users;
		this.context = activity.getApplicationContext();
		this.activity = activity;

		yyDataPool = YYDataPool.getInstance(context);
		
		imageWidht = (int) activity.getResources().getDimension(
				R.dimen.search_list_item_photo_height);
		imageHeight = (int) activity.getResources().getDimension(
				R.dimen.search_list_item_photo_height);

		angel = 10;
		defaultImage = BitmapFactory.decodeResource(activity.getResources(), R.drawable.vist_my_space_bg);
	}

	@Override
	public int getItemViewType(int position) {
		// A null entry reports type 0. That entry gets an empty layout and is skipped by the
		// binding code.
		if (nearbyUsers != null) {
			NearbyUser nearbyUser = nearbyUsers.get(position);

			if(nearbyUser != null){
				return nearbyUser.getType();
			}
		}
		return 0;
	}
	
	@Override
	public int getViewTypeCount() {
		// getType must return 0, 1 or 2. ListView indexes its recycle bins by view type, so a
		// larger value breaks recycling.
		return 3;
	}

	@Override
	public int getCount() {
		return nearbyUsers.size();
	}

	@Override
	public Object getItem(int position) {
		return nearbyUsers.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position is used as the id, so ids are not stable when the list is cleared or
		// changes.
		return position;
	}
	
	public void setBatchSayHelloSuccess() {
		int dataSize = nearbyUsers.size();
		// 每次加载20条数据
		if (nearbyUsers != null && dataSize >= 20) {
			// Only the last 20 entries are marked; with 45 users, indices 25 to 44 get isSayHello
			// 1. With fewer than 20 nothing changes and no refresh happens.
			for (int i = (dataSize - 20); i < dataSize; i++) {
				NearbyUser user = nearbyUsers.get(i);
				if (user != null) {
					user.setIsSayHello(1);
				}
			}
			notifyDataSetChanged();
		}
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolderNearbyPerson holderNearbyPerson = null;
		
		int viewTypeCount = getItemViewType(position);
	
		// ListView only passes a recycled view of the same type. Only type-1 rows carry a holder
		// tag, and only type 1 is bound below.
		if (convertView == null) {
			switch (viewTypeCount) {
			case 1: // 普通记录
				convertView = View.inflate(context, R.layout.nearby_person_list_item, null);
				holderNearbyPerson = new ViewHolderNearbyPerson();
				initViewHolder(holderNearbyPerson, convertView);
				convertView.setTag(holderNearbyPerson);
				break;
			default: // other row types: NearByAdLayout.attach fills them
				convertView = new LinearLayout(context);
				break;
			}
		} else {
			holderNearbyPerson = (ViewHolderNearbyPerson) convertView.getTag();
		}
		
		if (nearbyUsers != null && nearbyUsers.size() > 0) {
			NearbyUser nearbyUser = nearbyUsers.get(position);
			if(nearbyUser != null){
				UserBase ub = nearbyUser.getUserBase();
				if(ub != null){
					if(nearbyUserSayHello != null){
						UserBase sayHelloUb = nearbyUserSayHello.getUserBase();
						if(sayHelloUb != null){
							// On an id match the stored user is bound instead of the list entry
							// and then cleared. Later rebinds of that row use the list's own
							// object again.
							if(sayHelloUb.getId().equals(ub.getId())){
								nearbyUser = nearbyUserSayHello;
								nearbyUserSayHello = null;
							}
						}
					}
					
					switch (viewTypeCount) {
						case 1: // 普通记录
							if(ub != null){
								Image imageObj = ub.getImage();
								String imgUrl = imageObj.getThumbnailUrl();
								// With no thumbnail URL the tag is cleared and the default bitmap
								// is set, so a recycled row does not keep the previous user's
								// photo.
								if (!StringUtils.isEmpty(imgUrl)) {
									setImageByUrl(holderNearbyPerson.userHeadPhoto,
											imgUrl, imageWidht, imageHeight, angel);
								} else {
									holderNearbyPerson.userHeadPhoto.setTag("");
									holderNearbyPerson.userHeadPhoto.setImageBitmap(defaultImage);
								}
									
									holderNearbyPerson.userNickName.setText(ub.getNickName().trim());
									
									// The whole distance block is hidden, not just its text, when
									// there is no distance.
									if(nearbyUser != null && !StringUtils.isEmpty(nearbyUser.getDistance())){
										holderNearbyPerson.llDis.setVisibility(View.VISIBLE);
										holderNearbyPerson.userDis.setText(nearbyUser.getDistance());
									}else{
										holderNearbyPerson.llDis.setVisibility(View.GONE);
									}
									holderNearbyPerson.userAge.setText(ub.getAge() + "岁");
									String height = ub.getHeight();
									
									// Empty or "0" heights are hidden. Any other value is shown
									// with "cm" appended, for example "165cm".
									if(StringUtils.isEmpty(height)){
										holderNearbyPerson.userHeight.setVisibility(View.GONE);
									}else{
										if("0".equals(height)){
											holderNearbyPerson.userHeight.setVisibility(View.GONE);
										}else{
											holderNearbyPerson.userHeight.setVisibility(View.VISIBLE);
											holderNearbyPerson.userHeight.setText(height + "cm");
										}
									}
									
									//查询收入信息
									String incomeId = ub.getIncome();
									// Income is looked up and set as text, but the view is always
									// GONE.
									String income = yyDataPool.getKvsName(yyDataPool.getShouru(), incomeId);
									holderNearbyPerson.userIncome.setVisibility(View.GONE);
									holderNearbyPerson.userIncome.setText(StringUtils.isEmpty(income)?"":income);
									
									bindLable(holderNearbyPerson, nearbyUser, yyDataPool);
									bindHelloBtn(holderNearbyPerson, nearbyUser);
									holderNearbyPerson.nearbyUser = nearbyUser;
									// The NearbyUser is put on the button's tag so the fragment's
									// onClick can tell which user was tapped.
									holderNearbyPerson.helloBtn.setTag(nearbyUser);
									
									holderNearbyPerson.helloBtn.setOnClickListener(new View.OnClickListener() {
										
										@Override
										public void onClick(View v) {
											fragment.onClick(v);
										}
									});
									
									holderNearbyPerson.nearbyUser = nearbyUser;
								
								// Visibility is reset on every bind because rows are recycled. The
								// last position uses INVISIBLE, which hides the divider but keeps
								// its space.
								holderNearbyPerson.divideView.setVisibility(View.VISIBLE);
								if(holderNearbyPerson != null && holderNearbyPerson.divideView != null && position == nearbyUsers.size()-1){
									holderNearbyPerson.divideView.setVisibility(View.INVISIBLE);
								}
							}
							break;
					}
				}
			}
		}
		
		// Runs for every row type. Non-person rows arrive here as empty LinearLayouts for attach
		// to fill.
		NearByAdLayout.attach(activity, (ViewGroup)convertView, position);
		return convertView;
	}

	/**
	 * Looks up each child view once per inflated row and stores it in the holder for reuse across
	 * binds.
	 */
	private void initViewHolder(ViewHolderNearbyPerson holder, View convertView) {
		holder.userHeadPhoto = (ImageView) convertView.findViewById(R.id.iv_nearby_person_item_headphoto);
		holder.llDis = (LinearLayout) convertView.findViewById(R.id.ll_nearby_person_item_dis);
		holder.userNickName = (TextView) convertView.findViewById(R.id.tv_nearby_person_item_nickname);
		holder.userDis = (TextView) convertView.findViewById(R.id.tv_nearby_person_item_distance);
		holder.userAge = (TextView) convertView.findViewById(R.id.tv_nearby_person_item_age);
		holder.userHeight = (TextView) convertView.findViewById(R.id.tv_nearby_person_item_height);
		holder.userIncome = (TextView) convertView.findViewById(R.id.tv_nearby_person_item_income);
		
		holder.ll_character = (LinearLayout) convertView.findViewById(R.id.ll_nearby_person_item_character);
		holder.userHobby = (TextView) convertView.findViewById(R.id.tv_nearby_person_item_hobby);
		holder.userCharacter = (TextView) convertView.findViewById(R.id.tv_nearby_person_item_chracter);

		holder.helloBtn = (ImageView) convertView.findViewById(R.id.search_list_item_user_hello);
		holder.divideView = convertView.findViewById(R.id.divide);
		
		holder.helloBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				fragment.onClick(v);
			}
		});
	}
	
	/**
	 * Label 0 is a hobby id looked up in getInterset and label 1 a character id looked up in
	 * getCharacter_opposite. "其它", empty or unknown values are hidden, and with no labels the block
	 * becomes INVISIBLE so it keeps its space.
	 */
	private void bindLable(ViewHolderNearbyPerson holder, NearbyUser nearbyUser, YYDataPool yyDataPool) {
		
		ArrayList<String> label = nearbyUser.getListLabel();
		if(label != null && label.size() > 0){
			// 复用的条目可能被隐藏过
			holder.ll_character.setVisibility(View.VISIBLE);
			String hobby = label.get(0);//爱好
					
			if (StringUtils.isEmpty(hobby) || hobby.equals("其它")) {
				holder.userHobby.setVisibility(View.GONE);
			} else {
				String hobbyStr = yyDataPool.getKvsName(yyDataPool.getInterset(), hobby);
				if (StringUtils.isEmpty(hobbyStr) || hobbyStr.equals("其它")) {
					holder.userHobby.setVisibility(View.GONE);
				} else {
					holder.userHobby.setText(hobbyStr);
					holder.userHobby.setVisibility(View.VISIBLE);
				}
			}
				
			// With a single label the character view is hidden explicitly, so a recycled row
			// cannot keep stale text.
			if (label.size() > 1) {
				String character = label.get(1);//性格
				if (StringUtils.isEmpty(character) || character.equals("其它")) {
					holder.userCharacter.setVisibility(View.GONE);
				} else {
					String characterStr = yyDataPool.getKvsName(yyDataPool.getCharacter_opposite(), character);
					if (StringUtils.isEmpty(characterStr) || characterStr.equals("其它")) {
						holder.userCharacter.setVisibility(View.GONE);
					} else {
						holder.userCharacter.setText(characterStr);
						holder.userCharacter.setVisibility(View.VISIBLE);
					}
				}
			}else{
				holder.userCharacter.setVisibility(View.GONE);
			}
		}else{
			//标签为空最后一行不画分隔线修改布局
			holder.ll_character.setVisibility(View.INVISIBLE);
		}
	}
	
	
	public void bindHelloBtn(ViewHolderNearbyPerson holder, NearbyUser nearbyUser) {
		// A value of 1 shows the pressed background and disables clicks, and 0 restores the
		// default. Any other value leaves the recycled button in its old state.
		int isHello = nearbyUser.getIsSayHello();
		if (isHello == 1) {
			setIconBackground(R.drawable.list_item_user_btn_bg_press, holder.helloBtn);
			holder.helloBtn.setClickable(false);
		} else if(isHello == 0){
			setIconBackground(R.drawable.list_item_user_btn_bg_default, holder.helloBtn);
			holder.helloBtn.setClickable(true);
		}
	}
	
	//注意: 这里判断一下API是16还是其他
	@SuppressLint("NewApi")
	private void setIconBackground(int id,View view)
	{
		if (view != null) {
			// View.setBackground exists from API 16. Older versions need setBackgroundDrawable.
			if (Build.VERSION.SDK_INT < 16) {
				view.setBackgroundDrawable(context.getResources().getDrawable(id));
			} else {
				view.setBackground(context.getResources().getDrawable(id));
			}
		}
	}
	
	/**
	 * 设置用户为已经问候
	 * @param user
	 */
	public NearbyUser setSayHelloed(NearbyUser user) {
		// Only stores the user and does not refresh. It takes effect the next time getView binds a
		// row with that user's id, and the argument is returned unchanged.
		this.nearbyUserSayHello = user;
		return this.nearbyUserSayHello;
	}
	
	
	/**
	 * 添加附近的人
	 * @param nearbyUsers
	 */
	public void addUsers(List<NearbyUser> nearbyUsers) {
		// Appends without calling notifyDataSetChanged, so the caller must refresh the list.
		this.nearbyUsers.addAll(nearbyUsers);
	}
	
	/**
	 * 清空数据
	 */
	public void clearNearbyUsers(){
		if(nearbyUsers != null){
			// Clears the list shared with the caller in place, then refreshes the view.
			nearbyUsers.clear();
			notifyDataSetChanged();
		}
	}
	
	public String getResString(int id) {
		return context.getResources().getString(id);
	}
	
	/**
	 * 已圆角的形式设置网上图片
	 * @param imageView
	 * @param imageUrl
	 */
	public void setImageByUrl(ImageView imageView, String imageUrl, final int w, final int h) {
		// Delegates to the five-argument overload with a corner value of 0.
		setImageByUrl(imageView, imageUrl, w, h, 0);
	}
	
	/**
	 * 已圆角的形式设置网上图片
	 * @param imageView
	 * @param imageUrl
	 * @param w 图片宽
	 * @param h 图片高
 	 * @param angel 图片4角的角度
	 */
	public void setImageByUrl(ImageView imageView, String imageUrl, final int w, final int h, float angel) {
		// A non-http URL falls back to the default bitmap. For http and https URLs the tag records
		// the URL, and defaultImage is given to the listener for both of its image arguments.
		if (imageUrl.startsWith("http")) {
			imageView.setTag(imageUrl);
			YYApplication
					.getInstance()
					.getImageLoader()
					.get(imageUrl,
							VolleyUtil.getImageListener(imageView, defaultImage, defaultImage, false),
							w, h, true, angel);
		} else {
			imageView.setImageBitmap(defaultImage);
		}
	}
}
