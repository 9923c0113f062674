/*
 * Maps each DAO type to the AppDatabase accessor that returns it, with every method being a static
 * one-line delegation. The class is abstract and has no state; the Dao provider factories call
 * these methods and null-check what they return, so a null from an accessor surfaces as a
 * NullPointerException there.
 */
package de.miritra.sks.core;

import de.miritra.sks.airspyprofiles.AltNameDao;
import de.miritra.sks.airspyprofiles.ProfileStore;
import de.miritra.sks.bikepassport.BikePassportDao;
import de.miritra.sks.bikepassportcreateedit.BikePassportFieldDao;
import de.miritra.sks.chat.ChatMessageDao;
import de.miritra.sks.dealer.DealerDao;
import de.miritra.sks.dealer.MyDealerDao;
import de.miritra.sks.maintenance.MaintenanceJobDao;
import de.miritra.sks.menu.MenuDao;
import de.miritra.sks.persistence.AppDatabase;
import de.miritra.sks.pumpstation.PumpStationDao;
import de.miritra.sks.trip.TripChangeDao;
import de.miritra.sks.trip.TripCoordinatesDao;
import de.miritra.sks.trip.TripDao;
import de.miritra.sks.trip.TripDao2;
import de.miritra.sks.tubedispenser.TubeDispenserDao;

abstract class DatabaseModule {

    static DealerDao provideDealerDao(AppDatabase database) {
        return database.dealerDao();
    }

    static MyDealerDao provideDealerCacheDao(AppDatabase database) {
        return database.myDealerDao();
    }

    static BikePassportDao provideBikePassportDao(AppDatabase database) {
        return database.bikePassportDao();
    }

    static BikePassportFieldDao provideBikePassportEditDao(AppDatabase database) {
        return database.bikePassportEditDao();
    }

    static TubeDispenserDao provideTubeDispenserDao(AppDatabase database) {
        return database.tubeDispenserDao();
    }

    static PumpStationDao providePumpStationDao(AppDatabase database) {
        return database.pumpStationDao();
    }

    /**
     * AltNameDao comes from airspyProfileDao(); AirspyProfileDaoProvider reaches this method, so
     * changing the accessor changes what every AltNameDao injection gets.
     */
    static AltNameDao provideAirspyProfileDao(AppDatabase database) {
        return database.airspyProfileDao();
    }

    static MaintenanceJobDao provideMaintenanceDao(AppDatabase database) {
        return database.maintenanceDao();
    }

    static MenuDao provideMenuDao(AppDatabase database) {
        return database.menuItemDao();
    }

    /**
     * ProfileStore comes from airspyAltNameDao(); AirspyProfileSetDaoProvider reaches this method,
     * so edits here change what ProfileStore injection returns.
     */
    static ProfileStore provideAirspyProfileListDao(AppDatabase database) {
        return database.airspyAltNameDao();
    }

    static ChatMessageDao provideChatDao(AppDatabase database) {
        return database.chatMessageDao();
    }

    /**
     * The four trip methods each pair one type with one accessor: TripChangeDao from tripDao(),
     * TripCoordinatesDao from tripPointDao(), TripDao2 from tripSegmentDao(), and TripDao from
     * tripStatsDao(); match by return type when editing.
     */
    static TripChangeDao provideTripDao(AppDatabase database) {
        return database.tripDao();
    }

    static TripCoordinatesDao provideTripSegmentDao(AppDatabase database) {
        return database.tripPointDao();
    }

    static TripDao2 provideTripSummaryDao(AppDatabase database) {
        return database.tripSegmentDao();
    }

    static TripDao provideTripDetailDao(AppDatabase database) {
        return database.tripStatsDao();
    }
}
