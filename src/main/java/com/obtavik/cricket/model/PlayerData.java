/*
 * Models a player's profile and career figures as Gson parses them from the service's JSON, and
 * turns the nested batting and bowling blocks into rows for display. fromJson is the entry point.
 * Most text getters replace null or empty values with "-", and the profile text also loses its
 * newline characters. getBatting and getBowling transpose the per-format BattingBowlingData
 * objects into one row per statistic, each row carrying the Test, ODI, T20I, first-class and List
 * A values plus a label, in a fixed order.
 */
package com.obtavik.cricket.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;

public class PlayerData implements Serializable {
    /**
     * Fields are matched to JSON keys by their exact names, and a key missing from the response
     * leaves the field null.
     */
    private String name;

    private String fullName;

    private String born;

    private String currentAge;

    private String majorTeams;

    private String bowlingStyle;

    private String battingStyle;

    private String imageURL;

    private String country;

    private String playingRole;

    private String profile;

    /**
     * Raw per-format blocks, read only by getBowling and getBatting, which need them to be
     * non-null.
     */
    private BattingBowlingData bowling;
    private BattingBowlingData batting;
    /**
     * A nested object of the same shape, found under the JSON key "data"; getData returns it
     * without any fallback.
     */
    private PlayerData data;

    /**
     * Because the type is not generic, the TypeToken has the same effect as passing
     * PlayerData.class. Gson throws JsonSyntaxException on malformed JSON instead of returning a
     * partial object.
     */
    public static PlayerData fromJson(String response) {
        TypeToken<PlayerData> typeToken = new TypeToken<PlayerData>() {
        };
        Gson gson = new Gson();
        return gson.fromJson(response, typeToken.getType());
    }

