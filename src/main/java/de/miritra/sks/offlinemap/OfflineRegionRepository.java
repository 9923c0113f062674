/*
 * Wraps the callback API of the Mapbox OfflineManager in RxJava streams. It creates regions and
 * reports download progress, lists regions as summaries sorted by name, finds one region by id,
 * deletes by id, and sets the latest downloaded region inactive. A successful download or delete
 * pushes an event into refreshSubject, and getOfflineMaps reloads the full list on each event.
 * Region metadata is a UTF-8 JSON object with a name and a timestamp: buildMetadata writes it, and
 * getRegionName and getDownloadTimestamp read it. downloadedRegionId is set when a region is
 * created and read by pauseRegion.
 */
package de.miritra.sks.offlinemap;

import android.util.Log;

import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.offline.OfflineManager;
import com.mapbox.mapboxsdk.offline.OfflineRegion;
import com.mapbox.mapboxsdk.offline.OfflineRegionError;
import com.mapbox.mapboxsdk.offline.OfflineRegionStatus;
import com.mapbox.mapboxsdk.offline.OfflineTilePyramidRegionDefinition;

import io.reactivex.Single;
import io.reactivex.Completable;
import io.reactivex.SingleEmitter;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;

import java.nio.charset.Charset;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;
import io.reactivex.CompletableEmitter;

public class OfflineRegionRepository implements OfflineMapRepository {

  private final OfflineManager offlineManager;
  private final PublishSubject<RefreshEvent> refreshSubject = PublishSubject.create();
  private final float pixelRatio;
  /**
   * Starts at 0 until createOfflineRegion records a created region's id.
   */
  private long downloadedRegionId;

  public OfflineRegionRepository(OfflineManager offlineManager, float pixelRatio) {
    this.offlineManager = offlineManager;
    this.pixelRatio = pixelRatio;
  }

  @Override
  public Single<OfflineRegion> getOfflineRegion(long id) {
    // Nothing is listed until subscription, and each subscription lists again.
    return Single.create(e -> findRegion(id, e));
  }

  @Override
  public Observable<Integer> downloadMap(LatLngBounds bounds, String styleUrl, String name) {
    // Tiles from zoom 8 to 16 at the injected pixel ratio.
    OfflineTilePyramidRegionDefinition definition =
        new OfflineTilePyramidRegionDefinition(styleUrl, bounds, 8, 16, pixelRatio);
    // Built when downloadMap is called, so the stored timestamp is the call time, not the
    // subscription time.
    byte[] metadata = buildMetadata(name);
    // Completion also emits a refresh event, so open getOfflineMaps streams reload.
    return Observable.<Integer>create(e -> createOfflineRegion(definition, metadata, e))
        .doOnComplete(this::notifyRefreshed);
  }

  @Override
  public Observable<List<OfflineRegionInfo>> getOfflineMaps() {
    // The current list comes first, then a fresh full list for each refresh event. A
    // PublishSubject does not replay, so events sent before subscription are not seen.
    return refreshSubject
        .flatMap(this::loadRegionSummaries)
        .startWith(createRegionsStream().toObservable());
  }

  @Override
  public Completable deleteMap(long id) {
    // Completes when the region is deleted, and also when no region has the id.
    return Completable.create(e -> removeRegion(id, e))
        .doOnComplete(this::notifyRefresh);
  }

  @Override
  public Single<Boolean> checkInternetConnection() {
    return Single.create(this::pauseRegion);
  }

  private ObservableSource loadRegionSummaries(RefreshEvent event) {
    // The event carries no data; each refresh rebuilds the whole list.
    return createRegionsStream().toObservable();
  }

  private void removeRegion(long id, CompletableEmitter emitter) {
    offlineManager.listOfflineRegions(new RegionDeleteCallback(this, id, emitter));
  }

  private String getRegionName(OfflineRegion region) {
    try {
      // Null metadata, invalid JSON or a missing key all end in the catch block, which logs and
      // returns null.
      byte[] metadata = region.getMetadata();
      String region_name = new String(metadata, "UTF-8");
      JSONObject jsonObject = new JSONObject(region_name);
      return jsonObject.getString("json_field_region_name");
    } catch (Exception e) {
      Log.e(OfflineRegionRepository.class.getSimpleName(), e.getLocalizedMessage());
      return null;
    }
  }

  private Single<List<OfflineRegionInfo>> createRegionsStream() {
    // The array is split into regions, each turned into one summary, and the summaries are
    // collected and sorted with OfflineRegionInfo.compareTo. Summaries may finish in any order,
    // and the sort fixes the result; an empty array gives an empty list.
    return Single.<OfflineRegion[]>create(this::listRegions)
        .toObservable()
        .flatMap(Observable::fromArray)
        .<OfflineRegionInfo>flatMap(this::toSummaryStream)
        .toSortedList();
  }

  private void notifyRefreshed() {
    refreshSubject.onNext(new RefreshEvent());
  }

  private long getDownloadTimestamp(OfflineRegion region) {
    try {
      byte[] metadata = region.getMetadata();
      String jsonReceiving = new String(metadata, "UTF-8");
      JSONObject jsonObject = new JSONObject(jsonReceiving);
      return jsonObject.getLong("json_field_download_timestamp");
    } catch (Exception e) {
      Log.e(OfflineRegionRepository.class.getSimpleName(), e.getLocalizedMessage());
      // Failure yields 0 instead of a timestamp.
      return 0;
    }
  }

