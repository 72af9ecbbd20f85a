// Stand-in for com.google.android.gms.common.GooglePlayServicesUtil.
package com.google.android.gms.common;

public class GooglePlayServicesUtil {
    /** Missing (1), update required (2), disabled (3) and invalid (9) can be fixed by the user. */
    public static boolean isUserRecoverableError(int errorCode) {
        return errorCode == 1 || errorCode == 2 || errorCode == 3 || errorCode == 9;
    }
}
