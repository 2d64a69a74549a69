/*
 * Builds a vertical layout with the list on top and an AdView below it, and finds that AdView
 * again by its id.
 */
package mastercorp.common.free;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.ads.AdView;

import phone.lock.screen.free.R;

/**
 * Content for the free version's preference screens: the preference list above an ad banner.
 */
public final class BannerUtils {

	public static View createContentView(Activity activity, String adUnitId) {
		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		ListView list = new ListView(activity);
		// android.R.id.list is the id a list or preference activity looks for as its list.
		list.setId(android.R.id.list);
		// Zero height with weight 1 gives the list all the height that the banner's wrap-content
		// height leaves over.
		layout.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
		AdView adView = new AdView(activity);
		adView.setId(R.id.admob_banner);
		adView.setAdUnitId(adUnitId);
		layout.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		return layout;
	}

	/**
	 * Finds the banner only once the activity's content is the layout built above.
	 */
	public static AdView getAdView(Activity activity) {
		return (AdView) activity.findViewById(R.id.admob_banner);
	}
}
