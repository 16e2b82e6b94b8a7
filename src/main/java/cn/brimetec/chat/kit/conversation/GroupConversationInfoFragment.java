/*
 * Fills the group info screen and lets the user edit the group in place. show reads the group,
 * shows owner-only items, binds the two group switches, lists the first five members and then
 * reveals the content. Every edit writes into the Group object and calls show again, which
 * refreshes the fields and cuts the member list back to five. Member names go through
 * ConversationFragment.name, so aliases apply when they are enabled.
 */
package cn.brimetec.chat.kit.conversation;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.client.ChatService;
import cn.brimetec.chat.client.ChatService.Group;
import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.widget.OptionItemView;

import com.kyleduo.switchbutton.SwitchButton;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/** The info screen of a group conversation. */
public class GroupConversationInfoFragment extends BaseConversationInfoFragment {
  ProgressBar progressBar;
  NestedScrollView contentNestedScrollView;
  LinearLayout groupLinearLayout_0;
  OptionItemView groupNameOptionItemView;
  OptionItemView groupQRCodeOptionItemView;
  LinearLayout noticeLinearLayout;
  TextView noticeTextView;
  OptionItemView groupManageOptionItemView;
  View groupManageDividerLine;
  Button showAllGroupMemberButton;
  LinearLayout groupLinearLayout_1;
  OptionItemView myGroupNickNameOptionItemView;
  SwitchButton showGroupMemberNickNameSwitchButton;
  TextView quitGroupButton;
  TextView reportButton;
  LinearLayout markGroupLinearLayout;
  SwitchButton markGroupSwitchButton;
  RecyclerView memberRecyclerView;

  private Group group;
  private final LinesAdapter members = new LinesAdapter();

  public GroupConversationInfoFragment() {
    super(R.layout.conversation_info_group_fragment);
  }

  @Override
  void show() {
    // Reread on each show so that edits appear; the target must name a group.
    group = chat.groups.get(conversation.target);
    groupNameOptionItemView.setDesc(group.name);
    noticeTextView.setText(group.notice);
    myGroupNickNameOptionItemView.setDesc(group.aliases.get(ChatService.ME));
    // Only the owner sees the manage row and its divider.
    int ownerOnly = ChatService.ME.equals(group.owner) ? View.VISIBLE : View.GONE;
    groupManageOptionItemView.setVisibility(ownerOnly);
    groupManageDividerLine.setVisibility(ownerOnly);
    // Runs on every show; rebinding replaces the previous listeners.
    bindSwitch(markGroupSwitchButton, group.saved, on -> group.saved = on);
    bindSwitch(showGroupMemberNickNameSwitchButton, group.showAlias, on -> group.showAlias = on);
    memberRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    memberRecyclerView.setAdapter(members);
    showMembers(5);
    // The progress bar gives way to the content once the data is in place.
    progressBar.setVisibility(View.GONE);
    contentNestedScrollView.setVisibility(View.VISIBLE);
  }

  private List<String> names(List<String> users) {
    return users.stream().map(user -> ConversationFragment.name(conversation, user)).collect(Collectors.toList());
  }

  private void showMembers(int count) {
    // With seven members and count 5 this shows five names and the show-all button; with
    // Integer.MAX_VALUE the min clamps to seven and the button hides.
    members.setLines(names(group.members.subList(0, Math.min(count, group.members.size()))));
    showAllGroupMemberButton.setVisibility(group.members.size() > count ? View.VISIBLE : View.GONE);
  }

  void showAllGroupMember() {
    showMembers(Integer.MAX_VALUE);
  }

  void updateGroupName() {
    prompt("Group name", group.name, name -> {
      group.name = name;
      // show refills every field, so the new name appears at once.
      show();
    });
  }

  void updateGroupNotice() {
    prompt("Group notice", group.notice, notice -> {
      group.notice = notice;
      show();
    });
  }

  void updateMyGroupAlias() {
    prompt("My alias in the group", group.aliases.get(ChatService.ME), alias -> {
      group.aliases.put(ChatService.ME, alias);
      show();
    });
  }

  void manageGroup() {
    // A copy without me; its indices back the dialog items, so removing from group.members cannot
    // shift the index that was picked.
    List<String> others = new ArrayList<>(group.members);
    others.remove(ChatService.ME);
    list("Remove a member", names(others), "No other members", (d, which) -> {
      // which indexes others, whose order matches the names shown in the dialog.
      group.members.remove(others.get(which));
      show();
    });
  }

  void showGroupQRCode() {
    showQRCode();
  }

  void quitGroup() {
    group.members.remove(ChatService.ME);
    requireFragmentManager().popBackStack();
  }

  void reportGroup() {
    // Only the flag and a toast; nothing else is changed.
    group.reported = true;
    Toast.makeText(getContext(), "Group reported", Toast.LENGTH_SHORT).show();
  }
}
