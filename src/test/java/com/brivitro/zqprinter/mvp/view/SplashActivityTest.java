/*
 * Checks that the activity the manifest names as launcher is SplashActivity and that, started from
 * that launch intent on a fresh install, it opens the privacy dialog at once. The activity goes
 * through Robolectric's full lifecycle, then the main looper is drained so the dialog fragment is
 * attached before the fragment manager is searched.
 */
package com.brivitro.zqprinter.mvp.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brivitro.zqprinter.R;
import com.brivitro.zqprinter.mvp.view.dialog.PrivcayWaringDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Start: the launcher named by the manifest, on a fresh install (privacy not agreed),
 * shows the privacy dialog with its link text before anything else.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void firstStartShowsPrivacyDialog() {
        Context context = RuntimeEnvironment.getApplication();
        // The intent comes from the package manager rather than being built by hand, so a manifest
        // that loses its MAIN/LAUNCHER entry fails here.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull("manifest names a MAIN/LAUNCHER activity", launch);
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // setup() runs create through resume; idling the main looper then runs posted work such as
        // the fragment commit, without which the fragment list could still be empty.
        shadowOf(Looper.getMainLooper()).idle();

        PrivcayWaringDialogFragment dialog = null;
        // If several dialogs of this type were attached, the last one found is kept.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PrivcayWaringDialogFragment) {
                dialog = (PrivcayWaringDialogFragment) fragment;
            }
        }
        assertNotNull("privacy dialog shown", dialog);
        TextView content = dialog.requireDialog().findViewById(R.id.tv_content);
        assertTrue(content.getText().toString().contains("《隐私政策》"));
        assertEquals("同意", ((TextView) dialog.requireDialog().findViewById(R.id.tv_submit)).getText().toString());
        // Showing the dialog must not finish the splash screen.
        assertTrue(!activity.isFinishing());
    }
}
