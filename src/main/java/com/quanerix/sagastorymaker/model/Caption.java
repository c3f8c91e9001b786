/*
 * Holds a title and subtitle through plain getters and setters; both stay null until set.
 */
package com.quanerix.sagastorymaker.model;

public class Caption {
    String title;
    String subtitle;

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