  private byte[] buildMetadata(String name) {
    // Stays null if building the JSON throws. org.json removes a key whose value is put as null,
    // so a null name is later read back as null through the caught exception.
    byte[] metadata = null;
    try {
      JSONObject jsonObject = new JSONObject();
      jsonObject.put("json_field_region_name", name);
      // Milliseconds since the epoch.
      jsonObject.put("json_field_download_timestamp", new Date().getTime());
      String json = jsonObject.toString();
      metadata = json.getBytes(Charset.forName("UTF-8"));
    } catch (Exception ignore) {
    }
    return metadata;
  }

  private ObservableSource toSummaryStream(OfflineRegion region) {
    return Observable.create(e -> emitRegionSummary(region, e));
  }

  private void pauseRegion(SingleEmitter emitter) {
    offlineManager.listOfflineRegions(new OfflineManager.ListOfflineRegionsCallback() {
      @Override
      public void onList(OfflineRegion[] offlineRegions) {
        for (OfflineRegion offlineRegion : offlineRegions) {
          // Matches only the id recorded by the latest createOfflineRegion. It answers true after
          // setting that region inactive, or false when no listed region matches.
          if(offlineRegion.getID() == downloadedRegionId) {
            offlineRegion.setDownloadState(OfflineRegion.STATE_INACTIVE);
            emitter.onSuccess(true);
            return;
          }
        }
        emitter.onSuccess(false);
      }

      @Override
      public void onError(String error) {
        emitter.onError(new RuntimeException(error));
      }
    });
  }

  private void findRegion(long id, SingleEmitter emitter) {
    offlineManager.listOfflineRegions(new OfflineManager.ListOfflineRegionsCallback() {
      @Override
      public void onList(OfflineRegion[] offlineRegions) {
        for (OfflineRegion offlineRegion : offlineRegions) {
          if(offlineRegion.getID() == id) {
            emitter.onSuccess(offlineRegion);
            return;
          }
        }
        // An unknown id is an error here, whereas deletion completes quietly.
        emitter.onError(new RuntimeException("Offline region not found: " + id));
      }

      @Override
      public void onError(String error) {
        emitter.onError(new RuntimeException(error));
      }
    });
  }

  private void createOfflineRegion(OfflineTilePyramidRegionDefinition definition, byte[] metadata, ObservableEmitter emitter) {
    offlineManager.createOfflineRegion(definition, metadata, new OfflineManager.CreateOfflineRegionCallback() {
      @Override
      public void onCreate(OfflineRegion offlineRegion) {
        // Recorded for pauseRegion before the download is activated.
        downloadedRegionId = offlineRegion.getID();
        offlineRegion.setDownloadState(OfflineRegion.STATE_ACTIVE);
        offlineRegion.setObserver(new OfflineRegion.OfflineRegionObserver() {
          @Override
          public void onStatusChanged(OfflineRegionStatus status) {
            // For example, 250 of 1000 completed gives 25.0 and emits 25. The int cast truncates,
            // so 99.9 emits 99.
            double percentage = status.getRequiredResourceCount() >= 0
                ? (100.0 * status.getCompletedResourceCount() / status.getRequiredResourceCount()) : 0.0;

            // Completion emits no 100 percent value of its own.
            if (status.isComplete()) {
              emitter.onComplete();
            } else if (status.isRequiredResourceCountPrecise()) {
              emitter.onNext((int) percentage);
            }
          }

          @Override
          public void onError(OfflineRegionError error) {
            // The error detail is not carried into the exception.
            emitter.onError(new RuntimeException());
          }

          @Override
          public void mapboxTileCountLimitExceeded(long limit) {
            emitter.onError(new RuntimeException());
          }
        });
      }

      @Override
      public void onError(String error) {
        emitter.onError(new RuntimeException(error));
      }
    });
  }

  private void notifyRefresh() {
    refreshSubject.onNext(new RefreshEvent());
  }

  private void listRegions(SingleEmitter emitter) {
    offlineManager.listOfflineRegions(new OfflineManager.ListOfflineRegionsCallback() {
      @Override
      public void onList(OfflineRegion[] offlineRegions) {
        // May be an empty array, which yields an empty summary list.
        emitter.onSuccess(offlineRegions);
      }

      @Override
      public void onError(String error) {
        emitter.onError(new RuntimeException(error));
      }
    });
  }

  private void emitRegionSummary(OfflineRegion region, ObservableEmitter emitter) {
    region.getStatus(new OfflineRegion.OfflineRegionStatusCallback() {
      @Override
      public void onStatus(OfflineRegionStatus status) {
        // The size of the region's completed resources, as reported by the status.
        long completedSize = status.getCompletedResourceSize();
        String name = getRegionName(region);
        long timestamp = getDownloadTimestamp(region);
        long id = region.getID();
        OfflineRegionInfo summary = new OfflineRegionInfo(id, completedSize, timestamp, name);
        // Each region yields exactly one summary, then its stream completes.
        emitter.onNext(summary);
        emitter.onComplete();
      }

      @Override
      public void onError(String error) {
        emitter.onError(new RuntimeException(error));
      }
    });
  }

  /**
   * Marker event with no data; only its arrival matters.
   */
  private static class RefreshEvent { }

}
