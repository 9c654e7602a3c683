package com.belronex.forzeguest.entities;

/**
 * Name of a hotel photo attached to an announcement.
 */
public class AnnouncementImage {

    private String imageName;

    public String getImageName() {
        return imageName;
    }
}
