/*
 * Shows one image-based multiple-choice quiz question, picked by the UUID passed to newInstance,
 * and records the user's single answer. onCreate loads the QuizImage from the QuizImageLab
 * singleton, and onCreateView fills the views from it and wires four answer check boxes. Checking
 * a box sets the chosen letter, whether it is correct and the score (+3 or -1), then locks all
 * four boxes. Each change is written back to the lab and reported to the host through Callbacks,
 * and updateScore refreshes the points label and the "total / maximum" action bar subtitle. Once
 * every question in the lab is answered, a grade dialog appears.
 */
package com.galrefen.exercicesmecaniqueepfl;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.UUID;

public class QuizImageFragment extends Fragment {

    /**
     * Key under which newInstance stores the quiz UUID and onCreate reads it back.
     */
    private static final String ARG_QUIZ_ID = "quiz_id";

    /**
     * Question being shown: loaded in onCreate, changed by the answer listeners, and saved back to
     * the lab by updateQuizImage and onPause.
     */
    private QuizImage mQuizImage;
    private CheckBox mCheckBoxA;
    private CheckBox mCheckBoxB;
    private CheckBox mCheckBoxC;
    private CheckBox mCheckBoxD;
    private ImageView mImage;
    private ImageView mImageReponse;
    private ImageView mImageSolution;
    private TextView mEnonce;
    private TextView mQuestion;
    private ImageView mReponseA;
    private ImageView mReponseB;
    private ImageView mReponseC;
    private ImageView mReponseD;
    /**
     * Correct answer letter taken from the quiz; the listeners compare it with "A" to "D" using
     * equals, so a value in any other form never counts as correct.
     */
    private String mAnswer;
    /**
     * Letter of the most recently checked answer box, copied into the quiz as its chosen answer.
     */
    private String mChosenAnswer;
    private Boolean mIsAnswerCorrect;
    private TextView mScoreView;
    /**
     * Points for this question as shown in mScoreView; read from the quiz in onCreateView and
     * recomputed from the stored score in each answer listener.
     */
    private int mScore;
    /**
     * Host activity, set in onAttach and null after onDetach, so updateQuizImage can run only
     * while the fragment is attached.
     */
    private Callbacks mCallbacks;
    private CheckBox mCheckBoxSolution;
    private LinearLayout mLayoutA;
    private LinearLayout mLayoutB;
    private LinearLayout mLayoutC;
    private LinearLayout mLayoutD;
    /**
     * Set to true by updateTotalScore and read in onCreateOptionsMenu to pick the show or hide
     * title for the score item.
     */
    private boolean mTotalScoreVisible;


    /**
     * Required interface for hosting activities
     */
    public interface Callbacks {
        /**
         * Called by updateQuizImage after each save of the question.
         */
        void onQuizImageUpdated(QuizImage quizImage);
        void onQuizImageDeleted(QuizImage quizImage);
    }

