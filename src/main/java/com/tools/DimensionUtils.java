package com.tools;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.TypedValue;

/**
 * Converts density-independent sizes to pixels, and opens an app's store page.
 */
public final class DimensionUtils {

	/**
	 * applyDimension multiplies by the display density, e.g. 16 dp at density 2 gives 32 px.
	 */
	public static float dpToPx(float dp, Context context) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
				context.getResources().getDisplayMetrics());
	}

	public static void openStorePage(String packageName, Context context) {
		context.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=" + packageName)));
	}
}
