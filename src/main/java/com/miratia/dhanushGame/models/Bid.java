package com.miratia.dhanushGame.models;

// One bid, or one win, of a history reply
public class Bid {
    private String gameName;
    private String number;
    private String points;
    private String date;

    public String getGameName() {
        return gameName;
    }

    public String getNumber() {
        return number;
    }

    public String getPoints() {
        return points;
    }

    public String getDate() {
        return date;
    }
}
