/*
 * Supplies four ViewPager pages: current speed with trip distance, trip statistics, a speedometer
 * dial, and front/rear pressure. Each page is inflated in a collapsed or expanded layout according
 * to one shared flag. The speed, distance, trip-state, average-speed, duration and altitude
 * setters keep the value in a pending field and, once the page exists, post the view update to
 * that view's queue. instantiateItem replays those pending values into a freshly inflated page.
 * The pressure-page methods write directly, and only while that page exists. setCollapsed restyles
 * every inflated page by applying the other layout's constraints and resizing text.
 */
package de.miritra.sks.cockpit;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.miritra.sks.R;
import de.miritra.sks.bluetoothservice.PressureIndicatorState;
import de.miritra.sks.settings.SettingsStore;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import ui.transition.ChangeBounds;
import ui.transition.TransitionRunner;

public class InstrumentsAdapter extends PagerAdapter {

	private static class ViewHolderBase {
		final ConstraintLayout root;

		ViewHolderBase(ConstraintLayout v) {
			root = v;
			ButterKnife.bind(this, v);
		}
	}

	/**
	 * Holder for page 0. The trip button and its caption follow the trip state, and the speed and
	 * distance readouts are shown only while the offered action is PAUSE_STOP.
	 */
	static class CurrentViewHolder extends ViewHolderBase {
		@BindView(R.id.cockpit_current_speed)
		TextView speed;
		@BindView(R.id.cockpit_current_trip)
		ImageButton trip;
		@BindView(R.id.cockpit_trip_distance)
		TextView distance;
		@BindView(R.id.cockpit_speed_unit)
		TextView speedUnit;
		@BindView(R.id.cockpit_trip_description)
		TextView tripDescription;
		@BindView(R.id.cockpit_distance_unit)
		TextView distanceUnit;

		CurrentViewHolder(ConstraintLayout v) {
			super(v);
		}
	}

	/**
	 * Holder for page 3, the only page without pending-value replay. The pressure, temperature,
	 * profile and bike-image methods write its fields directly.
	 */
	static class AirspyViewHolder extends ViewHolderBase {

		@BindView(R.id.cockpit_bike)
		ImageView cockpitBike;
		@BindView(R.id.profile_name)
		TextView profileName;
		@BindView(R.id.cockpit_airspy_unit)
		TextView pressureLabel;
		@BindView(R.id.cockpit_airspy_front_value)
		TextView airspyFrontValue;
		@BindView(R.id.cockpit_airspy_rear_value)
		TextView airspyRearValue;
		@BindView(R.id.cockpit_airspy_battery_front)
		ImageView airspyBatteryFront;
		@BindView(R.id.cockpit_airspy_battery_rear)
		ImageView airspyBatteryRear;
		@BindView(R.id.cockpit_airspy_front_desired)
		TextView airspyDesiredFront;
		@BindView(R.id.cockpit_airspy_rear_desired)
		TextView airspyDesiredRear;
		@BindView(R.id.cockpit_airspy_desired)
		TextView airspyDesiredLabel;
		@BindView(R.id.cockpit_airspy_temp)
		TextView airspyTemperature;
		@BindView(R.id.cockpit_airspy_settings)
		ImageView airspySettings;

		AirspyViewHolder(ConstraintLayout v) {
			super(v);
		}
	}

	/**
	 * Holder for page 1; its two separators are shown only in the collapsed layout.
	 */
	static class TripViewHolder extends ViewHolderBase {
		@BindView(R.id.cockpit_trip_average_speed)
		TextView averageSpeed;
		@BindView(R.id.cockpit_trip_duration)
		TextView duration;
		@BindView(R.id.cockpit_current_altitude)
		TextView altitude;
		@BindView(R.id.cockpit_average_speed_unit)
		TextView averageSpeedUnit;
		@BindView(R.id.cockpit_trip_duration_unit)
		TextView durationUnit;
		@BindView(R.id.cockpit_current_altitude_unit)
		TextView altitudeUnit;
		@BindView(R.id.cockpit_separator_left)
		View separatorLeft;
		@BindView(R.id.cockpit_separator_right)
		View separatorRight;

		TripViewHolder(ConstraintLayout v) {
			super(v);
		}
	}

	/**
	 * Holder for page 2. The Guidelines position the dial, and the needle image is rotated over
	 * the dial image.
	 */
	static class SpeedometerViewHolder extends ViewHolderBase {
		@BindView(R.id.page_guide_divider_horizontal)
		Guideline guideDividerHorizontal;
		@BindView(R.id.page_guide_divider_vertical)
		Guideline guideDividerVertical;
		@BindView(R.id.imageViewSpeedometer)
		ImageView speedometerView;
		@BindView(R.id.cockpit_current_speed)
		TextView speed;
		@BindView(R.id.imageSpeedometerNeedle)
		ImageView speedometerNeedle;
		@BindView(R.id.cockpit_speed_unit)
		TextView speedUnit;

		SpeedometerViewHolder(ConstraintLayout v) {
			super(v);
		}
	}

	/**
	 * Receives the action the trip button showed when it was tapped; that action is captured each
	 * time the button is redrawn.
	 */
	public interface TripActionListener {
		void onTripActionRequested(TripMetrics.TripControlState action);
	}

	/**
	 * Notified when the settings icon on the pressure page is tapped.
	 */
	public interface SettingsListener {
		void onSettingsRequested();
	}


