package ru.velsalin.gpsmonitorNew.view.custom;

import ru.velsalin.gpsmonitorNew.presenter.vo.UploadedFile;

/**
 * Колбек вызова после успешной загрузки файла
 */

public interface FileUploadedListener {
  /**
   * Действие, выполняемое после успешной загрузки
   * @param fileOnServerDescription файл, со всеми свойствами (на сервере)
   */
  void call(UploadedFile fileOnServerDescription);
}
