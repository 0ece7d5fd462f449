/*
 * Reply whose data key holds a plain list of strings.
 */
package com.miratia.dhanushGame.models;

import java.util.List;

public class ModelBazarList extends ModelResponse {
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
