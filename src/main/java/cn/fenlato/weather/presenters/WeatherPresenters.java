/*
 * Query contract for weather data: each method takes a location string and asks for one kind of
 * data; WeatherInterface declares callbacks for most of them, but none for getAirForecast.
 */
package cn.fenlato.weather.presenters;

/**
 * description 自定义逻辑层
 */
public interface WeatherPresenters {

  public abstract void getWeatherNow(String location);
  public abstract void getWeatherForecast(String location);
  public abstract void getWeatherForecast15D(String location);
  public abstract void getWeatherHourly(String location);
  public abstract void getAirNow(String location);
  public abstract void getAirForecast(String location);
  public abstract void getIndices1D(String location);
  public abstract void getWarning(String location);
}
