/*
 * Display callbacks that each receive one QWeather result bean, one method per kind of data,
 * mostly matching the queries in WeatherPresenters.
 */
package cn.fenlato.weather.presenters;

import com.qweather.sdk.bean.IndicesBean;
import com.qweather.sdk.bean.WarningBean;
import com.qweather.sdk.bean.air.AirNowBean;
import com.qweather.sdk.bean.weather.WeatherDailyBean;
import com.qweather.sdk.bean.weather.WeatherHourlyBean;
import com.qweather.sdk.bean.weather.WeatherNowBean;

/**
 * description weather 显示回调接口
 */
public interface WeatherInterface {
  public void getWeatherNow(WeatherNowBean weatherNowBean);
  public void getWeatherForecast(WeatherDailyBean weatherDailyBean);
  /**
   * Takes the same bean type as getWeatherForecast, so only the method called marks the result as
   * the 15-day one.
   */
  public void getWeatherForecast15D(WeatherDailyBean weatherDailyBean);
  public void getWeatherHourly(WeatherHourlyBean weatherHourlyBean);
  public void getAirNow(AirNowBean airNowBean);
  public void getIndices1D(IndicesBean indicesBean);
  /**
   * Receives the nested WarningBeanBase type rather than WarningBean itself.
   */
  public void getWarning(WarningBean.WarningBeanBase warningBeanBases);
}
