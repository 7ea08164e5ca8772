// Stand-in for AnimationListener of HTextView (hanks-zyh/HTextView, not served here).
package com.hanks.htextview.base;

public interface AnimationListener {
    void onAnimationEnd(HTextView hTextView);
}
