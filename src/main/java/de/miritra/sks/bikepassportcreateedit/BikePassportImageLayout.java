/*
 * A compound view for one picture or invoice slot, which inflates its own layout and binds its
 * child views. It shows either a loaded image, with a delete control and an optional file name, or
 * a placeholder that may be tinted with an error message. errorResId remembers the last error, so
 * clearing the image keeps that error visible until an image is shown again.
 */
package de.miritra.sks.bikepassportcreateedit;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import de.miritra.sks.R;

public class BikePassportImageLayout extends ConstraintLayout {
  @BindView(R.id.bike_passport_image_error)
  TextView error;

  @BindView(R.id.bike_passport_image_delete)
  View delete;

  @BindView(R.id.bike_passport_image)
  ImageView image;

  @BindView(R.id.bike_passport_image_filename)
  TextView filename;

  /**
   * 0 means no error is pending. Any other value is a string resource that showImage shows again
   * when given a null uri.
   */
  private int errorResId = 0;

  public BikePassportImageLayout(final Context context, final AttributeSet attributeSet) {
    this(context, attributeSet, 0);
  }

  /**
   * The layout is inflated into this view, attached, and then bound, so the bound fields exist
   * before any show call.
   */
  public BikePassportImageLayout(final Context context, final AttributeSet attributeSet, int defStyle) {
    super(context, attributeSet, defStyle);

    LayoutInflater.from(context)
      .inflate(R.layout.layout_bike_passport_image, this, true);

    ButterKnife.bind(this);
  }

  public void showError(final int errorResId) {
    this.errorResId = errorResId;

    // mutate gives this drawable its own state, so the tint does not change ic_image where it is
    // used elsewhere.
    final Drawable drawable
      = DrawableCompat.wrap(ContextCompat.getDrawable(getContext(), R.drawable.ic_image).mutate());
    drawable.setTint(ContextCompat.getColor(getContext(), R.color.colorError));
    image.setImageDrawable(drawable);
    error.setText(errorResId);
    error.setVisibility(VISIBLE);
  }

  /**
   * A non-null uri loads the image and clears any stored error. A null uri shows the placeholder
   * or the remembered error, hides delete with INVISIBLE so it keeps its space, and removes the
   * file name with GONE.
   */
  public void showImage(final String uri, final String name) {
    if (uri != null) {
      Picasso.get()
        .load(uri)
        .into(image);
      delete.setVisibility(VISIBLE);

      if (name != null) {
        filename.setText(name);
        filename.setVisibility(VISIBLE);
      } else {
        filename.setText(null);
        filename.setVisibility(GONE);
      }

      error.setVisibility(GONE);
      errorResId = 0;

    } else {
      if (errorResId == 0) {
        image.setImageResource(R.drawable.ic_image);
      } else {
        showError(errorResId);
      }
      delete.setVisibility(INVISIBLE);
      filename.setVisibility(GONE);
    }
  }
}
