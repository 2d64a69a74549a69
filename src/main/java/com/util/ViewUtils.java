/*
 * Small view helpers: inflate a layout without a parent, show or hide a view, and enable or
 * disable a whole view tree.
 */
package com.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public final class ViewUtils {

	public static View inflate(int layoutId, Context context) {
		return View.inflate(context, layoutId, null);
	}

	public static void setVisible(View view, boolean visible) {
		// GONE rather than INVISIBLE, so the hidden view also gives up its space in the layout.
		view.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	/**
	 * Enables or disables the view and, for a group, every view inside it.
	 */
	public static void setEnabled(View view, boolean enabled) {
		view.setEnabled(enabled);
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			// Recurses, so nested groups are reached down to every descendant.
			for (int i = 0; i < group.getChildCount(); i++) {
				setEnabled(group.getChildAt(i), enabled);
			}
		}
	}
}
