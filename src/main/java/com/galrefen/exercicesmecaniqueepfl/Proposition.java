/*
 * Carries one proposition's title, number, image value and description. It has no storage of its
 * own, so the values last only as long as the object.
 */
package com.galrefen.exercicesmecaniqueepfl;

import java.util.UUID;

/**
 * One course proposition. The id is drawn at creation; the other fields are set by PropositionLab.
 */
public class Proposition {
    /**
     * There is no setter, so the id stays the one set in the constructor for the object's whole
     * life.
     */
    private UUID mId;
    private String mTitle;
    private String mNumber;
    private int mImage;
    private String mDescription;

    public Proposition() {
        mId = UUID.randomUUID();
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

    public String getNumber() {
        return mNumber;
    }

    public void setNumber(String number) {
        mNumber = number;
    }

    public int getImage() {
        return mImage;
    }

    public void setImage(int image) {
        mImage = image;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }
}
