/*
 * Settings screen with an ad banner: it replaces the content view through the setupContent hook,
 * forwards resume, pause and destroy to the banner's AdView, sends the sound settings click to the
 * banner variant of the sound screen, and adds a menu item that opens the app's store page.
 */
package phone.lock.screen.free;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.gms.ads.AdView;
import com.tools.DimensionUtils;

import mastercorp.common.free.BannerUtils;

public class SettingsActivityFree extends SettingsActivity {

	private AdView adView;

	@Override
	protected final void setupContent() {
		setContentView(BannerUtils.createContentView(this, "YOUR_SETTINGS_AD_UNIT_ID"));
		// setupContent runs only in the task-root branch of onCreate; otherwise adView stays null,
		// which the null checks in the lifecycle methods cover.
		adView = BannerUtils.getAdView(this);
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public void onResume() {
		super.onResume();
		if (adView != null) adView.resume();
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public void onPause() {
		super.onPause();
		if (adView != null) adView.pause();
	}
	
	@Override
	protected void onDestroy() {
		// The banner is destroyed before the activity's own teardown runs.
		if (adView != null) adView.destroy();
		super.onDestroy();
	}
	
	@Override
	protected final void openSoundSettings() {
		startActivity(new Intent(this, SettingsSoundActivityFree.class));
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.pro){
			DimensionUtils.openStorePage("phone.lock.screen.free", this);
		}

		// Returns true for every item, so any selection counts as handled.
		return true;
	}
	
}
