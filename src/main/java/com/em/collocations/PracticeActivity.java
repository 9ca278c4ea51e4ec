package com.em.collocations;

import android.app.AlertDialog;
import android.content.Intent;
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Two-choice quiz screen. The "message_key1" extra picks the question set; the questions are
 * shuffled, scored as they are answered, and the score is shown in a dialog. A banner ad and an
 * interstitial ad are also loaded.
 */
public class PracticeActivity extends AppCompatActivity {
    // Banner ad unit id
    private static final String AD_UNIT_ID = "YOUR_BANNER_AD_UNIT_ID";

    private RadioGroup answers;

    private TextView question;
    private TextView indexTvP;
    private Button Next;
    private Button Finish;
    private ImageView imageView3;
    private ImageView imageView4;

    private RadioButton answer1;
    private RadioButton answer2;

    private ProgressBar pgsBarPe;

    private String correctAnswerTxt;
    private String corNumString;

    /**
     * Zero-based position in questList, kept within 0..limit-1 by nextListener.
     */
    private int quesIndex = 0;
    /**
     * Number of questions per run, set to 50 in onCreate for both "p1" and "p2"; it stays 0 for
     * any other extra.
     */
    private int limit = 0;

    /**
     * Static, so every instance of this activity shares one list, and each call to loadData1 or
     * loadData2 replaces it.
     */
    private static JSONArray questList;

    /**
     * The adaptive banner ad instance. We maintain a reference to the ad so we can pause it,
     * resume it and destroy it when needed.
     */
    private AdView adView;
    private FrameLayout ad_view_container;

    // Student score
    private int CorNum = 0;

    // Selected answers storage
    private int[] selected = null;

    // Correct answer selected
    private final View.OnClickListener checkAnswer = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            answers = findViewById(R.id.answers);
            imageView3 = findViewById(R.id.imageView3);
            imageView4 = findViewById(R.id.imageView4);

            if (imageView3.getVisibility() == View.VISIBLE || imageView4.getVisibility() == View.VISIBLE) {
                imageView3.setVisibility(View.GONE);
                imageView4.setVisibility(View.GONE);
            }

