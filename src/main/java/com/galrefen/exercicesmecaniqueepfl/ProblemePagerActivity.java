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

/**
 * Pages through every problem of ProblemeLab, one ProblemeFragment per page, opening at the
 * problem named in the intent.
 */
public class ProblemePagerActivity extends AppCompatActivity
        implements ProblemeFragment.Callbacks {

    private List<Probleme> mProblemes;
    // declare "viewpager"
    private ViewPager mViewPager;
    // la clé est qualifiée pour s'assurer qu'elle soit unique 
    private static final String EXTRA_PROBLEME_ID = "com.galrefen.problemeintent.probleme_id";

//     ############ Initialisation ############

	// Crée un intent qui départ depuis un context (acitivité ou un service normalement) et lance ProblemePagerActivity
    // Le id du problème est stoqué dans le intent comme un extra.
    public static Intent newIntent(Context packageContext, UUID problemeId) {
        Intent intent = new Intent(packageContext, ProblemePagerActivity.class);
        // UUID is Serializable, so onCreate reads it back with getSerializableExtra.
        intent.putExtra(EXTRA_PROBLEME_ID, problemeId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_probleme_pager);

        // On recupere l'ID du probleme depuis le l'extra via le intent
        UUID problemeId = (UUID) getIntent().getSerializableExtra(EXTRA_PROBLEME_ID);

        mViewPager = findViewById(R.id.probleme_view_pager);
        mProblemes = ProblemeLab.get(this).getProblemes();

        FragmentManager fragmentManager = getSupportFragmentManager();
        // FragmentStatePagerAdapter destroys pages far from the current one and keeps only their
        // saved state.
        mViewPager.setAdapter(new FragmentStatePagerAdapter(fragmentManager) {
            @Override
            public Fragment getItem(int position) {
                Probleme probleme = mProblemes.get(position);
                return ProblemeFragment.newInstance(probleme.getId());
            }

            @Override
            public int getCount() {
                return mProblemes.size();
            }
        });

        // Must run after setAdapter. If no id matches, the pager stays on page 0.
        for (int i = 0; i < mProblemes.size(); i++) {
            if (mProblemes.get(i).getId().equals(problemeId)) {
                mViewPager.setCurrentItem(i);
                break;
            }
        }
    }

    /**
     * Required by ProblemeFragment.Callbacks. This host takes no action on update or deletion.
     */
    @Override
    public void onProblemeUpdated(Probleme probleme) {

    }

    @Override
    public void onProblemeDeleted(Probleme probleme) {

    }
}
