package com.belronex.forzeguest.entities;

/**
 * One chat message; dateSent is in the "yyyy-MM-dd HH:mm:ss" form.
 */
public class Message {

    private String message;
    private String dateSent;
    private MessageUser fromUser;
    private MessageUser toUser;

    public String getMessage() {
        return message;
    }

    public String getDateSent() {
        return dateSent;
    }

    public MessageUser getFromUser() {
        return fromUser;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setDateSent(String dateSent) {
        this.dateSent = dateSent;
    }

    public void setFromUser(MessageUser fromUser) {
        this.fromUser = fromUser;
    }

    public void setToUser(MessageUser toUser) {
        this.toUser = toUser;
    }
}
