/*
 * Keeps one shared store of image quizzes in a SQLite table and turns rows into QuizImage objects
 * and back. addQuizImage picks the current week from fixed cutoff dates, draws at random the
 * statements tagged with that week, and inserts one row per drawn statement with its drawable ids.
 * The other public methods read all rows (for the list, the total score or the answered count),
 * read or update one row by UUID, or delete every row. Every read goes through queryQuizImages,
 * and getContentValues keeps the column mapping for writes in one place.
 */
package com.galrefen.exercicesmecaniqueepfl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galrefen.exercicesmecaniqueepfl.database.QuizImageBaseHelper;
import com.galrefen.exercicesmecaniqueepfl.database.QuizImageCursorWrapper;
import com.galrefen.exercicesmecaniqueepfl.database.QuizImageDbSchema.QuizImageTable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.UUID;

public class QuizImageLab {
    /**
     * Single instance returned by get; it is created on the first call and kept by this static
     * field for the life of the process.
     */
    private static QuizImageLab sQuizImageLab;

    private Context mContext;
    /**
     * Writable database opened once in the constructor and used by every query, insert, update and
     * delete in this class.
     */
    private SQLiteDatabase mDatabase;


    /**
     * Later calls ignore their context and return the instance built from the first one.
     */
    public static QuizImageLab get(Context context) {
        if (sQuizImageLab == null) {
            sQuizImageLab = new QuizImageLab(context);
        }
        return sQuizImageLab;
    }


    private QuizImageLab(Context context) {
        // Keeps the application context, so the static instance does not hold on to the calling
        // activity.
        mContext = context.getApplicationContext();
        mDatabase = new QuizImageBaseHelper(mContext).getWritableDatabase();
    }

