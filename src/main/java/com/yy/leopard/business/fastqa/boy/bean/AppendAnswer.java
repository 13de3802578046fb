package com.yy.leopard.business.fastqa.boy.bean;

import com.yy.leopard.business.space.bean.MultiMediaBean;

/**
 * Reply sent after an answer, delayTime seconds after the previous one.
 */
public class AppendAnswer {

    private String content;
    private int fileType;
    private MultiMediaBean answer;
    private int delayTime;

    public String getContent() {
        return content;
    }

    public int getFileType() {
        return fileType;
    }

    public MultiMediaBean getAnswer() {
        return answer;
    }

    public int getDelayTime() {
        return delayTime;
    }
}