            // Selected radio button
            int answerId = answers.getCheckedRadioButtonId();
            // A RadioButton is checked before its click listener runs, so the checked id here is
            // the button just tapped.
            RadioButton radioButton = findViewById(answerId);
            String selectedAnswer = radioButton.getText().toString();
            // Determine whether the selected answer is correct or not
            if (selectedAnswer.equalsIgnoreCase(correctAnswerTxt)) {
                imageView3.setVisibility(View.VISIBLE);
                // Only a question's first answer is scored; selected records it below.
                if (selected[quesIndex] == -1) CorNum++;
                corNumString = String.valueOf(CorNum);
            } else {
            	// Colours both answers before showing the cross sign, so the right choice stays
            	// visible after a wrong pick.
            	animateCorrectAnswer();
                imageView4.setVisibility(View.VISIBLE);
            }
            if (selected[quesIndex] == -1) selected[quesIndex] = answers.indexOfChild(radioButton);
        }

    };
    /**
     * Index into the question's "Answers" array, read once per question; -1 means the question has
     * not been shown yet.
     */
    private int[] correctAns = null; // Correct answer index

    // Button: Next question
    private final View.OnClickListener nextListener = view -> {

        // Incremented before the clamp below, so the label set next can briefly read one past the
        // last index.
        quesIndex++;

        indexTvP = findViewById(R.id.indexTvP);
        indexTvP.setText(String.valueOf(quesIndex));

        // Reset items properties
        answer1.setTextColor(Color.BLACK);
        answer2.setTextColor(Color.BLACK);

        // Keeps showQuestion from reading past the end of the arrays; for example, with limit 50
        // the index stays at 49.
        if (quesIndex >= limit) {
            // Stay on the last question
            quesIndex = limit - 1;
        }

        // Progress
       moveOn();
       showQuestion();
    };

    private final View.OnClickListener finishListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Dialog window to show student result and let him go back to main page
            AlertDialog.Builder builder = new AlertDialog.Builder(PracticeActivity.this);
            builder.setTitle("Great!");
            builder.setMessage("Your score is" + corNumString + "/ " + String.valueOf(limit));
            // initViews resets the score, progress and answer arrays and shows the current
            // question. quesIndex is reset only afterwards, so the second showQuestion moves back
            // to the first question. The order from loadData is kept, with no new shuffle.
            builder.setPositiveButton("RETAKE", (dialog, which) -> {
                // Clears the colours of a wrong answer on the last question, as Next does.
                answer1.setTextColor(Color.BLACK);
                answer2.setTextColor(Color.BLACK);
                initViews();

                quesIndex = 0;
                showQuestion();
            });
            // The interstitial is shown only if it has finished loading; finish() runs right after
            // show() without waiting for the ad to close.
            builder.setNegativeButton("HOME", (dialog, which) -> {
                dialog.dismiss();
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(PracticeActivity.this);
                } 				
                finish();
                    
            });
            builder.show();
        }

    };

    /**
     * Uses an exact, case-sensitive match, while checkAnswer ignores case. If neither label
     * matches exactly, the colours are left as they are.
     */
    private void animateCorrectAnswer() {
    	if(answer1.getText().toString().equals(correctAnswerTxt)) {
    		answer1.setTextColor(Color.GREEN);
            answer2.setTextColor(Color.RED);
    	    		    		
    	    	}
    	    	
    	if(answer2.getText().toString().equals(correctAnswerTxt)) {
    		answer2.setTextColor(Color.GREEN);
            answer1.setTextColor(Color.RED);
    	    	
    	    	}
		
	}

	private static JSONArray getQuesList() {
        return questList;
    }

    /**
     * The "message_key1" extra must be present, since equals is called on it directly. Only "p1"
     * and "p2" load a question file.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set portrait orientation for smaller devices.
        if (getResources().getConfiguration().smallestScreenWidthDp >= 480) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.parctice_layout);

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, initializationStatus -> {
        });

        // Apply a default request configuration.
        RequestConfiguration requestConfiguration =
                new RequestConfiguration.Builder().build();
        MobileAds.setRequestConfiguration(requestConfiguration);

        // Since we're loading the banner based on the adContainerView size, we need to wait until this
        // view is laid out before we can get the width.
        ad_view_container = findViewById(R.id.ad_view_container);
        ad_view_container.post(() -> loadBanner());

        // Get & Load questions file 
        Intent intent = getIntent();
        String msg = intent.getStringExtra("message_key1");
        // Chose level then questions file
        if (msg.equals("p1")) {
            limit = 50;
            // SET progress bar max value as questions number
            pgsBarPe = findViewById(R.id.pBarP);
            pgsBarPe.setMax(limit);

            loadData1();
        }
        if (msg.equals("p2")) {
            limit = 50;
            // SET progress bar max value as questions number
            pgsBarPe = findViewById(R.id.pBarP);
            pgsBarPe.setMax(limit);
            
            loadData2();
        }
        // Initialize views and show the first question
        initViews();
        
        // INTERSTITIAL ADD
		
		// create an action to do when all full screen close			
		FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
            // Clearing the reference after dismissal keeps the HOME button from showing the same
            // ad twice.
            @Override
            public void onAdDismissedFullScreenContent() {
            	// drop the shown ad
                mInterstitialAd = null;

            }
        };
               
     // load ad
		InterstitialAd.load(this, AD_UNIT_ID2, new AdRequest.Builder().build(),
			    new InterstitialAdLoadCallback() {
			        // Loading is asynchronous; until this runs, mInterstitialAd is null and HOME
			        // simply closes the screen.
			        @Override
			        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
			            // The mInterstitialAd reference will be null until
			            // an ad is loaded.
			            mInterstitialAd = interstitialAd;
			     // add full screen listener
			            mInterstitialAd.setFullScreenContentCallback(fullScreenContentCallback);

			        }

			        // A failed load leaves mInterstitialAd null and is not retried.
			        @Override
			        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
			        }
			    });
    }
    
 // to show ad
 	private InterstitialAd mInterstitialAd;
    // Ad unit Id
    private static final String AD_UNIT_ID2 = "YOUR_INTERSTITIAL_AD_UNIT_ID";


    // Initialize questions contents: questions, answers, indexes, progress, etc. 
    private void initViews() {
        // Any exception, such as a null question list, is reduced to a toast, and the screen stays
        // partly set up.
        try {

            // Initialize instruction
            TextView tv = findViewById(R.id.textView1);
            tv.setText(getString(R.string.instruct));

            // Initialize progress bar
            pgsBarPe = findViewById(R.id.pBarP);
            // Starting at 1 counts the first question. With max 50, the bar reaches 50 after 49
            // taps on Next.
            pgsBarPe.setProgress(1);

            // Initialize student degree
            CorNum = 0;
            corNumString = String.valueOf(CorNum);

            // Initialize questions index
            indexTvP = findViewById(R.id.indexTvP);
            indexTvP.setText(String.valueOf(quesIndex));

            // Initialize questions plus answers
            question = findViewById(R.id.question);

            answers = findViewById(R.id.answers);
            answer1 = findViewById(R.id.a0);
            answer2 = findViewById(R.id.a1);
            RadioButton answer3 = findViewById(R.id.a2);
            // Only two answers are offered, so the third button is hidden.
            answer3.setVisibility(View.GONE);
            answer1.setOnClickListener(checkAnswer);
            answer2.setOnClickListener(checkAnswer);

            // Initialize signs
            imageView3 = findViewById(R.id.imageView3);
            imageView4 = findViewById(R.id.imageView4);
            // INVISIBLE keeps the space of both signs in the layout, unlike the GONE used in
            // checkAnswer.
            imageView3.setVisibility(View.INVISIBLE);
            imageView4.setVisibility(View.INVISIBLE);

            // Initialize finish button
            Finish = findViewById(R.id.Finish);
            Finish.setOnClickListener(finishListener);

            // Initialize next button
            Next = findViewById(R.id.Next);

            // Student answers storage
            selected = new int[getQuesList().length()];
            // -1 marks a question with no stored answer; showQuestion re-checks a button only for
            // 0 or 1.
            Arrays.fill(selected, -1);

            // Correct answers storage
            correctAns = new int[getQuesList().length()];
            Arrays.fill(correctAns, -1);

            // Show questions
            showQuestion();

        } catch (Exception e) {
            Toast.makeText(this, "Sorry, an exception has occurred at int", Toast.LENGTH_SHORT).show();
        }

    }

    // Get questions file
    private void loadData1() {
        // Lines are joined without separators, which is fine for JSON. The file must contain a
        // "Questions" array.
        try {
            InputStream is = getBaseContext().getResources().openRawResource(R.raw.quest0);
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            String line = "";
            StringBuilder jsonString = new StringBuilder();
            while((line = reader.readLine()) != null) {
                jsonString.append(line);
            }
            JSONObject jObj = new JSONObject(jsonString.toString());
            questList = jObj.getJSONArray("Questions");

            // Shuffle questions
            Random rand = new Random();
            rand.setSeed(System.currentTimeMillis());

            // In-place Fisher–Yates shuffle: each position i is swapped with a random j in 0..i,
            // and i = 0 swaps with itself. Seeding with the clock gives a new order on each load.
            for (int i = questList.length() - 1; i >= 0; i--) {
                int j = rand.nextInt(i + 1);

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
     * Same as loadData1, but reads the quest01 resource.
     */
    private void loadData2() {
        try {
            InputStream is = getBaseContext().getResources().openRawResource(R.raw.quest01);
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            String line = "";
            StringBuilder jsonString = new StringBuilder();
            while((line = reader.readLine()) != null) {
                jsonString.append(line);
            }
            JSONObject jObj = new JSONObject(jsonString.toString());
            questList = jObj.getJSONArray("Questions");

            // Shuffle questions
            Random rand = new Random();
            rand.setSeed(System.currentTimeMillis());

            for (int i = questList.length() - 1; i >= 0; i--) {
                int j = rand.nextInt(i + 1);

                Object object = questList.get(j);
                questList.put(j, questList.get(i));
                questList.put(i, object);
            }
            reader.close();
        } catch (Exception e) {
            Toast.makeText(this, "Sorry, an exception has occurred at data1", Toast.LENGTH_SHORT).show();
        }
    }

    // Show questions
    private void showQuestion() {
        // The question entry needs a "Question" string, a "CorrectAnswer" string that parses as an
        // int, and at least two "Answers". Otherwise the rest of the update is skipped and a toast
        // is shown.
        try {
            // Show question
            JSONObject object = getQuesList().getJSONObject(quesIndex);

            // Question
            String ques = object.getString("Question");
            // Correct answer
            if (correctAns[quesIndex] == -1)
                correctAns[quesIndex] = Integer.parseInt(object.getString("CorrectAnswer"));

            Next.setOnClickListener(nextListener);

            // animation initialize
            Animation myAnim2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move);
            Animation myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move2);

            // For example, quesIndex 0 with limit 50 gives "Item N: 1 / 50".
            indexTvP.setText("Item N: " + String.valueOf(quesIndex + 1) + " / " + String.valueOf(limit));

            question.setText(ques);
            question.startAnimation(myAnim);

            // Uncheck the previous selected answers
            answers.check(-1);
            answers.startAnimation(myAnim2);

            // Make signs invisible
            imageView3 = findViewById(R.id.imageView3);
            if (imageView3.getVisibility() == View.VISIBLE) {
                imageView3.setVisibility(View.INVISIBLE);
            }

            imageView4 = findViewById(R.id.imageView4);
            if (imageView4.getVisibility() == View.VISIBLE) {
                imageView4.setVisibility(View.INVISIBLE);
            }

            // Answers
            JSONArray ar = object.getJSONArray("Answers");

            String ans1 = ar.getJSONObject(0).getString("Answer");
            answer1.setText(ans1);

            String ans2 = ar.getJSONObject(1).getString("Answer");
            answer2.setText(ans2);

            // correctAnswerTxt is the text compared against the tapped button; the index can point at
            // any entry in "Answers".
            correctAnswerTxt = ar.getJSONObject(correctAns[quesIndex]).getString("Answer");

            // Check again the student answers
            if (selected[quesIndex] == 0) {
                answers.check(R.id.a0);
            }
            if (selected[quesIndex] == 1) {
                answers.check(R.id.a1);
            }

            // To show finish button at the end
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

    // Move Progress bar
    public void moveOn() {
        indexTvP = findViewById(R.id.indexTvP);
        indexTvP.setText(String.valueOf(quesIndex));
        int currentProgress = pgsBarPe.getProgress();
        pgsBarPe.setProgress(currentProgress + 1);
    }
 // view BANNER ADVERTISMENT

    	private void loadBanner() {
            // Create a new ad view.
            adView = new AdView(this);
            adView.setAdUnitId(AD_UNIT_ID);
            // Clearing the container first means a repeated call never stacks two banners.
            ad_view_container.removeAllViews();
            ad_view_container.addView(adView);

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
            float adWidthPixels = ad_view_container.getWidth();
            // Before layout the container width is 0, so the full screen width is used instead.
            if (adWidthPixels == 0) {
                adWidthPixels = outMetrics.widthPixels;}

                // Converts pixels to dp; for example, 1080 px at density 2.625 gives 411.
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
            	// Restricting the intent to the Play Store package means it resolves only where
            	// that app is installed.
            	Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q=Sample%20Publisher&c=apps"));
            	    browserIntent.setPackage("com.android.vending");
            	    startActivity(browserIntent);
                return true;
			
            
            }
            if (item.getItemId() == R.id.menu_item_rate) {
            	Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.em.collocations"));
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
        // The banner is created later via post(), so lifecycle calls can arrive before adView
        // exists.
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
