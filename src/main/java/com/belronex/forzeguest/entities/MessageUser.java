package com.belronex.forzeguest.entities;

/**
 * Sender or recipient of a chat message.
 */
public class MessageUser {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
