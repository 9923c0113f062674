/*
 * TubeDispenserDetailFragment shows one dispenser: the owner's name, up to two address lines, and
 * call, navigate and homepage buttons. newInstance stores the UUID in the fragment arguments, and
 * onCreate reads it back and passes it to setTubeDispenserId. The data arrives through
 * showTubeDispenser, which lays out the text and turns the contact buttons on or off. The click
 * handlers only forward to callDispenser, navigate and openHomepage.
 */
package de.miritra.sks.tubedispenser;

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

public class TubeDispenserDetailFragment
        extends PresenterFragment<TubeDispenserDetailPresenter>
        implements TubeDispenserDetailView {

    /**
     * The id travels in the arguments bundle, so it is still there after the system recreates the
     * fragment.
     */
    public static TubeDispenserDetailFragment newInstance(UUID tubeDispenserId) {
        TubeDispenserDetailFragment tubeDispenserDetailFragment = new TubeDispenserDetailFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("id", tubeDispenserId);
        tubeDispenserDetailFragment.setArguments(arguments);
        return tubeDispenserDetailFragment;
    }

    /**
     * These views are filled in by TubeDispenserDetailFragment_ViewBinding and set back to null on
     * unbind.
     */
    @BindView(R.id.tube_dispenser_name) TextView name;
    @BindView(R.id.tube_dispenser_info) TextView info;
    @BindView(R.id.action_call) View call;
    @BindView(R.id.action_navigate) View navigate;
    @BindView(R.id.action_homepage) View homepage;

    /**
     * Null and the empty string both count as no text.
     */
    private boolean hasText(String value) {
        return value != null && !value.isEmpty();
    }

    @Override
    public void showTubeDispenser(TubeDispenser tubeDispenser) {
        name.setText(tubeDispenser.getOwnerName());

        // A street with text gives the first line. Postal code and city give a second line only
        // when both have text: with a street but no postal code, the info view shows just the
        // street.
        List<String> infoLines = new ArrayList<>();
        if (hasText(tubeDispenser.getStreet())) {
            infoLines.add(tubeDispenser.getStreet());
        }
        if (hasText(tubeDispenser.getPostalCode()) && hasText(tubeDispenser.getCity())) {
            String postalCodeAndCity = tubeDispenser.getPostalCode() + " " + tubeDispenser.getCity();
            infoLines.add(postalCodeAndCity);
        }
        info.setText(TextUtils.join("\n", infoLines));

        // Call and homepage are disabled when there is no phone number or homepage; the navigate
        // button is never changed here.
        call.setEnabled(hasText(tubeDispenser.getOwnerPhone()));
        homepage.setEnabled(hasText(tubeDispenser.getOwnerHomepage()));
    }

    @OnClick() void onCallClicked() {
        F2().callDispenser();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This cast assumes the arguments came from newInstance, which always sets "id".
        UUID id = (UUID)getArguments().getSerializable("id");
        F2().setTubeDispenserId(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tubedispenser_detail, container, false);
        return view;
    }

    @OnClick() void onHomepageClicked() {
        F2().openHomepage();
    }

    @OnClick() void onNavigateClicked() {
        F2().navigate();
    }
}
