/*
 * Holds four values set one by one through setters: three strings plus vc, the only numeric field,
 * which is a long so values beyond the int range fit without overflow.
 */
package com.pelnefen.game.base.be.bean.joomob;

public class JooMobApp {
    private String an;

    private String pkg;

    private long vc;

    private String ver;

    public String getAn() {
        return an;
    }

    public String getPkg() {
        return pkg;
    }

    public long getVc() {
        return vc;
    }

    public String getVer() {
        return ver;
    }

    public void setAn(String an) {
        this.an = an;
    }

    public void setPkg(String pkg) {
        this.pkg = pkg;
    }

    public void setVc(long vc) {
        this.vc = vc;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }
}
