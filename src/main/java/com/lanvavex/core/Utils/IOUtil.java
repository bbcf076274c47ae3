package com.lanvavex.core.Utils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class IOUtil {
    /**
     * The whole content of the file at the path; an empty array when it can't be read.
     */
    public static byte[] readFile(String path) {
        try {
            return Files.readAllBytes(new File(path).toPath());
        } catch (IOException e) {
            e.printStackTrace();
            return new byte[0];
        }
    }
}
