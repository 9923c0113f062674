package app.audio.playback;

/**
 * Where a sound comes from: a file path or content URI, or, when the path is null, a raw resource.
 */
public final class SourceMetadata {
    private final String path;
    private final int resId;

    public SourceMetadata(String path, int resId) {
        this.path = path;
        this.resId = resId;
    }

    public String getPath() {
        return path;
    }

    public int getResId() {
        return resId;
    }
}
