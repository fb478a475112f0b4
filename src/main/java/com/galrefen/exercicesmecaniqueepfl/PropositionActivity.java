/*
 * Hosts one PropositionFragment: a caller builds the launch intent with newIntent, and
 * createFragment later reads the id back from that intent.
 */
package com.galrefen.exercicesmecaniqueepfl;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import java.util.UUID;

public class PropositionActivity extends SingleFragmentActivity {

    private static final String EXTRA_PROPOSITION_ID = "com.galrefen.propositionintent.proposition_id";

    public static Intent newIntent(Context packageContext, UUID propositionId) {
        Intent intent = new Intent(packageContext, PropositionActivity.class);
        intent.putExtra(EXTRA_PROPOSITION_ID, propositionId);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        // The UUID travels as a Serializable extra, so it is present only when the activity was
        // started through newIntent.
        UUID propositionId = (UUID) getIntent()
                .getSerializableExtra(EXTRA_PROPOSITION_ID);
        return PropositionFragment.newInstance(propositionId);
    }
}
