/*
 * Plays a ripple animation, and 3 seconds after start requests nearby users for the app's upload
 * location. When the request ends, either way, it stops the ripple and hides its view. Results go
 * to the registered observers: null when there is no result. Otherwise it may first send a Map
 * naming one chosen user with the invitation, and then the remaining user list. MapIconLayout
 * handles the Map and MapUserHolder handles the list.
 */
package com.app.widget.viewflow;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.app.R;
import com.app.YYApplication;
import com.app.api.RequestApiData;
import com.app.model.LocationInfo;
import com.app.model.NearbyUser;
import com.app.model.request.GetNearbyUserRequest;
import com.app.model.response.GetNearbyUserResponse;
import com.app.widget.RippleBackground;
import com.yy.util.net.NewHttpResponeCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observer;
import java.util.Random;

public class MapRadarHolder {
	private View rootView;
	private RippleBackground mRippleBackground;
	/**
	 * Bound to the Looper of the thread that creates the holder; the delayed request runs there.
	 */
	private Handler handler = new Handler();
	private List<Observer> observers = new ArrayList<Observer>();
	
	public MapRadarHolder(Context context) {
		rootView = View.inflate(context, R.layout.map_radar_fragment_layout, null);
		mRippleBackground = (RippleBackground) rootView.findViewById(R.id.id_rb_skee_ripplr);
	}
	
	public View getView(){
		return rootView;
	}
	
	public void start(){
		mRippleBackground.startRippleAnimation();
		
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				LocationInfo locationInfo = YYApplication.getInstance().getUploadLocation();
				GetNearbyUserRequest request = new GetNearbyUserRequest(locationInfo, "2");
				RequestApiData.getInstance().getNearbyUser(request, GetNearbyUserResponse.class, new NewHttpResponeCallBack.SimpleImpl(){
					@Override
					public void onFailure(String apiName, Throwable t, int errorNo, String strMsg) {
						super.onFailure(apiName, t, errorNo, strMsg);
						MapRadarHolder.this.mRippleBackground.stopRippleAnimation();
						MapRadarHolder.this.rootView.setVisibility(View.GONE);
						MapRadarHolder.this.notifyObservers(null);
					}
					
					@Override
					public void onSuccess(String apiName, Object object) {
						super.onSuccess(apiName, object);
						
						MapRadarHolder.this.mRippleBackground.stopRippleAnimation();
						MapRadarHolder.this.rootView.setVisibility(View.GONE);
						
						GetNearbyUserResponse response = (GetNearbyUserResponse) object;
						if(null == response || null == response.getListUser() || response.getListUser().isEmpty()){
							MapRadarHolder.this.notifyObservers(null);
						}else{
							ArrayList<NearbyUser> listUsers = response.getListUser();
							// A random user is taken out for the Map only when that entry is
							// non-null and the invitation is non-empty. Removing it keeps that
							// user out of the list sent next. Example: with 5 users and index 2,
							// observers get a Map for user 2, then a list of the other 4.
							// Otherwise the full list goes out unchanged.
							int index = new Random().nextInt(listUsers.size());
							if(null != listUsers.get(index) && !TextUtils.isEmpty(response.getInvitation())){
								NearbyUser user = listUsers.remove(index);
								Map<String, Object> map = new HashMap<String, Object>();
								map.put("content", response.getInvitation());
								map.put("userBase", user.getUserBase());
								MapRadarHolder.this.notifyObservers(map);
							}
							
							MapRadarHolder.this.notifyObservers(listUsers);
						}
						
						RequestApiData.getInstance().removeAsyncTask(this, apiName);
					}
				});
				
			}
		}, 3000);
	}
	
	public void addObserver(Observer observer) {
		observers.add(observer);
	}
	
	public void notifyObservers(Object data) {
		if(null != observers && !observers.isEmpty()){
			for(Observer observer : observers){
				// The Observable argument is always null, so receivers tell notifications apart by
				// the type of data.
				observer.update(null, data);
			}
		}
	}
}
