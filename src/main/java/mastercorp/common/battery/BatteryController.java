/*
 * A receiver for ACTION_BATTERY_CHANGED that writes each update to its BatteryView. start
 * registers it and stop unregisters it, and started keeps either from running twice.
 */
package mastercorp.common.battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/**
 * Keeps a BatteryView showing the battery level and charging state between start and stop.
 */
public final class BatteryController extends BroadcastReceiver {

	public final BatteryView view;
	private boolean started;

	public BatteryController(BatteryView view) {
		this.view = view;
	}

	public void start() {
		if (!started) {
			started = true;
			// The battery broadcast is sticky, so registering returns its latest intent, which
			// fills the view at once instead of waiting for the next change.
			Intent battery = view.getContext().registerReceiver(this,
					new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
			if (battery != null) {
				onReceive(view.getContext(), battery);
			}
		}
	}

	public void stop() {
		if (started) {
			started = false;
			view.getContext().unregisterReceiver(this);
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
		int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
		int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0);
		// The level is scaled to percent, e.g. level 45 on scale 50 gives 90; a full status counts
		// as charging, so the bolt also shows then.
		view.setLevel(level * 100 / scale, status == BatteryManager.BATTERY_STATUS_CHARGING
				|| status == BatteryManager.BATTERY_STATUS_FULL);
	}
}
