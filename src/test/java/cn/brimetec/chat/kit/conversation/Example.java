/*
 * Draws each screen to a PNG: for group and then channel it opens the conversation, draws it,
 * opens its info screen and draws that, which writes four files under target.
 */
package cn.brimetec.chat.kit.conversation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import java.io.FileOutputStream;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** The example, run by `mvn test -Dtest=Example`: each screen of KitTest's world drawn to a PNG. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Example extends KitTest {
  @Test
  public void run() throws Exception {
    for (String type : new String[] {"group", "channel"}) {
      open(type);
      draw(type);
      info(type);
      draw(type + "-info");
    }
  }

  void draw(String name) throws Exception {
    View view = activity.getWindow().getDecorView();
    // Uses the decor view's laid-out size, so the whole window goes into the bitmap.
    Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
    view.draw(new Canvas(bitmap));
    try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
      // PNG is lossless, so the quality argument has no effect.
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
  }
}