    /**
     * Fragment arguments are kept when the system re-creates the fragment, so the id travels in a
     * Bundle; onCreate reads it back under ARG_QUIZ_ID.
     */
    public static QuizImageFragment newInstance(UUID quizId) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_QUIZ_ID, quizId);

        QuizImageFragment fragment = new QuizImageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity doesn't implement Callbacks.
        mCallbacks = (Callbacks)context;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {

        // These items come from the menu inflated in onCreateOptionsMenu; findItem returns null
        // for an id missing from it, and setVisible would then throw.
        MenuItem newQuizItem = menu.findItem(R.id.new_quiz);
        newQuizItem.setVisible(false);

        MenuItem showScoreItem = menu.findItem(R.id.show_score);
        showScoreItem.setVisible(false);

        MenuItem menuPrincipalItem = menu.findItem(R.id.menu_principal);
        menuPrincipalItem.setVisible(false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.fragment_quiz_list, menu);

        // Title depends on mTotalScoreVisible, which is true once updateTotalScore has run.
        MenuItem subtitleItem = menu.findItem(R.id.show_score);
        if (mTotalScoreVisible) {
            subtitleItem.setTitle(R.string.total_score_hide);
        } else {
            subtitleItem.setTitle(R.string.total_score_show);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_principal:
                // FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing
                // HomepageActivity in the task, so going back from the home page doesn't return to
                // this question.
                Intent intent = new Intent(getActivity(), HomepageActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Builds the subtitle "total / maximum", where each question is worth at most 3 points; with 4
     * questions the maximum is 12, and a total of 7 reads as the formatted 7, then " / ", then the
     * formatted 12.
     */
    private void updateTotalScore() {
        QuizImageLab quizImageLab = QuizImageLab.get(getActivity());
        int score = quizImageLab.getTotalScore();
        int pointsMax = quizImageLab.getQuizImages().size() * 3;
        String sur = " / ";

        String totalScore = getString(R.string.total_score_format, score);
        String pointMax = getString(R.string.total_score_format, pointsMax);

        // Recorded so that a later onCreateOptionsMenu titles the score item for hiding.
        mTotalScoreVisible = true;

        if (!mTotalScoreVisible) {
            totalScore = null;
        }

        // Cast assumes the host is an AppCompatActivity with a support action bar.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.getSupportActionBar().setSubtitle(totalScore + sur + pointMax);
    }

    /**
     * Turns the total score into a grade on a 0 to 6 scale and shows a dialog with the matching
     * image and message, but only when every question has been answered.
     */
    private void updateQuizImageNumberQuestionsAnswered() {

        QuizImageLab quizImageLab = QuizImageLab.get(getActivity());
        int numberQuestions = quizImageLab.getQuizImages().size();
        int numberQuestionsAnswered = quizImageLab.getQuizImageNumberQuestionsAnswered();

        // Both operands are int, so the division truncates before widening to double. For example,
        // 4 questions and a total of 7 give 42 / 12 = 3, i.e. 3.0, the "moyen" band. Because the
        // result is always whole, each band below holds a single value.
        double score = (quizImageLab.getTotalScore() * 6) / (numberQuestions * 3);

        if (numberQuestionsAnswered == numberQuestions) {

            ImageView image = new ImageView(getContext());

            // Each band builds a dialog whose custom view is the grade image and whose message is
            // the grade label.
            if (score == 6) {

                image.setImageResource(R.drawable.travail_excellent_6);
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
                        .setView(image)
                        .setMessage(R.string.travail_excellent_label);
                AlertDialog alert = builder.create();
                alert.show();

            } else if (score >= 5 && score < 6) {

                image.setImageResource(R.drawable.travail_tres_bon_5);
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
                        .setView(image)
                        .setMessage(R.string.travail_tres_bon_label);
                AlertDialog alert = builder.create();
                alert.show();

            } else if (score >= 4 && score < 5) {

                image.setImageResource(R.drawable.travail_bon_4);
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
                        .setView(image)
                        .setMessage(R.string.travail_bon_label);
                AlertDialog alert = builder.create();
                alert.show();

            } else if (score >= 3 && score < 4) {

                image.setImageResource(R.drawable.travail_moyen_3);
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
                        .setView(image)
                        .setMessage(R.string.travail_moyen_label);
                AlertDialog alert = builder.create();
                alert.show();

            } else if (score >= 2 && score < 3) {

                image.setImageResource(R.drawable.travail_mediocre_2);
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
                        .setView(image)
                        .setMessage(R.string.travail_mediocre_label);
                AlertDialog alert = builder.create();
                alert.show();

            } else if (score >= 1 && score < 2) {

                image.setImageResource(R.drawable.travail_insuffisant_1);
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
                        .setView(image)
                        .setMessage(R.string.travail_insuffisant_label);
                AlertDialog alert = builder.create();
                alert.show();

            } else if (score < 1) {

                image.setImageResource(R.drawable.travail_nul_0);
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
                        .setView(image)
                        .setMessage(R.string.travail_nul_label);
                AlertDialog alert = builder.create();
                alert.show();
            }
        }
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for the options menu callbacks above to be called for this fragment.
        setHasOptionsMenu(true);
        // Reads the bundle set by newInstance; a fragment created without newInstance has no
        // arguments, and this line would throw.
        UUID quizId = (UUID) getArguments().getSerializable(ARG_QUIZ_ID);
        mQuizImage = QuizImageLab.get(getActivity()).getQuizImage(quizId);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Saves the question's current state when leaving the screen, in addition to the saves
        // made on each answer.
        QuizImageLab.get(getActivity())
                .updateQuizImage(mQuizImage);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mCallbacks = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_quiz_image, container, false);

        mImageReponse = view.findViewById(R.id.quiz_image_reponse);
        mImageSolution = view.findViewById(R.id.quiz_image_image_solution);
        // The solution image is loaded now but becomes visible only through the solution check
        // box.
        mImageSolution.setImageResource(mQuizImage.getImageSolution());

        mLayoutA = view.findViewById(R.id.quiz_image_layout_a);
        mLayoutB = view.findViewById(R.id.quiz_image_layout_b);
        mLayoutC = view.findViewById(R.id.quiz_image_layout_c);
        mLayoutD = view.findViewById(R.id.quiz_image_layout_d);

        mQuestion = view.findViewById(R.id.quiz_image_question);
        mQuestion.setText(mQuizImage.getQuestion());

        mEnonce = view.findViewById(R.id.quiz_image_enonce);
        mEnonce.setText(mQuizImage.getEnonce());

        mAnswer = mQuizImage.getAnswer();

        mScoreView = view.findViewById(R.id.image_points);
        // Restores points already earned, so the label filled by updateScore at the end of this
        // method shows them.
        mScore = mQuizImage.getScore();

        mImage = view.findViewById(R.id.quiz_image_image);
        mImage.setImageResource(mQuizImage.getImage());

        mReponseA = view.findViewById(R.id.quiz_image_image_a);
        mReponseA.setImageResource(mQuizImage.getAnswerA());

        mReponseB = view.findViewById(R.id.quiz_image_image_b);
        mReponseB.setImageResource(mQuizImage.getAnswerB());

        mReponseC = view.findViewById(R.id.quiz_image_image_c);
        mReponseC.setImageResource(mQuizImage.getAnswerC());

        mReponseD = view.findViewById(R.id.quiz_image_image_d);
        mReponseD.setImageResource(mQuizImage.getAnswerD());

        mCheckBoxA = view.findViewById(R.id.quiz_image_reponse_a);
        // Restored before the listener is attached, so this doesn't fire it and doesn't score the
        // question a second time.
        mCheckBoxA.setChecked(mQuizImage.isAnswerATrue());
        // The B, C and D boxes used inside this listener are assigned further down, before any
        // user check can fire it.
        mCheckBoxA.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The flag is stored and saved even on unchecking, which happens when another
                // answer's listener clears this box.
                mQuizImage.setAnswerATrue(isChecked);
                updateQuizImage();

                if (mCheckBoxA.isChecked()) {
                    mChosenAnswer = "A";
                    mQuizImage.setChosenAnswer(mChosenAnswer);

                    if (mChosenAnswer.equals(mAnswer)) {
                        mQuizImage.setAnswerCorrect(true);
                    }
                    else {
                        mQuizImage.setAnswerCorrect(false);
                    }

                    mImageReponse.setVisibility(mQuizImage.isAnswerCorrect() ? View.VISIBLE: View.GONE);

                    mIsAnswerCorrect = mQuizImage.isAnswerCorrect();
                    // The score is rebuilt from the stored value; for example, a quiz at 0 becomes
                    // 3 for the correct letter or -1 otherwise.
                    mScore = mQuizImage.getScore();

                    if (mIsAnswerCorrect) {
                        mScore = mScore + 3;
                        mQuizImage.setScore(mScore);
                    }
                    else {
                        mScore = mScore - 1;
                        mQuizImage.setScore(mScore);
                    }
                    // updateScore saves the quiz again, so the new score is in the lab before the
                    // completion check reads the total.
                    updateScore(mScore);
                    updateQuizImageNumberQuestionsAnswered();
                    // With A now true, every expression is false: A stays checked but disabled,
                    // and B, C and D are cleared and disabled, locking the choice. Clearing a
                    // checked box fires its own listener, which only resets that box's flag
                    // because the box is no longer checked.
                    mCheckBoxA.setEnabled(!mQuizImage.isAnswerATrue());
                    mCheckBoxB.setChecked(!mQuizImage.isAnswerATrue());
                    mCheckBoxB.setEnabled(!mQuizImage.isAnswerATrue());
                    mCheckBoxC.setChecked(!mQuizImage.isAnswerATrue());
                    mCheckBoxC.setEnabled(!mQuizImage.isAnswerATrue());
                    mCheckBoxD.setChecked(!mQuizImage.isAnswerATrue());
                    mCheckBoxD.setEnabled(!mQuizImage.isAnswerATrue());
                }
            }
        });

        mCheckBoxB = view.findViewById(R.id.quiz_image_reponse_b);
        mCheckBoxB.setChecked(mQuizImage.isAnswerBTrue());
        mCheckBoxB.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same steps as for A, with letter B.
                mQuizImage.setAnswerBTrue(isChecked);
                updateQuizImage();

                if (mCheckBoxB.isChecked()) {
                    mChosenAnswer = "B";
                    mQuizImage.setChosenAnswer(mChosenAnswer);

                    if (mChosenAnswer.equals(mAnswer)) {
                        mQuizImage.setAnswerCorrect(true);
                    }
                    else {
                        mQuizImage.setAnswerCorrect(false);
                    }

                    mImageReponse.setVisibility(mQuizImage.isAnswerCorrect() ? View.VISIBLE: View.GONE);

                    mIsAnswerCorrect = mQuizImage.isAnswerCorrect();
                    mScore = mQuizImage.getScore();

                    if (mIsAnswerCorrect) {
                        mScore = mScore + 3;
                        mQuizImage.setScore(mScore);
                    }
                    else {
                        mScore = mScore - 1;
                        mQuizImage.setScore(mScore);
                    }
                    updateScore(mScore);
                    updateQuizImageNumberQuestionsAnswered();
                    // Same lock as for A, keeping B checked and clearing the other three.
                    mCheckBoxA.setChecked(!mQuizImage.isAnswerBTrue());
                    mCheckBoxA.setEnabled(!mQuizImage.isAnswerBTrue());
                    mCheckBoxB.setEnabled(!mQuizImage.isAnswerBTrue());
                    mCheckBoxC.setChecked(!mQuizImage.isAnswerBTrue());
                    mCheckBoxC.setEnabled(!mQuizImage.isAnswerBTrue());
                    mCheckBoxD.setChecked(!mQuizImage.isAnswerBTrue());
                    mCheckBoxD.setEnabled(!mQuizImage.isAnswerBTrue());
                }
            }
        });

        mCheckBoxC = view.findViewById(R.id.quiz_image_reponse_c);
        mCheckBoxC.setChecked(mQuizImage.isAnswerCTrue());
        mCheckBoxC.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same steps as for A, with letter C.
                mQuizImage.setAnswerCTrue(isChecked);
                updateQuizImage();

                if (mCheckBoxC.isChecked()) {
                    mChosenAnswer = "C";
                    mQuizImage.setChosenAnswer(mChosenAnswer);

                    if (mChosenAnswer.equals(mAnswer)) {
                        mQuizImage.setAnswerCorrect(true);
                    }
                    else {
                        mQuizImage.setAnswerCorrect(false);
                    }

                    mImageReponse.setVisibility(mQuizImage.isAnswerCorrect() ? View.VISIBLE: View.GONE);

                    mIsAnswerCorrect = mQuizImage.isAnswerCorrect();
                    mScore = mQuizImage.getScore();

                    if (mIsAnswerCorrect) {
                        mScore = mScore + 3;
                        mQuizImage.setScore(mScore);
                    }
                    else {
                        mScore = mScore - 1;
                        mQuizImage.setScore(mScore);
                    }
                    updateScore(mScore);
                    updateQuizImageNumberQuestionsAnswered();
                    // Same lock as for A, keeping C checked.
                    mCheckBoxA.setChecked(!mQuizImage.isAnswerCTrue());
                    mCheckBoxA.setEnabled(!mQuizImage.isAnswerCTrue());
                    mCheckBoxB.setChecked(!mQuizImage.isAnswerCTrue());
                    mCheckBoxB.setEnabled(!mQuizImage.isAnswerCTrue());
                    mCheckBoxC.setEnabled(!mQuizImage.isAnswerCTrue());
                    mCheckBoxD.setChecked(!mQuizImage.isAnswerCTrue());
                    mCheckBoxD.setEnabled(!mQuizImage.isAnswerCTrue());
                }
            }
        });

        mCheckBoxD = view.findViewById(R.id.quiz_image_reponse_d);
        mCheckBoxD.setChecked(mQuizImage.isAnswerDTrue());
        mCheckBoxD.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same steps as for A, with letter D.
                mQuizImage.setAnswerDTrue(isChecked);
                updateQuizImage();

                if (mCheckBoxD.isChecked()) {
                    mChosenAnswer = "D";
                    mQuizImage.setChosenAnswer(mChosenAnswer);

                    if (mChosenAnswer.equals(mAnswer)) {
                        mQuizImage.setAnswerCorrect(true);
                    }
                    else {
                        mQuizImage.setAnswerCorrect(false);
                    }

                    mImageReponse.setVisibility(mQuizImage.isAnswerCorrect() ? View.VISIBLE: View.GONE);

                    mIsAnswerCorrect = mQuizImage.isAnswerCorrect();
                    mScore = mQuizImage.getScore();

                    if (mIsAnswerCorrect) {
                        mScore = mScore + 3;
                        mQuizImage.setScore(mScore);
                    }
                    else {
                        mScore = mScore - 1;
                        mQuizImage.setScore(mScore);
                    }
                    updateScore(mScore);
                    updateQuizImageNumberQuestionsAnswered();
                    // Same lock as for A, keeping D checked.
                    mCheckBoxA.setChecked(!mQuizImage.isAnswerDTrue());
                    mCheckBoxA.setEnabled(!mQuizImage.isAnswerDTrue());
                    mCheckBoxB.setChecked(!mQuizImage.isAnswerDTrue());
                    mCheckBoxB.setEnabled(!mQuizImage.isAnswerDTrue());
                    mCheckBoxC.setChecked(!mQuizImage.isAnswerDTrue());
                    mCheckBoxC.setEnabled(!mQuizImage.isAnswerDTrue());
                    mCheckBoxD.setEnabled(!mQuizImage.isAnswerDTrue());
                }
            }
        });

        // The boxes start enabled only when no answer flag is set, so a question answered earlier
        // opens locked; for example, with C stored as true, all four are disabled.
        mCheckBoxA.setEnabled(!mQuizImage.isAnswerATrue() &&
                !mQuizImage.isAnswerBTrue() &&
                !mQuizImage.isAnswerCTrue() &&
                !mQuizImage.isAnswerDTrue());

        mCheckBoxB.setEnabled(!mQuizImage.isAnswerATrue() &&
                !mQuizImage.isAnswerBTrue() &&
                !mQuizImage.isAnswerCTrue() &&
                !mQuizImage.isAnswerDTrue());

        mCheckBoxC.setEnabled(!mQuizImage.isAnswerATrue() &&
                !mQuizImage.isAnswerBTrue() &&
                !mQuizImage.isAnswerCTrue() &&
                !mQuizImage.isAnswerDTrue());

        mCheckBoxD.setEnabled(!mQuizImage.isAnswerATrue() &&
                !mQuizImage.isAnswerBTrue() &&
                !mQuizImage.isAnswerCTrue() &&
                !mQuizImage.isAnswerDTrue());

        mCheckBoxSolution = view.findViewById(R.id.quiz_image_solution);
        // Switches between the question view (image, statement and the four answer rows) and the
        // solution image.
        mCheckBoxSolution.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mCheckBoxSolution.isChecked()) {
                    mImage.setVisibility(View.GONE);
                    mEnonce.setVisibility(View.GONE);
                    mImageSolution.setVisibility(View.VISIBLE);
                    mLayoutA.setVisibility(View.GONE);
                    mLayoutB.setVisibility(View.GONE);
                    mLayoutC.setVisibility(View.GONE);
                    mLayoutD.setVisibility(View.GONE);
                }
                else {
                    mImageSolution.setVisibility(View.GONE);
                    mEnonce.setVisibility(View.VISIBLE);
                    mImage.setVisibility(View.VISIBLE);
                    mLayoutA.setVisibility(View.VISIBLE);
                    mLayoutB.setVisibility(View.VISIBLE);
                    mLayoutC.setVisibility(View.VISIBLE);
                    mLayoutD.setVisibility(View.VISIBLE);
                }
            }
        });

        // Runs after the check boxes are restored, so the points, subtitle, correct-answer image
        // and solution box reflect a question answered earlier.
        updateScore(mScore);
        return view;
    }



    /**
     * Saves the quiz to the lab and notifies the host; needs mCallbacks, so it only works while
     * the fragment is attached.
     */
    private void updateQuizImage() {
        QuizImageLab.get(getActivity())
                .updateQuizImage(mQuizImage);
        mCallbacks.onQuizImageUpdated(mQuizImage);
    }

    /**
     * Shows the mScore field in the points label, saves and notifies, refreshes the subtitle
     * total, then reveals the extra views that depend on the answer.
     */
    public void updateScore (int points) {
        mScoreView.setText(mScore+"");
        updateQuizImage();
        updateTotalScore();

        if (mQuizImage.isAnswerCorrect()) {
            // Only shows the image here; the answer listeners hide it after a wrong answer.
            mImageReponse.setVisibility(mQuizImage.isAnswerCorrect() ? View.VISIBLE: View.GONE);
        }
        // The solution box appears only once one of the answer boxes is checked.
        if (mCheckBoxA.isChecked() || mCheckBoxB.isChecked() || mCheckBoxC.isChecked() || mCheckBoxD.isChecked()) {
            mCheckBoxSolution.setVisibility(View.VISIBLE);
        }
    }


}
