package com.mellevia.ws.home;

import android.os.Bundle;

import com.mellevia.ws.R;
import com.mellevia.ws.WBaseFragmentActivity;
import com.mellevia.ws.tab2.TabResourcesFragment;

public class ResourceActivity extends WBaseFragmentActivity {

    private int resourceType = 0;

    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        setContentView(R.layout.fragment);
        if (null != getIntent()) {
            // The "param" extra picks the resource type. It defaults to 0 when absent.
            resourceType = getIntent().getIntExtra("param", 0);
        }

        TabResourcesFragment fragment = (TabResourcesFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        boolean restored = fragment != null;
        if (!restored) {
            fragment = new TabResourcesFragment();
        }
        // The type is set here, before the fragment builds its view, so it is in place for both a
        // new and a restored fragment.
        fragment.setResourceType(resourceType);

        if (!restored) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commit();
        }
    }

}
