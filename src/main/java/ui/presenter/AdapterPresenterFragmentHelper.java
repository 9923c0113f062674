/*
 * Static shortcut for setPresenter that ties the presenter's type to the fragment's P.
 */
package ui.presenter;

import androidx.recyclerview.widget.RecyclerView;

import l.b.b;

public final class AdapterPresenterFragmentHelper
{
    public static <P extends b, A extends RecyclerView.Adapter, D> void setPresenter(AdapterPresenterFragment<P, A, D> fragment, P presenter)
    {
        fragment.setPresenter(presenter);
    }
}
