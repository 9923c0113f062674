/*
 * Decodes one compressed audio track with MediaCodec and plays the PCM through an AudioTrack,
 * optionally keeping the decoded bytes in memory so repeats replay from RAM instead of decoding
 * again. setDataSource opens the extractor and codec, pre-decodes up to bufferLimit bytes into
 * buffer, and builds the track; play then hands PlaybackRunnable to an executor. That runnable
 * writes the cached bytes, streams any undecoded rest through decodeLoop, and loops repeatCount
 * times. setDataSource, close, rewindExtractor and the runnable synchronize on lock, while
 * released, codecState, pendingSkip and repeatCount are volatile so the playback thread sees
 * changes made by callers without the lock.
 */
package app.audio.playback;

import android.media.AudioFormat;
import android.media.AudioTrack;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.os.Build;

import app.audio.common.util.CodecUtils;

import java.io.Closeable;
import java.io.FileDescriptor;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.concurrent.ThreadPoolExecutor;

public final class AudioPlayer implements Closeable {
    public static final Companion Companion = new Companion();

    private final int streamType;
    private boolean bufferingEnabled;
    private final int bufferLimit;
    private byte[] buffer;
    private int writePos;
    private MediaCodec codec;
    /**
     * 0 needs configure, 1 configured, 2 started, -1 failed and needs reset, 3 released;
     * prepareCodec walks these states in order.
     */
    private volatile int codecState;
    private MediaExtractor extractor;
    private MediaFormat format;
    private String mimeType;
    /**
     * Byte offset into buffer at which the next replay starts writing; every shown path only
     * resets it to 0.
     */
    private volatile int pendingSkip;
    /**
     * Set before close takes lock, so a playback thread that holds lock sees it, leaves its loop
     * and lets close proceed.
     */
    private volatile boolean released;
    private AudioTrack audioTrack;
    private final PlaybackRunnable playbackRunnable;
    private final Object lock;
    /**
     * True when the whole file has been decoded into buffer, so a pass needs no further decoding.
     */
    private boolean readFinished;
    /**
     * Passes left to play, not repeats; see setRepeatCount.
     */
    private volatile int repeatCount;
    private float volumeLeft;
    private float volumeRight;
    private float playbackSpeed;

    public final class PlaybackRunnable implements Runnable {
        @Override
        public void run() {
            // Holds lock for the whole playback, so setDataSource and close wait until it returns.
            synchronized (lock) {
                AudioTrack localAudioTrack = audioTrack;
                if (localAudioTrack == null) {
                    return;
                } else {
                    while (repeatCount > 0) {
                        if (released) {
                            return;
                        } else {
                            if (localAudioTrack.getPlayState() != AudioTrack.PLAYSTATE_PLAYING) {
                                localAudioTrack.play();
                            }
                        }
                        byte[] buffer = AudioPlayer.this.buffer;
                        // Replays the cached PCM from pendingSkip up to writePos; if decoding is
                        // unfinished and a skip is pending, the write is skipped and only
                        // streaming decode runs.
                        if (buffer != null && (readFinished || pendingSkip == 0)) {
                            int skipAmount = pendingSkip;
                            pendingSkip = 0;
                            localAudioTrack.write(buffer, skipAmount, writePos);
                        }
                        if (released || localAudioTrack.getPlayState() != AudioTrack.PLAYSTATE_PLAYING) {
                            return;
                        }
                        // The cache holds only a prefix, so the rest is decoded and written live;
                        // without buffering the cache is dropped so streamed bytes are not
                        // appended to it.
                        if (!readFinished) {
                            if (!bufferingEnabled) {
                                AudioPlayer.this.buffer = null;
                            }
                            decodeLoop(false);
                        }
                        if (released || localAudioTrack.getPlayState() != AudioTrack.PLAYSTATE_PLAYING) {
                            return;
                        }
                        // Counted only after a pass completes; a pause or close exits early and
                        // keeps the remaining count.
                        repeatCount--;
                    }
                    // The loop ended normally, so the track is stopped and the skip offset cleared
                    // for a later play.
                    Companion.stopSafely(localAudioTrack);
                    pendingSkip = 0;
                    return;
                }
            }
        }
    }

