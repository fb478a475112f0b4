/*
 * Shows one quiz question with four answer check boxes, scores the first answer the user ticks,
 * and keeps the shared quiz store and the host activity in sync. The host creates the fragment
 * through newInstance with a quiz UUID; onCreate loads that quiz from QuizLab, and onCreateView
 * fills the views, restores the ticked boxes and attaches one listener per box. A tick records the
 * chosen letter, compares it with the quiz's answer and adds 3 or takes away 1 from the quiz
 * score. updateScore then saves the quiz, notifies the host through Callbacks and refreshes the
 * total in the action bar subtitle, and once every quiz counts as answered a dialog shows a grade
 * from 0 to 6. The host activity must implement Callbacks, and the quiz is saved again on pause.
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
import android.widget.TextView;

import java.util.UUID;

/**
 * Fragment qui affiche l'énoncé et les réponses au quiz.
 */

public class QuizFragment extends Fragment {
    /** Classe Quiz */
    private Quiz mQuiz;
    /** Pour l'affichage du numero de question */
    private TextView mQuestion;
    /** Pour l'affichage de l'énoncé */
    private TextView mEnonce;
    /** Image Juste ou Faux selon reponse */
    private ImageView mImageReponse;
    /** Textview qui affiche le score */
    private TextView mScoreView;
    /** Réponse A au quiz */
    private TextView mReponseA;
    /** Réponse B au quiz */
    private TextView mReponseB;
    /** Réponse C au quiz */
    private TextView mReponseC;
    /** Réponse D au quiz */
    private TextView mReponseD;
    /** Boolean pour voir si la réponse est correcte */
    private Boolean mIsAnswerCorrect;
    /** Réponse sous forme de chaine de caractères */
    private String mAnswer;
    /** Réponse choisie sous forme de chaine de caractères */
    private String mChosenAnswer;
    /** Score du Quiz */
    private int mScore;
    /** Checkbox de la réponse A */
    private CheckBox mCheckBoxA;
    /** Checkbox de la réponse B */
    private CheckBox mCheckBoxB;
    /** Checkbox de la réponse C */
    private CheckBox mCheckBoxC;
    /** Checkbox de la réponse D */
    private CheckBox mCheckBoxD;
    /** Le callback du Quiz */
    private Callbacks mCallbacks;
    /** Boolean pour cacher/montrer le TotalScore */
    private boolean mTotalScoreVisible;

    /** Clé de l'argument contenant l'identifiant du Quiz */
    private static final String ARG_QUIZ_ID = "quiz_id";

    /** Interface servant à communiquer les changement d'état du quiz. */
    public interface Callbacks {
        /** Cette méthode est appelée lorsqu'un Quiz est modifié. */
        void onQuizUpdated(Quiz quiz);
        /** Cette méthode est appelée lorsqu'un Quiz est supprimé. */
        void onQuizDeleted(Quiz quiz);
    }

    /** Permet de crée une nouvelle instance du fragment à partir de l'identifiant du Quiz. */
    public static QuizFragment newInstance(UUID quizId) {
        // The quiz id is stored as a Serializable argument so it is kept when the system recreates
        // the fragment; onCreate reads it back under ARG_QUIZ_ID.
        Bundle args = new Bundle();
        args.putSerializable(ARG_QUIZ_ID, quizId);

        QuizFragment fragment = new QuizFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /** Methode necessaire a l'utilisation des callbacks du fragment. */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException when the host does not implement Callbacks, so every
        // activity hosting this fragment must implement it. The reference is cleared again in
        // onDetach.
        mCallbacks = (Callbacks) context;
    }

