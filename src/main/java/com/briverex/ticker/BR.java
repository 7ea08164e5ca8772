package com.briverex.ticker;

/**
 * The app's property ids: db/BR's numbers, which the bindings use as literals, plus the ones only
 * callers name.
 */
public class BR extends com.briverex.ticker.db.BR {
    public static final int isError = 60;
}
