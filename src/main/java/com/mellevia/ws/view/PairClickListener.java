/*
 * Callback carrying two views and a position from one click.
 */
package com.mellevia.ws.view;

import android.view.View;

public interface PairClickListener {
    void onPairClick(View view1, View view2, int position);
}
