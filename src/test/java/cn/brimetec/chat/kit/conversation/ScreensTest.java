/*
 * Drives the conversation screen, the input panel and both info screens through clicks, touches
 * and dialogs on the KitTest data, and checks both the stored model and what is shown. The helpers
 * read rows by adapter position, send a long press, list the latest dialog's items and decode the
 * shown QR bitmap back to text. The last tests check the view bindings: a layout lacking a field's
 * view fails naming that field, unbind clears fields and listeners and refuses a second call, and
 * a quick second click is dropped.
 */
package cn.brimetec.chat.kit.conversation;


import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.*;
import android.widget.*;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;
import cn.brimetec.chat.kit.R;
import com.google.zxing.*;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import java.time.Duration;
import java.util.Arrays;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

public class ScreensTest extends KitTest {
  static String row(ConversationFragment f, int position) {
    // The position must be laid out on screen; otherwise findViewByPosition returns null.
    return text(f.recyclerView.getLayoutManager().findViewByPosition(position));
  }

  static void press(ConversationFragment f, int position) {
    // Aims 5 pixels into the child row; child index equals adapter position only while the list is
    // scrolled to the top.
    float y = f.recyclerView.getChildAt(position).getY() + 5;
    f.recyclerView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, y, 0));
    // Idling one second lets the gesture detector's long-press timeout fire.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
  }

  static View find(Fragment f, int id) {
    return f.getView().findViewById(id);
  }

  static String items() {
    return Arrays.toString(dialog().getItems());
  }

  static String qrCode() throws Exception {
    // Reads back the 400 by 400 bitmap from the dialog and decodes it with zxing's reader.
    Bitmap b = ((BitmapDrawable) ((ImageView) dialog().getView()).getDrawable()).getBitmap();
    int[] pixels = new int[400 * 400];
    b.getPixels(pixels, 0, 400, 0, 0, 400, 400);
    RGBLuminanceSource source = new RGBLuminanceSource(400, 400, pixels);
    return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
  }

  // Conversation screen

  @Test
  public void listsMessagesAndPullReloads() {
    // A reply to message 0 becomes row 3, after the three messages posted by world.
    group.post("di", "see", null, group.messages.get(0));
    ConversationFragment f = open("group");
    assertEquals("Team", activity.getTitle());
    assertEquals("Cy: [File] plan.pdf", row(f, 2));
    assertEquals("Di: see\n  > Ann: hello", row(f, 3));
    group.post("ed", "late", null, null);
    f.swipeRefreshLayout.setRefreshing(true);
    ((OnRefreshListener) ReflectionHelpers.getField(f.swipeRefreshLayout, "mListener")).onRefresh();
    idle();
    // The message posted after opening appears only once the refresh has run.
    assertEquals("Ed: late", row(f, 4));
    assertFalse(f.swipeRefreshLayout.isRefreshing());
  }

  @Test
  public void unreadBarCountsAndScrolls() {
    // Forty copies at the front make 43 read messages after markRead, so the two new ones sit at
    // 43 and 44, below the first screen.
    for (int i = 0; i < 40; i++) group.messages.add(0, group.messages.get(0));
    group.markRead();
    group.post("ann", "news", null, null);
    group.post("bob", "@Me look", null, null);
    ConversationFragment f = open("group");
    // Two are unread, and one of them contains "@Me".
    assertEquals("2 unread1 mention me", text(f.unreadCountTextView) + text(f.unreadMentionCountTextView));
    assertNull(f.recyclerView.getLayoutManager().findViewByPosition(43));
    click(f.unreadCountTextView);
    assertNotNull(f.recyclerView.getLayoutManager().findViewByPosition(43));
    shown(false, f.unreadCountLinearLayout);
    // Reopening finds everything read, so the bar stays hidden.
    shown(false, open("group").unreadCountLinearLayout);
  }

  @Test
  public void touchDownCollapsesPanelsAndLetsListScroll() {
    ConversationFragment f = open("group");
    click(f.inputPanel.emotionImageView);
    // A touch down on the list collapses the open emotion panel.
    press(f, 0);
    shown(false, f.inputPanel.emotionContainerFrameLayout);
    // onTouch returns false, so the list still receives the event.
    assertFalse(f.onTouch(f.recyclerView, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0)));
  }

  // Input panel

  @Test
  public void typingShowsSendAndKeepsDraft() {
    ConversationInputPanel p = open("channel").inputPanel;
    p.editText.setText("hi");
    shown(true, p.sendButton);
    shown(false, p.extImageView);
    p.editText.setText("");
    shown(false, p.sendButton);
    p.editText.setText("later");
    // The draft survives reopening the screen.
    assertEquals("later", text(open("channel").inputPanel.editText));
  }

  @Test
  public void longPressQuotesSendPostsAndClears() {
    ConversationFragment f = open("group");
    press(f, 0);
    assertEquals("Ann: hello", text(f.inputPanel.refEditText));
    f.inputPanel.editText.setText("ok");
    click(f.inputPanel.sendButton);
    // The new message is index 3 and quotes message 0 itself, not a copy of it.
    assertSame(group.messages.get(0), group.messages.get(3).quote);
    assertEquals("Me: ok\n  > Ann: hello", row(f, 3));
    // Sending clears the text, the saved draft and the quote box.
    assertEquals("", text(f.inputPanel.editText) + group.draft + text(f.inputPanel.refEditText));
    press(f, 1);
    shown(true, f.inputPanel.refRelativeLayout);
    // The clear button drops the quote and hides its box.
    click(find(f, R.id.clearRefImageButton));
    shown(false, f.inputPanel.refRelativeLayout);
  }

  @Test
  public void panelsSwitch() {
    ConversationInputPanel p = open("group").inputPanel;
    // The audio icon swaps the text box for the record button.
    click(p.audioImageView);
    shown(true, p.audioButton);
    shown(false, p.editText);
    click(p.emotionImageView);
    shown(true, p.emotionContainerFrameLayout);
    // Opening the extension panel closes the emotion panel.
    click(p.extImageView);
    shown(true, p.extContainerFrameLayout);
    shown(false, p.emotionContainerFrameLayout);
  }

  @Test
  public void inputDisabledOutsideTheGroup() {
    shown(true, open("group").inputPanel.inputContainerLinearLayout);
    team.members.remove("me");
    shown(true, open("group").inputPanel.disableInputTipTextView);
  }

  // Info screens

  @Test
  public void channelShownAndSwitchesStored() {
    ChannelConversationInfoFragment f = info("channel");
    assertEquals("Daily news", text(f.channelDescOptionItemView.descTextView));
    f.stickTopSwitchButton.performClick();
    f.silentSwitchButton.performClick();
    // Both switches write into the channel conversation, and the next info screen reads them back.
    assertTrue(channel.top && channel.silent);
    assertTrue(info("channel").stickTopSwitchButton.isChecked());
  }

  @Test
  public void searchFilesAndClear() {
    BaseConversationInfoFragment f = info("channel");
    click(find(f, R.id.searchMessageOptionItemView));
    // "welcome" matches only ann's channel message.
    answer("welcome");
    assertEquals("[Ann: welcome all]", items());
    f.searchGroupMessage();
    answer("zzz");
    assertEquals("No message holds \"zzz\"", dialog().getMessage());
    // After clearing, no files remain, and the conversation screen has no rows.
    click(find(f, R.id.clearMessagesOptionItemView));
    click(find(f, R.id.fileRecordOptionItemView));
    assertEquals("No files", dialog().getMessage());
    assertEquals(0, back().recyclerView.getAdapter().getItemCount());
    // The group's only file message is cy's.
    click(find(info("group"), R.id.fileRecordOptionItemView));
    assertEquals("[Cy: [File] plan.pdf]", items());
  }

  @Test
  public void qrCodesEncodeTheLinks() throws Exception {
    // Each QR code decodes back to its type/target link.
    click(find(info("channel"), R.id.channelQRCodeOptionItemView));
    assertEquals("brimetec://channel/c1", qrCode());
    click(find(info("group"), R.id.groupQRCodeOptionItemView));
    assertEquals("brimetec://group/g1", qrCode());
  }

  @Test
  public void groupShownWithFewMembersAndOwnerItems() {
    GroupConversationInfoFragment f = info("group");
    shown(false, f.progressBar);
    shown(true, f.contentNestedScrollView);
    // Five of the seven members are listed, and I, as owner, see the manage row.
    assertEquals(5, f.memberRecyclerView.getAdapter().getItemCount());
    shown(true, f.groupManageOptionItemView);
    click(f.showAllGroupMemberButton);
    // Show all lists all seven members and hides its button.
    assertEquals(7, f.memberRecyclerView.getAdapter().getItemCount());
    shown(false, f.showAllGroupMemberButton);
    // With another owner, a fresh info screen hides the manage divider.
    team.owner = "ann";
    shown(false, find(info("group"), R.id.groupManageDividerLine));
  }

  @Test
  public void groupSwitchesStoredAndAliasesShown() {
    team.aliases.put("ann", "Annie");
    GroupConversationInfoFragment f = info("group");
    f.markGroupSwitchButton.performClick();
    // Turning aliases on makes ann's row use Annie on the conversation screen.
    f.showGroupMemberNickNameSwitchButton.performClick();
    assertTrue(team.saved);
    assertEquals("Annie: hello", row(back(), 0));
  }

  @Test
  public void groupEditsStoredAndShown() {
    GroupConversationInfoFragment f = info("group");
    click(f.groupNameOptionItemView);
    // The prompt opens holding the current name.
    assertEquals("Team", text(dialog().getView()));
    answer("Crew");
    click(f.noticeLinearLayout);
    answer("Hi all");
    click(f.myGroupNickNameOptionItemView);
    answer("Boss");
    assertEquals("Crew Hi all Boss", team.name + " " + team.notice + " " + team.aliases.get("me"));
    // After the edits, show has refreshed the notice and the alias.
    assertEquals("Hi all Boss", text(f.noticeTextView) + " " + text(f.myGroupNickNameOptionItemView.descTextView));
  }

  @Test
  public void ownerRemovesAMember() {
    GroupConversationInfoFragment f = info("group");
    click(f.groupManageOptionItemView);
    // Everyone but me is offered for removal.
    assertEquals("[Ann, Bob, Cy, Di, Ed, Flo]", items());
    dialog().clickOnItem(0);
    idle();
    // Removing ann leaves me first and Bob second.
    assertEquals("Bob", text(f.memberRecyclerView.getLayoutManager().findViewByPosition(1)));
  }

  @Test
  public void reportAndQuit() {
    GroupConversationInfoFragment f = info("group");
    click(f.reportButton);
    assertTrue(team.reported);
    assertEquals("Group reported", ShadowToast.getTextOfLatestToast());
    click(f.quitGroupButton);
    // Quitting returns to the conversation screen with input hidden.
    shown(false, this.<ConversationFragment>current().inputPanel.inputContainerLinearLayout);
  }

  // The committed bindings' rules

  @Test
  public void missingViewFailsNamingTheField() {
    FrameLayout empty = new FrameLayout(RuntimeEnvironment.getApplication());
    // Binding against an empty layout fails on the first field, progressBar, and names it in the
    // message.
    assertTrue(assertThrows(IllegalStateException.class,
        () -> new GroupConversationInfoFragment_ViewBinding(new GroupConversationInfoFragment(), empty))
        .getMessage().contains("field 'progressBar'"));
  }

  @Test
  public void unbindClearsDetachesAndFailsTwice() {
    ChannelConversationInfoFragment f = info("channel");
    View search = find(f, R.id.searchMessageOptionItemView);
    // Back destroys the info view, which unbinds it.
    back();
    assertNull(f.portraitImageView);
    assertFalse(search.hasOnClickListeners());
    // A second unbind throws.
    assertThrows(IllegalStateException.class, f.unbinder::unbind);
  }

  @Test
  public void fastSecondClickIsDropped() {
    View files = find(info("channel"), R.id.fileRecordOptionItemView);
    files.performClick();
    // Two clicks before the looper runs open only one dialog; after idling, another click opens a
    // second.
    files.performClick();
    idle();
    assertEquals(1, ShadowDialog.getShownDialogs().size());
    click(files);
    assertEquals(2, ShadowDialog.getShownDialogs().size());
  }
}
