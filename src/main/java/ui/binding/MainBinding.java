package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rm.rmswitch.RMSwitch;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one inflated layout rooted at a FrameLayout: a toolbar, title, button,
 * floating action button, two cards, a list and an RMSwitch. All references are fixed at
 * construction; getRoot returns only the root frame.
 */
public final class MainBinding implements ViewBinding {

    @Override
    public final View getRoot() {
        return this.root;
    }

    public final FrameLayout root;
    public final MaterialButton button;
    public final FloatingActionButton fab;
    public final MaterialCardView firstCard;
    public final MaterialCardView secondCard;
    public final RecyclerView alarmList;
    public final RMSwitch serviceSwitch;
    public final MaterialToolbar toolbar;
    public final TextView title;

    public MainBinding(FrameLayout root, MaterialButton button, FloatingActionButton fab, MaterialCardView firstCard, MaterialCardView secondCard, RecyclerView recycler, RMSwitch switchView, MaterialToolbar toolbar, TextView title) {
        this.root = root;
        this.button = button;
        this.fab = fab;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.alarmList = recycler;
        this.serviceSwitch = switchView;
        this.toolbar = toolbar;
        this.title = title;
    }
}
