/*
 * Typed holder for the tone screen's views, filled once by its constructor and read through public
 * final fields instead of view lookups. getRoot exposes the LinearLayout that contains the rest of
 * the screen.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.zagum.switchicon.SwitchIconView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the tone screen: a LinearLayout root with the play and pick buttons, the
 * default-tone and text-to-speech cards with their radio buttons, the tone list, the selected tone
 * and the volume controls.
 */
public final class AlarmTonesBinding implements ViewBinding {
    public final LinearLayout root;
    public final MaterialButton playButton;
    public final MaterialButton fabPickFile;
    public final MaterialButton fabPickTone;
    public final MaterialCardView mcvDefaultTone;
    public final MaterialCardView mcvTextToSpeech;
    /**
     * The two radio buttons sit in different cards, mcvDefaultTone and mcvTextToSpeech.
     */
    public final RadioButton defaultToneRadio;
    public final RadioButton speechRadio;
    public final RecyclerView rvAlarmTones;
    public final TextView selectedToneText;
    public final SeekBar volumeSeekBar;
    public final SwitchIconView volumeSwitchIcon;

    /**
     * Arguments are stored in the order given. Three MaterialButtons and two cards share a type
     * each, so a swap compiles but wires the wrong view, and callers must keep this order.
     */
    public AlarmTonesBinding(LinearLayout root, MaterialButton playButton, MaterialButton fabPickFile, MaterialButton fabPickTone, MaterialCardView mcvDefaultTone, MaterialCardView mcvTextToSpeech, RadioButton defaultToneRadio, RadioButton speechRadio, RecyclerView rvAlarmTones, TextView selectedToneText, SeekBar volumeSlider, SwitchIconView volumeSwitchIcon) {
        this.root = root;
        this.playButton = playButton;
        this.fabPickFile = fabPickFile;
        this.fabPickTone = fabPickTone;
        this.mcvDefaultTone = mcvDefaultTone;
        this.mcvTextToSpeech = mcvTextToSpeech;
        this.defaultToneRadio = defaultToneRadio;
        this.speechRadio = speechRadio;
        this.rvAlarmTones = rvAlarmTones;
        this.selectedToneText = selectedToneText;
        // The parameter volumeSlider is stored as volumeSeekBar; callers read the field name.
        this.volumeSeekBar = volumeSlider;
        this.volumeSwitchIcon = volumeSwitchIcon;
    }

    /**
     * Returns the LinearLayout at the top of the screen, as the ViewBinding interface requires.
     */
    @Override
    public final View getRoot() {
        return this.root;
    }
}
