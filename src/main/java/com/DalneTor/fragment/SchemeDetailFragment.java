package com.DalneTor.fragment;

import androidx.fragment.app.Fragment;

/** A page of the scheme fact sheet (SchemeInvesterTabAdapter); its screen is not part of the app yet. */
public class SchemeDetailFragment extends Fragment {
}