    public AudioPlayer(int stream, int bufferLimitInKiB, boolean buffering) {
        streamType = stream;
        bufferingEnabled = buffering;

        // With buffering on, the pre-decode limit is doubled, e.g. 64 becomes 128.
        bufferLimit = buffering ? (bufferLimitInKiB << 1) : bufferLimitInKiB;
        playbackRunnable = new PlaybackRunnable();
        lock = new Object();
        readFinished = true;
        // One pass until setRepeatCount changes it.
        repeatCount = 1;
        // -1 never matches a real request, so the first setVolume or setPlaybackSpeed call is
        // always applied.
        volumeLeft = -1f;
        volumeRight = -1f;
        playbackSpeed = -1f;
    }

    private void createCodec() {
        MediaCodec c;
        try {
            // No decoder is created when setDataSource rejected the MIME type; an IOException also
            // leaves codec null, which setDataSource treats as failure.
            c = mimeType == null ? null : MediaCodec.createDecoderByType(mimeType);
        } catch (IOException ex) {
            ex.printStackTrace();
            c = null;
        }
        codec = c;
    }

    /**
     * With bufferingMode true, output goes into buffer until writePos passes bufferLimit;
     * otherwise each output chunk is written straight to audioTrack and also appended to buffer
     * when bufferingEnabled is set.
     */
    private void decodeLoop(boolean bufferingMode) {
        MediaCodec c = codec; // Don't use `this.codec`
        MediaExtractor e = extractor; // Don't use `this.extractor`
        if (c == null || e == null || !prepareCodec()) {
            return;
        }
        MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
        boolean sawInputEOS = false;
        boolean sawOutputEOS = false;

        try {
            while (!sawOutputEOS) {
                if (released) {
                    return;
                } else if (!sawInputEOS) {
                    // Waits up to 1000 microseconds for an input slot; when none is free it still
                    // polls for output so the codec keeps draining.
                    int inputBufIndex = c.dequeueInputBuffer(1000);
                    if (inputBufIndex >= 0) {
                        ByteBuffer dstBuf = CodecUtils.getInputBuffer(c, inputBufIndex);
                        if (dstBuf != null) {
                            int sampleSize = e.readSampleData(dstBuf, 0);
                            long presentationTimeUs = 0L;
                            // An empty read means the extractor is at its end; a zero-length
                            // buffer flagged END_OF_STREAM tells the codec to flush its remaining
                            // output.
                            if (sampleSize <= 0) {
                                sampleSize = 0;
                                sawInputEOS = true;
                            } else {
                                presentationTimeUs = e.getSampleTime();
                            }

                            c.queueInputBuffer(
                                    inputBufIndex, 0, sampleSize, presentationTimeUs,
                                    sawInputEOS ? MediaCodec.BUFFER_FLAG_END_OF_STREAM : 0);

                            if (!sawInputEOS) {
                                e.advance();
                            }
                        } else {
                            continue;
                        }
                    }
                }

                int outputBufferIndex = c.dequeueOutputBuffer(bufferInfo, 1000);
                if (outputBufferIndex >= 0) {
                    ByteBuffer buf = CodecUtils.getOutputBuffer(c, outputBufferIndex);
                    if (buf != null) {
                        if (bufferingMode) {
                            ensureCapacity(bufferInfo.size);
                            byte[] b = buffer;
                            if (b != null) {
                                buf.get(b, writePos, bufferInfo.size);
                            }
                            writePos += bufferInfo.size;
                            // Passing the limit stops pre-decoding and marks the cache as partial;
                            // codec and extractor stay open so playback can continue from this
                            // point.
                            if (writePos > bufferLimit) {
                                readFinished = false;
                                sawOutputEOS = true;
                            }
                        } else if (!released) {
                            int bufferSize = bufferInfo.size;
                            byte[] bufferData = new byte[bufferSize];
                            buf.get(bufferData);
                            AudioTrack localAudioTrack = audioTrack;
                            // A paused, stopped or missing track ends decoding at once, leaving
                            // extractor position and codec in place for the next pass.
                            if (localAudioTrack == null || localAudioTrack.getPlayState() != AudioTrack.PLAYSTATE_PLAYING) {
                                sawOutputEOS = true;
                            } else {
                                localAudioTrack.write(bufferData, 0, bufferSize);
                                if (bufferingEnabled) {
                                    ensureCapacity(bufferSize);
                                    byte[] b = buffer;
                                    if (b != null) {
                                        System.arraycopy(bufferData, 0, b, writePos, bufferSize);
                                    }
                                    writePos += bufferSize;
                                }
                            }
                        } else {
                            sawOutputEOS = true;
                        }

                        ((Buffer) buf).clear();
                        // Each output buffer goes back to the codec whatever happened to its data;
                        // otherwise the codec runs out of output buffers.
                        c.releaseOutputBuffer(outputBufferIndex, false);
                        if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                            sawOutputEOS = true;
                        }
                    }
                }
            }
        } catch (IllegalStateException ex) {
            // A codec error marks the state as failed, so the next prepareCodec resets and
            // reconfigures it.
            codecState = -1;
        }

