/*
 * Dialog listener that runs ReciteFragment.resetLearnState when the result string equals "ok"; any
 * other string does nothing.
 */
package com.galtetec.jdc.fragment.menu;

import com.galtetec.jdc.fragment.share.ShareFragment;

class ResultCallback implements ShareFragment.OnResultListener {
    final ReciteFragment owner;

    ResultCallback(ReciteFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onResult(String result) {
        // result must be non-null, since equals is called on it.
        if (result.equals("ok")) {
            owner.resetLearnState();
        }
    }
}
