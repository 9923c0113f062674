/*
 * Stores an UploadState as its enum name and restores it with valueOf, which throws for an unknown
 * name; null passes through.
 */
package de.miritra.sks.persistence;

import de.miritra.qnect.sync.domain.model.UploadState;

public class UploadStateConverter {

  public static String toName(UploadState uploadState) {
    return uploadState != null ? uploadState.name() : null;
  }

  public static UploadState fromName(String uploadState) {
    return uploadState != null ? UploadState.valueOf(uploadState) : null;
  }
}
