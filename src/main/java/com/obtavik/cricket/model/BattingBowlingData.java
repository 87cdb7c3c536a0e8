/*
 * Holds cricket statistics in two shapes. When Gson parses it, a top-level instance fills tests,
 * ODIs, T20Is, firstClass and listA with nested instances whose raw string fields (Mat, Runs, Wkts
 * and so on) carry one format's numbers. PlayerData then reads those nested values and builds
 * display rows with the six-string constructor, each row holding one statistic across the five
 * formats plus a label in statName. The format getters never return null and the row getters never
 * return null or empty, so that chain of calls needs no null checks for a missing format or value.
 */
package com.obtavik.cricket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BattingBowlingData implements Serializable {
    /**
     * Nested per-format statistics that Gson fills from the JSON key of the same name; a key
     * absent from the response leaves the field null.
     */
    private BattingBowlingData tests;

    private BattingBowlingData ODIs;

    private BattingBowlingData T20Is;

    private BattingBowlingData firstClass;

    private BattingBowlingData listA;

    /**
     * Raw per-format values are kept as strings exactly as the JSON gives them, so no number
     * parsing happens here. Fields without an annotation match JSON keys by their exact,
     * case-sensitive name, e.g. "Mat".
     */
    private String Mat;

    private String Inns;

    private String NO;

    private String Runs;

    private String HS;

    private String Ave;

    private String BF;

    private String SR;

    /**
     * JSON keys such as "4s" start with a digit and cannot be Java identifiers, so SerializedName
     * maps them onto readable field names.
     */
    @SerializedName("4s")
    private String fours;

    @SerializedName("6s")
    private String sixes;

    private String Ct;

    private String St;

    @SerializedName("100")
    private String hundreds;

    @SerializedName("50")
    private String fifties;

    private String Balls;

    private String Wkts;

    private String BBI;

    private String BBM;

    private String Econ;

    @SerializedName("4w")
    private String fourWickets;

    @SerializedName("5w")
    private String fiveWickets;
    /**
     * The JSON key "10" lands here, and PlayerData reads it through getTen for its "10w" bowling
     * row.
     */
    @SerializedName("10")
    private String ten;

    /**
     * Display-row fields filled by the six-string constructor: one value per format, with statName
     * as the row label such as "Matches".
     */
    private String testStat;
    private String odiStat;
    private String t20Stat;
    private String firstClassStat;
    private String listAStat;
    private String statName;

    /**
     * Argument order is tests, ODIs, T20Is, first-class, list A, and then the label last;
     * PlayerData builds its rows in this order.
     */
    public BattingBowlingData(String testStat, String odiStat, String t20Stat, String firstClassStat, String listAStat, String statName) {
        this.testStat = testStat;
        this.odiStat = odiStat;
        this.t20Stat = t20Stat;
        this.firstClassStat = firstClassStat;
        this.listAStat = listAStat;
        this.statName = statName;
    }

    /**
     * Also serves as the empty fallback returned by the format getters, with every field null.
     */
    public BattingBowlingData() {
    }

    /**
     * Takes the label first and the five nested format objects after it, the reverse of the row
     * constructor's label position.
     */
    public BattingBowlingData(String name, BattingBowlingData tests, BattingBowlingData ODIs, BattingBowlingData t20Is, BattingBowlingData firstClass, BattingBowlingData listA) {
        this.statName = name;
        this.tests = tests;
        this.ODIs = ODIs;
        this.T20Is = t20Is;
        this.firstClass = firstClass;
        this.listA = listA;
    }

    /**
     * Returns a fresh empty instance instead of null, so getTests().getMat() yields null rather
     * than throwing when the response lacks a tests block. The fallback is not stored, so setting
     * values on it changes nothing here.
     */
    public BattingBowlingData getTests() {
        return tests == null ? new BattingBowlingData() : tests;
    }

    public void setTests(BattingBowlingData tests) {
        this.tests = tests;
    }

    public BattingBowlingData getODIs() {
        return ODIs == null ? new BattingBowlingData() : ODIs;
    }

    public void setODIs(BattingBowlingData ODIs) {
        this.ODIs = ODIs;
    }

    public BattingBowlingData getT20Is() {
        return T20Is == null ? new BattingBowlingData() : T20Is;
    }

    public void setT20Is(BattingBowlingData t20Is) {
        T20Is = t20Is;
    }

    public String getMat() {
        return Mat;
    }

    public void setMat(String mat) {
        Mat = mat;
    }

    public String getInns() {
        return Inns;
    }

    public void setInns(String inns) {
        Inns = inns;
    }

    public String getNO() {
        return NO;
    }

    public void setNO(String NO) {
        this.NO = NO;
    }

    public String getRuns() {
        return Runs;
    }

    public void setRuns(String runs) {
        Runs = runs;
    }

    public String getHS() {
        return HS;
    }

    public void setHS(String HS) {
        this.HS = HS;
    }

    public String getAve() {
        return Ave;
    }

    public void setAve(String ave) {
        Ave = ave;
    }

    public String getBF() {
        return BF;
    }

    public void setBF(String BF) {
        this.BF = BF;
    }

    public String getSR() {
        return SR;
    }

    public void setSR(String SR) {
        this.SR = SR;
    }

    public String getFours() {
        return fours;
    }

    public void setFours(String four) {
        this.fours = four;
    }

    public String getSixes() {
        return sixes;
    }

    public void setSixes(String six) {
        this.sixes = six;
    }

    public String getCt() {
        return Ct;
    }

    public void setCt(String ct) {
        Ct = ct;
    }

    public String getSt() {
        return St;
    }

    public void setSt(String st) {
        St = st;
    }


    public String getHundreds() {
        return hundreds;
    }

    public void setHundreds(String hundred) {
        this.hundreds = hundred;
    }

    public String getFifties() {
        return fifties;
    }

    public void setFifties(String fifty) {
        this.fifties = fifty;
    }

    public String getBalls() {
        return Balls;
    }

    public void setBalls(String balls) {
        Balls = balls;
    }

    public String getWkts() {
        return Wkts;
    }

    public void setWkts(String wkts) {
        Wkts = wkts;
    }

    public String getBBI() {
        return BBI;
    }

    public void setBBI(String BBI) {
        this.BBI = BBI;
    }

    public String getBBM() {
        return BBM;
    }

    public void setBBM(String BBM) {
        this.BBM = BBM;
    }

    public String getEcon() {
        return Econ;
    }

    public void setEcon(String econ) {
        Econ = econ;
    }

    public String getFourWickets() {
        return fourWickets;
    }

    public void setFourWickets(String fourWickets) {
        this.fourWickets = fourWickets;
    }

    public String getFiveWickets() {
        return fiveWickets;
    }

    public void setFiveWickets(String fiveWickets) {
        this.fiveWickets = fiveWickets;
    }

    public String getTen() {
        return ten;
    }

    public void setTen(String ten) {
        this.ten = ten;
    }

    public BattingBowlingData getFirstClass() {
        return firstClass == null ? new BattingBowlingData() : firstClass;
    }

    public void setFirstClass(BattingBowlingData firstClass) {
        this.firstClass = firstClass;
    }

    public BattingBowlingData getListA() {
        return listA == null ? new BattingBowlingData() : listA;
    }

    public void setListA(BattingBowlingData listA) {
        this.listA = listA;
    }

    /**
     * Null and empty both become "-", while values such as "0" or "12" are returned unchanged;
     * equalsIgnoreCase against "" is simply an emptiness test. The other four row getters follow
     * the same rule.
     */
    public String getTestStat() {
        return testStat != null && !testStat.equalsIgnoreCase("")?testStat:"-";
    }

    public void setTestStat(String testStat) {
        this.testStat = testStat;
    }

    public String getOdiStat() {
        return odiStat != null && !odiStat.equalsIgnoreCase("")?odiStat:"-";
    }

    public void setOdiStat(String odiStat) {
        this.odiStat = odiStat;
    }

    public String getT20Stat() {
        return t20Stat != null && !t20Stat.equalsIgnoreCase("")?t20Stat:"-";
    }

    public void setT20Stat(String t20Stat) {
        this.t20Stat = t20Stat;
    }

    public String getFirstClassStat() {
        return firstClassStat != null && !firstClassStat.equalsIgnoreCase("")?firstClassStat:"-";
    }

    public void setFirstClassStat(String firstClassStat) {
        this.firstClassStat = firstClassStat;
    }

    public String getListAStat() {
        return listAStat != null && !listAStat.equalsIgnoreCase("")?listAStat:"-";
    }

    public void setListAStat(String listAStat) {
        this.listAStat = listAStat;
    }

    /**
     * Unlike the row values, the label has no "-" fallback and may be null.
     */
    public String getStatName() {
        return statName;
    }

    public void setStatName(String statName) {
        this.statName = statName;
    }
}
