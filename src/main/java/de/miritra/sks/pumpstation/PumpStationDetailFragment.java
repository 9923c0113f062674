/*
 * Shows one pump's heading and address and, after a problem report, a status message chosen from a
 * response code. onCreate copies the station id and response code from the arguments into the
 * presenter. The presenter drives the view through showPump and showProblemIndex, and the two
 * click handlers only forward to it. The view fields are filled by the matching _ViewBinding
 * class, so they are non-null only between binding and unbind.
 */
package de.miritra.sks.pumpstation;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import de.miritra.sks.R;

import ui.presenter.PresenterFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class PumpStationDetailFragment extends PresenterFragment<PumpDetailPresenter> implements PumpDetailView {

    @BindView(R.id.pump_station_name)
    TextView name;

    @BindView(R.id.pump_station_info)
    TextView info;

    @BindView(R.id.action_report_problem)
    TextView reportProblem;

    /**
     * Shown only while one of the report status messages is displayed; hidden for any other code.
     */
    @BindView(R.id.page_divider_bottom)
    View dividerBottom;

    /**
     * Uses the same "id" and "responseCode" keys that onCreate reads back. Values placed in the
     * arguments bundle are kept when the system re-creates the fragment.
     */
    public static PumpStationDetailFragment newInstance(UUID pumpStationId, int responseCode) {
        PumpStationDetailFragment fragment = new PumpStationDetailFragment();

        Bundle args = new Bundle();
        args.putSerializable("id", pumpStationId);
        args.putInt("responseCode", responseCode);
        fragment.setArguments(args);

        return fragment;
    }

    private boolean isNotEmpty(String text) {
        return text != null && !text.isEmpty();
    }

    @Override
    public void showProblemIndex(int responseCode) {
        // For example, 201 shows the processing confirmation, while 400 and 404 show their own
        // messages, all in normal case rather than all caps. Any other code, including the default
        // 0, only hides the divider and leaves the button's existing text.
        switch (responseCode) {
            case 201:
                dividerBottom.setVisibility(View.VISIBLE);
                reportProblem.setText(R.string.confirmation_report_processing);
                reportProblem.setAllCaps(false);
                break;
            case 400:
                dividerBottom.setVisibility(View.VISIBLE);
                reportProblem.setText(R.string.validation_error_report_processing);
                reportProblem.setAllCaps(false);
                break;
            case 404:
                dividerBottom.setVisibility(View.VISIBLE);
                reportProblem.setText(R.string.bike_pump_not_found);
                reportProblem.setAllCaps(false);
                break;
            default:
                dividerBottom.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments() is set only when the fragment was built through newInstance; the cast
        // expects a UUID under "id".
        UUID id = (UUID) getArguments().getSerializable("id");
        getPresenter().setPumpStationId(id);
        // getInt yields 0 when the key is missing, so the presenter then receives 0.
        int responseCode = (int) getArguments().getInt("responseCode");
        getPresenter().selectProblem(responseCode);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pumpstation_detail, container, false);
        return view;
    }

    /**
     * The binding class attaches this handler to the action_navigate view; it only forwards to the
     * presenter's loadPumpDetails.
     */
    @OnClick
    void onNavigationClicked() {
        getPresenter().loadPumpDetails();
    }

    /**
     * Attached by the binding class to action_report_problem; it forwards to reloadProblems on the
     * presenter.
     */
    @OnClick
    void onProblemReportClicked() {
        getPresenter().reloadProblems();
    }

    @Override
    public void showPump(PublicBikePump publicBikePump) {
        // The accessibility text serves as the heading, and the generic pump-station title is used
        // only when it is null. An empty string is still set as is.
        if (publicBikePump.getAccessibility() != null) {
            name.setText(publicBikePump.getAccessibility());
        } else {
            name.setText(R.string.pump_station);
        }

        // Builds at most two lines: the street, then the postal code and city joined by a space.
        // The second line appears only if both parts are non-empty. Example: street "Main St 1",
        // postal code "12345" and city "" give just "Main St 1".
        List<String> texts = new ArrayList<>();
        if (isNotEmpty(publicBikePump.getStreet())) {
            texts.add(publicBikePump.getStreet());
        }
        if (isNotEmpty(publicBikePump.getPostalCode()) && isNotEmpty(publicBikePump.getCity())) {
            texts.add(publicBikePump.getPostalCode() + " " + publicBikePump.getCity());
        }

        info.setText(TextUtils.join("\n", texts));
    }
}
