/*
 * Holds scorecard data as plain strings in one serializable type, which lets the type nest itself:
 * an innings holds lists of batting and bowling rows of the same class. Gson fills the innings and
 * match-detail fields from the feed. The two constructors build batting and bowling rows by hand,
 * and each leaves the other shape's fields null. Getters only return fields; nothing is derived or
 * checked here.
 */
package com.obtavik.cricket.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One type covers several scorecard shapes, filled by Gson from the scorecard feed: a team's
 * innings (teamId, name, smallname, score, overs, batsman, bowler), a batsman or a bowler row, the
 * match details and the tournament (name).
 */
public class TeamWiseScoreCardData implements Serializable {
    /**
     * Gson matches these fields to JSON keys by name, so renaming a field changes the key it
     * reads.
     */
    private String teamId;
    private String name;
    private String smallname;
    private String score;
    private String overs;
    /**
     * Nested rows of this same type; they stay null when the payload has no such key, because no
     * field is initialised here.
     */
    private ArrayList<TeamWiseScoreCardData> batsman;
    private ArrayList<TeamWiseScoreCardData> bowler;

    /**
     * Row fields; runs is the only count that both constructors set.
     */
    private String id;
    private String runs, balls, fours, sixes, strikeRate, out;
    private String madin, wickets, eco;

    /**
     * No constructor sets these match-detail fields, so only Gson fills them.
     */
    private String discription, dateTime, toss, toss1, location, umpires, tvUmpire, referee, result;

    /**
     * A batting row.
     */
    public TeamWiseScoreCardData(String name, String balls, String runs, String fours, String sixes,
                                 String strikeRate, String id, String out) {
        // A batting row leaves overs, madin, wickets and eco null.
        this.name = name;
        this.balls = balls;
        this.runs = runs;
        this.fours = fours;
        this.sixes = sixes;
        this.strikeRate = strikeRate;
        this.id = id;
        this.out = out;
    }

    /**
     * A bowling row; isBowler only tells this constructor from the batting one.
     */
    public TeamWiseScoreCardData(String name, String runs, String overs, String madin, String wickets,
                                 String eco, String id, boolean isBowler) {
        // A bowling row leaves balls, fours, sixes, strikeRate and out null, so a reader must
        // choose its getters by the kind of row.
        this.name = name;
        this.runs = runs;
        this.overs = overs;
        this.madin = madin;
        this.wickets = wickets;
        this.eco = eco;
        this.id = id;
    }

    public String getTeamId() {
        return teamId;
    }

    public String getName() {
        return name;
    }

    public String getSmallname() {
        return smallname;
    }

    public String getScore() {
        return score;
    }

    public String getOvers() {
        return overs;
    }

    public ArrayList<TeamWiseScoreCardData> getBatsman() {
        return batsman;
    }

    public ArrayList<TeamWiseScoreCardData> getBowler() {
        return bowler;
    }

    public String getId() {
        return id;
    }

    public String getRuns() {
        return runs;
    }

    public String getBalls() {
        return balls;
    }

    public String getFours() {
        return fours;
    }

    public String getSixes() {
        return sixes;
    }

    public String getStrikeRate() {
        return strikeRate;
    }

    public String getOut() {
        return out;
    }

    public String getMadin() {
        return madin;
    }

    public String getWickets() {
        return wickets;
    }

    public String getEco() {
        return eco;
    }

    public String getDiscription() {
        return discription;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getToss() {
        return toss;
    }

    public String getToss1() {
        return toss1;
    }

    public String getLocation() {
        return location;
    }

    public String getUmpires() {
        return umpires;
    }

    public String getTvUmpire() {
        return tvUmpire;
    }

    public String getReferee() {
        return referee;
    }

    public String getResult() {
        return result;
    }
}
