/*
 * Opens the SQLite file quizBase.db, creating it on first use, with a single quizes table whose
 * rows QuizCursorWrapper turns into Quiz objects.
 */
package com.galrefen.exercicesmecaniqueepfl.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class QuizBaseHelper extends SQLiteOpenHelper{

    private static final int VERSION = 1;
    private static final String DATABASE_NAME = "quizBase.db";

    public QuizBaseHelper(Context context){
        super(context, DATABASE_NAME, null, VERSION);
    }

    /**
     * Every column except _id is declared without a type, so SQLite keeps each value in the
     * storage class it was inserted with. The names must stay equal to
     * QuizDbSchema.QuizTable.Cols.
     */
    @Override
    public void onCreate(SQLiteDatabase db){
        //sql command to create the table for quiz
        db.execSQL("create table quizes( _id integer primary key autoincrement, uuid, question, enonce, reponse, reponseA, " +
                "reponseB, reponseC, reponseD, chosenAnswer, reponseAVraie, reponseBVraie, reponseCVraie, reponseDVraie, " +
                "reponseCorrecte, score, scoreView)");


    }

    //for upgrade: SQL
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {


    }
}
