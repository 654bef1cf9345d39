/*
 * Displays the activity_pop_affirm layout and does nothing else: it binds no views and loads no
 * data.
 */
package com.rennolio;

import android.os.Bundle;

import app.ui.BaseActivity;

import com.rennolio.pospal.R;

public class PopAffirmActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pop_affirm);
    }
}
