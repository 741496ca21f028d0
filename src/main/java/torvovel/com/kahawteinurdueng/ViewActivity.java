/*
 * Pages through a numbered series of drawable images and shows a banner ad plus an occasional
 * interstitial. The field counter holds the current page. It is restored from SharedPreferences in
 * onCreate, changed by the next and previous buttons, and saved again in onPause. When a move
 * lands on a multiple of 4 and an interstitial is loaded, the ad is shown first. The ad listener
 * then draws the page and loads another ad. The prefix is chosen once from the intent's "key"
 * extra and reused by showPage.
 */
package torvovel.com.kahawteinurdueng;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class ViewActivity extends AppCompatActivity{

    private Button next;
    private Button previous;
    /**
     * Starting page, used when nothing has been saved yet.
     */
    private int counter = 1;
    private TextView pageNo;
    private ImageView detail;
    InterstitialAd mInterstitialAd;
    String prefix = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view);
        SharedPreferences settings = getSharedPreferences("imageNumber", MODE_PRIVATE);
        if(settings!=null){
            // The current counter (1) is passed as the default, so a first run starts at page 1.
            counter = settings.getInt("lastImage",counter);
        }

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        requestNewInterstitial();


        next = findViewById(R.id.nButton);
        previous = findViewById(R.id.bButton);
        pageNo = findViewById(R.id.pageNumber);
        detail = findViewById(R.id.detail);

        Intent intent = getIntent();
        // The launching intent must carry extras; MainActivity supplies 1 here.
        int val = intent.getExtras().getInt("key");

        String uri = "@drawable/";


        pageNo.setText("Page # " + counter);
        // Only key 1 sets the p_ prefix. For any other key, prefix stays empty and pages are
        // looked up by the bare number.
        if (val == 1) {
            prefix = "p_";
            uri = "@drawable/" + prefix + counter;
            pageNo.setText("Page # " + counter);
        }

        // Resolves a name such as "@drawable/p_7" to its resource id within this package.
        int imageResource = getResources().getIdentifier(uri, null, getPackageName());
        Drawable res = ContextCompat.getDrawable(getBaseContext(), imageResource);
        detail.setImageDrawable(res);

        next.setOnClickListener( new View.OnClickListener(){
            public void onClick(View v) {
                // Keeps counter at 241 or below: from 240, next moves to 241, and at 241 the click
                // does nothing.
                if (counter < 241) {
                    counter++;
                    // Example: moving from 3 to 4 gives 4 % 4 == 0. If an ad is loaded, page 4 is
                    // drawn only after the ad closes; otherwise it is drawn right away.
                    if(counter%4==0){
                        if(mInterstitialAd.isLoaded()){
                            mInterstitialAd.show();}
                        else {
                            showPage(counter);
                        }
                    }else {
                        showPage(counter);}
                }
            }
        });
        previous.setOnClickListener( new View.OnClickListener(){
            public void onClick(View v) {
                // Keeps counter at 1 or above; the same multiple-of-4 ad rule applies going
                // backwards.
                if (counter > 1) {
                    counter--;
                    if(counter%4==0){
                        if(mInterstitialAd.isLoaded()){
                            mInterstitialAd.show();}
                        else {
                            showPage(counter);
                        }
                    }else {
                        showPage(counter);}
                }
            }
        });

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Loads a fresh ad for the next multiple of 4, then draws the page that was held
                // back while the ad was showing.
                requestNewInterstitial();
                showPage(counter);
            }
        });
    }

    private void showPage(int counter) {
        pageNo.setText("Page # " + counter);
        String uri = "@drawable/" + prefix + counter;
        int imageResource = getResources().getIdentifier(uri, null, getPackageName());
        Drawable res = ContextCompat.getDrawable(getBaseContext(), imageResource);
        detail.setImageDrawable(res);
    }

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();

        mInterstitialAd.loadAd(adRequest);
    }

    @Override
    protected void onPause(){
        SharedPreferences settings = getSharedPreferences("imageNumber", MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("lastImage", counter);
        // commit writes synchronously, so the page is stored before the pause completes and
        // onCreate can read it back.
        editor.commit();
        super.onPause();
    }


}
