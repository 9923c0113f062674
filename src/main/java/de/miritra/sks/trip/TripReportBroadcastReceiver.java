/*
 * Handles the pause action of the tracking notification, whose broadcast intent targets this
 * class, by pausing the current trip. super.onReceive runs Dagger injection first, so
 * tripRepository is set before use.
 */
package de.miritra.sks.trip;

import android.content.Context;
import android.content.Intent;

import dagger.android.DaggerBroadcastReceiver;

import javax.inject.Inject;

public class TripReportBroadcastReceiver extends DaggerBroadcastReceiver {
    @Inject
    TripRepository tripRepository;

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        tripRepository.pauseTrip().subscribe();
    }
}
