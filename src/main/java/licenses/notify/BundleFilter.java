/*
 * Predicate deciding whether a Bundle message is accepted.
 */
package licenses.notify;

import android.os.Bundle;

public interface BundleFilter
{
    boolean accepts(Bundle msg);
}
