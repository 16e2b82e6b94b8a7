/*
 * Fills the channel info screen with the name and description of the channel whose key is the
 * conversation's target; switches, search, files and the QR dialog come from the base class.
 */
package cn.brimetec.chat.kit.conversation;

import android.widget.ImageView;

import cn.brimetec.chat.client.ChatService.Channel;
import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.widget.OptionItemView;

/** The info screen of a channel conversation. */
public class ChannelConversationInfoFragment extends BaseConversationInfoFragment {
  ImageView portraitImageView;
  OptionItemView channelNameOptionItemView;
  OptionItemView channelDescOptionItemView;

  public ChannelConversationInfoFragment() {
    super(R.layout.conversation_info_channel_fragment);
  }

  @Override
  void show() {
    // Looked up by the conversation target, e.g. "c1".
    Channel channel = chat.channels.get(conversation.target);
    channelNameOptionItemView.setDesc(channel.name);
    channelDescOptionItemView.setDesc(channel.desc);
  }

  /**
   * Bound to the QR row of the layout; the code encodes this channel's link.
   */
  void showChannelQRCode() {
    showQRCode();
  }
}
