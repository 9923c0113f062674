// Stand-in for nucleus5.presenter.Presenter (nucleus5 is not served); obfuscated names as the app calls them.
package l.b;

import android.os.Bundle;

public class b<View> {
    /** create(Bundle) */
    public void b(Bundle state) {
        e(state);
    }

    /** destroy() */
    public void c() {
        f();
    }

    /** dropView() */
    public void d() {
        g();
    }

    /** save(Bundle) */
    public void j(Bundle state) {
        h(state);
    }

    /** takeView(View) */
    public void k(View view) {
        i(view);
    }

    /** onCreate(Bundle): state is null on a fresh start. */
    protected void e(Bundle savedState) {
    }

    /** onDestroy() */
    protected void f() {
    }

    /** onDropView() */
    protected void g() {
    }

    /** onSave(Bundle) */
    protected void h(Bundle state) {
    }

    /** onTakeView(View) */
    protected void i(View view) {
    }
}
