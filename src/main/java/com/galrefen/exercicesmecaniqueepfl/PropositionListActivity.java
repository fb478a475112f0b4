package com.galrefen.exercicesmecaniqueepfl;

import android.content.Intent;
import android.support.v4.app.Fragment;

/**
 * Hosts the proposition list in the master-detail layout.
 */
public class PropositionListActivity extends SingleFragmentActivity
    implements PropositionListFragment.Callbacks {

    @Override
    protected Fragment createFragment() {
        return new PropositionListFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_masterdetail;
    }

    /**
     * With a detail container, the fragment replaces the right pane and the list stays. Without
     * one, PropositionPagerActivity is started with the proposition's id.
     */
    @Override
    public void onPropositionSelected(Proposition proposition)  {

        // Connection pour multipane en envoie de proposition (MasterDetail Flow). On décide d'utiliser PropositionPagerActivity ou juste de metre le PropositionFragment
        if (findViewById(R.id.detail_fragment_container) == null) {

            // Multipane pas trouvé donc normalement (comme d'habitude)
            Intent intent = PropositionPagerActivity.newIntent(this, proposition.getId());
            startActivity(intent);

        } else {

            // Multipane utilise donc utilise juste le PropositionFragment (pas l'Activity)
            Fragment newDetail = PropositionFragment.newInstance(proposition.getId());
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.detail_fragment_container, newDetail)
                    .commit();
        }

    }

}
