/*
 * Runs a two-choice quiz of 50 items in one activity, where the "message_key2" extra picks one of
 * two raw JSON question sets. onCreate loads and shuffles that set into the static questList.
 * initViews then resets the counters and per-item arrays and calls showQuestion. From there, the
 * answer listener scores each click, Next advances quesIndex and the progress bar, and Finish
 * stores the score in shared preferences and offers a retake or a return. showQuestion,
 * checkAnswer and the save and restore handlers share quesIndex, selected and correctAns, which
 * keeps each item's answer index and chosen button tied to its position in questList.
 */
package com.em.collocations;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuInflater;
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

public class QuizActivity extends AppCompatActivity {

    /**
     * Hold the three label texts read back in onRestoreInstanceState. Nothing else in this class
     * reads them.
     */
    String savedIndex, savedCor, savedFalse;
    private TextView indexTvP, question, corTV, falseTV;
    private RadioGroup answers;
    private RadioButton answer1, answer2, answer3;
    private Button Next, Finish;
    private ProgressBar pgsBarPe;
    /**
     * Running totals for the current attempt. initViews zeroes both, and onRestoreInstanceState
     * sets them from the saved bundle.
     */
    private int CorNum, FalseNum;
    /**
     * Static, so the list is shared by every instance of this activity in the process. loadData1,
     * loadData2 and onRestoreInstanceState each replace it whole.
     */
    private static JSONArray questList = null;
    /**
     * Number of items the quiz walks through. It is 50 for both quizzes and is also the progress
     * bar maximum. It can differ from the length of questList.
     */
    private int limit = 0;
    private int quesIndex = 0;
    private String correctAnswerTxt;
    /**
     * Set to 1 or 2 in onCreate. Finish uses it to choose the preference key, "score1" or
     * "score2".
     */
    int quizNumber;
    private String corNumString;
    /**
     * Both arrays are indexed by item position. selected holds the chosen child index of the
     * RadioGroup, and correctAns holds the parsed "CorrectAnswer" index. -1 means not yet answered
     * in selected and not yet parsed in correctAns.
     */
    private int[] selected = null, correctAns = null;
    private ImageView imageView3, imageView4,imageCor,imageFalse;
    /**
     * Null until the load callback delivers an ad, and reset to null once the ad is dismissed.
     * HOME shows it only when it is non-null.
     */
    private InterstitialAd mInterstitialAd;


