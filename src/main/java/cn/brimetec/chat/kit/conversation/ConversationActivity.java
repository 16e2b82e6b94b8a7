package cn.brimetec.chat.kit.conversation;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.FragmentActivity;

import cn.brimetec.chat.client.ChatService;
import cn.brimetec.chat.client.ChatService.Conversation;

/**
 * The start: shows the conversation that the intent names (extra "type", group or channel, and
 * extra "target", its id), and opens its info screen from the action bar.
 */
public class ConversationActivity extends FragmentActivity {
  public static final String GROUP = "group", CHANNEL = "channel";
  Conversation conversation;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    String type = getIntent().getStringExtra("type"), target = getIntent().getStringExtra("target");
    ChatService chat = ChatService.get();
    conversation = chat.conversation(type, target);
    setTitle(GROUP.equals(type) ? chat.groups.get(target).name : chat.channels.get(target).name);
    if (savedInstanceState == null) {
      getSupportFragmentManager().beginTransaction()
          .add(android.R.id.content, new ConversationFragment()).commitNow();
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    menu.add("Info").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    getSupportFragmentManager().beginTransaction()
        .replace(android.R.id.content, GROUP.equals(conversation.type)
            ? new GroupConversationInfoFragment() : new ChannelConversationInfoFragment())
        .addToBackStack(null).commit();
    return true;
  }
}
