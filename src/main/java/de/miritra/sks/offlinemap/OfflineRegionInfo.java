/*
 * Value describing one stored region: id, completed size, download timestamp and name. Its natural
 * order is by name, case-insensitive.
 */
package de.miritra.sks.offlinemap;

import androidx.annotation.NonNull;

public class OfflineRegionInfo implements Comparable<OfflineRegionInfo> {
  private final long regionId;
  private final long completedSize;
  private final long downloadTimestamp;
  private final String regionName;

  OfflineRegionInfo(long regionId, long completedSize, long downloadTimestamp, String regionName) {
    this.regionId = regionId;
    this.completedSize = completedSize;
    this.downloadTimestamp = downloadTimestamp;
    this.regionName = regionName;
  }

  @Override
  public int compareTo(@NonNull OfflineRegionInfo other) {
    // A null name compares as the empty string, so it sorts before every named region. For
    // example, "Alps" and "baltic" become "alps" and "baltic", and "alps" comes first.
    String thisName = this.regionName == null ? "" : this.regionName.toLowerCase();
    String otherName = other.regionName == null ? "" : other.regionName.toLowerCase();
    return thisName.compareTo(otherName);
  }

  public long getCompletedSize() {
    return completedSize;
  }

  public long getDownloadTimestamp() {
    return downloadTimestamp;
  }

  public long getId() {
    return regionId;
  }

  public String getName() {
    return regionName;
  }
}
