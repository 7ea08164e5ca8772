package com.briverex.ticker.api.result.enums;

public enum MomentType {
    COUNTDOWN,     // 倒数日
    /**
     * Kept despite deprecation; removing it would shift the ordinals of all later constants.
     */
    @Deprecated
    COUNT,          // 计数
    BIRTHDAY,       // 生日
    ANNIVERSARY,    // 纪念日
    TIME_PROGRESS,  // 时间进度
    TIME_USAGE,     // 时间历
}
