/*
 * Holds a hotel's name, a message user id and a show-in-app flag, with plain accessors.
 */
package com.belronex.forzeguest.entities;

public class Hotel {

    private String messageUserId;
    private String name;
    /**
     * A boxed Boolean, so it can be null as well as true or false, and unboxing a null throws.
     */
    private Boolean showInApp;

    public String getMessageUserId() {
        return messageUserId;
    }

    public String getName() {
        return name;
    }

    public Boolean getShowInApp() {
        return showInApp;
    }

    public void setMessageUserId(String messageUserId) {
        this.messageUserId = messageUserId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShowInApp(Boolean showInApp) {
        this.showInApp = showInApp;
    }
}
