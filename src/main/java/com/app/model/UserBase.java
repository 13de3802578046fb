/*
 * Carries a user's public profile: id, nickname, gender, age, height, income, area, image, friend,
 * hot and video flags, labels and whether the current user greeted them. Only id, image,
 * isAddFriend and sayHello have setters, so they can be updated in place. User extends this class
 * with owner-only fields.
 */
package com.app.model;

import java.io.Serializable;
import java.util.List;

/**
 * Public profile of a user, as lists and messages carry it.
 * Gender 0 is male, 1 female.
 */
public class UserBase implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String nickName;
    /**
     * User.isBoy tests gender == 0, so any value other than 0 counts as not male there.
     */
    private int gender;
    private int age;
    /**
     * Height is kept as text while the MatcherInfo bounds are ints, so comparing the two needs
     * parsing.
     */
    private String height; // cm
    private String income; // dictionary id
    private Area area;
    private Image image;
    private int isAddFriend; // 0 not asked, 1 asked, 2 friends
    private int isHot;
    private int isVideoUser;
    private List<String> labelList;
    private boolean sayHello; // greeted by the current user

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickName() {
        return nickName;
    }

    public int getGender() {
        return gender;
    }

    public int getAge() {
        return age;
    }

    public String getHeight() {
        return height;
    }

    public String getIncome() {
        return income;
    }

    public Area getArea() {
        return area;
    }

    public Image getImage() {
        return image;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    public int getIsAddFriend() {
        return isAddFriend;
    }

    public void setIsAddFriend(int isAddFriend) {
        this.isAddFriend = isAddFriend;
    }

    public int getIsHot() {
        return isHot;
    }

    public int getIsVideoUser() {
        return isVideoUser;
    }

    public List<String> getLabelList() {
        return labelList;
    }

    public boolean isSayHello() {
        return sayHello;
    }

    public void setSayHello(boolean sayHello) {
        this.sayHello = sayHello;
    }
}
