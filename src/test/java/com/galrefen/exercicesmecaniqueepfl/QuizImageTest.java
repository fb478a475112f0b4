/*
 * Exercises the image quiz under Robolectric: drawing a new set from the list's menu, opening one
 * quiz in the pager or, on a tablet, in the detail pane, answering it, revealing its solution and
 * getting a grade dialog after the last answer. Tests act through the screens but check what was
 * stored in QuizImageLab, taken in setUp right after LabReset.reset(). A score set on a page must
 * show up in the lab, in the list row and in the list subtitle.
 */
package com.galrefen.exercicesmecaniqueepfl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QuizImageTest {

    /**
     * Lab fetched after the reset; tests read the drawn quizzes and stored scores from it.
     */
    private QuizImageLab mLab;

    @Before
    public void setUp() throws Exception {
        LabReset.reset();
        mLab = QuizImageLab.get(RuntimeEnvironment.getApplication());
    }

    private static AppCompatActivity listWithNewDraw() {
        // Clicking the new_quiz menu item draws the quizzes; idling lets the list rebind before
        // any row is read.
        AppCompatActivity activity = Robolectric.buildActivity(QuizImageListActivity.class).setup().get();
        shadowOf(activity).clickMenuItem(R.id.new_quiz);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static View row(AppCompatActivity activity, int position) {
        // Idling first runs posted work so the holder exists and shows current points rather than
        // stale ones.
        shadowOf(Looper.getMainLooper()).idle();
        return ((RecyclerView) activity.findViewById(R.id.quiz_recycler_view))
                .findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static int image(View parent, int id) {
        return shadowOf(((ImageView) parent.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Opens the pager through newIntent with the quiz id, checks that the id is turned back into
     * the same pager position, and returns that page's fragment view.
     */
    private static View page(AppCompatActivity list, int position) {
        QuizImage quiz = QuizImageLab.get(list).getQuizImages().get(position);
        AppCompatActivity pager = Robolectric.buildActivity(QuizImagePagerActivity.class,
                QuizImagePagerActivity.newIntent(list, quiz.getId())).setup().get();
        ViewPager viewPager = (ViewPager) pager.findViewById(R.id.quiz_image_view_pager);
        assertEquals(position, viewPager.getCurrentItem());
        return ((Fragment) viewPager.getAdapter().instantiateItem(viewPager, position)).getView();
    }

    /**
     * "ABCD".indexOf gives 0 to 3, so "C" selects quiz_image_reponse_c; a letter outside ABCD
     * gives -1 and throws ArrayIndexOutOfBoundsException.
     */
    private static int letterBox(String letter) {
        return new int[]{R.id.quiz_image_reponse_a, R.id.quiz_image_reponse_b,
                R.id.quiz_image_reponse_c, R.id.quiz_image_reponse_d}["ABCD".indexOf(letter)];
    }

    /**
     * "A" gives "B" and any other letter gives "A", so the result always differs from the given
     * answer and is a wrong choice.
     */
    private static String wrong(String letter) {
        return letter.equals("A") ? "B" : "A";
    }

    @Test
    public void newQuizDrawsEachQuizOfThisWeekOnceWithItsCutStatement() {
        // Drawing twice and still expecting four quizzes checks that a new draw replaces the
        // previous set instead of adding to it.
        listWithNewDraw();
        AppCompatActivity activity = listWithNewDraw();

        List<QuizImage> quizes = mLab.getQuizImages();
        assertEquals(4, quizes.size());
        HashSet<String> enonces = new HashSet<>();
        for (QuizImage quiz : quizes) {
            enonces.add(quiz.getEnonce());
        }
        // The statements keep a leading and a trailing space, so the set is compared on the exact
        // stored text.
        assertEquals(new HashSet<>(Arrays.asList(
                " Quel schéma montre les forces sur un bloc posé sur un plan incliné ? ",
                " Quel graphe donne la position d'un point en mouvement uniforme ? ",
                " Quel dessin montre l'accélération d'un point sur un cercle à vitesse constante ? ",
                " Quelle figure montre le centre de masse de la barre ? ")), enonces);
        for (QuizImage quiz : quizes) {
            // Only the centre-of-mass quiz has a fixed expected answer and drawables; the other
            // three are checked by statement only.
            if (quiz.getEnonce().contains("centre de masse")) {
                assertEquals("C", quiz.getAnswer());
                assertEquals(R.drawable.image_4, quiz.getImage());
                assertEquals(R.drawable.image_4_b, quiz.getAnswerB());
                assertEquals(R.drawable.image_4_solution, quiz.getImageSolution());
            }
        }

        View first = row(activity, 0);
        assertEquals("Question 1", text(first, R.id.quiz_image_question));
        assertEquals(quizes.get(0).getEnonce(), text(first, R.id.quiz_image_enonce));
        // A fresh draw starts at zero points; the 12 in the subtitle matches four quizzes at three
        // points for each right answer.
        assertEquals("0", text(first, R.id.image_points));
        assertEquals("0 / 12", activity.getSupportActionBar().getSubtitle());
    }

    @Test
    public void tapOpensThePagerAtThatQuiz() {
        AppCompatActivity activity = listWithNewDraw();
        row(activity, 2).performClick();
        AppCompatActivity pager = Robolectric.buildActivity(QuizImagePagerActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals(2, ((ViewPager) pager.findViewById(R.id.quiz_image_view_pager)).getCurrentItem());
    }

    @Test
    public void rightAnswerScoresThreeShowsMarkerLocksAndOffersTheSolution() {
        ActivityController<QuizImageListActivity> list =
                Robolectric.buildActivity(QuizImageListActivity.class).setup();
        // The controller is kept so the list can be paused and resumed at the end.
        shadowOf(list.get()).clickMenuItem(R.id.new_quiz);
        QuizImage quiz = mLab.getQuizImages().get(1);
        View page = page(list.get(), 1);
        // The solution button stays hidden until the quiz is answered.
        assertEquals(View.GONE, page.findViewById(R.id.quiz_image_solution).getVisibility());

        // A right answer must score 3, show the answer marker, disable all four boxes so the quiz
        // cannot be answered again, and store the score in the lab.
        page.findViewById(letterBox(quiz.getAnswer())).performClick();

        assertEquals("3", text(page, R.id.image_points));
        assertEquals(View.VISIBLE, page.findViewById(R.id.quiz_image_reponse).getVisibility());
        for (String letter : new String[]{"A", "B", "C", "D"}) {
            assertFalse(page.findViewById(letterBox(letter)).isEnabled());
        }
        assertEquals(3, mLab.getQuizImage(quiz.getId()).getScore());

        // Showing the solution swaps the question image and the first answer layout for the quiz's
        // solution drawable.
        page.findViewById(R.id.quiz_image_solution).performClick();
        assertEquals(View.GONE, page.findViewById(R.id.quiz_image_image).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.quiz_image_layout_a).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.quiz_image_image_solution).getVisibility());
        assertEquals(quiz.getImageSolution(), image(page, R.id.quiz_image_image_solution));

        // Once resumed, the list must show the score written from the pager activity: 3 in row 1
        // and 3 / 12 in the subtitle.
        list.pause().resume();
        assertEquals("3", text(row(list.get(), 1), R.id.image_points));
        assertEquals("3 / 12", list.get().getSupportActionBar().getSubtitle());
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void onTabletWrongAnswerInTheDetailPaneTakesOneAndUpdatesTheList() {
        // On the sw600dp layout the tap must start no activity and open the quiz in the detail
        // container instead.
        AppCompatActivity activity = listWithNewDraw();
        QuizImage quiz = mLab.getQuizImages().get(0);
        row(activity, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());

        View detail = activity.findViewById(R.id.detail_fragment_container);
        assertEquals(quiz.getImage(), image(detail, R.id.quiz_image_image));
        // A wrong answer costs one point, keeps the answer marker hidden while still offering the
        // solution, and the list row beside the pane shows -1 without any pause or resume.
        detail.findViewById(letterBox(wrong(quiz.getAnswer()))).performClick();

        assertEquals("-1", text(detail, R.id.image_points));
        assertEquals(View.GONE, detail.findViewById(R.id.quiz_image_reponse).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.quiz_image_solution).getVisibility());
        assertEquals("-1", text(row(activity, 0), R.id.image_points));
        assertEquals(-1, mLab.getQuizImage(quiz.getId()).getScore());
    }

    /**
     * Gives the first three quizzes the given scores directly through the lab, answers the fourth
     * right or wrong in the pager, checks the grade image and returns the dialog's message; no
     * dialog may exist before that last answer.
     */
    private String gradeAfterLastAnswer(AppCompatActivity list, int[] firstScores, boolean lastRight,
                                        int expectedImage) {
        List<QuizImage> quizes = mLab.getQuizImages();
        for (int i = 0; i < firstScores.length; i++) {
            quizes.get(i).setScore(firstScores[i]);
            mLab.updateQuizImage(quizes.get(i));
        }
        QuizImage last = quizes.get(3);
        View page = page(list, 3);
        assertNull(ShadowDialog.getLatestDialog());
        page.findViewById(letterBox(lastRight ? last.getAnswer() : wrong(last.getAnswer()))).performClick();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The grade image is the first child of the dialog's custom view frame.
        View grade = ((ViewGroup) dialog.findViewById(R.id.custom)).getChildAt(0);
        assertEquals(expectedImage, shadowOf(((ImageView) grade).getDrawable()).getCreatedFromResId());
        String label = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        dialog.dismiss();
        // Resetting the shadow's dialog record lets the next call's assertNull hold, and the new
        // draw starts the next call from a fresh set.
        ShadowDialog.reset();
        shadowOf(list).clickMenuItem(R.id.new_quiz);
        return label;
    }

    @Test
    public void gradeDialogComesAfterTheLastAnswerWithTheGradeOfTheTotal() {
        AppCompatActivity list = listWithNewDraw();
        // All four right gives (3 + 3 + 3 + 3) * 6 / 12 = 6, the excellent grade.
        assertEquals("Excellent travail ! Note : 6",
                gradeAfterLastAnswer(list, new int[]{3, 3, 3}, true, R.drawable.travail_excellent_6));
        // (3 + 3 - 1 + 3) * 6 / 12 = 4
        assertEquals("Bon travail. Note : 4",
                gradeAfterLastAnswer(list, new int[]{3, 3, -1}, true, R.drawable.travail_bon_4));
        // (3 - 1 - 1 - 1) * 6 / 12 = 0
        assertEquals("Travail nul. Note : 0",
                gradeAfterLastAnswer(list, new int[]{3, -1, -1}, false, R.drawable.travail_nul_0));
    }
}