	/**
	 * Each holder stays null until its page is first instantiated. Setters test it to decide
	 * between only parking a value and also updating the view.
	 */
	private AirspyViewHolder airspyHolder;
	private CurrentViewHolder currentHolder;
	private TripViewHolder tripHolder;
	private SpeedometerViewHolder speedometerHolder;

	/**
	 * Starts collapsed. Every page reads this at inflation to pick its collapsed or expanded
	 * layout; afterwards pages change only through setCollapsed.
	 */
	private boolean collapsed = true;
	/**
	 * Holds the last unit system passed to any unit-aware setter. Replays in instantiateItem
	 * format every pending value with this single value, not with the one each value arrived with.
	 */
	private SettingsStore.LengthUnit unitSystem = null;
	/**
	 * Shared by the current-speed page and the speedometer page, so whichever of setSpeed or
	 * setSpeedometerSpeed parked last supplies both replays. Every setter call overwrites its
	 * pending value, so a replay always uses the latest value.
	 */
	private Float pendingSpeed = null;
	/**
	 * Each pending field holds the latest value from its setter, whether or not the page was
	 * present, and is never cleared. A page rebuilt after destroyItem therefore shows the last
	 * known readings at once.
	 */
	private TripMetrics.TripControlState pendingTripAction = null;
	private Double pendingCurrentDistance = null;
	private Double pendingAverageSpeed = null;
	private Integer pendingDuration = null;
	private Double pendingAltitude = null;
	private final Context context;
	private final TripActionListener tripListener;
	private final SettingsListener settingsListener;

	/**
	 * Both listeners are called from click handlers without a null check, so both must be
	 * supplied.
	 */
	InstrumentsAdapter(Context context, TripActionListener tripListener, SettingsListener settingsListener) {
		super();
		this.context = context;
		this.tripListener = tripListener;
		this.settingsListener = settingsListener;
	}

	/**
	 * The View argument only matches the click-listener signature and is ignored.
	 */
	private void onTripActionClicked(TripMetrics.TripControlState action, View v) {
		tripListener.onTripActionRequested(action);
	}

	private void onSettingsClicked(View view) {
		settingsListener.onSettingsRequested();
	}

	@Override
	public int getCount() {
		// Positions 0 to 3 map to the current, trip, speedometer and pressure pages in
		// instantiateItem. Raising this count without a matching case there reaches the default
		// branch and throws.
		return 4;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Inflating with attachToRoot false returns the layout itself. It is added to the
		// container below and returned as the page key.
		LayoutInflater inflater = LayoutInflater.from(container.getContext());

		final ConstraintLayout layout;
		switch (position) {
			case 0:
				layout = (ConstraintLayout) inflater.inflate(
                        collapsed ? R.layout.page_instruments_current : R.layout.page_instruments_current_expanded, container, false);
				this.currentHolder = new CurrentViewHolder(layout);
				// Text sizes are set in code only for the expanded variant; a collapsed page keeps
				// the sizes from its layout.
				if (!collapsed) {
					applyCurrentTextSizes(false);
				}
				// Replays run after the holder is assigned, because setSpeed and the other setters
				// stop early while currentHolder is null.
				if (pendingSpeed != null) {
					setSpeed(unitSystem, pendingSpeed);
				}
				if (pendingTripAction != null) {
					setTripAction(pendingTripAction);
				}
				if (pendingCurrentDistance != null) {
					setDistance(unitSystem, pendingCurrentDistance);
				}
				break;
			case 1:
				layout = (ConstraintLayout) inflater.inflate(
                        collapsed ? R.layout.page_instruments_trip : R.layout.page_instruments_trip_expanded, container, false);
				this.tripHolder = new TripViewHolder(layout);
				if (!collapsed) {
					applyTripTextSizes(false);
				}
				if (pendingAverageSpeed != null) {
					setAverageSpeed(unitSystem, pendingAverageSpeed);
				}
				if (pendingDuration != null) {
					setDuration(pendingDuration);
				}
				if (pendingAltitude != null) {
					setAltitude(unitSystem, pendingAltitude);
				}
				break;
			case 2:
				layout = (ConstraintLayout) inflater.inflate(
                        collapsed ? R.layout.page_instruments_speedometer : R.layout.page_instruments_speedometer_expanded, container, false);
				this.speedometerHolder = new SpeedometerViewHolder(layout);
				// The collapsed background is always set first; applySpeedometerLayout(false)
				// below swaps in the expanded one when needed.
				speedometerHolder.speedometerView.setBackgroundResource(R.drawable.speedometer_background_collapsed);
				// The pivot needs the needle's measured size, which is zero until layout, so the
				// adjustment is posted to run afterwards.
				speedometerHolder.speedometerNeedle.post(this::offsetNeedlePivotOnInit);
				if (!collapsed) {
					// Its own pivot post is queued behind the one above, so on an expanded page
					// the centred pivot follows the offset one.
					applySpeedometerLayout(false);
				}
				// Both the needle and the text are updated. The needle uses the collapsed flag as
				// it stands when the posted task runs.
				if (pendingSpeed != null) {
					setSpeedometerSpeed(unitSystem, pendingSpeed);
				}
				break;
			case 3:
				layout = (ConstraintLayout) inflater.inflate(
                        collapsed ? R.layout.page_airspy : R.layout.page_airspy_expanded, container, false);
				this.airspyHolder = new AirspyViewHolder(layout);
				// Pressure readings are not replayed here. Values sent before this page exists are
				// dropped by the airspyHolder null checks, so the page shows its layout defaults
				// until the next update.
				airspyHolder.airspySettings.setOnClickListener(this::onSettingsClicked);
				break;
			default:
				// Any position outside 0 to 3 fails immediately with an exception.
				throw new RuntimeException(String.format(Locale.US,"Page at position %d not defined",position));
		}
		container.addView(layout);
		return layout;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Only detaches the view. The holder field is left as is and is replaced when the page is
		// next instantiated.
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page layout itself, so comparing identity matches each view
		// to its page.
		return view == object;
	}

