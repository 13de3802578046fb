package com.yy.leopard.business.space.response;

import com.yy.leopard.business.space.bean.MultiMediaBean;
import com.yy.leopard.http.model.BaseResponse;
import java.util.List;

/**
 * The files of a user's show-time block (1 to 6).
 */
public class GetShowTimeResponse extends BaseResponse {

    private List<MultiMediaBean> showFiles;

    public List<MultiMediaBean> getShowFiles() {
        return showFiles;
    }
}
