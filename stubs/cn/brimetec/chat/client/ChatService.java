package cn.brimetec.chat.client;

import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Stand-in for the chat service (its server and client library can't be had here). It keeps users,
 * groups, channels, conversations and messages in memory and does the work on them itself.
 */
public class ChatService {
  public static final String ME = "me";
  public static ChatService current = new ChatService();

  public final Map<String, String> users = new HashMap<>(Map.of(ME, "Me"));
  public final Map<String, Group> groups = new HashMap<>();
  public final Map<String, Channel> channels = new HashMap<>();
  private final Map<String, Conversation> conversations = new HashMap<>();

  public Conversation conversation(String type, String target) {
    return conversations.computeIfAbsent(type + "/" + target, k -> new Conversation(type, target));
  }

  public static class Group {
    public String name, notice = "", owner;
    public final List<String> members;
    public final Map<String, String> aliases = new HashMap<>();
    public boolean saved, showAlias, reported;

    public Group(String name, String owner, String... members) {
      this.name = name;
      this.owner = owner;
      this.members = new ArrayList<>(Arrays.asList(members));
    }
  }

  public static class Channel {
    public final String name, desc;

    public Channel(String name, String desc) {
      this.name = name;
      this.desc = desc;
    }
  }

  public static class Message {
    public final String sender, text, file;
    public final Message quote;
    public boolean read;

    Message(String sender, String text, String file, Message quote) {
      this.sender = sender;
      this.text = text;
      this.file = file;
      this.quote = quote;
      read = ME.equals(sender);
    }
  }

  public static class Conversation {
    public final String type, target;
    public final List<Message> messages = new ArrayList<>();
    public boolean top, silent;
    public String draft = "";

    Conversation(String type, String target) {
      this.type = type;
      this.target = target;
    }

    /** Adds a text message, or a file one when file is set; unread unless mine. */
    public void post(String sender, String text, String file, Message quote) {
      messages.add(new Message(sender, text, file, quote));
    }

    public List<Message> find(Predicate<Message> filter) {
      return messages.stream().filter(filter).collect(Collectors.toList());
    }

    public int firstUnread() {
      for (int i = 0; i < messages.size(); i++) if (!messages.get(i).read) return i;
      return -1;
    }

    public void markRead() {
      messages.forEach(m -> m.read = true);
    }
  }
}
