/*
 * Keeps the locker running as a started service. onCreate registers a ScreenReceiver for screen
 * on, screen off and the notification action, and that receiver or onStartCommand calls lock to
 * add the lock screen window. The window's root, the Locker built in it and any running unlock
 * Animator live in decorView, locker and unlockAnimator, which the receiver and
 * UnlockAnimationListener read and change directly. unlock either removes the window at once or
 * starts the Locker's animation, whose listener calls removeLocker when it ends.
 */
package mastercorp.common;

import android.animation.Animator;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import mastercorp.common.utils.PreferenceUtils;
import phone.lock.screen.free.Locker;
import phone.lock.screen.free.R;

/**
 * While running, shows the lock screen when the screen turns off, and keeps the locker's
 * notification. The lock screen is a full-screen window over other apps whose root holds the
 * locker layout.
 */
public class LockerService extends Service {

	static final String ACTION_LOCK = "mastercorp.common.action.LOCK";
	private static final int NOTIFICATION_ID = 1;

	/**
	 * Set in onCreate and cleared in onDestroy; while it is null, the static unlock does nothing.
	 */
	private static LockerService running;

	private final ScreenReceiver receiver = new ScreenReceiver(this);
	private WindowManager windowManager;
	ViewGroup decorView;
	LockerBase locker;
	Animator unlockAnimator;

	public static void enable(Context context, boolean byUser) {
		context.startService(new Intent(context, LockerService.class));
	}

	public static void disable(Context context, boolean byUser) {
		context.stopService(new Intent(context, LockerService.class));
	}

	public static void lockNow(Context context) {
		context.startService(new Intent(context, LockerService.class).setAction(ACTION_LOCK));
	}

	/**
	 * Takes the shown lock screen away, with its unlock animation when animate is true.
	 */
	public static void unlock(Context context, boolean animate) {
		if (running != null) {
			running.unlock(animate);
		}
	}

	public static String getNotificationAction(Context context) {
		return context.getPackageName() + ".action.NOTIFICATION";
	}

	@Override
	public void onCreate() {
		super.onCreate();
		running = this;
		windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
		IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
		filter.addAction(Intent.ACTION_SCREEN_ON);
		filter.addAction(getNotificationAction(this));
		// RECEIVER_NOT_EXPORTED still gets the system's screen broadcasts and the notification
		// action sent from within this app, such as by LockerNotificationActivity.
		registerReceiver(receiver, filter, RECEIVER_NOT_EXPORTED);
		// Brings the notification in line with the stored setting as soon as the service starts.
		updateNotification();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A null intent is how the system restarts a START_STICKY service after killing it; the
		// lock screen comes back only while the locker is enabled.
		if (intent == null && isEnabled()) {
			// Restarted by the system after it was killed: lock again, without the lock sound
			getSharedPreferences("ui", MODE_PRIVATE).edit()
					.putLong("restarting_by_system", System.currentTimeMillis()).commit();
			lock();
		} else if (intent != null && ACTION_LOCK.equals(intent.getAction())) {
			lock();
		}
		// START_STICKY asks the system to recreate the service after killing it, which leads to
		// the null-intent branch above.
		return START_STICKY;
	}

	boolean isEnabled() {
		return PreferenceUtils.getBoolean(this, "enable_locker", false);
	}

	/**
	 * Shows the lock screen unless it is shown; an unlock in progress is cut short.
	 */
	void lock() {
		// decorView is non-null exactly while the window is added, so a second lock, e.g. screen
		// off during a fade, adds no second window; cancelling the fade makes
		// UnlockAnimationListener restore full opacity and keep the lock screen.
		if (decorView != null) {
			if (unlockAnimator != null) {
				unlockAnimator.cancel();
			}
			return;
		}
		// A bare FrameLayout is the window root; the locker layout is inflated into it, and the
		// Locker receives it as its mDecorView.
		decorView = new FrameLayout(this);
		View.inflate(this, R.layout.locker, decorView);
		locker = new Locker(decorView);
		// A full-size overlay over other apps, laid out over the whole screen and shown above the
		// keyguard.
		WindowManager.LayoutParams params = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
				WindowManager.LayoutParams.FLAG_FULLSCREEN
						| WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
						| WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED,
				PixelFormat.OPAQUE);
		windowManager.addView(decorView, params);
	}

	void unlock(boolean animate) {
		// Ignored when nothing is shown or an unlock animation is already running, so a second
		// call can neither start a second animation nor remove the window twice.
		if (locker == null || unlockAnimator != null) {
			return;
		}
		if (!animate) {
			removeLocker();
			return;
		}
		// The Locker supplies both the animator and the animation's name; with a
		// LockerUnlockAnimator, any name other than "fade" gives a zero-length animation that
		// still ends through the listener.
		unlockAnimator = locker.getUnlockAnimator().createAnimator(locker.getUnlockAnimationName());
		unlockAnimator.addListener(new UnlockAnimationListener(this));
		unlockAnimator.start();
	}

	void removeLocker() {
		// The window is removed before the references are dropped, and every field that lock set
		// is cleared, so the next lock builds a fresh window; callers check locker first, because
		// removeView needs the added root.
		windowManager.removeView(decorView);
		locker.recycle();
		decorView = null;
		locker = null;
		unlockAnimator = null;
	}

	/**
	 * Shows or removes the ongoing notification, as the "notification" setting says.
	 */
	void updateNotification() {
		NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		// Reads the setting that NotificationUtils writes; notify with the same NOTIFICATION_ID
		// replaces the earlier notification, and cancel removes it.
		if (PreferenceUtils.getBoolean(this, "notification", false)) {
			// On Android 8 and later the channel must exist before notify; creating it again with
			// the same id does not add a second channel.
			manager.createNotificationChannel(new NotificationChannel("locker",
					getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
			Notification notification = new Notification.Builder(this, "locker")
					.setSmallIcon(android.R.drawable.ic_lock_lock)
					.setContentTitle(getString(R.string.app_name))
					.setOngoing(true)
					.build();
			manager.notify(NOTIFICATION_ID, notification);
		} else {
			manager.cancel(NOTIFICATION_ID);
		}
	}

	@Override
	public void onDestroy() {
		// Unregistering first stops screen broadcasts from calling lock while the service is being
		// torn down.
		unregisterReceiver(receiver);
		if (locker != null) {
			removeLocker();
		}
		((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(NOTIFICATION_ID);
		running = null;
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
