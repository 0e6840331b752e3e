package com.dorrinex.dorrinex.fragments;

import androidx.fragment.app.Fragment;

/** Named only as the type of an unused field of EditKundliFragment, whose drawer is in its own layout. */
public class RightDrawerFragmentKundli extends Fragment {
}
