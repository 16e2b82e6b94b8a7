package cn.brimetec.chat.kit.conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import cn.brimetec.chat.client.ChatService;
import cn.brimetec.chat.client.ChatService.Message;

import java.time.Duration;

import org.junit.Test;

public class InputPanelTest extends KitTest {
  static void longPress(ConversationFragment f, int position) {
    View row = f.recyclerView.getChildAt(position);
    f.recyclerView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, row.getY() + 5, 0));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
  }

  @Test
  public void typingShowsSendAndKeepsDraft() {
    ConversationInputPanel p = open("channel", "c1").inputPanel;
    p.editText.setText("hi");
    assertEquals(View.VISIBLE, p.sendButton.getVisibility());
    assertEquals(View.GONE, p.extImageView.getVisibility());
    assertEquals("hi", channel.draft);
    p.editText.setText("");
    assertEquals(View.GONE, p.sendButton.getVisibility());
    assertEquals(View.VISIBLE, p.extImageView.getVisibility());
    p.editText.setText("later");
    assertEquals("later", open("channel", "c1").inputPanel.editText.getText().toString());
  }

  @Test
  public void sendPostsWithQuoteAndClears() {
    ConversationFragment f = open("group", "g1");
    longPress(f, 1);
    f.inputPanel.editText.setText("ok");
    click(f.inputPanel.sendButton);
    Message sent = group.messages.get(3);
    assertEquals(ChatService.ME, sent.sender);
    assertEquals("ok", sent.text);
    assertSame(group.messages.get(1), sent.quote);
    assertEquals(4, f.recyclerView.getAdapter().getItemCount());
    assertEquals("", f.inputPanel.editText.getText().toString());
    assertEquals("", group.draft);
    assertEquals(View.GONE, f.inputPanel.refRelativeLayout.getVisibility());
  }

  @Test
  public void longPressQuotesAndClearDropsIt() {
    ConversationFragment f = open("group", "g1");
    longPress(f, 0);
    assertEquals(View.VISIBLE, f.inputPanel.refRelativeLayout.getVisibility());
    assertEquals("Ann: hello", f.inputPanel.refEditText.getText().toString());
    click(f.getView().findViewById(cn.brimetec.chat.kit.R.id.clearRefImageButton));
    assertEquals(View.GONE, f.inputPanel.refRelativeLayout.getVisibility());
  }

  @Test
  public void panelsSwitch() {
    ConversationInputPanel p = open("group", "g1").inputPanel;
    click(p.audioImageView);
    assertEquals(View.VISIBLE, p.audioButton.getVisibility());
    assertEquals(View.GONE, p.editText.getVisibility());
    click(p.audioImageView);
    assertEquals(View.GONE, p.audioButton.getVisibility());
    click(p.emotionImageView);
    assertEquals(View.VISIBLE, p.emotionContainerFrameLayout.getVisibility());
    click(p.extImageView);
    assertEquals(View.VISIBLE, p.extContainerFrameLayout.getVisibility());
    assertEquals(View.GONE, p.emotionContainerFrameLayout.getVisibility());
    click(p.extImageView);
    assertEquals(View.GONE, p.extContainerFrameLayout.getVisibility());
  }

  @Test
  public void inputDisabledOutsideTheGroup() {
    assertEquals(View.VISIBLE, open("group", "g1").inputPanel.inputContainerLinearLayout.getVisibility());
    team.members.remove(ChatService.ME);
    ConversationInputPanel p = open("group", "g1").inputPanel;
    assertEquals(View.GONE, p.inputContainerLinearLayout.getVisibility());
    assertEquals(View.VISIBLE, p.disableInputTipTextView.getVisibility());
  }
}
