package com.bellezo.app.activities.location.labellocation;

import androidx.fragment.app.Fragment;

/**
 * The screen that edits a location's address; its address name field takes the focus and the
 * keyboard when it opens (AddressNameFocusTask).
 */
public class LocationEditAddressFragment extends Fragment {
}
