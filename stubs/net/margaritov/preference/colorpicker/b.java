/*
 * Builds the dialog in code; the colour handed to d is always rebuilt with Color.rgb from the
 * three sliders, so it is opaque and any alpha in the starting colour is lost.
 */
package net.margaritov.preference.colorpicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * Stand-in for the colour picker dialog: a swatch of the colour and a red, green and blue slider
 * each; OK hands the chosen colour to the listener d.
 */
public class b extends Dialog implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {

    public d d;
    private final View swatch;
    private final SeekBar[] channels = new SeekBar[3];

    public b(Context context, int color, String title) {
        super(context);
        setTitle(title);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        swatch = new View(context);
        swatch.setBackgroundColor(color);
        layout.addView(swatch, LinearLayout.LayoutParams.MATCH_PARENT, 96);
        int[] values = { Color.red(color), Color.green(color), Color.blue(color) };
        for (int i = 0; i < channels.length; i++) {
            channels[i] = new SeekBar(context);
            channels[i].setMax(255);
            channels[i].setProgress(values[i]);
            channels[i].setOnSeekBarChangeListener(this);
            layout.addView(channels[i]);
        }
        Button ok = new Button(context);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(this);
        layout.addView(ok);
        setContentView(layout);
    }

    private int getColor() {
        return Color.rgb(channels[0].getProgress(), channels[1].getProgress(), channels[2].getProgress());
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        swatch.setBackgroundColor(getColor());
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onClick(View v) {
        if (d != null) {
            d.a(getColor());
        }
        dismiss();
    }
}
