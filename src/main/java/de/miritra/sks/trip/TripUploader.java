/*
 * Uploads one trip by building a create request from the trip and its locally stored coordinates
 * and sending it to the REST service. performUpload starts from the trip and reads the first
 * emitted coordinate list. It converts each coordinate into a request item in list order, wraps
 * them with the trip's fields into a TripCreate and completes when createTrip completes. The chain
 * is subscribed on the io scheduler, and the REST service is obtained lazily on the first upload.
 */
package de.miritra.sks.trip;

import de.miritra.qnect.sync.uploader.BaseUploader;
import de.miritra.qnect.sync.uploader.UploadScheduler;

import dagger.Lazy;

import io.reactivex.Single;
import io.reactivex.Completable;
import io.reactivex.SingleSource;
import io.reactivex.CompletableSource;

import java.util.ArrayList;
import java.util.List;

public class TripUploader extends BaseUploader<Trip> {

    private final TripRepository tripRepository;
    private final Lazy<TripRestService> restService;

    public TripUploader(TripRepository tripRepository, Lazy<UploadScheduler> scheduler, Lazy<TripRestService> restService) {
        super(tripRepository, scheduler);
        this.tripRepository = tripRepository;
        this.restService = restService;
    }

    /**
     * performUpload passes the same Trip as both arguments. Coordinates come from the local store
     * only, with no remote fallback, so an empty list yields a request with no coordinates, and
     * intValue drops any fractional distance.
     */
    private SingleSource<TripRestService.TripCreate> createTripRequest(Trip localTrip, Trip remoteTrip) {
        return tripRepository.getLocalCoordinates(localTrip.getId2()).firstOrError().map(coordinates -> {
            List<TripRestService.TripCoordinatesCreate> dtos = new ArrayList<>();
            for (TripCoordinates coordinate : coordinates) {
                dtos.add(new TripRestService.TripCoordinatesCreate(coordinate.getId(), coordinate.getTimestamp(), coordinate.getLatitude(), coordinate.getLongitude()));
            }
            return dtos;
        }).map((List<TripRestService.TripCoordinatesCreate> coordinatesCreates) ->
                new TripRestService.TripCreate(
                        remoteTrip.getId2(),
                        remoteTrip.getStart(),
                        remoteTrip.getName(),
                        remoteTrip.getDistance().intValue(),
                        remoteTrip.getDuration(),
                        remoteTrip.getAscent(),
                        remoteTrip.getDescent(),
                        remoteTrip.getAverageSpeed(),
                        coordinatesCreates
                ));
    }

    private CompletableSource uploadTrip(TripRestService.TripCreate tripCreate) {
        return restService.get().createTrip(tripCreate);
    }

    @Override
    protected boolean isSyncNeededAfterUpload() {
        // Returns false, so no sync follows this uploader's uploads.
        return false;
    }

    /**
     * Uploads the trip to the server.
     *
     * @param localTrip The trip to upload
     * @return the result of the upload
     */
    @Override
    protected Completable performUpload(Trip localTrip) {
        return Single.just(localTrip)
                .flatMap(trip -> createTripRequest(localTrip, trip))
                .flatMapCompletable(tripCreate -> uploadTrip(tripCreate))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }
}
