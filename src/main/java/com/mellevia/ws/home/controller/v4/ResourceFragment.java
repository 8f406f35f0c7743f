/*
 * Resource tab: type 0 selects the base class's resource branch.
 */
package com.mellevia.ws.home.controller.v4;

public class ResourceFragment extends ResourceAndPackageFragment {
    @Override
    int getType2() {
        return 0;
    }
}
