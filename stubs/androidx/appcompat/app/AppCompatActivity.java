// Stand-in for androidx.appcompat's AppCompatActivity (Google's Android repository is not reachable here):
// FullscreenActivity calls only what android.app.Activity already has.
package androidx.appcompat.app;

import android.app.Activity;

/**
 * This class extends Activity directly and adds nothing, unlike the AndroidX class, which extends
 * FragmentActivity.
 */
public class AppCompatActivity extends Activity {
}
