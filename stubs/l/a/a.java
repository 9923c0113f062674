// Stand-in for nucleus5.factory.PresenterFactory (nucleus5 is not served); obfuscated names as the app calls them.
package l.a;

import l.b.b;

public interface a<P extends b> {
    /** createPresenter() */
    P a();
}
