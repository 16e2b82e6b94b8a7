/*
 * Binds a ConversationFragment to its layout. It looks up views by id, stores them in the
 * fragment's fields, and attaches three listeners. Touch listeners on the message list and on the
 * content layout both forward to the fragment's single onTouch method, and a debounced click
 * listener sits on the unread count text. The three listener-bearing views are also kept here so
 * unbind() can detach them. unbind() clears the fragment's eight view fields, removes the
 * listeners, and throws if called a second time.
 */
package cn.brimetec.chat.kit.conversation;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.widget.InputAwareLayout;

public class ConversationFragment_ViewBinding implements Unbinder {
  private ConversationFragment target;

  private View messagesView;

  private View unreadCountView;

  private View contentView;

  /**
   * Lookups run in the order shown. A missing id or a view of the wrong class throws at that
   * point. Fields of target assigned before it stay set, and later fields and listeners are never
   * attached.
   */
  public ConversationFragment_ViewBinding(final ConversationFragment target, View source) {
    this.target = target;

    View view;
    target.rootLinearLayout = Utils.findRequiredViewAsType(source, R.id.rootLinearLayout, "field 'rootLinearLayout'", InputAwareLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // The view is looked up once and then cast, so a single lookup serves both the recyclerView
    // field and the listener kept in messagesView for unbind().
    view = Utils.findRequiredView(source, R.id.msgRecyclerView, "field 'recyclerView' and method 'onTouch'");
    target.recyclerView = Utils.castView(view, R.id.msgRecyclerView, "field 'recyclerView'", RecyclerView.class);
    messagesView = view;
    // The result of target.onTouch decides whether the event is consumed. Returning true stops the
    // RecyclerView's own touch handling, such as scrolling, for that event.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouch(v, event);
      }
    });
    target.inputPanel = Utils.findRequiredViewAsType(source, R.id.inputPanelFrameLayout, "field 'inputPanel'", ConversationInputPanel.class);
    target.multiMessageActionContainerLinearLayout = Utils.findRequiredViewAsType(source, R.id.multiMessageActionContainerLinearLayout, "field 'multiMessageActionContainerLinearLayout'", LinearLayout.class);
    target.unreadCountLinearLayout = Utils.findRequiredViewAsType(source, R.id.unreadCountLinearLayout, "field 'unreadCountLinearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.unreadCountTextView, "field 'unreadCountTextView' and method 'onUnreadCountTextViewClick'");
    target.unreadCountTextView = Utils.castView(view, R.id.unreadCountTextView, "field 'unreadCountTextView'", TextView.class);
    unreadCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUnreadCountTextViewClick();
      }
    });
    target.unreadMentionCountTextView = Utils.findRequiredViewAsType(source, R.id.unreadMentionCountTextView, "field 'unreadMentionCountTextView'", TextView.class);
    // No field holds contentLayout, so contentView is the only reference available for detaching
    // its listener.
    view = Utils.findRequiredView(source, R.id.contentLayout, "method 'onTouch'");
    contentView = view;
    // This shares the same target.onTouch handler as the message list. The handler receives v, so
    // it can tell the two sources apart.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouch(v, event);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call finds target null and throws, so the clearing below runs only once.
    ConversationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLinearLayout = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.inputPanel = null;
    target.multiMessageActionContainerLinearLayout = null;
    target.unreadCountLinearLayout = null;
    target.unreadCountTextView = null;
    target.unreadMentionCountTextView = null;

    // Passing null removes each listener, so the views stop referencing the fragment through the
    // captured target.
    messagesView.setOnTouchListener(null);
    messagesView = null;
    unreadCountView.setOnClickListener(null);
    unreadCountView = null;
    contentView.setOnTouchListener(null);
    contentView = null;
  }
}
