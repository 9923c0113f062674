/*
 * Shows the Airspy tutorial as swipeable pages. A TutorialPagerAdapter fills the ViewPager, and
 * page changes drive the indicator and the continue button. The button reads "skip" on the first
 * page, is hidden on the middle two and reads "start" on the last. Tapping a page image opens that
 * image full screen in a dialog, and the continue button hands off to the presenter's
 * completeTutorial.
 */
package de.miritra.sks.airspytutorial;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.rd.PageIndicatorView;
import com.rd.animation.type.AnimationType;
import com.squareup.picasso.Picasso;

import de.miritra.sks.R;

import ui.presenter.PresenterFragment;

public class AirspyTutorialFragment extends PresenterFragment<AirspyTutorialPresenter> implements TutorialPagerAdapter.ImageClickListener {

  @BindView(R.id.action_continue)
  Button actionContinue;
  @BindView(R.id.page_indicator)
  PageIndicatorView pageIndicatorView;
  @BindView(R.id.view_pager)
  ViewPager viewPager;

  /**
   * The annotation carries no id. AirspyTutorialFragment_ViewBinding attaches this handler to the
   * action_continue button with debounced clicks.
   */
  @OnClick
  void onContinue() {
    getPresenter().completeTutorial();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_airspy_tutorial, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // The fragment is passed as the adapter's ImageClickListener, so a tap on a page image comes
    // back to onImageClick.
    viewPager.setAdapter(new TutorialPagerAdapter(requireContext(), this));
    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      // This runs on every scroll step, not only when a page settles, and position is the leftmost
      // visible page. Example: while swiping from page 0 to page 1, position stays 0 until page 1
      // fully covers the screen, so "skip" stays visible until then.
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (position == 0) {
          actionContinue.setVisibility(View.VISIBLE);
          actionContinue.setText(R.string.skip);
        } else if (position == 1 || position == 2) {
          // Invisible rather than gone, so the button keeps its space and the layout does not
          // shift between pages.
          actionContinue.setVisibility(View.INVISIBLE);
        } else if (position == 3) {
          // Position 3 is FOURTH, the last TutorialScreen constant, so the button offers "start"
          // there.
          actionContinue.setVisibility(View.VISIBLE);
          actionContinue.setText(R.string.start);
        } else {
          actionContinue.setText(R.string.skip);
        }
      }

      @Override
      public void onPageScrollStateChanged(int position) {
        // nothing to do here
      }

      @Override
      public void onPageSelected(int position) {
        // Only settled selections move the indicator; intermediate scroll steps are handled in
        // onPageScrolled above.
        pageIndicatorView.setSelection(position);
      }
    });

    pageIndicatorView.setAnimationType(AnimationType.THIN_WORM);
  }

  @Override
  public void onImageClick(int imageRes) {
    // The full-screen, no-title theme makes the dialog window cover the display.
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    // The layout is inflated with no parent, so it has no layout params until the dialog attaches
    // it; the sizing below depends on that.
    View layout = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_tutorial, null);
    builder.setView(layout);
    AlertDialog alertDialog = builder.create();
    ImageView imageViewPicture = layout.findViewById(R.id.picture);
    Picasso.get().load(imageRes).into(imageViewPicture);
    LinearLayout linearLayoutView = (LinearLayout)layout.findViewById(R.id.dialog_view);
    // alertDialog is created before this listener and never reassigned, so the lambda can capture
    // it. A tap anywhere on the dialog_view container closes the dialog.
    linearLayoutView.setOnClickListener(v -> alertDialog.dismiss());
    alertDialog.show();

    // alter the layout params AFTER the dialog is shown
    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) layout.getLayoutParams();
    // Using the display's pixel height and width stretches the picture layout over the whole
    // screen. The cast requires the dialog to have placed the layout in a FrameLayout.
    layoutParams.height = getResources().getDisplayMetrics().heightPixels;
    layoutParams.width = getResources().getDisplayMetrics().widthPixels;
    layout.setLayoutParams(layoutParams);
  }
}
