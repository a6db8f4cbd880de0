package com.allevan.android.goevent.root;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.allevan.android.goevent.goframework.manager.GOMobileHomeScreenManager;
import com.telrenia.PTGOFragment;

import java.util.ArrayList;
import java.util.Date;

/**
 * The launcher screen: opens the current home feature, "name" or "name/param".
 */
public class RootActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }

        String[] components = GOMobileHomeScreenManager.from(this).getCurrentHomeFeature(new Date()).split("/", 2);
        ArrayList<String> params = new ArrayList<>();
        if (components.length > 1) {
            params.add(components[1]);
        }

        Bundle args = new Bundle();
        args.putString("feature", components[0]);
        args.putStringArrayList("params", params);
        getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, PTGOFragment.class, args)
                .commit();
    }
}
