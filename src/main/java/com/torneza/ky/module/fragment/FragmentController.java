/*
 * Keeps one static controller that owns two tab fragments inside a single activity container.
 * getInstance creates it on the first call; on later calls it returns the same instance with its
 * original FragmentManager until onDestroy clears it. On creation, isReload decides between adding
 * new fragments tagged "0" and "1" and finding existing ones by those tags. showFragment hides
 * every fragment and then shows the one at the given index.
 */
package com.torneza.ky.module.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.ArrayList;

public class FragmentController {
    private static FragmentController controller;
    private int containerId;
    private FragmentManager fm;
    private ArrayList<Fragment> fragments;
    private static boolean isReload;

    public static FragmentController getInstance(FragmentActivity activity, int containerId, boolean isReload) {
        // This flag is stored on every call, but it is only read when the constructor builds the
        // list.
        FragmentController.isReload = isReload;
        if (controller == null) {
            controller = new FragmentController(activity, containerId);
        }
        return controller;
    }

    public static void onDestroy() {
        controller = null;
    }

    private FragmentController(FragmentActivity activity, int containerId) {
        this.containerId = containerId;
        fm = activity.getSupportFragmentManager();
        initFragment();
    }

    private void initFragment() {
        fragments = new ArrayList<>();
        if (isReload) {
            fragments.add(new DmkFragment());
            fragments.add(new MineFragment());
            FragmentTransaction transaction = fm.beginTransaction();
            for (int i = 0; i < fragments.size(); i++) {
                // The tags are the list indices, "0" and "1", which the restore branch below
                // searches for.
                transaction.add(containerId, fragments.get(i), "" + i);
            }
            transaction.commit();
        } else {
            // restore the two fragments added above by their tags
            for (int i = 0; i < 2; i++) {
                // A tag that is not found gives null; hideFragments skips null entries.
                fragments.add(fm.findFragmentByTag(i + ""));
            }
        }
    }

    public void showFragment(int position) {
        hideFragments();
        // Only positions 0 and 1 exist; any other index throws.
        Fragment fragment = fragments.get(position);
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.show(fragment);
        // Allowing state loss lets this commit after the activity has saved its state, but then
        // the change is not recorded in the saved state.
        transaction.commitAllowingStateLoss();
    }

    public void hideFragments() {
        FragmentTransaction transaction = fm.beginTransaction();
        for (Fragment fragment : fragments) {
            if (null != fragment) {
                transaction.hide(fragment);
            }
        }
        transaction.commitAllowingStateLoss();
    }

    public Fragment getFragment(int index) {
        return fragments.get(index);
    }
}
