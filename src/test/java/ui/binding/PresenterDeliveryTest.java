package ui.binding;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

import io.reactivex.Flowable;
import io.reactivex.processors.PublishProcessor;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import ui.presenter.PresenterFragment;
import ui.presenter.PresenterFragmentHelper;

/** Delivery rules of ViewResultBinder as a PresenterFragment drives it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PresenterDeliveryTest {
    static TestPresenter next;

    public static class HostActivity extends FragmentActivity implements HasAndroidInjector {
        @Override
        public AndroidInjector<Object> androidInjector() {
            return fragment -> PresenterFragmentHelper.setPresenter((TestFragment) fragment, next);
        }
    }

    public static class TestFragment extends PresenterFragment<TestPresenter> {
        final List<String> latest = new ArrayList<>();
        final List<String> first = new ArrayList<>();
        final List<String> once = new ArrayList<>();
    }

    public static class TestPresenter extends ViewResultBinder<TestFragment> {
        final PublishProcessor<String> source = PublishProcessor.create();
        int subscriptions;

        @Override
        protected void onCreate(Bundle savedState) {
            super.onCreate(savedState);
            R(1, () -> source.doOnSubscribe(s -> subscriptions++), (view, value) -> view.latest.add(value));
            N(2, () -> source, (view, value) -> view.first.add(value));
            if (savedState == null) {
                start(1);
                start(2);
            }
        }
    }

    private ActivityController<HostActivity> open(TestPresenter presenter, TestFragment fragment) {
        next = presenter;
        ActivityController<HostActivity> controller = Robolectric.buildActivity(HostActivity.class).create();
        controller.get().getSupportFragmentManager().beginTransaction().add(fragment, "f").commitNow();
        return controller.start().resume();
    }

    private static TestFragment fragment(ActivityController<HostActivity> controller) {
        return (TestFragment) controller.get().getSupportFragmentManager().findFragmentByTag("f");
    }

    @Test
    public void resultsReachOnlyTheAttachedViewLatestAgainFirstOnce() {
        TestPresenter presenter = new TestPresenter();
        ActivityController<HostActivity> controller = open(presenter, new TestFragment());
        TestFragment view = fragment(controller);

        presenter.source.onNext("a");
        controller.pause();
        presenter.source.onNext("b");
        presenter.runOnView(v -> v.once.add("ran"));
        assertEquals(List.of("a"), view.latest);
        assertEquals(List.of(), view.once);

        controller.resume();
        presenter.source.onNext("c");
        assertEquals(List.of("a", "b", "c"), view.latest);
        assertEquals(List.of("a"), view.first);
        assertEquals(List.of("ran"), view.once);
    }

    @Test
    public void runningRestartableStartsAgainAfterStateRestore() {
        ActivityController<HostActivity> controller = open(new TestPresenter(), new TestFragment());
        fragment(controller).getPresenter().stop(2);
        Fragment.SavedState state = controller.get().getSupportFragmentManager().saveFragmentInstanceState(fragment(controller));
        controller.get().getSupportFragmentManager().beginTransaction().remove(fragment(controller)).commitNow();

        TestFragment recreated = new TestFragment();
        recreated.setInitialSavedState(state);
        TestPresenter restored = new TestPresenter();
        ActivityController<HostActivity> again = open(restored, recreated);
        assertEquals(restored, fragment(again).getPresenter());
        assertEquals(1, restored.subscriptions);
        restored.source.onNext("x");
        assertEquals(List.of("x"), fragment(again).latest);
        assertEquals(List.of(), fragment(again).first);
    }
}
