package de.miritra.sks.tutorial;

import static de.miritra.sks.HomeUi.nextStarted;
import static de.miritra.sks.HomeUi.waitFor;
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

/** J3: the five tutorial pages; the button skips on the first page, hides in between, starts on the last. */
@RunWith(RobolectricTestRunner.class)
public class TutorialActivityTest {

    @Test
    public void pagesLeadToTheHomeScreen() {
        TutorialActivity activity = Robolectric.buildActivity(TutorialActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        Button button = activity.findViewById(R.id.action_continue);
        waitFor(() -> true);
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(activity.getString(R.string.skip), button.getText().toString());

        pager.setCurrentItem(2, false);
        waitFor(() -> true);
        assertEquals(View.INVISIBLE, button.getVisibility());
        pager.setCurrentItem(4, false);
        waitFor(() -> true);
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals(activity.getString(R.string.start), button.getText().toString());

        button.performClick();
        waitFor(() -> true);
        assertEquals(MenuTileActivity.class.getName(), nextStarted());
    }
}
