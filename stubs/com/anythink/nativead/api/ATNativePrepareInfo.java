// Stand-in for the TopOn ad SDK (no registry serves it): the app's views a native ad is wired to.
package com.anythink.nativead.api;

import android.view.View;

import java.util.Collections;
import java.util.List;

public class ATNativePrepareInfo {
    private List<View> clickViewList = Collections.emptyList();
    private View ctaView;

    public void setClickViewList(List<View> clickViewList) {
        this.clickViewList = clickViewList;
    }

    List<View> getClickViewList() {
        return clickViewList;
    }

    public void setCtaView(View ctaView) {
        this.ctaView = ctaView;
    }

    public View getCtaView() {
        return ctaView;
    }
}
