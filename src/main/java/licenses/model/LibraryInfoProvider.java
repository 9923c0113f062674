/*
 * Supplies a map of library entries keyed by a string identifier.
 */
package licenses.model;

import java.util.Map;

public interface LibraryInfoProvider
{
    Map<String, LibraryInfo> getLibraries();
}
