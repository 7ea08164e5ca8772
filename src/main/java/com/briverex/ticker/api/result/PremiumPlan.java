/*
 * Holds one plan for sale: an id, a fee, a duration text and a promotion text. All of them are
 * plain fields with getters and setters.
 */
package com.briverex.ticker.api.result;

public class PremiumPlan {
    /**
     * PremiumActivity keeps the checked plan only while a plan with this id is still in the
     * adapter, and it passes this id to createOrder.
     */
    private int id;
    /**
     * The fee is a whole number in fen; nothing here converts it.
     */
    private int feeInFen;
    private String duration;
    private String promotionContent;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getFeeInFen() {
        return feeInFen;
    }

    public void setFeeInFen(int feeInFen) {
        this.feeInFen = feeInFen;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getPromotionContent() {
        return promotionContent;
    }

    public void setPromotionContent(String promotionContent) {
        this.promotionContent = promotionContent;
    }

}
