// Stand-in for androidx.multidex.MultiDex renamed into the app: multidex is built in on this VM.
package app.multidex;

import android.content.Context;

import java.io.File;

/**
 * Installs secondary dex files on VMs without multidex. Multidex is built in on this VM, so
 * install is a no-op.
 */
public final class DexInstaller {
    public static final boolean vmSupportsMultidex = true;

    public static void install(Context context, File sourceApk, File dataDir, String secondaryFolderName, String prefsKeyPrefix, boolean reinstallOnPatchRecoverableException) {
    }
}