        // After a partial decode, resources are kept for the next pass: streaming without a cache
        // rewinds the extractor to the start, and paused or pre-decode cases return untouched.
        // Only a streaming pass that filled the cache marks it complete and releases the codec.
        if (!readFinished) {
            AudioTrack localAudioTrack = audioTrack;
            if (localAudioTrack != null && !bufferingMode && localAudioTrack.getPlayState() != AudioTrack.PLAYSTATE_PAUSED) {
                if (!bufferingEnabled) {
                    rewindExtractor();
                    return;
                } else if (localAudioTrack.getPlayState() == AudioTrack.PLAYSTATE_STOPPED) {
                    return;
                }
            } else {
                return;
            }

            readFinished = true;
        }
        releaseResources();
    }

    /**
     * Grows buffer by an eighth or to the exact need, whichever is larger: length 8000, writePos
     * 7900, request 400 needs 8300, so it becomes 9000. A null buffer stays null while writePos
     * still advances.
     */
    private void ensureCapacity(int length) {
        byte[] buf = buffer;
        if (buf == null) {
            return;
        }
        int newLen = writePos + length;
        if (newLen > buf.length) {
            buffer = Arrays.copyOf(buf, Math.max(buf.length + buf.length / 8, newLen));
        }
    }

    private void releaseResources() {
        stopCodec();
        MediaCodec c = codec;
        if (c != null) {
            c.release();
        }
        codecState = 3;
        codec = null;
        MediaExtractor e = extractor;
        if (e != null) {
            e.release();
        }
        extractor = null;
        format = null;
    }

    /**
     * Advances the codec from its current state to started, recursing after each transition; true
     * only when the codec is running and can accept input.
     */
    private boolean prepareCodec() {
        MediaCodec c = codec;
        if (c == null) {
            return false;
        }
        switch (codecState) {
            case 0:
                try {
                    c.configure(format, null, null, 0);
                    codecState = 1;
                } catch (IllegalStateException ex) {
                    codecState = -1;
                    ex.printStackTrace();
                    return false;
                }
                return prepareCodec();
            case 1:
                c.start();
                codecState = 2;
            case 2:
                return true;
            case -1:
                // reset returns the codec to the unconfigured state; on older platforms the codec
                // is released and a new one created instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    c.reset();
                } else {
                    MediaCodec codec = this.codec;
                    if (codec != null) {
                        codec.release();
                    }
                    codecState = 3;
                    createCodec();
                }
                codecState = 0;
                return prepareCodec();
            case 3:
            default:
                return false;
        }
    }

    private void stopCodec() {
        MediaCodec c = codec;
        if (c != null && codecState == 2) {
            try {
                c.stop();
                // A stopped codec must be configured again, hence state 0 rather than 1.
                codecState = 0;
            } catch (IllegalStateException ignored) {
                codecState = -1;
            }
        }
    }

    /**
     * Stops the codec and seeks to the first sync sample so the next decode starts from the
     * beginning of the track.
     */
    private void rewindExtractor() {
        synchronized (lock) {
            stopCodec();
            MediaExtractor e = extractor;
            if (e != null) {
                e.seekTo(0L, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            }
        }
    }

    @Override
    public void close() {
        released = true;
        synchronized (lock) {
            AudioTrack t = audioTrack;
            if (t != null) {
                flushTrack();
                t.release();
            }
            audioTrack = null;
            releaseResources();
            buffer = null;
        }
    }

    public final int getStreamType() {
        return streamType;
    }

    public final boolean isClosed() {
        return released;
    }

    public final boolean isPlaying() {
        AudioTrack t = audioTrack;
        return t != null && t.getPlayState() == AudioTrack.PLAYSTATE_PLAYING;
    }

    public final boolean setDataSource(FileDescriptor fileDescriptor, long startOffset,
                                       long length) {
        synchronized (lock) {
            // Caching is only kept for sources under 140 KiB, i.e. 143360 bytes.
            bufferingEnabled = bufferingEnabled && length < 140 << 10;
            // The cache is sized from the compressed length, e.g. 10000 bytes gives 120000;
            // otherwise it is 14 times bufferLimit.
            buffer = bufferingEnabled
                    ? new byte[(int) length * 12]
                    : new byte[bufferLimit * 14];

            format = null;
            String newMimeType = null;
            // Defaults used when no track format can be read.
            int sampleRate = 44100;
            int channels = 1;
            MediaExtractor e = new MediaExtractor();

            try {
                e.setDataSource(fileDescriptor, startOffset, length);
                MediaFormat fmt = e.getTrackFormat(0);
                if (fmt != null) {
                    fmt.setInteger("max-input-size", 0);
                    newMimeType = fmt.getString(MediaFormat.KEY_MIME);
                    sampleRate = fmt.getInteger(MediaFormat.KEY_SAMPLE_RATE);
                    channels = fmt.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
                    format = fmt;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            extractor = e;
            String mt = newMimeType;
            // Only an audio/ MIME type with a readable format is kept; anything else leaves
            // mimeType null, so no codec is created and the call fails.
            mimeType = mt == null || format == null || !mt.startsWith("audio/")
                    ? null
                    : mt;
            createCodec();

            if (codec == null) {
                close();
                return false;
            }

            MediaExtractor ex = extractor;
            if (ex != null) {
                ex.selectTrack(0);
            }

            // Pre-decodes into buffer now so playback can start from memory.
            decodeLoop(true);

            int result;
            if (released) {
                result = 0;
            } else {
                int config = channels == 1
                        ? AudioFormat.CHANNEL_OUT_MONO
                        : AudioFormat.CHANNEL_OUT_STEREO;

                int bufferSize = AudioTrack.getMinBufferSize(sampleRate, config, AudioFormat.ENCODING_PCM_16BIT);

                // The minimum track buffer is doubled when decoding must continue during playback
                // or the source is at least 20480 bytes.
                if (!readFinished || length >= 20 << 10) {
                    bufferSize *= 2;
                }

                audioTrack = CodecUtils.createAudioTrack(bufferSize, config, sampleRate);
                result = 1;
            }

            return result != 0;
        }
    }

    public final void play(float leftVolume, float rightVolume, int repeatCount,
                           float playbackSpeed, ThreadPoolExecutor threadPool) {
        if (isPlaying()) {
            return;
        }

        setVolume(leftVolume, rightVolume);
        setPlaybackSpeed(playbackSpeed);
        setRepeatCount(repeatCount);
        threadPool.execute(playbackRunnable);
    }

    public final void setRepeatCount(int repeatCount) {
        // -1 means loop indefinitely; otherwise the count is extra plays, e.g. 0 gives one pass
        // and 2 gives three.
        this.repeatCount = repeatCount == -1 ? Integer.MAX_VALUE : repeatCount + 1;
    }

    public final void setPlaybackSpeed(float speed) {
        if (playbackSpeed == speed) {
            return;
        }

        AudioTrack t = audioTrack;
        if (t != null) {
            // Speed scales the track's sample rate, e.g. 44100 at 1.5 gives 66150.
            t.setPlaybackRate((int) (t.getSampleRate() * speed));
        }

        playbackSpeed = speed;
    }

    public final void setVolume(float leftVolume, float rightVolume) {
        if (volumeLeft == leftVolume && volumeRight == rightVolume) {
            return;
        }

        AudioTrack t = audioTrack;
        if (t != null) {
            t.setStereoVolume(leftVolume, rightVolume);
        }

        volumeLeft = leftVolume;
        volumeRight = rightVolume;
    }

    public final void flushTrack() {
        AudioTrack t = audioTrack;
        if (t == null) {
            return;
        }

        // A stopped track needs nothing; a paused one gets its extractor rewound, and a playing
        // one is paused so the flush discards queued data.
        switch (t.getPlayState()) {
            case AudioTrack.PLAYSTATE_STOPPED:
                return;
            case AudioTrack.PLAYSTATE_PAUSED:
                rewindExtractor();
                break;
            case AudioTrack.PLAYSTATE_PLAYING:
                Companion.pauseSafely(t);
                break;
        }

        pendingSkip = 0;
        t.flush();
        Companion.stopSafely(t);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * pause and stop throw IllegalStateException on a track in the wrong state; these helpers
         * print it and continue.
         */
        public final void pauseSafely(AudioTrack $this$pauseSafely) {
            try {
                $this$pauseSafely.pause();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }

        public final void stopSafely(AudioTrack $this$stopSafely) {
            try {
                $this$stopSafely.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }
}
