/*
 * History reply: shared status and message plus a list of Bid rows.
 */
package com.miratia.dhanushGame.models;

import java.util.List;

public class ModelBidHistoryMainGame extends ModelResponse {
    private List<Bid> data;

    public List<Bid> getData() {
        return data;
    }
}
