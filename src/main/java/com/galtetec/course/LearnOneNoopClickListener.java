/*
 * Clicks handed to this listener do nothing; it only holds the activity it was made with.
 */
package com.galtetec.course;

import android.view.View;

class LearnOneNoopClickListener implements View.OnClickListener {
    final LearnOneActivity activity;

            LearnOneNoopClickListener(LearnOneActivity learnOneActivity) {
        activity = learnOneActivity;
    }

    @Override
    public void onClick(View view) {
    }
}