    /**
     * There is no "-" fallback here, so a missing name comes back null; PlayerDetails puts this
     * value straight into its title view.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Same rule as the other display getters: null or "" gives "-", and anything else is returned
     * as is.
     */
    public String getFullName() {
        return fullName!= null && !fullName.equalsIgnoreCase("") ? fullName : "-";
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getBorn() {
        return born!= null && !born.equalsIgnoreCase("") ?born : "-";

    }

    public void setBorn(String born) {
        this.born = born;
    }

    /**
     * Returned raw; currentAge, majorTeams and imageURL have no "-" fallback and may be null.
     */
    public String getCurrentAge() {
        return currentAge;
    }

    public void setCurrentAge(String currentAge) {
        this.currentAge = currentAge;
    }

    public String getMajorTeams() {
        return majorTeams;
    }

    public void setMajorTeams(String majorTeams) {
        this.majorTeams = majorTeams;
    }

    public String getBowlingStyle() {

        return bowlingStyle != null && !bowlingStyle.equalsIgnoreCase("") ? bowlingStyle : "-";
    }

    public void setBowlingStyle(String bowlingStyle) {
        this.bowlingStyle = bowlingStyle;
    }

    public String getBattingStyle() {
        return battingStyle!= null && !battingStyle.equalsIgnoreCase("") ?battingStyle : "-";
    }

    public void setBattingStyle(String battingStyle) {
        this.battingStyle = battingStyle;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public String getCountry() {
        return country!= null && !country.equalsIgnoreCase("") ?country:"-";
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getPlayingRole() {
        return playingRole!= null && !playingRole.equalsIgnoreCase("") ?playingRole:"-";
    }

    public void setPlayingRole(String playingRole) {
        this.playingRole = playingRole;
    }

    /**
     * Unlike the other getters, this one writes the fallback back into the field, so after a call
     * on an empty profile the field itself holds "-". Only "\n" is removed and no space is put in
     * its place, so "Line one.\nLine two" becomes "Line one.Line two"; "\r" characters are left in
     * place.
     */
    public String getProfile() {
        profile =profile!=null && !profile.equalsIgnoreCase("") ?profile:"-";
        return profile.replace("\n","");
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public PlayerData getData() {
        return data;
    }

    public void setData(PlayerData data) {
        this.data = data;
    }

    /**
     * Builds a new list on every call, with 13 rows in a fixed order: Matches, Innings, Runs,
     * Balls, Wickets, Average, Eco, SR, BBI, BBM, 4w, 5w, 10w. Each row reads one getter on each
     * of the five formats. A format missing from the JSON yields an empty instance whose value is
     * null, which the row getter then shows as "-". The bowling field itself must be non-null,
     * because it is dereferenced directly.
     */
    public ArrayList<BattingBowlingData> getBowling() {
        ArrayList<BattingBowlingData> bowlingDataArrayList = new ArrayList<>();
        // Example: with a tests Mat of "50" and no ODIs block, this row's getTestStat gives "50"
        // and getOdiStat gives "-".
        bowlingDataArrayList.add(new BattingBowlingData(bowling.getTests().getMat(), bowling.getODIs().getMat(), bowling.getT20Is().getMat(), bowling.getFirstClass().getMat(), bowling.getListA().getMat(),"Matches"));
        bowlingDataArrayList.add(new BattingBowlingData(bowling.getTests().getInns(), bowling.getODIs().getInns(), bowling.getT20Is().getInns(), bowling.getFirstClass().getInns(), bowling.getListA().getInns(),"Innings"));
        bowlingDataArrayList.add(new BattingBowlingData(bowling.getTests().getRuns(), bowling.getODIs().getRuns(), bowling.getT20Is().getRuns(), bowling.getFirstClass().getRuns(), bowling.getListA().getRuns(),"Runs"));
        // Bowling balls come from the Balls field, while the batting "Balls" row uses BF.
        bowlingDataArrayList.add(new BattingBowlingData(bowling.getTests().getBalls(), bowling.getODIs().getBalls(), bowling.getT20Is().getBalls(), bowling.getFirstClass().getBalls(), bowling.getListA().getBalls(),"Balls"));
        bowlingDataArrayList.add(new BattingBowlingData(bowling.getTests().getWkts(), bowling.getODIs().getWkts(), bowling.getT20Is().getWkts(), bowling.getFirstClass().getWkts(), bowling.getListA().getWkts(),"Wickets"));
        bowlingDataArrayList.add(new BattingBowlingData(bowling.getTests().getAve(), bowling.getODIs().getAve(), bowling.getT20Is().getAve(), bowling.getFirstClass().getAve(), bowling.getListA().getAve(),"Average"));
        bowlingDataArrayList.add(new BattingBowlingData(bowling.getTests().getEcon(), bowling.getODIs().getEcon(), bowling.getT20Is().getEcon(), bowling.getFirstClass().getEcon(), bowling.getListA().getEcon(),"Eco"));
        bowlingDataArrayList.add(new BattingBowlingData(bowling.getTests().getSR(), bowling.getODIs().getSR(), bowling.getT20Is().getSR(), bowling.getFirstClass().getSR(), bowling.getListA().getSR(),"SR"));
        bowlingDataArrayList.add(new BattingBowlingData(bowling.getTests().getBBI(), bowling.getODIs().getBBI(), bowling.getT20Is().getBBI(), bowling.getFirstClass().getBBI(), bowling.getListA().getBBI(),"BBI"));
        bowlingDataArrayList.add(new BattingBowlingData(bowling.getTests().getBBM(), bowling.getODIs().getBBM(), bowling.getT20Is().getBBM(), bowling.getFirstClass().getBBM(), bowling.getListA().getBBM(),"BBM"));
        bowlingDataArrayList.add(new BattingBowlingData(bowling.getTests().getFourWickets(), bowling.getODIs().getFourWickets(), bowling.getT20Is().getFourWickets(), bowling.getFirstClass().getFourWickets(), bowling.getListA().getFourWickets(),"4w"));
        bowlingDataArrayList.add(new BattingBowlingData(bowling.getTests().getFiveWickets(), bowling.getODIs().getFiveWickets(), bowling.getT20Is().getFiveWickets(), bowling.getFirstClass().getFiveWickets(), bowling.getListA().getFiveWickets(),"5w"));
        // The "10w" row reads the field mapped from the JSON key "10".
        bowlingDataArrayList.add(new BattingBowlingData(bowling.getTests().getTen(), bowling.getODIs().getTen(), bowling.getT20Is().getTen(), bowling.getFirstClass().getTen(), bowling.getListA().getTen(),"10w"));
        return bowlingDataArrayList;
    }

    public void setBowling(BattingBowlingData bowling) {
        this.bowling = bowling;
    }

    /**
     * Same transposition as getBowling, but with 12 rows: Matches, Innings, Runs, Balls, Highest,
     * Average, SR, Not Out, Fours, Sixes, 50s, 100s. The batting field must be non-null.
     */
    public ArrayList<BattingBowlingData> getBatting() {
        ArrayList<BattingBowlingData> battingDataArrayList = new ArrayList<>();
        battingDataArrayList.add(new BattingBowlingData(batting.getTests().getMat(), batting.getODIs().getMat(), batting.getT20Is().getMat(), batting.getFirstClass().getMat(), batting.getListA().getMat(),"Matches"));
        battingDataArrayList.add(new BattingBowlingData(batting.getTests().getInns(), batting.getODIs().getInns(), batting.getT20Is().getInns(), batting.getFirstClass().getInns(), batting.getListA().getInns(),"Innings"));
        battingDataArrayList.add(new BattingBowlingData(batting.getTests().getRuns(), batting.getODIs().getRuns(), batting.getT20Is().getRuns(), batting.getFirstClass().getRuns(), batting.getListA().getRuns(),"Runs"));
        battingDataArrayList.add(new BattingBowlingData(batting.getTests().getBF(), batting.getODIs().getBF(), batting.getT20Is().getBF(), batting.getFirstClass().getBF(), batting.getListA().getBF(),"Balls"));
        battingDataArrayList.add(new BattingBowlingData(batting.getTests().getHS(), batting.getODIs().getHS(), batting.getT20Is().getHS(), batting.getFirstClass().getHS(), batting.getListA().getHS(),"Highest"));
        battingDataArrayList.add(new BattingBowlingData(batting.getTests().getAve(), batting.getODIs().getAve(), batting.getT20Is().getAve(), batting.getFirstClass().getAve(), batting.getListA().getAve(),"Average"));
        battingDataArrayList.add(new BattingBowlingData(batting.getTests().getSR(), batting.getODIs().getSR(), batting.getT20Is().getSR(), batting.getFirstClass().getSR(), batting.getListA().getSR(),"SR"));
        battingDataArrayList.add(new BattingBowlingData(batting.getTests().getNO(), batting.getODIs().getNO(), batting.getT20Is().getNO(), batting.getFirstClass().getNO(), batting.getListA().getNO(),"Not Out"));
        battingDataArrayList.add(new BattingBowlingData(batting.getTests().getFours(), batting.getODIs().getFours(), batting.getT20Is().getFours(), batting.getFirstClass().getFours(), batting.getListA().getFours(),"Fours"));
        battingDataArrayList.add(new BattingBowlingData(batting.getTests().getSixes(), batting.getODIs().getSixes(), batting.getT20Is().getSixes(), batting.getFirstClass().getSixes(), batting.getListA().getSixes(),"Sixes"));
        battingDataArrayList.add(new BattingBowlingData(batting.getTests().getFifties(), batting.getODIs().getFifties(), batting.getT20Is().getFifties(), batting.getFirstClass().getFifties(), batting.getListA().getFifties(),"50s"));
        battingDataArrayList.add(new BattingBowlingData(batting.getTests().getHundreds(), batting.getODIs().getHundreds(), batting.getT20Is().getHundreds(), batting.getFirstClass().getHundreds(), batting.getListA().getHundreds(),"100s"));
        return battingDataArrayList;
    }

    public void setBatting(BattingBowlingData batting) {
        this.batting = batting;
    }
}
