/*
 * URL span whose click opens the link in a Custom Tab tinted with the app's primary colour. When
 * the tab cannot be launched, it falls back to the plain URLSpan behaviour.
 */
package app.util;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.style.URLSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import de.miritra.sks.R;

public class ClickableUrlSpan extends URLSpan {

	/**
	 * Lets the span be rebuilt from a Parcel when the text holding it is parcelled.
	 */
	public static final Parcelable.Creator<ClickableUrlSpan> CREATOR = new Parcelable.Creator<ClickableUrlSpan>() {
		@Override
		public ClickableUrlSpan createFromParcel(Parcel parcel) {
			return new ClickableUrlSpan(parcel);
		}

		@Override
		public ClickableUrlSpan[] newArray(int i) {
			return new ClickableUrlSpan[i];
		}
	};

	public ClickableUrlSpan(Parcel parcel) {
		super(parcel);
	}

	public ClickableUrlSpan(String url) {
		super(url);
	}

	@Override
	public void onClick(View widget) {
		String url = getURL();
		androidx.browser.customtabs.CustomTabsIntent.Builder builder = new androidx.browser.customtabs.CustomTabsIntent.Builder();
		builder.setToolbarColor(ContextCompat.getColor(widget.getContext(), R.color.colorPrimary));
		androidx.browser.customtabs.CustomTabsIntent customTabsIntent = builder.build();
		try {
			customTabsIntent.launchUrl(widget.getContext(), Uri.parse(url));
		}
		catch (Exception e) {
			// Any exception from launching, such as no activity able to handle the intent, falls
			// back to URLSpan's default view action.
			super.onClick(widget);
		}
	}
}
