/*
 * Builds the home screen and gives each of four buttons a click listener. Each click sends an
 * explicit intent from this activity to start one section: problems, propositions, image quizzes
 * or the quiz pager.
 */
package com.galrefen.exercicesmecaniqueepfl;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Menu principal : un bouton par section de l'application.
 */
public class HomepageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homepage);

        setButton(R.id.homepage_problemes, ProblemeListActivity.class);
        setButton(R.id.homepage_propositions, PropositionListActivity.class);
        setButton(R.id.homepage_quiz_image, QuizImageListActivity.class);
        setButton(R.id.homepage_quiz, QuizPagerActivity.class);
    }

    /**
     * The class parameter is final so that the anonymous listener can capture it. Each click
     * builds a new explicit intent from this activity to that class.
     */
    private void setButton(int buttonId, final Class<?> activityClass) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomepageActivity.this, activityClass));
            }
        });
    }
}
