/*
 * Aspect ratios for MediaApi.getMedia; RATIO_9_16 is the only one.
 */
package com.briverex.ticker.api.result.enums;

public enum MediaRatio {
    RATIO_9_16,
}
