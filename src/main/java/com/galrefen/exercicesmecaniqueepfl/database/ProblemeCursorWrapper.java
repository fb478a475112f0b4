package com.galrefen.exercicesmecaniqueepfl.database;

import android.database.Cursor;
import android.database.CursorWrapper;

import com.galrefen.exercicesmecaniqueepfl.Probleme;

import java.util.Date;
import java.util.UUID;

public class ProblemeCursorWrapper extends CursorWrapper {


    public ProblemeCursorWrapper(Cursor cursor){
        super (cursor);
    }

    /**
     * Reads the row the cursor currently points at, so the caller must position the cursor first.
     */
    public Probleme getProbleme(){

        // UUID.fromString below throws on a null or malformed value, so every row needs a valid
        // uuid string.
        String uuidString = getString(getColumnIndex(ProblemeDbSchema.ProblemeTable.Cols.UUID));
        String title = getString(getColumnIndex(ProblemeDbSchema.ProblemeTable.Cols.TITLE));
        // Stored as epoch milliseconds, the unit new Date(long) expects.
        long date = getLong(getColumnIndex(ProblemeDbSchema.ProblemeTable.Cols.DATE));
        int isSolved = getInt(getColumnIndex(ProblemeDbSchema.ProblemeTable.Cols.SOLVED));
        String description = getString(getColumnIndex(ProblemeDbSchema.ProblemeTable.Cols.DESCRIPTION));

        //define a new instance of Probleme and create it
        Probleme probleme = new Probleme(UUID.fromString(uuidString)); //Convert the UUID from the string that comes from the db
        probleme.setTitle(title);
        probleme.setDate(new Date(date)); //convert the long in date (constructor)
        probleme.setSolved(isSolved != 0); //actually return a boolean, any other value than 0 will result in "true"
        probleme.setDescription(description);

        return probleme;

    }
}
