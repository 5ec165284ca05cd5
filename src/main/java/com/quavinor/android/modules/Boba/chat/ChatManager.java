package com.quavinor.android.modules.Boba.chat;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the messages of a chat in arrival order. Messages come in on the chat SDK's thread and are
 * read on the UI thread, so every access is synchronized and readers get a copy.
 */
public class ChatManager {

    private final List<PublicChatMessage> msgs = new ArrayList<>();

    public synchronized void addMsg(PublicChatMessage msg) {
        msgs.add(msg);
    }

    public synchronized List<PublicChatMessage> getMsgs() {
        return new ArrayList<>(msgs);
    }

    public synchronized void clearAll() {
        msgs.clear();
    }
}
