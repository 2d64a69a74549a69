package mastercorp.common.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

/**
 * Plays one sound at a time.
 */
public final class SoundPlayer {

	private final Context context;
	private MediaPlayer player;

	public SoundPlayer(Context context) {
		this.context = context;
	}

	/**
	 * Plays the sound; a null uri plays nothing.
	 */
	public void play(Uri uri) {
		if (uri == null) {
			return;
		}
		if (player != null) {
			player.release();
		}
		player = MediaPlayer.create(context, uri);
		if (player != null) {
			player.start();
		}
	}

	/**
	 * Frees the player; a sound still playing finishes first.
	 */
	public void release() {
		if (player != null && player.isPlaying()) {
			player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer finished) {
					finished.release();
				}
			});
		} else if (player != null) {
			player.release();
		}
		player = null;
	}
}
