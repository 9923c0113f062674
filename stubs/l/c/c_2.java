// Stand-in for nucleus5.view.PresenterLifecycleDelegate (nucleus5 is not served); obfuscated names as the app calls them.
package l.c;

import android.os.Bundle;

import java.util.HashMap;

import l.b.b;

public final class c_2<P extends b> {
    private static final String PRESENTER_KEY = "presenter";
    private static final String PRESENTER_ID_KEY = "presenter_id";
    /** Presenters kept across a configuration change, by id (nucleus' PresenterStorage). */
    private static final HashMap<String, b> STORAGE = new HashMap<>();
    private static int nextId;

    private final l.a.a<P> presenterFactory;
    private P presenter;
    private String presenterId;
    private Bundle bundle;
    private boolean presenterHasView;

    public c_2(l.a.a<P> presenterFactory) {
        this.presenterFactory = presenterFactory;
    }

    /** getPresenter(): the kept presenter after a recreation, else a new one created with the saved state. */
    @SuppressWarnings("unchecked")
    public P a() {
        if (presenter == null && bundle != null && bundle.getString(PRESENTER_ID_KEY) != null) {
            presenterId = bundle.getString(PRESENTER_ID_KEY);
            presenter = (P) STORAGE.get(presenterId);
        }
        if (presenter == null) {
            presenter = presenterFactory.a();
            if (presenter == null) {
                return null;
            }
            presenterId = presenter.getClass().getName() + "/" + (nextId++);
            STORAGE.put(presenterId, presenter);
            presenter.b(bundle == null ? null : bundle.getBundle(PRESENTER_KEY));
        }
        bundle = null;
        return presenter;
    }

    /** onDestroy(isFinal) */
    public void b(boolean isFinal) {
        if (presenter != null && isFinal) {
            STORAGE.remove(presenterId);
            presenter.c();
            presenter = null;
        }
    }

    /** onDropView() */
    public void c() {
        if (presenter != null && presenterHasView) {
            presenter.d();
            presenterHasView = false;
        }
    }

    /** onRestoreInstanceState(Bundle) */
    public void d(Bundle presenterState) {
        // Stores the bundle with no check, whereas nucleus throws if a presenter already exists
        // when this is called, since it must come before onResume.
        this.bundle = presenterState;
    }

    /** onResume(view) */
    @SuppressWarnings("unchecked")
    public void e(Object view) {
        a();
        if (presenter != null && !presenterHasView) {
            presenter.k(view);
            presenterHasView = true;
        }
    }

    /** onSaveInstanceState() */
    public Bundle f() {
        Bundle state = new Bundle();
        a();
        if (presenter != null) {
            Bundle presenterBundle = new Bundle();
            presenter.j(presenterBundle);
            state.putBundle(PRESENTER_KEY, presenterBundle);
            state.putString(PRESENTER_ID_KEY, presenterId);
        }
        return state;
    }
}
