package com.allevan.android.goevent.goframework;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's screens.
 */
public abstract class GOFragment extends Fragment {

    /**
     * @return The name under which metrics record this screen.
     */
    public abstract String getMetricsViewName();

    /**
     * Puts a new fragmentClass, made with args, in place of fragment, in its container.
     */
    protected void replaceFragment(Fragment fragment, Class<? extends Fragment> fragmentClass, Bundle args) {
        fragment.getParentFragmentManager()
                .beginTransaction()
                .replace(fragment.getId(), fragmentClass, args)
                .commit();
    }
}
