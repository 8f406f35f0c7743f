/*
 * Stand-in for the Easemob chat SDK (a chat service that can't be had here): one message held in
 * memory, with its sender, receiver, text and string attributes. Only text messages are made.
 */
package com.easemob.chat;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class EMMessage implements Parcelable {

    public enum Type {
        TXT, IMAGE, LOCATION
    }

    private final Type type;
    private final String msgId;
    private final String from;
    private final String to;
    private final TextMessageBody body;
    private final Map<String, String> attributes = new HashMap<String, String>();

    private EMMessage(Type type, String msgId, String from, String to, TextMessageBody body) {
        this.type = type;
        this.msgId = msgId;
        this.from = from;
        this.to = to;
        this.body = body;
    }

    public static EMMessage createTxtMessage(String text, String from, String to) {
        return new EMMessage(Type.TXT, UUID.randomUUID().toString(), from, to, new TextMessageBody(text));
    }

    public Type getType() {
        return type;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public TextMessageBody getBody() {
        return body;
    }

    /** Stores the object as its JSON text. */
    public void setAttribute(String key, JSONObject value) {
        attributes.put(key, value.toString());
    }

    public String getStringAttribute(String key, String defaultValue) {
        String value = attributes.get(key);
        return value == null ? defaultValue : value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type.name());
        dest.writeString(msgId);
        dest.writeString(from);
        dest.writeString(to);
        dest.writeString(body.getMessage());
        dest.writeInt(attributes.size());
        for (Map.Entry<String, String> e : attributes.entrySet()) {
            dest.writeString(e.getKey());
            dest.writeString(e.getValue());
        }
    }

    public static final Creator<EMMessage> CREATOR = new Creator<EMMessage>() {
        @Override
        public EMMessage createFromParcel(Parcel in) {
            EMMessage message = new EMMessage(Type.valueOf(in.readString()), in.readString(),
                    in.readString(), in.readString(), new TextMessageBody(in.readString()));
            int n = in.readInt();
            for (int i = 0; i < n; i++) {
                message.attributes.put(in.readString(), in.readString());
            }
            return message;
        }

        @Override
        public EMMessage[] newArray(int size) {
            return new EMMessage[size];
        }
    };
}
