/* Stand-in for the QWeather SDK (its server is not reachable): only the members this app calls. */
package com.qweather.sdk.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.qweather.sdk.bean.*;
import com.qweather.sdk.bean.air.*;
import com.qweather.sdk.bean.base.*;
import com.qweather.sdk.bean.geo.GeoBean;
import com.qweather.sdk.bean.weather.*;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.*;
import java.util.function.Consumer;

/** Answers from weather.txt (see its header), posted to the main looper; failures go to onError. */
public class QWeather {
    public interface OnResultGeoListener { void onError(Throwable e); void onSuccess(GeoBean bean); }
    public interface OnResultWeatherNowListener { void onError(Throwable e); void onSuccess(WeatherNowBean bean); }
    public interface OnResultWeatherDailyListener { void onError(Throwable e); void onSuccess(WeatherDailyBean bean); }
    public interface OnResultWeatherHourlyListener { void onError(Throwable e); void onSuccess(WeatherHourlyBean bean); }
    public interface OnResultAirNowListener { void onError(Throwable e); void onSuccess(AirNowBean bean); }
    public interface OnResultAirDailyListener { void onError(Throwable e); void onSuccess(AirDailyBean bean); }
    public interface OnResultIndicesListener { void onError(Throwable e); void onSuccess(IndicesBean bean); }
    public interface OnResultWarningListener { void onError(Throwable e); void onSuccess(WarningBean bean); }

    private interface Answer<T> { T get() throws Exception; }

    /** A city's lines by their first field. */
    private static final class City extends HashMap<String, String[]> { }

    private static final List<City> CITIES = new ArrayList<>();
    /** X and Y lines by kind and code: "X100", "Y5". */
    private static final Map<String, String[]> TABLE = new HashMap<>();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mmxxx");

    /**
     * Every answer is computed on the main looper from the bundled weather.txt, while the SDK
     * fetches these answers from QWeather's web service over the network.
     */
    private static <T> void post(Answer<T> answer, Consumer<T> success, Consumer<Throwable> error) {
        new Handler(Looper.getMainLooper()).post(() -> {
            T result;
            try {
                result = answer.get();
            } catch (Exception e) {
                error.accept(e);
                return;
            }
            success.accept(result);
        });
    }

    /** By id, (part of) a name in either language, or nearest to "lon,lat". */
    public static void getGeoCityLookup(Context context, String location, Range range, int number, Lang lang, OnResultGeoListener listener) {
        // Context and range are ignored here, while the SDK passes range to the service to limit
        // the search area.
        post(() -> lookup(location, number, lang), listener::onSuccess, listener::onError);
    }

    public static void getGeoTopCity(Context context, OnResultGeoListener listener) {
        Lang lang = "en".equals(context.getResources().getConfiguration().getLocales().get(0).getLanguage())
                ? Lang.EN : Lang.ZH_HANS;
        // These are the first ten cities of the file, not the service's list of popular cities,
        // and the language follows the device locale.
        post(() -> geo(load().subList(0, Math.min(10, CITIES.size())), lang), listener::onSuccess, listener::onError);
    }

    public static void getWeatherNow(Context context, String location, Lang lang, OnResultWeatherNowListener listener) {
        post(() -> now(location, lang), listener::onSuccess, listener::onError);
    }

    public static void getWeather7D(Context context, String location, Lang lang, OnResultWeatherDailyListener listener) {
        post(() -> daily(location, 7, lang), listener::onSuccess, listener::onError);
    }

    public static void getWeather15D(Context context, String location, Lang lang, OnResultWeatherDailyListener listener) {
        post(() -> daily(location, 15, lang), listener::onSuccess, listener::onError);
    }

    public static void getWeather24Hourly(Context context, String location, Lang lang, OnResultWeatherHourlyListener listener) {
        post(() -> hourly(location, lang), listener::onSuccess, listener::onError);
    }

    public static void getAirNow(Context context, String location, Lang lang, OnResultAirNowListener listener) {
        post(() -> airNow(location, lang), listener::onSuccess, listener::onError);
    }

    public static void getAir5D(Context context, String location, Lang lang, OnResultAirDailyListener listener) {
        post(() -> air5D(location, lang), listener::onSuccess, listener::onError);
    }

