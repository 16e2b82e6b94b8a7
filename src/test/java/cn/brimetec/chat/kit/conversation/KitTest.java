/*
 * Base for the Robolectric screen tests. Before each test it installs a fresh ChatService as
 * current, with six users, group g1, channel c1 and their messages. Its helpers open screens the
 * way a user would and then run the main looper, so that fragment transactions and clicks take
 * effect before any assertion.
 */
package cn.brimetec.chat.kit.conversation;


import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import cn.brimetec.chat.client.ChatService;
import cn.brimetec.chat.client.ChatService.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

/** My group of seven and a channel, with messages from others; screens opened as a user does. */
@RunWith(RobolectricTestRunner.class)
public abstract class KitTest {
  Group team;
  Conversation group, channel;
  ConversationActivity activity;

  @Before
  public void world() {
    // A new service per test keeps changes from leaking between tests.
    ChatService chat = ChatService.current = new ChatService();
    for (String name : "Ann Bob Cy Di Ed Flo".split(" ")) chat.users.put(name.toLowerCase(), name);
    // Named Team and owned by me, with seven members including me.
    chat.groups.put("g1", team = new Group("Team", "me", "me", "ann", "bob", "cy", "di", "ed", "flo"));
    chat.channels.put("c1", new Channel("News", "Daily news"));
    group = chat.conversation("group", "g1");
    // Group messages in order: index 0 from ann, 1 from bob, 2 a file from cy.
    group.post("ann", "hello", null, null);
    group.post("bob", "hi", null, null);
    group.post("cy", null, "plan.pdf", null);
    channel = chat.conversation("channel", "c1");
    channel.post("ann", "welcome all", null, null);
  }

  /** Opens group g1 or channel c1. */
  ConversationFragment open(String type) {
    // The target is the type's first letter plus "1", so "group" gives "g1".
    Intent intent = new Intent().putExtra("type", type).putExtra("target", type.charAt(0) + "1");
    // setup drives the activity through create, start and resume.
    activity = Robolectric.buildActivity(ConversationActivity.class, intent).setup().get();
    return current();
  }

  /** Opens it, then its info through the action bar. */
  <T extends BaseConversationInfoFragment> T info(String type) {
    open(type);
    RoboMenu menu = new RoboMenu(activity);
    // Builds the menu, then selects its only item, Info.
    activity.onCreateOptionsMenu(menu);
    activity.onOptionsItemSelected(menu.getItem(0));
    return current();
  }

  ConversationFragment back() {
    activity.onBackPressed();
    return current();
  }

  <T extends Fragment> T current() {
    // Idling commits pending fragment transactions such as the info replace.
    idle();
    // The cast is unchecked, and the caller's expected type decides it.
    return (T) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
  }

  static void click(View view) {
    view.performClick();
    idle();
  }

  static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  static void shown(boolean shown, View view) {
    // Shown means VISIBLE and hidden means GONE; INVISIBLE fails both checks.
    assertEquals(shown ? View.VISIBLE : View.GONE, view.getVisibility());
  }

  static String text(View view) {
    return ((TextView) view).getText().toString();
  }

  static ShadowAlertDialog dialog() {
    return shadowOf(ShadowAlertDialog.getLatestAlertDialog());
  }

  /**
   * Types into the latest prompt's edit box and presses OK, which runs the prompt's callback.
   */
  static void answer(String text) {
    ((TextView) dialog().getView()).setText(text);
    click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
  }
}
