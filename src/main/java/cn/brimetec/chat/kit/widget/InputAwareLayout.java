/*
 * Plain LinearLayout subclass; the two-argument constructor lets layouts inflate it from XML.
 */
package cn.brimetec.chat.kit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class InputAwareLayout extends LinearLayout {
  public InputAwareLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
