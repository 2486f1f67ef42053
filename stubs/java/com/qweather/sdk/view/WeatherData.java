/* Stand-in for the QWeather SDK (its server is not reachable): the data behind QWeather. */
package com.qweather.sdk.view;

import com.qweather.sdk.bean.IndicesBean;
import com.qweather.sdk.bean.WarningBean;
import com.qweather.sdk.bean.air.AirDailyBean;
import com.qweather.sdk.bean.air.AirNowBean;
import com.qweather.sdk.bean.base.Code;
import com.qweather.sdk.bean.base.IndicesType;
import com.qweather.sdk.bean.base.Lang;
import com.qweather.sdk.bean.geo.GeoBean;
import com.qweather.sdk.bean.weather.WeatherDailyBean;
import com.qweather.sdk.bean.weather.WeatherHourlyBean;
import com.qweather.sdk.bean.weather.WeatherNowBean;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads com/qweather/sdk/weather.txt once (its header gives the format) and builds QWeather's
 * answers. Dates count from the device's today, hours from its current hour; sun and moon times
 * are the city's clock times, worked out from its position.
 */
final class WeatherData {

    /** One city: names etc. as {name, adm1, adm2, country}, and its lines of the file. */
    static final class City {
        String id, lat, lon;
        String[] zh, en, now, air, levels, warning;
        String[][] daily, hourly;
        ZoneId zone;
    }

    static final List<City> CITIES = new ArrayList<>();
    /** Table lines keyed by kind and code: "X100", "Y5", "V5/3", "Z1006". */
    private static final Map<String, String[]> TABLES = new HashMap<>();
    private static final List<String> DIRS = Arrays.asList("N", "NE", "E", "SE", "S", "SW", "W", "NW");
    private static final String[] DIRS_ZH = {"北风", "东北风", "东风", "东南风", "南风", "西南风", "西风", "西北风"};
    private static final List<String> COLOURS = Arrays.asList("Blue", "Yellow", "Orange", "Red", "White");
    private static final String[] COLOURS_ZH = {"蓝色", "黄色", "橙色", "红色", "白色"};
    private static final String[] AQI_ZH = {"优", "良", "轻度污染", "中度污染", "重度污染", "严重污染"};
    private static final String[] AQI_EN = {"Excellent", "Good", "Lightly Polluted", "Moderately Polluted",
            "Heavily Polluted", "Severely Polluted"};
    /** Index types in the order of the I line's levels. */
    private static final String[] INDEX_TYPES = {"1", "2", "3", "4", "5", "6", "7", "11"};
    /** Upper bounds (km/h) of Beaufort forces 0 to 11. */
    private static final int[] BEAUFORT = {1, 6, 12, 20, 29, 39, 50, 62, 75, 89, 103, 118};
    private static final Pattern LON_LAT = Pattern.compile("(-?\\d+(?:\\.\\d+)?)\\s*,\\s*(-?\\d+(?:\\.\\d+)?)");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mmxxx");
    private static boolean loaded;

    private WeatherData() {
    }

