package app.audio.playback;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Sound pool (the cockpit bell): raw resources are decoded by {@link AudioPlayer} on a background
 * thread and played on a pool of maxStreams threads. Members keep the names its callers use:
 * k = load, n = play, o = release, p = setOnLoadCompleteListener, q = unload.
 */
public class a {
    public interface OnLoadCompleteListener {
        void onLoadComplete(a pool, int soundId, boolean success, String error);
    }

    private final Context context;
    private final int bufferSize;
    private final ThreadPoolExecutor playPool;
    private final ExecutorService loader = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final SparseArray<AudioPlayer> players = new SparseArray<>();
    private final Set<Integer> loading = new HashSet<>();
    private OnLoadCompleteListener listener;
    private int nextId = 1;

    public a(Context context, int maxStreams, int bufferSize) {
        this.context = context.getApplicationContext();
        this.bufferSize = bufferSize;
        playPool = new ThreadPoolExecutor(maxStreams, maxStreams, 1L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>());
    }

    /**
     * Loads a raw resource and returns its sound id at once; the listener hears when it is ready.
     */
    public synchronized int k(int rawResId) {
        int soundId = nextId++;
        loading.add(soundId);
        loader.execute(() -> load(soundId, new SourceMetadata(null, rawResId)));
        return soundId;
    }

    private void load(int soundId, SourceMetadata metadata) {
        AudioPlayer player = new AudioPlayer(AudioManager.STREAM_MUSIC, bufferSize, true);
        boolean success;
        String error = null;
        try (SourceDescriptor source = new SourceDescriptor(context, metadata)) {
            success = player.setDataSource(source.getFileDescriptor(), source.getStartOffset(), source.getLength());
        } catch (Exception e) {
            success = false;
            error = e.toString();
        }
        synchronized (this) {
            // Unloaded (or released) while loading: the sound is dropped and nobody is told.
            if (!loading.remove(soundId)) {
                player.close();
                return;
            }
            if (success) {
                players.put(soundId, player);
            } else {
                player.close();
            }
        }
        boolean loaded = success;
        String cause = error;
        mainHandler.post(() -> {
            OnLoadCompleteListener l = listener;
            if (l != null) {
                l.onLoadComplete(this, soundId, loaded, cause);
            }
        });
    }

    /**
     * Plays a loaded sound; returns its id, or 0 when it is not (yet) loaded.
     */
    public synchronized int n(int soundId, float leftVolume, float rightVolume, int repeat, float rate) {
        AudioPlayer player = players.get(soundId);
        if (player == null) {
            return 0;
        }
        player.play(leftVolume, rightVolume, repeat, rate, playPool);
        return soundId;
    }

    public synchronized void o() {
        loading.clear();
        for (int i = 0; i < players.size(); i++) {
            players.valueAt(i).close();
        }
        players.clear();
        listener = null;
        loader.shutdown();
        playPool.shutdown();
    }

    public void p(OnLoadCompleteListener listener) {
        this.listener = listener;
    }

    public synchronized void q(int soundId) {
        loading.remove(soundId);
        AudioPlayer player = players.get(soundId);
        if (player != null) {
            players.remove(soundId);
            player.close();
        }
    }
}
