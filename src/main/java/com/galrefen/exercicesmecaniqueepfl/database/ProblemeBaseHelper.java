/*
 * Opens the SQLite file problemeBase.db, creating it on first use, with a single problemes table
 * whose column names are repeated in ProblemeDbSchema. SQLiteOpenHelper runs onCreate only when
 * the file does not exist yet.
 */
package com.galrefen.exercicesmecaniqueepfl.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ProblemeBaseHelper extends SQLiteOpenHelper{

    /**
     * Raising this makes SQLiteOpenHelper call the empty onUpgrade, which leaves an existing table
     * unchanged.
     */
    private static final int VERSION = 1;
    private static final String DATABASE_NAME = "problemeBase.db";

    public ProblemeBaseHelper(Context context){
        super(context, DATABASE_NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db){
        //sql command to create the table for problemes
        db.execSQL("create table problemes( _id integer primary key autoincrement, uuid, title, date, solved, description)");


    }

    //for upgrade: SQL
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {


    }
}
