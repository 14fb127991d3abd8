/*
 * Holds one permission to request: the permission name, a title and content text to show, and
 * whether it is granted. The accessors only copy fields.
 */
package com.ai.addx.model;

import java.io.Serializable;

/**
 * A permission to ask for, with its text.
 */
public class PermissionBean implements JsonBean, Serializable {

    public String permission;
    public String title;
    public String content;
    public boolean granted;

    /**
     * Leaves every field at its default: null strings and granted false.
     */
    public PermissionBean() {
    }

    /**
     * Sets only title and granted; permission and content stay null until set.
     */
    public PermissionBean(String title, boolean granted) {
        this.title = title;
        this.granted = granted;
    }

    public String getPermission() {
        return permission;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isGranted() {
        return granted;
    }

    public void setGranted(boolean granted) {
        this.granted = granted;
    }
}
