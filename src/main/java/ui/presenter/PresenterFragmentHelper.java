/*
 * Static entry points that set a fragment's presenter; injectPresenter is only a second name for
 * setPresenter.
 */
package ui.presenter;

import l.b.b;

public final class PresenterFragmentHelper
{
    public static <P extends b> void setPresenter(PresenterFragment<P> fragment, P presenter)
    {
        fragment.setPresenter(presenter);
    }

    public static <P extends b> void injectPresenter(PresenterFragment<P> fragment, P presenter)
    {
        setPresenter(fragment, presenter);
    }
}