    /**
     * Adds a new set of quiz rows without removing the old ones; the list screen calls
     * deleteQuizImage first when it starts a new quiz.
     */
    public void addQuizImage(Context context) {
        mContext = context.getApplicationContext();
        String end_week;

        String strEnd1 = "24/09/2017";
        String strEnd2 = "01/10/2017";
        String strEnd3 = "08/10/2017";
        String strEnd4 = "15/10/2017";
        String strEnd5 = "22/10/2017";
        String strEnd6 = "29/10/2017";
        String strEnd7 = "05/11/2017";
        String strEnd8 = "12/11/2017";
        String strEnd9 = "19/11/2017";
        String strEnd10 = "26/11/2017";
        String strEnd11 = "03/12/2017";
        String strEnd12 = "10/12/2017";
        String strEnd13 = "17/12/2017";
        String strEnd14 = "24/12/2017";
        // Each cutoff string is parsed with this day/month/year pattern into a Date; a failed
        // parse is only printed and leaves that Date null.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        Date strDate1 = null;
        try {
            strDate1 = sdf.parse(strEnd1);
        } catch (ParseException e) {e.printStackTrace();}

        Date strDate2 = null;
        try {
            strDate2 = sdf.parse(strEnd2);
        } catch (ParseException e) {e.printStackTrace();}

        Date strDate3 = null;
        try {
            strDate3 = sdf.parse(strEnd3);
        } catch (ParseException e) {e.printStackTrace();}

        Date strDate4 = null;
        try {
            strDate4 = sdf.parse(strEnd4);
        } catch (ParseException e) {e.printStackTrace();}

        Date strDate5 = null;
        try {
            strDate5 = sdf.parse(strEnd5);
        } catch (ParseException e) {e.printStackTrace();}

        Date strDate6 = null;
        try {
            strDate6 = sdf.parse(strEnd6);
        } catch (ParseException e) {e.printStackTrace();}

        Date strDate7 = null;
        try {
            strDate7 = sdf.parse(strEnd7);
        } catch (ParseException e) {e.printStackTrace();}

        Date strDate8 = null;
        try {
            strDate8 = sdf.parse(strEnd8);
        } catch (ParseException e) {e.printStackTrace();}

        Date strDate9 = null;
        try {
            strDate9 = sdf.parse(strEnd9);
        } catch (ParseException e) {e.printStackTrace();}

        Date strDate10 = null;
        try {
            strDate10 = sdf.parse(strEnd10);
        } catch (ParseException e) {e.printStackTrace();}

        Date strDate11 = null;
        try {
            strDate11 = sdf.parse(strEnd11);
        } catch (ParseException e) {e.printStackTrace();}

        Date strDate12 = null;
        try {
            strDate12 = sdf.parse(strEnd12);
        } catch (ParseException e) {e.printStackTrace();}

        Date strDate13 = null;
        try {
            strDate13 = sdf.parse(strEnd13);
        } catch (ParseException e) {e.printStackTrace();}

        try {
            sdf.parse(strEnd14);
        } catch (ParseException e) {e.printStackTrace();}

        // Compares the current time against the thirteen cutoffs in order and takes the first one
        // still in the future. Before the first cutoff gives week01, between the third and fourth
        // gives week04, and past the thirteenth gives week14. The tag is later searched for inside
        // each statement.
        if (new Date().before(strDate1))
        {end_week = "week01";}

        else {if (new Date().before(strDate2))
        {end_week = "week02";}

        else {if (new Date().before(strDate3))
        {end_week = "week03";}

        else {if (new Date().before(strDate4))
        {end_week = "week04";}

        else {if (new Date().before(strDate5))
        {end_week = "week05";}

        else {if (new Date().before(strDate6))
        {end_week = "week06";}

        else {if (new Date().before(strDate7))
        {end_week = "week07";}

        else {if (new Date().before(strDate8))
        {end_week = "week08";}

        else {if (new Date().before(strDate9))
        {end_week = "week09";}

        else {if (new Date().before(strDate10))
        {end_week = "week10";}

        else {if (new Date().before(strDate11))
        {end_week = "week11";}

        else {if (new Date().before(strDate12))
        {end_week = "week12";}

        else {if (new Date().before(strDate13))
        {end_week = "week13";}

        else {
            end_week = "week14";
        }}}}}}}}}}}}}

     // Resource arrays read on each call; each statement entry carries a week tag that decides
     // whether it can be drawn this time.
     String[] questions = mContext.getResources().getStringArray(R.array.quiz_image_question_nombre);
        String[] enonces = mContext.getResources().getStringArray(R.array.quiz_image_question_enonce);
        String[] reponses = mContext.getResources().getStringArray(R.array.quiz_image_reponse_correcte);

      int nbr_quiz = 0;
      int n;
      // reponses must be at least as long as enonces, because both are indexed by n. questions
      // needs at least nbr_quiz entries, because it is indexed by i.
      int n_quiz_string = enonces.length;
      // ints holds 0 to length-1, so its size is the range for the random draws below. The same
      // loop counts the statements whose week tag appears after position 0.
      ArrayList<Integer> ints = new ArrayList<Integer>(n_quiz_string);
      for (int j = 0; j < n_quiz_string; j++){
          ints.add(j);
          if (enonces[j].indexOf(end_week) > 0)
          {nbr_quiz = nbr_quiz+1;}
        }

        ArrayList<Integer> nSelected = new ArrayList<Integer>();
        Random rand = new Random();
        // Starting index, redrawn inside the loop until it is unused and its statement carries the
        // week tag.
        n = rand.nextInt(ints.size());

        // One row per counted statement: with 5 tagged statements the loop draws 5 distinct ones
        // in random order, and nSelected keeps a statement from being drawn twice.
        for (int i = 0; i < nbr_quiz; i++){
            while(nSelected.contains(n) || enonces[n].indexOf(end_week) < 0)
                {n = rand.nextInt(ints.size());}
            nSelected.add(n);
            QuizImage quiz = new QuizImage();

            quiz.setScore(0);
            quiz.setQuestion(questions[i]);
            // Statement text runs from two characters after the first '1' up to the first 'week'.
            // For example, with '1' at index 3 and 'week' at index 20, characters 5 to 19 are
            // kept. substring throws if 'week' is missing or comes before that start point.
            quiz.setEnonce(enonces[n].substring((enonces[n].indexOf("1")+2), enonces[n].indexOf("week")));
            quiz.setAnswer(reponses[n]);

            // Drawables are found by name from the 1-based statement number: n = 0 looks up
            // image_1, image_1_a to image_1_d, and image_1_solution. getIdentifier returns 0 for a
            // name with no drawable.
            quiz.setImage(mContext.getResources().getIdentifier("image_"+(n+1), "drawable", mContext.getPackageName()));
            quiz.setAnswerA(mContext.getResources().getIdentifier("image_"+(n+1)+"_a", "drawable", mContext.getPackageName()));
            quiz.setAnswerB(mContext.getResources().getIdentifier("image_"+(n+1)+"_b", "drawable", mContext.getPackageName()));
            quiz.setAnswerC(mContext.getResources().getIdentifier("image_"+(n+1)+"_c", "drawable", mContext.getPackageName()));
            quiz.setAnswerD(mContext.getResources().getIdentifier("image_"+(n+1)+"_d", "drawable", mContext.getPackageName()));

            quiz.setImageSolution(mContext.getResources().getIdentifier("image_"+(n+1)+"_solution", "drawable", mContext.getPackageName()));

            // New rows keep score 0, a null chosen answer and every flag false until the quiz is
            // updated.
            ContentValues values = getContentValues(quiz);
            mDatabase.insert(QuizImageTable.NAME, null, values);
        }


    }

    /**
     * Deletes every stored quiz row, one delete per UUID read from a cursor over the whole table.
     */
    public void deleteQuizImage() {

        QuizImageCursorWrapper cursor = queryQuizImages(
                null, null);
        try {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {

                UUID quizId = cursor.getQuizImage().getId();
                String uuidString = quizId.toString();
                cursor.moveToNext();
                mDatabase.delete(QuizImageTable.NAME,
                        QuizImageTable.Cols.UUID + " = ?",
                        new String[]{uuidString});

            }
    } finally {cursor.close();}

}



