/*
 * Input bar of the conversation screen: it inflates its own layout, binds its views and handlers,
 * and keeps the text, the quote and the panels in step. setup must run first, because the text
 * watchers and the send path reach the conversation through the fragment. Typing swaps the send
 * and extension buttons and saves the draft, and sendMessage posts the text with the current
 * quote, then clears and reloads the fragment. The emotion and extension panels exclude each
 * other, and collapse hides both along with the keyboard.
 */
package cn.brimetec.chat.kit.conversation;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.brimetec.chat.client.ChatService;
import cn.brimetec.chat.client.ChatService.Group;
import cn.brimetec.chat.client.ChatService.Message;
import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.widget.KeyboardHeightFrameLayout;
import cn.brimetec.chat.kit.widget.ViewPagerFixed;

import com.lqr.emoji.EmotionLayout;

/** The input panel of the conversation screen. */
public class ConversationInputPanel extends FrameLayout {
  LinearLayout inputContainerLinearLayout;
  TextView disableInputTipTextView;
  ImageView audioImageView;
  Button audioButton;
  EditText editText;
  ImageView emotionImageView;
  ImageView extImageView;
  Button sendButton;
  KeyboardHeightFrameLayout emotionContainerFrameLayout;
  EmotionLayout emotionLayout;
  KeyboardHeightFrameLayout extContainerFrameLayout;
  ViewPagerFixed extViewPager;
  RelativeLayout refRelativeLayout;
  EditText refEditText;

  private ConversationFragment fragment;
  /**
   * The message the next send will quote; null when none is set.
   */
  private Message quote;

  public ConversationInputPanel(Context context, AttributeSet attrs) {
    super(context, attrs);
    inflate(context, R.layout.conversation_input_panel, this);
    // The binding fills the view fields and connects clicks and text changes to the methods below.
    new ConversationInputPanel_ViewBinding(this);
  }

  /** Puts the draft back; disables input in a group I am not in. */
  void setup(ConversationFragment fragment) {
    // Assigned before setText, because setting the text fires the watchers that write through
    // fragment.
    this.fragment = fragment;
    editText.setText(fragment.conversation.draft);
    Group group = ChatService.current.groups.get(fragment.conversation.target);
    // For a channel group may be null; the type test short-circuits first, so a channel never
    // disables input.
    boolean disabled = "group".equals(fragment.conversation.type)
        && !group.members.contains(ChatService.ME);
    inputContainerLinearLayout.setVisibility(disabled ? GONE : VISIBLE);
    disableInputTipTextView.setVisibility(disabled ? VISIBLE : GONE);
  }

  void onInputTextChanged(CharSequence s, int start, int before, int count) {
    // Send and the extension button swap, and send is visible exactly when the text is non-empty.
    sendButton.setVisibility(s.length() > 0 ? VISIBLE : GONE);
    extImageView.setVisibility(s.length() > 0 ? GONE : VISIBLE);
  }

  void afterInputTextChanged(Editable editable) {
    // Saved on every change, so reopening the screen restores it; clearing the text after a send
    // leaves an empty draft.
    fragment.conversation.draft = editable.toString();
  }

  void sendMessage() {
    // Posted as me with no file, quoting whatever quote holds at this moment.
    fragment.conversation.post(ChatService.ME, editText.getText().toString(), null, quote);
    editText.setText("");
    onClearRefImageButtonClick();
    fragment.reload();
    // Scrolls to the new last row, index size - 1.
    fragment.recyclerView.scrollToPosition(fragment.conversation.messages.size() - 1);
  }

  void quote(Message message) {
    quote = message;
    // Shows the quoted message in the same form as its chat row.
    refEditText.setText(ConversationFragment.line(fragment.conversation, message));
    refRelativeLayout.setVisibility(VISIBLE);
  }

  void onClearRefImageButtonClick() {
    quote = null;
    refEditText.setText("");
    refRelativeLayout.setVisibility(GONE);
  }

  void showRecordPanel() {
    // Toggles on the current state, showing either the record button or the text box and hiding
    // the other.
    boolean record = audioButton.getVisibility() != VISIBLE;
    audioButton.setVisibility(record ? VISIBLE : GONE);
    editText.setVisibility(record ? GONE : VISIBLE);
  }

  void onEmotionImageViewClick() {
    toggle(emotionContainerFrameLayout, extContainerFrameLayout);
  }

  void onExtImageViewClick() {
    toggle(extContainerFrameLayout, emotionContainerFrameLayout);
  }

  private void toggle(View panel, View other) {
    // The other panel is hidden first, so at most one of the two is open.
    other.setVisibility(GONE);
    panel.setVisibility(panel.getVisibility() == VISIBLE ? GONE : VISIBLE);
  }

  /**
   * Hides both panels, then closes the soft keyboard using this panel's window token.
   */
  void collapse() {
    emotionContainerFrameLayout.setVisibility(GONE);
    extContainerFrameLayout.setVisibility(GONE);
    ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
        .hideSoftInputFromWindow(getWindowToken(), 0);
  }
}
