package ru.velsalin.gpsmonitorNew.view.custom;

/**
 * Слушатель для перезагрузки
 */
public interface ReloadListener<T> {
  
  /**
   * Callback
   */
  void call(T reloadNewValue);
}
