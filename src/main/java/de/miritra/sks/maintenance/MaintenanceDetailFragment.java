/*
 * Shows one maintenance job. onCreate reads the job id from the fragment arguments and hands it to
 * the presenter. The presenter later calls showDetail with the loaded MaintenanceJobDetail.
 * showDetail writes to three TextView fields that are filled by
 * MaintenanceDetailFragment_ViewBinding, so it expects the layout to be inflated and bound first.
 */
package de.miritra.sks.maintenance;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import de.miritra.sks.R;

import ui.presenter.PresenterFragment;

import java.util.Date;
import java.util.UUID;

public class MaintenanceDetailFragment extends PresenterFragment<MaintenanceDetailPresenter> implements MaintenanceDetailView {

    @BindView(R.id.maintenance_date) TextView maintenanceDate;
    @BindView(R.id.dealer_info) TextView dealerInfo;
    @BindView(R.id.maintenance_info) TextView maintenanceInfo;

    /**
     * Uses the short date pattern from the user's locale and settings, so it needs the fragment to
     * be attached to a context; a null date is not handled here.
     */
    private String formatDate(Date date) {
        return DateFormat.getDateFormat(getContext()).format(date);
    }

    public static MaintenanceDetailFragment newInstance(UUID jobId) {
        MaintenanceDetailFragment fragment = new MaintenanceDetailFragment();

        // Create a data bundle to hand in various object values to the new instance
        Bundle arguments = new Bundle();
        // onCreate reads the job id back under this same "id" key.
        arguments.putSerializable("id", jobId);
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public void showDetail(MaintenanceJobDetail detail) {
        maintenanceDate.setText(formatDate(detail.getDate()));
        // The format string receives four values in the order name, street, postal code, city; a
        // null value is formatted as the text "null", like any String.format argument.
        String locationInfo = dealerInfo.getContext().getString(R.string.maintenance_dealer_information,
                detail.getDealerName(),
                detail.getDealerStreet(),
                detail.getDealerPostalCode(),
                detail.getDealerCity());
        dealerInfo.setText(locationInfo);
        maintenanceInfo.setText(detail.getService());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // onCreate runs before onCreateView, so the presenter knows the id before any view exists;
        // getArguments is only filled when the fragment was built through newInstance.
        UUID id = (UUID) getArguments().getSerializable("id");
        getPresenter().setEntityId(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_maintenance_detail, container, false);
    }
}
