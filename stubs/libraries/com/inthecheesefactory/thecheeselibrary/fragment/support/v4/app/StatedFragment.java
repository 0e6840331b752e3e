/*
 * Stand-in for the StatedFragment library (stated-fragment-support-v4), written for this project
 * because no registry serves it. It holds only what the project's code uses: the match-list
 * fragments extend it and use nothing beyond androidx Fragment itself (none overrides a state
 * hook), so it is a plain androidx Fragment.
 */
package com.inthecheesefactory.thecheeselibrary.fragment.support.v4.app;

import androidx.fragment.app.Fragment;

public class StatedFragment extends Fragment {
}
