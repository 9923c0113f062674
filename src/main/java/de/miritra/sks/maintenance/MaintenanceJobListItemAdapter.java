package de.miritra.sks.maintenance;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import de.miritra.sks.R;

import core.android.common.ui.recycler.holder.BaseViewHolder;

import java.text.DateFormat;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

/**
 * Keeps the list it is given, not a copy: updateJobs clears and refills that same list.
 */
public class MaintenanceJobListItemAdapter extends RecyclerView.Adapter<MaintenanceJobListItemAdapter.DealerInfoViewHolder> {

    private final List<MaintenanceJobSummary> jobs;
    private final DateFormat dateFormat;
    private Context context;
    private final OnJobClickListener listener;

    /**
     * Constructor with a list of maintenance jobs and a {@link OnJobClickListener}
     * @param context {@link Context} used for resources and date formatting
     * @param jobs given list containing the maintenance job info objects
     */
    MaintenanceJobListItemAdapter(Context context, List<MaintenanceJobSummary> jobs, OnJobClickListener listener) {
        super();
        this.context = context;
        this.jobs = jobs;
        this.listener = listener;
        // The format is fixed here once, so a later change in settings only shows with a new
        // adapter.
        this.dateFormat = android.text.format.DateFormat.getDateFormat(context);
    }

    /**
     * Handler when user clicks on garage information item to show more information.
     * @param jobInfo object providing the garage information
     * @param v view clicked
     */
    private void onJobClicked(MaintenanceJobSummary jobInfo, View v) {
        listener.onJobSelected(jobInfo.getId());
    }

    /**
     * The click listener is set again on every bind, so a recycled row opens its current job, not
     * an earlier one.
     */
    @Override
    public void onBindViewHolder(DealerInfoViewHolder viewHolder, int i) {

        // Use that record at the given position in the list, as data source
        final MaintenanceJobSummary jobInfo = this.jobs.get(i);

        // Set maintenance date text
        viewHolder.textViewMaintenanceDate.setText(dateFormat.format(jobInfo.getDate()));

        // Same resource and argument order as the detail screen: name, street, postal code, city.
        Resources resources = context.getResources();
        String formattedAddress = resources.getString(R.string.maintenance_dealer_information,
                jobInfo.getDealerName(),
                jobInfo.getDealerStreet(),
                jobInfo.getDealerPostalCode(),
                jobInfo.getDealerCity());
        viewHolder.textViewDealerNameAddress.setText(formattedAddress);

        // Open the job details when the row is clicked
        viewHolder.itemView.setOnClickListener(v -> onJobClicked(jobInfo, v));
    }

    @Override
    public int getItemCount() {
        return this.jobs.size();
    }

    /**
     * The int argument is never read; every row uses the same layout.
     */
    @Override
    public DealerInfoViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        // Create a new view
        View contactsView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_maintenance_dealer_item, parent, false);

        // Create and return where all information of my garage will later be displayed
        return new DealerInfoViewHolder(contactsView);
    }

    public void updateJobs(final List<MaintenanceJobSummary> newJobs) {
        // The diff is computed while jobs still holds the old items, because the callback reads
        // both lists. Clearing first would make the old side empty.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return jobs.size();
            }

            @Override
            public int getNewListSize() {
                return newJobs.size();
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                MaintenanceJobSummary oldJob = jobs.get(oldItemPosition);
                MaintenanceJobSummary newJob = newJobs.get(newItemPosition);
                return Objects.equals(oldJob.getDate(), newJob.getDate())
                        && Objects.equals(oldJob.getDealerName(), newJob.getDealerName())
                        && Objects.equals(oldJob.getDealerStreet(), newJob.getDealerStreet())
                        && Objects.equals(oldJob.getDealerPostalCode(), newJob.getDealerPostalCode())
                        && Objects.equals(oldJob.getDealerCity(), newJob.getDealerCity());
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                // Rows match by job id, and Objects.equals treats two null ids as equal.
                UUID oldJobId = jobs.get(oldItemPosition).getId();
                UUID newJobId = newJobs.get(newItemPosition).getId();
                return Objects.equals(oldJobId, newJobId);
            }
        });

        // Update with add, delete, change effect at the same time
        jobs.clear();
        jobs.addAll(newJobs);
        // The result is passed to this adapter only after jobs holds the new items.
        result.dispatchUpdatesTo(MaintenanceJobListItemAdapter.this);
    }

    /**
     * Fields are filled by the matching _ViewBinding class, whose ids must agree with these.
     */
    static class DealerInfoViewHolder extends BaseViewHolder {
        @BindView(R.id.maintenance_date) TextView textViewMaintenanceDate;
        @BindView(R.id.dealer_name_address) TextView textViewDealerNameAddress;

        DealerInfoViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Receives only the job id. The list fragment implements it.
     */
    public interface OnJobClickListener {
        void onJobSelected(UUID jobId);
    }
}
