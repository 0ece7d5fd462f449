/*
 * Dashboard reply whose data is a JSON array of market objects; Gson fills each one by key name
 * and leaves a missing key null.
 */
package com.miratia.dhanushGame.models;

import java.util.List;

public class ModelDashBoard extends ModelResponse {
    private List<Market> data;

    public List<Market> getData() {
        return data;
    }

    /**
     * A market row; result stays the raw string, such as "123-6", and is never parsed.
     */
    public static class Market {
        private String gameId;
        private String gameName;
        private String result;

        public String getGameId() {
            return gameId;
        }

        public String getGameName() {
            return gameName;
        }

        public String getResult() {
            return result;
        }
    }
}
