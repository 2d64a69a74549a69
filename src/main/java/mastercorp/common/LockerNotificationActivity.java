/*
 * A screen with a single button that turns the notification setting off, tells LockerService
 * through its notification broadcast, and closes.
 */
package mastercorp.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import mastercorp.common.utils.NotificationUtils;

/**
 * Where the user turns the locker's notification off.
 */
public class LockerNotificationActivity extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Button button = new Button(this);
		button.setText("Turn off notification");
		button.setOnClickListener(this);
		setContentView(button);
	}

	@Override
	public void onClick(View v) {
		// The setting is stored with commit before the broadcast is sent, so the service's
		// updateNotification reads false and cancels the notification.
		NotificationUtils.setEnabled(this, false);
		sendBroadcast(new Intent(LockerService.getNotificationAction(this)));
		finish();
	}
}
