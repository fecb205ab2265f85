// Plain stand-in for the Baidu location service (com.baidu.location). There is no positioning device here, so the
// position comes from a setting:
//   System property "baidu.location" = "lat,lng[,city,address]"  e.g. "23.1291,113.2644,广州市,广州市天河区天河路1号"
// When it is set (and lat/lng parse) each report is a TypeNetWorkLocation fix with those values (district null);
// otherwise each report is a failed fix of type TypeCriteriaException. Reports go to the registered listeners on the
// main thread: one after start(), one per requestLocation(), and every scanSpan ms (if >= 1000) until stop().
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private static final String SETTING = "baidu.location";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private boolean pending;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            pending = false;
            if (!started) {
                return;
            }
            BDLocation location = currentFix();
            for (BDLocationListener l : new ArrayList<>(listeners)) {
                if (!started) {
                    break;
                }
                l.onReceiveLocation(location);
            }
            if (started && option.getScanSpan() >= 1000) {
                handler.postDelayed(scan, option.getScanSpan());
            }
        }
    };

    private final Runnable scan = new Runnable() {
        @Override
        public void run() {
            post();
        }
    };

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option == null ? new LocationClientOption() : option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        post();
    }

    /** Asks for a report now; 0 when asked, 1 when the client is not started. */
    public int requestLocation() {
        if (!started) {
            return 1;
        }
        post();
        return 0;
    }

    public void stop() {
        started = false;
        pending = false;
        handler.removeCallbacks(report);
        handler.removeCallbacks(scan);
    }

    private void post() {
        handler.removeCallbacks(scan);
        if (!pending) {
            pending = true;
            handler.post(report);
        }
    }

    private static BDLocation currentFix() {
        String setting = System.getProperty(SETTING);
        if (setting != null) {
            String[] parts = setting.split(",", 4);
            if (parts.length >= 2) {
                try {
                    double lat = Double.parseDouble(parts[0].trim());
                    double lng = Double.parseDouble(parts[1].trim());
                    String city = parts.length > 2 ? parts[2].trim() : null;
                    String address = parts.length > 3 ? parts[3].trim() : null;
                    return new BDLocation(BDLocation.TypeNetWorkLocation, lat, lng, city, address);
                } catch (NumberFormatException ignored) {
                    // falls through to a failed fix
                }
            }
        }
        return new BDLocation(BDLocation.TypeCriteriaException, 0, 0, null, null);
    }
}
