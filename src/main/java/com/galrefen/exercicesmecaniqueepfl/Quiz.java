/*
 * Holds one multiple-choice question: its question text and statement, four answer options each
 * with a truth flag, an int image value, the chosen answer and score fields. It is a plain mutable
 * holder in which every field has a getter and a setter, and no method derives one field from
 * another. The id comes from a random UUID unless one is passed in.
 */
package com.galrefen.exercicesmecaniqueepfl;

import java.util.UUID;

public class Quiz {
    private UUID mId;
    private String mQuestion;
    private String mEnonce;
    private String mAnswer;

    private String mAnswerA;
    private String mAnswerB;
    private String mAnswerC;
    private String mAnswerD;

    /**
     * One flag per option, set independently, so nothing here stops several options or none from
     * being marked true.
     */
    private boolean mIsAnswerA;
    private boolean mIsAnswerB;
    private boolean mIsAnswerC;
    private boolean mIsAnswerD;
    /**
     * Not computed from the chosen answer or the option flags; it is false until a caller sets it.
     */
    private boolean mIsAnswerCorrect;

    /**
     * Stored as given, and 0 until set, like every int field.
     */
    private int mImage;

    /**
     * Both strings are null until set, and mScoreView is kept apart from the int mScore, with no
     * code keeping the two in step.
     */
    private String mChosenAnswer;
    private String mScoreView;

    private int mScore;

    /**
     * Each call makes a new random id; use Quiz(UUID) to rebuild a quiz whose id must match one
     * already known.
     */
    public Quiz() {
        this(UUID.randomUUID());
    }

    public Quiz(UUID id) {
        mId = id;
    }

    public UUID getId() {
        return mId;
    }
    /**
     * Replaces the identity, so any comparison by id afterwards sees only the new value.
     */
    public void setId(UUID id) {
        mId = id;
    }

    public String getQuestion() {
        return mQuestion;
    }
    public void setQuestion(String question) {
        mQuestion = question;
    }

    public String getEnonce() {
        return mEnonce;
    }
    public void setEnonce(String enonce) {
        mEnonce = enonce;
    }

    public String getAnswer() {
        return mAnswer;
    }
    public void setAnswer(String answer) {
        mAnswer = answer;
    }

    public String getAnswerA() {
        return mAnswerA;
    }
    public void setAnswerA(String answerA) {
        mAnswerA = answerA;
    }

    public String getAnswerB() {
        return mAnswerB;
    }
    public void setAnswerB(String answerB) {
        mAnswerB = answerB;
    }

    public String getAnswerC() {
        return mAnswerC;
    }
    public void setAnswerC(String answerC) {
        mAnswerC = answerC;
    }

    public String getAnswerD() {
        return mAnswerD;
    }
    public void setAnswerD(String answerD) {
        mAnswerD = answerD;
    }

    public boolean isAnswerCorrect() {
        return mIsAnswerCorrect;
    }
    public void setAnswerCorrect(boolean answerCorrect) {
        mIsAnswerCorrect = answerCorrect;
    }

    public boolean isAnswerATrue() {
        return mIsAnswerA;
    }
    public void setAnswerATrue(boolean answerATrue) {
        mIsAnswerA = answerATrue;
    }

    public boolean isAnswerBTrue() {
        return mIsAnswerB;
    }
    public void setAnswerBTrue(boolean answerBTrue) {
        mIsAnswerB = answerBTrue;
    }

    public boolean isAnswerCTrue() {
        return mIsAnswerC;
    }
    public void setAnswerCTrue(boolean answerCTrue) {
        mIsAnswerC = answerCTrue;
    }

    public boolean isAnswerDTrue() {
        return mIsAnswerD;
    }
    public void setAnswerDTrue(boolean answerDTrue) {
        mIsAnswerD = answerDTrue;
    }

    public int getImage() {
        return mImage;
    }
    public void setImage(int image) {
        mImage = image;
    }

     public String getChosenAnswer() {
        return mChosenAnswer;
    }
    public void setChosenAnswer(String chosenAnswer) {
        mChosenAnswer = chosenAnswer;
    }

    public int getScore() {
        return mScore;
    }
    public void setScore(int score) {
        mScore = score;
    }

    public String getScoreView() {
        return mScoreView;
    }
    public void setScoreView(String scoreView) {
        mScoreView = scoreView;
    }
}
