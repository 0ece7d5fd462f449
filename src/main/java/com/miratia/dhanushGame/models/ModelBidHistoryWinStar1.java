/*
 * Another history reply that holds a list of Bid under data.
 */
package com.miratia.dhanushGame.models;

import java.util.List;

public class ModelBidHistoryWinStar1 extends ModelResponse {
    private List<Bid> data;

    public List<Bid> getData() {
        return data;
    }
}
