/*
 * A horizontal row: a title read from android:title on the left and a value, set through setDesc,
 * on the right.
 */
package cn.brimetec.chat.kit.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A row of an info screen: a title (android:title) and a value. */
public class OptionItemView extends LinearLayout {
  public final TextView descTextView;

  public OptionItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
    TextView title = new TextView(context);
    // Reads only android:title from the XML attributes; the TypedArray is recycled once read.
    TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.title});
    title.setText(a.getText(0));
    a.recycle();
    // Width 0 with weight 1 lets the title take the spare width, which pushes the value to the
    // end.
    addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    addView(descTextView = new TextView(context));
  }

  public void setDesc(CharSequence desc) {
    descTextView.setText(desc);
  }
}
