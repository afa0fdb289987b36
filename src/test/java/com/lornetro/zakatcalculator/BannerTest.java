/*
 * Robolectric tests check the banner area that each of four screens drives through its own Handler
 * and AdListener classes. The shared check method builds a screen and feeds empty Messages to that
 * screen's handler, where each message steps the banner. It toggles network state through the
 * shadow ConnectivityManager and then reads the drawable resource that Robolectric recorded.
 * Online, a message past the fourth banner asks the stub AdView for an ad, and the stub always
 * reports a failed load. The special-region flag on GlobalClass must be set before a screen is
 * built for that screen to use the partner banner.
 */
package com.lornetro.zakatcalculator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;

import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The banner of each screen, driven through that screen's own handler and listener classes. */
@RunWith(RobolectricTestRunner.class)
public class BannerTest {

    /**
     * Runs the whole banner sequence on one screen type; the two functions build that screen's
     * handler and listener from the built activity, so each of the four tests differs only in the
     * classes passed.
     */
    private <T extends Activity> void check(Class<T> type, Function<T, Handler> handlerOf,
            Function<T, AdListener> listenerOf) {
        T screen = Robolectric.buildActivity(type).setup().get();
        Handler handler = handlerOf.apply(screen);
        ImageView image = screen.findViewById(R.id.adimg);
        View adView = screen.findViewById(R.id.adView);

        // The handler is called directly instead of through the looper; the first message is
        // expected to show banner 2 and the third to show banner 4, so each message advances the
        // image by one.
        handler.handleMessage(new Message());
        assertEquals(R.drawable.adbanner2, shownResource(image));
        handler.handleMessage(new Message());
        handler.handleMessage(new Message());
        assertEquals(R.drawable.adbanner4, shownResource(image));

        // Online past banner 4: an ad is asked for; none is filled, so the image stays.
        listenerOf.apply(screen).onAdLoaded();
        assertEquals(View.VISIBLE, adView.getVisibility());
        // The stub AdView answers every load with onAdFailedToLoad, so this message is expected to
        // leave the local image visible and hide the ad view that onAdLoaded had shown.
        handler.handleMessage(new Message());
        assertEquals(View.VISIBLE, image.getVisibility());
        assertEquals(View.GONE, adView.getVisibility());

        // Offline the local banners start over.
        goOffline();
        // After the fifth message, two more messages with no active network are expected to return
        // the cycle to banner 1.
        handler.handleMessage(new Message());
        handler.handleMessage(new Message());
        assertEquals(R.drawable.adbanner1, shownResource(image));

        image.performClick();
        assertEquals("http://www.publisher.example/", shadowOf(screen).getNextStartedActivity().getDataString());

        // In the special region the offline banner stays on the partner's.
        ((GlobalClass) RuntimeEnvironment.getApplication()).inSpecialRegion = true;
        T special = Robolectric.buildActivity(type).setup().get();
        ImageView specialImage = special.findViewById(R.id.adimg);
        handlerOf.apply(special).handleMessage(new Message());
        handlerOf.apply(special).handleMessage(new Message());
        assertEquals(R.drawable.q_banner, shownResource(specialImage));
        specialImage.performClick();
        assertEquals("http://www.partner.example/", shadowOf(special).getNextStartedActivity().getDataString());
    }

    /**
     * Reads the resource ID the shadow drawable was inflated from, because the Drawable itself
     * does not expose it.
     */
    private static int shownResource(ImageView image) {
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    /**
     * A null active network is what the screens are expected to treat as offline.
     */
    private static void goOffline() {
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @Test
    public void home() {
        check(HomeActivity.class, HomeAdHandler::new, HomeAdListener::new);
    }

    @Test
    public void calculator() {
        check(CalculatorActivity.class, CalculatorAdHandler::new, CalculatorAdListener::new);
    }

    @Test
    public void faqIndex() {
        check(FaqIndexActivity.class, FaqAdHandler::new, FaqAdListener::new);
    }

    @Test
    public void question() {
        check(QuestnAnswrActivity.class, QuestionAdHandler::new, QuestionAdListener::new);
    }
}
