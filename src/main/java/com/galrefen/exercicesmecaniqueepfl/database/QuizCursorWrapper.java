/*
 * Turns the current row of a cursor over the quizes table into a Quiz object. getQuiz reads each
 * column by its QuizDbSchema name, converts the integer flags to booleans and copies every value
 * into a new Quiz through its setters. The caller must move the cursor to a row first, because the
 * wrapper never moves it itself.
 */
package com.galrefen.exercicesmecaniqueepfl.database;

import android.database.Cursor;
import android.database.CursorWrapper;

import com.galrefen.exercicesmecaniqueepfl.Quiz;

import java.util.UUID;

public class QuizCursorWrapper extends CursorWrapper {


    //constructor
    public QuizCursorWrapper(Cursor cursor){
        super (cursor);
    }

    //retourne un objet Quiz
    public Quiz getQuiz(){

        // Reads from whatever row the cursor points at. The uuid text is later parsed by
        // UUID.fromString, which throws IllegalArgumentException if the text is not in UUID form.
        String uuidString = getString(getColumnIndex(QuizDbSchema.QuizTable.Cols.UUID));
        String question = getString(getColumnIndex(QuizDbSchema.QuizTable.Cols.QUESTION));
        String enonce = getString(getColumnIndex(QuizDbSchema.QuizTable.Cols.ENONCE));
        String answer = getString(getColumnIndex(QuizDbSchema.QuizTable.Cols.ANSWER));
        String answerA = getString(getColumnIndex(QuizDbSchema.QuizTable.Cols.ANSWER_A));
        String answerB = getString(getColumnIndex(QuizDbSchema.QuizTable.Cols.ANSWER_B));
        String answerC = getString(getColumnIndex(QuizDbSchema.QuizTable.Cols.ANSWER_C));
        String answerD = getString(getColumnIndex(QuizDbSchema.QuizTable.Cols.ANSWER_D));
        String chosenAnswer = getString(getColumnIndex(QuizDbSchema.QuizTable.Cols.CHOSEN_ANSWER));
        // The four answer flags and the correct-answer flag come back as integers, since SQLite
        // has no boolean type.
        int isAnswerATrue = getInt(getColumnIndex(QuizDbSchema.QuizTable.Cols.ANSWER_A_TRUE));
        int isAnswerBTrue = getInt(getColumnIndex(QuizDbSchema.QuizTable.Cols.ANSWER_B_TRUE));
        int isAnswerCTrue = getInt(getColumnIndex(QuizDbSchema.QuizTable.Cols.ANSWER_C_TRUE));
        int isAnswerDTrue = getInt(getColumnIndex(QuizDbSchema.QuizTable.Cols.ANSWER_D_TRUE));
        int isAnswerCorrect = getInt(getColumnIndex(QuizDbSchema.QuizTable.Cols.CORRECT_ANSWER));
        // score is kept as an int, while scoreView is read as text.
        int score = getInt(getColumnIndex(QuizDbSchema.QuizTable.Cols.SCORE));
        String scoreView = getString(getColumnIndex(QuizDbSchema.QuizTable.Cols.SCORE_VIEW));

        //define a new instance of Quiz and create it
        Quiz quiz = new Quiz(UUID.fromString(uuidString)); //Convert the UUID from the string that comes from the db
        quiz.setQuestion(question);
        quiz.setEnonce(enonce);
        quiz.setAnswer(answer);
        quiz.setAnswerA(answerA);
        quiz.setAnswerB(answerB);
        quiz.setAnswerC(answerC);
        quiz.setAnswerD(answerD);
        quiz.setChosenAnswer(chosenAnswer);
        // Any nonzero value counts as true: 1 gives true and 0 gives false.
        quiz.setAnswerATrue(isAnswerATrue != 0);
        quiz.setAnswerBTrue(isAnswerBTrue != 0);
        quiz.setAnswerCTrue(isAnswerCTrue != 0);
        quiz.setAnswerDTrue(isAnswerDTrue != 0);
        quiz.setAnswerCorrect(isAnswerCorrect != 0);
        quiz.setScore(score);
        quiz.setScoreView(scoreView);

        return quiz;

    }
}
