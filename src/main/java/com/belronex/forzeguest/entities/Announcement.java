/*
 * Holds an announcement's text and its list of images, with plain getters and setters.
 */
package com.belronex.forzeguest.entities;

import java.util.List;

public class Announcement {

    private String announcement;
    /**
     * Nothing here initialises it, so it stays null until setImages is called.
     */
    private List<AnnouncementImage> images;

    public String getAnnouncement() {
        return announcement;
    }

    public List<AnnouncementImage> getImages() {
        return images;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public void setImages(List<AnnouncementImage> images) {
        this.images = images;
    }
}
