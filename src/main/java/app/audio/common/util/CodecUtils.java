/*
 * Static helpers for a MediaCodec-based player: they fetch a codec's input or output buffer by
 * index in a way that works on API levels both before and after Lollipop, and they create the
 * AudioTrack that decoded PCM is written to.
 */
package app.audio.common.util;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.MediaCodec;
import android.os.Build;

import java.nio.ByteBuffer;

/**
 * MediaCodec buffer access across API levels and the PCM track the player writes to.
 */
public final class CodecUtils {
    private CodecUtils() {
    }

    @SuppressWarnings("deprecation")
    public static ByteBuffer getInputBuffer(MediaCodec codec, int index) {
        // From Lollipop on, the codec hands out the single buffer by index; older levels index
        // into the whole buffer array.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                ? codec.getInputBuffer(index)
                : codec.getInputBuffers()[index];
    }

    @SuppressWarnings("deprecation")
    public static ByteBuffer getOutputBuffer(MediaCodec codec, int index) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                ? codec.getOutputBuffer(index)
                : codec.getOutputBuffers()[index];
    }

    /**
     * A streaming 16-bit PCM track on the music stream.
     */
    @SuppressWarnings("deprecation")
    public static AudioTrack createAudioTrack(int bufferSize, int channelConfig, int sampleRate) {
        return new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate, channelConfig,
                AudioFormat.ENCODING_PCM_16BIT, bufferSize, AudioTrack.MODE_STREAM);
    }
}
