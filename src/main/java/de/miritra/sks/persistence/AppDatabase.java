/*
 * Declares the app's Room database as an abstract RoomDatabase with one abstract accessor per
 * data-access object, covering trips, dealers, pump stations, maintenance, tube dispensers, Airspy
 * profiles, chat, menu and bike passports. Callers get a DAO by calling its accessor on a built
 * database instance.
 */
package de.miritra.sks.persistence;

import androidx.room.RoomDatabase;

import de.miritra.sks.airspyprofiles.AltNameDao;
import de.miritra.sks.airspyprofiles.ProfileStore;
import de.miritra.sks.bikepassport.BikePassportDao;
import de.miritra.sks.bikepassportcreateedit.BikePassportFieldDao;
import de.miritra.sks.chat.ChatMessageDao;
import de.miritra.sks.dealer.MyDealerDao;
import de.miritra.sks.dealer.DealerDao;
import de.miritra.sks.maintenance.MaintenanceJobDao;
import de.miritra.sks.menu.MenuDao;
import de.miritra.sks.pumpstation.PumpStationDao;
import de.miritra.sks.trip.TripDao;
import de.miritra.sks.trip.TripChangeDao;
import de.miritra.sks.trip.TripCoordinatesDao;
import de.miritra.sks.trip.TripDao2;
import de.miritra.sks.tubedispenser.TubeDispenserDao;

/**
 * Room generates the concrete subclass that implements each accessor, so a new DAO is added as one
 * more abstract method that returns its type and has no body.
 */
public abstract class AppDatabase extends RoomDatabase {
    public abstract TripDao tripStatsDao();

    public abstract TripDao2 tripSegmentDao();

    public abstract TripCoordinatesDao tripPointDao();

    public abstract TripChangeDao tripDao();

    public abstract DealerDao dealerDao();

    public abstract MyDealerDao myDealerDao();

    public abstract PumpStationDao pumpStationDao();

    public abstract MaintenanceJobDao maintenanceDao();

    public abstract TubeDispenserDao tubeDispenserDao();

    public abstract ProfileStore airspyAltNameDao();

    public abstract AltNameDao airspyProfileDao();

    public abstract ChatMessageDao chatMessageDao();

    public abstract MenuDao menuItemDao();

    public abstract BikePassportFieldDao bikePassportEditDao();

    public abstract BikePassportDao bikePassportDao();
}
