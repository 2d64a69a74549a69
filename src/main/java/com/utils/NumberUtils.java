package com.utils;

public final class NumberUtils {

	/**
	 * Limits the value to the range min..max.
	 */
	public static float clamp(float value, float min, float max) {
		return Math.max(min, Math.min(max, value));
	}
}
