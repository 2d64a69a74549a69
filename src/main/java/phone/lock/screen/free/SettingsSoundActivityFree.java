/*
 * Sound settings screen with an ad banner: setupContent installs a banner layout and keeps its
 * AdView, and the lifecycle methods resume, pause and destroy that view.
 */
package phone.lock.screen.free;

import com.google.android.gms.ads.AdView;

import mastercorp.common.free.BannerUtils;

public class SettingsSoundActivityFree extends SettingsSoundActivity {
	
	private AdView adView;
	
	@Override
	protected final void setupContent() {
		setContentView(BannerUtils.createContentView(this, "YOUR_SOUND_SETTINGS_AD_UNIT_ID"));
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
		// Destroys the banner before the activity's own teardown runs.
		if (adView != null) adView.destroy();
		super.onDestroy();
	}	
}
