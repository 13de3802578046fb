/*
 * Decides launch-time navigation and header display from the starting intent and stored
 * preferences. strategy1 reads the current user and the intent's id extra and, for a gender-0
 * user, hands the id to jumpSpace, which opens the member space screen. hideHeadMenu checks the
 * fid meta value against fixed codes, and getLoginTimes keeps a per-uid count of login days in
 * preferences.
 */
package com.app.util;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.app.YYApplication;
import com.app.model.User;
import com.app.model.UserBase;
import com.app.ui.activity.MemberSpaceActivity;
import com.app.util.cache.YYPreferences;
import com.yy.util.BaseTools;
import com.yy.util.LogUtils;
import com.yy.util.date.DateUtils;
import com.yy.util.string.StringUtils;

/**跳转策略
 */
public class JumpStrategy {
	public static void strategy1(Activity context){
		User currentUser = YYApplication.getInstance().getCurrentUser();
		int flag = YYApplication.getInstance().getAppDirectFlag();
		LogUtils.i("Test", "getAppDirectFlag:" + flag);
		if(currentUser != null){
			Intent intent = context.getIntent();
			if(intent != null){
				String uid = intent.getStringExtra("id");
				if(!StringUtils.isEmpty(uid) && currentUser.getGender() ==0){
					jumpSpace(context,uid);
				}
			}
		}
	}
	
	private static void jumpSpace(Activity context,String uid){
		UserBase userBase = new UserBase();
		Intent intentSpace = new Intent(context, MemberSpaceActivity.class);
		try{
			// Subtracts 1000000 from the numeric id, so "1000123" becomes "123"; a non-numeric uid
			// leaves the id unset but the screen still opens.
			int id = Integer.parseInt(uid)-1000000;
			userBase.setId(String.valueOf(id));
		}catch (NumberFormatException e) {
			e.printStackTrace();
		}
		intentSpace.putExtra("userBase", userBase);
		intentSpace.putExtra("appDirect", 1);
		context.startActivity(intentSpace);
	}
	
	
	public static boolean hideHeadMenu(Activity activity){
		Intent intent = activity.getIntent();
		// && binds before ||, so the isFinish extra is only required together with the first fid
		// code; any other listed code returns true on its own.
		if(intent != null && intent.getBooleanExtra("isFinish", false) && "100540".equals(BaseTools.getMeta("fid"))
			|| "100541".equals(BaseTools.getMeta("fid"))
			|| "69379".equals(BaseTools.getMeta("fid"))
			|| "69378".equals(BaseTools.getMeta("fid"))
			|| "69380".equals(BaseTools.getMeta("fid"))
			|| "69381".equals(BaseTools.getMeta("fid"))
			|| "69382".equals(BaseTools.getMeta("fid"))
			|| "69383".equals(BaseTools.getMeta("fid"))
			|| "69384".equals(BaseTools.getMeta("fid"))
			|| "69385".equals(BaseTools.getMeta("fid"))
				)
			return true;
		return false;
	}
	
	public static int getLoginTimes(String uid){
		int loginTimes = YYPreferences.getInstance().getLoginTimes(uid);
		String registerTimes = YYPreferences.getInstance().getRegisterTime(uid);
		// When the register time is empty or today, the stored count is returned unchanged and
		// nothing is written.
		if(!StringUtils.isEmpty(registerTimes) && !DateUtils.isToday(registerTimes)){
			//非同天注册的才计算登录次数
			String lastLoginTime = YYPreferences.getInstance().getLastLoginTime(uid);
			// With no last login time the count restarts at 1; a last login on an earlier day adds
			// one, and one on today adds nothing.
			if(TextUtils.isEmpty(lastLoginTime)){
				loginTimes =1;
			}else{
				if(!DateUtils.isToday(lastLoginTime)){
					loginTimes = loginTimes+1;
				}
			}
			
			YYPreferences.getInstance().setLoginTimes(uid, loginTimes);
		}
		return loginTimes;
	}
}
