package model;

/**
 * One unlock attempt: a row of the UnlockHistory table. type -1 marks a date header of the list;
 * day is the date as yyyyMMdd; lockType 0 pattern, 1 PIN, 2 fingerprint, 3 security question.
 */
public class HistoryItem {
    public int id;
    public String packageName;
    public boolean success;
    public long time;
    public int day;
    public int lockType;
    public int type;
}
