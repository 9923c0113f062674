/*
 * Opens a read-only file descriptor for an audio source and records the byte offset and length of
 * the data within it. A source with no path opens a raw resource through an AssetFileDescriptor, a
 * content URI opens through the ContentResolver, and any other path is opened as a file. close
 * releases whichever descriptor was opened.
 */
package app.audio.playback;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import app.audio.common.util.UriUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;

public final class SourceDescriptor implements Closeable {
    private ParcelFileDescriptor parcelFileDescriptor;
    private AssetFileDescriptor assetFileDescriptor;
    private final long startOffset;
    private final long length;
    private FileDescriptor fileDescriptor;

    public final long getLength() {
        return this.length;
    }

    public final FileDescriptor getFileDescriptor() {
        return fileDescriptor;
    }

    public final long getStartOffset() {
        return startOffset;
    }

    public void close() throws IOException {
        ParcelFileDescriptor pfd = parcelFileDescriptor;
        if (pfd != null) {
            pfd.close();
        }

        AssetFileDescriptor afd = assetFileDescriptor;
        if (afd != null) {
            // Closes through the asset descriptor when it is Closeable, otherwise through its
            // underlying ParcelFileDescriptor.
            if (afd instanceof Closeable) {
                ((Closeable) afd).close();
            } else {
                ParcelFileDescriptor fd = afd.getParcelFileDescriptor();
                if (fd instanceof Closeable) {
                    ((Closeable) fd).close();
                }
            }
        }
        // Clearing both fields makes a second close a no-op.
        assetFileDescriptor = null;

        parcelFileDescriptor = null;
    }

    public SourceDescriptor(Context context, SourceMetadata metadata) {
        try {
            long length;
            ParcelFileDescriptor pfd;
            FileDescriptor fileDescriptor;
            AssetFileDescriptor afd;

            long offset = 0L;
            if (metadata.getPath() == null) {
                pfd = null;
                // Raw resources may sit inside a larger file, so the offset and length come from
                // the asset descriptor rather than 0 and the file size.
                afd = context.getResources().openRawResourceFd(metadata.getResId());
                offset = afd.getStartOffset();
                length = afd.getLength();
                fileDescriptor = afd.getFileDescriptor();
            } else if (UriUtils.isContentUri(metadata.getPath())) {
                afd = null;
                ContentResolver cr = context.getContentResolver();
                Uri uri = Uri.parse(metadata.getPath());
                pfd = cr.openFileDescriptor(uri, "r");
                // Offset stays 0 and the length comes from the content provider.
                length = UriUtils.getContentLength(uri, cr);
                fileDescriptor = pfd.getFileDescriptor();
            } else {
                afd = null;
                File file = new File(metadata.getPath());
                pfd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                offset = 0L;
                length = file.length();
                fileDescriptor = pfd.getFileDescriptor();
            }

            this.length = length;
            this.fileDescriptor = fileDescriptor;
            this.startOffset = offset;
            this.assetFileDescriptor = afd;
            this.parcelFileDescriptor = pfd;
        } catch (IOException ex) {
            // The IOException leaves the constructor unchanged even though the constructor
            // declares no checked exception; the throw keyword only satisfies the compiler, since
            // sneakyThrow never returns.
            throw SourceDescriptor.<RuntimeException>sneakyThrow(ex);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
