/*
 * Predicate over a string map message plus the sdkInt and versionCode values.
 */
package licenses.notify;

import java.util.Map;

public interface MapFilter
{
    boolean matches(Map<String, String> msg, int sdkInt, int versionCode);
}
