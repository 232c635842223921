/*
 * Checks first launch: the package's launcher intent resolves to the welcome screen, and creating
 * that screen records that the app has been opened. The screen shows three guide pages with one
 * dot each and highlights the dot of the current page. Its join button opens login and finishes
 * the welcome screen.
 */
package com.syrivia.wuji.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import com.syrivia.wuji.AppTestCase;
import com.syrivia.wuji.R;
import com.syrivia.wuji.ui.activity.LoginActivity;
import com.syrivia.wuji.ui.activity.WelcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class GuideTest extends AppTestCase {

    @Test
    public void launcherShowsThreeGuidePagesAndJoinOpensLogin() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(WelcomeActivity.class.getName(), launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
        assertTrue(dataManager().hasOpened());

        ViewPager pager = activity.findViewById(R.id.welcome_vp_guide);
        LinearLayout dots = activity.findViewById(R.id.welcome_ll_dot);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, dots.getChildCount());

        pager.setCurrentItem(1);
        // Idling the main looper lets pending work from the page change run before the dot alphas
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        // The current page's dot is fully opaque, and the dot of the page just left drops to half
        // alpha.
        assertEquals(0.5f, dots.getChildAt(0).getAlpha(), 0f);
        assertEquals(1f, dots.getChildAt(1).getAlpha(), 0f);

        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0.5f, dots.getChildAt(1).getAlpha(), 0f);
        assertEquals(1f, dots.getChildAt(2).getAlpha(), 0f);

        activity.findViewById(R.id.welcome_btn_join).performClick();
        next(activity, LoginActivity.class);
        // Join both starts login and finishes the welcome screen.
        assertTrue(activity.isFinishing());
    }
}
