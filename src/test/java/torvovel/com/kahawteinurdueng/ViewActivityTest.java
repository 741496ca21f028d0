/*
 * Reaches the page viewer only through the home screen's bApp click, so the viewer gets the same
 * intent extras as in the app. Tests seed or read the "imageNumber" preferences to choose the
 * starting page, then click next or back and check both the page label and the drawable resource
 * shown. Pages run from 1 to 241.
 */
package torvovel.com.kahawteinurdueng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The page viewer, opened from the started home screen's bApp. */
@RunWith(RobolectricTestRunner.class)
public class ViewActivityTest {

    private static ActivityController<? extends Activity> openViewer() throws Exception {
        MainActivity main = MainActivityTest.startApp();
        main.findViewById(R.id.bApp).performClick();
        return MainActivityTest.start(shadowOf(main).getNextStartedActivity());
    }

    /**
     * commit() writes synchronously, so the saved page is stored before the viewer's onCreate can
     * read it.
     */
    private static ViewActivity openViewerOn(int savedPage) throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("imageNumber", Context.MODE_PRIVATE)
                .edit().putInt("lastImage", savedPage).commit();
        return (ViewActivity) openViewer().get();
    }

    private static void assertPage(Activity viewer, int page) {
        TextView pageNo = viewer.findViewById(R.id.pageNumber);
        ImageView detail = viewer.findViewById(R.id.detail);
        assertEquals("Page # " + page, pageNo.getText().toString());
        // Checks that the image comes from the drawable named after the page; for page 4 the name
        // is "p_4". The lookup goes through DeviceAssetManagerShadow.
        assertEquals(viewer.getResources().getIdentifier("p_" + page, "drawable",
                viewer.getPackageName()), shadowOf(detail.getDrawable()).getCreatedFromResId());
    }

    private static void click(Activity viewer, int button) {
        viewer.findViewById(button).performClick();
    }

    @Test
    public void opensOnFirstPage() throws Exception {
        assertPage(openViewer().get(), 1);
    }

    @Test
    public void nextWalksUpAndStopsAtLastPage() throws Exception {
        // Starting at 240, one next reaches 241, and a second next must not go past it.
        ViewActivity viewer = openViewerOn(240);

        click(viewer, R.id.nButton);
        assertPage(viewer, 241);
        click(viewer, R.id.nButton);
        assertPage(viewer, 241);
    }

    @Test
    public void previousWalksDownAndStopsAtFirstPage() throws Exception {
        ViewActivity viewer = openViewerOn(2);

        click(viewer, R.id.bButton);
        assertPage(viewer, 1);
        click(viewer, R.id.bButton);
        assertPage(viewer, 1);
    }

    @Test
    public void fourthPageIsDrawnWhenInterstitialCloses() throws Exception {
        // The stub's show() closes the ad at once, so the close listener has already drawn page 4.
        // Because show() also clears loaded, a true value here means loadAd was called again after
        // the ad closed.
        ViewActivity viewer = openViewerOn(3);

        click(viewer, R.id.nButton);
        assertPage(viewer, 4);
        assertTrue(viewer.mInterstitialAd.isLoaded());
    }

    @Test
    public void pauseSavesPageForNextLaunch() throws Exception {
        // A fresh application starts on page 1, and two nexts take it to page 3. Pausing must save
        // that page, so the second launch opens on 3.
        ActivityController<? extends Activity> first = openViewer();
        click(first.get(), R.id.nButton);
        click(first.get(), R.id.nButton);
        first.pause().stop().destroy();

        assertPage(openViewer().get(), 3);
    }
}
