package picture.editor.pretty.king.storage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** File helpers for the works and temp folders. */
public final class FileUtils {
    private FileUtils() {
    }

    /** Describes a path for the log: whether it exists, is a folder and can be written. */
    public static String getPathInfo(String path) {
        File file = new File(path);
        return " exists=" + file.exists() + " dir=" + file.isDirectory() + " writable=" + file.canWrite();
    }

    public static boolean copyFile(String from, String to) {
        File target = new File(to);
        File parent = target.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Deletes everything inside the folder, keeping the folder. */
    public static void clearDir(String path) {
        File[] files = new File(path).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                clearDir(file.getPath());
            }
            file.delete();
        }
    }
}
