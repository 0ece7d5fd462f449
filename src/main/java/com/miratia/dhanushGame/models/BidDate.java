package com.miratia.dhanushGame.models;

import java.util.Date;

// A day that can be bid on, with its label
public class BidDate {
    private String dateString;
    private Date date;

    public BidDate(String dateString, Date date) {
        this.dateString = dateString;
        this.date = date;
    }

    public String getDateString() {
        return dateString;
    }

    public Date getDate() {
        return date;
    }
}
