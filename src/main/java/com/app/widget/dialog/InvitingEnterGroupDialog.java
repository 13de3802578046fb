/*
 * Shows an invitation to join a group as a dialog fragment, built from an InvitationsResponse
 * passed in its arguments. It fills in a portrait, the invitation text and a row of heads, and
 * logs an analytics event with the invitation id. Calling dismiss, as both the enter button and
 * the back key do, first sends a join request and then closes the dialog. A successful join
 * records the current time for that invitation in the cache and starts a notification alarm. The
 * show overrides fall back to state-loss commits when a normal show throws IllegalStateException.
 */
package com.app.widget.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.util.image.YYImageLoader;
import com.android.volley.toolbox.ImageLoader.ImageListener;
import com.app.YYApplication;
import com.app.AppResources;
import com.app.api.RequestManager;
import com.app.db.AppCacheManager;
import com.app.model.request.CreateGroupV2Request;
import com.app.model.response.CreateGroupV2Response;
import com.app.model.response.InvitationsResponse;
import com.app.receiver.AlarmReceiver;
import com.app.ui.fragment.GroupNoticeHeadHorizontal;
import com.app.util.UiUtils;
import com.yy.util.net.NewHttpResponeCallBack;
import com.yy.util.DebugLog;
import com.yy.util.string.StringUtils;
import com.yy.util.image.ImageViewHelper;
import com.yy.util.date.DateUtils;

import java.util.HashMap;

