/*
 * Walks the tutorial pager from its first page to its last and checks the continue button at each
 * stage, then checks that clicking it starts the menu screen. Pages are switched with
 * setCurrentItem without smooth scrolling. Each step is followed by a call to await with a
 * condition that is always true.
 */
package de.miritra.sks.tutorial;

import static de.miritra.sks.HomeUi.nextStarted;
import static de.miritra.sks.Screens.await;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import de.miritra.sks.R;
import de.miritra.sks.menu.MenuTileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The five tutorial pages; the button skips on the first page, hides in between, starts on the last. */
@RunWith(RobolectricTestRunner.class)
public class TutorialActivityTest {

    @Test
    public void pagesLeadToTheHomeScreen() {
        TutorialActivity activity = Robolectric.buildActivity(TutorialActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        Button button = activity.findViewById(R.id.action_continue);
        await(() -> true);
        assertEquals(5, pager.getAdapter().getCount());
        // The page indicator follows the pager: room for five dots of 16 dp each.
        float dp = activity.getResources().getDisplayMetrics().density;
        // The tolerance of one pixel allows for rounding from dp to pixels; at density 1.0, for
        // example, five dots need 80 px.
        assertEquals(5 * 16 * dp, activity.findViewById(R.id.page_indicator).getWidth(), 1);
        assertEquals(activity.getString(R.string.skip), button.getText().toString());

        // Index 2 is a middle page; the button is INVISIBLE there, so it keeps its layout space
        // instead of being GONE.
        pager.setCurrentItem(2, false);
        await(() -> true);
        assertEquals(View.INVISIBLE, button.getVisibility());
        // Index 4 is the last of the five pages, where the same button reappears as start.
        pager.setCurrentItem(4, false);
        await(() -> true);
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals(activity.getString(R.string.start), button.getText().toString());

        button.performClick();
        await(() -> true);
        // nextStarted gives the class name of the activity the click started.
        assertEquals(MenuTileActivity.class.getName(), nextStarted());
    }
}
