/*
 * Builds analytics events stamped with device, OS, network, date and, when known, location, and
 * posts them to the hadoop-data endpoint. start() asks the location manager for a provider once,
 * then reports startup events. Location updates arrive through onLocationChanged, which queues
 * run() on a single-thread executor to reverse-geocode into country, province and city.
 * reportEvent reads those fields, and when city is still empty it waits 2000 ms on the handler
 * before sending, so a pending geocode has time to fill them.
 */
package com.lordavio.luckyday.mz.sdk;

import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.lordavio.luckyday.mz.JDDApplication;
import com.lordavio.luckyday.mz.bean.HadoopEvent;
import com.lordavio.luckyday.mz.net.JDDApiService;
import com.lordavio.luckyday.mz.net.retrofit.RxUtils;
import com.lordavio.luckyday.mz.net.retrofit.factory.ServiceFactory;
import com.lordavio.luckyday.mz.utils.AppConfig;
import com.lordavio.luckyday.mz.utils.BuildInfo;
import com.lordavio.luckyday.mz.utils.DeviceIdUtils;
import com.lordavio.luckyday.mz.utils.NetworkUtils;
import com.lordavio.luckyday.mz.utils.OsVersion;
import com.lordavio.luckyday.mz.utils.ToastUtils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import rx.Subscriber;

public class EventReporter implements LocationListener, Runnable {

    /**
     * False until the first start() completes; it guards only requestLocation.
     */
    private boolean started = false;
    private String osVersion;
    private Location lastLocation;
    private String country = "";
    private String province = "";
    private String city = "";

    private double latitude;
    private double longitude;

    private ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Created with no Looper argument, so it posts to the looper of the thread that first calls
     * getInstance.
     */
    private Handler handler = new Handler();


    private EventReporter() {
    }

    private static final class InstanceHolder {
        private static final EventReporter instance = new EventReporter();
    }

    public static EventReporter getInstance() {
        return InstanceHolder.instance;
    }

    private void requestLocation() {
        Application app = JDDApplication.instance;
        //获取地理位置管理器
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // GPS is preferred; with neither GPS nor network enabled no provider is requested and the
        // location fields stay empty.
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {

            requestLocationUpdates(locationManager, LocationManager.GPS_PROVIDER);
        } else if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            requestLocationUpdates(locationManager, LocationManager.NETWORK_PROVIDER);
        }
}

// 不会真正注册位置更新
private final void requestLocationUpdates(LocationManager locationManager, String provider) {
}

private void reportStartup() {
    //这里需要判断 是否首次启动
    int startFirst = ToastUtils.getInstance().getIntPref("startFirst", 0);
    if (startFirst == 0) {
        reportEvent(3, null);
        ToastUtils.getInstance().putIntPref("startFirst", 1);
    }
    reportEvent(5, null);
}

public void reportEvent(int type, String passportType) {

    final HadoopEvent event = new HadoopEvent();
    // Types 1, 2 and 4 also record passportType; types 3 and 5 ignore it, and any other type
    // leaves the event id unset.
    switch (type) {
        case 1: // 登录
            event.setEvent_id(3400000009L);
            event.setPassport_type(passportType);
            break;
        case 2:// 注册
            event.setEvent_id(3400010103L);
            event.setPassport_type(passportType);
            break;
        case 3: // 下载
            event.setEvent_id(3400000001L);
            break;
        case 4: //推送
            event.setEvent_id(3401050005L);
            event.setPassport_type(passportType);
            break;
        case 5: // 启动
            event.setEvent_id(3400000002L);
            break;
        default:
            //nothing
    }

    event.setChannel_id(AppConfig.appId);

    event.setDevice_no(new DeviceIdUtils(JDDApplication.instance).getDeviceId());
    event.setIp(getNetworkType());
    event.setManufacturer(getManufacturer());
    event.setModel(getModel());
    event.setProject_id(50000L);
    event.setOs(getOs());

    event.setGenerate_date(currentDate());

    // 省 、市、国家
    int delay = 0;
    if (!TextUtils.isEmpty(city)) {
        event.setCity(city);
        event.setProvince(province);
        event.setCountry(country);
    } else {
        delay = 2000;
    }
    handler.postDelayed(new Runnable() {
        @Override
        public void run() {
            if (!TextUtils.isEmpty(city)) {
                event.setCity(city);
                event.setProvince(province);
                event.setCountry(country);
            }
            // The request runs on RxUtils.defaultSchedulers and the subscriber ignores every
            // result and error, so nothing reports whether delivery succeeded.
            ServiceFactory.getInstance().createService(JDDApiService.class, "https://hadoop-data.app.example/").hadoopEvent(event).
                    compose(RxUtils.defaultSchedulers()).subscribe(new Subscriber() {
                @Override
                public void onNext(Object o) {

                }

                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                }
            });
        }
    }, delay);
}

public static String currentDate() {
    Date date = new Date();
    // Uses the default locale and the device time zone, giving only a year-month-day string.
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    return sdf.format(date);
}

public void executeGeocode() {
    executor.execute(this);
}

@Override
public void onLocationChanged(Location location) {
    this.lastLocation = location;
    latitude = location.getLatitude();
    longitude = location.getLongitude();
    // Each update queues a geocode; the single-thread executor runs them one at a time in arrival
    // order.
    executeGeocode();
}

@Override
public void onStatusChanged(String provider, int status, Bundle extras) {

}

@Override
public void onProviderEnabled(String provider) {
}


@Override
public void onProviderDisabled(String provider) {
}

@Override
public void run() {
    // Takes at most one address; on IOException or an empty result the previous country, province
    // and city are kept. Address getters may yield null, which reportEvent treats the same as an
    // empty city.
    if (lastLocation != null) {
        android.location.Geocoder geocoder = new android.location.Geocoder(JDDApplication.instance, Locale.getDefault());
        try {
            List<android.location.Address> addresses = geocoder.getFromLocation(
                    lastLocation.getLatitude(), lastLocation.getLongitude(), 1);
            if (addresses != null && addresses.size() > 0) {
                android.location.Address address = addresses.get(0);
                country = address.getCountryName();
                province = address.getAdminArea();
                city = address.getLocality();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

public String getNetworkType() {
    return NetworkUtils.getNetworkType(JDDApplication.instance);
}

public double getLatitude() {
    return latitude;
}

public double getLongitude() {
    return longitude;
}

public String getManufacturer() {
    return BuildInfo.getManufacturer();
}

public String getOs() {

    return "android " + getOsVersion();
}

public String getModel() {
    return BuildInfo.getModel();
}

public String getOsVersion() {
    // Caches the version string after the first non-empty lookup.
    if (TextUtils.isEmpty(osVersion)) {
        osVersion = OsVersion.getOsVersion();
    }
    return osVersion;
}

public void start() {
    if (!started) {
        requestLocation();
    }
    // reportStartup runs on every call, so each call sends another type 5 event.
    reportStartup();
    started = true;
}


}
