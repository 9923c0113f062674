// Stand-in for nucleus5.presenter.Factory (nucleus5 is not served); obfuscated names as the app calls them.
package l.b;

public interface a<T> {
    /** create() */
    T a();
}
