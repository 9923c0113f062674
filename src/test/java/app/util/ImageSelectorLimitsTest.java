/*
 * Robolectric tests of the limits in ImageSelector.prepareFromUri. An allowed document of at most
 * 300 KiB is copied into the cache. A larger one is refused with its size and leaves the cache
 * unchanged. A MIME type outside the allowed list, or a non-file URI, is refused, while a null
 * list lets any type through. Extension-to-MIME mappings are registered on the shadow MimeTypeMap
 * so that file names decide the type.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import org.robolectric.RuntimeEnvironment;

import app.file.FileHelper;
import app.image.CameraIntentHelper;
import app.image.ImageProcessor;
import de.miritra.sks.core.FileAttachment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ImageSelectorLimitsTest {
    private static final List<String> ALLOWED = Arrays.asList("application/pdf", "image/jpeg");

    private Context context;
    private ImageSelector selector;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // These mappings let the selector resolve pdf and txt from the file extension in this test
        // environment.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("pdf", "application/pdf");
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("txt", "text/plain");
        FileHelper files = new FileHelper(context);
        selector = new ImageSelector(context, new ImageProcessor(context), files,
                new CameraIntentHelper(context, () -> files));
    }

    private Uri fileOf(String name, int bytes) throws Exception {
        File file = new File(context.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        return Uri.fromFile(file);
    }

    @Test
    public void documentUpTo300KbIsCopiedIntoTheCache() throws Exception {
        FileAttachment attachment = selector.prepareFromUri(fileOf("invoice.pdf", 300 * 1024), ALLOWED);
        // The attachment's name carries the MIME type here, not the file name.
        assertEquals("application/pdf", attachment.getName());
        assertEquals(300 * 1024, attachment.getFile().length());
        assertTrue(attachment.getFile().getPath().startsWith(new FileHelper(context).getCacheDir(null).getPath()));
    }

    @Test
    public void documentOver300KbIsRefusedAndNotKept() throws Exception {
        File cache = new FileHelper(context).getCacheDir(null);
        // Cache entries are counted first, so a kept partial copy would show up as one extra
        // entry.
        int before = cache.list().length;
        try {
            // One byte over the limit: 300 * 1024 = 307200, so 307201 bytes are written.
            selector.prepareFromUri(fileOf("big.pdf", 300 * 1024 + 1), ALLOWED);
            fail();
        } catch (ImageSelector.FileTooLargeException e) {
            assertEquals(300 * 1024 + 1, e.getSize());
        }
        assertEquals(before, cache.list().length);
    }

    @Test
    public void typesOutsideTheListOrUnknownAreRefused() throws Exception {
        try {
            selector.prepareFromUri(fileOf("notes.txt", 10), ALLOWED);
            fail();
        } catch (ImageSelector.MimeTypeNotAllowedException expected) {
        }
        try {
            // A remote https URI is refused as unsupported instead of being judged by its .pdf
            // ending.
            selector.prepareFromUri(Uri.parse("https://example.com/a.pdf"), ALLOWED);
            fail();
        } catch (ImageSelector.UnsupportedTypeException expected) {
        }
        // With a null allow list the text file is accepted and copied under a non-empty file name.
        assertFalse(selector.prepareFromUri(fileOf("notes2.txt", 10), null).getFile().getName().isEmpty());
    }
}
