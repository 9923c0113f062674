/*
 * Holds one server sync response and hands it to the sync framework as typed update groups. Eight
 * entity kinds arrive as changed/deleted diffs, bike passport fields as one full replacement list,
 * and static content plus the user as single objects. The SyncData accessors wrap the fields on
 * each call and do not read, check or merge their contents.
 */
package de.miritra.sks.synchronization;

import de.miritra.qnect.sync.domain.model.DifferentialUpdate;
import de.miritra.qnect.sync.domain.model.FullUpdate;
import de.miritra.qnect.sync.domain.model.SingleUpdate;
import de.miritra.qnect.sync.domain.model.SyncData;
import de.miritra.sks.bikepassport.BikePassport;
import de.miritra.sks.bikepassportcreateedit.BikePassportField;
import de.miritra.sks.chat.ChatMessage;
import de.miritra.sks.dealer.Dealer;
import de.miritra.sks.dealer.MyDealer;
import de.miritra.sks.maintenance.MaintenanceJob;
import de.miritra.sks.pumpstation.PublicBikePump;
import de.miritra.sks.staticcontent.StaticContent;
import de.miritra.sks.trip.Trip;
import de.miritra.sks.tubedispenser.TubeDispenser;
import de.miritra.sks.user.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Changes implements SyncData {
    /**
     * Returned unchanged by timestamp(). Nothing in this class assigns any field, so an unset
     * field stays 0 or null and is passed on as such.
     */
    private long timestamp;
    private DiffData<BikePassport> bikePassports;
    private DiffData<ChatMessage> chatMessages;
    private DiffData<Dealer> dealers;
    private DiffData<MaintenanceJob> maintenanceJobs;
    private DiffData<MyDealer> myDealers;
    private DiffData<PublicBikePump> publicBikePumps;
    private DiffData<Trip> trips;
    private DiffData<TubeDispenser> tubeDispensers;
    private User user;
    private StaticContent staticContent;
    private List<BikePassportField> bikePassportFields;

    @Override
    public long timestamp() {
        return timestamp;
    }

    @Override
    public List<DifferentialUpdate> differentialUpdates() {
        // A new list is built on every call, always with eight entries in this fixed order, each
        // pairing the entity class with its diff. A null diff is wrapped as it is.
        List<DifferentialUpdate> list = new ArrayList<>();
        list.add(new DifferentialUpdate(BikePassport.class, bikePassports));
        list.add(new DifferentialUpdate(ChatMessage.class, chatMessages));
        list.add(new DifferentialUpdate(Dealer.class, dealers));
        list.add(new DifferentialUpdate(MaintenanceJob.class, maintenanceJobs));
        list.add(new DifferentialUpdate(MyDealer.class, myDealers));
        list.add(new DifferentialUpdate(PublicBikePump.class, publicBikePumps));
        list.add(new DifferentialUpdate(Trip.class, trips));
        list.add(new DifferentialUpdate(TubeDispenser.class, tubeDispensers));
        return list;
    }

    @Override
    public List<FullUpdate> fullUpdates() {
        // The singleton list is immutable and holds exactly one entry, so callers cannot add to
        // it.
        return Collections.singletonList(new FullUpdate<>(BikePassportField.class, bikePassportFields));
    }

    @Override
    public List<SingleUpdate> singleUpdates() {
        // Two entries, StaticContent before User, built fresh on each call.
        List<SingleUpdate> list = new ArrayList<>();
        list.add(new SingleUpdate(StaticContent.class, staticContent));
        list.add(new SingleUpdate(User.class, user));
        return list;
    }
}
