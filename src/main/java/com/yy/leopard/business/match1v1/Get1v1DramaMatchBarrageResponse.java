/*
 * Carries the barrage list for the match screen, plus a button Lottie URL, button text and a
 * title. Its getters never return null: strings fall back to "" and a missing list falls back to a
 * new empty ArrayList.
 */
package com.yy.leopard.business.match1v1;

import com.yy.leopard.http.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class Get1v1DramaMatchBarrageResponse extends BaseResponse {

    private String matchButtonLottieUrl;
    private List<MatchBarrage> barrages;
    private String matchButtonText;
    private String matchTitle;

    public String getMatchButtonLottieUrl() {
        return matchButtonLottieUrl == null ? "" : matchButtonLottieUrl;
    }

    public void setMatchButtonLottieUrl(String matchButtonLottieUrl) {
        this.matchButtonLottieUrl = matchButtonLottieUrl;
    }

    public List<MatchBarrage> getBarrages() {
        // The new list is not stored, so each call returns a different empty list, and items added
        // to it are lost.
        if (barrages == null) {
            return new ArrayList<>();
        }
        return barrages;
    }

    public void setBarrages(List<MatchBarrage> barrages) {
        this.barrages = barrages;
    }

    public String getMatchButtonText() {
        return matchButtonText == null ? "" : matchButtonText;
    }

    public void setMatchButtonText(String matchButtonText) {
        this.matchButtonText = matchButtonText;
    }

    public String getMatchTitle() {
        return matchTitle == null ? "" : matchTitle;
    }

    public void setMatchTitle(String matchTitle) {
        this.matchTitle = matchTitle;
    }
}
