package com.lorvarel.SunteckReality.BottomTab.Account.activity;

/**
 * Back step of the create-staff screen before it finishes. The screen holds nothing to undo, so
 * there is no work to do here; the caller finishes the screen.
 */
public final class BackNavigator {
    public static void handleBack() {
    }
}
