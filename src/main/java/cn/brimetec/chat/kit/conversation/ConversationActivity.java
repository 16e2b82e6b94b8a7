/*
 * Hosts one conversation: onCreate reads type and target from the intent, stores the matching
 * conversation in a field that every fragment reads, and shows ConversationFragment. The Info menu
 * item swaps in the group or channel info fragment on the back stack.
 */
package cn.brimetec.chat.kit.conversation;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.FragmentActivity;

import cn.brimetec.chat.client.ChatService;
import cn.brimetec.chat.client.ChatService.Conversation;

/** The start: shows the conversation of the intent's "type" (group or channel) and "target". */
public class ConversationActivity extends FragmentActivity {
  Conversation conversation;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    String type = getIntent().getStringExtra("type"), target = getIntent().getStringExtra("target");
    ChatService chat = ChatService.current;
    conversation = chat.conversation(type, target);
    // Any type other than "group" is looked up as a channel.
    setTitle("group".equals(type) ? chat.groups.get(target).name : chat.channels.get(target).name);
    // On recreation the fragment manager restores the existing fragment, so adding it again would
    // stack a second one.
    if (savedInstanceState == null) {
      // commitNow attaches the fragment at once, after conversation is already set.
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
    // Replacing with a back-stack entry lets back return to the conversation screen, which then
    // rebuilds its view and rereads the draft and unread state.
    getSupportFragmentManager().beginTransaction()
        .replace(android.R.id.content, "group".equals(conversation.type)
            ? new GroupConversationInfoFragment() : new ChannelConversationInfoFragment())
        .addToBackStack(null).commit();
    return true;
  }
}
