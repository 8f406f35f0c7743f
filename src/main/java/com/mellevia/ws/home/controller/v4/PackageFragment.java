/*
 * Package tab: type 1 selects the base class's package branch.
 */
package com.mellevia.ws.home.controller.v4;

public class PackageFragment extends ResourceAndPackageFragment {

    @Override
    int getType2() {
        return 1;
    }
}
