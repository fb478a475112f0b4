/*
 * Opens quizBase.db once per process. If the quizes table is empty, it fills it from seven
 * parallel string arrays, one quiz per index. From then on, every read comes from the table, and
 * updateQuiz rewrites a quiz's whole row, including its chosen answer, answer flags and scores.
 * The total score and the answered count load every quiz and compute in Java. Reads go through
 * queryQuizes and the cursor wrapper; writes build their columns with getContentValues.
 */
package com.galrefen.exercicesmecaniqueepfl;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galrefen.exercicesmecaniqueepfl.database.QuizBaseHelper;
import com.galrefen.exercicesmecaniqueepfl.database.QuizCursorWrapper;
import com.galrefen.exercicesmecaniqueepfl.database.QuizDbSchema.QuizTable;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Process-wide single instance over the quizes table of quizBase.db. The questions come from the
 * string arrays and are stored once, so answers and scores are kept between visits.
 */
public class QuizLab {
    /**
     * Created on the first get call and reused, so the seeding check in the constructor runs at
     * most once per process.
     */
    private static QuizLab sQuizLab;

    private SQLiteDatabase mDatabase;

    public static QuizLab get(Context context) {
        if (sQuizLab == null) {
            sQuizLab = new QuizLab(context);
        }
        return sQuizLab;
    }

    private QuizLab(Context context) {
        mDatabase = new QuizBaseHelper(context.getApplicationContext()).getWritableDatabase();

        // Seeding only an empty table keeps the answers already stored. Later changes to the
        // string arrays do not reach rows that already exist.
        if (getQuizes().isEmpty()) {
            Resources resources = context.getResources();
            String[] question = resources.getStringArray(R.array.quiz_question_nombre);
            String[] enonce = resources.getStringArray(R.array.quiz_question_enonce);
            String[] reponseA = resources.getStringArray(R.array.quiz_reponse_a);
            String[] reponseB = resources.getStringArray(R.array.quiz_reponse_b);
            String[] reponseC = resources.getStringArray(R.array.quiz_reponse_c);
            String[] reponseD = resources.getStringArray(R.array.quiz_reponse_d);
            String[] reponse = resources.getStringArray(R.array.quiz_reponse_correcte);

            // The loop length comes from enonce, so each of the other six arrays needs at least as
            // many entries. With 10 statements and 9 correct answers, reponse[9] throws
            // ArrayIndexOutOfBoundsException.
            for (int i = 0; i < enonce.length; i++) {
                Quiz quiz = new Quiz();
                quiz.setQuestion(question[i]);
                quiz.setEnonce(enonce[i]);
                quiz.setAnswerA(reponseA[i]);
                quiz.setAnswerB(reponseB[i]);
                quiz.setAnswerC(reponseC[i]);
                quiz.setAnswerD(reponseD[i]);
                quiz.setAnswer(reponse[i]);
                // Each quiz is inserted with its own statement, and the row holds whatever
                // chosen-answer, flag and score values the new Quiz starts with.
                mDatabase.insert(QuizTable.NAME, null, getContentValues(quiz));
            }
        }
    }

    /**
     * Loads the whole table on each call and adds up the scores. An empty table gives 0.
     */
    public int getTotalScore() {
        int totalScore = 0;
        for (Quiz quiz : getQuizes()) {
            totalScore += quiz.getScore();
        }
        return totalScore;
    }

    /**
     * Counts quizzes with a non-zero score, as QuizImageLab does.
     */
    public int getQuizNumberQuestionsAnswered() {
        // For example, three quizzes scored 2, 0 and 1 give a count of 2, whatever answer the
        // zero-score quiz holds.
        int numberQuestionsAnswered = 0;
        for (Quiz quiz : getQuizes()) {
            if (quiz.getScore() != 0) {
                numberQuestionsAnswered++;
            }
        }
        return numberQuestionsAnswered;
    }

    public List<Quiz> getQuizes() {
        List<Quiz> quizes = new ArrayList<>();
        QuizCursorWrapper cursor = queryQuizes(null, null);
        try {
            // On an empty cursor, moveToFirst leaves it after the last row, so the list stays
            // empty. The cursor is closed in finally.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                quizes.add(cursor.getQuiz());
                cursor.moveToNext();
            }
        } finally {
            cursor.close();
        }
        return quizes;
    }

    /**
     * Returns null when no row has this id.
     */
    public Quiz getQuiz(UUID id) {
        QuizCursorWrapper cursor = queryQuizes(QuizTable.Cols.UUID + " = ?",
                new String[]{id.toString()});
        try {
            // If several rows matched, only the first would be read.
            if (cursor.getCount() == 0) {
                return null;
            }
            cursor.moveToFirst();
            return cursor.getQuiz();
        } finally {
            cursor.close();
        }
    }

    public void updateQuiz(Quiz quiz) {
        // Writes every column, including the question texts, matched by the id's string form; an
        // unknown id changes nothing.
        mDatabase.update(QuizTable.NAME, getContentValues(quiz),
                QuizTable.Cols.UUID + " = ?", new String[]{quiz.getId().toString()});
    }

    private QuizCursorWrapper queryQuizes(String whereClause, String[] whereArgs) {
        Cursor cursor = mDatabase.query(QuizTable.NAME, null, whereClause, whereArgs,
                null, null, null);
        return new QuizCursorWrapper(cursor);
    }

    private static ContentValues getContentValues(Quiz quiz) {
        ContentValues values = new ContentValues();
        values.put(QuizTable.Cols.UUID, quiz.getId().toString());
        values.put(QuizTable.Cols.QUESTION, quiz.getQuestion());
        values.put(QuizTable.Cols.ENONCE, quiz.getEnonce());
        values.put(QuizTable.Cols.ANSWER, quiz.getAnswer());
        values.put(QuizTable.Cols.ANSWER_A, quiz.getAnswerA());
        values.put(QuizTable.Cols.ANSWER_B, quiz.getAnswerB());
        values.put(QuizTable.Cols.ANSWER_C, quiz.getAnswerC());
        values.put(QuizTable.Cols.ANSWER_D, quiz.getAnswerD());
        values.put(QuizTable.Cols.CHOSEN_ANSWER, quiz.getChosenAnswer());
        // The four answer flags and the correct-answer flag are stored as 1 or 0, since SQLite has
        // no boolean type.
        values.put(QuizTable.Cols.ANSWER_A_TRUE, quiz.isAnswerATrue() ? 1 : 0);
        values.put(QuizTable.Cols.ANSWER_B_TRUE, quiz.isAnswerBTrue() ? 1 : 0);
        values.put(QuizTable.Cols.ANSWER_C_TRUE, quiz.isAnswerCTrue() ? 1 : 0);
        values.put(QuizTable.Cols.ANSWER_D_TRUE, quiz.isAnswerDTrue() ? 1 : 0);
        values.put(QuizTable.Cols.CORRECT_ANSWER, quiz.isAnswerCorrect() ? 1 : 0);
        // getTotalScore and getQuizNumberQuestionsAnswered read this column back through
        // getQuizes.
        values.put(QuizTable.Cols.SCORE, quiz.getScore());
        values.put(QuizTable.Cols.SCORE_VIEW, quiz.getScoreView());
        return values;
    }
}
