package com.galrefen.exercicesmecaniqueepfl;

import android.content.Intent;
import android.support.v4.app.Fragment;

/**
 * Hosts the problem list and routes its callbacks. The detail pane is used only when the inflated
 * layout has one.
 */
public class ProblemeListActivity extends SingleFragmentActivity implements
        ProblemeListFragment.Callbacks, ProblemeFragment.Callbacks {

    @Override
    protected Fragment createFragment() {
        return new ProblemeListFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_masterdetail;
    }

    // Métode de l'interface callbacks défini dans ProblemeListFragment
    @Override
    public void onProblemeSelected(Probleme probleme) {

        // A null result means the single-pane layout is in use, so the problem opens in its own
        // pager screen.
        if (findViewById(R.id.detail_fragment_container) == null) {

            // Pas de conteneur de détail donc on utilise ProblemePagerActivity
            Intent intent = ProblemePagerActivity.newIntent(this, probleme.getId());
            startActivity(intent);

        } else {

            // Mode multipane : on ne remplace que le ProblemeFragment (on reste sur le ProblemeListFragment)
            Fragment newDetail = ProblemeFragment.newInstance(probleme.getId());
            // replace() drops the previous detail fragment. commit() runs asynchronously, not
            // before this method returns.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.detail_fragment_container, newDetail)
                    .commit();
        }
    }

    // Métode de l'interface callbacks défini dans ProblemeFragment
    // On rafraîchit la liste des problèmes
    @Override
    public void onProblemeUpdated(Probleme probleme) {

        // Assumes fragment_container holds a ProblemeListFragment. Any other type throws
        // ClassCastException.
        ProblemeListFragment listFragment = (ProblemeListFragment) 
                getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        listFragment.updateUI();

    }

    // Metode de l'interface callbacks défini dans ProblemeListFragment et ProblemeFragment
    @Override
    public void onProblemeDeleted(Probleme probleme) {

        // Routes exactly as onProblemeSelected does, using the given problem's id.
        if (findViewById(R.id.detail_fragment_container) == null) {

            // Pas de conteneur de détail donc on utilise ProblemePagerActivity
            Intent intent = ProblemePagerActivity.newIntent(this, probleme.getId());
            startActivity(intent);

        } else {

            // Mode multipane : on ne remplace que le ProblemeFragment (on reste sur le ProblemeListFragment)
            Fragment newDetail = ProblemeFragment.newInstance(probleme.getId());
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.detail_fragment_container, newDetail)
                    .commit();
        }

    }
}
