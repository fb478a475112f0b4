/*
 * Opens the SQLite file quizImageBase.db, creating it on first use. Its table is also called
 * quizes, like the one in QuizBaseHelper, but it lives in a separate file, so the two tables never
 * collide.
 */
package com.galrefen.exercicesmecaniqueepfl.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class QuizImageBaseHelper extends SQLiteOpenHelper{

    private static final int VERSION = 1;
    private static final String DATABASE_NAME = "quizImageBase.db";

    public QuizImageBaseHelper(Context context){
        super(context, DATABASE_NAME, null, VERSION);
    }

    /**
     * Compared with QuizBaseHelper, this table adds the image and imageSolution columns. The names
     * must stay equal to QuizImageDbSchema.QuizImageTable.Cols.
     */
    @Override
    public void onCreate(SQLiteDatabase db){
        //sql command to create the table for image quiz
        db.execSQL("create table quizes( _id integer primary key autoincrement, uuid, question, enonce, reponse, image, reponseA, " +
                "reponseB, reponseC, reponseD, chosenAnswer, reponseAVraie, reponseBVraie, reponseCVraie, reponseDVraie, " +
                "reponseCorrecte, score, scoreView, imageSolution)");


    }

    //for upgrade: SQL
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {


    }
}
