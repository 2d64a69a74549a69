/*
 * Base dialog that opens next to an anchor view in the editor. It does not dim the screen behind
 * it, and it closes when the user touches outside it. Subclasses supply the content through
 * createContentView. onCreate makes that content draggable with a DialogDragListener and stretches
 * the window to full width. On show, the anchor is highlighted and the window is placed on the
 * side of the anchor with more room; the highlight is cleared on dismiss.
 */
package phone.lock.screen.free.editor;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;
import android.content.DialogInterface.OnShowListener;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;

import mastercorp.common.utils.PreferenceUtils;
import phone.lock.screen.free.DrawableIds;

public abstract class AnchoredDialog extends Dialog implements OnDismissListener, OnShowListener {

	/**
	 * May be null; positioning and highlighting are then skipped.
	 */
	View anchor;

	public AnchoredDialog(Context context, View anchor) {
		super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
       
		// make the dialog not dim the background
        getWindow().clearFlags(LayoutParams.FLAG_DIM_BEHIND);
       
		// done when we click anywhere else in the screen
        setCanceledOnTouchOutside(true);
        
		// The dialog is its own show and dismiss listener, so the anchor highlight goes on in
		// onShow and off in onDismiss.
		setOnShowListener(this);
        setOnDismissListener(this);

        this.anchor = anchor;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View v = createContentView();
        v.setOnTouchListener(new DialogDragListener(this));
        setContentView(v);

		// The width is set after setContentView, and the height stays WRAP_CONTENT so the window
		// follows the inflated content.
		LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = LayoutParams.MATCH_PARENT;
        layoutParams.height = LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);
	}

	protected abstract View createContentView();

	@Override
	public void onShow(DialogInterface dialog) {
		setHighlighted(anchor, true);
		if (anchor != null) {
			// place the dialog below or above the anchor, wherever there is more room
			getWindow().setGravity(Gravity.TOP);
			LayoutParams layoutParams = getWindow().getAttributes();
			// Compares the space below the anchor with the space above it, in the parent's
			// coordinates. With a parent height of 1000, an anchor top of 300 and a bottom of 400,
			// there are 600 below against 300 above, so y becomes 400.
			if (((View) anchor.getParent()).getHeight() - anchor.getBottom() >= anchor.getTop()) {
				// more room below, place dialog under the view
				layoutParams.y = anchor.getBottom();
			} else {
				// more room above, place dialog over the view
				layoutParams.y = anchor.getTop() - getWindow().getDecorView().getHeight();
			}
			
			// offset by the status bar height
			if (Build.VERSION_CODES.KITKAT <= Build.VERSION.SDK_INT
					|| (Build.VERSION_CODES.JELLY_BEAN <= Build.VERSION.SDK_INT
					&& !PreferenceUtils.getBoolean(getContext(), "show_status_bar", true))) {
				// On these versions y is raised by the system status bar height, looked up by name
				// in the platform resources. No offset is applied if the lookup returns 0.
				int y = layoutParams.y;
				Resources resources = getContext().getResources();
				int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
				if (resourceId > 0) {
					y -= resources.getDimensionPixelSize(resourceId);
				}

				layoutParams.y = y;
			}
			getWindow().setAttributes(layoutParams);
		}
	}

	/**
	 * Static so that drag code can reuse it; a null view is ignored. Clearing sets a transparent
	 * color, which replaces whatever background the view had before.
	 */
	public static void setHighlighted(View view, boolean highlighted) {
		if (view == null) {
			return;
		}
		if (highlighted) {
			view.setBackgroundResource(DrawableIds.highlight);
		} else {
			view.setBackgroundColor(Color.TRANSPARENT);
		}
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		setHighlighted(anchor, false);
	}


}
