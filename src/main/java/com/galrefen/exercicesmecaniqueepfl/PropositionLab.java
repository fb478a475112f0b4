/*
 * Builds and holds the in-memory list of propositions, created once and shared by every caller of
 * get. The constructor pairs each drawable in images with the entry at the same index of three
 * string arrays read from resources. Callers then read the whole list through getPropositions or
 * pick a single proposition by id through getProposition.
 */
package com.galrefen.exercicesmecaniqueepfl;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public class PropositionLab {

    /**
     * Created lazily by get and kept in a static field, so the list is built from resources only
     * once per process.
     */
    private static PropositionLab sPropositionLab;
    private List<Proposition> mPropositions = new ArrayList<>();


    /**
     * Only the context of the first call is used, to read resources in the constructor. The lab
     * keeps no reference to it, and later calls return the same instance whatever context they
     * pass.
     */
    public static PropositionLab get(Context context) {
        if (sPropositionLab == null) {
            sPropositionLab = new PropositionLab(context);
        }
        return sPropositionLab;
    }

    private PropositionLab(Context context) {

        // Images des propositions, dans le même ordre que les tableaux de ressources
       int[] images = new int[] {
                R.drawable.proposition_1_1,  R.drawable.proposition_1_2,  R.drawable.proposition_1_3,  R.drawable.proposition_1_4,  R.drawable.proposition_1_5,
                R.drawable.proposition_1_6,  R.drawable.proposition_1_7,  R.drawable.proposition_1_8,  R.drawable.proposition_1_9,  R.drawable.proposition_1_10,
                R.drawable.proposition_1_11, R.drawable.proposition_1_12, R.drawable.proposition_1_13, R.drawable.proposition_1_14, R.drawable.proposition_1_15,
                R.drawable.proposition_1_16, R.drawable.proposition_1_17, R.drawable.proposition_1_18, R.drawable.proposition_1_19, R.drawable.proposition_1_20,
                R.drawable.proposition_1_21, R.drawable.proposition_1_22, R.drawable.proposition_1_23, R.drawable.proposition_1_24, R.drawable.proposition_1_25,
                R.drawable.proposition_2_1_1,R.drawable.proposition_2_1_2,R.drawable.proposition_2_2,  R.drawable.proposition_2_3,  R.drawable.proposition_2_4,
                R.drawable.proposition_2_5,  R.drawable.proposition_2_6,  R.drawable.proposition_2_7,  R.drawable.proposition_2_8,  R.drawable.proposition_3_1,
                R.drawable.proposition_3_2,  R.drawable.proposition_3_3,  R.drawable.proposition_4_1,  R.drawable.proposition_4_2,  R.drawable.proposition_4_3,
                R.drawable.proposition_4_4,  R.drawable.proposition_4_5,  R.drawable.proposition_4_6,  R.drawable.proposition_4_7,  R.drawable.proposition_4_8,
                R.drawable.proposition_4_9,  R.drawable.proposition_5_1,  R.drawable.proposition_5_2};

        // Each array is read by index together with images, so entry i of every array must
        // describe the same proposition.
        String[] titles = context.getResources().getStringArray(R.array.proposition_titles);

        String[] numbers = context.getResources().getStringArray(R.array.proposition_numbers);

        String[] descriptions = context.getResources().getStringArray(R.array.proposition_description);

        // images holds exactly 48 entries, and each string array needs at least 48, or the loop
        // throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < 48; i++) {
            // No id is assigned here, so getProposition relies on the id each Proposition provides
            // itself.
            Proposition proposition = new Proposition();
            proposition.setTitle(titles[i]);
            proposition.setNumber(numbers[i]);
            proposition.setImage(images[i]);
            proposition.setDescription(descriptions[i]);
            mPropositions.add(proposition);

        }
    }


    /**
     * This returns the lab's own list rather than a copy, so an adapter holding it works on the
     * same 48 entries.
     */
    public List<Proposition> getPropositions() {
        return mPropositions;
    }


    /**
     * Scans in list order and returns the first proposition whose id equals the given one, or null
     * when none matches.
     */
    public Proposition getProposition(UUID id) {
        Iterator<Proposition> iterator = mPropositions.iterator();
        while (iterator.hasNext()) {
            Proposition proposition = iterator.next();
            if (proposition.getId().equals(id)) {
                return proposition;
            }
        }
        return null;
    }
}
