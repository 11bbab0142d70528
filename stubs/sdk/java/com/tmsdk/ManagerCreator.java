/*
 * Stand-in for the TMS (Tencent mobile-services) ad and coin-task SDK, a service that no registry serves. Nothing
 * leaves the device: the ad inventory and the coin tasks live in memory (empty until something puts some
 * there), and every report the app makes is recorded.
 */
package com.tmsdk;

import java.util.HashMap;
import java.util.Map;

public class ManagerCreator {

    private static final Map<Class<?>, Object> managers = new HashMap<>();

    /** The one manager of the given kind (module.ad.AdManager, module.coin.CoinManager). */
    @SuppressWarnings("unchecked")
    public static synchronized <T> T getManager(Class<T> type) {
        Object m = managers.get(type);
        if (m == null) {
            try {
                m = type.getDeclaredConstructor().newInstance();
            } catch (Exception e) {
                throw new IllegalArgumentException(type.getName(), e);
            }
            managers.put(type, m);
        }
        return (T) m;
    }
}