	private void updateAltitude(double altitude, SettingsStore.LengthUnit unitSystem) {
		bindValueAndUnit(tripHolder.altitude, tripHolder.altitudeUnit, MetricType.ALTITUDE, altitude, unitSystem);
	}

	/**
	 * The value and unit system are stored before the holder check, so a reading survives for
	 * replay even when no page exists. The update runs through View.post on the UI thread, so the
	 * setter can be called from a background thread.
	 */
	public void setAltitude(SettingsStore.LengthUnit unitSystem, double altitude) {
		pendingAltitude = altitude;
		this.unitSystem = unitSystem;
		if (tripHolder == null) {
			return;
		}
		tripHolder.altitude.post(() -> updateAltitude(altitude, unitSystem));
	}

	private void updateCurrentSpeed(float speed, SettingsStore.LengthUnit unitSystem) {
		bindValueAndUnit(currentHolder.speed, currentHolder.speedUnit, MetricType.SPEED, speed, unitSystem);
	}

	/**
	 * Updates only the text on page 0; the dial page has its own setter, setSpeedometerSpeed,
	 * which also turns the needle.
	 */
	public void setSpeed(SettingsStore.LengthUnit unitSystem, float speed) {
		pendingSpeed = speed;
		this.unitSystem = unitSystem;
		if (currentHolder == null) {
			return;
		}
		currentHolder.speed.post(() -> updateCurrentSpeed(speed, unitSystem));
	}

	/**
	 * Reads the collapsed field when the posted task runs, so the needle uses the scale of the
	 * layout in effect at that moment.
	 */
	private void rotateNeedle(float speed) {
		setNeedleRotation(collapsed, speedometerHolder.speedometerNeedle, speed);
	}

	private void updateSpeedometerSpeed(float speed, SettingsStore.LengthUnit unitSystem) {
		bindValueAndUnit(speedometerHolder.speed, speedometerHolder.speedUnit, MetricType.SPEED, speed, unitSystem);
	}

	public void setSpeedometerSpeed(SettingsStore.LengthUnit unitSystem, float speed) {
		pendingSpeed = speed;
		this.unitSystem = unitSystem;
		if (speedometerHolder == null) {
			return;
		}
		// The needle and the text are posted separately, each to its own view's queue.
		speedometerHolder.speedometerNeedle.post(() -> rotateNeedle(speed));
		speedometerHolder.speed.post(() -> updateSpeedometerSpeed(speed, unitSystem));
	}

	/**
	 * The tap listener is replaced on each call, so a click reports exactly the action the button
	 * shows. CONTINUE gives the play icon with the continue caption, PAUSE_STOP the pause icon
	 * with the break caption, and every other state the play icon with the start caption.
	 */
	private void updateTripButton(TripMetrics.TripControlState action) {
		TextView descriptionTextView = currentHolder.tripDescription;
		switch (action) {
			case CONTINUE:
				currentHolder.trip.setImageResource(R.drawable.ic_play);
				descriptionTextView.setText(R.string.trip_continue);
				break;
			case PAUSE_STOP:
				currentHolder.trip.setImageResource(R.drawable.ic_pause);
				descriptionTextView.setText(R.string.trip_break);
				break;
			default:
				currentHolder.trip.setImageResource(R.drawable.ic_play);
				descriptionTextView.setText(R.string.trip_start);
				break;
		}
		currentHolder.trip.setOnClickListener(v -> onTripActionClicked(action, v));
	}

	private void setCurrentSpeedVisibility(int visibility) {
		currentHolder.speed.setVisibility(visibility);
		currentHolder.speedUnit.setVisibility(visibility);
	}

	private void setCurrentDistanceVisibility(int visibility) {
		currentHolder.distance.setVisibility(visibility);
		currentHolder.distanceUnit.setVisibility(visibility);
	}

	public void setTripAction(TripMetrics.TripControlState action) {
		pendingTripAction = action;
		if (currentHolder == null) {
			return;
		}
		currentHolder.trip.post(() -> updateTripButton(action));
		// Speed and distance become visible only while the button offers PAUSE_STOP. For every
		// other state they are INVISIBLE, which keeps their space in the layout.
		final int visible = action != TripMetrics.TripControlState.PAUSE_STOP ? View.INVISIBLE : View.VISIBLE;
		currentHolder.speed.post(() -> setCurrentSpeedVisibility(visible));
		currentHolder.distance.post(() -> setCurrentDistanceVisibility(visible));
	}

