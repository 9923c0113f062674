/*
 * Adds a fixed set of headers to each request that passes through this OkHttp interceptor before
 * handing it on down the chain. The headers are JSON Accept, API version 1.0, a language from
 * localeSource and a Device value from deviceInfo. Basic authentication is added when both the
 * stored email and the stored password are non-empty.
 */
package de.miritra.sks.core;

import de.miritra.sks.login.AuthRepository;

public class AuthHeaderInterceptor implements okhttp3.Interceptor {

    private final AuthRepository loginSession;
    private final g.a.c.f.b.a localeSource;
    private final g.a.a.a.a.c.f_2 deviceInfo;

    public AuthHeaderInterceptor(AuthRepository loginSession, g.a.c.f.b.a localeSource, g.a.a.a.a.c.f_2 deviceInfo) {
        this.loginSession = loginSession;
        this.localeSource = localeSource;
        this.deviceInfo = deviceInfo;

    }

    @Override
    public okhttp3.Response intercept(okhttp3.Interceptor.Chain chain) throws java.io.IOException {
        okhttp3.Request request = chain.request();
        // Request.Builder.header() replaces any value of the same name already on the incoming
        // request, so these headers override ones set by the caller.
        okhttp3.Request.Builder requestBuilder = request.newBuilder();

        // set JSON as response type format
        requestBuilder.header("Accept", "application/json");

        // set API Version
        requestBuilder.header("X-Accept-Version", "1.0");

        // set Accept-Language Header based on locale
        requestBuilder.header("Accept-Language", localeSource.a().getLanguage());

        // add some device information
        requestBuilder.header("Device", deviceInfo.f());

        // keep method and body
        requestBuilder.method(request.method(), request.body());

        // blockingFirst holds the network thread until each observable emits once, so the
        // credentials are read fresh on every request rather than kept in this object; both values
        // must be non-null.
        String requestOwner = loginSession.observeCurrentEmail().blockingFirst();
        String requestUser = loginSession.observePassword().blockingFirst();

        // Example: an email with an empty password fails the second length test, so the request
        // goes out with no Authorization header.
        if (requestOwner.length() > 0 && requestUser.length() > 0) {
            // set basic authentication header when both credentials are present
            requestBuilder.header("Authorization", okhttp3.Credentials.basic(requestOwner, requestUser));
        }

        return chain.proceed(requestBuilder.build());
    }
}
