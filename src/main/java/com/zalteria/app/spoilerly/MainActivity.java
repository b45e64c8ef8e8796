/*
 * Sets up the launcher activity's layout and ties its bottom navigation bar to the navigation
 * host's controller, so that choosing an item switches destination.
 */
package com.zalteria.app.spoilerly;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zalteria.app.spoirlerly.R;

/** The launcher screen: the Spoiler and ROT13 screens under a bottom navigation. */
public final class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The cast and getNavController assume the layout holds a NavHostFragment with this id.
        // The lookup only works after setContentView has inflated that layout.
        NavHostFragment host = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        BottomNavigationView navView = findViewById(R.id.nav_view);
        NavigationUI.setupWithNavController(navView, host.getNavController());
    }
}