    /** Parses the data file on first use. */
    static synchronized void load() {
        if (loaded) {
            return;
        }
        try (InputStream in = QWeather.class.getResourceAsStream("/com/qweather/sdk/weather.txt")) {
            if (in == null) {
                throw new IllegalStateException("com/qweather/sdk/weather.txt is not on the class path");
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            City c = null;
            for (String line; (line = reader.readLine()) != null; ) {
                String[] f = line.split("\\|", -1);
                switch (line.startsWith("#") ? "#" : f[0]) {
                    case "#": case "": break;
                    case "C":
                        CITIES.add(c = new City());
                        c.id = f[1];
                        c.zh = new String[] {f[2], f[4], f[6], f[8]};
                        c.en = new String[] {f[3], f[5], f[7], f[9]};
                        c.lat = f[10];
                        c.lon = f[11];
                        c.zone = ZoneId.of(f[12]);
                        break;
                    case "N": c.now = f; break;
                    case "D": c.daily = rows(f[1]); break;
                    case "H": c.hourly = rows(f[1]); break;
                    case "A": c.air = f; break;
                    case "I": c.levels = f[1].split(","); break;
                    case "W": c.warning = f; break;
                    default: TABLES.put(f[0] + f[1] + (f[0].equals("V") ? "/" + f[2] : ""), f);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read weather.txt", e);
        }
        loaded = true;
    }

    /** Splits ' '-separated rows of ','-separated fields; an empty field repeats the row before. */
    private static String[][] rows(String text) {
        String[] parts = text.split(" ");
        String[][] rows = new String[parts.length][];
        for (int i = 0; i < parts.length; i++) {
            rows[i] = parts[i].split(",", -1);
            for (int k = 0; k < rows[i].length; k++) {
                if (rows[i][k].isEmpty()) {
                    rows[i][k] = rows[i - 1][k];
                }
            }
        }
        return rows;
    }

    /** Field zh (en when en is set, which sits right after it) of a table line. */
    private static String table(String key, int zh, boolean en) {
        String[] row = TABLES.get(key);
        if (row == null) {
            throw new IllegalStateException("weather.txt has no table line " + key);
        }
        return row[en ? zh + 1 : zh];
    }

    private static String cond(String code, boolean en) {
        return table("X" + code, 2, en);
    }

    private static String wind(String dir, boolean en) {
        return en ? dir : DIRS_ZH[DIRS.indexOf(dir)];
    }

    private static int beaufort(String kmh) {
        double v = Double.parseDouble(kmh);
        int force = 0;
        while (force < BEAUFORT.length && v >= BEAUFORT[force]) {
            force++;
        }
        return force;
    }

    /** Category of the AQI band: up to 50, 100, 150, 200, 300, above. */
    private static String aqiCategory(String aqi, boolean en) {
        int v = Integer.parseInt(aqi);
        int band = v <= 200 ? Math.max(0, (v - 1) / 50) : v <= 300 ? 4 : 5;
        return en ? AQI_EN[band] : AQI_ZH[band];
    }

    /** Minutes of the day as HH:mm, wrapped into 00:00-23:59. */
    private static String hm(double minutes) {
        int m = Math.floorMod((int) Math.round(minutes), 1440);
        return String.format(Locale.ROOT, "%02d:%02d", m / 60, m % 60);
    }

    /** The city nearest to "lon,lat", or null when location is not a coordinate pair. */
    private static City nearest(String location) {
        Matcher m = LON_LAT.matcher(location);
        if (!m.matches()) {
            return null;
        }
        double lon = Double.parseDouble(m.group(1)), lat = Math.toRadians(Double.parseDouble(m.group(2)));
        if (Math.abs(lon) > 180 || Math.abs(lat) > Math.PI / 2) {
            throw new IllegalArgumentException("coordinates out of range: " + location);
        }
        City best = null;
        double bestH = 2;
        for (City c : CITIES) {
            // Haversine term: grows with the distance along the earth's surface.
            double lat2 = Math.toRadians(Double.parseDouble(c.lat));
            double dl = Math.toRadians(Double.parseDouble(c.lon) - lon);
            double h = Math.pow(Math.sin((lat2 - lat) / 2), 2) + Math.cos(lat) * Math.cos(lat2) * Math.pow(Math.sin(dl / 2), 2);
            if (h < bestH) {
                bestH = h;
                best = c;
            }
        }
        return best;
    }

    /** The city of a weather query: its id, or the nearest to "lon,lat". */
    private static City city(String location) {
        load();
        String loc = location == null ? "" : location.trim();
        for (City c : CITIES) {
            if (c.id.equals(loc)) {
                return c;
            }
        }
        City c = nearest(loc);
        if (c == null) {
            throw new IllegalArgumentException("unknown location id: " + location);
        }
        return c;
    }

    /** 0 exact, 1 prefix, 2 contains, 3 no match (query in lower case). */
    private static int rank(String name, String query) {
        String n = name.toLowerCase(Locale.ROOT);
        return n.equals(query) ? 0 : n.startsWith(query) ? 1 : n.contains(query) ? 2 : 3;
    }

    static GeoBean lookup(String location, int number, Lang lang) {
        String q = location == null ? "" : location.trim().toLowerCase(Locale.ROOT);
        if (q.isEmpty()) {
            throw new IllegalArgumentException("location is empty");
        }
        List<City> found = new ArrayList<>();
        try {
            found.add(city(q));
        } catch (IllegalArgumentException notIdNorPlace) {
            if (LON_LAT.matcher(q).matches()) {
                throw notIdNorPlace;
            }
            // Exact names first, then names starting with the query, then names holding it.
            for (int want = 0; want < 3; want++) {
                for (City c : CITIES) {
                    if (Math.min(rank(c.zh[0], q), rank(c.en[0], q)) == want) {
                        found.add(c);
                    }
                }
            }
            if (found.isEmpty()) {
                throw new IllegalArgumentException("no city matches \"" + location.trim() + "\"");
            }
        }
        return geo(found.subList(0, Math.min(found.size(), number < 1 ? 10 : number)), lang);
    }

    static GeoBean topCities(Lang lang) {
        load();
        return geo(CITIES.subList(0, Math.min(10, CITIES.size())), lang);
    }

    private static GeoBean geo(List<City> cities, Lang lang) {
        List<GeoBean.LocationBean> list = new ArrayList<>();
        for (City c : cities) {
            String[] n = lang == Lang.EN ? c.en : c.zh;
            GeoBean.LocationBean b = new GeoBean.LocationBean();
            b.setId(c.id);
            b.setName(n[0]);
            b.setAdm1(n[1]);
            b.setAdm2(n[2]);
            b.setCountry(n[3]);
            b.setLat(c.lat);
            b.setLon(c.lon);
            list.add(b);
        }
        GeoBean bean = new GeoBean();
        bean.setCode(Code.OK);
        bean.setLocationBean(list);
        return bean;
    }

    static WeatherNowBean now(String location, Lang lang) {
        String[] n = city(location).now;
        boolean en = lang == Lang.EN;
        WeatherNowBean.NowBaseBean b = new WeatherNowBean.NowBaseBean();
        b.setObsTime(ZonedDateTime.now().format(TIME));
        b.setTemp(n[1]);
        b.setIcon(n[2]);
        b.setText(cond(n[2], en));
        b.setWindDir(wind(n[3], en));
        b.setWindSpeed(n[4]);
        b.setWindScale(String.valueOf(beaufort(n[4])));
        b.setHumidity(n[5]);
        WeatherNowBean bean = new WeatherNowBean();
        bean.setNow(b);
        return bean;
    }

    static WeatherDailyBean daily(String location, int days, Lang lang) {
        City c = city(location);
        boolean en = lang == Lang.EN;
        double phi = Math.toRadians(Double.parseDouble(c.lat)), lon = Double.parseDouble(c.lon);
        List<WeatherDailyBean.DailyBean> list = new ArrayList<>();
        for (int i = 0; i < days; i++) {
            String[] r = c.daily[i];
            LocalDate d = LocalDate.now().plusDays(i);
            int offset = c.zone.getRules().getOffset(d.atTime(12, 0)).getTotalSeconds() / 60;
            // NOAA's short solar formulas: equation of time (minutes), declination, hour angle.
            double g = 2 * Math.PI / 365 * (d.getDayOfYear() - 1);
            double eq = 229.18 * (0.000075 + 0.001868 * Math.cos(g) - 0.032077 * Math.sin(g)
                    - 0.014615 * Math.cos(2 * g) - 0.040849 * Math.sin(2 * g));
            double decl = 0.006918 - 0.399912 * Math.cos(g) + 0.070257 * Math.sin(g) - 0.006758 * Math.cos(2 * g)
                    + 0.000907 * Math.sin(2 * g) - 0.002697 * Math.cos(3 * g) + 0.00148 * Math.sin(3 * g);
            double cosHa = Math.cos(Math.toRadians(90.833)) / (Math.cos(phi) * Math.cos(decl)) - Math.tan(phi) * Math.tan(decl);
            double ha = Math.toDegrees(Math.acos(Math.max(-1, Math.min(1, cosHa))));
            double noon = 720 - 4 * lon - eq + offset;
            // The moon's age counts from the new moon of 2000-01-06 18:14 UTC; it crosses the
            // meridian at noon when new, about 49 minutes later each day, and is up ~12 h 25 min.
            double age = Math.floorMod(d.toEpochDay() * 100000L - 1096226000L, 2953059L) / 100000.0;
            double transit = 720 - 4 * lon + offset + age / 29.53059 * 1440;
            WeatherDailyBean.DailyBean b = new WeatherDailyBean.DailyBean();
            b.setFxDate(d.toString());
            b.setSunrise(hm(noon - 4 * ha));
            b.setSunset(hm(noon + 4 * ha));
            b.setMoonRise(hm(transit - 372));
            b.setMoonSet(hm(transit + 372));
            b.setTempMax(r[0]);
            b.setTempMin(r[1]);
            b.setIconDay(r[2]);
            b.setTextDay(cond(r[2], en));
            b.setIconNight(r[3]);
            b.setTextNight(cond(r[3], en));
            b.setWindDirDay(wind(r[4], en));
            b.setWindSpeedDay(r[5]);
            int low = (Math.max(1, beaufort(r[5])) - 1) / 2 * 2 + 1;
            b.setWindScaleDay(low + "-" + (low + 1));
            b.setHumidity(r[6]);
            b.setPrecip(r[7]);
            list.add(b);
        }
        WeatherDailyBean bean = new WeatherDailyBean();
        bean.setDaily(list);
        return bean;
    }

    /** 24 hours from the current one; each takes the stored row of the city's local hour. */
    static WeatherHourlyBean hourly(String location, Lang lang) {
        City c = city(location);
        boolean en = lang == Lang.EN;
        ZonedDateTime start = ZonedDateTime.now().truncatedTo(ChronoUnit.HOURS);
        List<WeatherHourlyBean.HourlyBean> list = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            ZonedDateTime t = start.plusHours(i);
            String[] r = c.hourly[t.withZoneSameInstant(c.zone).getHour()];
            WeatherHourlyBean.HourlyBean b = new WeatherHourlyBean.HourlyBean();
            b.setFxTime(t.format(TIME));
            b.setTemp(r[0]);
            b.setIcon(r[1]);
            b.setText(cond(r[1], en));
            b.setWindDir(wind(r[2], en));
            b.setWindSpeed(r[3]);
            list.add(b);
        }
        WeatherHourlyBean bean = new WeatherHourlyBean();
        bean.setHourly(list);
        return bean;
    }

    static AirNowBean airNow(String location, Lang lang) {
        String[] a = city(location).air, p = a[2].split(",");
        AirNowBean.NowBean b = new AirNowBean.NowBean();
        b.setAqi(a[1]);
        b.setCategory(aqiCategory(a[1], lang == Lang.EN));
        b.setPm2p5(p[0]);
        b.setPm10(p[1]);
        b.setNo2(p[2]);
        b.setSo2(p[3]);
        b.setCo(p[4]);
        b.setO3(p[5]);
        AirNowBean bean = new AirNowBean();
        bean.setNow(b);
        return bean;
    }

    static AirDailyBean air5D(String location, Lang lang) {
        String[] aqis = city(location).air[3].split(",");
        List<AirDailyBean.DailyBean> list = new ArrayList<>();
        for (int i = 0; i < aqis.length; i++) {
            AirDailyBean.DailyBean b = new AirDailyBean.DailyBean();
            b.setFxDate(LocalDate.now().plusDays(i).toString());
            b.setAqi(aqis[i]);
            b.setCategory(aqiCategory(aqis[i], lang == Lang.EN));
            list.add(b);
        }
        AirDailyBean bean = new AirDailyBean();
        bean.setDaily(list);
        return bean;
    }

    static IndicesBean indices(String location, Lang lang, List<IndicesType> types) {
        City c = city(location);
        boolean en = lang == Lang.EN;
        List<String> asked = new ArrayList<>();
        for (IndicesType t : types == null ? Collections.singletonList(IndicesType.ALL) : types) {
            asked.add(t.getCode());
        }
        List<IndicesBean.DailyBean> list = new ArrayList<>();
        for (int i = 0; i < INDEX_TYPES.length; i++) {
            String type = INDEX_TYPES[i];
            if (asked.contains(IndicesType.ALL.getCode()) || asked.contains(type)) {
                int level = Integer.parseInt(c.levels[i]);
                IndicesBean.DailyBean b = new IndicesBean.DailyBean();
                b.setDate(LocalDate.now().toString());
                b.setType(type);
                b.setName(table("Y" + type, 2, en));
                b.setCategory(table("Y" + type, 4, en).split("/")[level - 1]);
                b.setText(table("V" + type + "/" + level, 3, en));
                list.add(b);
            }
        }
        if (list.isEmpty()) {
            throw new IllegalArgumentException("no index of the asked types " + asked);
        }
        IndicesBean bean = new IndicesBean();
        bean.setDailyList(list);
        return bean;
    }

    /** The city's warning, if any; title and text are phrased from its type and colour. */
    static WarningBean warning(String location, Lang lang) {
        City c = city(location);
        boolean en = lang == Lang.EN;
        List<WarningBean.WarningBeanBase> list = new ArrayList<>();
        if (c.warning != null) {
            String name = (en ? c.en : c.zh)[0], type = table("Z" + c.warning[1], 2, en), colour = c.warning[2];
            String level = en ? colour : COLOURS_ZH[COLOURS.indexOf(colour)];
            WarningBean.WarningBeanBase b = new WarningBean.WarningBeanBase();
            b.setType(c.warning[1]);
            b.setTypeName(type);
            b.setLevel(level);
            b.setTitle(en ? name + " Meteorological Observatory issued a " + colour + " " + type + " warning"
                    : name + "气象台发布" + type + level + "预警");
            b.setText(en ? "A " + type.toLowerCase(Locale.ROOT) + " is expected in " + name
                    + " within 24 hours. Please take precautions." : "预计未来24小时" + name + "将出现" + type + "天气，请注意防范。");
            list.add(b);
        }
        WarningBean bean = new WarningBean();
        bean.setWarningList(list);
        return bean;
    }
}