    /**
     * Adds up the score of every row; the result is 0 when the table is empty.
     */
    public int getTotalScore() {
        int totalScore = 0;

        QuizImageCursorWrapper cursor = queryQuizImages(
                null, null);
        try {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                totalScore += cursor.getQuizImage().getScore();
                cursor.moveToNext();
            }
        } finally {
            cursor.close();
        }
        return totalScore;
    }

    /**
     * Counts rows whose score is non-zero, so a row that was answered but scored 0 is not counted.
     */
    public int getQuizImageNumberQuestionsAnswered() {
        int numberQuestionsAnswered = 0;

        QuizImageCursorWrapper cursor = queryQuizImages(
                null, null);
        try {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                if(cursor.getQuizImage().getScore() != 0)
                {numberQuestionsAnswered = numberQuestionsAnswered+1;}
                cursor.moveToNext();
            }
        } finally {
            cursor.close();
        }
        return numberQuestionsAnswered;
    }


    /**
     * Builds a fresh list with one QuizImage per row, in the order the query returns them; the
     * list is empty when no rows exist.
     */
    public List<QuizImage> getQuizImages() {
        List<QuizImage> quizes = new ArrayList<>();

        QuizImageCursorWrapper cursor = queryQuizImages(
                null, null);

        try {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                quizes.add(cursor.getQuizImage());
                cursor.moveToNext();
            }
        } finally {
            cursor.close();
        }

        return quizes;
    }

    /**
     * Returns null when no row has that UUID, and otherwise the first matching row.
     */
    public QuizImage getQuizImage(UUID id) {
        QuizImageCursorWrapper cursor = queryQuizImages(
                QuizImageTable.Cols.UUID + " = ?",
                new String[]{id.toString()}
        );

        try {
            if (cursor.getCount() == 0) {
                return null;
            }

            cursor.moveToFirst();
            return cursor.getQuizImage();
        } finally {
            cursor.close();
        }
    }

    /**
     * Overwrites every column of the row whose UUID matches the quiz id; nothing is inserted when
     * no row matches.
     */
    public void updateQuizImage(QuizImage quiz) {
        String uuidString = quiz.getId().toString();
        ContentValues values = getContentValues(quiz);

        mDatabase.update(QuizImageTable.NAME, values,
                QuizImageTable.Cols.UUID + " = ?",
               new String[] {uuidString});
    }

    /**
     * Null arguments select every row. The caller owns the returned wrapper and must close it, as
     * each method here does in a finally block.
     */
    private QuizImageCursorWrapper queryQuizImages(String whereClause, String[] whereArgs) {
        Cursor cursor = mDatabase.query(
                QuizImageTable.NAME,
                null, // Columns - null selects all columns
                whereClause,
                whereArgs,
                null, // groupBy
                null, // having
                null // orderBy
        );

        return new QuizImageCursorWrapper(cursor);
    }

    /**
     * Maps each QuizImage field to its column; the id is stored as its string form and each
     * boolean as 1 or 0.
     */
    private static ContentValues getContentValues(QuizImage quiz) {
        ContentValues values = new ContentValues();
        values.put(QuizImageTable.Cols.UUID, quiz.getId().toString());
        values.put(QuizImageTable.Cols.QUESTION, quiz.getQuestion());
        values.put(QuizImageTable.Cols.ENONCE, quiz.getEnonce());
        values.put(QuizImageTable.Cols.ANSWER, quiz.getAnswer());
        values.put(QuizImageTable.Cols.IMAGE, quiz.getImage());
        values.put(QuizImageTable.Cols.ANSWER_A, quiz.getAnswerA());
        values.put(QuizImageTable.Cols.ANSWER_B, quiz.getAnswerB());
        values.put(QuizImageTable.Cols.ANSWER_C, quiz.getAnswerC());
        values.put(QuizImageTable.Cols.ANSWER_D, quiz.getAnswerD());
        values.put(QuizImageTable.Cols.CHOSEN_ANSWER, quiz.getChosenAnswer());
        values.put(QuizImageTable.Cols.ANSWER_A_TRUE, quiz.isAnswerATrue() ? 1 : 0);
        values.put(QuizImageTable.Cols.ANSWER_B_TRUE, quiz.isAnswerBTrue() ? 1 : 0);
        values.put(QuizImageTable.Cols.ANSWER_C_TRUE, quiz.isAnswerCTrue() ? 1 : 0);
        values.put(QuizImageTable.Cols.ANSWER_D_TRUE, quiz.isAnswerDTrue() ? 1 : 0);
        values.put(QuizImageTable.Cols.CORRECT_ANSWER, quiz.isAnswerCorrect() ? 1 : 0);
        values.put(QuizImageTable.Cols.SCORE, quiz.getScore());
        values.put(QuizImageTable.Cols.SCORE_VIEW, quiz.getScoreView());
        values.put(QuizImageTable.Cols.IMAGE_SOLUTION, quiz.getImageSolution());
        return values;
    }
}
