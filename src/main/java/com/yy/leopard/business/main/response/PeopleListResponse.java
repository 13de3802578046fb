package com.yy.leopard.business.main.response;

import com.yy.leopard.http.model.BaseResponse;

import java.util.List;

/**
 * A list of people: those who like the user, or those who want to chat.
 */
public class PeopleListResponse extends BaseResponse {

    private List<Person> list;

    public List<Person> getList() {
        return list;
    }

    /** One person; liked: the user has liked this person (back). */
    public static class Person {
        private long userId;
        private String nickName;
        private String userIcon;
        private int age;
        private boolean liked;

        public long getUserId() {
            return userId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getUserIcon() {
            return userIcon;
        }

        public int getAge() {
            return age;
        }

        public boolean isLiked() {
            return liked;
        }

        public void setLiked(boolean liked) {
            this.liked = liked;
        }
    }
}
