/*
 * Holds what the channel and group info screens share: a subclass passes its layout, and
 * onCreateView inflates it, binds the view fields with ButterKnife, takes the conversation from
 * the hosting ConversationActivity and ties the stick-top and silent switches to that conversation
 * before calling the subclass's show. The remaining methods open dialogs over the same
 * conversation: a search prompt, filtered message lists, a clear action and a QR code of the
 * conversation link. list and prompt are shared so subclasses build their own pick and edit
 * dialogs the same way.
 */
package cn.brimetec.chat.kit.conversation;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.brimetec.chat.client.ChatService;
import cn.brimetec.chat.client.ChatService.Conversation;
import cn.brimetec.chat.client.ChatService.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.List;
import java.util.function.Consumer;
import java.util.function.Predicate;

/** What the channel and group info screens share. */
public abstract class BaseConversationInfoFragment extends Fragment {
  /**
   * Both switches are filled by ButterKnife.bind in onCreateView and cleared again by unbind in
   * onDestroyView.
   */
  SwitchButton stickTopSwitchButton;
  SwitchButton silentSwitchButton;

  /**
   * Read once when the fragment is constructed, so a later replacement of ChatService.current does
   * not reach an existing fragment.
   */
  final ChatService chat = ChatService.current;
  Conversation conversation;
  private final int layout;
  Unbinder unbinder;

  /**
   * Package-private; each subclass passes the layout resource it inflates.
   */
  BaseConversationInfoFragment(int layout) {
    this.layout = layout;
  }

  abstract void show();

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(layout, container, false);
    unbinder = ButterKnife.bind(this, view);
    // The cast requires the host to be ConversationActivity, whose onCreate has already set
    // conversation by the time any fragment view is created.
    conversation = ((ConversationActivity) requireActivity()).conversation;
    // Each switch shows the stored flag and writes every later toggle straight back into the
    // conversation object.
    bindSwitch(stickTopSwitchButton, conversation.top, on -> conversation.top = on);
    bindSwitch(silentSwitchButton, conversation.silent, on -> conversation.silent = on);
    // show runs last because subclasses read both the bound views and conversation.
    show();
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Unbinding clears the bound fields and their listeners; a second unbind fails, so it must run
    // exactly once per view.
    unbinder.unbind();
  }

  /**
   * The state is set before the listener is attached, so the initial value is not written back
   * through store; calling again on the same button replaces the previous listener.
   */
  static void bindSwitch(SwitchButton button, boolean checked, Consumer<Boolean> store) {
    button.setChecked(checked);
    button.setOnCheckedChangeListener((b, on) -> store.accept(on));
  }

  void searchGroupMessage() {
    // Matching is a case-sensitive contains on the message text, and file messages with null text
    // never match; for example "welcome" finds "welcome all".
    prompt("Search messages", "", word -> showMessages("Messages with \"" + word + "\"",
        m -> m.text != null && m.text.contains(word), "No message holds \"" + word + "\""));
  }

  void clearMessage() {
    // This empties the same list the conversation screen reads, so that screen shows no rows when
    // it is rebuilt.
    conversation.messages.clear();
  }

  void fileRecord() {
    showMessages("Files", m -> m.file != null, "No files");
  }

  private void showMessages(String title, Predicate<Message> filter, String none) {
    // Matches are formatted by the same line rendering as the chat rows, quotes included.
    list(title, ConversationFragment.lines(conversation, conversation.find(filter)), none, null);
  }

  void list(String title, List<String> lines, String none, DialogInterface.OnClickListener onPick) {
    AlertDialog.Builder builder = new AlertDialog.Builder(requireContext()).setTitle(title);
    // An empty list shows the none text instead of items, so onPick never gets an index; with a
    // null onPick the items are for display only.
    if (lines.isEmpty()) builder.setMessage(none);
    else builder.setItems(lines.toArray(new String[0]), onPick);
    builder.show();
  }

  /** A dialog with an edit box holding value; OK hands the new text on. */
  void prompt(String title, String value, Consumer<String> onOk) {
    EditText editText = new EditText(requireContext());
    editText.setText(value);
    new AlertDialog.Builder(requireContext()).setTitle(title).setView(editText)
        .setPositiveButton("OK", (d, w) -> onOk.accept(editText.getText().toString())).show();
  }

  void showQRCode() {
    String link = "brimetec://" + conversation.type + "/" + conversation.target;
    BitMatrix matrix;
    try {
      // zxing's checked WriterException is rethrown as an unchecked IllegalStateException.
      matrix = new QRCodeWriter().encode(link, BarcodeFormat.QR_CODE, 400, 400);
    } catch (WriterException e) {
      throw new IllegalStateException(e);
    }
    int[] pixels = new int[400 * 400];
    // Row-major fill: pixel i takes column i % 400 and row i / 400, so i = 401 reads the module at
    // (1, 1); set modules become black and unset ones white.
    for (int i = 0; i < pixels.length; i++) pixels[i] = matrix.get(i % 400, i / 400) ? Color.BLACK : Color.WHITE;
    ImageView image = new ImageView(requireContext());
    image.setImageBitmap(Bitmap.createBitmap(pixels, 400, 400, Bitmap.Config.ARGB_8888));
    new AlertDialog.Builder(requireContext()).setTitle(link).setView(image).show();
  }
}
