/*
 * Shows the maintenance jobs of one bike passport. newInstance stores the passport id, and
 * onCreate hands it to the presenter, which loads summaries and calls showJobs. showJobs forwards
 * the list to the base class's showData, which uses createAdapter and updateAdapter. Row taps come
 * back through onJobSelected and go to the presenter, which opens the detail screen with the job
 * id and the same passport id.
 */
package de.miritra.sks.maintenance;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.miritra.sks.R;

import ui.presenter.AdapterPresenterFragment;

import java.util.List;
import java.util.UUID;

public class MaintenanceListFragment extends AdapterPresenterFragment<MaintenanceListPresenter, MaintenanceJobListItemAdapter, List<MaintenanceJobSummary>>
        implements MaintenanceListView, MaintenanceJobListItemAdapter.OnJobClickListener {

    public static MaintenanceListFragment newInstance(UUID bikePassportId) {
        MaintenanceListFragment fragment = new MaintenanceListFragment();

        // Create a data bundle to hand in various object values to the new instance
        Bundle arguments = new Bundle();
        // The key is "id" although the value is a bike passport id; onCreate reads it back under
        // the same key.
        arguments.putSerializable("id", bikePassportId);
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.id.maintenance_list;
    }

    @Override
    protected void onRecyclerViewReady(RecyclerView recyclerView, LinearLayoutManager layoutManager) {
        // The divider follows the layout manager's orientation, so with a vertical list a line is
        // drawn between rows.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), layoutManager.getOrientation());
        recyclerView.addItemDecoration(dividerItemDecoration);
    }

    @Override
    protected MaintenanceJobListItemAdapter createAdapter(List<MaintenanceJobSummary> entities) {
        // The fragment itself is passed as the click listener, so row taps arrive in
        // onJobSelected.
        return new MaintenanceJobListItemAdapter(getContext(), entities, this);
    }

    @Override
    protected void updateAdapter(MaintenanceJobListItemAdapter adapter, List<MaintenanceJobSummary> entities) {
        // updateJobs matches rows by job id and compares date and dealer fields, then replaces the
        // adapter's list contents and sends only the changed positions to the RecyclerView.
        adapter.updateJobs(entities);
    }

    @Override
    public void showJobs(List<MaintenanceJobSummary> jobs) {
        showData(jobs);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Setting the id restarts the presenter's load at once; this happens before the view
        // exists, so the result is delivered later through showJobs.
        UUID id = (UUID) getArguments().getSerializable("id");
        getPresenter().setBikePassportId(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_maintenance_list, container, false);
    }

    @Override
    public void onJobSelected(UUID jobId) {
        // Navigation is left to the presenter, which also knows the passport id needed for Up
        // navigation from the detail screen.
        getPresenter().openJobDetail(jobId);
    }
}
