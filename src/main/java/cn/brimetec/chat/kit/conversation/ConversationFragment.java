/*
 * Shows a conversation's messages as text rows, one per message and in order, through
 * LinesAdapter, with an unread bar and ConversationInputPanel beneath. onCreateView takes the
 * conversation from ConversationActivity, counts unread and mentioning messages before marking
 * them read, then loads the rows. reload rebuilds every row and is called by pull-to-refresh and
 * by the input panel after a send. line and name are static so the info screens format messages
 * and members the same way.
 */
package cn.brimetec.chat.kit.conversation;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.brimetec.chat.client.ChatService;
import cn.brimetec.chat.client.ChatService.Conversation;
import cn.brimetec.chat.client.ChatService.Group;
import cn.brimetec.chat.client.ChatService.Message;
import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.widget.InputAwareLayout;

import java.util.List;
import java.util.stream.Collectors;

/** The conversation screen: its messages, the unread bar and the input panel. */
public class ConversationFragment extends Fragment {
  InputAwareLayout rootLinearLayout;
  SwipeRefreshLayout swipeRefreshLayout;
  RecyclerView recyclerView;
  ConversationInputPanel inputPanel;
  LinearLayout multiMessageActionContainerLinearLayout;
  LinearLayout unreadCountLinearLayout;
  TextView unreadCountTextView;
  TextView unreadMentionCountTextView;

  Conversation conversation;
  private Unbinder unbinder;
  private final LinesAdapter adapter = new LinesAdapter();
  private GestureDetector gestures;
  /**
   * Index of the first unread message, captured before markRead clears the unread state.
   */
  private int firstUnread;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.conversation_fragment, container, false);
    unbinder = ButterKnife.bind(this, view);
    conversation = ((ConversationActivity) requireActivity()).conversation;
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerView.setAdapter(adapter);
    gestures = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
      @Override
      public void onLongPress(MotionEvent e) {
        View row = recyclerView.findChildViewUnder(e.getX(), e.getY());
        // The row's adapter position is used as an index into messages, which holds because reload
        // builds exactly one row per message in the same order.
        if (row != null) inputPanel.quote(conversation.messages.get(recyclerView.getChildAdapterPosition(row)));
      }
    });
    swipeRefreshLayout.setOnRefreshListener(() -> {
      reload();
      // reload is synchronous, so the spinner can be stopped right after it.
      swipeRefreshLayout.setRefreshing(false);
    });
    // setup needs conversation to be set already, since it reads the draft and membership from it.
    inputPanel.setup(this);

    firstUnread = conversation.firstUnread();
    // A mention is "@" followed by my display name, e.g. "@Me"; matching is a plain contains on
    // the text.
    String mention = "@" + ChatService.current.users.get(ChatService.ME);
    int unread = conversation.find(m -> !m.read).size();
    int mentions = conversation.find(m -> !m.read && m.text != null && m.text.contains(mention)).size();
    unreadCountLinearLayout.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
    unreadCountTextView.setText(unread + " unread");
    unreadMentionCountTextView.setText(mentions + " mention me");
    unreadMentionCountTextView.setVisibility(mentions > 0 ? View.VISIBLE : View.GONE);
    // Marking read comes after the counts and firstUnread, which would otherwise all see nothing
    // unread; reopening the screen therefore keeps the bar hidden.
    conversation.markRead();
    reload();
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  void reload() {
    adapter.setLines(lines(conversation, conversation.messages));
  }

  static List<String> lines(Conversation conversation, List<Message> messages) {
    return messages.stream().map(m -> line(conversation, m)).collect(Collectors.toList());
  }

  static String line(Conversation conversation, Message m) {
    // A file message shows its file name in place of the text, and a quote is appended recursively
    // with an indent, e.g. "Di: see\n  > Ann: hello".
    return name(conversation, m.sender) + ": " + (m.file != null ? "[File] " + m.file : m.text)
        + (m.quote != null ? "\n  > " + line(conversation, m.quote) : "");
  }

  /** A user's name, or their alias when the group shows aliases. */
  static String name(Conversation conversation, String user) {
    // For a channel this lookup may find nothing; the type test runs first, so group is
    // dereferenced only for group conversations.
    Group group = ChatService.current.groups.get(conversation.target);
    String alias = "group".equals(conversation.type) && group.showAlias ? group.aliases.get(user) : null;
    // Falls back to the user's name when aliases are off or the user has no alias.
    return alias != null ? alias : ChatService.current.users.get(user);
  }

  void onUnreadCountTextViewClick() {
    // Example: with 43 read messages followed by 2 new ones, firstUnread is 43 and the list jumps
    // there.
    recyclerView.scrollToPosition(firstUnread);
    unreadCountLinearLayout.setVisibility(View.GONE);
  }

  /** Collapses the input panel on a touch down; a long press on a message quotes it. */
  boolean onTouch(View view, MotionEvent event) {
    gestures.onTouchEvent(event);
    // Every event goes through the detector so it can time a long press; returning false lets the
    // list still receive the event and scroll.
    if (event.getActionMasked() == MotionEvent.ACTION_DOWN) inputPanel.collapse();
    return false;
  }
}
