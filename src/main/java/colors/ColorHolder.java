/*
 * Keeps hsv, color and the preview circle in step while a bar moves: each change writes one hsv
 * component, rebuilds the packed colour from all three and repaints. hsv and preview must be set
 * before the first change, since every callback reads them.
 */
package colors;

import android.graphics.Color;
import android.widget.SeekBar;

import com.rensario.battery.CustomViews.CircleView;
import com.rensario.battery.R;

/**
 * The colour being chosen in the colour dialog: its hue (0-360), saturation and value (0-100)
 * bars write into hsv, and the dialog's circle shows the colour they make.
 */
public final class ColorHolder implements SeekBar.OnSeekBarChangeListener {
    public float[] hsv;
    public CircleView preview;
    public int color;

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int id = seekBar.getId();
        if (id == R.id.hueSeekbar) {
            // Hue is stored as the raw progress. The other two bars are divided by 100 because
            // HSVToColor wants 0..1, so progress 50 gives 0.5.
            hsv[0] = progress;
        } else if (id == R.id.saturationSeekbar) {
            hsv[1] = progress / 100f;
        } else if (id == R.id.valueSeekbar) {
            hsv[2] = progress / 100f;
        }
        // This runs even for a bar with an unknown id, so color always matches hsv after any
        // callback.
        color = Color.HSVToColor(hsv);
        preview.setColor(color);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
