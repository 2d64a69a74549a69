/*
 * Shows the kept background and a button that asks any app for an image through
 * ACTION_GET_CONTENT. The picked content is copied byte for byte into one file in the app's files
 * directory, replacing the previous copy, and the view is then reloaded from that file.
 * loadBackground is static and needs only the view's context.
 */
package mastercorp.common.bg;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import phone.lock.screen.free.R;

/**
 * Lets the user pick an image as the background. A copy is kept, so it stays when the picked
 * file is gone.
 */
public class BackgroundActivity extends Activity implements View.OnClickListener {

	private static final int REQUEST_PICK_IMAGE = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.background);
		findViewById(R.id.set_background).setOnClickListener(this);
		loadBackground((PhotoView) findViewById(R.id.background));
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		startActivityForResult(intent, REQUEST_PICK_IMAGE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Other requests, a cancelled pick and a result without a content uri are all ignored.
		if (requestCode != REQUEST_PICK_IMAGE || resultCode != RESULT_OK || data == null
				|| data.getData() == null) {
			return;
		}
		try (InputStream in = getContentResolver().openInputStream(data.getData());
				OutputStream out = new FileOutputStream(getBackgroundFile(this))) {
			byte[] buffer = new byte[8192];
			// Copies in chunks of 8192 bytes; e.g. 20000 bytes can arrive as reads of 8192, 8192
			// and 3616, after which read returns -1 and the loop stops.
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
		} catch (IOException e) {
			// A failed copy returns without reloading the view.
			return;
		}
		loadBackground((PhotoView) findViewById(R.id.background));
	}

	private static File getBackgroundFile(Context context) {
		return new File(context.getFilesDir(), "background");
	}

	/**
	 * Shows the kept background, if one was picked.
	 */
	public static void loadBackground(PhotoView view) {
		File file = getBackgroundFile(view.getContext());
		// With nothing picked yet there is no file, and the view keeps whatever it already showed.
		if (file.exists()) {
			view.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
		}
	}
}
