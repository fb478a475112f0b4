/*
 * Loads every quiz from QuizLab once in onCreate and shows them in a pager, creating a
 * QuizFragment from a quiz's id when a page is needed. It sets no starting page, so it opens on
 * the first quiz. Both fragment callbacks do nothing here.
 */
package com.galrefen.exercicesmecaniqueepfl;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import java.util.List;

/**
 * Pages through every question of QuizLab, one QuizFragment per page.
 */
public class QuizPagerActivity extends AppCompatActivity implements QuizFragment.Callbacks {

    private List<Quiz> mQuizes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_pager);

        // Read once, so the page count and order follow the table's query order at creation time.
        mQuizes = QuizLab.get(this).getQuizes();

        ViewPager viewPager = findViewById(R.id.quiz_view_pager);
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return QuizFragment.newInstance(mQuizes.get(position).getId());
            }

            @Override
            public int getCount() {
                return mQuizes.size();
            }
        });
    }

    @Override
    public void onQuizUpdated(Quiz quiz) {

    }

    @Override
    public void onQuizDeleted(Quiz quiz) {

    }
}
