// Stand-in for SidePattern of EasyFloat (princekin-f/EasyFloat, not served here): where a dragged float window settles.
package com.lzf.easyfloat.enums;

public enum SidePattern {
    /** After a drag, moves to the nearer of the left and right edges. */
    RESULT_HORIZONTAL
}
