package de.miritra.sks.core;

import de.miritra.sks.login.AuthRepository;

/**
 * Adds fixed Accept and version headers, the locale's language and device info to every request,
 * and adds Authorization only when both session strings are non-empty.
 */
public class AuthHeaderInterceptor implements m.z {

    private final AuthRepository loginSession;
    private final g.a.c.f.b.a localeSource;
    private final g.a.a.a.a.c.f_2 deviceInfo;

    public AuthHeaderInterceptor(AuthRepository loginSession, g.a.c.f.b.a localeSource, g.a.a.a.a.c.f_2 deviceInfo) {
        this.loginSession = loginSession;
        this.localeSource = localeSource;
        this.deviceInfo = deviceInfo;

    }

    @Override
    public m.g0 intercept(m.z.a chain) {
        m.e0 request = chain.b();
        m.e0.a requestBuilder = request.i();

        // set JSON as response type format
        requestBuilder.d("Accept", "application/json");

        // set API Version
        requestBuilder.d("X-Accept-Version", "1.0");

        // set Accept-Language Header based on locale
        requestBuilder.d("Accept-Language", localeSource.a().getLanguage());

        // add some device information
        requestBuilder.d("Device", deviceInfo.f());

        // keep method and body
        requestBuilder.f(request.h(), request.a());

        String requestOwner = loginSession.observeCurrentEmail().i();
        String requestUser = loginSession.observeEmail().i();

        // length() is called directly, so both values must be non-null. If either one is empty,
        // the request goes out without an Authorization header.
        if (requestOwner.length() > 0 && requestUser.length() > 0) {
            // set basic authentication header when both credentials are present
            requestBuilder.d("Authorization", m.q_2.a(requestOwner, requestUser));
        }

        // Sends the rebuilt request rather than the original, so the added headers reach the
        // server.
        return chain.a(requestBuilder.b());
    }
}
