// Stand-in for a showcase/tooltip library renamed into the app (app.intro.TutorialPreferences).
package app.intro;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers which intro tooltips were already shown, by usage id (true once shown).
 */
public class TutorialPreferences {
    public static final String PREFS_NAME = "material_intro_preferences";

    public final SharedPreferences prefs;

    public TutorialPreferences(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public boolean isDisplayed(String usageId) {
        return usageId != null && prefs.getBoolean(usageId, false);
    }

    public void setDisplayed(String usageId) {
        if (usageId != null) {
            prefs.edit().putBoolean(usageId, true).apply();
        }
    }
}
