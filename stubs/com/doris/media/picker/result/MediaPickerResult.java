// Stand-in for the media-picker library: a small working replacement written for this app, only the members the app calls.
package com.doris.media.picker.result;

import com.doris.media.picker.model.MediaModel;

import java.util.ArrayList;
import java.util.List;

/** What the picker returned; empty when the user backed out. */
public class MediaPickerResult {
    private final List<MediaModel> data;

    public MediaPickerResult(List<MediaModel> data) {
        this.data = data == null ? new ArrayList<MediaModel>() : data;
    }

    public boolean isPicker() { return !data.isEmpty(); }

    public List<MediaModel> getResultData() { return data; }

    public String getFirstPath() { return data.isEmpty() ? "" : data.get(0).getPath(); }
}