	private void updateAverageSpeed(double averageSpeed, SettingsStore.LengthUnit unitSystem) {
		bindValueAndUnit(tripHolder.averageSpeed, tripHolder.averageSpeedUnit, MetricType.AVERAGE_SPEED, averageSpeed,
                unitSystem);
	}

	public void setAverageSpeed(SettingsStore.LengthUnit unitSystem, double averageSpeed) {
		pendingAverageSpeed = averageSpeed;
		this.unitSystem = unitSystem;
		if (tripHolder == null) {
			return;
		}
		tripHolder.averageSpeed.post(() -> updateAverageSpeed(averageSpeed, unitSystem));
	}

	private void updateCurrentDistance(double distance, SettingsStore.LengthUnit unitSystem) {
		bindValueAndUnit(currentHolder.distance, currentHolder.distanceUnit, MetricType.DISTANCE, distance, unitSystem);
	}

	/**
	 * Each side is written only when its value is non-null, so passing null leaves the earlier
	 * text on that side. Bar values get two decimals and other units one, both using the default
	 * locale's separator; 2.2 in bar prints as 2.20 under a US locale.
	 */
	public void updateDesiredPressure(Float desired_front, Float desired_rear, SettingsStore.PressureUnit pressureUnit) {
		if (airspyHolder != null) {
			if(pressureUnit.equals(SettingsStore.PressureUnit.BAR)) {
				if (desired_front != null) {
					airspyHolder.airspyDesiredFront.setText(new DecimalFormat("#0.00").format(desired_front));
				}
				if (desired_rear != null) {
					airspyHolder.airspyDesiredRear.setText(new DecimalFormat("#0.00").format(desired_rear));
				}
			} else {
				if (desired_front != null) {
					airspyHolder.airspyDesiredFront.setText(new DecimalFormat("##0.0").format(desired_front));
				}
				if (desired_rear != null) {
					airspyHolder.airspyDesiredRear.setText(new DecimalFormat("##0.0").format(desired_rear));
				}
			}
		}
	}

