/*
 * Tests check that each of the six tagged Home buttons starts the right screen or system intent.
 * They also check that the About screen that Home opens shows the about text exactly once. Buttons
 * are found by their tag, and the started intent is read back from the shadow activity.
 */
package com.lornetro.zakatcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * JUnit makes a new instance for each test, so each test gets a fresh Home screen.
     */
    private final HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

    private Intent click(String tag) {
        home.getWindow().getDecorView().findViewWithTag(tag).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void eachButtonOpensItsScreen() {
        assertEquals(CalculatorActivity.class.getName(), click("1").getComponent().getClassName());
        assertEquals(FaqIndexActivity.class.getName(), click("2").getComponent().getClassName());

        Intent instructions = click("3");
        assertEquals(QuestnAnswrActivity.class.getName(), instructions.getComponent().getClassName());
        assertEquals("App Instructions", instructions.getStringExtra("FROM"));
        assertEquals(1, instructions.getIntExtra("VALUE", 0));

        assertEquals(AboutActivity.class.getName(), click("4").getComponent().getClassName());

        // More apps opens a view intent for the developer's store page, checked only by part of
        // its path.
        Intent moreApps = click("5");
        assertEquals(Intent.ACTION_VIEW, moreApps.getAction());
        assertTrue(moreApps.getDataString().contains("/store/apps/developer"));

        // Share is wrapped in a chooser, and the inner send intent has to carry Home's own
        // shareText field.
        Intent chooser = click("6");
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(home.shareText, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aboutShowsTheAboutText() {
        // The About screen is built from the intent Home started, so it runs with the same extras.
        Activity about = Robolectric.buildActivity(AboutActivity.class, click("4")).setup().get();
        ArrayList<View> found = new ArrayList<>();
        about.getWindow().getDecorView().findViewsWithText(found, about.getString(R.string.about_text),
                View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
    }
}
