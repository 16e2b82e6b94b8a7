package cn.brimetec.chat.kit.conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

public class ConversationScreenTest extends KitTest {
  static String row(ConversationFragment f, int position) {
    return ((TextView) f.recyclerView.findViewHolderForAdapterPosition(position).itemView).getText().toString();
  }

  @Test
  public void listsMessagesAndPullReloads() {
    group.post("di", "see", null, group.messages.get(0));
    ConversationFragment f = open("group", "g1");
    assertEquals("Team", activity.getTitle());
    assertEquals("Ann: hello", row(f, 0));
    assertEquals("Cy: [File] plan.pdf", row(f, 2));
    assertEquals("Di: see\n  > Ann: hello", row(f, 3));

    group.post("ed", "late", null, null);
    f.swipeRefreshLayout.setRefreshing(true);
    ((OnRefreshListener) ReflectionHelpers.getField(f.swipeRefreshLayout, "mListener")).onRefresh();
    idle();
    assertEquals("Ed: late", row(f, 4));
    assertFalse(f.swipeRefreshLayout.isRefreshing());
  }

  @Test
  public void unreadBarCountsAndScrolls() {
    for (int i = 0; i < 40; i++) group.messages.add(0, group.messages.get(0));
    group.markRead();
    group.post("ann", "news", null, null);
    group.post("bob", "@Me look", null, null);
    ConversationFragment f = open("group", "g1");
    assertEquals(View.VISIBLE, f.unreadCountLinearLayout.getVisibility());
    assertEquals("2 unread", f.unreadCountTextView.getText().toString());
    assertEquals("1 mention me", f.unreadMentionCountTextView.getText().toString());
    assertEquals(-1, group.firstUnread());
    LinearLayoutManager lm = (LinearLayoutManager) f.recyclerView.getLayoutManager();
    assertNull(lm.findViewByPosition(43));

    click(f.unreadCountTextView);
    assertNotNull(lm.findViewByPosition(43));
    assertEquals(View.GONE, f.unreadCountLinearLayout.getVisibility());
    assertEquals(View.GONE, open("group", "g1").unreadCountLinearLayout.getVisibility());
  }

  @Test
  public void touchDownCollapsesPanelsAndLetsListScroll() {
    ConversationFragment f = open("group", "g1");
    click(f.inputPanel.emotionImageView);
    assertEquals(View.VISIBLE, f.inputPanel.emotionContainerFrameLayout.getVisibility());
    MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0);
    f.recyclerView.dispatchTouchEvent(down);
    assertEquals(View.GONE, f.inputPanel.emotionContainerFrameLayout.getVisibility());
    assertFalse(f.onTouch(f.recyclerView, down));
  }
}
