// Stand-in for the media-picker library: a small working replacement written for this app, only the members the app calls.
package com.doris.media.picker.result.contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import com.doris.media.picker.model.MediaModel;
import com.doris.media.picker.model.MediaPickerParameter;
import com.doris.media.picker.result.MediaPickerResult;
import com.doris.media.picker.ui.MediaPickerActivity;

import java.io.File;
import java.util.ArrayList;

/** Starts {@link MediaPickerActivity} and turns its answer into a {@link MediaPickerResult}. */
public class MediaPickerContract extends ActivityResultContract<MediaPickerParameter, MediaPickerResult> {
    @Override
    public Intent createIntent(Context context, MediaPickerParameter input) {
        return new Intent(context, MediaPickerActivity.class)
                .putExtra(MediaPickerActivity.EXTRA_PARAMETER, input == null ? new MediaPickerParameter() : input);
    }

    @Override
    public MediaPickerResult parseResult(int resultCode, Intent intent) {
        ArrayList<MediaModel> list = new ArrayList<>();
        String path = intent == null ? null : intent.getStringExtra(MediaPickerActivity.EXTRA_PATH);
        if (resultCode == Activity.RESULT_OK && path != null && !path.isEmpty()) {
            File f = new File(path);
            list.add(new MediaModel(path, f.getName(), f.lastModified()));
        }
        return new MediaPickerResult(list);
    }
}
