/*
 * Applies a color passed to a(int) as the slider's text color and stores it under "slider_color".
 */
package phone.lock.screen.free.editor;

import net.margaritov.preference.colorpicker.d;

final class ColorListener implements d {
    
	final SliderEditorDialog owner;

	ColorListener(SliderEditorDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void a(int color) {
		owner.sliderView.setTextColor(color);
		EditorSettings.saveInt(owner.activity, "slider_color", color);
	}
	
}
