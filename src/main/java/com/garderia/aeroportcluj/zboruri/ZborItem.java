/*
 * Holds one list entry as five strings (cursa, destinatie, ora1, ora2, obs) and an int id, with
 * getters and setters for the strings; ZboruriListAdapter reads the strings through the getters to
 * fill one row.
 */
package com.garderia.aeroportcluj.zboruri;

public class ZborItem {

    private String cursa;
    private String destinatie;
    private String ora1;
    private String ora2;
    private String obs;
    /**
     * Has no setter, so it keeps the value given at construction, unlike the string fields.
     */
    private int id;


    /**
     * Stores each argument as given, with no checks; an entry shown by ZboruriListAdapter needs a
     * non-null ora2, since getView calls equals on it.
     */
    public ZborItem(String cursa, String destinatie, String ora1, String ora2, String obs, int id) {
        this.cursa = cursa;
        this.destinatie = destinatie;
        this.ora1 = ora1;
        this.ora2 = ora2;
        this.obs = obs;
        this.id = id;
    }


    public int getId(){ return id;}

    public String getCursa() {
        return cursa;
    }

    public void setCursa(String cursa) {
        this.cursa = cursa;
    }

    public void setDestinatie(String destinatie) {
        this.destinatie = destinatie;
    }

    public String getDestinatie() {
        return destinatie;
    }

    public String getOra1() {
        return ora1;
    }

    public void setOra1(String ora1) {
        this.ora1 = ora1;
    }

    public String getOra2() {
        return ora2;
    }

    public void setOra2(String ora2) {
        this.ora2 = ora2;
    }

    public String getObs() {
        return obs;
    }

    public void setObs(String obs) {
        this.obs = obs;
    }
}
