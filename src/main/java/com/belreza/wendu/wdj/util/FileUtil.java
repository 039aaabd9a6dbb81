package com.belreza.wendu.wdj.util;

import java.io.File;
import java.io.IOException;

/**
 * File helpers.
 */
public class FileUtil {
    /**
     * Creates the file (and its folders) when it does not exist; null when that fails.
     */
    public static File createFile(String path) {
        File file = new File(path);
        try {
            File parent = file.getParentFile();
            // A bare file name has no parent folder and skips this step.
            if (parent != null && !parent.exists() && !parent.mkdirs()) {
                return null;
            }
            // An existing file is returned as it is, not emptied.
            if (!file.exists() && !file.createNewFile()) {
                return null;
            }
            return file;
        } catch (IOException | SecurityException e) {
            return null;
        }
    }
}
