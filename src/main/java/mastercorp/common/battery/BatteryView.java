package mastercorp.common.battery;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * Shows the battery level in percent, with a bolt while charging.
 */
public class BatteryView extends TextView {

	public BatteryView(Context context) {
		super(context);
		setTextColor(Color.WHITE);
	}

	/**
	 * The size in sp, from 24 to 72.
	 */
	public void setBatterySize(float size) {
		setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
	}

	void setLevel(int percent, boolean charging) {
		setText(percent + "%" + (charging ? " \u26A1" : ""));
	}
}
