/*
 * Builds registration request parameters. The constructor copies age, gender, location and device
 * id, then fills the SMS center address, verification type and deeplink source from helper calls
 * and the application instance. A non-empty id string is parsed as an integer, shifted down by a
 * fixed offset and stored as uid.
 */
package com.app.model.request;

import com.app.YYApplication;
import com.app.model.LocationInfo;
import com.app.util.Tools;
import com.yy.util.string.StringUtils;

/**
 * 注册接口请求参数
 *
 */
public class RegisterRequest {
	private int age;
	/** 性别 */
	private int gender;
	private LocationInfo locationInfo;
	private String centerNumber;
	/** 认证渠道标识 */
	private int verType = 0;
	private String did;
    private String uid;
    /** 推广渠道 */
    private String deeplinkFrom;

    /**
     * The id parameter only feeds uid. For example, id "1000123" gives uid "123". If id is empty
     * or not an integer, uid stays null; a parse failure is printed and construction carries on.
     */
    public RegisterRequest(int age, int gender, String id, LocationInfo locationInfo, String did) {
		this.age = age;
		this.gender = gender;
		this.locationInfo = locationInfo;
		// Filled at construction from Tools, not passed in. It can be replaced later with
		// setCenterNumber.
		this.centerNumber = Tools.getSmsCenterAddress();
		// Overwrites the field's default of 0 with whatever Tools.getVerType returns.
		this.verType = Tools.getVerType();
        if(!StringUtils.isEmpty(id)){
            // 传入的id带有1000000的偏移，提交前减去
            int caller = 1000000;
            int newUid = 0;
            try {
                newUid = Integer.parseInt(id);
                // Not range-checked: an id below the offset gives a negative uid. For example, "5"
                // gives "-999995".
                newUid = newUid-caller;
                this.uid = String.valueOf(newUid);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
		this.did = did;
		// Read from the application singleton once, at construction. Later changes there are not
		// reflected unless setDeeplinkFrom is called.
		this.deeplinkFrom = YYApplication.getInstance().getDeeplinkFrom();
	}

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getDeeplinkFrom() {
        return deeplinkFrom;
    }

    public void setDeeplinkFrom(String deeplinkFrom) {
        this.deeplinkFrom = deeplinkFrom;
    }

	public int getAge() {
		return age;
	}

	public void setAge(int age) {
		this.age = age;
	}

	public int getGender() {
		return gender;
	}

	public void setGender(int gender) {
		this.gender = gender;
	}

	public String getCenterNumber() {
		return centerNumber;
	}

	public void setCenterNumber(String centerNumber) {
		this.centerNumber = centerNumber;
	}

	public int getVerType() {
		return verType;
	}

	public void setVerType(int verType) {
		this.verType = verType;
	}

	public String getDid() {
		return did;
	}

	public void setDid(String did) {
		this.did = did;
	}
}
