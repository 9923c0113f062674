/*
 * Supplies one page per TutorialScreen value to a ViewPager, each page showing that screen's
 * picture and text. A tap on the picture is passed to the PageClickListener together with the
 * drawable id.
 */
package de.miritra.sks.tutorial;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import de.miritra.sks.R;

public class TutorialPagerAdapter extends PagerAdapter {

  private PageClickListener callback;
  private Context context;

  public TutorialPagerAdapter(Context context, PageClickListener callback) {
    this.context = context;
    this.callback = callback;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    // Each page object is the inflated view itself, so the object returned by instantiateItem can
    // be removed directly.
    container.removeView((View) object);
  }

  @Override
  public int getCount() {
    return TutorialScreen.values().length;
  }

  @Override
  public Object instantiateItem(ViewGroup container, final int position) {
    LayoutInflater inflater = LayoutInflater.from(context);
    // Inflated against the container to get its layout params but not attached yet; addView below
    // attaches it, as the pager expects from instantiateItem.
    ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.object_tutorial, container, false);

    ImageView imageView = (ImageView) layout.findViewById(R.id.image_view);
    imageView.setImageResource(TutorialScreen.values()[position].getDrawableRes());
    imageView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        callback.onImageClick(TutorialScreen.values()[position].getDrawableRes());
      }
    });

    TextView textView = (TextView) layout.findViewById(R.id.test_text);
    // The string is parsed as HTML, so any markup in it shows up as styling rather than literal
    // tags.
    textView.setText(Html.fromHtml(context.getString(TutorialScreen.values()[position].getTextRes())));

    container.addView(layout);
    return layout;
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return view == object;
  }

  public interface PageClickListener {
    void onImageClick(int drawable);
  }
}
