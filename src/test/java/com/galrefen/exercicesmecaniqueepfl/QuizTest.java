/*
 * Exercises the text quiz under Robolectric: opening it from the home screen, answering pages in
 * the pager, the grade dialog after the fourth answer, and QuizLab's totals. Answers are clicks on
 * a page's checkboxes, and results are read from the page views, the action bar subtitle and the
 * lab. Scores must still be there after the pager is destroyed and rebuilt, and after
 * LabReset.reset(), which setUp also calls before each test.
 */
package com.galrefen.exercicesmecaniqueepfl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    /**
     * Answer checkboxes in letter order, so index 0 is a and 3 is d.
     */
    private static final int[] BOXES = {R.id.quiz_reponse_a, R.id.quiz_reponse_b,
            R.id.quiz_reponse_c, R.id.quiz_reponse_d};

    @Before
    public void setUp() throws Exception {
        LabReset.reset();
    }

    private static QuizLab lab() {
        return QuizLab.get(RuntimeEnvironment.getApplication());
    }

    /**
     * Moving to the position and idling makes the page's fragment exist and be bound, and
     * instantiateItem then hands back that fragment.
     */
    private static View page(ActivityController<QuizPagerActivity> pager, int position) {
        ViewPager viewPager = (ViewPager) pager.get().findViewById(R.id.quiz_view_pager);
        viewPager.setCurrentItem(position);
        shadowOf(Looper.getMainLooper()).idle();
        return ((Fragment) viewPager.getAdapter().instantiateItem(viewPager, position)).getView();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void homeMenuOpensTheTextQuizOnItsQuestions() {
        AppCompatActivity home = Robolectric.buildActivity(HomepageActivity.class).setup().get();
        // The home button starts the quiz pager, and its intent is replayed so the test follows
        // the real navigation.
        home.findViewById(R.id.homepage_quiz).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        View first = page(Robolectric.buildActivity(QuizPagerActivity.class, started).setup(), 0);

        assertEquals("Question 1", text(first, R.id.quiz_question));
        assertEquals("Quelle est l'unité SI de la force ?", text(first, R.id.quiz_enonce));
        assertEquals("Le joule", text(first, R.id.quiz_reponse_a));
        assertEquals("Le newton", text(first, R.id.quiz_reponse_b));
        assertEquals("Le watt", text(first, R.id.quiz_reponse_c));
        assertEquals("Le pascal", text(first, R.id.quiz_reponse_d));
        // The explanation stays hidden before an answer and is shown only after a right one.
        assertEquals(View.GONE, first.findViewById(R.id.quiz_reponse).getVisibility());
    }

    @Test
    public void answersScoreLockAndAreShownAgainOnReopening() {
        ActivityController<QuizPagerActivity> pager =
                Robolectric.buildActivity(QuizPagerActivity.class).setup();
        View first = page(pager, 0);
        // b is right for question 1: it scores 3, reveals the explanation, locks every box and
        // sets the subtitle to 3 / 12.
        first.findViewById(R.id.quiz_reponse_b).performClick();
        assertEquals("3", text(first, R.id.points));
        assertEquals(View.VISIBLE, first.findViewById(R.id.quiz_reponse).getVisibility());
        for (int box : BOXES) {
            assertFalse(first.findViewById(box).isEnabled());
        }
        assertEquals("3 / 12", pager.get().getSupportActionBar().getSubtitle());

        View second = page(pager, 1);
        // a is wrong for question 2: -1 point, the explanation stays hidden, and the subtitle
        // total drops to 3 - 1 = 2.
        second.findViewById(R.id.quiz_reponse_a).performClick();
        assertEquals("-1", text(second, R.id.points));
        assertEquals(View.GONE, second.findViewById(R.id.quiz_reponse).getVisibility());
        assertEquals("2 / 12", pager.get().getSupportActionBar().getSubtitle());
        // A new pager built without a reset must restore the score, the checked box, the lock and
        // the explanation from the lab.
        pager.pause().stop().destroy();

        View reopened = page(Robolectric.buildActivity(QuizPagerActivity.class).setup(), 0);
        assertEquals("3", text(reopened, R.id.points));
        assertTrue(((CheckBox) reopened.findViewById(R.id.quiz_reponse_b)).isChecked());
        assertFalse(((CheckBox) reopened.findViewById(R.id.quiz_reponse_a)).isChecked());
        assertFalse(reopened.findViewById(R.id.quiz_reponse_a).isEnabled());
        assertEquals(View.VISIBLE, reopened.findViewById(R.id.quiz_reponse).getVisibility());
    }

    @Test
    public void gradeDialogFollowsTheLastAnswer() {
        ActivityController<QuizPagerActivity> pager =
                Robolectric.buildActivity(QuizPagerActivity.class).setup();
        // Right letter for each of the four questions, mapped into BOXES through "abcd".indexOf.
        String[] rightLetters = {"b", "b", "a", "c"};
        for (int i = 0; i < 4; i++) {
            // The dialog must not appear before the fourth answer.
            assertNull(ShadowDialog.getLatestDialog());
            page(pager, i).findViewById(BOXES["abcd".indexOf(rightLetters[i])]).performClick();
        }

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Four right answers make 12 out of 12, which must earn grade 6 with the excellent text
        // and image.
        assertEquals("Excellent travail ! Note : 6",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        ImageView image = (ImageView) ((ViewGroup) dialog.findViewById(R.id.custom)).getChildAt(0);
        assertEquals(R.drawable.travail_excellent_6, shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void labTotalsScoresCountsAnsweredAndKeepsThemWhenReopened() throws Exception {
        List<Quiz> quizes = lab().getQuizes();
        assertEquals(4, quizes.size());
        quizes.get(0).setScore(3);
        quizes.get(2).setScore(-1);
        lab().updateQuiz(quizes.get(0));
        lab().updateQuiz(quizes.get(2));
        // The total is 3 + (-1) = 2, and both quizzes given a score count as answered.
        assertEquals(2, lab().getTotalScore());
        assertEquals(2, lab().getQuizNumberQuestionsAnswered());

        // After LabReset.reset() the lab obtained again must still hold four quizzes, the stored
        // score of 3 and the same total.
        LabReset.reset();
        assertEquals(4, lab().getQuizes().size());
        assertEquals(3, lab().getQuiz(quizes.get(0).getId()).getScore());
        assertEquals(2, lab().getTotalScore());
    }
}
