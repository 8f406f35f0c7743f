package com.mellevia.ws.feature.model;

import java.util.List;

/**
 * Sort bar of the type tab: the project types to pick from.
 */
public class TypeTabEntity {
    private List<TypeEntity> types;

    public List<TypeEntity> getTypes() {
        return types;
    }
}
