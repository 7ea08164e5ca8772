// Stand-in for OnFloatAnimator of EasyFloat (princekin-f/EasyFloat, not served here): the animation a float window enters with.
package com.lzf.easyfloat.interfaces;

import android.animation.Animator;
import android.view.View;

public interface OnFloatAnimator {
    Animator enterAnim(View view);
}
