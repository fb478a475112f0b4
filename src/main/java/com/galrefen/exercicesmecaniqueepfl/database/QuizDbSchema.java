/*
 * Names the quizes table and its columns for QuizCursorWrapper. Each value must match the column
 * list in QuizBaseHelper's CREATE statement, otherwise getColumnIndex cannot find the column.
 */
package com.galrefen.exercicesmecaniqueepfl.database;

public class QuizDbSchema {
    public static final class QuizTable{
        public static final String NAME = "quizes";

        public static final class Cols{
            public static final String UUID = "uuid";
            public static final String QUESTION = "question";
            public static final String ENONCE = "enonce";
            /**
             * The constant names differ from the column strings, for example ANSWER is reponse and
             * ANSWER_A_TRUE is reponseAVraie. SQL and queries must use the string value, not the
             * constant name.
             */
            public static final String ANSWER = "reponse";
            public static final String ANSWER_A = "reponseA";
            public static final String ANSWER_B = "reponseB";
            public static final String ANSWER_C = "reponseC";
            public static final String ANSWER_D = "reponseD";
            public static final String CHOSEN_ANSWER = "chosenAnswer";
            public static final String ANSWER_A_TRUE = "reponseAVraie";
            public static final String ANSWER_B_TRUE = "reponseBVraie";
            public static final String ANSWER_C_TRUE = "reponseCVraie";
            public static final String ANSWER_D_TRUE = "reponseDVraie";
            public static final String CORRECT_ANSWER = "reponseCorrecte";
            public static final String SCORE = "score";
            public static final String SCORE_VIEW = "scoreView";


        }
    }
}
