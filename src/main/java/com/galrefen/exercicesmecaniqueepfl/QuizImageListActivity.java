/*
 * Hosts the quiz list and, in layouts that have one, a detail pane beside it, and acts as the
 * callback target for both fragments. Whether the inflated layout provides
 * detail_fragment_container decides between showing a quiz in the pane and starting a separate
 * pager screen.
 */
package com.galrefen.exercicesmecaniqueepfl;

import android.content.Intent;
import android.support.v4.app.Fragment;

public class QuizImageListActivity extends SingleFragmentActivity
        implements QuizImageListFragment.Callbacks, QuizImageFragment.Callbacks {

    @Override
    protected Fragment createFragment() {
        return new QuizImageListFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_masterdetail;
    }

    @Override
    public void onQuizImageSelected(QuizImage quiz) {
        // With no detail container the layout has one pane, so the quiz opens in
        // QuizImagePagerActivity; otherwise the detail fragment in the pane is replaced.
        if (findViewById(R.id.detail_fragment_container) == null) {
            Intent intent = QuizImagePagerActivity.newIntent(this, quiz.getId());
            startActivity(intent);

        } else {
            Fragment newDetail = QuizImageFragment.newInstance(quiz.getId());

            getSupportFragmentManager().beginTransaction()
                .replace(R.id.detail_fragment_container, newDetail)
                    .commit();
        }
    }

    @Override
    public void onQuizImageUpdated(QuizImage quiz) {
        // Reflect changes in the instance of the list
        QuizImageListFragment listFragment = (QuizImageListFragment)getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        // Reloads the list from the database, so changes saved from the detail view show up in the
        // list.
        listFragment.updateUI();
    }

    @Override
    public void onQuizImageDeleted(QuizImage quiz) {
        // Replace the detail pane with the given quiz
        Fragment newDetail = QuizImageFragment.newInstance(quiz.getId());

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.detail_fragment_container, newDetail)
                .commit();
    }
}
