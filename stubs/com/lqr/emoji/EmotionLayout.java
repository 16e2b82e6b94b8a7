package com.lqr.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** Stand-in for the emoji picker library, which no registry serves: a plain, empty layout. */
public class EmotionLayout extends LinearLayout {
  public EmotionLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
