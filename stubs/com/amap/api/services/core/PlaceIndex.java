// Stand-in helper for the AMap SDK: the device position setting and the places of the app's assets/china_address.json.
package com.amap.api.services.core;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class PlaceIndex {
    /** The system property that holds the device's position, "lon,lat". */
    public static final String SETTING = "amap.location";

    /** A county (or a city or province without children) of china_address.json. */
    public static final class Place {
        public String id, name, province, city, adCode, cityCode;
        public double lat, lon;

        public String address() {
            return province + (city.equals(province) ? "" : city) + (name.equals(city) ? "" : name);
        }
    }

    private static List<Place> places;

    private PlaceIndex() {}

    /** The setting as {lat, lon}, or null when it is absent or malformed. */
    public static double[] devicePosition() {
        String s = System.getProperty(SETTING);
        if (s == null) return null;
        String[] p = s.split(",");
        try {
            return new double[]{Double.parseDouble(p[1].trim()), Double.parseDouble(p[0].trim())};
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static synchronized List<Place> all(Context context) {
        if (places != null) return places;
        List<Place> read = new ArrayList<>();
        try (InputStream in = context.getAssets().open("china_address.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            walk(new JSONArray(out.toString("UTF-8")), new String[3], 0, "", read);
        } catch (IOException | JSONException e) {
            return read;
        }
        places = read;
        return read;
    }

    private static void walk(JSONArray nodes, String[] names, int depth, String parentCityCode, List<Place> into)
            throws JSONException {
        for (int i = 0; i < nodes.length(); i++) {
            JSONObject n = nodes.getJSONObject(i);
            names[depth] = n.optString("name");
            String cityCode = n.optString("cityCode");
            if (cityCode.isEmpty()) cityCode = parentCityCode;
            JSONArray children = n.optJSONArray("children");
            if (children != null && children.length() > 0 && depth < 2) {
                walk(children, names, depth + 1, cityCode, into);
                continue;
            }
            String[] lonLat = n.optString("location").split(",");
            if (lonLat.length != 2) continue;
            Place p = new Place();
            p.id = n.optString("cityId");
            p.name = names[depth];
            p.province = names[0];
            p.city = names[Math.min(depth, 1)];
            p.adCode = n.optString("adCode");
            p.cityCode = cityCode;
            try {
                p.lon = Double.parseDouble(lonLat[0].trim());
                p.lat = Double.parseDouble(lonLat[1].trim());
            } catch (NumberFormatException e) {
                continue;
            }
            into.add(p);
        }
    }

    /** All places, nearest to (lat, lon) first. */
    public static List<Place> byDistance(Context context, final double lat, final double lon) {
        List<Place> sorted = new ArrayList<>(all(context));
        final double k = Math.cos(Math.toRadians(lat));
        Collections.sort(sorted, Comparator.comparingDouble(p -> {
            double dx = (p.lon - lon) * k, dy = p.lat - lat;
            return dx * dx + dy * dy;
        }));
        return sorted;
    }

    public static Place nearest(Context context, double lat, double lon) {
        List<Place> sorted = byDistance(context, lat, lon);
        return sorted.isEmpty() ? null : sorted.get(0);
    }
}
