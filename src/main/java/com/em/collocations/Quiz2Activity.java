/*
 * Runs a three-choice multiple-choice quiz whose question set is chosen by the "message_key2"
 * extra of the starting intent: "q3" selects one raw JSON resource and 53 items, "q4" another and
 * 54. A load method parses and shuffles the questions into the static questList, and initViews
 * then sizes the per-question arrays, resets the counters and calls showQuestion. A click on an
 * option runs checkAnswer, which scores it and locks the group; Next runs nextListener, which goes
 * through moveOn, showQuestion and enableAnswers. Finish stores the score in shared preferences
 * and offers a retake or a return home. The index, counters, answers and shuffled list are saved
 * and restored across recreation, and banner and interstitial ads are loaded alongside.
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

public class Quiz2Activity extends AppCompatActivity {
    /**
     * Being static, the list belongs to the class rather than to one activity instance; each load
     * method replaces it, and onRestoreInstanceState replaces it again with the saved copy.
     */
    private static JSONArray questList = null;// json array to hold questions and answers
    /**
     * Holds, per question, the child index (0 to 2) of the option picked in the RadioGroup;
     * showQuestion re-checks and locks that option when the question is shown again.
     */
    private int[] selected = null;
    /**
     * Caches each question's zero-based correct index into its "Answers" array; -1 means
     * showQuestion has not read it from the JSON yet.
     */
    private int[] correctAns = null;
    private int CorNum = 0;
    private int FalseNum = 0;
    /**
     * Zero-based position in questList; showQuestion displays it plus one.
     */
    private int quesIndex = 0;
    private RadioGroup answers;
    /**
     * Number of questions in this quiz, set from the intent; it is the progress bar maximum, the
     * cap for quesIndex and the denominator of the saved score.
     */
    private int limit = 0;
    private TextView question;
    private RadioButton answer1;
    private RadioButton answer2;
    private RadioButton answer3;
    private TextView corTV;
    private TextView indexTvP;
    private TextView falseTV;
    private ImageView imageFalse;
    private ImageView imageView3;
    private ImageView imageView4;
    private ProgressBar pgsBarPe;
    /**
     * Text of the correct option for the current question; checkAnswer compares the chosen option
     * with it, ignoring case.
     */
    private String correctAnswerTxt;
    private String corNumString;

    private ImageView imageCor;
    private Button Next;
    private Button Finish;


    /**
     * Stays null until the interstitial loads and is reset to null once it has been dismissed, so
     * HOME shows it at most once.
     */
    private InterstitialAd mInterstitialAd;
    private AdView adView;
    private FrameLayout adContainerView;
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    /**
     * Label texts read back in onRestoreInstanceState.
     */
    String savedCor;
    String savedFalse;
    String savedIndex;
    /**
     * 3 or 4 depending on the intent extra; finishListener uses it to choose the preference key
     * for the score.
     */
    int quizNumber;

    /**
     * Colours the option whose text matches correctAnswerTxt exactly, case-sensitively, green and
     * the other two red. If no option matches, none of the three checks fires and the colours stay
     * as they were.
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

    private static JSONArray getQuesList() {
        return questList;
    }

    /**
     * Counts a right answer in the "Correct: N" label. corNumString is what the finish dialog and
     * the saved score read.
     */
    private void updateScore() {
        CorNum++;//update correct score
        corTV = findViewById(R.id.corTV);
        corNumString = String.valueOf(CorNum);
        corTV.setText("Correct: " + corNumString);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Screens whose smallest width is 480 dp or more are locked to landscape, smaller ones to
        // portrait.
        if (getResources().getConfiguration().smallestScreenWidthDp >= 480) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.quiz_layout);
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // A builder with no options set, so the SDK runs with its default request configuration.
        RequestConfiguration configuration = new RequestConfiguration
                .Builder()
                .build();

        MobileAds.setRequestConfiguration(configuration);


        adContainerView = findViewById(R.id.ad_view_container);
        // Since we're loading the banner based on the adContainerView size, we need to wait until this
        // view is laid out before we can get the width.
        adContainerView.post(
                new Runnable() {
                    @Override
                    public void run() {
                        loadBanner();
                    }
                });
        // The two checks are exclusive, since the extra can equal only one of the strings. Each
        // sets the quiz number, the item count and the progress maximum before loading its own
        // resource.
        Intent intent = getIntent();
        String strValue = intent.getStringExtra("message_key2");
        if (strValue.equals("q3")){
            quizNumber = 3;
            limit = 53;
            pgsBarPe = findViewById(R.id.pBarP);
            pgsBarPe.setMax(limit);
            loadData3();
        }
        if (strValue.equals("q4")){
            quizNumber = 4;
            limit = 54;
            pgsBarPe = findViewById(R.id.pBarP);
            pgsBarPe.setMax(limit);
            loadData4();
        }
        // Must come after the load call, because initViews sizes selected and correctAns from the
        // loaded questList.
        initViews();

        // Drop the interstitial once it has been dismissed.
        FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                mInterstitialAd = null;
            }
        };


        AdRequest adRequest = new AdRequest.Builder().build();
        // The load is asynchronous: mInterstitialAd is set only in onAdLoaded, and the dismissal
        // callback is attached there so the reference is dropped after the ad closes.
        InterstitialAd.load(this,"ca-app-pub-0000000000000000/1111111111", adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        mInterstitialAd.setFullScreenContentCallback(fullScreenContentCallback);
                    }

                    // On failure mInterstitialAd stays null, and HOME then simply closes the
                    // activity.
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {

                    }
                });
    }

    /**
     * Wires every view and listener and resets the score state, then shows the question at the
     * current quesIndex. It is called from onCreate and again by RETAKE. Any exception, for
     * instance when no question list was loaded, is caught and reported with a toast, and the
     * remaining steps are skipped.
     */
    private void initViews() {
        try {
            TextView topTV = findViewById(R.id.textView1);

            topTV.setText(getString(R.string.instruct));


            pgsBarPe = findViewById(R.id.pBarP);
            // Progress starts at 1, not 0, so the first question already counts as one step.
            pgsBarPe.setProgress(1);
            imageCor = findViewById(R.id.imageCor);
            imageFalse = findViewById(R.id.imageFalse);
            corTV = findViewById(R.id.corTV);
            corTV.setText("Correct: 0");
            falseTV = findViewById(R.id.falseTV);
            falseTV.setText("Incorrect: 0");
            CorNum = 0;
            FalseNum = 0;
            corNumString = String.valueOf(0);
            indexTvP = findViewById(R.id.indexTvP);
            // This raw index is replaced by the "Item N" label as soon as showQuestion runs below.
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


            selected = new int[getQuesList().length()];// one entry per question, -1 while unanswered
            Arrays.fill(selected, -1);// fill int array

            // Both arrays take the length of the JSON list, which can differ from limit; only
            // indexes below limit are ever shown.
            correctAns = new int[getQuesList().length()];
            Arrays.fill(correctAns, -1);

            showQuestion();
        } catch (Exception ex) {
            Toast.makeText(this, "Sorry, an exception has occurred at int", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Handles a click on any of the three options. It records the choice, compares its text with
     * correctAnswerTxt and updates either the correct or the incorrect count, image and animation.
     * Both branches disable the group, so a question can be answered only once until nextListener
     * unlocks it.
     */
    private final View.OnClickListener checkAnswer = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            answers = findViewById(R.id.answers);
            imageView3 = findViewById(R.id.imageView3);
            imageView4 = findViewById(R.id.imageView4);

            // Hides the result images left from an earlier answer before the new outcome is shown.
            if(imageView3.getVisibility() == View.VISIBLE  || imageView4.getVisibility() == View.VISIBLE ) {
                imageView3.setVisibility(View.GONE);
                imageView4.setVisibility(View.GONE);
            }

            // The click listener fires only on a user tap, after the RadioGroup has checked the
            // tapped button, so the checked id here is that button.
            int checkedRadioButton = answers.getCheckedRadioButtonId();
            RadioButton selectedRadio = findViewById(checkedRadioButton);
            // Recorded so that showQuestion can show the answer again, locked, after the activity
            // is recreated.
            selected[quesIndex] = answers.indexOfChild(selectedRadio);
            // The stored index is a child position; showQuestion maps 0, 1 and 2 back to a0, a1
            // and a2, so those buttons must remain the group's first three children in that order.
            String selectedAnswerText = selectedRadio.getText().toString();
            // The comparison ignores case: an option "Make" matches a correct text "make".
            boolean isCorrect = selectedAnswerText.equalsIgnoreCase(correctAnswerTxt);

            if (isCorrect) {
                // Locking the group here means each question is scored only once. nextListener
                // calls enableAnswers to unlock it for the following question.
                disableAnswers();

                imageView3.setVisibility(View.VISIBLE);
                Animation myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
                imageCor.startAnimation(myAnim);
                updateScore();
            } else {
                // On a wrong answer the correct option is revealed in green and the rest in red;
                // nextListener resets the colours to black.
                Animation myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
                imageFalse.startAnimation(myAnim);
                animateCorrectAnswer();
                disableAnswers();

                // FalseNum has no counterpart string like corNumString, so the label is built from
                // the integer directly.
                FalseNum++;
                falseTV = findViewById(R.id.falseTV);
                falseTV.setText("Incorrect: " + FalseNum);
                imageView4.setVisibility(View.VISIBLE);

            }
        }
    };

    /**
     * Advances one question. It resets the option colours, keeps the index inside the quiz, steps
     * the progress bar, shows the new question and unlocks the options. enableAnswers runs after
     * showQuestion, once the new options have been filled in.
     */
    private final View.OnClickListener nextListener = view -> {
        quesIndex++;
         indexTvP = findViewById(R.id.indexTvP);
        indexTvP.setText(String.valueOf(quesIndex));
        answer3.setTextColor(Color.BLACK);
        answer1.setTextColor(Color.BLACK);
        answer2.setTextColor(Color.BLACK);

        // Keeps the index in range: with limit 53, moving from index 52 to 53 is pulled back to
        // 52, the last item.
        if (quesIndex >= limit){
            quesIndex = limit - 1;
        }
        // moveOn only increments the bar; ProgressBar clamps any value above its maximum.
        moveOn();//to update the progress bar
        showQuestion();// move from one question to the other
        enableAnswers();
    };

    /**
     * Stores the score as text under "score3" or "score4", for example "40  /  53", then shows a
     * dialog with RETAKE and HOME choices.
     */
    private final View.OnClickListener finishListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The preferences file "myKey" is private to the app, and apply writes it
            // asynchronously.
            final SharedPreferences.Editor editor = getSharedPreferences("myKey", MODE_PRIVATE).edit();
            if (quizNumber == 3 ){
                editor.putString("score3", corNumString + "  /  " + limit);
                editor.apply();
            }
            if (quizNumber == 4 ){
                editor.putString("score4", corNumString + "  /  " + limit);
                editor.apply();
            }


            // The message reads the score from corNumString, which updateScore, initViews and
            // onRestoreInstanceState keep in step with CorNum.
            AlertDialog.Builder builder = new AlertDialog.Builder(Quiz2Activity.this);
            builder.setTitle("Great!");
            builder.setMessage("Your score is" + corNumString + "/ " + String.valueOf(limit));
            // The retake reuses the same shuffled order, because questList is not reloaded here.
            builder.setPositiveButton("RETAKE", (dialog, which) -> {


                // initViews resets counters, arrays, labels and progress, but it shows the question
                // at the old index. quesIndex is therefore zeroed afterwards, and showQuestion
                // runs again. The colours of a wrong answer on the last item are cleared first,
                // as Next does.
                answer3.setTextColor(Color.BLACK);
                answer1.setTextColor(Color.BLACK);
                answer2.setTextColor(Color.BLACK);
                initViews();
                quesIndex = 0;

                showQuestion();
                enableAnswers();

            });
            // The interstitial is shown only if it has already loaded and has not yet been
            // dismissed, and the activity is finished in either case.
            builder.setNegativeButton("HOME", (dialog, which) -> {
                dialog.dismiss();

                if (mInterstitialAd != null) {
                    mInterstitialAd.show(Quiz2Activity.this);
                }

                finish();
            });

            builder.show();

        }

    };

    /**
     * Loads the question set for quiz 3. The expected shape is an object whose "Questions" array
     * holds items with "Question", "CorrectAnswer" (a zero-based index) and an "Answers" array of
     * at least three objects, each with an "Answer" field. If reading or parsing fails, a toast is
     * shown and questList keeps whatever it held before.
     */
    private void loadData3() { // to read json file//

        try {

            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(getBaseContext().getResources().openRawResource(R.raw.quest)));

            String line;
            StringBuilder builder = new StringBuilder();

            while ((line = reader.readLine()) != null) {

                // Lines are joined without separators; JSON allows whitespace between tokens, so
                // the parse is unaffected.
                builder.append(line);// read json file

            }
            JSONObject json = new JSONObject(builder.toString());
            questList = json.getJSONArray("Questions");//read all questions in question array
            //shuffle the questions
            Random random = new Random();
            random.setSeed(System.currentTimeMillis());

            // Fisher–Yates shuffle done in place with JSONArray.put at an index: position i swaps
            // with a random j from 0 to i. With three items, i = 2 might draw j = 0 and swap the
            // first and last; then i = 1 draws 0 or 1. Seeding from the clock gives a different
            // order on each load.
            for (int i = questList.length() - 1; i >= 0; i--) {
                int j = random.nextInt(i + 1);
                Object object = questList.get(j);
                questList.put(j, questList.get(i));
                questList.put(i, object);

            }
            reader.close();

        } catch (Exception ex) {
            Toast.makeText(this, "Sorry, an exception has occurred at data1", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Does the same as loadData3 but reads the quest1 resource used by quiz 4.
     */
    private void loadData4() { // to read json file//

        try {

            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(getBaseContext().getResources().openRawResource(R.raw.quest1)));

            String line;
            StringBuilder builder = new StringBuilder();

            while ((line = reader.readLine()) != null) {

                builder.append(line);// read json file

            }
            JSONObject json = new JSONObject(builder.toString());
            questList = json.getJSONArray("Questions");//read all questions in question array
            //shuffle the questions
            Random random = new Random();
            random.setSeed(System.currentTimeMillis());

            for (int i = questList.length() - 1; i >= 0; i--) {
                int j = random.nextInt(i + 1);
                Object object = questList.get(j);
                questList.put(j, questList.get(i));
                questList.put(i, object);

            }
            reader.close();

        } catch (Exception ex) {
            Toast.makeText(this, "Sorry, an exception has occurred at data1", Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * Renders the question at quesIndex. It fills the three options, works out the correct answer
     * text, restores a recorded choice, and toggles Next against Finish. Any failure, such as an
     * index beyond the list or a missing key, is caught, a toast is shown and the remaining
     * updates are skipped.
     */
    private void showQuestion() {
        try {
            JSONObject obj = getQuesList().getJSONObject(quesIndex);
            String quest = obj.getString("Question");

            // Parsed once per question; getString also returns a numeric JSON value as text, so
            // both "1" and 1 work.
            if (correctAns[quesIndex] == -1) correctAns[quesIndex] = Integer.parseInt(obj.getString("CorrectAnswer"));

            // The Next listener is (re)attached here rather than in initViews; the same listener
            // object is used each time.
            Next.setOnClickListener(nextListener);

            Animation mAnim = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.move);
            Animation mAnim1 = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.move2);

            // The display is one-based: index 0 with limit 53 reads "Item N: 1 / 53".
            indexTvP.setText("Item N: " + (quesIndex + 1 ) + " / " + String.valueOf(limit));

            question.setText(quest);//put question in the text view
            question.startAnimation(mAnim1);
            // Passing -1 clears any checked option before the new question is filled in.
            answers.check(-1);
            answers.startAnimation(mAnim);

            imageView3 = findViewById(R.id.imageView3);
            if (imageView3.getVisibility() == View.VISIBLE) imageView3. setVisibility(View.INVISIBLE);

            imageView4 = findViewById(R.id.imageView4);
            if (imageView4.getVisibility() == View.VISIBLE) imageView4.setVisibility(View.INVISIBLE);

            // Only the first three entries of "Answers" are shown.
            JSONArray ansArray = obj.getJSONArray("Answers");
            String ans1String = ansArray.getJSONObject(0).getString("Answer");

            answer1.setText(ans1String);
            String ans2String = ansArray.getJSONObject(1).getString("Answer");

            answer2.setText(ans2String);
            String ans3String = ansArray.getJSONObject(2).getString("Answer");

            answer3.setText(ans3String);

                // The correct text is taken from the answers array by index, so it matches one of
                // the three options only when the stored index is 0, 1 or 2.
                correctAnswerTxt = ansArray.getJSONObject(correctAns[quesIndex]).getString("Answer");

            // Applies only to questions already answered, as after a restore; unanswered ones hold
            // -1 and stay unlocked.
            if (selected[quesIndex] == 0) {// take the value of answer selected

                answers.check(R.id.a0);// check the previously selected answer
                disableAnswers();// lock the answers

            }
            if (selected[quesIndex] == 1) {

                answers.check(R.id.a1);
                disableAnswers();


            }
            if (selected[quesIndex] == 2) {

                answers.check(R.id.a2);
                disableAnswers();


            }

            // The last item shows Finish in place of Next: with limit 53, index 52 shows Finish
            // and any lower index shows Next.
            if (quesIndex == limit-1) {
                Finish.setVisibility(View.VISIBLE);
                Next.setVisibility(View.GONE);
                Next.setEnabled(false);
            }
            if (quesIndex < limit-1) {

                Finish.setVisibility(View.GONE);
                Next.setVisibility(View.VISIBLE);
                Next.setEnabled(true);
            }


        } catch (Exception ex) {
            Toast.makeText(this, "Sorry, an exception has occurred at showing!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Progress starts at 1 in initViews and grows by one per Next. With limit 53, the last question
     * shows 53, the bar's maximum.
     */
    public void moveOn() {

        // Overwritten by the "Item N" label when showQuestion runs right after this in
        // nextListener.
        indexTvP = findViewById(R.id.indexTvP);
        indexTvP.setText(String.valueOf(quesIndex));
        int progress = pgsBarPe.getProgress();
        progress++;
        pgsBarPe.setProgress(progress);

    }

    /**
     * Re-enables every child of the group, so the options respond to taps again.
     */
    private void enableAnswers() {
        for (int i = 0; i < answers.getChildCount(); i++) {

            answers.getChildAt(i).setEnabled(true);
        }
    }

    /**
     * Disabled buttons ignore taps, which keeps checkAnswer from running twice for one question.
     */
    private void disableAnswers() {
        for (int i = 0; i < answers.getChildCount(); i++) {

            answers.getChildAt(i).setEnabled(false);
        }
    }

    /**
     * Builds a fresh AdView each call; clearing the container first leaves only one banner in it.
     */
    private void loadBanner() {
        // Create the banner view.
        adView = new AdView(this);
        adView.setAdUnitId(AD_UNIT_ID);
        adContainerView.removeAllViews();
        adContainerView.addView(adView);


        // The size depends on the container width, which is why this runs from the post callback
        // in onCreate.
        AdSize adSize = getAdSize();

        adView.setAdSize(adSize);


        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    /**
     * Returns an anchored adaptive banner size for the current orientation, from a width in dp.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // The width is 0 until the container has been laid out; in that case the full display
        // width is used.
        float adWidthPixels = adContainerView.getWidth();

        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Converts pixels to dp: 1080 px at density 2.625 gives 411.4, truncated to 411.
        int adWidth = (int) (adWidthPixels / density);

        // We are using an adaptive banner ad size.
        return AdSize
                .getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


    /**
     * Returning true displays the menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);


        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Each handled item returns true to consume the selection.
        if (item.getItemId() == R.id.menu_item_other) {

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/search?q=Sample%20Publisher&c=apps"));
            // setPackage restricts the view intent to the Play Store app.
            intent.setPackage("com.android.vending");
            startActivity(intent);


            return true;
        }
        if (item.getItemId() == R.id.menu_item_rate) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.em.collocations"));
            intent.setPackage("com.android.vending");
            startActivity(intent);
            return true;
        }
        // Sends a plain-text share of the app's store page through the system chooser.
        if (item.getItemId() == R.id.menu_item_share) {

            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject here");
            String shareBody = "Check out this: https://play.google.com/store/apps/details?id=com.em.collocations";
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(sharingIntent, "Shearing Option"));
            return true;
        }

        // Items not handled here go to the default handling.
        return super.onOptionsItemSelected(item);
    }

    /** Called when leaving the activity. */
    @Override
    public void onPause() {
        // adView is null until loadBanner has run, hence the check here and in onResume and
        // onDestroy.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /** Called when returning to the activity. */
    @Override
    public void onResume() {
        if (adView != null) {
            adView.resume();
        }
        super.onResume();
    }

    /** Called before the activity is destroyed. */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }


    /**
     * Keeps the label texts and the quiz state for recreation. correctAns is not saved: the new
     * instance starts with every entry at -1, and showQuestion reads the values back from the
     * restored list. limit and quizNumber come from the intent again in onCreate.
     */
    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        TextView indexText = findViewById(R.id.indexTvP);
        TextView corText = findViewById(R.id.corTV);
        TextView falText = findViewById(R.id.falseTV);

        // Stored from String values, so onRestoreInstanceState can read them back with getString.
        savedInstanceState.putCharSequence("savedText1", indexText.getText().toString());
        savedInstanceState.putCharSequence("savedText2", corText.getText().toString());
        savedInstanceState.putCharSequence("savedText3", falText.getText().toString());
        // The position, the counters, the answers given and the shuffled list go with them, so
        // that the restored labels match the quiz.
        savedInstanceState.putInt("quesIndex", quesIndex);
        savedInstanceState.putInt("CorNum", CorNum);
        savedInstanceState.putInt("FalseNum", FalseNum);
        savedInstanceState.putIntArray("selected", selected);
        // The shuffled list is saved as JSON text so that the restored order matches quesIndex and
        // selected.
        savedInstanceState.putString("questList", getQuesList().toString());
        super.onSaveInstanceState(savedInstanceState);
    }

    /**
     * Sets the index and score labels from the texts that onSaveInstanceState stored, then the
     * fields behind them, and shows the question again.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Runs after onCreate, so it overrides the fresh shuffle, the zeroed counters and the
        // index 0 that initViews set up.
        super.onRestoreInstanceState(savedInstanceState);
        TextView indexText = findViewById(R.id.indexTvP);
        TextView corText = findViewById(R.id.corTV);
        TextView falText = findViewById(R.id.falseTV);
        savedIndex = savedInstanceState.getString("savedText1");
        savedCor = savedInstanceState.getString("savedText2");
        savedFalse = savedInstanceState.getString("savedText3");
        indexText.setText(savedIndex);
        corText.setText(savedCor);
        falText.setText(savedFalse);
        try {
            // Replaces the list that onCreate has just reshuffled; questions stay at the positions
            // the saved answers refer to.
            questList = new JSONArray(savedInstanceState.getString("questList"));
            quesIndex = savedInstanceState.getInt("quesIndex");
            CorNum = savedInstanceState.getInt("CorNum");
            FalseNum = savedInstanceState.getInt("FalseNum");
            corNumString = String.valueOf(CorNum);
            selected = savedInstanceState.getIntArray("selected");
            // Shows the restored question, re-checking and locking the saved option if it was
            // answered. The progress bar keeps the value initViews gave it.
            showQuestion();
        } catch (Exception ex) {
            Toast.makeText(this, "Sorry, an exception has occurred at restoring", Toast.LENGTH_SHORT).show();
        }

    }



}
