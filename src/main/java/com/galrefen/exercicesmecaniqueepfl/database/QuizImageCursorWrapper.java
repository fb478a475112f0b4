/*
 * Builds a QuizImage from the current row of a cursor over the quizes table of quizImageBase.db.
 * getQuizImage reads every column by its QuizImageDbSchema name, turns the integer flags into
 * booleans and passes the values to the setters of a new QuizImage. The cursor must already sit on
 * a row, because the wrapper reads without moving it.
 */
package com.galrefen.exercicesmecaniqueepfl.database;

import android.database.Cursor;
import android.database.CursorWrapper;

import com.galrefen.exercicesmecaniqueepfl.QuizImage;

import java.util.UUID;

public class QuizImageCursorWrapper extends CursorWrapper {


    public QuizImageCursorWrapper(Cursor cursor){
        super (cursor);
    }

    public QuizImage getQuizImage(){

        // If the uuid text is not a valid UUID, UUID.fromString below throws
        // IllegalArgumentException and no QuizImage is returned.
        String uuidString = getString(getColumnIndex(QuizImageDbSchema.QuizImageTable.Cols.UUID));
        String question = getString(getColumnIndex(QuizImageDbSchema.QuizImageTable.Cols.QUESTION));
        String enonce = getString(getColumnIndex(QuizImageDbSchema.QuizImageTable.Cols.ENONCE));
        String answer = getString(getColumnIndex(QuizImageDbSchema.QuizImageTable.Cols.ANSWER));
        // image and the four answers A to D are read as integers, unlike the text answers in
        // QuizCursorWrapper, while answer and chosenAnswer stay text.
        int image = getInt(getColumnIndex(QuizImageDbSchema.QuizImageTable.Cols.IMAGE));
        int answerA = getInt(getColumnIndex(QuizImageDbSchema.QuizImageTable.Cols.ANSWER_A));
        int answerB = getInt(getColumnIndex(QuizImageDbSchema.QuizImageTable.Cols.ANSWER_B));
        int answerC = getInt(getColumnIndex(QuizImageDbSchema.QuizImageTable.Cols.ANSWER_C));
        int answerD = getInt(getColumnIndex(QuizImageDbSchema.QuizImageTable.Cols.ANSWER_D));
        String chosenAnswer = getString(getColumnIndex(QuizImageDbSchema.QuizImageTable.Cols.CHOSEN_ANSWER));
        // The flag columns hold integers, and each becomes true for any nonzero value: 1 or 2 give
        // true, and only 0 gives false.
        int isAnswerATrue = getInt(getColumnIndex(QuizImageDbSchema.QuizImageTable.Cols.ANSWER_A_TRUE));
        int isAnswerBTrue = getInt(getColumnIndex(QuizImageDbSchema.QuizImageTable.Cols.ANSWER_B_TRUE));
        int isAnswerCTrue = getInt(getColumnIndex(QuizImageDbSchema.QuizImageTable.Cols.ANSWER_C_TRUE));
        int isAnswerDTrue = getInt(getColumnIndex(QuizImageDbSchema.QuizImageTable.Cols.ANSWER_D_TRUE));
        int isAnswerCorrect = getInt(getColumnIndex(QuizImageDbSchema.QuizImageTable.Cols.CORRECT_ANSWER));
        int score = getInt(getColumnIndex(QuizImageDbSchema.QuizImageTable.Cols.SCORE));
        String scoreView = getString(getColumnIndex(QuizImageDbSchema.QuizImageTable.Cols.SCORE_VIEW));
        // imageSolution is read as an integer, like image.
        int imageSolution = getInt(getColumnIndex(QuizImageDbSchema.QuizImageTable.Cols.IMAGE_SOLUTION));

        //define a new instance of QuizImage and create it
        QuizImage quiz = new QuizImage(UUID.fromString(uuidString)); //Convert the UUID from the string that comes from the db
        quiz.setQuestion(question);
        quiz.setEnonce(enonce);
        quiz.setAnswer(answer);
        quiz.setImage(image);
        quiz.setAnswerA(answerA);
        quiz.setAnswerB(answerB);
        quiz.setAnswerC(answerC);
        quiz.setAnswerD(answerD);
        quiz.setChosenAnswer(chosenAnswer);
        quiz.setAnswerATrue(isAnswerATrue != 0);
        quiz.setAnswerBTrue(isAnswerBTrue != 0);
        quiz.setAnswerCTrue(isAnswerCTrue != 0);
        quiz.setAnswerDTrue(isAnswerDTrue != 0);
        quiz.setAnswerCorrect(isAnswerCorrect != 0);
        quiz.setScore(score);
        quiz.setScoreView(scoreView);
        quiz.setImageSolution(imageSolution);

        return quiz;

    }
}
