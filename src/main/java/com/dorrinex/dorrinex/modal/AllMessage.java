/*
 * Gson-bound message record whose five fields are all text and have no setters, so each value
 * comes from the parsed JSON, and a missing key leaves null.
 */
package com.dorrinex.dorrinex.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One message of the inbox (an element of "all_message" in the message/check answer).
 */
public class AllMessage {

    /**
     * Kept as text: a JSON number sent for message_id still parses into this String field as its
     * text.
     */
    @SerializedName("message_id")
    @Expose
    private String messageId;
    @SerializedName("sender_name")
    @Expose
    private String senderName;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("message_date")
    @Expose
    private String messageDate;
    @SerializedName("read_status")
    @Expose
    private String readStatus;

    public String getMessageId() {
        return messageId;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getMessage() {
        return message;
    }

    public String getMessageDate() {
        return messageDate;
    }

    /** "N" unread, "Y" read. */
    public String getReadStatus() {
        return readStatus;
    }
}
