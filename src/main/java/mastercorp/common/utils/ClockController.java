/*
 * Writes the time and date into two TextViews at start, whenever either format changes, and on
 * every broadcast the receiver gets. start registers for the minute tick and for time or time-zone
 * changes, stop unregisters, and started keeps each from happening twice.
 */
package mastercorp.common.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Shows the current time and date, and keeps them current between start and stop.
 */
public final class ClockController extends BroadcastReceiver {

	private final TextView time;
	private final TextView date;
	private boolean is24Hour;
	private String dateFormat;
	private boolean started;

	public ClockController(TextView time, boolean is24Hour, TextView date, String dateFormat) {
		this.time = time;
		this.is24Hour = is24Hour;
		this.date = date;
		this.dateFormat = dateFormat;
	}

	public void start() {
		update();
		if (!started) {
			started = true;
			// TIME_TICK arrives once a minute, and only to receivers registered in code like this
			// one.
			IntentFilter filter = new IntentFilter(Intent.ACTION_TIME_TICK);
			filter.addAction(Intent.ACTION_TIME_CHANGED);
			filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
			time.getContext().registerReceiver(this, filter);
		}
	}

	public void stop() {
		if (started) {
			started = false;
			time.getContext().unregisterReceiver(this);
		}
	}

	public void setTimeFormat(boolean is24Hour) {
		this.is24Hour = is24Hour;
		update();
	}

	/**
	 * The format's position in DateFormats' list, as a decimal string.
	 */
	public void setDateFormat(String dateFormat) {
		this.dateFormat = dateFormat;
		update();
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		update();
	}

	private void update() {
		Date now = new Date();
		// The 12-hour pattern has no am/pm marker, e.g. 14:05 shows as 2:05.
		time.setText(new SimpleDateFormat(is24Hour ? "HH:mm" : "h:mm", Locale.getDefault()).format(now));
		// dateFormat is a list position held as a string, e.g. "3" selects the MM/dd/yyyy pattern.
		date.setText(DateFormats.format(dateFormat, now));
	}
}
