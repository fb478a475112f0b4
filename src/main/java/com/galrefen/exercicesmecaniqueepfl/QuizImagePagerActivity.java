/*
 * Builds a swipeable pager over the list that QuizImageLab returns, creating a QuizImageFragment
 * from each quiz's id. It then moves to the page whose id matches the intent extra. The list is
 * read once in onCreate, which fixes the page count and order for this activity. Both fragment
 * callbacks do nothing here.
 */
package com.galrefen.exercicesmecaniqueepfl;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import java.util.List;
import java.util.UUID;

/**
 * Pages through the quizzes of the current draw, one QuizImageFragment per page, opening at the
 * quiz named in the intent.
 */
public class QuizImagePagerActivity extends AppCompatActivity
        implements QuizImageFragment.Callbacks {

    /**
     * Extra key shared by newIntent, which writes it, and onCreate, which reads it.
     */
    private static final String EXTRA_QUIZ_ID = "com.galrefen.quizimageintent.quiz_id";

    private List<QuizImage> mQuizImages;
    private ViewPager mViewPager;

    public static Intent newIntent(Context packageContext, UUID quizId) {
        Intent intent = new Intent(packageContext, QuizImagePagerActivity.class);
        intent.putExtra(EXTRA_QUIZ_ID, quizId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_image_pager);

        // Null when the activity is started without newIntent; then no id matches and the pager
        // stays on page 0.
        UUID quizId = (UUID) getIntent().getSerializableExtra(EXTRA_QUIZ_ID);

        mViewPager = findViewById(R.id.quiz_image_view_pager);
        mQuizImages = QuizImageLab.get(this).getQuizImages();

        // FragmentStatePagerAdapter keeps only nearby fragments and saves the state of the others,
        // so getItem can run again for the same position.
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return QuizImageFragment.newInstance(mQuizImages.get(position).getId());
            }

            @Override
            public int getCount() {
                return mQuizImages.size();
            }
        });

        // Linear search for the intent's id. If it belongs to the third quiz, i is 2 and page 2
        // opens; with no match, page 0 stays.
        for (int i = 0; i < mQuizImages.size(); i++) {
            if (mQuizImages.get(i).getId().equals(quizId)) {
                mViewPager.setCurrentItem(i);
                break;
            }
        }
    }

    @Override
    public void onQuizImageUpdated(QuizImage quizImage) {

    }

    @Override
    public void onQuizImageDeleted(QuizImage quizImage) {

    }
}
