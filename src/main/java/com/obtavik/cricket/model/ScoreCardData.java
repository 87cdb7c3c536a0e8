/*
 * Holds scorecard data in one of two shapes: a key/value pair, which CustomInfoLay shows as one
 * row, or a title with a list of TeamWiseScoreCardData, which TeamWiseScoreCard reads for its
 * header and adapters. The remaining fields (name, scorecard, teams, match, tournament) are set
 * only by Gson in fromJson or through setters. Each constructor sets just its own pair of fields
 * and leaves every other field null.
 */
package com.obtavik.cricket.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * For Java serialization to succeed, every non-null field must be serializable too, including the
 * nested ScoreCardData and the TeamWiseScoreCardData values.
 */
public class ScoreCardData implements Serializable {
    private String keyName, keyValue;
    /**
     * The annotation names the same key as the field, so Gson maps the JSON key "name" here either
     * way.
     */
    @SerializedName("name")
    private String name;
    /**
     * Lets the JSON nest a scorecard object inside the outer one, and Gson fills it recursively
     * with the same rules.
     */
    private ScoreCardData scorecard;
    private ArrayList<TeamWiseScoreCardData> teams;
    private TeamWiseScoreCardData match;
    private TeamWiseScoreCardData tournament;
    private ArrayList<TeamWiseScoreCardData> teamWiseScoreCardData;
    private String title;

    /**
     * The keyName and keyValue fields stay null, so a CustomInfoLay built from this instance would
     * show empty text.
     */
    public ScoreCardData(ArrayList<TeamWiseScoreCardData> teamWiseScoreCardData, String title) {
        this.teamWiseScoreCardData = teamWiseScoreCardData;
        this.title = title;
    }

    /**
     * Leaves title and teamWiseScoreCardData null, so this shape cannot feed TeamWiseScoreCard.
     */
    public ScoreCardData(String keyName, String keyValue) {
        this.keyName = keyName;
        this.keyValue = keyValue;
    }

    public String getKeyName() {
        return keyName;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    public String getKeyValue() {
        return keyValue;
    }

    public void setKeyValue(String keyValue) {
        this.keyValue = keyValue;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ScoreCardData getScorecard() {
        return scorecard;
    }

    public void setScorecard(ScoreCardData scorecard) {
        this.scorecard = scorecard;
    }

    public ArrayList<TeamWiseScoreCardData> getTeams() {
        return teams;
    }

    public void setTeams(ArrayList<TeamWiseScoreCardData> teams) {
        this.teams = teams;
    }

    public TeamWiseScoreCardData getMatch() {
        return match;
    }

    public void setMatch(TeamWiseScoreCardData match) {
        this.match = match;
    }

    public TeamWiseScoreCardData getTournament() {
        return tournament;
    }

    public void setTournament(TeamWiseScoreCardData tournament) {
        this.tournament = tournament;
    }

    public ArrayList<TeamWiseScoreCardData> getTeamWiseScoreCardData() {
        return teamWiseScoreCardData;
    }

    public void setTeamWiseScoreCardData(ArrayList<TeamWiseScoreCardData> teamWiseScoreCardData) {
        this.teamWiseScoreCardData = teamWiseScoreCardData;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Creates a new Gson on each call. Keys missing from the JSON leave their fields null. Null or
     * empty input returns null, and malformed JSON throws JsonSyntaxException.
     */
    public static ScoreCardData fromJson(String json) {
        Gson gson = new Gson();
        // For a non-generic class this TypeToken gives the same Type as ScoreCardData.class.
        Type objectType = new TypeToken<ScoreCardData>() {
        }.getType();
        return gson.fromJson(json, objectType);
    }
}