public class InvitingEnterGroupDialog extends DialogFragment
        implements View.OnClickListener
{
	/**
	 * Set in onCreateView and read by dismiss. It stays null if the arguments held no invitation.
	 */
	private String invitationId;
	
	private String title;
	
	private String description;
	
	/**
	 * Create the dialog through this factory: onCreateView reads the model back from the
	 * "invitations" argument key.
	 */
	public static InvitingEnterGroupDialog newInstance(InvitationsResponse model)
	{
		InvitingEnterGroupDialog f = new InvitingEnterGroupDialog();
		Bundle bundle = new Bundle();
		bundle.putSerializable("invitations", model);
		f.setArguments(bundle);
		return f;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(AppResources.layout.inviting_enter_group_dialog, container, false);
		Bundle arguments = getArguments();
		InvitationsResponse item = (InvitationsResponse) arguments.getSerializable("invitations");
		// Without a model, the bare layout is returned and no id, click listener or key handler is
		// set.
		if (item == null)
		{
			if (DebugLog.enabled)
				DebugLog.error("获取InvitationsResponse失败");
			return view;
		}
		ImageView portrait = (ImageView) view.findViewById(AppResources.id.inviting_enter_user_img);
		String imgPortraitUrl = item.getImgUrl();
		if (!StringUtils.isEmpty(imgPortraitUrl))
		{
			// The portrait is decoded to at most 112 dp square.
			int maxW = UiUtils.dipToPx(112.0F);
			int maxH = UiUtils.dipToPx(112.0F);
			YYImageLoader imageLoader = YYApplication.getInstance().getImageLoader();
			ImageListener listener = ImageViewHelper.listenerFor(portrait);
			imageLoader.get(imgPortraitUrl, listener, maxW, maxH, true);
		}
		TextView textView = (TextView) view.findViewById(AppResources.id.inviting_text);
		textView.setText(item.getText());
		
		Button enter = (Button) view.findViewById(AppResources.id.btn_enter);
		enter.setOnClickListener(this);
		
		GroupNoticeHeadHorizontal listGroupHead = (GroupNoticeHeadHorizontal) view.findViewById(AppResources.id.list_group_notice_head);
		// The heads come from listImg only while the view's user list is null. Clearing leaves an
		// existing user list empty but still set, and it would then take precedence.
		listGroupHead.clearListUser();
		listGroupHead.setListImg(item.getListImg());
		listGroupHead.bindData();
		
		invitationId = item.getId();
		title = item.getTitle();
		description = item.getcText();
		
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("themeId", invitationId);
		com.wbtech.ums.UmsAgent.onEvent(YYApplication.getInstance(), "showInvitingEnterGroup", map);
		// The back key calls dismiss, so it also sends the join request. Returning false leaves
		// the key event to the dialog's normal handling.
		getDialog().setOnKeyListener(new DialogInterface.OnKeyListener()
		{
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
			{
				if (keyCode == KeyEvent.KEYCODE_BACK)
				{
					dismiss();
				}
				return false;
			}
		});
		return view;
	}
	
	@Override
	public void onClick(View view)
	{
		int id = view.getId();
		if (id == AppResources.id.btn_enter)
		{
			dismiss();
		}
	}
	
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Translucent);
	}
	
	@Override
	public void dismiss()
	{
		// Dismissing sends the request to join the invited group
		CreateGroupV2Request request = new CreateGroupV2Request(invitationId, CreateGroupV2Request.CREATE_SRC_INVITE);
		// invitationId is null here if onCreateView found no model.
		RequestManager.getInstance().request(request, CreateGroupV2Response.class, new NewHttpResponeCallBack()
		{
			@Override
			public void onResponeStart(String url)
			{
			}
			
			@Override
			public void onLoading(String url, long count, long current)
			{
			}
			
			@Override
			public void onSuccess(String url, Object result)
			{
				if (result instanceof CreateGroupV2Response)
				{
					CreateGroupV2Response res = (CreateGroupV2Response) result;
					if (res != null)
					{
						// A value of 1 means the join went through. Any other value shows the
						// server's message as a toast.
						if (res.getIsSuccessed() == 1)
						{
							// Maps the invitation id to the current time string, creating the map
							// when none is cached, and writes it back to the cache.
							android.support.v4.util.ArrayMap<String, String> invitations = AppCacheManager.getInstance().getInvitationTimes();
							if (invitations == null)
								invitations = new android.support.v4.util.ArrayMap<String, String>();
							invitations.put(invitationId, DateUtils.format("yyyy-MM-dd HH:mm:ss"));
							AppCacheManager.getInstance().saveInvitationTimes(invitations);
							
							AlarmReceiver.startNotificationAlarm(0L);
							String msg = "正在等待群主同意";
							UiUtils.showToast(msg, 2000);
						}
						else
						{
							UiUtils.showToast(res.getMsg());
						}
					}
				}
			}
			
			@Override
			public void onFailure(String url, Throwable error, int errorCode, String msg)
			{
				if (!StringUtils.isEmpty(msg))
				{
					UiUtils.showToast(msg);
				}
				else
				{
					UiUtils.showToast("加载失败");
				}
			}
		});
		// Closing with state loss allowed lets this work after the activity has saved its state.
		// The fallback calls super.dismiss, so the join request is not sent a second time.
		try
		{
			super.dismissAllowingStateLoss();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			super.dismiss();
		}
	}
	
	/**
	 * Does nothing when the activity is null or finishing, the manager is null, or the fragment is
	 * already added. On IllegalStateException, it adds the fragment with a state-loss commit.
	 */
	public void showSafely(FragmentManager manager, Activity context)
	{
		if (context == null || context.isFinishing() || manager == null)
			return;
		String str = "InvitingEnterGroupDialog";
		try
		{
			if (!isAdded())
			{
				show(manager, str);
			}
		}
		catch (IllegalStateException e)
		{
			e.printStackTrace();
			if (!isAdded())
			{
				FragmentTransaction ft = manager.beginTransaction();
				ft.add(this, str);
				ft.commitAllowingStateLoss();
			}
		}
	}
	
	/**
	 * If the normal show throws, the fragment is added with a state-loss commit instead. A failure
	 * of that commit is only printed.
	 */
	@Override
	public void show(FragmentManager manager, String tag)
	{
		try
		{
			super.show(manager, tag);
		}
		catch (IllegalStateException e)
		{
			e.printStackTrace();
			FragmentTransaction ft = manager.beginTransaction();
			ft.add(this, tag);
			try
			{
				ft.commitAllowingStateLoss();
			}
			catch (Exception e2)
			{
				e2.printStackTrace();
			}
		}
	}
	
	@Override
	public void onCancel(DialogInterface dialog)
	{
		super.onCancel(dialog);
	}
	
	/**
	 * Returns -1 instead of a back-stack id when showing throws.
	 */
	@Override
	public int show(FragmentTransaction transaction, String tag)
	{
		int id = -1;
		try
		{
			id = super.show(transaction, tag);
		}
		catch (IllegalStateException e)
		{
			e.printStackTrace();
		}
		return id;
	}
	
}
