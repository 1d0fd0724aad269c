/*
 * Stand-in for Fragmentation (me.yokeyword.fragmentation), written for this project from its
 * callers: MainActivity, base.BaseFragment and base.MvpFragment.
 */
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;

/**
 * A support Fragment that SupportActivity can load, show and hide.
 */
public class SupportFragment extends Fragment {
}
