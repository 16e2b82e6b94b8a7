/*
 * RecyclerView adapter with one TextView row per string, used for the chat rows and the member
 * list.
 */
package cn.brimetec.chat.kit.conversation;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** Shows a list of lines, one TextView each. */
class LinesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * Starts empty, so the item count is 0 until setLines is called.
   */
  private List<String> lines = List.of();

  void setLines(List<String> lines) {
    // The list is kept as given, and every row is redrawn.
    this.lines = lines;
    notifyDataSetChanged();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    TextView view = new TextView(parent.getContext());
    view.setPadding(24, 12, 24, 12);
    // An anonymous subclass because ViewHolder is abstract; the padding is in pixels.
    return new RecyclerView.ViewHolder(view) {};
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ((TextView) holder.itemView).setText(lines.get(position));
  }

  @Override
  public int getItemCount() {
    return lines.size();
  }
}
