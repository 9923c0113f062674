/*
 * A two-page pager that shows four trip figures: page 0 shows duration and distance, and page 1
 * shows ascent and average speed. Both pages inflate the same layout and use its first and last
 * value/label slots. A setter called before its page exists stores the value in a nullable field.
 * instantiateItem then replays the stored values through the same setters once the holder is
 * created. After that, setters post the text change to the target view instead of storing it.
 */
package de.miritra.sks.trip;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.miritra.sks.R;
import de.miritra.sks.settings.SettingsStore.LengthUnit;

import java.text.DecimalFormat;
import java.util.Locale;

public class TripDetailPagerAdapter extends PagerAdapter {
    /**
     * Holds one page's two value/label pairs; the ButterKnife call in the constructor fills the
     * annotated fields from the page view.
     */
    static class PageViewHolder {
        @BindView(R.id.trip_first_value)
        TextView firstValue;

        @BindView(R.id.trip_first_label)
        TextView firstLabel;

        @BindView(R.id.trip_last_value)
        TextView lastValue;

        @BindView(R.id.trip_last_label)
        TextView lastLabel;

        PageViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private PageViewHolder secondPage;
    private PageViewHolder firstPage;
    /**
     * Keeps at most one decimal and drops a trailing zero, e.g. 12.34 becomes "12.3" and 5.0
     * becomes "5".
     */
    private final DecimalFormat decimalFormat = new DecimalFormat("0.#");
    /**
     * One unit field is shared by the distance, ascent and speed setters, so on replay all of them
     * use whichever unit was stored last.
     */
    private LengthUnit unit = null;
    private Integer duration = null;
    private Double distance = null;
    private Double ascent = null;
    private Double averageSpeed = null;

    private void showAscent(LengthUnit unit, double driven) {
        // The converted ascent is rounded to a whole number; METRIC picks the metre label and any
        // other unit the feet label.
        secondPage.firstValue.setText(String.format(Locale.US, "%d", Math.round(unit.toFeet(driven))));
        secondPage.firstLabel.setText(unit == LengthUnit.METRIC ? R.string.driven_altitude_m : R.string.driven_altitude_ft);
    }

    private void showAverageSpeed(LengthUnit unit, double averageSpeed) {
        secondPage.lastValue.setText(decimalFormat.format(unit.toSpeed(averageSpeed)));
        secondPage.lastLabel.setText(unit == LengthUnit.METRIC ? R.string.average_speed_kmh : R.string.average_speed_mih);
    }

    private void showDistance(LengthUnit unit, double distance) {
        firstPage.lastValue.setText(decimalFormat.format(unit.toMiles(distance)));
        firstPage.lastLabel.setText(unit == LengthUnit.METRIC ? R.string.distance_km : R.string.distance_mi);
    }

    private void showDuration(int duration) {
        // Duration is split into hours and zero-padded minutes with leftover seconds dropped, e.g.
        // 3725 gives 3725 / 3600 = 1 and (3725 % 3600) / 60 = 2, shown as "1:02".
        firstPage.firstValue.setText(String.format(Locale.US, "%d:%02d", duration / 3600, (duration % 3600) / 60));
        firstPage.firstLabel.setText(R.string.duration);
    }

    public void setAverageSpeed(double averageSpeed, LengthUnit unit) {
        // Page 1 is not inflated yet, so the values are kept for instantiateItem to replay.
        if (secondPage == null) {
            this.averageSpeed = averageSpeed;
            this.unit = unit;
        } else {
            // View.post queues the update on the UI thread, so the text change happens there
            // whatever thread calls the setter.
            secondPage.lastValue.post(() -> showAverageSpeed(unit, averageSpeed));
        }
    }

    public void setDistance(double distance, LengthUnit unit) {
        if (firstPage == null) {
            this.distance = distance;
            this.unit = unit;
        } else {
            firstPage.lastValue.post(() -> showDistance(unit, distance));
        }
    }

    public void setDuration(int duration) {
        if (firstPage == null) {
            this.duration = duration;
        } else {
            firstPage.firstValue.post(() -> showDuration(duration));
        }
    }

    public void setAscent(double driven, LengthUnit unit) {
        if (secondPage == null) {
            this.ascent = driven;
            this.unit = unit;
        } else {
            secondPage.firstValue.post(() -> showAscent(unit, driven));
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // The page count is fixed; instantiateItem defines exactly positions 0 and 1.
        return 2;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = LayoutInflater.from(container.getContext())
                .inflate(R.layout.page_trip_details, container, false);

        switch (position) {
            case 0:
                firstPage = new PageViewHolder(page);
                if (duration != null) {
                    // firstPage is assigned just above, so this call takes the posting branch
                    // rather than storing the value again.
                    setDuration(duration);
                }

                if (distance != null) {
                    setDistance(distance, unit);
                }
                break;

            case 1:
                secondPage = new PageViewHolder(page);
                if (ascent != null) {
                    setAscent(ascent, unit);
                }

                if (averageSpeed != null) {
                    setAverageSpeed(averageSpeed, unit);
                }
                break;

            default:
                // Any position other than 0 or 1 is rejected, matching getCount.
                throw new RuntimeException(String.format(Locale.US, "Page at position %d not defined", position));
        }

        container.addView(page);
        return page;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key object, so identity comparison
        // is enough.
        return view == object;
    }
}
