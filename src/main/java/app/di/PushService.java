package app.di;

import q.z.FormUrlEncoded;
import q.z.Field;
import q.z.POST;
import q.z.Path;

public interface PushService {
	/**
	 * Both fields are sent form-encoded in the request body.
	 */
	@FormUrlEncoded
	@POST("devices/gcm")
	h.a.b registerDevice(@Field("registration_id") String fcm, @Field("installation_id") String deviceId);

	/**
	 * installationId fills the path segment; only the tag goes in the form body.
	 */
	@FormUrlEncoded
	@POST("device/{installationId}/push/reactivate")
	h.a.b reactivatePush(
			@Path("installationId") String deviceId,
			@Field("tag") String tag
	);
}
