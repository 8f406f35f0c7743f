/*
 * Stand-in for EaseUI (Easemob's chat UI): the message list, one text row per message of the
 * conversation, oldest first ("sender: text" when nicks are shown).
 */
package com.easemob.easeui.widget;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;

import java.util.ArrayList;
import java.util.List;

public class EaseChatMessageList extends ListView {
    private final ArrayAdapter<String> adapter;
    private EMConversation conversation;
    private List<EMMessage> messages = new ArrayList<EMMessage>();
    private boolean showUserNick;

    public EaseChatMessageList(Context context) {
        super(context);
        adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
        setAdapter(adapter);
    }

    public void init(EMConversation conversation) {
        this.conversation = conversation;
        refresh();
    }

    public void setShowUserNick(boolean showUserNick) {
        this.showUserNick = showUserNick;
        refresh();
    }

    public void refresh() {
        if (conversation == null) {
            return;
        }
        messages = conversation.getAllMessages();
        adapter.clear();
        for (EMMessage message : messages) {
            String text = message.getBody().getMessage();
            adapter.add(showUserNick ? message.getFrom() + ": " + text : text);
        }
        adapter.notifyDataSetChanged();
        setSelection(adapter.getCount() - 1);
    }

    public EMMessage getItem(int position) {
        return messages.get(position);
    }
}
