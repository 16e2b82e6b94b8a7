/*
 * Plain FrameLayout subclass with the XML inflation constructor, used for the emotion and
 * extension panels.
 */
package cn.brimetec.chat.kit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class KeyboardHeightFrameLayout extends FrameLayout {
  public KeyboardHeightFrameLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
