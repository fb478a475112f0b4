/*
 * Shows the propositions as swipeable pages, one fragment per proposition, and opens on the
 * proposition whose id came in the launching intent. newIntent packs the UUID as a serializable
 * extra, and onCreate reads it back. onCreate then fetches the list from PropositionLab and gives
 * the ViewPager an adapter that builds a PropositionFragment for each position. The list is read
 * once in onCreate and shared by the adapter and the search loop, so page indexes equal list
 * indexes.
 */
package com.galrefen.exercicesmecaniqueepfl;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import java.util.List;
import java.util.UUID;

public class PropositionPagerActivity extends AppCompatActivity {
    /**
     * Key under which newIntent stores the id and onCreate reads it; both sides must use this same
     * constant.
     */
    private static final String EXTRA_PROPOSITION_ID =
            "com.galrefen.propositionintent.proposition_id";

    private ViewPager mViewPager;
    private List<Proposition> mPropositions;

    public static Intent newIntent(Context packageContext, UUID propositionId) {
        Intent intent = new Intent(packageContext, PropositionPagerActivity.class);
        intent.putExtra(EXTRA_PROPOSITION_ID, propositionId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_proposition_pager);

        UUID propositionId = (UUID)getIntent()
            .getSerializableExtra(EXTRA_PROPOSITION_ID);

        mViewPager = findViewById(R.id.proposition_view_pager);
        mPropositions = PropositionLab.get(this).getPropositions();

        FragmentManager fragmentManager = getSupportFragmentManager();
        // The state adapter may drop fragments of pages far from the current one and later rebuild
        // them through getItem, so getItem must return a fresh fragment each time.
        mViewPager.setAdapter(new FragmentStatePagerAdapter(fragmentManager) {
            @Override
            public Fragment getItem(int position) {
                Proposition proposition = mPropositions.get(position);
                return PropositionFragment.newInstance(proposition.getId());
            }

            @Override
            public int getCount() {
                return mPropositions.size();
            }
        });

        // Show the page of the requested proposition
        for (int i = 0; i < mPropositions.size(); i++) {
            // A null or unknown id matches nothing, so the pager stays on page 0; for example, an
            // id at index 3 makes setCurrentItem(3).
            if (mPropositions.get(i).getId().equals(propositionId)) {
                mViewPager.setCurrentItem(i);
                break;
            }
        }
    }
}
