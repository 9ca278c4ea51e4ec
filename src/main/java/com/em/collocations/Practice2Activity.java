/*
 * A multiple-choice quiz screen with three answers per item. onCreate picks a question bank from
 * the "message_key1" extra ("p3" or "p4"), reads that raw JSON resource into the shared questList
 * and shuffles it. Then initViews resets the score and the per-item arrays and shows the current
 * item. The bank must be loaded first, because initViews sizes its arrays from questList. Tapping
 * an answer scores only the first pick of each item, Next moves forward and advances the progress
 * bar, and Finish opens a score dialog. The screen also hosts a banner ad, an interstitial shown
 * on leaving, and store and share menu items.
 */
package com.em.collocations;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public class Practice2Activity extends AppCompatActivity {

    /**
     * Holds the interstitial only between its load callback and its dismissal, when it is set back
     * to null; HOME shows it only when it is non-null.
     */
    private InterstitialAd mInterstitialAd;

    // Banner Ads
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    /**
     * Created anew by each loadBanner call and placed as the only child of adContainerView; the
     * container's measured width sets the banner size.
     */
    private AdView adView;
    private FrameLayout adContainerView;

    /**
     * Number of items in this run, set in onCreate from the level (53 or 54). It sets the progress
     * maximum, the score denominator, the clamp on quesIndex and which item shows Finish.
     */
    private int limit = 0;
    private RadioButton answer1;
    private RadioButton answer2;
    private RadioButton answer3;
    private RadioGroup answers;
    /**
     * Count of items whose first pick was correct; corNumString mirrors it as text for the score
     * dialog.
     */
    private int CorNum = 0;
    private Button Finish;
    private Button Next;
    private int quesIndex = 0;
    private ImageView imageView3;
    private ImageView imageView4;
    /**
     * For each item, the child index (0 to 2) of the first radio button picked, or -1 while
     * unanswered; initViews sizes it to questList and refills it.
     */
    private int[] selected = null;
    private ProgressBar pgsBarPe;
    private TextView question;
    private String corNumString;
    private TextView indexTvP;
    private String correctAnswerTxt;

    /**
     * Runs when any answer button is clicked, after the group has checked it. It clears the
     * previous result icons, then compares the checked button's text, ignoring case, with
     * correctAnswerTxt. A match shows imageView3. A miss shows imageView4 and colours the answers.
     */
    private final View.OnClickListener checkAnswer = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            answers = findViewById(R.id.answers);
            imageView3 = findViewById(R.id.imageView3);
            imageView4 = findViewById(R.id.imageView4);
            if ((imageView3.getVisibility() == View.VISIBLE) || (imageView4.getVisibility() == View.VISIBLE)) {
                imageView3.setVisibility(View.GONE);
                imageView4.setVisibility(View.GONE);
            }
            int id = answers.getCheckedRadioButtonId();
            RadioButton selectedRadioButton = findViewById(id);
            String selectedString = selectedRadioButton.getText().toString();

            if (selectedString.equalsIgnoreCase(correctAnswerTxt)) {
                imageView3.setVisibility(View.VISIBLE);
                // Only a question's first answer is scored; selected records it below.
                if (selected[quesIndex] == -1) CorNum++;
                corNumString = String.valueOf(CorNum);
            } else {
                animateCorrectAnswer();
                imageView4.setVisibility(View.VISIBLE);
            }
            // Keeps only the first pick for this item; later clicks still show feedback but never
            // change the record or the score.
            if (selected[quesIndex] == -1) selected[quesIndex] = answers.indexOfChild(selectedRadioButton);
        }
    };

    /**
     * For each item, the index into its "Answers" array of the correct entry, parsed from
     * "CorrectAnswer" the first time the item is shown; -1 until then.
     */
    private int[] correctAns = null;

    /**
     * Moves to the next item: it bumps the index, clears any red or green text left by a wrong
     * answer, advances the progress bar and shows the new item.
     */
    private final View.OnClickListener nextListener = v -> {
        quesIndex++;
        indexTvP = findViewById(R.id.indexTvP);
        indexTvP.setText(String.valueOf(quesIndex));
        answer3.setTextColor(Color.BLACK);
        answer1.setTextColor(Color.BLACK);
        answer2.setTextColor(Color.BLACK);
        // Keeps the index inside questList. For example, with limit 53, an index of 53 is pulled
        // back to 52, the last item.
        if (quesIndex >= limit) {
            quesIndex = limit - 1;
        }
        moveOn();
        showQuestion();

    };

    /**
     * Compares each button's text exactly, with case, unlike the check in checkAnswer. The
     * matching button turns green and the other two red. If no text matches, the colours stay as
     * they are.
     */
    private void animateCorrectAnswer() {
        if (answer1.getText().toString().equals(correctAnswerTxt)) {
            answer1.setTextColor(Color.GREEN);
            answer2.setTextColor(Color.RED);
            answer3.setTextColor(Color.RED);
        }
        if (answer2.getText().toString().equals(correctAnswerTxt)) {
            answer2.setTextColor(Color.GREEN);
            answer1.setTextColor(Color.RED);
            answer3.setTextColor(Color.RED);
        }
        if (answer3.getText().toString().equals(correctAnswerTxt)) {
            answer2.setTextColor(Color.RED);
            answer1.setTextColor(Color.RED);
            answer3.setTextColor(Color.GREEN);
        }
    }

    /**
     * Shows the score as correct first picks out of limit. RETAKE restarts the quiz in place,
     * keeping the same shuffled order, while HOME leaves the screen.
     */
    private final View.OnClickListener finishListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            AlertDialog.Builder builder = new AlertDialog.Builder(Practice2Activity.this);
            builder.setTitle("Great!");
            builder.setMessage("Your score is" + corNumString + "/ " + String.valueOf(limit));
            builder.setPositiveButton("RETAKE", (dialog, which) -> {
                // initViews resets the score, the progress and the per-question arrays. The index
                // is then reset so the quiz restarts at the first item. The colours of a wrong
                // answer on the last item are cleared first, as Next does.
                answer3.setTextColor(Color.BLACK);
                answer1.setTextColor(Color.BLACK);
                answer2.setTextColor(Color.BLACK);
                initViews();
                quesIndex = 0;
                showQuestion();
            });
            // Dismisses the dialog, shows a loaded interstitial if there is one, then finishes
            // this activity.
            builder.setNegativeButton("HOME", (dialog, which) -> {
                dialog.dismiss();
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(Practice2Activity.this);
                }
                Practice2Activity.this.finish();
            });
            builder.show();
        }
    };

    /**
     * Static, so it is shared by every instance of this activity. Each loadData call replaces it,
     * and getQuesList reads it for the item count and item lookup.
     */
    private static JSONArray questList;

    private static JSONArray getQuesList() {
        return questList;
    }

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        // Code to check Orientation
        Configuration configuration = getResources().getConfiguration();
        // Screens at least 480dp on their smallest side are locked to landscape, smaller ones to
        // portrait; for example 600dp gives landscape and 360dp gives portrait.
        int screenWidthDp = configuration.smallestScreenWidthDp; // smallest screen width in dp
        if (screenWidthDp >= 480)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        else
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.parctice_layout);

        // Banner Google Ads Initialization
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(Practice2Activity.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        RequestConfiguration configuration2 =
                new RequestConfiguration.Builder().build();
        MobileAds.setRequestConfiguration(configuration2);

        adContainerView = findViewById(R.id.ad_view_container);
        // Posting defers loadBanner until the container has been laid out, so getAdSize can read
        // its real width instead of 0.
        adContainerView.post(Practice2Activity.this::loadBanner);

        Intent intent = getIntent();
        String level = intent.getStringExtra("message_key1");
        // Picks the bank and its item count before initViews runs, since initViews builds its
        // arrays from questList. "p3" reads raw quest with 53 items and "p4" reads raw quest1 with
        // 54.
        if (level.equals("p3")) {
            limit = 53;
            pgsBarPe = findViewById(R.id.pBarP);
            pgsBarPe.setMax(limit);
            loadData3();
        }
        if (level.equals("p4")) {
            limit = 54;
            pgsBarPe = findViewById(R.id.pBarP);
            pgsBarPe.setMax(limit);
            loadData4();
        }

        initViews();

        // FullscreenAdContent callback
        final FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when fullscreen content is dismissed.
                mInterstitialAd = null;
            }
        };

        //Interstitial Ads On
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loads in the background; mInterstitialAd stays null until onAdLoaded runs, and a failed
        // load leaves it null.
        InterstitialAd.load(Practice2Activity.this, "ca-app-pub-0000000000000000/1111111111", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        mInterstitialAd.setFullScreenContentCallback(fullScreenContentCallback);

                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    }
                });
    }

    /**
     * Binds the views and resets all quiz state: score, progress, result icons and both per-item
     * arrays. It then shows the item at the current quesIndex. Any exception here is caught and
     * reported with a toast. It is called from onCreate and from RETAKE.
     */
    private void initViews() {

        try {
            TextView textView1 = findViewById(R.id.textView1);
            textView1.setText(getString(R.string.instruct));

            pgsBarPe = findViewById(R.id.pBarP);
            // Starts the bar at 1 so the first item already counts. Each Next adds 1, so with
            // limit 53 the bar reaches 53 on the last item.
            pgsBarPe.setProgress(1);

            CorNum = 0;
            corNumString = String.valueOf(0);
            indexTvP = findViewById(R.id.indexTvP);
            indexTvP.setText(String.valueOf(quesIndex));
            question = findViewById(R.id.question);
            answers = findViewById(R.id.answers);
            answer1 = findViewById(R.id.a0);
            answer2 = findViewById(R.id.a1);
            answer3 = findViewById(R.id.a2);
            answer1.setOnClickListener(checkAnswer);
            answer2.setOnClickListener(checkAnswer);
            answer3.setOnClickListener(checkAnswer);
            imageView3 = findViewById(R.id.imageView3);
            imageView4 = findViewById(R.id.imageView4);
            imageView3.setVisibility(View.INVISIBLE);
            imageView4.setVisibility(View.INVISIBLE);
            Finish = findViewById(R.id.Finish);
            Finish.setOnClickListener(finishListener);

            Next = findViewById(R.id.Next);

            // Both arrays are refilled with -1, so after RETAKE every item's first pick is scored
            // again and its correct index is parsed again.
            selected = new int[getQuesList().length()];
            Arrays.fill(selected, -1);
            correctAns = new int[getQuesList().length()];
            Arrays.fill(correctAns, -1);

            showQuestion();

        } catch (Exception e) {
            Toast.makeText(this, "Sorry, an exception has occurred at int", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reads raw resource quest line by line, joining the lines without newlines, and parses it as
     * a JSON object. It keeps its "Questions" array and shuffles it in place with a Fisher–Yates
     * loop seeded from the clock. For three items, i=2 swaps with a random j in 0..2, i=1 with j
     * in 0..1, and i=0 swaps with itself.
     */
    private void loadData3() {
        try {
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(getBaseContext().getResources().openRawResource(R.raw.quest)));

            StringBuilder sb = new StringBuilder();
            String s = "";
            while ((s = reader.readLine()) != null) {
                sb.append(s);
            }
            JSONObject rootObject = new JSONObject(sb.toString());
            questList = rootObject.getJSONArray("Questions");
            final Random rng = new Random();
            rng.setSeed(System.currentTimeMillis());
            for (int i = questList.length() - 1; i >= 0; i--) {
                int j = rng.nextInt(i + 1);
                Object object = questList.get(j);
                questList.put(j, questList.get(i));
                questList.put(i, object);
            }
            reader.close();
        } catch (Exception e) {
            Toast.makeText(this, "Sorry, an exception has occurred at data1", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same reading, parsing and shuffling as loadData3, but from raw resource quest1.
     */
    private void loadData4() {
        try {
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(getBaseContext().getResources().openRawResource(R.raw.quest1)));

            StringBuilder sb = new StringBuilder();
            String s = "";
            while ((s = reader.readLine()) != null) {
                sb.append(s);
            }
            JSONObject rootObject = new JSONObject(sb.toString());
            questList = rootObject.getJSONArray("Questions");
            final Random rng = new Random();
            rng.setSeed(System.currentTimeMillis());
            for (int i = questList.length() - 1; i >= 0; i--) {
                int j = rng.nextInt(i + 1);
                Object object = questList.get(j);
                questList.put(j, questList.get(i));
                questList.put(i, object);
            }
            reader.close();
        } catch (Exception e) {
            Toast.makeText(this, "Sorry, an exception has occurred at data1", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the item at quesIndex. It fills the question and the first three "Answers" entries,
     * resolves correctAnswerTxt, clears the choice and the result icons, and starts the entry
     * animations. It re-checks any recorded pick and switches between Next and Finish. Any
     * exception is caught and shown as a toast.
     */
    private void showQuestion() {

        try {
            JSONObject quesObj = getQuesList().getJSONObject(quesIndex);
            String quest = quesObj.getString("Question");

            if (this.correctAns[this.quesIndex] == -1) {
                this.correctAns[this.quesIndex] = Integer.parseInt(quesObj.getString("CorrectAnswer"));
            }
            Next.setOnClickListener(nextListener);
            Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move);
            Animation animation2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move2);
            indexTvP.setText("Item N: " + String.valueOf(quesIndex + 1) + " / " + String.valueOf(limit));
            question.setText(quest);
            question.startAnimation(animation2);
            // Checking -1 clears the group's selection, so the previous item's choice does not
            // carry over.
            answers.check(-1);
            answers.startAnimation(animation);
            imageView3 = findViewById(R.id.imageView3);
            if ((imageView3.getVisibility() == View.VISIBLE)) {
                imageView3.setVisibility(View.INVISIBLE);
            }
            imageView4 = findViewById(R.id.imageView4);
            if ((imageView4.getVisibility() == View.VISIBLE)) {
                imageView4.setVisibility(View.INVISIBLE);
            }
            JSONArray ansArray = quesObj.getJSONArray("Answers");
            String ans1 = ansArray.getJSONObject(0).getString("Answer");
            answer1.setText(ans1);
            String ans2 = ansArray.getJSONObject(1).getString("Answer");
            answer2.setText(ans2);
            String ans3 = ansArray.getJSONObject(2).getString("Answer");
            answer3.setText(ans3);

            // The cached index selects which entry's text counts as correct. For example, a
            // "CorrectAnswer" of "1" makes the second entry's text the one checkAnswer and
            // animateCorrectAnswer match against.
            correctAnswerTxt = ansArray.getJSONObject(correctAns[quesIndex]).getString("Answer");

            // Re-checks the button recorded for this item, if any. A programmatic check is not a
            // click, so checkAnswer does not run again.
            if (selected[quesIndex] == 0) {
                answers.check(R.id.a0);
            }
            if (selected[quesIndex] == 1) {
                answers.check(R.id.a1);
            }
            if (selected[quesIndex] == 2) {
                answers.check(R.id.a2);
            }

            // On the last item (index 53 when limit is 54), Finish replaces Next, and Next is also
            // disabled; every earlier item shows the reverse.
            if (quesIndex == limit - 1) {
                Finish.setVisibility(View.VISIBLE);
                Next.setVisibility(View.GONE);
                Next.setEnabled(false);
            }
            if (quesIndex < limit - 1) {
                Finish.setVisibility(View.GONE);
                Next.setVisibility(View.VISIBLE);
                Next.setEnabled(true);
            }
        } catch (Exception e) {
            Toast.makeText(this, "Sorry, an exception has occurred at showing!", Toast.LENGTH_SHORT).show();
        }
    }

    // Progress Bar in practice
    public void moveOn() {
        indexTvP = findViewById(R.id.indexTvP);
        indexTvP.setText(String.valueOf(quesIndex));
        pgsBarPe.setProgress(pgsBarPe.getProgress() + 1);
    }

    // Adaptive banner code start from here.
    private void loadBanner() {
        // Removing all children first keeps a single banner in the container even if this runs
        // again.
        adView = new AdView(this);
        adView.setAdUnitId(AD_UNIT_ID);
        adContainerView.removeAllViews();
        adContainerView.addView(adView);

        // Get AdSize and Request Ad
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    /**
     * Converts the container's pixel width to dp for the adaptive banner. For example, 1080 px at
     * density 2.75 gives 392 dp. The full screen width is used when the container still measures
     * 0.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainerView.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                this, adWidth);
    }

    // Adaptive banner ads end here.

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true makes the inflated menu appear.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Handle item selection
        if (item.getItemId() == R.id.menu_item_other) {
            Intent otherApps = new Intent(Intent.ACTION_VIEW);
            // Setting the package sends the link to the Play Store app instead of a browser; the
            // rate item below does the same.
            otherApps.setData(Uri.parse("https://play.google.com/store/search?q=Sample%20Developer&c=apps"));
            otherApps.setPackage("com.android.vending");
            startActivity(otherApps);
            return true;
        } else if (item.getItemId() == R.id.menu_item_rate) {
            Intent rateApp = new Intent(Intent.ACTION_VIEW);
            rateApp.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.em.collocations"));
            rateApp.setPackage("com.android.vending");
            startActivity(rateApp);
            return true;
        } else if (item.getItemId() == R.id.menu_item_share) {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject here");
            String shareBody = "Check out this: https://play.google.com/store/apps/details?id=com.em.collocations";
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            // The chooser lets the user pick any app that accepts plain text.
            startActivity(Intent.createChooser(sharingIntent, "Shearing Option"));
            return true;
        }
        // Unhandled items fall through to the default handling.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Called when leaving the activity
     */
    @Override
    public void onPause() {
        // adView exists only after the posted loadBanner has run, hence the null checks here and
        // in onResume and onDestroy.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * Called when returning to the activity
     */
    @Override
    public void onResume() {
        if (adView != null) {
            adView.resume();
        }
        super.onResume();
    }

    /**
     * Called before the activity is destroyed
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
