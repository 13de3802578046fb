/*
 * Describes one barrage entry: two texts, up to three image URLs, and a type exposed through
 * DataSource.getType. The holders in this package show imgUrl1 as the first head, imgUrl2 as the
 * second head and imgUrl3 as the gift image, and render both texts as HTML. The string getters
 * return "" instead of null.
 */
package com.yy.leopard.business.match1v1;

import com.yy.leopard.widget.barrage.model.DataSource;

public class MatchBarrage implements DataSource {
    /**
     * These are the type codes. An unset type stays 0 and matches neither of them.
     */
    public static final int TYPE_GIFT = 1;
    public static final int TYPE_MATCH = 2;

    private String centerText;
    private String endText;
    private String imgUrl1;
    private String imgUrl2;
    private String imgUrl3;
    private int type;

    public String getCenterText() {
        return centerText == null ? "" : centerText;
    }

    public void setCenterText(String centerText) {
        this.centerText = centerText;
    }

    public String getEndText() {
        return endText == null ? "" : endText;
    }

    public void setEndText(String endText) {
        this.endText = endText;
    }

    public String getImgUrl1() {
        return imgUrl1 == null ? "" : imgUrl1;
    }

    public void setImgUrl1(String imgUrl1) {
        this.imgUrl1 = imgUrl1;
    }

    public String getImgUrl2() {
        return imgUrl2 == null ? "" : imgUrl2;
    }

    public void setImgUrl2(String imgUrl2) {
        this.imgUrl2 = imgUrl2;
    }

    public String getImgUrl3() {
        return imgUrl3 == null ? "" : imgUrl3;
    }

    public void setImgUrl3(String imgUrl3) {
        this.imgUrl3 = imgUrl3;
    }

    @Override
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Prints the raw fields, so an unset string shows as null here even though its getter
        // returns "".
        return "MatchBarrage{" +
                "centerText='" + centerText + '\'' +
                ", endText='" + endText + '\'' +
                ", imgUrl1='" + imgUrl1 + '\'' +
                ", imgUrl2='" + imgUrl2 + '\'' +
                ", imgUrl3='" + imgUrl3 + '\'' +
                ", type=" + type +
                '}';
    }
}
