// Stand-in for the media-picker library: a small working replacement written for this app, only the members the app calls.
package com.doris.media.picker.utils;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Handler;
import android.os.Looper;

import com.doris.media.picker.model.MediaModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MediaUtils {
    private MediaUtils() {}

    /** Lists the images directly in {@code folderPath}, newest first, off the main thread; calls back on the main thread. */
    public static void loadImages(Context context, final String folderPath,
                                  final Function1<ArrayList<MediaModel>, Unit> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            final ArrayList<MediaModel> list = new ArrayList<>();
            File[] files = folderPath == null ? null : new File(folderPath).listFiles();
            if (files != null) {
                for (File f : files) {
                    if (f.isFile() && isImage(f.getName())) {
                        list.add(new MediaModel(f.getAbsolutePath(), f.getName(), f.lastModified()));
                    }
                }
            }
            Collections.sort(list, (a, b) -> Long.compare(b.getDate(), a.getDate()));
            main.post(() -> callback.invoke(list));
        }, "MediaUtils-load").start();
    }

    /** Asks the media scanner to index the file so the gallery shows it. */
    public static void scanFile(Context context, String path) {
        if (path == null) return;
        MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{path}, null, null);
    }

    private static boolean isImage(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        return n.endsWith(".jpg") || n.endsWith(".jpeg") || n.endsWith(".png") || n.endsWith(".webp");
    }
}
