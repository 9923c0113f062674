/*
 * Shows the tutorial pages in a swipeable pager with a page indicator, plus a continue button
 * whose label and visibility follow the current page. The pager adapter reports picture taps back
 * through onImageClick, which opens the tapped picture full screen. The continue button hands off
 * to the presenter to leave the tutorial.
 */
package de.miritra.sks.tutorial;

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

public class TutorialFragment extends PresenterFragment<TutorialPresenter> implements TutorialPagerAdapter.PageClickListener {

  @BindView(R.id.view_pager) ViewPager viewPager;
  @BindView(R.id.page_indicator) PageIndicatorView pageIndicatorView;
  @BindView(R.id.action_continue) Button actionContinue;

  /**
   * Acts as Skip on the first page and as Start on the last page; in both cases the presenter
   * navigates away.
   */
  @OnClick(R.id.action_continue) void onContinue() {
    getPresenter().finishTutorial();
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {

    return inflater.inflate(R.layout.fragment_tutorial, parent, false);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    viewPager.setAdapter(new TutorialPagerAdapter(getContext(), this));
    // While scrolling, ViewPager reports the left-most visible page, so the button switches as
    // soon as a swipe crosses a page boundary. Page 0 shows Skip, pages 1 to 3 hide the button but
    // keep its space, and page 4 shows Start.
    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        switch (position) {
          case 0:
            actionContinue.setVisibility(View.VISIBLE);
            actionContinue.setText(R.string.skip);
            break;
          case 1:
          case 2:
          case 3:
            actionContinue.setVisibility(View.INVISIBLE);
            break;
          case 4:
            actionContinue.setVisibility(View.VISIBLE);
            actionContinue.setText(R.string.start);
            break;
          default:
            actionContinue.setText(R.string.skip);
            break;
        }
      }

      // Keeps the indicator dot in step with the settled page.
      @Override public void onPageSelected(int position) {
        pageIndicatorView.setSelection(position);
      }

      @Override public void onPageScrollStateChanged(int state) {
        // nop
      }
    });
    pageIndicatorView.setAnimationType(AnimationType.THIN_WORM);
  }

  @Override public void onImageClick(int drawable) {

    // The full-screen black theme makes the dialog cover the whole display.
    AlertDialog.Builder builder =
        new AlertDialog.Builder(getActivity(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    final View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_tutorial, null);
    builder.setView(dialogView);
    final AlertDialog alertDialog = builder.create();

    ImageView imageView = (ImageView) dialogView.findViewById(R.id.picture);
    Picasso.get().load(drawable).into(imageView);

    LinearLayout layout = (LinearLayout) dialogView.findViewById(R.id.dialog_view);
    // Tapping anywhere on the picture area closes the dialog.
    layout.setOnClickListener(v -> alertDialog.dismiss());

    alertDialog.show();

    // The view was inflated with no parent, so it only gets layout params once show() has attached
    // it. Stretching them to the display pixels here makes the picture fill the screen.
    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) dialogView.getLayoutParams();
    layoutParams.height = this.getResources().getDisplayMetrics().heightPixels;
    layoutParams.width = this.getResources().getDisplayMetrics().widthPixels;
    dialogView.setLayoutParams(layoutParams);
  }
}
