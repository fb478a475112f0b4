/*
 * Holds one problem's fields in memory, and ProblemeLab maps them to a table row and back, so each
 * field here needs a matching column there. Title and description stay null until they are set.
 */
package com.galrefen.exercicesmecaniqueepfl;

import java.util.Date;
import java.util.UUID;

/**
 * One problem kept in problemeBase.db. A new problem has a random id and today's date.
 */
public class Probleme {
    private UUID mId;
    private String mTitle;
    private Date mDate;
    private boolean mSolved;
    private String mDescription;

    public Probleme() {
        this(UUID.randomUUID());
    }

    /**
     * Keeps the given id but sets the date to now. Code that rebuilds a stored problem must call
     * setDate afterwards to restore the saved date.
     */
    public Probleme(UUID id) {
        mId = id;
        mDate = new Date();
    }

    public UUID getId() {
        return mId;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public Date getDate() {
        return mDate;
    }

    public void setDate(Date date) {
        mDate = date;
    }

    public boolean isSolved() {
        return mSolved;
    }

    public void setSolved(boolean solved) {
        mSolved = solved;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }
}
