package com.briverex.ticker.activity;

import kotlin.Metadata;

@Metadata(
        bv = {1, 0, 3},
        d1 = {"\0\b\n\u0002\u0010\b\n\u0002\b\n\"\u0016\u0010\u0003\u001a\u00020\08\u0006@\u0006X\u0086T\u00a2\u0006\u0006\n\u0004\b\u0001\u0010\u0002\"\u0016\u0010\u0005\u001a\u00020\08\u0006@\u0006X\u0086T\u00a2\u0006\u0006\n\u0004\b\u0004\u0010\u0002\"\u0016\u0010\u0007\u001a\u00020\08\u0006@\u0006X\u0086T\u00a2\u0006\u0006\n\u0004\b\u0006\u0010\u0002\"\u0016\u0010\t\u001a\u00020\08\u0006@\u0006X\u0086T\u00a2\u0006\u0006\n\u0004\b\b\u0010\u0002\u00a8\u0006\n"},
        d2 = {"", "a", "I", "FRAGMENT_PROFILE", "b", "FRAGMENT_ABOUT", "c", "FRAGMENT_REFERENCES", "d", "FRAGMENT_NUMERALS_TYPEFACES", "7_6_3_KU_ANRelease"},
        k = 2,
        mv = {1, 5, 1}
)
public final class FragmentIds {
    public static final int FRAGMENT_PROFILE = 1;
    public static final int FRAGMENT_ABOUT = 2;
    public static final int FRAGMENT_REFERENCES = 3;
    public static final int FRAGMENT_NUMERALS_TYPEFACES = 4;
}
