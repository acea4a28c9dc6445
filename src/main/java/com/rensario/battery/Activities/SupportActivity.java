/*
 * Shows the support layout, with ThemeHelper's theme applied before super.onCreate. The same
 * layout id is given to the superclass constructor and to setContentView.
 */
package com.rensario.battery.Activities;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.rensario.battery.R;

import base.BaseActivity;

import app.ui.ThemeHelper;

public class SupportActivity extends BaseActivity {

    public SupportActivity() {
        super(R.layout.activity_support);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        ThemeHelper.applyTheme(true, this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support);
        SharedPreferences preferences = getSharedPreferences("prefs", MODE_PRIVATE);


    }

}
