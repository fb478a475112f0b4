/*
 * Runs under Robolectric. It checks that the app's launch entry shows four buttons, each starting
 * the expected section, and that a section's main-menu item returns home with
 * FLAG_ACTIVITY_CLEAR_TOP set.
 */
package com.galrefen.exercicesmecaniqueepfl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomepageActivityTest {

    @Test
    public void launcherOpensHomeMenuWhoseButtonsStartEachSection() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The launch activity is found from the package manager rather than named here, so the
        // test fails if the launch entry is a screen without these buttons.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity home = Robolectric.buildActivity(launcher, launch).setup().get();

        int[] buttons = {R.id.homepage_problemes, R.id.homepage_propositions,
                R.id.homepage_quiz_image, R.id.homepage_quiz};
        Class<?>[] sections = {ProblemeListActivity.class, PropositionListActivity.class,
                QuizImageListActivity.class, QuizPagerActivity.class};
        // The two arrays are parallel: button i must start sections[i]. Each click leaves one
        // started intent, and getNextStartedActivity takes it.
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(sections[i].getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void menuPrincipalReturnsHomeClearingTop() {
        // Uses the proposition list as one example of a section screen that has the main-menu
        // item.
        Activity list = Robolectric.buildActivity(PropositionListActivity.class).setup().get();
        shadowOf(list).clickMenuItem(R.id.menu_principal);
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(HomepageActivity.class.getName(), started.getComponent().getClassName());
        // Masks out a single bit, so other flags may also be set without failing the check.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }
}
