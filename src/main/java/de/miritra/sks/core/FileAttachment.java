/*
 * Serializable pair of a file and a display name; getFileUri only prefixes the path with "file:",
 * so a relative path gives a relative URI string.
 */
package de.miritra.sks.core;

import java.io.File;
import java.io.Serializable;

public class FileAttachment implements Serializable {

    private final File file;
    private final String name;

    public FileAttachment(File file, String name) {
        this.file = file;
        this.name = name;
    }

    public File getFile() {
        return file;
    }

    public String getFileUri() {
        return "file:" + file.getPath();
    }

    public String getName() {
        return name;
    }
}