    // Pour cacher certains items de menu
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Hides the new-quiz, total-score and main-menu entries on this screen. findItem returns
        // null for an id that is not in the menu, so these lines rely on the menu inflated in
        // onCreateOptionsMenu containing all three ids.
        MenuItem miNewQuiz = menu.findItem(R.id.new_quiz);
        miNewQuiz.setVisible(false);
        MenuItem miTotalScore = menu.findItem(R.id.show_score);
        miTotalScore.setVisible(false);
        MenuItem menu_principal = menu.findItem(R.id.menu_principal);
        menu_principal.setVisible(false);
    }

    /**
     * Inflates the list screen's menu resource and picks the show-score title from
     * mTotalScoreVisible; once updateTotalScore has run, that flag is true and the hide label is
     * used.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.fragment_quiz_list, menu);
        MenuItem showScoreItem = menu.findItem(R.id.show_score);
        if (mTotalScoreVisible) {
            showScoreItem.setTitle(R.string.total_score_hide);
        } else {
            showScoreItem.setTitle(R.string.total_score_show);
        }
    }

    /** Gère la sélection des items du menu. */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the main-menu item is handled here. FLAG_ACTIVITY_CLEAR_TOP closes the activities
        // above an existing HomepageActivity in the task, so the home screen is not stacked on top
        // of this one. Every other id goes to the superclass.
        switch (item.getItemId()) {
            case R.id.menu_principal:
                Intent intent = new Intent(getActivity(), HomepageActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /** Permet de mettre à jour le TotalScore lorsqu'un score dans un Quiz est changé. */
    private void updateTotalScore() {
        // Builds the subtitle "total / max", where max gives each quiz in QuizLab 3 points, the
        // award for a correct answer. With 4 quizzes and a total of 5, the subtitle is the
        // formatted 5, then " / ", then the formatted 12. Both numbers go through the same
        // total_score_format string. The cast needs a host that is an AppCompatActivity with a
        // support action bar.
        QuizLab quizLab = QuizLab.get(getActivity());
        int totalScoreNombre = quizLab.getTotalScore();
        int quizSize = quizLab.getQuizes().size();
        int pointsMax = quizSize * 3;

        String totalScoreString = getString(R.string.total_score_format, totalScoreNombre);
        String pointMaxString = getString(R.string.total_score_format, pointsMax);
        String sur = " / ";
        mTotalScoreVisible = true;
        if (!mTotalScoreVisible) {
            totalScoreString = null;
        }
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.getSupportActionBar().setSubtitle(totalScoreString + sur + pointMaxString);
    }

    // To update Image after all questions are answered
    private void updateQuizImageNumberQuestionsAnswered() {
        // Shows a grade dialog only when getQuizNumberQuestionsAnswered equals the number of
        // quizzes in QuizLab. It runs after each new answer, so the dialog appears when the last
        // quiz is answered.
        QuizLab quizLab = QuizLab.get(getActivity());
        int numberQuesions = quizLab.getQuizes().size();
        int numberQuestionsAnswered = quizLab.getQuizNumberQuestionsAnswered();
        int note = 6;
        int point_max = 3;
        // The grade maps the total onto 0 to 6 as total times 6 divided by quizzes times 3. Both
        // operands are int, so the quotient is truncated before it is stored in the double. With 4
        // quizzes, a total of 10 gives 60 / 12 = 5 and a total of 9 gives 54 / 12 = 4. With no
        // quizzes the int division throws ArithmeticException.
        int totalScoreNombre = quizLab.getTotalScore();
        // Division entière, la note est tronquée
        double score = (totalScoreNombre*note)/(numberQuesions*point_max);
        // Because the grade is a whole number, each branch below matches exactly one value from 6
        // down to 1. The last branch takes 0 and every negative grade.
        if (numberQuestionsAnswered == numberQuesions) {
            AlertDialog.Builder builder;
            // The ImageView is built in code and handed to the builder as the dialog content, with
            // the grade label as the message. Each branch differs only in its drawable and string
            // resource.
            ImageView image = new ImageView(getContext());
            if (score == 6) {
                int travailExcellent = R.drawable.travail_excellent_6;
                int labelTravailExcellent = R.string.travail_excellent_label;
                image.setImageResource(travailExcellent);
                builder = new AlertDialog.Builder(getContext())
                        .setView(image)
                        .setMessage(labelTravailExcellent);
                AlertDialog dialog = builder.create();
                dialog.show();
            } else if (score >= 5 && score < 6) {
                int travailTresBon = R.drawable.travail_tres_bon_5;
                int labelTravailTresBon = R.string.travail_tres_bon_label;
                image.setImageResource(travailTresBon);
                builder = new AlertDialog.Builder(getContext())
                        .setView(image)
                        .setMessage(labelTravailTresBon);
                AlertDialog dialog = builder.create();
                dialog.show();
            } else if (score >= 4 && score < 5) {
                int travailBon = R.drawable.travail_bon_4;
                int labelTravailBon = R.string.travail_bon_label;
                image.setImageResource(travailBon);
                builder = new AlertDialog.Builder(getContext())
                        .setView(image)
                        .setMessage(labelTravailBon);
                AlertDialog dialog = builder.create();
                dialog.show();
            } else if (score >= 3 && score < 4) {
                int travailMoyen = R.drawable.travail_moyen_3;
                int labelTravailMoyen = R.string.travail_moyen_label;
                image.setImageResource(travailMoyen);
                builder = new AlertDialog.Builder(getContext())
                        .setView(image)
                        .setMessage(labelTravailMoyen);
                AlertDialog dialog = builder.create();
                dialog.show();
            } else if (score >= 2 && score < 3) {
                int travailMediocre = R.drawable.travail_mediocre_2;
                int labelTravailMediocre = R.string.travail_mediocre_label;
                image.setImageResource(travailMediocre);
                builder = new AlertDialog.Builder(getContext())
                        .setView(image)
                        .setMessage(labelTravailMediocre);
                AlertDialog dialog = builder.create();
                dialog.show();
            } else if (score >= 1 && score < 2) {
                int travailInsuffisant = R.drawable.travail_insuffisant_1;
                int labelTravailInsuffisant = R.string.travail_insuffisant_label;
                image.setImageResource(travailInsuffisant);
                builder = new AlertDialog.Builder(getContext())
                        .setView(image)
                        .setMessage(labelTravailInsuffisant);
                AlertDialog dialog = builder.create();
                dialog.show();
            } else if (score < 1) {
                int travailNul = R.drawable.travail_nul_0;
                int labelTravailNul = R.string.travail_nul_label;
                image.setImageResource(travailNul);
                builder = new AlertDialog.Builder(getContext())
                        .setView(image)
                        .setMessage(labelTravailNul);
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu and onPrepareOptionsMenu are not called for this
        // fragment.
        setHasOptionsMenu(true);

        // getArguments is null unless the fragment was built through newInstance. mQuiz is the
        // object QuizLab returns, and every later method reads and writes it.
        UUID quizId = (UUID) getArguments().getSerializable(ARG_QUIZ_ID);
        mQuiz = QuizLab.get(getActivity()).getQuiz(quizId);

    }

    /**
     * Mis à jour de quiz lorsque l'activité qui le contient est cachée par une autre.
     */
    @Override
    public void onPause() {
        super.onPause();

        // Writes mQuiz back to QuizLab so the changes made through the check boxes are kept when
        // the screen is left.
        QuizLab.get(getActivity()).updateQuiz(mQuiz);
    }

    /** Détachement des interfaces callbacks lorsque le fragment s'exit. */
    @Override
    public void onDetach() {
        super.onDetach();
        // After this point updateQuiz would dereference a null mCallbacks, so quiz updates must
        // happen while the fragment is attached.
        mCallbacks = null;
    }

    /**
     * Méthode permettant de vérifier quels checkbox sont activés et utilisés lorsque l'utilisateur
     * coche les différentes réponses. Les checkbox des réponses fausses seront désactivés, ainsi
     * que celui de la réponse choisie dès qu'une réponse correcte ou fausse a été choisie.
     * @return View/fragment du quiz
     */
    /** Le score sera mis à jours selon les point accordés dans la réponse. */
    /** TotalScore est lui aussi mis à jour pour chaque modification du score. */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the FragmentManager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_quiz, container, false);


        mImageReponse = view.findViewById(R.id.quiz_reponse);

        mQuestion = view.findViewById(R.id.quiz_question);
        mQuestion.setText(mQuiz.getQuestion());

        mEnonce = view.findViewById(R.id.quiz_enonce);
        mEnonce.setText(mQuiz.getEnonce());

        // The correct letter is read once here. Each listener compares its own letter, "A" to "D",
        // with it using equals, so a tick counts as correct only on an exact match.
        mAnswer = mQuiz.getAnswer();

        mScoreView = view.findViewById(R.id.points);
        // Restoring the stored score through updateScore also saves the quiz, notifies the host,
        // refreshes the subtitle, and shows the correct-answer image again if the quiz was already
        // answered correctly.
        mScore = mQuiz.getScore();
        updateScore(mScore);

        // mReponseA to mReponseD and mCheckBoxA to mCheckBoxD are looked up by the same ids, so
        // each answer text is set on the check box the user ticks.
        mReponseA = view.findViewById(R.id.quiz_reponse_a);
        mReponseA.setText(mQuiz.getAnswerA());
        mReponseB = view.findViewById(R.id.quiz_reponse_b);
        mReponseB.setText(mQuiz.getAnswerB());
        mReponseC = view.findViewById(R.id.quiz_reponse_c);
        mReponseC.setText(mQuiz.getAnswerC());
        mReponseD = view.findViewById(R.id.quiz_reponse_d);
        mReponseD.setText(mQuiz.getAnswerD());

        mCheckBoxA = view.findViewById(R.id.quiz_reponse_a);
        // Each box's saved state is restored before its listener is attached, so restoring a state
        // does not count as a new answer.
        mCheckBoxA.setChecked(mQuiz.isAnswerATrue());

        // This listener uses mCheckBoxB to mCheckBoxD, which are assigned further down. That works
        // because the listener only runs on later ticks, after onCreateView has returned.
        mCheckBoxA.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Every change, tick or untick, is stored and pushed to QuizLab and the host
                // first. Only a tick goes on to scoring.
                mQuiz.setAnswerATrue(isChecked);
                updateQuiz();
                // An untick does nothing more. This branch is also reached when another box's
                // listener unticks this box, which stores the false flag and leaves the score
                // alone.
                if (! mCheckBoxA.isChecked()) {
                } else {

                    mChosenAnswer = "A";
                    mQuiz.setChosenAnswer(mChosenAnswer);
                    if (mChosenAnswer.equals(mAnswer)) {
                        mQuiz.setAnswerCorrect(true);
                    } else {
                        mQuiz.setAnswerCorrect(false);
                    }

                    mImageReponse.setVisibility(mQuiz.isAnswerCorrect() ? View.VISIBLE : View.GONE);
                    mIsAnswerCorrect = mQuiz.isAnswerCorrect();
                    // The new score starts from the quiz's stored score. A correct answer adds 3
                    // and a wrong one takes 1 away, so a quiz at 0 goes to 3 or to -1.
                    mScore = mQuiz.getScore();

                    if (mIsAnswerCorrect) {
                        mScore = mScore + 3;
                        mQuiz.setScore(mScore);
                    } else {
                        mScore = mScore - 1;
                        mQuiz.setScore(mScore);
                    }

                    updateScore(mScore);
                    // updateScore runs first so that QuizLab holds this quiz's new score before
                    // the grade check sums the totals.
                    updateQuizImageNumberQuestionsAnswered();


                    // With A ticked, every expression here is false, so all four boxes are
                    // disabled and B to D are unticked, which locks the question after the first
                    // answer. Unticking B to D fires their listeners, and those clear their flags
                    // in the quiz.
                    mCheckBoxA.setEnabled(! mQuiz.isAnswerATrue());

                    mCheckBoxB.setChecked(! mQuiz.isAnswerATrue());
                    mCheckBoxB.setEnabled(! mQuiz.isAnswerATrue());
                    mCheckBoxC.setChecked(! mQuiz.isAnswerATrue());
                    mCheckBoxC.setEnabled(! mQuiz.isAnswerATrue());
                    mCheckBoxD.setChecked(! mQuiz.isAnswerATrue());
                    mCheckBoxD.setEnabled(! mQuiz.isAnswerATrue());
                }
            }
        });

        mCheckBoxB = view.findViewById(R.id.quiz_reponse_b);
        mCheckBoxB.setChecked(mQuiz.isAnswerBTrue());

        mCheckBoxB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same steps as box A with letter B: store the flag, then score only on a tick.
                mQuiz.setAnswerBTrue(isChecked);
                updateQuiz();
                if (! mCheckBoxB.isChecked()) {
                } else {
                    mChosenAnswer = "B";
                    mQuiz.setChosenAnswer(mChosenAnswer);
                    if (mChosenAnswer.equals(mAnswer)) {
                        mQuiz.setAnswerCorrect(true);
                    } else {
                        mQuiz.setAnswerCorrect(false);
                    }

                    mImageReponse.setVisibility(mQuiz.isAnswerCorrect() ? View.VISIBLE : View.GONE);
                    mIsAnswerCorrect = mQuiz.isAnswerCorrect();
                    mScore = mQuiz.getScore();

                    if (mIsAnswerCorrect) {
                        mScore = mScore + 3;
                        mQuiz.setScore(mScore);
                    } else {
                        mScore = mScore - 1;
                        mQuiz.setScore(mScore);
                    }

                    updateScore(mScore);
                    updateQuizImageNumberQuestionsAnswered();

                    // Same lock as for A: B stays ticked, the others are unticked, and all four
                    // are disabled.
                    mCheckBoxA.setChecked(! mQuiz.isAnswerBTrue());
                    mCheckBoxA.setEnabled(! mQuiz.isAnswerBTrue());
                    mCheckBoxB.setEnabled(! mQuiz.isAnswerBTrue());
                    mCheckBoxC.setChecked(! mQuiz.isAnswerBTrue());
                    mCheckBoxC.setEnabled(! mQuiz.isAnswerBTrue());
                    mCheckBoxD.setChecked(! mQuiz.isAnswerBTrue());
                    mCheckBoxD.setEnabled(! mQuiz.isAnswerBTrue());
                }
            }
        });

        mCheckBoxC = view.findViewById(R.id.quiz_reponse_c);
        mCheckBoxC.setChecked(mQuiz.isAnswerCTrue());

        mCheckBoxC.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same steps as box A with letter C.
                mQuiz.setAnswerCTrue(isChecked);
                updateQuiz();
                if (! mCheckBoxC.isChecked()) {
                } else {
                    mChosenAnswer = "C";
                    mQuiz.setChosenAnswer(mChosenAnswer);
                    if (mChosenAnswer.equals(mAnswer)) {
                        mQuiz.setAnswerCorrect(true);
                    } else {
                        mQuiz.setAnswerCorrect(false);
                    }

                    mImageReponse.setVisibility(mQuiz.isAnswerCorrect() ? View.VISIBLE : View.GONE);
                    mIsAnswerCorrect = mQuiz.isAnswerCorrect();
                    mScore = mQuiz.getScore();

                    if (mIsAnswerCorrect) {
                        mScore = mScore + 3;
                        mQuiz.setScore(mScore);
                    } else {
                        mScore = mScore - 1;
                        mQuiz.setScore(mScore);
                    }

                    updateScore(mScore);
                    updateQuizImageNumberQuestionsAnswered();

                    // C stays ticked, the others are unticked, and all four boxes are disabled.
                    mCheckBoxA.setChecked(! mQuiz.isAnswerCTrue());
                    mCheckBoxA.setEnabled(! mQuiz.isAnswerCTrue());
                    mCheckBoxB.setChecked(! mQuiz.isAnswerCTrue());
                    mCheckBoxB.setEnabled(! mQuiz.isAnswerCTrue());
                    mCheckBoxC.setEnabled(! mQuiz.isAnswerCTrue());
                    mCheckBoxD.setChecked(! mQuiz.isAnswerCTrue());
                    mCheckBoxD.setEnabled(! mQuiz.isAnswerCTrue());
                }
            }
        });

        mCheckBoxD = view.findViewById(R.id.quiz_reponse_d);
        mCheckBoxD.setChecked(mQuiz.isAnswerDTrue());

        mCheckBoxD.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same steps as box A with letter D.
                mQuiz.setAnswerDTrue(isChecked);
                updateQuiz();
                if (! mCheckBoxD.isChecked()) {
                } else {
                    mChosenAnswer = "D";
                    mQuiz.setChosenAnswer(mChosenAnswer);
                    if (mChosenAnswer.equals(mAnswer)) {
                        mQuiz.setAnswerCorrect(true);
                    } else {
                        mQuiz.setAnswerCorrect(false);
                    }

                    mImageReponse.setVisibility(mQuiz.isAnswerCorrect() ? View.VISIBLE : View.GONE);
                    mIsAnswerCorrect = mQuiz.isAnswerCorrect();
                    mScore = mQuiz.getScore();

                    if (mIsAnswerCorrect) {
                        mScore = mScore + 3;
                        mQuiz.setScore(mScore);
                    } else {
                        mScore = mScore - 1;
                        mQuiz.setScore(mScore);
                    }

                    updateScore(mScore);
                    updateQuizImageNumberQuestionsAnswered();

                    // D stays ticked, the others are unticked, and all four boxes are disabled.
                    mCheckBoxA.setChecked(! mQuiz.isAnswerDTrue());
                    mCheckBoxA.setEnabled(! mQuiz.isAnswerDTrue());
                    mCheckBoxB.setChecked(! mQuiz.isAnswerDTrue());
                    mCheckBoxB.setEnabled(! mQuiz.isAnswerDTrue());
                    mCheckBoxC.setChecked(! mQuiz.isAnswerDTrue());
                    mCheckBoxC.setEnabled(! mQuiz.isAnswerDTrue());
                    mCheckBoxD.setEnabled(! mQuiz.isAnswerDTrue());
                }
            }
        });

        // A quiz that already has a ticked answer opens with all four boxes disabled, so reopening
        // it cannot score it again; an unanswered quiz opens with all four enabled. These calls
        // only change the enabled state, so no listener fires.
        mCheckBoxA.setEnabled(! mQuiz.isAnswerATrue()
                && ! mQuiz.isAnswerBTrue()
                && ! mQuiz.isAnswerCTrue()
                && ! mQuiz.isAnswerDTrue() );
        mCheckBoxB.setEnabled(! mQuiz.isAnswerATrue()
                && ! mQuiz.isAnswerBTrue()
                && ! mQuiz.isAnswerCTrue()
                && ! mQuiz.isAnswerDTrue() );
        mCheckBoxC.setEnabled(! mQuiz.isAnswerATrue()
                && ! mQuiz.isAnswerBTrue()
                && ! mQuiz.isAnswerCTrue()
                && ! mQuiz.isAnswerDTrue() );
        mCheckBoxD.setEnabled(! mQuiz.isAnswerATrue()
                && ! mQuiz.isAnswerBTrue()
                && ! mQuiz.isAnswerCTrue()
                && ! mQuiz.isAnswerDTrue() );

        return view;
    }

    /** Mise à jour de Quiz dans la vue de la liste. Il va ensuite communiquer la modification par
     * les callbacks.
     */
    private void updateQuiz() {
        // Saves mQuiz in QuizLab, then tells the host so it can refresh its view of the quiz.
        QuizLab.get(getActivity()).updateQuiz(mQuiz);
        mCallbacks.onQuizUpdated(mQuiz);
    }

    /**
     * Fonction permettant de mettre a jour le score et d'afficher l'image de réponse
     * si la réponse est correcte.
     * Lorsque le score est à jour, Quiz et TotalScore sont aussi mis à jour.
     * */
    public void updateScore(int points) {
        // The text comes from the mScore field, which every caller assigns before calling, and the
        // concatenation with "" turns the int into a String.
        mScoreView.setText(mScore + "");
        updateQuiz();
        updateTotalScore();
        // The image is only made visible here and never hidden. The listeners hide it after a
        // wrong answer.
        if (mQuiz.isAnswerCorrect()) {
            mImageReponse.setVisibility(mQuiz.isAnswerCorrect() ? View.VISIBLE : View.GONE);
        }
    }

}
