/*
 * Names one label and holds the WebMoment list under it. setMoments keeps the reference it is
 * given, and getMoments returns that same list.
 */
package com.briverex.ticker.api.result;

import java.util.List;

public class WebLabel {
    private String name;
    private List<WebMoment> moments;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<WebMoment> getMoments() {
        return moments;
    }

    public void setMoments(List<WebMoment> moments) {
        this.moments = moments;
    }

}
