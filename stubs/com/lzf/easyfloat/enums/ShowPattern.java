// Stand-in for ShowPattern of EasyFloat (princekin-f/EasyFloat, not served here): when a float window shows.
package com.lzf.easyfloat.enums;

public enum ShowPattern {
    /** Shown over every app, in the foreground and the background. */
    ALL_TIME
}