	/**
	 * Sets the shared unit label on every call, so the last pressure update decides the label for
	 * both wheels. In bar the raw reading is divided by 100 and printed with a comma, so 250 shows
	 * 2,50. Otherwise it is divided by 6.895 and printed with one decimal in the default locale,
	 * so 250 shows 36.3 under a US locale.
	 */
	public void updateFrontPressure(SettingsStore.PressureUnit pressureUnit, float front, double battery, double desired) {
		if (airspyHolder != null) {
			if(pressureUnit.equals(SettingsStore.PressureUnit.BAR)){
				airspyHolder.pressureLabel.setText(R.string.unit_bar);
				DecimalFormatSymbols symbols = new DecimalFormatSymbols();
				symbols.setDecimalSeparator(',');
                String pattern = "#0.00";
                DecimalFormat fff = new DecimalFormat(pattern, symbols);
				airspyHolder.airspyFrontValue.setText(String.valueOf(fff.format(front / 100f)));
			} else {
				airspyHolder.pressureLabel.setText(R.string.unit_psi);
				airspyHolder.airspyFrontValue.setText(String.valueOf(new DecimalFormat("##0.0").format(front / 6.895f)));
			}
		}
		if (airspyHolder != null) {
			// Battery bands are 15 and above green, 5 up to just under 15 yellow, and below 5 red;
			// 14.9 shows yellow.
			if (battery >= 15) {
				airspyHolder.airspyBatteryFront.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_battery_green));
			} else if (battery < 15 && battery >= 5) {
				airspyHolder.airspyBatteryFront.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_battery_yellow));
			} else if (battery < 5) {
				airspyHolder.airspyBatteryFront.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_battery_red));
			}
		}
	}

	/**
	 * Mirrors updateFrontPressure for the rear wheel, with the same conversion and battery bands;
	 * both methods write the one shared unit label.
	 */
	public void updateRearPressure(SettingsStore.PressureUnit pressureUnit, float rear, double battery, double desired) {
		if (airspyHolder != null) {
			if(pressureUnit.equals(SettingsStore.PressureUnit.BAR)){
				airspyHolder.pressureLabel.setText(R.string.unit_bar);
				DecimalFormatSymbols symbols = new DecimalFormatSymbols();
				symbols.setDecimalSeparator(',');
                String pattern = "#0.00";
                DecimalFormat fff = new DecimalFormat(pattern, symbols);
				airspyHolder.airspyRearValue.setText(String.valueOf(fff.format(rear / 100f)));
			} else {
				airspyHolder.pressureLabel.setText(R.string.unit_psi);
				airspyHolder.airspyRearValue.setText(String.valueOf(new DecimalFormat("##0.0").format(rear / 6.895f)));
			}

		}
		if (airspyHolder != null) {
			if (battery >= 15) {
				airspyHolder.airspyBatteryRear.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_battery_green));
			} else if (battery < 15 && battery >= 5) {
				airspyHolder.airspyBatteryRear.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_battery_yellow));
			} else if (battery < 5) {
				airspyHolder.airspyBatteryRear.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_battery_red));
			}
		}
	}

	/**
	 * The four null combinations are tested separately, and exactly one matches. None present
	 * gives a dash, one present gives that side's value, and both give their integer mean
	 * truncated toward zero. For example, 21 and 22 show 21, and that mean is taken before any
	 * Fahrenheit conversion.
	 */
	public void updateTemperature(SettingsStore.TemperatureUnit temperatureUnit, Integer temperatureFront, Integer temperatureRear) {
		if (airspyHolder != null) {
			if (temperatureFront == null && temperatureRear == null) {
				airspyHolder.airspyTemperature.setText(" - ");
			}
			if (temperatureFront != null && temperatureRear == null) {
				if(temperatureUnit == SettingsStore.TemperatureUnit.CELSIUS){
					airspyHolder.airspyTemperature.setText(context.getString(R.string.temperature_celcius,temperatureFront));
				} else {
					int temp = celsiusToFahrenheit(temperatureFront);
					airspyHolder.airspyTemperature.setText(context.getString(R.string.temperature_fahrenheit,temp));
				}
			}
			if (temperatureFront == null && temperatureRear != null) {
				if(temperatureUnit == SettingsStore.TemperatureUnit.CELSIUS){
					airspyHolder.airspyTemperature.setText(context.getString(R.string.temperature_celcius,temperatureRear));
				} else {
					int temp = celsiusToFahrenheit(temperatureRear);
					airspyHolder.airspyTemperature.setText(context.getString(R.string.temperature_fahrenheit,temp));
				}

			}
			if (temperatureFront != null && temperatureRear != null) {

				if(temperatureUnit == SettingsStore.TemperatureUnit.CELSIUS){
					airspyHolder.airspyTemperature.setText(context.getString(R.string.temperature_celcius,
                            (temperatureFront + temperatureRear) / 2));
				} else {
					int temp = celsiusToFahrenheit((temperatureFront + temperatureRear) / 2);
					airspyHolder.airspyTemperature.setText(context.getString(R.string.temperature_fahrenheit,temp));
				}
			}
		}
	}

	/**
	 * Rounds to the nearest whole degree: 20 gives 68, and 37 gives 98.6, shown as 99.
	 */
	private int celsiusToFahrenheit(int celsius) {
		float tempFloat = ((9f / 5f) * celsius + 32f);
		return Math.round(tempFloat);
	}

	/**
	 * The name is dropped if the pressure page has not been inflated; it is not kept for replay.
	 */
	public void setProfileName(String profileName){
		if(airspyHolder != null){
			airspyHolder.profileName.setText(profileName);
		}
	}

	/**
	 * Follows the same park-then-post pattern as setAltitude; bindValueAndUnit prints the value
	 * with one decimal.
	 */
	public void setDistance(SettingsStore.LengthUnit unitSystem, double distance) {
		pendingCurrentDistance = distance;
		this.unitSystem = unitSystem;
		if (currentHolder == null) {
			return;
		}
		currentHolder.distance.post(() -> updateCurrentDistance(distance, unitSystem));
	}

	/**
	 * Integer division splits the count into hours and whole minutes and drops the leftover
	 * seconds: 3725 gives 1:02, and 59 gives 0:00.
	 */
	private void updateDurationText(int duration) {
		String nice = String.format(Locale.US, "%d:%02d", duration / 3600,
		        (duration % 3600) / 60);
		tripHolder.duration.setText(nice);
	}

	/**
	 * Unlike the other trip setters it leaves unitSystem alone, because the duration text has no
	 * unit choice.
	 */
	public void setDuration(int duration) {
		pendingDuration = duration;
		if (tripHolder == null) {
			return;
		}
		tripHolder.duration.post(() -> updateDurationText(duration));
	}

	/**
	 * Each listed indicator maps to its own bike drawable. OO and any value without a case both
	 * end on the base image; the default branch uses the getDrawable overload with a null theme.
	 */
	public void setBikeImage(PressureIndicatorState.Indicator indicator){
		if(airspyHolder != null){
			switch (indicator){
				case OO:
					airspyHolder.cockpitBike.setImageDrawable(context.getResources().getDrawable(R.drawable.airspy_bike));
					break;
				case GG:
					airspyHolder.cockpitBike.setImageDrawable(context.getResources().getDrawable(R.drawable.airspy_bike_gg));
					break;
				case GO:
					airspyHolder.cockpitBike.setImageDrawable(context.getResources().getDrawable(R.drawable.airspy_bike_go));
					break;
				case OG:
					airspyHolder.cockpitBike.setImageDrawable(context.getResources().getDrawable(R.drawable.airspy_bike_og));
					break;
				case GR:
					airspyHolder.cockpitBike.setImageDrawable(context.getResources().getDrawable(R.drawable.airspy_bike_gr));
					break;
				case RG:
					airspyHolder.cockpitBike.setImageDrawable(context.getResources().getDrawable(R.drawable.airspy_bike_rg));
					break;
				case RO:
					airspyHolder.cockpitBike.setImageDrawable(context.getResources().getDrawable(R.drawable.airspy_bike_ro));
					break;
				case OR:
					airspyHolder.cockpitBike.setImageDrawable(context.getResources().getDrawable(R.drawable.airspy_bike_or));
					break;
				case RR:
					airspyHolder.cockpitBike.setImageDrawable(context.getResources().getDrawable(R.drawable.airspy_bike_rr));
					break;
				case YY:
					airspyHolder.cockpitBike.setImageDrawable(context.getResources().getDrawable(R.drawable.airspy_bike_yy));
					break;
				case OY:
					airspyHolder.cockpitBike.setImageDrawable(context.getResources().getDrawable(R.drawable.airspy_bike_oy));
					break;
				case YO:
					airspyHolder.cockpitBike.setImageDrawable(context.getResources().getDrawable(R.drawable.airspy_bike_yo));
					break;
				case RY:
					airspyHolder.cockpitBike.setImageDrawable(context.getResources().getDrawable(R.drawable.airspy_bike_ry));
					break;
				case YR:
					airspyHolder.cockpitBike.setImageDrawable(context.getResources().getDrawable(R.drawable.airspy_bike_yr));
					break;
				case YG:
					airspyHolder.cockpitBike.setImageDrawable(context.getResources().getDrawable(R.drawable.airspy_bike_yg));
					break;
				case GY:
					airspyHolder.cockpitBike.setImageDrawable(context.getResources().getDrawable(R.drawable.airspy_bike_gy));
					break;
				default:
					airspyHolder.cockpitBike.setImageDrawable(context.getResources().getDrawable(R.drawable.airspy_bike,null));
			}
		}
	}

	/**
	 * Formats a value and picks its unit string by metric type. Only METRIC selects metric units;
	 * any other value, null included, gets the imperial strings. Nothing is converted here, only
	 * labelled, so callers must pass numbers already in the chosen system. The unit text is
	 * upper-cased with the default locale.
	 */
	private void bindValueAndUnit(TextView value, TextView unit, MetricType instrument, double input,
			SettingsStore.LengthUnit unitSystem) {
		Context context = value.getContext();

		String valueText;
		String unitText;
		switch (instrument) {
			case SPEED: {
				final double speed = input;
				final boolean metric = unitSystem == SettingsStore.LengthUnit.METRIC;
				// Math.round rounds half up to a whole number, so 12.5 prints 13; Locale.US keeps
				// ASCII digits.
				valueText = String.format(Locale.US, "%d", Math.round(speed));
				unitText = context.getString(metric ? R.string.speed_kmh : R.string.speed_mih);
				break;
			}
			case DISTANCE: {
				final double distance = input;
				final boolean metric = unitSystem == SettingsStore.LengthUnit.METRIC;
				// Imperial distances use Locale.US and metric ones the device locale. So 12.34 km
				// shows 12,3 under a German locale, while miles always use a point.
				final Locale locale = unitSystem == SettingsStore.LengthUnit.IMPERIAL ? Locale.US : Locale.getDefault();
				valueText = String.format(locale, "%.1f", distance);
				unitText = context.getString(metric ? R.string.distance_km : R.string.distance_mi);
				break;
			}
			case ALTITUDE: {
				final double altitude = input;
				final boolean metric = unitSystem == SettingsStore.LengthUnit.METRIC;
				String altitudeText;
				// Double.MIN_VALUE marks a missing altitude
				if (altitude != Double.MIN_VALUE) {
					altitudeText = String.format(Locale.US, "%d", Math.round(altitude));
				} else {
					altitudeText = "-";
				}
				valueText = altitudeText;
				unitText = context.getString(metric ? R.string.altitude_m : R.string.altitude_ft);
				break;
			}
			case AVERAGE_SPEED: {
				final double speed = input;
				final boolean metric = unitSystem == SettingsStore.LengthUnit.METRIC;
				valueText = String.format(Locale.US, "%d", Math.round(speed));
				unitText = context.getString(metric ? R.string.average_speed_kmh : R.string.average_speed_mih);
				break;
			}
			default:
				// Unlisted metric types leave both views unchanged.
				return;
		}

		value.setText(valueText);
		unit.setText(unitText.toUpperCase());
	}

	/* Rotates the speedometer needle from the start angle of (collapsed ? -92° : -135°)
	 * in proportion to the speed, capped at the end angle of (collapsed ? 92° : 135°). */
	private void setNeedleRotation(boolean collapsed, ImageView speedometerNeedle, float currentSpeed) {
		float angle;

		// Both scales reach their end stop at speed 50: expanded gives -135 + 50 * 5.4 = 135, and
		// collapsed gives -92 + 50 * 3.68 = 92. A speed of 25 puts the needle at 0 in either mode,
		// and higher speeds are clamped to the end stop.
		if (!collapsed) {
			// Scale from -135° to 135°
			float val;
			float endingAngle = 135;
			angle = -135;

			// A negative speed keeps the start angle in both branches.
			if (currentSpeed >= 0) {
				val = angle + (currentSpeed * 5.4f);
			} else {
				val = angle;
			}
			angle = Math.min(val, endingAngle);
		} else {
			// Scale from -92° to 92°
			final float endingAngle = 92;
			angle = -92;

			if(currentSpeed >= 0) {
				float val;
				val = angle + (currentSpeed * 3.68f);
				angle = Math.min(val, endingAngle);
			}
		}
		speedometerNeedle.setRotation(angle);
	}

	/**
	 * Sizes are in sp, the unit the float setTextSize overload uses. The distance readout and trip
	 * caption take the speed value and unit sizes, so all three scale together.
	 */
	private void applyCurrentTextSizes(boolean collapsed) {
		final float textSizeValue;
		final float textSizeUnit;
		if (!collapsed) {
			textSizeValue = 72.799995f;
			textSizeUnit = 14;
			currentHolder.speed.setTextSize(textSizeValue);
			currentHolder.speedUnit.setTextSize(textSizeUnit);
		} else {
			textSizeValue = 52;
			textSizeUnit = 10;
			currentHolder.speed.setTextSize(textSizeValue);
			currentHolder.speedUnit.setTextSize(textSizeUnit);
		}
		currentHolder.tripDescription.setTextSize(textSizeUnit);
		currentHolder.distance.setTextSize(textSizeValue);
		currentHolder.distanceUnit.setTextSize(textSizeUnit);
	}

	private void applySpeedometerLayout(boolean collapsed) {
		final float spaceWidth;
		final float speedFontSize;
		final float unitFontSize;
		final ImageView speedometerView = speedometerHolder.speedometerView;
		// The layout params are changed in place and then reassigned, so the views lay out again.
		final ConstraintLayout.LayoutParams speedometerParams = (ConstraintLayout.LayoutParams) speedometerHolder.speedometerView.getLayoutParams();
		final ConstraintLayout.LayoutParams verticalDivider = (ConstraintLayout.LayoutParams) speedometerHolder.guideDividerVertical.getLayoutParams();
		final ConstraintLayout.LayoutParams horizontalDivider = (ConstraintLayout.LayoutParams) speedometerHolder.guideDividerHorizontal.getLayoutParams();
		// The vertical guide stays centred in both modes. Only the horizontal guide moves: to the
		// bottom edge when collapsed and to the middle when expanded.
		verticalDivider.guidePercent = 0.5f;

		// In the collapsed branch the needle padding is reset, and the pivot moves to 90 % of the
		// needle height once the new layout is measured.
		if (collapsed) {
			speedometerHolder.guideDividerVertical.setLayoutParams(verticalDivider);

			horizontalDivider.guidePercent = 1f;
			speedometerHolder.guideDividerHorizontal.setLayoutParams(horizontalDivider);

			speedometerView.setBackgroundResource(R.drawable.speedometer_background_collapsed);

			speedFontSize = 52f;
			unitFontSize = 10f;

			speedometerHolder.speed.setTextSize(speedFontSize);
			speedometerHolder.speedUnit.setTextSize(unitFontSize);
			speedometerHolder.speedometerNeedle.setPadding(0, 0, 0, 0);
			speedometerHolder.speedometerNeedle.requestLayout();
			speedometerHolder.speedometerNeedle.post(this::offsetNeedlePivot);
		} else {
			speedometerHolder.guideDividerVertical.setLayoutParams(verticalDivider);

			horizontalDivider.guidePercent = 0.5f;
			speedometerHolder.guideDividerHorizontal.setLayoutParams(horizontalDivider);

			speedometerView.setBackgroundResource(R.drawable.speedometer_background_expanded);
			spaceWidth = 300f;

			// 300 dp is converted to pixels for the current screen density, giving a square dial;
			// at a density factor of 2 that is 600 px per side.
			final int imageWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    spaceWidth, context.getResources().getDisplayMetrics());

			final int imageHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    spaceWidth, context.getResources().getDisplayMetrics());

			speedFontSize = 88.4f;
			unitFontSize = 17f;

			speedometerParams.width = imageWidth;
			speedometerParams.height = imageHeight;

			speedometerView.setLayoutParams(speedometerParams);
			speedometerView.requestLayout();

			speedometerHolder.speed.setTextSize(speedFontSize);
			speedometerHolder.speedUnit.setTextSize(unitFontSize);
			// The needle is reset to the expanded start angle and given 85 px of bottom padding.
			// The pivot is then recentred after the padded needle has been laid out.
			speedometerHolder.speedometerNeedle.setRotation(-135f);
			speedometerHolder.speedometerNeedle.setPadding(0, 0, 0, 85);
			speedometerHolder.speedometerNeedle.requestLayout();
			speedometerHolder.speedometerNeedle.post(this::centerNeedlePivot);
		}
	}

	private void applyTripTextSizes(boolean collapsed) {
		final float avgUnitSize;
		final float durationUnitSize;
		final float altitudeUnitSize;
		final float avgFontSize;
		final float durationFontSize;
		final float altitudeFontSize;
		final int visibility;

		// The separators appear only in the collapsed layout.
		if (collapsed) {
			avgUnitSize = 10;
			durationUnitSize = 10;
			altitudeUnitSize = 10;
			avgFontSize = 52;
			durationFontSize = 52;
			altitudeFontSize = 52;
			visibility = View.VISIBLE;
		} else {
			avgUnitSize = 12;
			durationUnitSize = 12;
			altitudeUnitSize = 12;
			avgFontSize = 62.4f;
			durationFontSize = 62.4f;
			altitudeFontSize = 62.4f;
			visibility = View.INVISIBLE;
		}
		tripHolder.averageSpeed.setTextSize(avgFontSize);
		tripHolder.averageSpeedUnit.setTextSize(avgUnitSize);
		tripHolder.duration.setTextSize(durationFontSize);
		tripHolder.durationUnit.setTextSize(durationUnitSize);
		tripHolder.altitude.setTextSize(altitudeFontSize);
		tripHolder.altitudeUnit.setTextSize(altitudeUnitSize);

		tripHolder.separatorLeft.setVisibility(visibility);
		tripHolder.separatorRight.setVisibility(visibility);
	}

	/**
	 * Does nothing when the mode is unchanged. For each inflated page, the target layout's
	 * constraints are cloned and applied to the live root. Text sizes and other properties that a
	 * ConstraintSet does not carry are then set again. Pages not yet inflated pick up the new mode
	 * from the collapsed field when instantiateItem runs.
	 */
	public void setCollapsed(boolean collapsed, boolean animated) {
		if (this.collapsed != collapsed) {
			this.collapsed = collapsed;
			if (currentHolder != null) {
				ConstraintSet currentSet = new ConstraintSet();
				currentSet.clone(currentHolder.root.getContext(),
                        collapsed ? R.layout.page_instruments_current : R.layout.page_instruments_current_expanded);
				// Cloning from the layout resets visibility to the XML values, so the current
				// trip-driven visibility of the readouts is copied into the set first.
				currentSet.setVisibility(R.id.cockpit_current_speed, currentHolder.speed.getVisibility());
				currentSet.setVisibility(R.id.cockpit_speed_unit, currentHolder.speedUnit.getVisibility());
				currentSet.setVisibility(R.id.cockpit_trip_distance, currentHolder.distance.getVisibility());
				currentSet.setVisibility(R.id.cockpit_distance_unit, currentHolder.distanceUnit.getVisibility());
				// The transition is begun before applyTo, so the constraint change is picked up as
				// a ChangeBounds animation.
				if (animated) {
					ChangeBounds transition = new ChangeBounds();
					TransitionRunner.beginDelayedTransition(currentHolder.root, transition);
				}
				currentSet.applyTo(currentHolder.root);
				// Runs after applyTo because text sizes are not part of the constraint set.
				applyCurrentTextSizes(collapsed);
			}

			if (tripHolder != null) {
				ConstraintSet tripSet = new ConstraintSet();
				tripSet.clone(tripHolder.root.getContext(),
                        collapsed ? R.layout.page_instruments_trip : R.layout.page_instruments_trip_expanded);
				if (animated) {
					ChangeBounds transition = new ChangeBounds();
					TransitionRunner.beginDelayedTransition(tripHolder.root, transition);
				}
				tripSet.applyTo(tripHolder.root);
				applyTripTextSizes(collapsed);
			}
			if (speedometerHolder != null) {
				ConstraintSet speedometerSet = new ConstraintSet();
				speedometerSet.clone(speedometerHolder.root.getContext(),
                        collapsed ? R.layout.page_instruments_speedometer : R.layout.page_instruments_speedometer_expanded);
				// Unlike the other pages, the speedometer begins a transition whether or not
				// animated is set.
				TransitionRunner.beginTransition(speedometerHolder.root);
				speedometerSet.applyTo(speedometerHolder.root);
				applySpeedometerLayout(collapsed);
			}
			if (airspyHolder != null) {
				ConstraintSet airspySet = new ConstraintSet();
				airspySet.clone(airspyHolder.root.getContext(),
                        collapsed ? R.layout.page_airspy : R.layout.page_airspy_expanded);
				if (animated) {
					ChangeBounds transition = new ChangeBounds();
					TransitionRunner.beginDelayedTransition(airspyHolder.root, transition);
				}
				airspySet.applyTo(airspyHolder.root);
				applyAirspyLayout(collapsed);
			}
		}
	}

	private void applyAirspyLayout(boolean collapsed) {
	}

	// Pivot near the bottom of the needle image
	private void offsetNeedlePivot() {
		// Runs as a posted task after layout, so width and height are the measured sizes. Called
		// before layout they would be zero, putting the pivot at the top-left corner.
		final ImageView needle = speedometerHolder.speedometerNeedle;
		needle.setPivotX(needle.getWidth() * 0.5f);
		needle.setPivotY(needle.getHeight() * 0.9f);
	}

	/**
	 * Posted once at inflation; it sets the same pivot as offsetNeedlePivot.
	 */
	private void offsetNeedlePivotOnInit() {
		final ImageView needle = speedometerHolder.speedometerNeedle;
		needle.setPivotX(needle.getWidth() * 0.5f);
		needle.setPivotY(needle.getHeight() * 0.9f);
	}

	// Pivot in the center of the needle image
	private void centerNeedlePivot() {
		// Posted after the expanded layout's padding change, so the pivot uses the new measured
		// size.
		final ImageView needle = speedometerHolder.speedometerNeedle;
		needle.setPivotX(needle.getWidth() * 0.5f);
		needle.setPivotY(needle.getHeight() * 0.5f);
	}

	public void setPressureUnit(SettingsStore.PressureUnit pressureUnit) {
		// Only the label changes; the shown values keep the unit they were formatted in until the
		// next pressure update. Units other than BAR and PSI leave the label as it was.
		if( pressureUnit.equals(SettingsStore.PressureUnit.BAR)) {
			airspyHolder.pressureLabel.setText(R.string.unit_bar);
		} else if( pressureUnit.equals(SettingsStore.PressureUnit.PSI)) {
			airspyHolder.pressureLabel.setText(R.string.unit_psi);
		}
	}


	public void resetFrontPressure(){
		if(airspyHolder != null) {
			// Marks the front reading as missing with a dash and a grey battery icon;
			// resetRearPressure does the same for the rear.
			airspyHolder.airspyFrontValue.setText(" - ");
			airspyHolder.airspyBatteryFront.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_battery_gray));
		}
	}

	public void resetRearPressure(){
		if(airspyHolder != null){
			airspyHolder.airspyRearValue.setText(" - ");
			airspyHolder.airspyBatteryRear.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_battery_gray));
		}
	}
}
