package cn.brimetec.chat.kit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The root layout of the conversation screen. */
public class InputAwareLayout extends LinearLayout {
  public InputAwareLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
