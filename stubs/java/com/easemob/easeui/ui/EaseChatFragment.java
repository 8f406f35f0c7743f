/*
 * Stand-in for EaseUI's chat fragment (Easemob's chat UI; the chat service can't be had here):
 * built in code, no layout resources. It shows the conversation with the user named by the
 * argument "userId" as a list of message texts, with an input and a send button below; a sent
 * message gets its attributes from the listener, is stored in the conversation held in memory and
 * shown. A long press on a message hands it to the listener.
 */
package com.easemob.easeui.ui;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.easeui.ChatHelper;
import com.easemob.easeui.widget.EaseChatMessageList;
import com.easemob.easeui.widget.chatrow.EaseCustomChatRowProvider;

public class EaseChatFragment extends Fragment {

    public interface EaseChatFragmentListener {
        void onSetMessageAttributes(EMMessage message);

        void onEnterToChatDetails();

        void onAvatarClick(String username);

        boolean onMessageBubbleClick(EMMessage message);

        void onMessageBubbleLongClick(EMMessage message);

        boolean onExtendMenuItemClick(int itemId, View view);

        EaseCustomChatRowProvider onSetCustomChatRowProvider();
    }

    protected String toChatUsername;
    protected EMConversation conversation;
    protected EaseChatMessageList messageList;
    protected EditText inputView;
    protected Button sendButton;
    protected ClipboardManager clipboard;
    protected EMMessage contextMenuMessage;
    private EaseChatFragmentListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        messageList = new EaseChatMessageList(context);
        root.addView(messageList, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout inputBar = new LinearLayout(context);
        inputBar.setOrientation(LinearLayout.HORIZONTAL);
        inputView = new EditText(context);
        inputBar.addView(inputView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        sendButton = new Button(context);
        sendButton.setText("发送");
        inputBar.addView(sendButton);
        root.addView(inputBar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle args = getArguments();
        toChatUsername = args == null ? null : args.getString("userId");
        conversation = ChatHelper.getInstance().getConversation(toChatUsername);
        clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        setUpView();
        registerExtendMenuItem();
    }

    public void setChatFragmentListener(EaseChatFragmentListener listener) {
        this.listener = listener;
    }

    protected void setUpView() {
        messageList.init(conversation);
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = inputView.getText().toString();
                if (!TextUtils.isEmpty(text)) {
                    inputView.setText("");
                    sendTextMessage(text);
                }
            }
        });
        messageList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    listener.onMessageBubbleClick(messageList.getItem(position));
                }
            }
        });
        messageList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                contextMenuMessage = messageList.getItem(position);
                if (listener != null) {
                    listener.onMessageBubbleLongClick(contextMenuMessage);
                }
                return true;
            }
        });
    }

    /** The stand-in has no extend menu (pictures, location): nothing to register. */
    protected void registerExtendMenuItem() {
    }

    protected void sendTextMessage(String text) {
        EMMessage message = EMMessage.createTxtMessage(text, ChatHelper.getInstance().getCurrentUser(), toChatUsername);
        if (listener != null) {
            listener.onSetMessageAttributes(message);
        }
        conversation.addMessage(message);
        messageList.refresh();
    }

    public void onBackPressed() {
        getActivity().finish();
    }
}
