/*
 * Keeps one lazily created instance of a, driven by the bike bell setting. updateMode reads that
 * setting synchronously. When the setting differs from lastMode, the old registration goes to q, a
 * new one comes from k, and onPollerEvent is handed to p; otherwise refreshPoller passes the
 * current registration to n. releasePoller calls o and resets all state, so the next updateMode
 * starts from scratch.
 */
package de.miritra.sks.cockpit;

import android.content.Context;

import de.miritra.sks.settings.SettingsStore;

import app.audio.playback.a;

public class TripPoller
{
    private final SettingsStore settings;
    private final Context context;

    private a poller;
    private int lastMode = 0;
    private int registrationId = 0;

    TripPoller(Context context, SettingsStore settings)
    {
        this.context = context;
        this.settings = settings;
    }

    void updateMode()
    {
        ensurePoller();

        int mode = (Integer) settings.getBikeBell().blockingFirst();
        // lastMode starts at 0, so a setting of 0 on the first call takes the else branch with
        // registrationId still 0.
        if (mode != lastMode)
        {
            if (registrationId != 0) poller.q(registrationId);
            lastMode = mode;
            registrationId = poller.k(mode);
            poller.p(this::onPollerEvent);
        }
        else
        {
            refreshPoller();
        }
    }

    private void ensurePoller()
    {
        if (poller == null) poller = new a(context, 1, 100000);
    }

    /**
     * Every event, whatever its arguments, just re-runs refreshPoller.
     */
    private void onPollerEvent(a poller, int reason, boolean loaded, String cause)
    {
        refreshPoller();
    }

    private void refreshPoller()
    {
        poller.n(registrationId, 1, 1, 0, 1);
    }

    void releasePoller()
    {
        if (poller != null)
        {
            poller.o();
            poller = null;
            lastMode = 0;
            registrationId = 0;
        }
    }
}
