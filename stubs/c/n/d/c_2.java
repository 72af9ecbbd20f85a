// Stand-in for androidx.fragment.app.DialogFragment (obfuscated name c.n.d.c_2).
package c.n.d;

import androidx.fragment.app.DialogFragment;

public class c_2 extends DialogFragment {
}
