package app.settings;

import android.view.View;
import android.widget.TextView;

import app.binding.ViewBindingFactory;

import b1.t_2;

import b9.k_2;

import com.rensario.battery.R;

import java.util.Arrays;

import ui.binding.AppInfoBinding;

import z1.e_2;

/**
 * Fragment inflated from fragment_about that shows the version text, wires the Instagram button
 * and sets up the information text view.
 */
public final class AboutFragment extends t_2 {
    public final e_2 binding = h5.b_2.P(this, new ViewBindingFactory(12));

    public static final g9.f_2[] delegatedProperties = {
            new k_2(AboutFragment.class, "getBinding()Lcom/rensario/battery/databinding/FragmentAboutBinding;")
    };

    public AboutFragment() {
        super(R.layout.fragment_about);
    }

    @Override
    public final void G(View view) {
        z8.a_2.p(view, "view");
        // Every binding read below goes through this one delegated property at index 0.
        g9.f_2 property = delegatedProperties[0];
        // The version string resource is formatted with a single argument, "3.8.1".
        c9.a_2 delegate = binding;
        ((AppInfoBinding) delegate.a(this, property)).tVersion.setText(String.format(r(R.string.version), Arrays.copyOf(new Object[]{"3.8.1"}, 1)));
        ((AppInfoBinding) delegate.a(this, delegatedProperties[0])).bInstagram.setOnClickListener(new com.applovin.impl.a.a.c_2(this, 11));
        TextView tvInformation = ((AppInfoBinding) delegate.a(this, delegatedProperties[0])).tvInformation;
        z8.a_2.o(tvInformation, "tvInformation");
        z8.a_2.t(tvInformation);
    }

}
