package app.crm.personal;

import androidx.fragment.app.Fragment;

/**
 * A page of the account tab; CRMActivity's back handling returns from it to the profile. Nothing
 * in the app opens it.
 */
public class AccountDetailFragment extends Fragment {
}
