/*
 * Merges message lists for display: sort appends query results to the adapter list, dropping the
 * first uid "1" entry and prepending the stored admin message when the list is empty.
 */
package com.app.util;

import com.app.db.YouYuanDb;
import com.app.model.MsgBox;
import com.app.util.cache.YYPreferences;

import java.util.ArrayList;

public class Channel360 {
	
public static boolean adminMsgTop(){
		
		String adminStatus=YYPreferences.getInstance().getServiceTop();
		if("1".equals(adminStatus)){
			return true;
		}
		return false;
	}
	
	public static void sort(ArrayList<MsgBox> adapterDatas, ArrayList<MsgBox> queryDatas) {
		 for (MsgBox msgBox : queryDatas) {
				if (msgBox != null) {
					if ("1".equals(msgBox.getUid())) {
						// Breaking right after remove stops the for-each iterator from touching
						// the changed list.
						queryDatas.remove(msgBox);
						break;
					}
				}
				
			}
		 if(adapterDatas.isEmpty()){
			 MsgBox msg=YouYuanDb.getInstance().getMsgAdmin();
			if (msg != null) {
				adapterDatas.add(0, msg);
			}
		 }
		 adapterDatas.addAll(queryDatas);
	}
}
