/*
 * Static builders for the HTTP stack that feed each other. provideGson and
 * provideLoggingInterceptor take no inputs, and provideOkHttpClient takes the auth and logging
 * interceptors. provideRetrofit takes that client and the Gson, and each remaining method turns
 * the Retrofit into one API interface, whose methods can return RxJava 2 types.
 */
package de.miritra.sks.core;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import de.miritra.sks.bikepassport.BikePassportApi;
import de.miritra.sks.chat.ChatApi;
import de.miritra.sks.dealer.ApiService;
import de.miritra.sks.emailcheck.UserStateApi;
import de.miritra.sks.pumpstation.ProblemApi;
import de.miritra.sks.register.RegisterApi;
import de.miritra.sks.synchronization.ChangesApi;
import de.miritra.sks.trip.TripRestService;
import de.miritra.sks.user.UserApi;

import app.di.PushService;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

abstract class ServiceModule2 {

    static BikePassportApi provideBikePassportService(Retrofit retrofit) {
        // retrofit.create builds an implementation of the interface from its annotations; the
        // other service methods here do the same for their own interfaces.
        return retrofit.create(BikePassportApi.class);
    }

    static UserApi provideUserService(Retrofit retrofit) {
        return retrofit.create(UserApi.class);
    }

    static ChatApi provideChatService(Retrofit retrofit) {
        return retrofit.create(ChatApi.class);
    }

    static ApiService provideDealerService(Retrofit retrofit) {
        return retrofit.create(ApiService.class);
    }

    static UserStateApi provideEmailCheckService(Retrofit retrofit) {
        return retrofit.create(UserStateApi.class);
    }

    static Gson provideGson() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Dates are read and written in this pattern, with Z as a numeric zone offset such as
        // +0100; a date field in another form fails to parse.
        gsonBuilder.setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
        return gsonBuilder.create();
    }

    static HttpLoggingInterceptor provideLoggingInterceptor() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // At level NONE the interceptor stays in the chain but writes no log output.
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        return logging;
    }

    static OkHttpClient provideOkHttpClient(AuthHeaderInterceptor authHeaderInterceptor, HttpLoggingInterceptor loggingInterceptor) {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.addInterceptor(authHeaderInterceptor);
        // Interceptors run in the order they are added, so the logging one sees each request after
        // AuthHeaderInterceptor has handled it.
        httpClient.addInterceptor(loggingInterceptor);

        return httpClient.build();
    }

    static PushService provideCoreService(Retrofit retrofit) {
        return retrofit.create(PushService.class);
    }

    static RegisterApi provideRegisterService(Retrofit retrofit) {
        return retrofit.create(RegisterApi.class);
    }

    static ProblemApi providePumpStationService(Retrofit retrofit) {
        return retrofit.create(ProblemApi.class);
    }

    static Retrofit provideRetrofit(OkHttpClient httpClient, Gson gson) {
        Retrofit.Builder retrofit = new Retrofit.Builder();
        // Retrofit requires a base URL ending in a slash, so a value set through the sks.backend
        // system property must end in one too; endpoint paths resolve against it.
        retrofit.baseUrl(System.getProperty("sks.backend", "https://backend.example/app/"));
        retrofit.client(httpClient);
        retrofit.addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create());
        retrofit.addConverterFactory(GsonConverterFactory.create(gson));

        return retrofit.build();
    }

    static ChangesApi provideSynchronizationService(Retrofit retrofit) {
        return retrofit.create(ChangesApi.class);
    }

    static TripRestService provideTripService(Retrofit retrofit) {
        return retrofit.create(TripRestService.class);
    }

}