    private AdView adView;
    private FrameLayout adContainerView;
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Restrict orientation mode properties
        if (getResources().getConfiguration().smallestScreenWidthDp >= 480) {
            // The user has a relatively large device. Display this Activity
            // in landscape.
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            // Limit Orientation to Portrait.
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Must run before any findViewById call below, because every view lookup depends on this
        // layout.
        setContentView(R.layout.quiz_layout);
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Apply the default request configuration.
        RequestConfiguration requestConfiguration =
                new RequestConfiguration.Builder()
                        .build();
        MobileAds.setRequestConfiguration(requestConfiguration);
        adContainerView = findViewById(R.id.ad_view_container);

        // Since we're loading the banner based on the adContainerView size, we need to wait until this
        // view is laid out before we can get the width.
        adContainerView
                .post(
                        new Runnable() {
                            @Override
                            public void run() {
                                loadBanner();
                            }
                        });

        getSharedPreferences("myKey", MODE_PRIVATE);
        Intent messageIntent = getIntent();

        // Only "q1" and "q2" load a list. Any other value leaves limit at 0 and questList at
        // whatever the static field already holds.
        String message = messageIntent.getStringExtra("message_key2");
        if (message.equals("q1")) {
            quizNumber = 1;
            limit = 50;
            pgsBarPe = findViewById(R.id.pBarP);
            pgsBarPe.setMax(limit);
            loadData1();
        }  if (message.equals("q2")) {
            quizNumber = 2;
            limit = 50;
            pgsBarPe = findViewById(R.id.pBarP);
            pgsBarPe.setMax(limit);
            loadData2();
        }

        // Must follow the load step, because initViews sizes selected and correctAns from the
        // loaded list's length.
        initViews();


        FullScreenContentCallback fullScreenContentCallback =
                new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        mInterstitialAd = null;
                    }
                };

        // Loading is asynchronous. Until onAdLoaded runs, mInterstitialAd stays null and HOME
        // simply finishes the activity.
        InterstitialAd.load(this,"ca-app-pub-0000000000000000/1111111111", new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {

                    @Override
                    public void onAdLoaded( InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        mInterstitialAd.setFullScreenContentCallback(fullScreenContentCallback);

                        }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                    }
                }
        );


    }


    /**
     * Called from onCreate and from RETAKE. It resets the score, the labels and both per-item
     * arrays, but leaves quesIndex and the order of questList unchanged.
     */
    private void initViews() {
        try {
        TextView topTV = findViewById(R.id.textView1);
        topTV.setText(getString(R.string.instruct));

        pgsBarPe = findViewById(R.id.pBarP);
        pgsBarPe.setProgress(1);

            imageCor = findViewById(R.id.imageCor);
            imageFalse = findViewById(R.id.imageFalse);

        corTV = findViewById(R.id.corTV);
        corTV.setText("Correct: " + 0);
        falseTV = findViewById(R.id.falseTV);
        falseTV.setText("Incorrect: " + 0);
        CorNum = 0;
        FalseNum = 0;
        // corNumString is what Finish saves and displays. It changes only in updateScore and here.
        corNumString = String.valueOf(CorNum);
        indexTvP = findViewById(R.id.indexTvP);
        indexTvP.setText(String.valueOf(quesIndex));
        question = findViewById(R.id.question);
        answers = findViewById(R.id.answers);
        answer1 = findViewById(R.id.a0);
        answer2 = findViewById(R.id.a1);
        answer3 = findViewById(R.id.a2);
        // The quiz uses two choices. The third button is hidden, and only the first two get the
        // answer listener.
        answer3.setVisibility(View.GONE);
        answer1.setOnClickListener(checkAnswer);
        answer2.setOnClickListener(checkAnswer);
        imageView3 = findViewById(R.id.imageView3);
        imageView4 = findViewById(R.id.imageView4);
        imageView3.setVisibility(View.INVISIBLE);
        imageView4.setVisibility(View.INVISIBLE);
        Finish = findViewById(R.id.Finish);
        Finish.setOnClickListener(finishListener);
        Next = findViewById(R.id.Next);
        // The arrays are sized by the list's length, not by limit. Items past the end of the list
        // have no slot.
        selected = new int[getQuesList().length()];
        Arrays.fill(selected, -1);
        correctAns = new int[getQuesList().length()];
        Arrays.fill(correctAns, -1);
        showQuestion();
        } catch (Exception e) {
            Toast.makeText(this, "Sorry, an exception has occurred at int", Toast.LENGTH_SHORT).show();
        }
    }  private static JSONArray getQuesList() {
        // Returns the shared static list directly, so callers see whatever the last load or
        // restore put there.
        return questList;
    }

    /**
     * Runs when either answer button is clicked. The click has already checked that button, so
     * getCheckedRadioButtonId returns the clicked one.
     */
    private final View.OnClickListener checkAnswer
            = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            answers = findViewById(R.id.answers);
            imageView3 = findViewById(R.id.imageView3);
            imageView4 = findViewById(R.id.imageView4);
            // Clears the tick or cross left from an earlier answer before the new result is shown.
            if(imageView3.getVisibility()==View.VISIBLE|| imageView4.getVisibility()==View.VISIBLE){
                imageView3.setVisibility(View.GONE);
                imageView4.setVisibility(View.GONE);
                }
                int radioButtonID = answers.getCheckedRadioButtonId();
                RadioButton rb = findViewById(radioButtonID);
                // Recorded so that showQuestion can show the answer again, locked, after the
                // activity is recreated.
                selected[quesIndex] = answers.indexOfChild(rb);

                // Compares ignoring case. For example, "Make" and "make" both count as correct.
                if (rb.getText().toString().equalsIgnoreCase(correctAnswerTxt)) {
                    // Locking both buttons after the first answer ensures each item is scored only
                    // once.
                    disableAnswers();
                    imageView3.setVisibility(View.VISIBLE);
                    Animation animationCor = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
                    imageCor.startAnimation(animationCor);

                    updateScore();
                } else {
                        // On a wrong answer, the bounce plays on the cross image and the buttons
                        // are coloured green for the correct choice and red for the other.
                        Animation animationFalse = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
                        imageFalse.startAnimation(animationFalse);
                    animateCorrectAnswer();
                    disableAnswers();
                    // Only the incorrect count changes here. The correct count changes in
                    // updateScore.
                    FalseNum++;
                    falseTV = findViewById(R.id.falseTV);
                    falseTV.setText("Incorrect: " + FalseNum);
                    imageView4.setVisibility(View.VISIBLE);
                }
        }
    };
    /**
     * Colours by exact, case-sensitive text match. If neither button's text equals
     * correctAnswerTxt exactly, no colour changes. If both match, the second test wins. Next sets
     * both colours back to black.
     */
    private void animateCorrectAnswer() {
        String a1 = answer1.getText().toString();
        String a2 = answer2.getText().toString();
        if ( a1.equals(correctAnswerTxt)){
            answer1.setTextColor(Color.GREEN);
            answer2.setTextColor(Color.RED);
        }
        if ( a2.equals(correctAnswerTxt)){
            answer2.setTextColor(Color.GREEN);
            answer1.setTextColor(Color.RED);
        }}
    /**
     * Reads the quest0 raw resource, takes its "Questions" array, and shuffles it in place into
     * questList.
     */
    private void loadData1() {
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    getBaseContext().getResources().openRawResource(
                            R.raw.quest0)));

            String mLine;
            StringBuilder jsonString = new StringBuilder();
            // readLine drops line breaks, so the lines are joined with no separator before
            // parsing.
            while ((mLine = reader.readLine()) != null) {
                jsonString.append(mLine);
            }
            questList = new JSONObject(jsonString.toString())
                    .getJSONArray("Questions");
            //randomize.
            Random r = new Random();
            r.setSeed(System.currentTimeMillis());
            // Fisher-Yates shuffle: each slot i, from the last down to 0, swaps with a random slot
            // j in 0..i. For three items, i=2 picks j from 0..2, i=1 picks from 0..1, and i=0
            // swaps with itself.
            for (int i = questList.length() - 1; i >= 0; --i) {
                int j = r.nextInt(i + 1);
                Object object = questList.get(j);
                questList.put(j, questList.get(i));
                questList.put(i, object);
            }
            // Reached only when parsing succeeds. An exception skips this close and goes straight
            // to the toast.
            reader.close();
        } catch (Exception e) {
            Toast.makeText(this, "Sorry, an exception has occurred at data1", Toast.LENGTH_SHORT).show();
        }
    }private void loadData2() {
        // Same as loadData1, but reads quest01. Its toast text matches loadData1's.
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    getBaseContext().getResources().openRawResource(
                            R.raw.quest01)));

            String mLine;
            StringBuilder jsonString = new StringBuilder();
            while ((mLine = reader.readLine()) != null) {
                jsonString.append(mLine);
            }
            questList = new JSONObject(jsonString.toString())
                    .getJSONArray("Questions");
            //randomize.
            Random r = new Random();
            r.setSeed(System.currentTimeMillis());
            for (int i = questList.length() - 1; i >= 0; --i) {
                int j = r.nextInt(i + 1);
                Object object = questList.get(j);
                questList.put(j, questList.get(i));
                questList.put(i, object);
            }
            reader.close();
        } catch (Exception e) {
            Toast.makeText(this, "Sorry, an exception has occurred at data1", Toast.LENGTH_SHORT).show();
        }
    }  private void showQuestion() {
        // Draws the item at quesIndex. It sets the question and two answer texts, derives
        // correctAnswerTxt, restores a locked earlier choice, and switches between Next and
        // Finish. An index past the list's end makes getJSONObject throw, which the catch turns
        // into a toast.
        try {
            JSONObject quesObj = getQuesList()
                    .getJSONObject(quesIndex);
            String quesText = quesObj.getString("Question");
            // The correct index is parsed once per item and then reused, so a later visit to the
            // same item skips the parse.
            if (correctAns[quesIndex] == -1) {
                correctAns[quesIndex] = Integer.parseInt(quesObj
                        .getString("CorrectAnswer"));
            }
        // Reattached on every call, so Next always carries nextListener even after a retake or a
        // restore.
        Next.setOnClickListener(nextListener);
                Animation animatemove = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move);
                Animation animatemove2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move2);
            indexTvP.setText( "Item N: " + (quesIndex + 1) + " / " + String.valueOf(limit));
            question.setText(quesText);
            question.startAnimation(animatemove2);
            // Clears the selection. Checking by code does not fire the buttons' click listeners,
            // so this scores nothing.
            answers.check(-1);
            answers.startAnimation(animatemove);
            imageView3 = findViewById(R.id.imageView3);
            if(imageView3.getVisibility() == View.VISIBLE)
                imageView3.setVisibility(View.INVISIBLE);
            imageView4 = findViewById(R.id.imageView4);
            if(imageView4.getVisibility() == View.VISIBLE)
                imageView4.setVisibility(View.INVISIBLE);
            // Only entries 0 and 1 are displayed, while CorrectAnswer selects the correct text by
            // index from the same array.
            JSONArray ansArray = quesObj.getJSONArray("Answers");
            JSONObject ansObj1 = ansArray.getJSONObject(0);
                String ansText1 = ansObj1.getString("Answer");
                answer1.setText(ansText1);
            JSONObject ansObj2 = ansArray.getJSONObject(1);
                String ansText2 = ansObj2.getString("Answer");
                answer2.setText(ansText2);
            JSONObject crrAnsObj = ansArray.getJSONObject(
                    correctAns[quesIndex]);
            correctAnswerTxt = crrAnsObj.getString("Answer");
                 //restore a previously chosen answer
            if (selected[quesIndex] == 0) {
                answers.check(R.id.a0);
                disableAnswers();
            }
            if (selected[quesIndex] == 1) {
                answers.check(R.id.a1);
                disableAnswers();
            }
            // With limit 50, index 49 shows Finish and hides Next. Indexes 0 to 48 show Next.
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

        }catch (Exception e) {
            Toast.makeText(this, "Sorry, an exception has occurred at showing!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Advances to the next item. The raw number written here is replaced by showQuestion's "Item
     * N: x / 50" text.
     */
    private final View.OnClickListener nextListener = v -> {

        quesIndex++;
        indexTvP = findViewById(R.id.indexTvP);
        indexTvP.setText(String.valueOf(quesIndex));
        answer1.setTextColor(Color.BLACK);
        answer2.setTextColor(Color.BLACK);
        // Clamps at the last item, so the index never reaches limit even if Next fires again
        // there.
        if (quesIndex >= limit)
            quesIndex = limit - 1;

            moveOn();
            showQuestion();
            // Runs after showQuestion, so the buttons end up enabled for the new item whatever
            // showQuestion set.
            enableAnswers();
    };

    // When the user has completed the Quiz
    private final View.OnClickListener finishListener
            = new View.OnClickListener() {

        // Saves the current score under the key for this quiz, then opens a dialog with RETAKE and
        // HOME.
        @Override
        public void onClick(View v) {
            // take appropriate steps with results
            SharedPreferences prefs = getSharedPreferences("myKey", MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            // The stored value is text such as "37  /  50", built from corNumString rather than
            // from CorNum.
            if (quizNumber == 1) {
                editor.putString("score1", corNumString + "  /  50");
                editor.apply();
            }
            if (quizNumber == 2) {
                editor.putString("score2", corNumString + "  /  50");
                editor.apply();
            }
            // open dialog window to ask try again?
            AlertDialog.Builder builder = new AlertDialog.Builder(QuizActivity.this);
            builder.setTitle("Great!");
            builder.setMessage("Your score is" + corNumString + "/ 50");

            // initViews zeroes the counters, sets progress back to 1 and refills both arrays with
            // -1. The question order is not reshuffled, because no loadData method runs here.
            builder.setPositiveButton("RETAKE",(dialog, which) -> {
                    // User chose to retake the quiz. The colours of a wrong answer on the last
                    // item are cleared first, as Next does.
                    answer1.setTextColor(Color.BLACK);
                    answer2.setTextColor(Color.BLACK);
                    initViews();
                    // Reset after initViews, which already showed the question at the old index, so
                    // this second showQuestion lands on the first item.
                    quesIndex = 0;
                    showQuestion();
                    enableAnswers();

            });
            // HOME dismisses the dialog, shows a loaded interstitial if there is one, and then
            // finishes the activity.
            builder.setNegativeButton("HOME", (dialog, which) -> {
                        dialog.dismiss();

                if (mInterstitialAd != null) {
                    mInterstitialAd.show(QuizActivity.this);
                }
                finish();
            });
            builder.show();


        }
    };
    /**
     * The only place, apart from initViews and restore, where corNumString changes. It is kept
     * equal to CorNum as text.
     */
    private void updateScore() {
        CorNum++;
        corTV = findViewById(R.id.corTV);
        corNumString = String.valueOf(CorNum);
        corTV.setText("Correct: " + corNumString);
    }
    /**
     * Progress starts at 1 in initViews, so after n Next presses the bar shows n+1. For example,
     * item 50 shows 50 of the maximum 50.
     */
    public void moveOn() {
        indexTvP = findViewById(R.id.indexTvP);
        indexTvP.setText(String.valueOf(quesIndex));
        int progressvalue = pgsBarPe.getProgress();
        pgsBarPe.setProgress(progressvalue + 1);
    }
    /**
     * Loops over every child of the group, the hidden third button included.
     */
    private void enableAnswers() {
        for (int i = 0; i < answers.getChildCount(); i++) {
            answers.getChildAt(i).setEnabled(true);
        }
    }
    private void disableAnswers() {
        for (int i = 0; i < answers.getChildCount(); i++) {
            answers.getChildAt(i).setEnabled(false);
        }
    }

    /**
     * Runs from the posted Runnable, after the container has a width, so getAdSize can measure it.
     */
    private void loadBanner() {
        // Create the banner view.
        adView = new AdView(this);
        adView.setAdUnitId(AD_UNIT_ID);
        // Removes any earlier banner so that repeated loads do not stack views in the container.
        adContainerView.removeAllViews();
        adContainerView.addView(adView);

        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest =  new AdRequest.Builder().build();

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    /**
     * Converts the container width from pixels to dp for an adaptive anchored banner.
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

        // For example, 1080 pixels at density 2.625 gives an adWidth of 411 dp.
        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    // The following methods create and display menus
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the main menu, whose other, rate and share items are handled below.
        MenuInflater menuinflater = getMenuInflater();
        menuinflater.inflate(R.menu.main, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        if (item.getItemId() == R.id.menu_item_other) {
            Intent marketIntent = new Intent(Intent.ACTION_VIEW);
            marketIntent.setData(Uri.parse("https://play.google.com/store/search?q=Sample%20Author&c=apps"));
            // Restricts the intent to the Play Store app package, so no browser or other handler
            // is offered.
            marketIntent.setPackage("com.android.vending");
            startActivity(marketIntent);
            return true;
        }
        else if (item.getItemId() == R.id.menu_item_rate) {
            Intent marketIntent = new Intent(Intent.ACTION_VIEW);
            marketIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.em.collocations"));
            marketIntent.setPackage("com.android.vending");
            startActivity(marketIntent);
            return true;
        }
        else if (item.getItemId() == R.id.menu_item_share) {
                // Share sends plain text containing the app's store link through a system chooser.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject here");
                String url = "https://play.google.com/store/apps/details?id=com.em.collocations";
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Check out this: " + url);
                startActivity(Intent.createChooser(sendIntent, "Shearing Option"));
                return true;
            }
            // Items this method does not handle go to the superclass, which returns its own
            // result.
            return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // adView stays null until loadBanner runs, so each lifecycle hook checks for null first.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (adView != null) {
            adView.resume();
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    // For saving the recorded data when rotating screen
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // The three label texts are saved, and with them quesIndex, the counters, the answers
        // given and the shuffled list, so that the restored labels match the quiz.
        TextView indexText = findViewById(R.id.indexTvP);
        // The labels are stored as Strings from toString(), even though putCharSequence is used.
        CharSequence indext = indexText.getText().toString();
        outState.putCharSequence("savedText1", indext);
        TextView corText = findViewById(R.id.corTV);
        CharSequence cortcs = corText.getText().toString();
        outState.putCharSequence("savedText2", cortcs);
        TextView falText = findViewById(R.id.falseTV);
        CharSequence faltcs = falText.getText().toString();
        outState.putCharSequence("savedText3", faltcs);
        outState.putInt("quesIndex", quesIndex);
        outState.putInt("CorNum", CorNum);
        outState.putInt("FalseNum", FalseNum);
        outState.putIntArray("selected", selected);
        // The shuffled order is saved as JSON text, so a restore keeps the same item order instead
        // of the new shuffle that onCreate makes.
        outState.putString("questList", getQuesList().toString());


        // Always call the superclass so it can save the view hierarchy state
        super.onSaveInstanceState(outState);
    }

    /**
     * Runs after onCreate, which has already loaded a freshly shuffled list and run initViews.
     * This method then overwrites that state with the saved values.
     */
    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        // Always call the superclass so it can restore the view hierarchy
        super.onRestoreInstanceState(savedInstanceState);
        TextView indexText = findViewById(R.id.indexTvP);
        TextView corText = findViewById(R.id.corTV);
        TextView falText = findViewById(R.id.falseTV);

        // Restore state members from saved instance
        savedIndex = savedInstanceState.getString("savedText1");
        savedCor = savedInstanceState.getString("savedText2");
        savedFalse = savedInstanceState.getString("savedText3");

        // Restores the label texts, then the fields behind them, and shows the question again.
        indexText.setText(savedIndex);
        corText.setText(savedCor);
        falText.setText(savedFalse);
        try {
            // Replaces the list that onCreate just shuffled with the saved order, so quesIndex
            // points at the same item as before rotation.
            questList = new JSONArray(savedInstanceState.getString("questList"));
            quesIndex = savedInstanceState.getInt("quesIndex");
            CorNum = savedInstanceState.getInt("CorNum");
            FalseNum = savedInstanceState.getInt("FalseNum");
            corNumString = String.valueOf(CorNum);
            // Brings back the per-item choices, so showQuestion can check and lock the answer
            // already given at quesIndex.
            selected = savedInstanceState.getIntArray("selected");
            showQuestion();
        } catch (Exception e) {
            Toast.makeText(this, "Sorry, an exception has occurred at restoring", Toast.LENGTH_SHORT).show();
        }
    }
}
