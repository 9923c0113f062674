/*
 * Retrofit definitions for two form-encoded POST calls that complete without a body.
 * registerDevice sends both ids as form fields, while reactivatePush puts the installation id into
 * the path and sends only the tag.
 */
package app.di;

import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Field;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface PushService {
	@FormUrlEncoded
	@POST("devices/gcm")
	io.reactivex.Completable registerDevice(@Field("registration_id") String fcm, @Field("installation_id") String deviceId);

	@FormUrlEncoded
	@POST("device/{installationId}/push/reactivate")
	io.reactivex.Completable reactivatePush(
			@Path("installationId") String deviceId,
			@Field("tag") String tag
	);
}
