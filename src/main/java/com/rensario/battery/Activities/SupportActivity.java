package com.rensario.battery.Activities;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.rensario.battery.R;

import base.BaseActivity;

import helpers.ThemeController;

public class SupportActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Unlike the other screens, passes true to applyTheme. It is called before super.onCreate
        // so the views pick up the theme.
        ThemeController.applyTheme(this,true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support);
        SharedPreferences preferences = getSharedPreferences("prefs", MODE_PRIVATE);


    }

}
