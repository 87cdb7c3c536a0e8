package com.obtavik.cricket.model;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One type covers several payload shapes: a match row of a schedule, the schedule that holds the
 * rows (schedule, matches), and the database root that names the service addresses (serverUrl,
 * flagUrl).
 */
public class MatchData implements Serializable {
    private String id;
    private String team1, team2;
    private String teamId1, teamId2;
    private String type;
    private String result;
    /**
     * Index 1 is the tournament line shown on a match row.
     */
    private ArrayList<String> name;
    private String tournamentName;
    private String tournamentId;
    private MatchData schedule;
    private ArrayList<MatchData> matches;
    private String serverUrl;
    private String flagUrl;

    public MatchData() {
    }

    public String getId() {
        return id;
    }

    public String getTeam1() {
        return team1;
    }

    public String getTeam2() {
        return team2;
    }

    public String getTeamId1() {
        return teamId1;
    }

    public String getTeamId2() {
        return teamId2;
    }

    public String getType() {
        return type;
    }

    public String getResult() {
        return result;
    }

    public ArrayList<String> getName() {
        return name;
    }

    public String getTournamentName() {
        return tournamentName;
    }

    public String getTournamentId() {
        return tournamentId;
    }

    public MatchData getSchedule() {
        return schedule;
    }

    public ArrayList<MatchData> getMatches() {
        return matches;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public String getFlagUrl() {
        return flagUrl;
    }

    public static MatchData fromJson(String json) {
        return new Gson().fromJson(json, MatchData.class);
    }

    /**
     * Keeps the matches whose type starts with the tab title's first word, ignoring case: "ODI"
     * keeps ODI matches, "T20 leagues" keeps T20 and T20I matches, "Test" keeps Test matches.
     */
    public static ArrayList<MatchData> getMatchesByTabType(ArrayList<MatchData> matches, String tabTitle) {
        String tabType = tabTitle.split(" ")[0].toLowerCase();
        ArrayList<MatchData> tabMatches = new ArrayList<>();
        for (MatchData match : matches) {
            if (match.type != null && match.type.toLowerCase().startsWith(tabType)) {
                tabMatches.add(match);
            }
        }
        return tabMatches;
    }
}
