/*
 * Stand-in for AndroidX AppCompat's AppCompatActivity, not the library. AppCompat is served only
 * as an AAR that declares minCompileSdk 33, which Debian's aapt (API 29) can't link, and Maven puts
 * no AAR on a class path. The screens call only getSupportActionBar(), handed on to the platform.
 */
package androidx.appcompat.app;

import android.app.ActionBar;
import android.app.Activity;

public class AppCompatActivity extends Activity {

    public ActionBar getSupportActionBar() {
        return getActionBar();
    }
}
