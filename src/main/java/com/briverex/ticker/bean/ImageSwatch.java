/*
 * Keeps an image string and three colour ints (background, primary text, secondary text) as an
 * ObjectBox entity that ImageSwatchCursor writes.
 */
package com.briverex.ticker.bean;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Index;

@Entity
public class ImageSwatch {
    /**
     * Indexed, so lookups by image use the store's index; a null image is not written.
     */
    @Index
    private String image;
    /**
     * Assigned by the store: null on a new object and filled in by ImageSwatchCursor.put.
     */
    @Id
    private Long id;
    /**
     * Primitive ints, so each colour is always written, 0 included.
     */
    private int backgroundColor;
    private int primaryTextColor;
    private int secondaryTextColor;

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public Long getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public int getPrimaryTextColor() {
        return primaryTextColor;
    }

    public int getSecondaryTextColor() {
        return secondaryTextColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setPrimaryTextColor(int primaryTextColor) {
        this.primaryTextColor = primaryTextColor;
    }

    public void setSecondaryTextColor(int secondaryTextColor) {
        this.secondaryTextColor = secondaryTextColor;
    }
}
