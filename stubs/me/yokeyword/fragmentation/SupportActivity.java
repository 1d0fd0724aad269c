/*
 * Stand-in for Fragmentation (me.yokeyword.fragmentation), written for this project from its
 * callers: MainActivity, fragment.TimeFragment and base.BaseActivity.
 */
package me.yokeyword.fragmentation;

import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

/**
 * An AppCompatActivity that hosts SupportFragments through plain transactions on the support
 * FragmentManager. Each fragment is added with its class name as tag.
 */
public class SupportActivity extends AppCompatActivity {

    /**
     * The fragment added with the tag of fragmentClass's name, or null if there is none.
     */
    public <T extends SupportFragment> T findFragment(Class<T> fragmentClass) {
        return fragmentClass.cast(getSupportFragmentManager()
                .findFragmentByTag(fragmentClass.getName()));
    }

    /**
     * Adds all fragments to containerId in one transaction and hides all but the one at
     * showPosition. The transaction runs at once, so the fragments exist on return.
     */
    public void loadMultipleRootFragment(int containerId, int showPosition,
                                         SupportFragment... toFragments) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < toFragments.length; i++) {
            SupportFragment fragment = toFragments[i];
            ft.add(containerId, fragment, fragment.getClass().getName());
            if (i != showPosition) {
                ft.hide(fragment);
            }
        }
        ft.commitNow();
    }

    /**
     * Shows showFragment and hides hideFragment, unless it is null or the same fragment.
     */
    public void showHideFragment(SupportFragment showFragment, SupportFragment hideFragment) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.show(showFragment);
        if (hideFragment != null && hideFragment != showFragment) {
            ft.hide(hideFragment);
        }
        ft.commit();
    }

    /**
     * Pops the support back stack if it has an entry, otherwise finishes the activity.
     */
    public void onBackPressedSupport() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
        } else {
            ActivityCompat.finishAfterTransition(this);
        }
    }

    /**
     * The system back key goes through onBackPressedSupport().
     */
    @Override
    public void onBackPressed() {
        onBackPressedSupport();
    }
}
