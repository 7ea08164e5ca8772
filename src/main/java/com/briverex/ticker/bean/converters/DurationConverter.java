package com.briverex.ticker.bean.converters;

import com.briverex.ticker.bean.ConverterUtil;

/** The Duration converter the Alert entity names; the same as ConverterUtil's. */
public class DurationConverter extends ConverterUtil.DurationConverter {
}
