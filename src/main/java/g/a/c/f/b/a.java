package g.a.c.f.b;

import java.util.Locale;

/**
 * Locale source: the locale whose language AuthHeaderInterceptor sends as Accept-Language.
 */
public class a {

    public a() {
    }

    /**
     * The device's current default locale, read on every call so a language change is picked up.
     */
    public Locale a() {
        return Locale.getDefault();
    }
}
