package com.lorvarel.SunteckReality.ResidentUser.Torvolin.activity;

/**
 * Back step of the torvolin form before it finishes. The form holds nothing to undo, so there is
 * no work to do here; the caller finishes the screen.
 */
public final class BackNavigator {
    public static void goBack() {
    }
}
