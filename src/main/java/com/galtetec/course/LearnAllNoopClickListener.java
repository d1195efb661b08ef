/*
 * Click listener that takes no action when its view is clicked; the held activity is never read.
 */
package com.galtetec.course;

import android.view.View;

class LearnAllNoopClickListener implements View.OnClickListener {
    final LearnAllActivity activity;

            LearnAllNoopClickListener(LearnAllActivity learnAllActivity) {
        activity = learnAllActivity;
    }

    @Override
    public void onClick(View view) {
    }
}
