package d.a.a.a;

import android.widget.EditText;

/** Outlined helper: the text of an EditText. */
public final class a_2 {
    public static String T(EditText editText) {
        return editText.getText().toString();
    }
}
