/*
 * Builds one ViewPager page per TutorialScreen constant, in declaration order. Each page shows the
 * screen's image and its text string parsed as HTML. A tap on the image reports that image's
 * resource id to the ImageClickListener. Pages are added to the container in instantiateItem and
 * removed in destroyItem, and each page view also serves as its own key object.
 */
package de.miritra.sks.airspytutorial;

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

  private Context context;
  private ImageClickListener listener;

  public TutorialPagerAdapter(Context context, ImageClickListener listener) {
    this.context = context;
    this.listener = listener;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View) object);
  }

  @Override
  public int getCount() {
    // The page count follows the enum, so adding a constant adds a page.
    return TutorialScreen.values().length;
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    ViewGroup layout = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.object_tutorial, container, false);
    ImageView imageView = layout.findViewById(R.id.image_view);
    // The position is used directly as the enum ordinal, so page 0 is FIRST, page 1 is SECOND, and
    // so on.
    imageView.setImageResource(TutorialScreen.values()[position].getImageRes());
    imageView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The listener captures position from this call, so each page reports its own image even
        // after the user swipes elsewhere.
        listener.onImageClick(TutorialScreen.values()[position].getImageRes());
      }
    });
    TextView textView = layout.findViewById(R.id.test_text);
    // Html.fromHtml turns markup inside the string resource into styled text before it is shown.
    textView.setText(Html.fromHtml(context.getString(TutorialScreen.values()[position].getTextRes())));
    // The page must be added to the container here, because the ViewPager only removes it again in
    // destroyItem.
    container.addView(layout);
    return layout;
  }

  @Override
  // Determines whether a page View is associated with a specific key object as returned
  // by instantiateItem(ViewGroup, int)
  public boolean isViewFromObject(View view, Object object) {
    return view == object;
  }

  public interface ImageClickListener {

    void onImageClick(int imageRes);
  }
}