    /** Today's indices of the asked types; IndicesType.ALL asks for every type. */
    public static void getIndices1D(Context context, String location, Lang lang, List<IndicesType> types, OnResultIndicesListener listener) {
        post(() -> indices(location, lang, types), listener::onSuccess, listener::onError);
    }

    /** Active warnings; a city without one gets an empty list. */
    public static void getWarning(Context context, String location, Lang lang, OnResultWarningListener listener) {
        post(() -> warning(location, lang), listener::onSuccess, listener::onError);
    }

    private static synchronized List<City> load() throws IOException {
        if (!CITIES.isEmpty()) return CITIES;
        InputStream in = QWeather.class.getResourceAsStream("/com/qweather/sdk/weather.txt");
        if (in == null) throw new FileNotFoundException("com/qweather/sdk/weather.txt");
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            City c = null;
            for (String line; (line = reader.readLine()) != null; ) {
                String[] f = line.split("\\|", -1);
                if (line.isEmpty() || line.startsWith("#")) continue;
                if ("XY".contains(f[0])) {
                    TABLE.put(f[0] + f[1], f);
                } else {
                    if (f[0].equals("C")) CITIES.add(c = new City());
                    c.put(f[0], f);
                }
            }
        }
        return CITIES;
    }

    private static String x(String code, int e) {
        return Objects.requireNonNull(TABLE.get("X" + code), "weather.txt has no X|" + code)[2 + e];
    }

    private static int en(Lang lang) { return lang == Lang.EN ? 1 : 0; }

    private static int beaufort(String kmh) {
        return (int) Math.round(Math.pow(Double.parseDouble(kmh) / 3.01, 2 / 3.0));
    }

    /** Forecast wind scale as a two-level range, "1-2", "3-4" and so on. */
    private static String scale(String kmh) {
        int low = (Math.max(1, beaufort(kmh)) - 1) / 2 * 2 + 1;
        return low + "-" + (low + 1);
    }

    private static String night(String icon) { return icon.equals("100") ? "150" : icon.compareTo("104") < 0 ? "151" : icon; }

    /** Bands up to 50, 100, 150, 200, 300, above. */
    private static String aqi(String aqi, int e) {
        int v = Integer.parseInt(aqi);
        return x("A" + (v <= 200 ? Math.max(0, (v - 1) / 50) : v <= 300 ? 4 : 5), e);
    }

    private static String[][] rows(City c) {
        String[] parts = c.get("D")[1].split(" ");
        String[][] rows = new String[parts.length][];
        for (int i = 0; i < parts.length; i++) {
            rows[i] = parts[i].split(",", -1);
            for (int k = 0; k < rows[i].length; k++) {
                if (rows[i][k].isEmpty()) rows[i][k] = rows[i - 1][k];
            }
        }
        return rows;
    }

    /** The city of an id, or the nearest to "lon,lat". */
    private static City city(String location) throws IOException {
        String loc = location == null ? "" : location.trim();
        for (City c : load()) {
            if (c.get("C")[1].equals(loc)) return c;
        }
        String[] p = loc.split(",");
        if (p.length != 2) throw new IllegalArgumentException("unknown location: " + location);
        double lon = Double.parseDouble(p[0]), lat = Double.parseDouble(p[1]), best = 1e9;
        if (!(Math.abs(lon) <= 180 && Math.abs(lat) <= 90)) throw new IllegalArgumentException("out of range: " + location);
        City found = null;
        for (City c : CITIES) {
            double dx = Math.abs(Double.parseDouble(c.get("C")[11]) - lon) % 360;
            dx = Math.min(dx, 360 - dx) * Math.cos(Math.toRadians(lat));
            double dy = Double.parseDouble(c.get("C")[10]) - lat;
            if (dx * dx + dy * dy < best) {
                best = dx * dx + dy * dy;
                found = c;
            }
        }
        return found;
    }

    /** 0 exact, 1 prefix, 2 contains, 3 no match. */
    private static int rank(City c, String query) {
        int best = 3;
        for (int i = 2; i < 4; i++) {
            String n = c.get("C")[i].toLowerCase(Locale.ROOT);
            best = Math.min(best, n.equals(query) ? 0 : n.startsWith(query) ? 1 : n.contains(query) ? 2 : 3);
        }
        return best;
    }

    private static GeoBean lookup(String location, int number, Lang lang) throws IOException {
        String q = location == null ? "" : location.trim().toLowerCase(Locale.ROOT);
        if (q.isEmpty()) throw new IllegalArgumentException("location is empty");
        List<City> found = new ArrayList<>();
        try {
            found.add(city(q));
        } catch (IllegalArgumentException notIdNorPlace) {
            found.addAll(CITIES);
            found.removeIf(c -> rank(c, q) > 2);
            found.sort(Comparator.comparingInt(c -> rank(c, q)));
            if (found.isEmpty()) throw new IllegalArgumentException("no city matches \"" + location.trim() + "\"");
        }
        return geo(found.subList(0, Math.min(found.size(), number < 1 ? 10 : number)), lang);
    }

    private static GeoBean geo(List<City> cities, Lang lang) {
        int e = en(lang);
        List<GeoBean.LocationBean> list = new ArrayList<>();
        for (City c : cities) {
            String[] f = c.get("C");
            GeoBean.LocationBean b = new GeoBean.LocationBean();
            b.setId(f[1]);
            b.setName(f[2 + e]);
            b.setAdm1(f[4 + e]);
            b.setAdm2(f[6 + e]);
            b.setCountry(f[8 + e]);
            b.setLat(f[10]);
            b.setLon(f[11]);
            list.add(b);
        }
        GeoBean bean = new GeoBean();
        bean.setCode(Code.OK);
        bean.setLocationBean(list);
        return bean;
    }

    private static WeatherNowBean now(String location, Lang lang) throws IOException {
        String[] n = city(location).get("N");
        int e = en(lang);
        WeatherNowBean.NowBaseBean b = new WeatherNowBean.NowBaseBean();
        // This is the current time, not the time at which the service's station observed the data.
        b.setObsTime(ZonedDateTime.now().format(TIME));
        b.setTemp(n[1]);
        b.setIcon(n[2]);
        b.setText(x(n[2], e));
        b.setWindDir(x(n[3], e));
        b.setWindSpeed(n[4]);
        // The scale is derived from the stored speed, where the service reports its own scale.
        b.setWindScale("" + beaufort(n[4]));
        b.setHumidity(n[5]);
        WeatherNowBean bean = new WeatherNowBean();
        bean.setNow(b);
        return bean;
    }

    private static WeatherDailyBean daily(String location, int days, Lang lang) throws IOException {
        City c = city(location);
        int e = en(lang);
        String[] sun = c.get("C")[13].split(",");
        String[][] rows = rows(c);
        List<WeatherDailyBean.DailyBean> list = new ArrayList<>();
        for (int i = 0; i < days; i++) {
            String[] r = rows[i], cond = TABLE.get("X" + r[2]);
            WeatherDailyBean.DailyBean b = new WeatherDailyBean.DailyBean();
            // Dates count from today, yet the rows never change with the date, unlike a real
            // forecast.
            b.setFxDate(LocalDate.now().plusDays(i).toString());
            b.setSunrise(sun[0]);
            b.setSunset(sun[1]);
            b.setMoonRise(sun[2]);
            b.setMoonSet(sun[3]);
            b.setTempMax(r[0]);
            b.setTempMin(r[1]);
            b.setIconDay(r[2]);
            b.setTextDay(x(r[2], e));
            b.setIconNight(night(r[2]));
            b.setTextNight(x(night(r[2]), e));
            b.setWindDirDay(x(r[3], e));
            b.setWindSpeedDay(r[4]);
            b.setWindScaleDay(scale(r[4]));
            b.setHumidity(r[5]);
            // Each condition code has a fixed amount, or 0.0 when none is given, rather than a
            // forecast precipitation.
            b.setPrecip(cond.length > 4 ? cond[4] : "0.0");
            list.add(b);
        }
        WeatherDailyBean bean = new WeatherDailyBean();
        bean.setDaily(list);
        return bean;
    }

    /** From the day rows: night icons by the city's clock, coolest at 2:00, warmest at 14:00. */
    private static WeatherHourlyBean hourly(String location, Lang lang) throws IOException {
        City c = city(location);
        int e = en(lang);
        String[][] rows = rows(c);
        ZoneId zone = ZoneId.of(c.get("C")[12]);
        ZonedDateTime start = ZonedDateTime.now().truncatedTo(ChronoUnit.HOURS);
        List<WeatherHourlyBean.HourlyBean> list = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            ZonedDateTime t = start.plusHours(i), local = t.withZoneSameInstant(zone);
            String[] r = rows[local.toLocalDate().isAfter(LocalDate.now(zone)) ? 1 : 0];
            int h = local.getHour(), max = Integer.parseInt(r[0]), min = Integer.parseInt(r[1]);
            String icon = h >= 6 && h < 18 ? r[2] : night(r[2]);
            WeatherHourlyBean.HourlyBean b = new WeatherHourlyBean.HourlyBean();
            b.setFxTime(t.format(TIME));
            // The temperature is interpolated between the day's min and max. At 14:00 cos(π) is
            // −1, which gives max; at 2:00 cos(0) is 1, which gives min. The service gives real
            // hourly values instead.
            b.setTemp("" + Math.round(min + (max - min) * (1 - Math.cos(Math.PI * (h - 2) / 12)) / 2));
            b.setIcon(icon);
            b.setText(x(icon, e));
            b.setWindDir(x(r[3], e));
            b.setWindSpeed(r[4]);
            b.setWindScale(scale(r[4]));
            list.add(b);
        }
        WeatherHourlyBean bean = new WeatherHourlyBean();
        bean.setHourly(list);
        return bean;
    }

    private static AirNowBean airNow(String location, Lang lang) throws IOException {
        String[] a = city(location).get("A"), p = a[2].split(",");
        AirNowBean.NowBean b = new AirNowBean.NowBean();
        b.setAqi(a[1]);
        b.setCategory(aqi(a[1], en(lang)));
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

    private static AirDailyBean air5D(String location, Lang lang) throws IOException {
        String[] aqis = city(location).get("A")[3].split(",");
        List<AirDailyBean.DailyBean> list = new ArrayList<>();
        for (int i = 0; i < aqis.length; i++) {
            AirDailyBean.DailyBean b = new AirDailyBean.DailyBean();
            b.setFxDate(LocalDate.now().plusDays(i).toString());
            b.setAqi(aqis[i]);
            b.setCategory(aqi(aqis[i], en(lang)));
            list.add(b);
        }
        AirDailyBean bean = new AirDailyBean();
        bean.setDaily(list);
        return bean;
    }

    private static IndicesBean indices(String location, Lang lang, List<IndicesType> types) throws IOException {
        // Each city's levels are fixed in the file, where the service changes them daily.
        String[] levels = city(location).get("I")[1].split(","), all = "1,2,3,4,5,6,7,11".split(",");
        int e = en(lang);
        List<String> asked = new ArrayList<>();
        for (IndicesType t : types == null ? Collections.singletonList(IndicesType.ALL) : types) asked.add(t.getCode());
        List<IndicesBean.DailyBean> list = new ArrayList<>();
        for (int i = 0; i < all.length; i++) {
            if (asked.contains(IndicesType.ALL.getCode()) || asked.contains(all[i])) {
                String[] y = TABLE.get("Y" + all[i]);
                int level = Integer.parseInt(levels[i]) - 1;
                IndicesBean.DailyBean b = new IndicesBean.DailyBean();
                b.setDate(LocalDate.now().toString());
                b.setType(all[i]);
                b.setName(y[2 + e]);
                b.setCategory(y[4 + e].split("/")[level]);
                b.setText(y[6 + e].split("/")[level]);
                list.add(b);
            }
        }
        if (list.isEmpty()) throw new IllegalArgumentException("no index of the types " + asked);
        IndicesBean bean = new IndicesBean();
        bean.setDailyList(list);
        return bean;
    }

    private static WarningBean warning(String location, Lang lang) throws IOException {
        City c = city(location);
        String[] w = c.get("W");
        int e = en(lang);
        List<WarningBean.WarningBeanBase> list = new ArrayList<>();
        if (w != null) {
            String name = c.get("C")[2 + e], type = x(w[1], e), level = x(w[2], e);
            WarningBean.WarningBeanBase b = new WarningBean.WarningBeanBase();
            b.setType(w[1]);
            b.setTypeName(type);
            b.setLevel(level);
            // The warning is built from a template, with at most one warning per city, not from
            // the text of an issued warning.
            b.setTitle(e == 1 ? level + " " + type + " warning for " + name : name + "气象台发布" + type + level + "预警");
            b.setText(e == 1 ? type + " expected in " + name + " within 24 hours." : "预计未来24小时" + name + "将出现" + type + "天气。");
            list.add(b);
        }
        WarningBean bean = new WarningBean();
        bean.setWarningList(list);
        return bean;
    }
}
