/*
 * Holds a panel description and an int showPanel flag. getPanelView returns null until a panel is
 * set, and showPanel starts at 0, Java's int default.
 */
package com.yy.leopard.business.space.response;

import com.yy.leopard.business.space.bean.PanelView;
import com.yy.leopard.http.model.BaseResponse;

public class TalkStatusResponse extends BaseResponse {
    private PanelView panelView;

    private int showPanel;

    public PanelView getPanelView() {
        return panelView;
    }

    public void setPanelView(PanelView panelView) {
        this.panelView = panelView;
    }

    public int getShowPanel() {
        return showPanel;
    }

    public void setShowPanel(int showPanel) {
        this.showPanel = showPanel;
    }
}
