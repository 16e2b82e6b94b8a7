package cn.brimetec.chat.kit.conversation;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.Arrays;

import cn.brimetec.chat.client.ChatService;
import cn.brimetec.chat.client.ChatService.Channel;
import cn.brimetec.chat.client.ChatService.Conversation;
import cn.brimetec.chat.client.ChatService.Group;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

/** Shared setup: a group of seven (owner me) and a channel, opened through ConversationActivity. */
@RunWith(RobolectricTestRunner.class)
public abstract class KitTest {
  ChatService chat;
  Group team;
  Conversation group, channel;
  ConversationActivity activity;

  @Before
  public void world() {
    ChatService.reset();
    chat = ChatService.get();
    for (String name : "Ann Bob Cy Di Ed Flo".split(" ")) chat.users.put(name.toLowerCase(), name);
    chat.groups.put("g1", team = new Group("Team", ChatService.ME, "me", "ann", "bob", "cy", "di", "ed", "flo"));
    chat.channels.put("c1", new Channel("News", "Daily news"));
    group = chat.conversation("group", "g1");
    group.post("ann", "hello", null, null);
    group.post("bob", "hi @Me", null, null);
    group.post("cy", null, "plan.pdf", null);
    channel = chat.conversation("channel", "c1");
    channel.post("ann", "welcome all", null, null);
  }

  ConversationFragment open(String type, String target) {
    Intent intent = new Intent().putExtra("type", type).putExtra("target", target);
    activity = Robolectric.buildActivity(ConversationActivity.class, intent).setup().get();
    idle();
    return (ConversationFragment) current();
  }

  <T extends Fragment> T info() {
    RoboMenu menu = new RoboMenu(activity);
    activity.onCreateOptionsMenu(menu);
    activity.onOptionsItemSelected(menu.getItem(0));
    idle();
    return (T) current();
  }

  Fragment current() {
    return activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
  }

  static void click(View view) {
    view.performClick();
    idle();
  }

  static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  static ShadowAlertDialog dialog() {
    return shadowOf(ShadowAlertDialog.getLatestAlertDialog());
  }

  static String items() {
    return Arrays.toString(dialog().getItems());
  }
}
