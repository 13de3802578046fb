/*
 * Decides whether search-page header labels are shown and persists label text to a cache file.
 * shouldShowLabel requires a current gender-0 user and a non-empty label list from the
 * application's LabelCfg, which getLabelCfg fetches on each call. writeFile and readFile store and
 * load one UTF-8 file, labels, under the app cache directory's search folder, with writes
 * serialized by a shared lock.
 */
package com.app.util;

import android.text.TextUtils;

import com.app.YYApplication;
import com.app.model.LabelCfg;
import com.app.model.User;
import com.yy.util.file.FileUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.concurrent.locks.ReentrantLock;

/**所谓搜索页--head上的label数据
 */
public class SearchLabelHelper {
	/**
	 * Shared by every writeFile call so only one thread replaces the file at a time.
	 */
	private static final ReentrantLock fileLock = new ReentrantLock();
	private static final String fileName = "labels";
	private static final String filePath = FileUtils.getAppCacheDir(YYApplication.getInstance()) + "/search/";
	
	private static String[] labels = new String[]{"野蛮女友","小鸟依人","目前在线","附近求约","天然纯妹","温柔腼腆",
		"寂寞难耐","找男朋友","只约本地","回信率高","目前空闲","克制欲望","爱撒娇","女汉子","颜值高",
		"想恋爱","想结婚","想约会","高智商","尺度大","女王范","爱冒险","乖宝宝"};
	
	public static boolean shouldShowLabel(){
		User currentUser = YYApplication.getInstance().getCurrentUser();
		if(currentUser != null && currentUser.getGender() == 0){
			if(SearchLabelHelper.getLabelCfg() != null && SearchLabelHelper.getLabelCfg().getLabelList() != null 
					&& SearchLabelHelper.getLabelCfg().getLabelList().size() != 0){
				return true;
			}
		}
		return false;
	}
	
	public static LabelCfg getLabelCfg(){
		return YYApplication.getInstance().getLabelCfg();
	}
	
	
	/**
	    * 写数据
	    */
	private static void writeFile(String specil) {
		// Null or empty text is ignored, so an existing file is kept rather than emptied.
		if(!TextUtils.isEmpty(specil)){
			OutputStream fos = null;
			fileLock.lock();
			
			try {
				File dir = new File(filePath);
				if (!dir.exists()) {
					dir.mkdirs();
				}
				if (dir.exists()) {
					File file = new File(dir, fileName);
					if (file.exists()) {
						file.delete();
					}
					fos = new FileOutputStream(file);
					fos.write(specil.getBytes("utf-8"));
					fos.flush();
				}
			} catch (FileNotFoundException e1) {
				e1.printStackTrace();
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (fos != null) {
					try {
						fos.close();
					} catch (Exception e) {
					}
				}
				// Unlocking in finally releases the lock even when creating or writing the file
				// throws.
				fileLock.unlock();
			}
		}
		
	}

	/**
	    *  读数据
	    */
	private static String readFile() {
		// Stays empty when the file is absent or any read or decode error occurs, so callers get
		// "" rather than null.
		String result = "";
		File dir = new File(filePath);
		File file = new File(dir, fileName);
		if (file.exists()) {
			ByteArrayOutputStream bos = null;
			InputStream is = null;
			try {
				byte[] buffer = new byte[1024];
				is = new FileInputStream(file);
				bos = new ByteArrayOutputStream();
				int length = -1;
				// Copies in 1024-byte chunks until read returns -1, then decodes the whole byte
				// array at once so multi-byte UTF-8 characters split across chunks stay intact.
				while ((length = is.read(buffer)) != -1) {
					bos.write(buffer, 0, length);
				}
				byte[] data = bos.toByteArray();
				result = new String(data, "utf-8");
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (is != null) {
					try {
						is.close();
					} catch (Exception e) {
					}
				}
			}
		}
		return result;
	}
}
