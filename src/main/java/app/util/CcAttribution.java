/*
 * Library-info entry for a CC BY 3.0 asset. Its text credits the user name and gives the license
 * link and source link, separated by blank lines.
 */
package app.util;

import licenses.model.SimpleLibraryInfo;

@SuppressWarnings("unused")
public class CcAttribution extends SimpleLibraryInfo {
  public CcAttribution(String name, String userName, String extLink) {
    super(name, buildText(userName, extLink));
  }

  private static String buildText(String userName, String extLink) {
    return userName + " licensed under CC BY 3.0\n\n"
      + "  https://creativecommons.org/licenses/by/3.0\n\n"
      + "retrieved from\n\n"
      + "  " + extLink + "\n\n";
  }
}
