package mastercorp.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Screen off locks (while the locker is enabled) and, like screen on, reaches the shown lock
 * screen; the notification action updates the notification.
 */
final class ScreenReceiver extends BroadcastReceiver {

	final LockerService service;

	ScreenReceiver(LockerService service) {
		this.service = service;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (Intent.ACTION_SCREEN_OFF.equals(action)) {
			if (service.isEnabled()) {
				service.lock();
			}
			if (service.locker != null) {
				service.locker.onScreenOff();
			}
		} else if (Intent.ACTION_SCREEN_ON.equals(action)) {
			if (service.locker != null) {
				service.locker.onScreenOn();
			}
		} else {
			service.updateNotification();
		}
	}
}
