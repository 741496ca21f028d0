/*
 * Launches the app the way a launcher would, clicks each home screen button, and checks the intent
 * that the click started. start and startApp are static because ViewActivityTest reuses them to
 * reach the viewer through the same path. Robolectric gives each test a fresh application, so no
 * state carries over between tests.
 */
package torvovel.com.kahawteinurdueng;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Starts the app from the manifest's launch intent, and clicks each home screen button. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Store address that the rate and share tests expect verbatim, so a change to the package id
     * in the app must be matched here.
     */
    private static final String LISTING =
            "https://play.google.com/store/apps/details?id=example.studio.sachibatain";

    private MainActivity main;

    /**
     * Builds whichever activity class the intent's component names and runs it through setup()
     * (create, start and resume). The intent must be explicit: an implicit intent has no component
     * and fails here.
     */
    static ActivityController<? extends Activity> start(Intent intent) throws Exception {
        Class<?> type = Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup();
    }

    /**
     * The cast assumes that the manifest's launcher activity is MainActivity; any other launcher
     * fails with ClassCastException.
     */
    static MainActivity startApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        return (MainActivity) start(app.getPackageManager()
                .getLaunchIntentForPackage(app.getPackageName())).get();
    }

    @Before
    public void setUp() throws Exception {
        main = startApp();
    }

    /**
     * getNextStartedActivity removes the intent from the shadow's queue, so each click sees only
     * its own start, and it returns null when the click started nothing.
     */
    private Intent click(int button) {
        main.findViewById(button).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void appButtonOpensViewerWithKeyOne() {
        Intent started = click(R.id.bApp);

        assertEquals(ViewActivity.class.getName(), started.getComponent().getClassName());
        // The default of 0 makes a missing "key" extra fail rather than pass by chance.
        assertEquals(1, started.getIntExtra("key", 0));
    }

    @Test
    public void feedbackButtonOffersMailChooser() {
        Intent chooser = click(R.id.bFeed);
        // A chooser carries the real intent in EXTRA_INTENT, so the mail fields are read from that
        // inner intent.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);

        assertEquals("Feedback", chooser.getStringExtra(Intent.EXTRA_TITLE));
        assertEquals("message/rfc822", mail.getType());
        assertArrayEquals(new String[]{"feedback@mail.example"},
                mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Sachi Batein", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // The body is expected to be present but empty, not absent; null would fail this check.
        assertEquals("", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void withoutHandlerAppFeedbackAndMoreAppsShowToast() {
        // With checking on, startActivity throws ActivityNotFoundException when no activity
        // resolves the intent, as on a device without a mail or store app. This test expects the
        // app to catch that and toast instead.
        shadowOf(main.getApplication()).checkActivities(true);

        assertNull(click(R.id.bFeed));
        assertNull(click(R.id.bWork));
        // One toast each from the feedback and more-apps clicks; both show the same text, so the
        // latest toast is enough to check.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("Sachi Batein", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rateButtonViewsStoreListing() {
        Intent started = click(R.id.bRate);

        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(LISTING, started.getDataString());
    }

    @Test
    public void shareButtonSharesListingLink() {
        Intent chooser = click(R.id.bShare);
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);

        assertEquals("Share", chooser.getStringExtra(Intent.EXTRA_TITLE));
        assertEquals("text/plain", share.getType());
        assertEquals("Check out " + LISTING, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void moreAppsButtonSearchesPublisher() {
        Intent started = click(R.id.bWork);

        assertEquals(Intent.ACTION_VIEW, started.getAction());
        // The space in the query is not encoded, and getDataString returns the URI exactly as the
        // app built it.
        assertEquals("market://search?q=pub:Example Studio", started.getDataString());
    }
}
