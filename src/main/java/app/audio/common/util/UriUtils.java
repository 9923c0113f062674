/*
 * Helpers for content URIs: a scheme check on a path string, and a byte length that prefers the
 * provider's SIZE column and falls back to the asset file descriptor.
 */
package app.audio.common.util;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.IOException;

public final class UriUtils {
    private UriUtils() {
    }

    public static boolean isContentUri(String path) {
        return path.startsWith(ContentResolver.SCHEME_CONTENT + "://");
    }

    /**
     * The size the provider reports, else the length of its file descriptor (-1 when unknown).
     */
    public static long getContentLength(Uri uri, ContentResolver resolver) throws IOException {
        Cursor cursor = resolver.query(uri, new String[] { OpenableColumns.SIZE }, null, null, null);
        if (cursor != null) {
            try {
                // A missing row or a null SIZE falls through to the descriptor, and the cursor is
                // closed in both cases.
                if (cursor.moveToFirst() && !cursor.isNull(0)) {
                    return cursor.getLong(0);
                }
            } finally {
                cursor.close();
            }
        }
        AssetFileDescriptor afd = resolver.openAssetFileDescriptor(uri, "r");
        if (afd == null) {
            return AssetFileDescriptor.UNKNOWN_LENGTH;
        }
        try {
            return afd.getLength();
        } finally {
            afd.close();
        }
    }
}
