/*
 * Reports whether a file or directory exists at a path; a null path or any thrown check answers
 * false.
 */
package com.sensetime.liveness.motion.util;

import java.io.File;

public class FilesUtils {
    public static boolean fileIsExists(String path) {
        try {
            File f = new File(path);
            if (!f.exists()) {
                return false;
            }
        } catch (Exception e) {
            return false;

        }
        return true;
    }
}
