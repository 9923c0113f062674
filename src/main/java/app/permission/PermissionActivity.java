package app.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Invisible screen that asks the system for one runtime permission on behalf of a caller that has
 * no activity (PermissionRequesterImpl), and runs the caller's callbacks once the user answered.
 */
public class PermissionActivity extends Activity {
	static final String EXTRA_PERMISSION = "permission";

	private static final Map<String, List<Runnable>> PENDING = new HashMap<>();

	static void request(Context context, String permission, Runnable onAnswered) {
		synchronized (PENDING) {
			List<Runnable> callbacks = PENDING.get(permission);
			if (callbacks != null) {
				// Already asking for it: the running request answers this caller too.
				callbacks.add(onAnswered);
				return;
			}
			callbacks = new ArrayList<>();
			callbacks.add(onAnswered);
			PENDING.put(permission, callbacks);
		}
		context.startActivity(new Intent(context, PermissionActivity.class)
				.putExtra(EXTRA_PERMISSION, permission)
				.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState == null) {
			ActivityCompat.requestPermissions(this, new String[] { getIntent().getStringExtra(EXTRA_PERMISSION) }, 1);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		List<Runnable> callbacks;
		synchronized (PENDING) {
			callbacks = PENDING.remove(getIntent().getStringExtra(EXTRA_PERMISSION));
		}
		if (callbacks != null) {
			for (Runnable callback : callbacks) {
				callback.run();
			}
		}
		finish();
	}
}
