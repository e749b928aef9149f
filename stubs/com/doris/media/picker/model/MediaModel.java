// Stand-in for the media-picker library: a small working replacement written for this app, only the members the app calls.
package com.doris.media.picker.model;

import java.io.Serializable;

/** One image file: its path, file name and modification time (ms). */
public class MediaModel implements Serializable {
    private final String path;
    private final String name;
    private final long date;

    public MediaModel(String path, String name, long date) {
        this.path = path;
        this.name = name;
        this.date = date;
    }

    public String getPath() { return path; }

    public String getName() { return name; }

    public long getDate() { return date; }
}
