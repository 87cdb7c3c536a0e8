/*
 * Builds request URLs by joining static base strings with fixed query text and ids. Both bases
 * start null and must be assigned before any builder runs, or the URL begins with "null".
 */
package com.obtavik.cricket.utility;

public class ManageServiceURL {
    public static String Service_Url;
    public static String TEAM_FLAG_PIC;

    /**
     * Sent as the apikey query parameter for player stats, and added to every POST body by
     * WSAPICall.
     */
    static String API_KEY = "YOUR_API_KEY";

    /**
     * For example, team id 5 gives TEAM_FLAG_PIC followed by "5.png".
     */
    public static String getTeamWiseFlag(String teamId){
        return TEAM_FLAG_PIC + teamId + ".png";
    }

    public static String getPlayerStats(String playerId){
        return Service_Url + "playerStats?apikey=" + API_KEY + "&pid=" + playerId;
    }

    public static String getLiveMatches(){
        return Service_Url + "getFeed?format=json&type=schedule&period=30&status=live";
    }

    public static String getUpcomingMatches(){
        return Service_Url + "getFeed?format=json&type=schedule&period=30&status=upcoming";
    }

    public static String getRecentMatches(){
        return Service_Url + "getFeed?format=json&type=schedule&period=30&status=recent";
    }

    public static String getFullScoreCard(String matchId){
        return Service_Url +"getFeed?format=json&type=scorecard&matchid=" + matchId +"&scorecardformat=big";
    }

    public static String getScheduleFromTournamentId(String tournamentId){
        return Service_Url + "getFeed?format=json&type=schedule&period=100&status=all&matchtype=all&tournamentid="+tournamentId;
    }



}
