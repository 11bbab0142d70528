/*
 * Stand-in for the TMS (Tencent mobile-services) ad and coin-task SDK, a service that no registry serves. Nothing
 * leaves the device: the ad inventory and the coin tasks live in memory (empty until something puts some
 * there), and every report the app makes is recorded.
 */
package com.tmsdk.module.ad;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdManager {

    private final Map<AdConfig.BUSINESS, List<StyleAdEntity>> inventory = new HashMap<>();
    private final List<String> reports = Collections.synchronizedList(new ArrayList<String>());
    private boolean inited;

    public void init() {
        inited = true;
    }

    /** Puts the ads the SDK will hand out for a business (what its server would have). */
    public synchronized void setAds(AdConfig.BUSINESS business, List<StyleAdEntity> ads) {
        inventory.put(business, new ArrayList<>(ads));
    }

    /** Up to AD_NUM ads per asked position; positions without ads are left out. */
    public synchronized HashMap<AdConfig, List<StyleAdEntity>> getMultPositionAdByList(List<AdConfig> configs, long timeoutMs) {
        HashMap<AdConfig, List<StyleAdEntity>> result = new HashMap<>();
        if (!inited) {
            return result;
        }
        for (AdConfig config : configs) {
            List<StyleAdEntity> ads = inventory.get(config.business);
            if (ads == null || ads.isEmpty()) {
                continue;
            }
            int num = config.extra == null ? ads.size() : config.extra.getInt(AdConfig.AD_KEY.AD_NUM.name(), ads.size());
            result.put(config, new ArrayList<>(ads.subList(0, Math.min(num, ads.size()))));
        }
        return result;
    }

    public synchronized StyleAdEntity getSimplePositionAd(AdConfig config, long timeoutMs) {
        List<StyleAdEntity> ads = inventory.get(config.business);
        return !inited || ads == null || ads.isEmpty() ? null : ads.get(0);
    }

    private void report(String what, StyleAdEntity entity) {
        reports.add(what + ":" + entity.mUniqueKey);
    }

    public void onAdDisplay(StyleAdEntity entity) {
        report("display", entity);
    }

    public void onAdClick(StyleAdEntity entity) {
        report("click", entity);
    }

    public void onAdAppDownloadStart(StyleAdEntity entity) {
        report("downloadStart", entity);
    }

    public void onAdAppDownloadSucceed(StyleAdEntity entity, String localPath) {
        report("downloadSucceed", entity);
    }

    public void onAdAppInstall(StyleAdEntity entity) {
        report("install", entity);
    }

    public void onAdAppActive(StyleAdEntity entity) {
        report("active", entity);
    }

    /** "kind:uniqueKey" of every report, oldest first. */
    public List<String> getReports() {
        synchronized (reports) {
            return new ArrayList<>(reports);
        }
    }
}
