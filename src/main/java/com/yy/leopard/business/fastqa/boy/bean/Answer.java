package com.yy.leopard.business.fastqa.boy.bean;

import com.yy.leopard.business.space.bean.MultiMediaBean;
import java.util.List;

/**
 * One answer of a drama round. fileType 0 is plain text; other types carry their file in answer.
 * appendAnswer holds the replies that follow it.
 */
public class Answer {

    private String content;
    private int fileType;
    private MultiMediaBean answer;
    private List<AppendAnswer> appendAnswer;
    private int delayTime;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public MultiMediaBean getAnswer() {
        return answer;
    }

    public void setAnswer(MultiMediaBean answer) {
        this.answer = answer;
    }

    public List<AppendAnswer> getAppendAnswer() {
        return appendAnswer;
    }

    public int getDelayTime() {
        return delayTime;
    }
}
