/*
 * Builds the about screen from the fragment_about layout. Once the view exists, it fills in the
 * version line and makes the icon open the URL held in the instagram_url string through an
 * ACTION_VIEW intent. It also removes link underlines from the information text. Every binding
 * read goes through the same delegate, paired with the single property reference in
 * delegatedProperties.
 */
package app.settings;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.binding.ViewBindingFactory;
import app.ui.NoUnderlineUrlSpan;

import by.kirich1409.viewbindingdelegate.FragmentViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import com.rensario.battery.R;


import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import ui.binding.AppInfoBinding;

public final class AboutFragment extends Fragment {
    /**
     * Binding delegate built by ViewBindingFactory(12); each read passes delegatedProperties[0] as
     * the property.
     */
    public final ViewBindingProperty binding = FragmentViewBindings.viewBindingFragment(this, new ViewBindingFactory(12));

    public static final KProperty[] delegatedProperties = {
            Reflection.property1(new PropertyReference1Impl(AboutFragment.class, "binding", "getBinding()Lui/binding/AppInfoBinding;", 0))
    };

    public AboutFragment() {
        super(R.layout.fragment_about);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        KProperty property = delegatedProperties[0];
        // The version string resource is a format pattern whose placeholder receives "3.8.1". The
        // icon click then starts a view intent for the parsed instagram_url string.
        ReadOnlyProperty delegate = binding;
        ((AppInfoBinding) delegate.getValue(this, property)).tvVersion.setText(String.format(getString(R.string.version), "3.8.1"));
        ((AppInfoBinding) delegate.getValue(this, delegatedProperties[0])).iconIV.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.instagram_url)))));
        TextView tvInformation = ((AppInfoBinding) delegate.getValue(this, delegatedProperties[0])).tvInformation;
        Intrinsics.checkNotNullExpressionValue(tvInformation, "tvInformation");
        // Removes the underline from the links tvInformation holds at the time of the call.
        NoUnderlineUrlSpan.removeLinksUnderline(tvInformation);
    }

}
