/*
 * Callbacks the download presenter drives: progress, saved and finished messages, errors and the
 * cache switch.
 */
package de.miritra.sks.offlinemap;

import de.miritra.sks.map.LocationActivatable;

public interface OfflineAreaDownloadView extends LocationActivatable {
  void hideProgress();

  void showProgress(int progress);

  void showError();

  void setCacheEnabled(boolean enableCache);

  void showSaved();

  void showFinished();
}
