/*
 * Lets the user pick a problem type for a pump, edit a comment and send the report. onCreate hands
 * the station id and Reporter from the arguments to the presenter, which calls back through
 * showPump, setLoading and showRemarksError. The three checkboxes act like a radio group through
 * their change handlers, each of which prefills the comment. onSendReportClicked turns the checked
 * boxes into an EnumSet for the presenter. Checkbox states are saved in onSaveInstanceState and
 * restored in onViewCreated.
 */
package de.miritra.sks.pumpstation;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;

import de.miritra.sks.R;

import ui.presenter.PresenterFragment;

import java.util.EnumSet;
import java.util.UUID;

public class PumpStationReportFragment extends PresenterFragment<ReportProblemPresenter> implements ReportProblemView {

    @BindView(R.id.report_pump_station_name)
    TextView name;

    @BindView(R.id.report_broken)
    CheckBox broken;

    @BindView(R.id.report_not_found)
    CheckBox notFound;

    @BindView(R.id.report_not_accessible)
    CheckBox notAccessible;

    @BindView(R.id.report_comment_layout)
    TextInputLayout commentLayout;

    @BindView(R.id.report_comment)
    EditText comment;

    /**
     * content and progress are swapped against each other by setLoading.
     */
    @BindView(R.id.content)
    View content;

    @BindView(R.id.progress)
    View progress;

    /**
     * Keys match those read back in onCreate.
     */
    public static PumpStationReportFragment newInstance(UUID pumpStationId, Reporter reporter) {
        PumpStationReportFragment fragment = new PumpStationReportFragment();

        Bundle args = new Bundle();
        args.putSerializable("id", pumpStationId);
        args.putSerializable("reporter", reporter);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * The layout is inflated with a null parent because the dialog hosts it. The accept button has
     * no listener, so tapping it only closes the dialog.
     */
    private void showNoSelectionDialog() {
        View dialogView = LayoutInflater.from(getActivity())
                .inflate(R.layout.dialog_user_confirmation, null);
        TextView text = dialogView.findViewById(R.id.textViewQuestion);
        text.setText(R.string.warning_no_report_selection);
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
                .setView(dialogView)
                .setPositiveButton(R.string.accept, null);
        builder.show();
    }

    @Override
    public void showRemarksError() {
        commentLayout.setError(getString(R.string.empty_field_not_allowed));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both casts expect the types that newInstance stored; the presenter gets the id before
        // the reporter.
        UUID id = (UUID) getArguments().getSerializable("id");
        Reporter reporter = (Reporter) getArguments().getSerializable("reporter");

        getPresenter().setPumpStationId(id);
        getPresenter().setReporter(reporter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pumpstation_report, container, false);
        return view;
    }

    /**
     * Checking a box unchecks the other two, replaces the comment with a default text for that
     * problem and moves the cursor to the end. Unchecking does nothing. The setChecked(false)
     * calls fire the other handlers with false, and those return at once, so no loop occurs.
     */
    @OnCheckedChanged
    void onPumpStationBrokenCheckChanged(boolean checked) {
        if (checked) {
            notFound.setChecked(false);
            notAccessible.setChecked(false);
            comment.setText(R.string.default_text_pump_station_broken);
            comment.setSelection(comment.getText().length());
        }
    }

    /**
     * Same pattern as the broken handler, but it prefills the not-accessible default text.
     */
    @OnCheckedChanged
    void onPumpStationNotAccessibleCheckChanged(boolean checked) {
        if (checked) {
            broken.setChecked(false);
            notFound.setChecked(false);
            comment.setText(R.string.default_text_pump_station_not_accessible);
            comment.setSelection(comment.getText().length());
        }
    }

    /**
     * Same pattern again; it clears the other two boxes and prefills the not-found text.
     */
    @OnCheckedChanged
    void onPumpStationNotFoundCheckChanged(boolean checked) {
        if (checked) {
            broken.setChecked(false);
            notAccessible.setChecked(false);
            comment.setText(R.string.default_text_pump_station_not_found);
            comment.setSelection(comment.getText().length());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the keys that onViewCreated reads back.
        outState.putBoolean("broken", broken.isChecked());
        outState.putBoolean("notFound", notFound.isChecked());
        outState.putBoolean("notAccessible", notAccessible.isChecked());
    }

    @OnClick
    void onSendReportClicked() {
        // With no box checked, a dialog asks for a selection and nothing reaches the presenter.
        if (!broken.isChecked() && !notFound.isChecked() && !notAccessible.isChecked()) {
            showNoSelectionDialog();
        } else {
            // Through the change handlers only one box can be checked at a time, so the set
            // normally holds a single type. The not-accessible box maps to RESTRICTED.
            EnumSet<ProblemType> problem = EnumSet.noneOf(ProblemType.class);
            if (broken.isChecked()) {
                problem.add(ProblemType.BROKEN);
            }
            if (notFound.isChecked()) {
                problem.add(ProblemType.NOT_FOUND);
            }
            if (notAccessible.isChecked()) {
                problem.add(ProblemType.RESTRICTED);
            }

            // The comment is passed as it stands: the prefilled default, the user's edit of it, or
            // an empty string.
            getPresenter().setProblem(problem, comment.getText().toString());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // savedInstanceState is null on first creation. Each restored setChecked(true) fires its
        // handler. For example, a saved broken=true checks broken, unchecks the others and puts
        // the broken default text into the comment.
        if (savedInstanceState != null) {
            broken.setChecked(savedInstanceState.getBoolean("broken"));
            notFound.setChecked(savedInstanceState.getBoolean("notFound"));
            notAccessible.setChecked(savedInstanceState.getBoolean("notAccessible"));
        }
    }

    @Override
    public void setLoading(boolean loading) {
        // INVISIBLE keeps each view's space in the layout, so only one of the two is seen at a
        // time without resizing.
        content.setVisibility(loading ? View.INVISIBLE : View.VISIBLE);
        progress.setVisibility(loading ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void showPump(PublicBikePump publicBikePump) {
        // Unlike the detail screen, a null accessibility leaves the name view unchanged, with no
        // fallback title.
        if (publicBikePump.getAccessibility() != null) {
            name.setText(publicBikePump.getAccessibility());
        }
    }
}
