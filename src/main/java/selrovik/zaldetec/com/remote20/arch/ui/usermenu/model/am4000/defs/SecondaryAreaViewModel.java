/*
 * A bindable model for one secondary mowing area. Values are stored in metric units and converted
 * to feet or inches by the getters when meters_unit is false. Text input is parsed back into
 * metric, clamped and stored by the validation methods, which fire data-binding notifications so
 * bound views refresh.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import selrovik.zaldetec.com.remote20.BR;

public class SecondaryAreaViewModel extends BaseObservable implements Cloneable {

	/**
	 * dimension and distance are stored in meters, and wire_distance in centimeters, whatever the
	 * display unit.
	 */
	int index, dimension, distance, wire_distance;
	boolean anticlockwise, ecomode, meters_unit;

	private final static float CM_TO_IN_K = 2.54f;

	private final static float METERS_TO_FEETS_K = 3.28084f;

	int maxSizeArea;

	public SecondaryAreaViewModel(int index, int dimension, int distance, int wire_distance, boolean anticlockwise, boolean ecomode, boolean meters_unit, int maxSizeArea) {
		this.index = index;
		this.dimension = dimension;
		this.distance = distance;
		this.wire_distance = wire_distance;
		this.anticlockwise = anticlockwise;
		this.ecomode = ecomode;
		this.meters_unit = meters_unit;
		this.maxSizeArea = maxSizeArea;
	}

	@Bindable
	public int getIndex() {
		return index;
	}

	@Bindable
	public int getDimension() {
		// The conversion truncates. For example, 100 stored becomes 328 shown, since 100 × 3.28084
		// = 328.08.
		return meters_unit ? dimension : (int) (dimension * METERS_TO_FEETS_K);
	}

	@Bindable
	public int getDistance() {
		return meters_unit ? distance : (int) (distance * METERS_TO_FEETS_K);
	}

	@Bindable
	public int getWireDistance() {
		// For example, 10 cm shows as 3 inches, since 10 / 2.54 = 3.94 is truncated.
		return meters_unit ? wire_distance : (int) (wire_distance / CM_TO_IN_K);
	}

	@Bindable
	public boolean getAnticlockwise() {
		return anticlockwise;
	}

	@Bindable
	public boolean getEcomode() {
		return ecomode;
	}

	@Bindable
	public float getPercent() {
		// Float division, so a maxSizeArea of 0 yields Infinity or NaN instead of throwing.
		return dimension / (maxSizeArea * 1.0f);
	}

	public int getMax() {
		return maxSizeArea;
	}

	public void enableAnticlockwise() {
		setAnticlockwise(true);
	}

	public void enableClockwise() {
		setAnticlockwise(false);
	}

	public void setAnticlockwise(boolean anticlockwise) {
		if (this.anticlockwise != anticlockwise) {
			this.anticlockwise = anticlockwise;
			// data-binding id of anticlockwise
			notifyPropertyChanged(BR.anticlockwise);
		}
	}

	public void toggleEcomode() {
		setEcomode(!this.ecomode);
	}

	public void setEcomode(boolean ecomode) {
		if (this.ecomode != ecomode) {
			this.ecomode = ecomode;
			// data-binding id of ecomode
			notifyPropertyChanged(BR.ecomode);
		}
	}

	public void setDimension(int dimension) {
		// Also notifies when the value equals the maximum but hasn't changed, so a clamped entry
		// still refreshes the view. notifyChange refreshes every property, including the percent.
		if (this.dimension != dimension || dimension == maxSizeArea) {
			this.dimension = dimension;
			notifyChange();
		}
	}

	public void setDistance(int distance) {
		// Same idea as setDimension, with 500 as the fixed upper bound that always re-notifies.
		if (this.distance != distance || distance == 500) {
			this.distance = distance;
			// data-binding id of distance
			notifyPropertyChanged(BR.distance);
		}
	}

	public void setWireDistance(int wire_distance) {
		if (this.wire_distance != wire_distance) {
			this.wire_distance = wire_distance;
		}
	}

	/**
	 * Parses the typed text in display units. In feet, the value is converted back by rounding, so
	 * "328" gives 328 / 3.28084 = 99.97, which becomes 100. Values outside 0 to maxSizeArea are
	 * clamped and return false. Empty text returns false and leaves the value alone. Unparsable
	 * text stores 0.
	 */
	public Boolean dimValidation(CharSequence s, int start, int before, int count) {

		try {
			if (s.length() > 0) {
				int tmp = Integer.parseInt(s.toString());
				if (!meters_unit) tmp = Math.round(tmp / METERS_TO_FEETS_K);
				if (tmp < 0) {
					setDimension(0);
					return false;
				} else if (tmp > this.maxSizeArea) {
					setDimension(this.maxSizeArea);
					return false;
				} else {
					setDimension(tmp);
					return true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			setDimension(0);
		}
		return false;
	}

	/**
	 * Unlike dimValidation, no unit conversion is done here. Input is clamped to 0 to 500, and
	 * unparsable text stores 0.
	 */
	public Boolean distValidation(CharSequence s, int start, int before, int count) {

		try {
			if (s.length() > 0) {
				int tmp = Integer.parseInt(s.toString());
				if (tmp < 0) {
					setDistance(0);
					return false;
				} else if (tmp > 500) {
					setDistance(500);
					return false;
				} else {
					setDistance(tmp);
					return true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			setDistance(0);
		}
		return false;
	}

	@Override
	public Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public boolean equals(Object obj) {

		if (obj == null) return false;
		SecondaryAreaViewModel o = (SecondaryAreaViewModel) obj;
		return this.dimension == o.dimension &&
				this.distance == o.distance &&
				this.anticlockwise == o.anticlockwise &&
				this.ecomode == o.ecomode &&
				this.wire_distance == o.wire_distance;
	}

}
