/*
 * Builds the launcher screen from main_layout and wires six buttons that start other screens. The
 * list and practice-menu buttons send a bare intent. The four quiz buttons send an intent whose
 * "message_key2" extra is q1 to q4. QuizActivity receives q1 and q2, and Quiz2Activity receives q3
 * and q4, so the quiz screen can only tell its set from that string. onCreate must set the content
 * view before initViews, because every lookup there needs the inflated layout.
 */
package com.em.collocations;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Launcher screen: opens the collocation list, the practice menu and the four quizzes.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * These fields are filled only in initViews, so they stay null until onCreate has run.
     */
    Button button_list;
    Button button_practice;
    /**
     * q1 and q2 open QuizActivity; q3 and q4 open Quiz2Activity.
     */
    Button button_q1;
    Button button_q2;
    Button button_q3;
    Button button_q4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_layout);
        initViews();
    }

    /**
     * Each id must exist in main_layout: findViewById returns null for a missing id, and the
     * setOnClickListener call that follows would then throw.
     */
    private void initViews() {
        button_list = findViewById(R.id.button_list);
        button_practice = findViewById(R.id.button_practice);
        button_q1 = findViewById(R.id.button_q1);
        button_q2 = findViewById(R.id.button_q2);
        button_q3 = findViewById(R.id.button_q3);
        button_q4 = findViewById(R.id.button_q4);

        button_list.setOnClickListener(view ->
                startActivity(new Intent(getApplicationContext(), MyListActivity.class)));
        button_practice.setOnClickListener(view ->
                startActivity(new Intent(getApplicationContext(), PracticeMenuActivity.class)));
        // The extra value must match what QuizActivity and Quiz2Activity check.
        button_q1.setOnClickListener(view -> {
            Intent i = new Intent(getApplicationContext(), QuizActivity.class);
            i.putExtra("message_key2", "q1");
            startActivity(i);
        });
        button_q2.setOnClickListener(view -> {
            Intent i = new Intent(getApplicationContext(), QuizActivity.class);
            i.putExtra("message_key2", "q2");
            startActivity(i);
        });
        button_q3.setOnClickListener(view -> {
            Intent i = new Intent(getApplicationContext(), Quiz2Activity.class);
            i.putExtra("message_key2", "q3");
            startActivity(i);
        });
        button_q4.setOnClickListener(view -> {
            Intent i = new Intent(getApplicationContext(), Quiz2Activity.class);
            i.putExtra("message_key2", "q4");
            startActivity(i);
        });
    }
}
