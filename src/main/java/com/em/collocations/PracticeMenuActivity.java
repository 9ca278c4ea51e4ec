package com.em.collocations;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

/**
 * Menu for choosing a practice set, with a banner ad.
 */
public class PracticeMenuActivity extends AppCompatActivity {

    // The banner ad view.
    private AdView adView;
    /**
     * Holds the banner; its width is read only after layout, in getAdSize.
     */
    private FrameLayout adContainerView;

    TextView textView1;
    /**
     * p1 and p2 open PracticeActivity; p3 and p4 open Practice2Activity.
     */
    Button button_p1;
    Button button_p2;
    Button button_p3;
    Button button_p4;

    // Banner ad unit id
    private static final String AD_UNIT_ID = "YOUR_BANNER_AD_UNIT_ID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set portrait orientation for smaller devices.
        if (getResources().getConfiguration().smallestScreenWidthDp >= 480) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        setContentView(R.layout.p_menu_layout);

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, initializationStatus -> {
        });

        // Apply a default request configuration.
        RequestConfiguration requestConfiguration =
                new RequestConfiguration.Builder().build();
        MobileAds.setRequestConfiguration(requestConfiguration);

        // Since we're loading the banner based on the adContainerView size, we need to wait until this
        // view is laid out before we can get the width.
       adContainerView = findViewById(R.id.ad_view_container);
        // Deferred so the container has its laid-out width when getAdSize runs.
        adContainerView.post(() -> loadBanner());

        initViews();
    }

    private void initViews() {

        textView1 = findViewById(R.id.textView1);
        // The font file must exist under assets/fonts; createFromAsset throws if it cannot load
        // it.
        Typeface fontStyle = Typeface.createFromAsset(getAssets(), "fonts/vineitc.ttf");
        textView1.setTypeface(fontStyle);

        button_p1 = findViewById(R.id.button_p1);
        button_p2 = findViewById(R.id.button_p2);
        button_p3 = findViewById(R.id.button_p3);
        button_p4 = findViewById(R.id.button_p4);

        // The extra value must match what PracticeActivity checks, "p1" or "p2", or no questions
        // are loaded.
        button_p1.setOnClickListener(view -> {
            Intent i = new Intent(getApplicationContext(), PracticeActivity.class);
            i.putExtra("message_key1", "p1");
            startActivity(i);
        });
        button_p2.setOnClickListener(view -> {
            Intent i = new Intent(getApplicationContext(),PracticeActivity.class);
            i.putExtra("message_key1","p2");
            startActivity(i);
        });
        button_p3.setOnClickListener(view -> {
            Intent i = new Intent(getApplicationContext(),Practice2Activity.class);
            i.putExtra("message_key1","p3");
            startActivity(i);
        });
        button_p4.setOnClickListener(view -> {
            Intent i = new Intent(getApplicationContext(),Practice2Activity.class);
            i.putExtra("message_key1","p4");
            startActivity(i);
        });

    }

    // view BANNER ADVERTISMENT

        private void loadBanner() {
            // Create a new ad view.
            adView = new AdView(this);
            adView.setAdUnitId(AD_UNIT_ID);
            // Removing old children keeps a repeated call from adding a second banner.
            adContainerView.removeAllViews();
            adContainerView.addView(adView);

            // Get the ad size with screen width.
            AdSize adSize = getAdSize();

            // Set the adaptive ad size to the ad view.
            adView.setAdSize(adSize);

            // Start loading the ad in the background.
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }

        // This method gets an adaptive banner AdSize based on the width of the ad container.
        private AdSize getAdSize() {
            // Determine the screen width (less decorations) to use for the ad width.
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            float density = outMetrics.density;
            float adWidthPixels = adContainerView.getWidth();
            // The container has no width until it is laid out, so the full screen width is used
            // instead.
            if (adWidthPixels == 0) {
                adWidthPixels = outMetrics.widthPixels;}

            // dp width for the adaptive size; for example, 720 px at density 2.0 gives 360.
            int adWidth = (int) (adWidthPixels / density);

            // Get adaptive banner ad size and return it.
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        }

        // Options MENU
        @Override
        public boolean onCreateOptionsMenu(Menu menu) {
            // Inflate the menu; this adds items to the action bar if it is present.
            getMenuInflater().inflate(R.menu.main, menu);
            return true;
        }

        @Override
        public boolean onOptionsItemSelected(MenuItem item) {

            if (item.getItemId() == R.id.menu_item_other) {
                // The two string parts join into one store search URL.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google" +
                        ".com/store/search?q=Sample%20Publisher&c=apps"));
                browserIntent.setPackage("com.android.vending");
                startActivity(browserIntent);
                return true;


            }
            if (item.getItemId() == R.id.menu_item_rate) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google" +
                        ".com/store/apps/details?id=com.em.collocations"));
                browserIntent.setPackage("com.android.vending");
                startActivity(browserIntent);

                return true;
            }
            if (item.getItemId() == R.id.menu_item_share) {

                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject here");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, "Check out this: https://play.google.com/store/apps/details?id=com.em.collocations");
                startActivity(Intent.createChooser(sharingIntent, "Shearing Option"));

                return true;
            }
            return super.onOptionsItemSelected(item);
        }

    /** Called when leaving the activity */
    @Override
    public void onPause() {
        // adView stays null until the posted loadBanner runs, so every lifecycle call checks it
        // first.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /** Called when returning to the activity */
    @Override
    public void onResume() {
        if (adView != null) {
            adView.resume();
        }
        super.onResume();
    }

    /** Called before the activity is destroyed */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
