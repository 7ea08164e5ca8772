/*
 * ObjectBox entity with a Long id and five boolean display flags, each with a plain getter and
 * setter. A new instance has every flag false and a null id. The id stays null until
 * DetailSettingsCursor.put stores the row and writes the assigned id back.
 */
package com.briverex.ticker.bean;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/** Display settings of the moment detail screen; one row is shared by the app. */
@Entity
public class DetailSettings {
    /**
     * Null marks a row that was never stored; the id getter reports it as 0, so put inserts a new
     * row.
     */
    @Id
    private Long id;
    private boolean animateBackground;
    private boolean autoRotatePicture;
    private boolean transparentOverlap;
    private boolean blurBackgroundPicture;
    private boolean oledMode;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public boolean isAnimateBackground() {
        return animateBackground;
    }

    public void setAnimateBackground(boolean animateBackground) {
        this.animateBackground = animateBackground;
    }

    public boolean isAutoRotatePicture() {
        return autoRotatePicture;
    }

    public void setAutoRotatePicture(boolean autoRotatePicture) {
        this.autoRotatePicture = autoRotatePicture;
    }

    public boolean isTransparentOverlap() {
        return transparentOverlap;
    }

    public void setTransparentOverlap(boolean transparentOverlap) {
        this.transparentOverlap = transparentOverlap;
    }

    public boolean isBlurBackgroundPicture() {
        return blurBackgroundPicture;
    }

    public void setBlurBackgroundPicture(boolean blurBackgroundPicture) {
        this.blurBackgroundPicture = blurBackgroundPicture;
    }

    public boolean isOledMode() {
        return oledMode;
    }

    public void setOledMode(boolean oledMode) {
        this.oledMode = oledMode;
    }
}
